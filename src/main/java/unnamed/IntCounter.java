/*
 * Abstract counter whose static increment reads getCount, adds one and writes the sum back through
 * setCount.
 */
package unnamed;

public abstract class IntCounter {
   public static void increment(IntCounter counter) {
      counter.setCount(counter.getCount() + 1);
   }

   public abstract Object getValue();

   public abstract void setCount(int count);

   public abstract int getCount();
}
