/*
 * Routes events from the settings fragment to actions chosen by the byte kind given at
 * construction. One object fills three callback roles: onActivityResult takes a picked URI and
 * imports lyrics from it, a receives a preference together with a value, and f receives only a
 * preference. a lists kinds 1, 2, 3, 5 and 7 and f lists kinds 4, 6 and 9. Each method's default
 * branch takes every kind it does not list, so the same kind does different things depending on
 * which callback fires.
 */
package unnamed;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.screen.backup.BackupActivity;
import com.velmelio.booming.ui.screen.settings.PreferenceScreenFragment;

public final class PreferenceActionHandler implements ActivityResultCallback, is4, js4 {
    public final PreferenceScreenFragment fragment;
    public final byte kind;

    public PreferenceActionHandler(PreferenceScreenFragment preferenceScreenFragment, byte b) {
        this.kind = b;
        this.fragment = preferenceScreenFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        // A null result is ignored, so nothing is imported.
        if (uri != null) {
            PreferenceScreenFragment preferenceScreenFragment = this.fragment;
            p83 result = ((com.velmelio.booming.ui.screen.lyrics.LyricsViewModel) preferenceScreenFragment.lyricsViewModel.getValue()).importLyrics(preferenceScreenFragment.requireContext(), uri);
            LifecycleOwner viewLifecycleOwner = preferenceScreenFragment.getViewLifecycleOwner();
            PreferenceLambda lambda = new PreferenceLambda(preferenceScreenFragment, (byte) 1);
            // The import result is observed against the view lifecycle owner rather than the
            // fragment itself, so the observation follows the view.
            result.e(viewLifecycleOwner, new CallbackObserver(lambda, (byte) 15));
        }
    }

    @Override
    public void a(Preference preference, Object obj) {
        byte b = this.kind;
        PreferenceScreenFragment preferenceScreenFragment = this.fragment;
        switch (b) {
            case 1:
                preferenceScreenFragment.refreshPreferences();
                return;
            case 2:
                preferenceScreenFragment.refreshPreferences();
                return;
            case 3:
                preferenceScreenFragment.refreshPreferences();
                return;
            case 5: {
                PreferenceStore preferenceStore = AppPreferences.store;
                // A true value selects "black". Otherwise the stored "general_theme" string is
                // used, defaulting to "auto". A non-Boolean value throws ClassCastException.
                im.o(AppPreferences.resolveTheme(((Boolean) obj).booleanValue()
                        ? "black"
                        : AppPreferences.getString(AppPreferences.getPreferences(), "general_theme", "auto")));
                // The activity is recreated only after im.o has received the resolved theme.
                preferenceScreenFragment.requireActivity().recreate();
                return;
            }
            case 7: {
                FragmentActivity activity = preferenceScreenFragment.requireActivity();
                // Only when the switch is on and hf1.b() holds is the first attribute of hf1.a
                // read from the activity theme, with 0 if absent. The array is recycled before its
                // resource id goes to ua2.l, and the activity is recreated in either case.
                if ((Boolean) obj && hf1.b()) {
                    TypedArray array = activity.obtainStyledAttributes(hf1.a);
                    int resourceId = array.getResourceId(0, 0);
                    array.recycle();
                    ua2.l(activity, resourceId);
                }
                activity.recreate();
                return;
            }
            // Kinds 1, 2 and 3 only refresh, while every kind not listed, 4, 6 and 9 included,
            // falls through here and recreates the activity.
            default:
                preferenceScreenFragment.requireActivity().recreate();
                return;
        }
    }

    @Override
    public void f(Preference preference) {
        byte b = this.kind;
        PreferenceScreenFragment preferenceScreenFragment = this.fragment;
        switch (b) {
            case 4:
                preferenceScreenFragment.startActivity(new Intent(preferenceScreenFragment.requireContext(), BackupActivity.class));
                return;
            case 6:
                // The true flag is passed to searchForUpdate on the lazily obtained update view
                // model.
                com.velmelio.booming.ui.screen.update.UpdateViewModel.searchForUpdate((com.velmelio.booming.ui.screen.update.UpdateViewModel) preferenceScreenFragment.updateViewModel.getValue(), true);
                return;
            case 9:
                // The launcher receives these four MIME types as its accepted font kinds.
                preferenceScreenFragment.fontLauncher.launch(new String[]{"font/ttf", "font/otf", "application/x-font-ttf", "application/x-font-otf"});
                return;
            // Kinds other than 4, 6 and 9, including 1, 2, 3, 5 and 7, clear the stored lyrics and
            // then show a toast.
            default:
                ((com.velmelio.booming.ui.screen.lyrics.LyricsViewModel) preferenceScreenFragment.lyricsViewModel.getValue()).clearLyrics();
                com.velmelio.booming.extensions.FragmentExtensions.showToast(preferenceScreenFragment, R.string.lyrics_cleared);
                return;
        }
    }
}
