/*
 * A no-argument action bound to an AudioPreviewActivity, with a byte that selects its behavior.
 * Mode 0 marks the activity's media controller owner as close-requested and then finishes the
 * activity. Any other mode launches MainActivity from it. Both paths return Kotlin's Unit.
 */
package unnamed;

import android.content.Intent;

import com.velmelio.booming.MainActivity;
import com.velmelio.booming.ui.screen.AudioPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewActivityAction implements Function0 {
    public final byte switching_field;
    public final AudioPreviewActivity activity;

    public PreviewActivityAction(AudioPreviewActivity audioPreviewActivity, byte i) {
        this.switching_field = i;
        this.activity = audioPreviewActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        byte mode = this.switching_field;
        AudioPreviewActivity audioPreviewActivity = this.activity;
        switch (mode) {
            case 0: {
                int marker = AudioPreviewActivity.stableMarker;
                MediaControllerOwner owner = audioPreviewActivity.mediaControllerOwner;
                // mediaControllerOwner is set late. If it was never assigned, throwLateinitError
                // raises an error, and the throw null after it ensures this branch cannot
                // continue.
                if (owner == null) {
                    AppUtils.throwLateinitError("mediaControllerOwner");
                    throw null;
                }
                // The flag is set before finish(), so it is already true when the activity begins
                // closing.
                owner.closeRequested = true;
                audioPreviewActivity.finish();
                return unit;
            }
            default: {
                int marker = AudioPreviewActivity.stableMarker;
                // An explicit Intent naming MainActivity, with no flags added, so the target's
                // default launch behavior applies.
                audioPreviewActivity.startActivity(new Intent(audioPreviewActivity, (Class<?>) MainActivity.class));
                return unit;
            }
        }
    }
}
