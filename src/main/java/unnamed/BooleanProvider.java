package unnamed;

/**
 * Kind 0 says whether there is a next page and any other kind says whether there is a previous
 * one.
 */
public final class BooleanProvider implements ComposeFunction0 {
    public final byte kind;
    public final PagerPosition state;

    public BooleanProvider(PagerPosition state, byte b) {
        this.kind = b;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        PagerPosition state = this.state;
        switch (this.kind) {
            case 0:
                // The comparison is strict against the last page index from the page count state.
                return state.currentPage() < ((MutableIntValue) state.pageCountState).intValue() - 1;
            default:
                return state.currentPage() > 0;
        }
    }
}
