/*
 * Abstract hook for subclasses to apply an alpha and a long size to a paint argument.
 */
package unnamed;

public abstract class AlphaBrushPainter {

    public abstract void applyTo(float alpha, long size, we paint);
}
