/*
 * Mutable rectangle with four public integer edges, all zero after the no-argument constructor.
 */
package unnamed;

public final class BoundsRect {

   public int left;
   public int top;
   public int right;
   public int bottom;

   public BoundsRect() {}
}
