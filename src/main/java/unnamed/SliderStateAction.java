/*
 * Two actions on one slider state, chosen by kind. 0 returns the current value as a fraction of
 * the range, and any other kind runs a finish callback.
 */
package unnamed;

public final class SliderStateAction implements ComposeFunction0 {

    public final byte kind;
    public final androidx.compose.material3.w state;

    public SliderStateAction(androidx.compose.material3.w state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind & 0xFF) {
            case 0:
                androidx.compose.material3.w state = this.state;
                ValueRange rangeEnd = state.b;
                ValueRange rangeStart = rangeEnd;
                float end = ((FloatValueRange) rangeEnd).end;
                float start = ((FloatValueRange) rangeStart).start;
                float range = (end - start);
                // With start 0, end 10 and a reading of 2.5, the result is 0.25. An empty or
                // inverted range gives 0 instead of dividing by zero or a negative.
                return range > 0.0F ? (state.c.i() - start) / range : 0.0F;
            default:
                // f is invoked only when d() is false and f is set; Unit is returned either way.
                if (!this.state.d()) {
                    ComposeFunction0 onValueChangeFinished = this.state.f;
                    if (onValueChangeFinished != null) {
                        onValueChangeFinished.invoke();
                    }
                }
                return UnitResult.INSTANCE;
        }
    }
}
