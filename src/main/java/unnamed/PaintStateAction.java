/*
 * Captures every argument of a ColorResources.paint call so the call can be replayed through the
 * ComposeLambda interface. invoke receives a Composer and an Integer, then repeats paint with the
 * stored text, size, style, the three timing values, shape and modifier.
 */
package unnamed;

public final class PaintStateAction implements ComposeLambda {
    public final String text;
    public final int size;
    public final TextStyle style;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final Shape colorState;
    public final Modifier layout;

    public PaintStateAction(String text, int size, TextStyle textStyle, long startTime, long endTime, long duration, Shape shape, Modifier modifier, int flags) {
        this.text = text;
        this.size = size;
        this.style = textStyle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.colorState = shape;
        this.layout = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask is derived from a fixed constant, so each replay passes paint the same
        // flags.
        int changedFlags = Assertions.updateChangedFlags(12582913);
        ColorResources.paint(this.text, this.size, this.style, this.startTime, this.endTime, this.duration, this.colorState, this.layout, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
