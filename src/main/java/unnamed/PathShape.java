/*
 * Turns stored path operations into an OutlineImpl fitted to a packed size. Each call builds a new
 * Path from pathSource.operations. It then resets the shared matrix, translates it to the center
 * of the size and scales it by half of PackedSize.minDimension(size) before transforming the path.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.ui.unit.LayoutDirection;

public final class PathShape implements hg5 {
   public final PathData pathSource;
   public final float[] matrix;

   public PathShape(PathData pathSource) {
      this.pathSource = pathSource;
      this.matrix = PathMatrix.create();
   }

   @Override
   public final OutlineUtils a(long size, LayoutDirection layoutDirection, ShapeDensity shapeDensity) {
      Path path = new Path();
      PathData commands = this.pathSource;
      OutlineUtils.addPath(path, commands.operations);
      PathWrapper wrapper = new PathWrapper(path);
      float[] matrix = this.matrix;
      PathMatrix.reset(matrix);
      float min = PackedSize.minDimension(size) / 2.0F;
      // The high 32 bits hold the width and the low 32 bits the height as float bits, so a size of
      // 200 by 100 centers at (100, 50).
      PathMatrix.translate(matrix, Float.intBitsToFloat((int)(size >> 32)) / 2.0F, Float.intBitsToFloat((int)(size & 4294967295L)) / 2.0F);
      PathMatrix.scale(matrix, min, min, 4);
      wrapper.transform(matrix);
      return new OutlineImpl(wrapper);
   }
}
