/*
 * Helpers for list fields stored at raw offsets inside message objects, read and written through
 * UnsafeFields. They freeze a field into an unmodifiable list, append another message's list onto
 * a field, or obtain a mutable list for a field through ListFactoryFull.ensureMutableList.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class m63 {
    public static final ListFactoryFull listFactoryFull = new ListFactoryFull();
    public static final ListFactoryLite listFactoryLite = new ListFactoryLite();

    public void makeImmutableListAt(long offset, Object message) {
        List list = (List) UnsafeFields.getObject(offset, message);
        // Lazy lists provide their own unmodifiable view; any other list already of the
        // unmodifiable class returns early without a write.
        if (list instanceof LazyList) {
            list = ((LazyList) list).unmodifiableView();
        } else {
            if (ListFactoryFull.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }
            list = Collections.unmodifiableList(list);
        }
        UnsafeFields.putObject(message, offset, list);
    }

    // Appends the list stored in otherMessage to the one in message; an empty target takes the other list as is.
    public void mergeListAt(androidx.datastore.preferences.protobuf.f message, Object otherMessage, long offset) {
        List list = (List) UnsafeFields.getObject(offset, otherMessage);
        // The other list's size is passed to ensureMutableList for the target field.
        List mutableList = ListFactoryFull.ensureMutableList(list.size(), offset, message);
        int size = mutableList.size();
        int size2 = list.size();
        // Example: a target of 2 elements and another list of 3 leave the target with 5.
        if (size > 0 && size2 > 0) {
            mutableList.addAll(list);
        }
        UnsafeFields.putObject(message, offset, size > 0 ? mutableList : list);
    }

    public List mutableListAt(long offset, Object mutableMessage) {
        // Passes 10 where mergeListAt passes the other list's size.
        return ListFactoryFull.ensureMutableList(10, offset, mutableMessage);
    }
}
