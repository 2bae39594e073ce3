/*
 * Fixed-size ring of doubles guarded by one lock: put writes at tail and advances it, while size
 * derives the fill count from tail minus head. In blocking mode put waits on notFull while the
 * ring is full; otherwise a value that arrives when it is full is dropped. Any put that does not
 * return on interrupt then signals notEmpty.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class DoubleRingBuffer {
   public volatile double[] buffer;
   public volatile int head;
   public volatile int tail;
   public boolean blocking = true;
   public int sizeMask;
   public int indexMask;
   public final ReentrantLock lock = new ReentrantLock();
   public final Condition notFull;
   public final Condition notEmpty;

   public final int size() {
      // Masking handles wraparound: with sizeMask 15, tail 2 and head 14, (2 − 14) & 15 gives 4.
      int size = this.tail - this.head;
      int mask = this.sizeMask;
      return size & mask;
   }

   public final void put(double value) {
      if (this.blocking) {
         this.lock.lock();

         try {
            while(this.size() == this.buffer.length) {
               try {
                  this.notFull.await();
               } catch (InterruptedException e) {
                  // An interrupted put returns without storing the value or signalling notEmpty.
                  return;
               }
            }

            int position = this.tail;
            int mask = this.indexMask;
            this.buffer[position & mask] = value;
            this.tail = position + 1 & this.sizeMask;
         } finally {
            this.lock.unlock();
         }
      } else if (this.size() != this.buffer.length) {
         this.buffer[this.tail & this.indexMask] = value;
         this.tail = this.tail + 1 & this.sizeMask;
      }

      this.lock.lock();
      this.notEmpty.signal();
      this.lock.unlock();
   }

   public DoubleRingBuffer() {
      this.notFull = this.lock.newCondition();
      this.notEmpty = this.lock.newCondition();
   }
}
