/*
 * Answers scroll and semantics queries for a lazy list state. Scroll positions are estimates built
 * from a stored index and offset, with each index counted as 500 units. A derived value, built
 * once, feeds the collection info.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LazyListScrollState implements LazySemanticsState {
    public final androidx.compose.foundation.lazy.b state;
    public final boolean reverseLayout;
    public final DerivedValue visibleRange;

    public LazyListScrollState(androidx.compose.foundation.lazy.b list, boolean reverseLayout) {
        this.state = list;
        this.reverseLayout = reverseLayout;
        // The derived value is built from a LazyListLambda over the same list, so collectionInfo
        // reads it instead of recomputing.
        this.visibleRange = Snapshots.derivedOf(new LazyListLambda(list, (byte) 0));
    }

    @Override
    public final Object scrollToItem(int index, Continuation continuation) {
        ConfigHolder2 spring = androidx.compose.foundation.lazy.b.y;
        Object result = this.state.k(index, continuation);
        // The suspension marker is passed back unchanged so the caller suspends; any completed
        // result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final int viewportSize() {
        androidx.compose.foundation.lazy.b list = this.state;
        // Vertical lists take the low 32 bits of the packed value from h().g(); other orientations
        // take the high 32 bits.
        return (int) (list.h().p == Orientation.Vertical ? list.h().g() & 4294967295L : list.h().g() >> 32);
    }

    @Override
    public final float scrollOffset() {
        androidx.compose.foundation.lazy.b list = this.state;
        // Estimated as index * 500 + offset; for example, index 3 with offset 20 gives 1520.
        return (list.e.a() * 500) + list.e.b();
    }

    @Override
    public final int contentPaddingDelta() {
        androidx.compose.foundation.lazy.b list = this.state;
        return (-list.h().m) + list.h().q;
    }

    @Override
    public final float maxScrollOffset() {
        androidx.compose.foundation.lazy.b list = this.state;
        int index = list.e.a();
        int offset = list.e.b();
        // The same estimate as scrollOffset, plus 100 when list.d() is true, so index 3 with
        // offset 20 gives 1620.
        return list.d() ? (index * 500) + offset + 100.0f : (index * 500) + offset;
    }

    @Override
    public final ListCollectionInfo collectionInfo() {
        boolean reverseLayout = this.reverseLayout;
        DerivedValue range = this.visibleRange;
        // The derived count goes in the first position for reversed layouts and the second
        // otherwise; the other position is 1.
        return reverseLayout ? new ListCollectionInfo(((Number) range.getValue()).intValue(), 1) : new ListCollectionInfo(1, ((Number) range.getValue()).intValue());
    }
}
