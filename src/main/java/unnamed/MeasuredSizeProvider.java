/*
 * Reads one figure from a node's size object on each call: kind 0 returns the current value, kind
 * 1 the target, and any other kind the max minus min gap.
 */
package unnamed;

public final class MeasuredSizeProvider implements ComposeFunction0 {
    public final byte kind;
    public final MeasuredNode node;

    public MeasuredSizeProvider(MeasuredNode node, byte kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        MeasuredNode node = this.node;
        switch (kind) {
            case 0:
                return node.size.current();
            case 1:
                return node.size.target();
            default:
                // For example, a max of 10 and a min of 4 give 6.0f, boxed as a Float.
                return Float.valueOf((float) (node.size.max() - node.size.min()));
        }
    }
}
