/*
 * Callback that, when invoked with a Placer, places the stored placeable using the captured
 * alignment, fixed width and height, and config density, then returns the constant xh6.a.
 */
package unnamed;

public final class MeasureAction implements ComposeFunction1 {
    public final ui3 alignment;
    public final MeasureConfig config;
    public final int height;
    public final LayoutScope layoutScope;
    public final em4 placeable;
    public final int width;


    public MeasureAction(em4 placeable, ui3 alignment, LayoutScope layoutScope, int width, int height, MeasureConfig measureConfig) {
        this.placeable = placeable;
        this.alignment = alignment;
        this.layoutScope = layoutScope;
        this.width = width;
        this.height = height;
        this.config = measureConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        Placer placer = (Placer) obj;
        // Layout direction is read when placement runs, not at construction, so it reflects the
        // scope's state at that moment.
        Placements.place(placer, this.placeable, this.alignment, this.layoutScope.getLayoutDirection(), this.width, this.height, this.config.density);
        return xh6.a;
    }
}
