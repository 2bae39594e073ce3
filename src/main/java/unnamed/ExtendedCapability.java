package unnamed;

/**
 * This adds no members to Capability.
 */
public interface ExtendedCapability extends Capability {}
