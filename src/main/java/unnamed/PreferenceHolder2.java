/*
 * Reads settings on demand from the SharedPreferences that Koin resolves, with no caching: every
 * call looks the preferences up again and reads one key. A key that was never written takes its
 * default. Resuming on connect defaults to off, and pausing on disconnect defaults to on.
 */
package unnamed;

import android.content.SharedPreferences;

import com.velmelio.booming.core.model.theme.NowPlayingScreen;

import org.koin.java.KoinJavaComponent;

/**
 * The app's settings, read from the SharedPreferences that Koin provides.
 */
public final class PreferenceHolder2 {
    private PreferenceHolder2() {
    }

    public static SharedPreferences getPreferences() {
        // Koin must already be started with a SharedPreferences definition, or this lookup throws.
        return (SharedPreferences) KoinJavaComponent.get(SharedPreferences.class);
    }

    /** Whether playback resumes when a bluetooth device (or else a wired headset) connects. */
    public static boolean resumeOnConnect(boolean bluetooth) {
        return getPreferences().getBoolean(bluetooth ? "resume_on_bluetooth_connect" : "resume_on_headset_connect", false);
    }

    /** Whether playback pauses when a bluetooth device (or else a wired headset) goes. */
    public static boolean pauseOnDisconnect(boolean bluetooth) {
        return getPreferences().getBoolean(bluetooth ? "pause_on_bluetooth_disconnect" : "pause_on_headset_disconnect", true);
    }

    /** The chosen now-playing screen, stored by its name; an unknown name reads as the default. */
    public static NowPlayingScreen getNowPlayingScreen() {
        String name = getPreferences().getString("now_playing_screen", NowPlayingScreen.Default.name());
        // Matching on names is exact and case-sensitive. A stored value that is not a string makes
        // getString throw ClassCastException.
        for (NowPlayingScreen screen : NowPlayingScreen.values()) {
            if (screen.name().equals(name)) {
                return screen;
            }
        }
        return NowPlayingScreen.Default;
    }
}
