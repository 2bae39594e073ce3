/*
 * Routes one callback object to four behaviours of the artist tag editor, chosen by the mode byte
 * fixed at construction: two reload variants, copying loaded artist details into the form, and
 * loading artist artwork. Each branch casts its argument to the type it expects and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import coil3.request.CachePolicy;

import com.google.android.material.textfield.TextInputEditText;
import com.velmelio.booming.ui.screen.tageditor.ArtistTagEditorActivity;

public final class ArtistTagEditorCallback implements ComposeFunction1 {
    public final byte mode;
    public final ArtistTagEditorActivity activity;

    public ArtistTagEditorCallback(ArtistTagEditorActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        byte mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        ArtistTagEditorActivity activity = this.activity;
        // Modes 0, 1 and 2 have their own cases; any other mode value falls to the image-loading
        // default.
        switch (mode) {
            case 0:
                {
                    Boolean value = (Boolean) o;
                    int tagId = ArtistTagEditorActivity.tagId;
                    activity.reload();
                    return unit;
                }
            case 1:
                {
                    Boolean value = (Boolean) o;
                    int tagId = ArtistTagEditorActivity.tagId;
                    // Unlike mode 0, this reloads only when the Boolean is true; a null argument
                    // throws NullPointerException on unboxing.
                    if (value) {
                        activity.reload();
                    }
                    return unit;
                }
            case 2:
                {
                    ArtistTagInfo info = (ArtistTagInfo) o;
                    int tagId = ArtistTagEditorActivity.tagId;
                    // The artist id and name are stored on the activity before the form is filled,
                    // so the activity's fields and the visible inputs hold the same artist.
                    activity.artistId = info.artistId;
                    String artistName = activity.artistName = info.artistName;
                    ArtistBinding binding = activity.binding;
                    // A null binding means it was never set: throwLateinitError raises the error
                    // naming artistBinding, and the throw null after it keeps the branch from
                    // going on. The same check repeats before each of the three inputs.
                    if (binding == null) {
                        AppUtils.throwLateinitError("artistBinding");
                        throw null;
                    }
                    ((TextInputEditText) binding.nameInput).setText(artistName);
                    ArtistBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        AppUtils.throwLateinitError("artistBinding");
                        throw null;
                    }
                    ((TextInputEditText) binding1.bioInput).setText(info.bio);
                    ArtistBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        AppUtils.throwLateinitError("artistBinding");
                        throw null;
                    }
                    ((TextInputEditText) binding2.sortInput).setText(info.sortName);
                    return unit;
                }
            default:
                {
                    ArtistItem item = (ArtistItem) o;
                    int tagId = ArtistTagEditorActivity.tagId;
                    coil3.a imageLoader = ImageLoaderProvider.get(activity);
                    ImageRequestBuilder builder = new ImageRequestBuilder(activity);
                    builder.data = item;
                    // With the memory cache disabled, the request neither reads nor stores an
                    // in-memory copy of the artist image.
                    builder.memoryCachePolicy = CachePolicy.DISABLED;
                    builder.target = new ImageTarget(activity, (byte) 15);
                    imageLoader.a(builder.build());
                    return unit;
                }
        }
    }
}
