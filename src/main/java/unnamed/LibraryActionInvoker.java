/*
 * A no-argument action that passes a library action kind and the stored URL to a two-argument
 * callback, and always returns Unit.
 */
package unnamed;

import com.mikepenz.aboutlibraries.ui.compose.variant.LibraryActionKind;

public final class LibraryActionInvoker implements ComposeFunction0 {
    public final byte index;
    public final ComposeLambda callback;
    /**
     * Passed unchanged as the callback's second argument.
     */
    public final String url;

    public LibraryActionInvoker(ComposeLambda callback, String url, byte index) {
        this.index = index;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        // Kinds repeat every four indices: 0, 4 and 8 send Website; 1, 5 and 9 send Sponsor; 2, 6
        // and 10 send License; 3, 7 and every other value, including negatives and anything above
        // 11, send Source. For example, index 6 sends License and index 12 sends Source.
        switch (this.index) {
            case 0:
                callback.invoke(LibraryActionKind.Website, url);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(LibraryActionKind.Sponsor, url);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(LibraryActionKind.License, url);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(LibraryActionKind.Source, url);
                return Unit.INSTANCE;
            case 4:
                callback.invoke(LibraryActionKind.Website, url);
                return Unit.INSTANCE;
            case 5:
                callback.invoke(LibraryActionKind.Sponsor, url);
                return Unit.INSTANCE;
            case 6:
                callback.invoke(LibraryActionKind.License, url);
                return Unit.INSTANCE;
            case 7:
                callback.invoke(LibraryActionKind.Source, url);
                return Unit.INSTANCE;
            case 8:
                callback.invoke(LibraryActionKind.Website, url);
                return Unit.INSTANCE;
            case 9:
                callback.invoke(LibraryActionKind.Sponsor, url);
                return Unit.INSTANCE;
            case 10:
                callback.invoke(LibraryActionKind.License, url);
                return Unit.INSTANCE;
            default:
                callback.invoke(LibraryActionKind.Source, url);
                return Unit.INSTANCE;
        }
    }
}
