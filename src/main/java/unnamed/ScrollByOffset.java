/*
 * Placement callback that places a target shifted back by a fixed offset along one axis.
 */
package unnamed;

public final class ScrollByOffset implements ComposeFunction1 {
    public final byte direction;
    public final Placeable target;
    public final int offset;

    public ScrollByOffset(Placeable target, int offset, byte direction) {
        this.direction = direction;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scope) {
        byte direction = this.direction;
        Unit unit = Unit.INSTANCE;
        int offset = this.offset;
        Placeable target = this.target;
        Placer placementScope = (Placer) scope;
        // Direction 0 moves the target along x and any other value moves it along y; offset 20
        // places it at (-20, 0) or (0, -20).
        switch (direction) {
        case 0:
            Placer.place(placementScope, target, -offset, 0);
            return unit;
        default:
            Placer.place(placementScope, target, 0, -offset);
            return unit;
        }
    }
}
