/*
 * Implements two callbacks over a pager state. Kind 0 applies a scroll delta in pixels and returns
 * how much of it was used. Any other kind passes the state's e to a receiver without the current
 * snapshot tracking the read. For scrolling, the fractional remainder is carried in i between
 * calls and the target offset is clamped between h and g. The cached page layout is shifted in
 * place when possible; otherwise the offset fraction is adjusted and a remeasure is requested.
 */
package unnamed;

public final class PagerScrollFunction implements ComposeFunction1 {
    public final byte kind;
    public final androidx.compose.foundation.pager.e pager;

    public PagerScrollFunction(androidx.compose.foundation.pager.e pager, byte b) {
        this.kind = b;
        this.pager = pager;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposeFunction1 readObserver = null;
        PageLayoutSnapshot scrolled = null;
        androidx.compose.foundation.pager.e state = this.pager;
        switch (b) {
            case 0: {
                Float delta = (Float) obj;
                Number original = delta;
                float consumed = delta;
                long currentOffset = PagerStateHelpers.currentAbsoluteScrollOffset(state);
                // Adds the remainder left by earlier calls and keeps only the new one: i = 0.3
                // with delta 1.4 gives accumulated 1.7, rounded 2, and i becomes -0.3.
                float accumulated = state.i + consumed;
                long rounded = KotlinHelpers.roundToLong(accumulated);
                state.i = accumulated - rounded;
                // A delta under 0.0001 in magnitude is returned as is and moves nothing, though i
                // has already been updated.
                if (!(Math.abs(consumed) < 0.0001f)) {
                    long target = currentOffset + rounded;
                    long clamped = RangeHelpers.coerceIn(target, state.h, state.g);
                    // If the target is clamped, only the in-range part is applied: offset 100,
                    // upper bound g 120 and rounded 50 give target 150, clamped 120 and applied
                    // 20.
                    boolean wasClamped = target != clamped;
                    long applied = clamped - currentOffset;
                    float appliedFloat = applied;
                    state.j = appliedFloat;
                    // The direction flags D and E change only on a nonzero move; otherwise they
                    // keep their last values.
                    if (Math.abs(applied) != 0L) {
                        ((FlagState) state.D).setValue(appliedFloat > 0.0f);
                        ((FlagState) state.E).setValue(appliedFloat < 0.0f);
                    }
                    PageLayoutSnapshot layoutInfo = (PageLayoutSnapshot) ((FlagState) state.m_2).getValue();
                    int intDelta = (int) applied;
                    // The in-place shift needs both the layout and any b_2 snapshot to accept the
                    // delta. If either returns null, the fallback below runs instead.
                    PageLayoutSnapshot shifted = layoutInfo.copyWithScrollDelta(-intDelta);
                    if (shifted != null) {
                        PageLayoutSnapshot approach = state.b_2;
                        if (approach != null) {
                            PageLayoutSnapshot shiftedApproach = approach.copyWithScrollDelta(-intDelta);
                            if (shiftedApproach != null) {
                                state.b_2 = shiftedApproach;
                                scrolled = shifted;
                            }
                        } else {
                            scrolled = shifted;
                        }
                    }
                    if (scrolled != null) {
                        state.h(scrolled, state.a, true);
                        state.z.setValue(unit);
                    } else {
                        PagerScrollPosition position = state.d;
                        androidx.compose.foundation.pager.e positionState = position.state;
                        FloatStateHolder fraction = position.offsetFraction;
                        // Fallback: the offset fraction grows by the move divided by o(), or by 0
                        // when o() is 0. The remeasurement held in w runs only if one is set.
                        float fractionDelta = positionState.o() != 0 ? (float) intDelta / positionState.o() : 0.0f;
                        fraction.setFloatValue(fraction.getFloatValue() + fractionDelta);
                        androidx.compose.ui.node.b remeasurement = (androidx.compose.ui.node.b) ((FlagState) state.w).getValue();
                        if (remeasurement != null) {
                            remeasurement.l();
                        }
                    }
                    // Reports the clamped amount when clamping occurred and the original delta
                    // otherwise.
                    consumed = (wasClamped ? Long.valueOf(applied) : original).floatValue();
                }
                return consumed;
            }
            default:
                ValueReceiver receiver = (ValueReceiver) obj;
                SnapshotScope snapshot = SnapshotHelpers.currentSnapshot();
                if (snapshot != null) {
                    readObserver = snapshot.getReadObserver();
                }
                // Reads made inside receive are kept from the current snapshot's observer, and the
                // previous state is restored even if receive throws.
                SnapshotScope previous = SnapshotHelpers.enterNonObservable(snapshot);
                try {
                    receiver.receive(state.e);
                } finally {
                    SnapshotHelpers.restoreNonObservable(snapshot, previous, readObserver);
                }
                return unit;
        }
    }
}
