/*
 * Looks up preference entries by string key and reports an overall enabled flag.
 */
package unnamed;

public interface PreferenceSource {
    PreferenceEntry getPreference(String str);

    boolean isEnabled();
}
