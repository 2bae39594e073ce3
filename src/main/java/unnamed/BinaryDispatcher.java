/*
 * Implements a three-argument callback whose behaviour depends on the byte kind fixed at
 * construction, and four shared instances cover kinds 0 to 3. Kind 0 ignores its arguments. Every
 * other kind unpacks two packed longs and passes them, with a draw target, to DrawDispatcher.draw.
 */
package unnamed;

public final class BinaryDispatcher implements ComposeFunction3 {

    public static final BinaryDispatcher NULL_DISPATCHER = new BinaryDispatcher((byte) 0);
    public static final BinaryDispatcher DISPATCHER_1 = new BinaryDispatcher((byte) 1);
    public static final BinaryDispatcher DISPATCHER_2 = new BinaryDispatcher((byte) 2);
    public static final BinaryDispatcher DISPATCHER_3 = new BinaryDispatcher((byte) 3);
    public final byte kind;

    public BinaryDispatcher(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 1, 2 and any other value run the same steps, so kind 3 takes the default branch.
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // Kind 0 returns null instead of Unit.INSTANCE, so callers get no result value
                // from it.
                return null;
            case 1:
                // The arguments must be a DrawTarget, a PackedPosition and an AlphaUtils, in that
                // order, or the cast fails with ClassCastException.
                DrawTarget drawTarget = (DrawTarget) obj;
                long j = ((PackedPosition) obj2).packedValue;
                long j2 = ((AlphaUtils) obj3).packedValue;
                DrawDispatcher sharedDrawScope = DrawDispatcher.INSTANCE;
                DrawDispatcher.draw(drawTarget, j, j2);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                DrawTarget drawTarget3 = (DrawTarget) obj;
                long j5 = ((PackedPosition) obj2).packedValue;
                long j6 = ((AlphaUtils) obj3).packedValue;
                DrawDispatcher sharedDrawScope3 = DrawDispatcher.INSTANCE;
                DrawDispatcher.draw(drawTarget3, j5, j6);
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            default:
                DrawTarget drawTarget2 = (DrawTarget) obj;
                long j3 = ((PackedPosition) obj2).packedValue;
                long j4 = ((AlphaUtils) obj3).packedValue;
                DrawDispatcher sharedDrawScope2 = DrawDispatcher.INSTANCE;
                DrawDispatcher.draw(drawTarget2, j3, j4);
                Unit unit4 = Unit.INSTANCE;
                return unit4;
        }
    }
}
