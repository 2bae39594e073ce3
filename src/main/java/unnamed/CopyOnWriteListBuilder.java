/*
 * Tallies how often each element is added, keeping the counts in a CountMap. While copyOnWrite is
 * set, that map is copied before its first change.
 */
package unnamed;

import java.util.Objects;

public final class CopyOnWriteListBuilder extends CollectionBuilder {
  public CountMap backing;
  public boolean copyOnWrite;

  /**
   * Adds i to obj's count, so a count of 2 becomes 5 for i = 3. A null backing map throws
   * NullPointerException at once; an i of zero then returns without copying anything, and
   * otherwise a null obj throws.
   */
  public final void addAt(int i, Object obj) {
    Objects.requireNonNull(this.backing);
    if (i == 0) {
      return;
    }
    // After a build the map is shared, so it is copied before the first change
    if (this.copyOnWrite) {
      CountMap previous = this.backing;
      CountMap copy = new CountMap();
      copy.ensureCapacity(previous.size);
      int index;
      if (previous.size == 0) {
        index = -1;
      } else {
        index = 0;
      }
      while (index != -1) {
        Checks.checkElementIndex(index, previous.size);
        Object key = previous.keys[index];
        Checks.checkElementIndex(index, previous.size);
        copy.put(previous.counts[index], key);
        index++;
        if (index < previous.size) {
          continue;
        }
        index = -1;
      }
      this.backing = copy;
    }
    this.copyOnWrite = false;
    obj.getClass();
    CountMap counts = this.backing;
    counts.put(counts.get(obj) + i, obj);
  }

  @Override
  public final CollectionBuilder add(Object obj) {
    addAt(1, obj);
    return this;
  }
}
