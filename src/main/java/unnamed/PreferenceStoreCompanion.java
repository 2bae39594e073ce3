package unnamed;

/**
 * The companion that PreferenceStore's callers read before its static preferences.
 */
public final class PreferenceStoreCompanion {
}
