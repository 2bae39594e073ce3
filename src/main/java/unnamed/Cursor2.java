/*
 * Describes an indexed, named structure of children with labels, a kind and per-index required
 * flags; annotations default to an empty list, and nullable and optional default to false.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public interface Cursor2 {
    default List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    List getChildren(int index);

    Cursor2 getChild(int index);

    int getCount();

    int indexOfName(String name);

    AlignmentHelper getKind();

    String getLabel(int index);

    String getName();

    default boolean isNullable() {
        return false;
    }

    default boolean isOptional() {
        return false;
    }

    boolean isRequired(int index);
}
