/*
 * An abstract random-access list base that passes false to its parent constructor and leaves
 * fixed-size switching and removal by index to subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractArrayList
        extends ProtoListBase
        implements RandomAccess, ProtoList {

    protected AbstractArrayList() {
        super(false);
    }

    public abstract void setFixedSize(boolean fixed);

    public abstract void removeAt(int index);
}
