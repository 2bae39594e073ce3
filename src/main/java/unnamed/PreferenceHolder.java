/*
 * Adds no members; it only gives PreferenceBase a further type name.
 */
package unnamed;

public interface PreferenceHolder extends PreferenceBase {}
