/*
 * Iterates ints from first towards last by step, returning last as the final element.
 */
package unnamed;

public final class IntProgressionIterator extends IntIteratorBase {
   public final int finalElement;
   public boolean notDone;
   public int next;
   public final int step;

   public IntProgressionIterator(int first, int last, int step) {
      super((byte)1);
      this.step = step;
      this.finalElement = last;
      boolean hasElements;
      if(step > 0) {
         if(first <= last) {
            hasElements = true;
         } else {
            hasElements = false;
         }
      } else if(first >= last) {
         hasElements = true;
      } else {
         hasElements = false;
      }

      // The progression is empty when step is positive and first > last, or when step is not
      // positive and first < last; next then starts at last.
      this.notDone = hasElements;
      if(!hasElements) {
         first = last;
      }

      this.next = first;
   }

   public boolean hasNext() {
      return this.notDone;
   }

   public int nextInt() {
      int value = this.next;
      // The value equal to finalElement is returned once and clears notDone, and any later call
      // goes to noSuchElement. Last must be reached exactly; for example, 1, 7, 3 yields 1, 4, 7.
      if(value == this.finalElement) {
         if(this.notDone) {
            this.notDone = false;
         } else {
            IterationErrors.noSuchElement();
            return 0;
         }
      } else {
         this.next = this.step + value;
      }

      return value;
   }
}
