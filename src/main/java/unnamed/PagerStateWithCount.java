/*
 * Pager state that reports its page count by invoking the lambda held in pageCountState on every
 * call to m, so the count is never cached.
 */
package unnamed;

public final class PagerStateWithCount extends androidx.compose.foundation.pager.e {
    public final StateFlowHolder pageCountState;

    public PagerStateWithCount(int initialPage, float initialPageOffset, ComposeFunction0 pageCount) {
        super(initialPage, initialPageOffset);
        this.pageCountState = androidx.compose.runtime.m.g(pageCount);
    }

    @Override
    public final int m() {
        return ((Number) ((ComposeFunction0) ((FlagState) this.pageCountState).getValue()).invoke()).intValue();
    }
    static {
        AlignmentHelper.listSaver(new SaverLambdas((byte) 16), new RestoreLambdas((byte) 28));
    }
}
