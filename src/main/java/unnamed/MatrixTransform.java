/*
 * Base for transforms that each own a Matrix and share one static scratch Matrix; subclasses apply
 * them through transform.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixTransform {
   public static final Matrix SCRATCH_MATRIX = new Matrix();
   public final Matrix matrix = new Matrix();

   public abstract void transform(Matrix matrix, ShadowDrawer shadow, int alpha, Canvas canvas);
}
