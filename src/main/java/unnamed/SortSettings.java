package unnamed;

/**
 * The sort choices GroupingRepository is built with; the presets it applies are fixed ones.
 */
public final class SortSettings {
}
