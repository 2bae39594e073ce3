/*
 * Adapts three concrete collection types to CollectionAdapterBase for a given element converter:
 * kind 0 uses ArrayList, kind 1 HashSet and any other kind LinkedHashSet. The constructor derives
 * one CollectionDescriptor from the element converter's descriptor. Each collection operation
 * switches on the same kind, so the kind must match the collection objects passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;

/** Adapter for ArrayList, HashSet and LinkedHashSet collections. */
public final class CollectionTypeAdapter extends CollectionAdapterBase {

    public final byte kind;
    public final CollectionDescriptorBase descriptor;

    public CollectionTypeAdapter(Converter elementConverter, byte kind) {
        super(elementConverter);
        this.kind = kind;
        // For kinds 0 to 2 the descriptor variant is the kind plus one, so kind 1 yields variant
        // 2; every kind other than 1 and 2 gets variant 1. requireNonNull throws if the element
        // converter reports no descriptor.
        switch (kind) {
            case 1: {
                descriptor = new CollectionDescriptor(
                    Objects.requireNonNull(elementConverter.getDescriptor()), (byte) 2);
                break;
            }
            case 2: {
                descriptor = new CollectionDescriptor(
                    Objects.requireNonNull(elementConverter.getDescriptor()), (byte) 3);
                break;
            }
            default: {
                descriptor = new CollectionDescriptor(
                    Objects.requireNonNull(elementConverter.getDescriptor()), (byte) 1);
            }
        }        
    }

    @Override
    public final Object newCollection() {
        switch (kind) {
            case 0: return new ArrayList();
            case 1: return new HashSet();
            default: return new LinkedHashSet();
        }
    }

    /**
     * A collection of a type other than the one the kind expects fails the cast with
     * ClassCastException, and a null fails requireNonNull.
     */
    @Override // CollectionAdapterBase
    public final int size(Object collection) {
        switch (kind) {
            case 0: {
                var list = (ArrayList) collection;
                Objects.requireNonNull(list);
                return list.size();
            }
            case 1: {
                var set = (HashSet) collection;
                Objects.requireNonNull(set);
                return set.size();
            }
            default: {
                var set = (LinkedHashSet) collection;
                Objects.requireNonNull(set);
                return set.size();
            }
        }        
    }

    @Override
    public final Object unused(Object collection) {
        switch (kind) {
            case 0: throw null;
            case 1: throw null;
            default: throw null;
        }        
    }

    /**
     * Every kind returns the single descriptor built in the constructor.
     */
    @Override
    public final Cursor2 getDescriptor() {
        switch (kind) {
            case 0: return (CollectionDescriptor) descriptor;
            case 1: return (CollectionDescriptor) descriptor;
            default: return (CollectionDescriptor) descriptor;
        }        
    }

    /**
     * Returns the same object after the cast and null check, so this only verifies the type and
     * makes no copy.
     */
    @Override
    public final Object asCollection(Object o) {
        switch (kind) {
            case 0: {
                var list = (ArrayList) o;
                Objects.requireNonNull(list);
                return (Object) list;
            }
            case 1: {
                var set = (HashSet) o;
                Objects.requireNonNull(set);
                return (Object) set;
            }
            default: {
                var set = (LinkedHashSet) o;
                Objects.requireNonNull(set);
                return (Object) set;
            }
        }        
    }

    /**
     * Only the list honours index: it shifts later elements right and throws
     * IndexOutOfBoundsException when index is negative or above size. The sets ignore index and
     * leave out an element equal to one already present.
     */
    @Override
    public final void addTo(int index, Object collection, Object element) {
        switch (kind) {
            case 0: {
                var list = (ArrayList) collection;
                Objects.requireNonNull(list);
                list.add(index, element);
                return;
            }
            case 1: {
                var set = (HashSet) collection;
                Objects.requireNonNull(set);
                set.add(element);
                return;
            }
            default: {
                var set = (LinkedHashSet) collection;
                Objects.requireNonNull(set);
                set.add(element);
            }
        }
    }
}
