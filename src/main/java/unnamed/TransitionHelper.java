/*
 * Combines several small roles chosen by kind: it builds viewport states, passes transition events
 * on to a listener, and supplies media extractor arrays. Static helpers alongside build a message
 * and throw an exception.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.IOException;

public final class TransitionHelper implements ViewportFactory, TransitionDispatcher, ThumbnailRequestFactory {
    public final byte kind;

    public TransitionHelper(byte b) {
        this.kind = b;
    }

    public static void throwIllegalArgumentWithMessage(String message, Object arg) {
        String errorMsg = new StringBuilder(message).append(arg).toString();
        throw new IllegalArgumentException(errorMsg);
    }

    /**
     * The prefix, arg1 and arg2 are joined with no separators, so "index ", 3 and "!" give "index
     * 3!".
     */
    public static void throwIllegalArgumentWithValues(Object arg1, Object arg2, String msgPrefix) {
        StringBuilder sb = new StringBuilder(msgPrefix);
        sb.append(arg1);
        sb.append(arg2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * The argument is appended to the caller's builder, which stays changed after the throw.
     */
    public static void throwIllegalStateWithBuilder(StringBuilder sb, Object arg) {
        sb.append(arg);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The index is appended to the caller's builder before the exception is thrown.
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder sb) {
        sb.append(index);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwUnsupported(String msg) {
        throw new UnsupportedOperationException(msg);
    }

    public static void throwRuntime(String msg) {
        throw new RuntimeException(msg);
    }

    public static void throwIOExceptionWithMessage(String prefix, Object arg) {
        try {
            // IOException is checked, so it is caught and passed to sneakyThrow, which lets
            // callers skip declaring it. The outer throw only satisfies the compiler, because
            // sneakyThrow never returns.
            throw new IOException(new StringBuilder(prefix).append(arg).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.ViewportFactory
    public final ViewportState create(ContentViewport contentViewport) {
        return new ViewportState(contentViewport, ViewportDefaults.DEFAULT);
    }

    @Override // unnamed.TransitionDispatcher
    public final void dispatchTransition(TransitionListener transitionListener, AnimationCallbacks transition, boolean isVisible) {
        // Kinds 2 to 5 map to start, end, cancel and pause. Any other kind, including 0 and 1,
        // resumes. Only start and end pass isVisible on.
        switch (this.kind) {
            case 2:
                transitionListener.onTransitionStart(transition, isVisible);
                return;
            case 3:
                transitionListener.onTransitionEnd(transition, isVisible);
                return;
            case 4:
                transitionListener.onTransitionCancel(transition);
                return;
            case 5:
                transitionListener.onTransitionPause(transition);
                return;
            default:
                transitionListener.onTransitionResume(transition);
                return;
        }
    }

    @Override // unnamed.ThumbnailRequestFactory
    public final Cancellable[] createExtractors() {
        switch (this.kind) {
            // Kind 7 builds a single TS extractor with a zero timestamp offset and a reader
            // factory made from an empty list and false. Any other kind gets a single fallback
            // extractor.
            case 7: {
                TimestampOffset timestampOffset = new TimestampOffset(0L);
                ImmutableList list = ImmutableList.of();
                ReaderFactory readerFactory = new ReaderFactory(list, false);
                FormatChecker checker = FormatSupportChecker.DEFAULT;
                return new Cancellable[]{new TsExtractor(1, checker, timestampOffset, readerFactory)};
            }
            default:
                return new Cancellable[]{new FallbackExtractor()};
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check at run time and any Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
