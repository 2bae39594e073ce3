/*
 * Reads a ProtoList field through UnsafeAccess and swaps in a mutable copy when the stored list is
 * immutable.
 */
package unnamed;

public final class MutableListHelper {
   public static ProtoList ensureMutableList(long offset, Object target) {
      ProtoList list = (ProtoList) UnsafeAccess.getObject(offset, target);
      if (!((BaseProtoList) list).mutable) {
         int size = list.size();
         // The new capacity is twice the size, so 5 elements give room for 10; an empty list also
         // gets 10.
         list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
         // The copy is written back so that later calls find the mutable list.
         UnsafeAccess.putObject(target, offset, list);
      }

      return list;
   }
}
