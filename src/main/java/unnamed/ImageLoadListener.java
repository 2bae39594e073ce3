/*
 * Image request callbacks whose behaviour is chosen by kind. For kind 0, the start callback builds
 * a LoadingState from the result or from a placeholder and hands it to extra, and success and
 * error are ignored. For any other kind, start does nothing, success passes the result converted
 * by WidgetRenderer.toBitmap to extra, and error passes an Exception to extra.
 */
package unnamed;

public final class ImageLoadListener implements RequestCallbacks {
    public final byte kind;
    public final Object target;
    public final Object extra;

    /**
     * What target and extra must hold depends on kind: kind 0 needs a LoadRequest and a
     * coil3.compose.a, and any other kind needs an androidx.concurrent.futures.b as extra.
     */
    public ImageLoadListener(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    private final void onTransition(LoadedImage result) {

    }
    private final void onDiscarded(LoadedImage result) {

    }
    private final void onCancelled(LoadedImage result) {

    }

    @Override
    public final void onStart(LoadedImage result) {
        switch (kind) {
            case 0:
                LoadRequest request = (LoadRequest) target;
                coil3.compose.a imagePainter = (coil3.compose.a) extra;

                ImagePainter p = null;
                // A null result skips conversion, so p stays null and the fallback below decides.
                if (result != null) {
                    p = ViewAlphaHelper.toPainter(result, request.context);
                }
                if (p == null) {
                    // The request extra is unboxed, so it must be a non-null Boolean. When it is
                    // true, a non-null value from imagePainter.k() takes the place of the missing
                    // painter.
                    if (((Boolean) RequestExtras.get(request, ExtraKeys.useCurrentAsPlaceholder)).booleanValue()) {
                        ImagePainter current = imagePainter.k();
                        if (current != null) {
                            p = current;
                        }
                    }
                }
                // p can still be null here, when there was no result and no fallback applied.
                imagePainter.o(new LoadingState(p));
                break;

            default:
        }
    }

    @Override
    public final void onSuccess(LoadedImage result) {
        // Only kinds other than 0 act on success, passing the bitmap to extra.
        switch (kind) {
            case 0:
                break;
            default:
                ((androidx.concurrent.futures.b) extra).a(WidgetRenderer.toBitmap(result));
        }
    }

    @Override
    public final void onError(LoadedImage result) {
        switch (kind) {
            case 0:
                break;
            // Any kind but 0 passes the failure to extra.
            default:
                ((androidx.concurrent.futures.b) extra).b(new Exception("Coil failed to load the image"));
        }
    }
}
