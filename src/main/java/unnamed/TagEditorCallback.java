/*
 * Receives activity results for an AbsTagEditorActivity. Kind 0 casts the result to a Uri and
 * passes it to onUriResult; any other kind casts it to an ActivityResult and passes it to
 * onActivityResultReceived.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velmelio.booming.ui.component.base.AbsTagEditorActivity;

public final class TagEditorCallback implements ActivityResultCallback {
    /**
     * The callback must be registered with a contract whose result type matches kind, or the cast
     * in onActivityResult throws ClassCastException.
     */
    public final byte kind;
    public final AbsTagEditorActivity activity;

    public TagEditorCallback(AbsTagEditorActivity absTagEditorActivity, byte kind) {
        this.kind = kind;
        this.activity = absTagEditorActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        byte kind = this.kind;
        AbsTagEditorActivity absTagEditorActivity = this.activity;
        switch (kind) {
            case 0:
                AbsTagEditorActivity.onUriResult(absTagEditorActivity, (Uri) result);
                break;
            default:
                AbsTagEditorActivity.onActivityResultReceived(absTagEditorActivity, (ActivityResult) result);
                break;
        }
    }
}
