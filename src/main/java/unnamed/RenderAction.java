/*
 * Composable lambda that captures painter-drawing arguments and, when invoked with a scope,
 * forwards them to PainterContent.show and returns Unit.
 */
package unnamed;

public final class RenderAction implements ComposeLambda {
    public final String tag;
    public final Painter source;
    public final long startOffset;
    public final long endOffset;
    public final Modifier options;
    public final short flags;
    public final byte mode;

    public RenderAction(String str, Painter painter, long j, long j2, Modifier modifier, int i, int i2) {
        this.tag = str;
        this.source = painter;
        this.startOffset = j;
        this.endOffset = j2;
        this.options = modifier;
        // flags and mode are narrowed to short and byte, so larger values wrap, e.g. 70000 becomes
        // 4464 as a short.
        this.flags = (short) i;
        this.mode = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // The stored flags are ORed with 1 before updateChangedFlags, and the incoming Integer is
        // ignored after its type check.
        PainterContent.show(this.tag, this.source, this.startOffset, this.endOffset, this.options, composeScope, Assertions.updateChangedFlags(this.flags | 1), this.mode);
        return Unit.INSTANCE;
    }
}
