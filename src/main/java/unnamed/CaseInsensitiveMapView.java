/*
 * Presents either the entries (variant 0) or the keys (any other variant) of an IgnoreCaseMap as a
 * set view. In both modes the size comes straight from the map's count, iteration uses an
 * IgnoreCaseMapIterator with the matching mode byte, and removal writes through to the map. Adding
 * is not supported in either mode.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class CaseInsensitiveMapView extends MutableSetBase {
   public final byte variant;
   public final IgnoreCaseMap original;

   public CaseInsensitiveMapView(IgnoreCaseMap original, byte variant) {
      super(0);
      this.variant = variant;
      this.original = original;
   }

   @Override
   public final boolean add(Object element) {
      // A null element fails on getClass with NullPointerException; any other element gets
      // UnsupportedOperationException.
      switch (variant) {
         case 0:
            {
               ((Map.Entry) element).getClass();
               throw new UnsupportedOperationException("CaseInsensitiveMap.entries does not support add");
            }
         default:
            {
               ((String) element).getClass();
               throw new UnsupportedOperationException("CaseInsensitiveMap.keys does not support add");
            }
      }
   }

   @Override
   public final int getSize() {
      byte variant = this.variant;
      IgnoreCaseMap original = this.original;
      switch (variant) {
         case 0:
            return original.count;
         default:
            return original.count;
      }
   }

   @Override
   public final boolean contains(Object element) {
      byte variant = this.variant;
      boolean result = false;
      switch (variant) {
         case 0:
            // Objects that are not map entries return false without reaching the base class
            // lookup.
            return TypeChecks.isMapEntry(element) ? super.contains((Map.Entry) element) : result;
         default:
            // In key mode only String arguments are looked up; anything else, including null,
            // yields false.
            if (element instanceof String) {
               String key = (String) element;
               result = original.containsKey(key);
            }
            return result;
      }
   }

   @Override
   public final Iterator iterator() {
      byte variant = this.variant;
      IgnoreCaseMap original = this.original;
      switch (variant) {
         case 0:
            return new IgnoreCaseMapIterator(original, (byte) 0);
         default:
            return new IgnoreCaseMapIterator(original, (byte) 1);
      }
   }

   @Override
   public final boolean remove(Object element) {
      byte variant = this.variant;
      boolean result = false;
      switch (variant) {
         case 0:
            return TypeChecks.isMapEntry(element) ? super.remove((Map.Entry) element) : result;
         default:
            if (element instanceof String) {
               String key = (String) element;
               // A key counts as removed only when the map returns a non-null previous value.
               if (original.remove(key) != null) {
                  result = true;
               }
            }
            return result;
      }
   }
}
