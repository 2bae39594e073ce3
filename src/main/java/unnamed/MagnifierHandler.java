/*
 * Function object with two roles chosen by kind: kind 0 turns a MagnifierSpec into a magnifier
 * element, and any other kind converts a size to whole pixels and stores it in the shared state.
 * The kind-0 path creates a second handler over the same owner and state as the element's
 * placement callback, so the sizes it later reports land in that state.
 */
package unnamed;

import android.os.Build;

public final class MagnifierHandler implements ComposeFunction1 {
    public final byte kind;
    public final ShapeDensity owner;
    public final StateFlowHolder state;

    public MagnifierHandler(ShapeDensity owner, StateFlowHolder state, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        StateFlowHolder state = this.state;
        ShapeDensity owner = this.owner;
        switch (kind) {
            case 0:
                MagnifierSpec magnifierSpec = (MagnifierSpec) input;
                LambdaWrapper layoutCoordinatesHint = new LambdaWrapper(magnifierSpec, (byte) 16);
                MagnifierHandler placementProvider = new MagnifierHandler(owner, state, (byte) 1);
                Object platformImpl = null;
                if (MagnifierSupport.isSupported()) {
                    // Exactly API 28 uses the legacy factory; every later level uses the platform
                    // one.
                    MagnifierFactory factory = Build.VERSION.SDK_INT == 28 ? LegacyMagnifierFactory.INSTANCE : PlatformMagnifierFactory.INSTANCE;
                    if (MagnifierSupport.isSupported()) {
                        platformImpl = new MagnifierElement(layoutCoordinatesHint, placementProvider, factory);
                    } else {
                        platformImpl = ComposeSpacing.NONE;
                    }
                } else {
                    // On an unsupported device the message is reported and the result stays null.
                    Log2.report("Magnifier is only supported on API level 28 and higher.");
                }
                return platformImpl;
            default:
                PackedSize rect = (PackedSize) input;
                int x = owner.roundToPx(PackedSize.width(rect.packed));
                int y = owner.roundToPx(PackedSize.height(rect.packed));
                // Packs x into the high 32 bits and y into the low 32; masking y stops a negative
                // value's sign bits from overwriting x. For x=3 and y=5 the result is
                // 0x0000000300000005.
                long packed = (((long) x) << 32) | (((long) y) & 4294967295L);
                state.setValue(new IntSizeValue(packed));
                return UnitResult.INSTANCE;
        }
    }
}
