/*
 * Base class for boolean switches. isEnabled reads the switch's own key with its default and can
 * be overridden. readBool lets subclasses read a boolean resource instead.
 */
package unnamed;

import android.content.Context;

import org.koin.java.KoinJavaComponent;

/**
 * A feature switch kept in the settings under its name. It is on by the stored value unless a
 * subclass takes its state from the build's boolean resources.
 */
public abstract class PreferenceSetting {
    public final String name;
    public final boolean defaultValue;

    public PreferenceSetting(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public boolean isEnabled() {
        return PreferenceHolder2.getPreferences().getBoolean(name, defaultValue);
    }

    /** A boolean resource: what the build enables. */
    public final boolean readBool(int id) {
        // The Context is resolved from Koin on every call. An unknown resource id throws
        // Resources.NotFoundException.
        return ((Context) KoinJavaComponent.get(Context.class)).getResources().getBoolean(id);
    }
}
