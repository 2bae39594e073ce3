/*
 * Routes an accepted value to the stored target by $id: ids 0 to 2 treat it as a Typeface for
 * three different target types, and any other id passes it as a PayloadItem to
 * UpdateReceiver.receive. The target and value must match the type that id expects, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatEditText;

public final class TypefaceConsumer implements ValueConsumer {
    public final byte $id;
    public final Object target;

    public TypefaceConsumer(Object obj, byte b) {
        this.$id = b;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.$id) {
            case 0:
                TextAppearanceHelper.onTypefaceLoaded((TextAppearanceHelper) this.target, (Typeface) obj);
                break;
            case 1:
                AppCompatEditText.a((AppCompatEditText) this.target, (Typeface) obj);
                break;
            case 2:
                TypefaceTarget.onTypefaceLoaded((TypefaceTarget) this.target, (Typeface) obj);
                break;
            // Any id other than 0, 1 or 2, including negatives, lands here.
            default:
                ((UpdateReceiver) this.target).receive((PayloadItem) obj);
                break;
        }
    }
}
