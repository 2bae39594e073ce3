/*
 * Places up to three Placeables, in order, on the Placer passed to invoke: the first at 0 and
 * firstSize, the second and third only when they are non-null, each with its own stored pair of
 * ints. Returns Unit so it fits a value-returning function interface.
 */
package unnamed;

public final class ContentPlacer implements ComposeFunction1 {
    public final Placeable first;
    public final int firstSize;
    public final Placeable second;
    public final int secondStart;
    public final int secondEnd;
    public final Placeable third;
    public final int thirdStart;
    public final int thirdEnd;

    public ContentPlacer(Placeable first, int firstSize, Placeable second, int secondStart, int secondEnd, Placeable third, int thirdStart, int thirdEnd) {
        this.first = first;
        this.firstSize = firstSize;
        this.second = second;
        this.secondStart = secondStart;
        this.secondEnd = secondEnd;
        this.third = third;
        this.thirdStart = thirdStart;
        this.thirdEnd = thirdEnd;
    }

    @Override
    public final Object invoke(Object obj) {
        Placer placer = (Placer) obj;
        Placer.place(placer, this.first, 0, this.firstSize);
        Placeable second = this.second;
        // Only the first placeable is placed unconditionally; a null second or third is skipped
        // rather than passed to Placer.place.
        if (second != null) {
            Placer.place(placer, second, this.secondStart, this.secondEnd);
        }
        Placeable third = this.third;
        if (third != null) {
            Placer.place(placer, third, this.thirdStart, this.thirdEnd);
        }
        return Unit.INSTANCE;
    }
}
