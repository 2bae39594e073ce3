/*
 * One Mapper whose branch is chosen by kind, with target holding the object that branch casts to:
 * kinds 0 and 2 filter ItemInfo values by a flag bit, kind 1 reacts to a MediaSessionService
 * failure, and kind 3 and the default branch resize a Bitmap. The constructor only stores its
 * arguments, so the caller must pair each kind with a target of the matching type, or apply throws
 * ClassCastException.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.media3.session.MediaSessionService;

import com.google.common.primitives.ImmutableIntArray;

public final class BitmapTransform implements Mapper {
    public final byte kind;
    public final Object target;

    public BitmapTransform(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0 -> {
                MediaFilter filter = (MediaFilter) this.target;
                ItemInfo output = (ItemInfo) input;
                // A null item is dropped. An item is also dropped when bit 2048 of the filter
                // flags is set and TextUtil.check accepts its tag. Kind 2 applies the same rule
                // with bit 1024 of a MediaFilterB.
                if (output == null || ((filter.flags & 2048) != 0 && TextUtil.check(output.tag))) {
                    return null;
                }
                return output;
            }
            case 1 -> {
                MediaSessionService service = (MediaSessionService) this.target;
                Throwable e = (Throwable) input;
                int i = MediaSessionService.A;
                service.getClass();
                // Only on API 31 and later is a ForegroundServiceStartNotAllowedException
                // answered, by posting a ThrottleCallback of kind 10 through the service's u
                // field. Any other throwable is ignored, and false is returned in both cases.
                if (Build.VERSION.SDK_INT >= 31 && (e instanceof ForegroundServiceStartNotAllowedException)) {
                    service.u.post(new ThrottleCallback(service, (byte) 10));
                }
                return false;
            }
            case 2 -> {
                MediaFilterB filter = (MediaFilterB) this.target;
                ItemInfo output = (ItemInfo) input;
                if (output == null || ((filter.flags & 1024) != 0 && TextUtil.check(output.tag))) {
                    return null;
                }
                return output;
            }
            case 3 -> {
                Bitmap bitmap = (Bitmap) input;
                VariantHolder holder = (VariantHolder) this.target;
                int w = bitmap.getHeight();
                int h = bitmap.getWidth();
                ImmutableIntArray array = (ImmutableIntArray) holder.values;
                // Here w holds the height and h the width. Nothing changes unless array.a accepts
                // the larger side. Then each side that array.a accepts on its own shrinks by one
                // pixel, so 1080 wide by 1920 high, with both sides accepted, becomes 1079 by
                // 1919.
                if (array.a(Math.max(w, h))) {
                    boolean b1 = array.a(w);
                    if (b1) {
                        w--;
                    }
                    boolean b2 = array.a(h);
                    if (b2) {
                        h--;
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, h, w, true);
                    if (Build.VERSION.SDK_INT >= 31) {
                        bitmap = bitmap.asShared();
                    }
                }
                return bitmap;
            }
            default -> {
                Bitmap bitmap = (Bitmap) input;
                Scroller strategy = (Scroller) this.target;
                int maxSize = strategy.maxSize;
                // A bitmap with both sides within maxSize is not scaled. Otherwise the smaller
                // ratio is used, keeping the aspect ratio: 4000x3000 with maxSize 1000 gives 0.25
                // and 0.333, picks 0.25 and yields 1000x750. Unlike kind 3, asShared is applied on
                // API 31+ even when no scaling happened.
                if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
                    float scaleX = maxSize / ((float) bitmap.getWidth());
                    float scaleY = maxSize / ((float) bitmap.getHeight());
                    float scale = Math.min(scaleX, scaleY);
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
                }
                if (Build.VERSION.SDK_INT >= 31) {
                    bitmap = bitmap.asShared();
                }
                return bitmap;
            }
        }
    }
}
