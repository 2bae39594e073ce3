/*
 * Gives each class its own SoftCache, created on first request and starting with a soft reference
 * to null.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftClassValue extends ClassValue {
   @Override
   public final Object computeValue(Class type) {
      SoftCache cache = new SoftCache();
      cache.reference = new SoftReference<>(null);
      return cache;
   }
}
