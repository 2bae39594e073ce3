/*
 * Subclass of bg5 whose b ignores the size and returns the Shader given at construction.
 */
package unnamed;

import android.graphics.Shader;

public final class n60 extends bg5 {
   public final Shader c;

   public n60(Shader shader) {
      this.c = shader;
   }

   @Override
   public final Shader b(long size) {
      return this.c;
   }
}
