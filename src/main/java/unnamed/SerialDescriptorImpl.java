/*
 * An immutable snapshot of a SerialDescriptorBuilder. The constructor copies names, element
 * descriptors, annotations and optional flags into arrays and builds a name-to-index map.
 * Index-based getters read those arrays directly, so an index out of range throws
 * ArrayIndexOutOfBoundsException. getElementIndex answers -3 for an unknown name. Equality
 * compares serial name, type parameters and each element's serial name and kind, and the hash code
 * is computed once on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SerialDescriptorImpl implements Cursor2, SerialDescriptor {
    public final String serialName;
    public final AlignmentHelper kind;
    public final int elementsCount;
    public final List annotations;
    public final HashSet elementNameSet;
    public final String[] elementNames;
    public final Cursor2[] elementDescriptors;
    public final List[] elementAnnotations;
    public final boolean[] elementOptionals;
    public final Map elementIndices;
    public final Cursor2[] typeParameterDescriptors;
    public final PreferenceStore hashCodeLazy;

    public SerialDescriptorImpl(String serialName, AlignmentHelper kind, int elementsCount, List typeParameters, SerialDescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        // elementsCount comes from the caller; getElementsCount and the loop in equals use it,
        // while the arrays take the builder's list sizes.
        this.elementsCount = elementsCount;
        this.annotations = builder.annotations;
        ArrayList names = builder.elementNames;
        HashSet nameSet = new HashSet<>(kotlin.collections.b.W(CollectionSizes.capacityFor(names, 12)));
        kotlin.collections.a.Z0(names, nameSet);
        this.elementNameSet = nameSet;
        this.elementNames = (String[])names.toArray(new String[0]);
        this.elementDescriptors = ListFactory.compactArray(builder.elementDescriptors);
        this.elementAnnotations = (List[])builder.elementAnnotations.toArray(new List[0]);
        this.elementOptionals = kotlin.collections.a.Y0(builder.elementOptionals);
        // Pairs each name with its position, so names ["a", "b"] give the map a → 0 and b → 1.
        IndexIterable indexedNames = new IndexIterable(new ArrayView(this.elementNames, (byte)11), (byte)0);
        ArrayList pairs = new ArrayList<>(CollectionSizes.capacityFor(indexedNames, 10));
        Iterator iterator = indexedNames.iterator();

        while (true) {
            IteratorWrapper wrapper = (IteratorWrapper)iterator;
            if (!wrapper.delegate.hasNext()) {
                break;
            }

            IndexedValue entry = (IndexedValue)wrapper.next();
            Object value = entry.value;
            Integer index = entry.index;
            pairs.add(new Pair(value, index));
        }

        // The builder rejects repeated names, so each name maps to exactly one index.
        this.elementIndices = kotlin.collections.b.q0(pairs);
        this.typeParameterDescriptors = ListFactory.compactArray(typeParameters);
        // The hash is computed through DispatchCallable on the first hashCode call and cached in
        // hashCodeLazy after that.
        this.hashCodeLazy = kotlin.a.a(new DispatchCallable(this, (byte)18));
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public Set getElementNameSet() {
        return this.elementNameSet;
    }

    @Override
    public int getElementIndex(String name) {
        Integer index = (Integer)this.elementIndices.get(name);
        if (index != null) {
            return index;
        }

        // Unknown names yield -3, not -1, so callers compare against that value.
        return -3;
    }

    @Override
    public AlignmentHelper getKind() {
        return this.kind;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Only another SerialDescriptorImpl can be equal; a descriptor of another class with
            // the same contents compares unequal.
            if (other instanceof SerialDescriptorImpl) {
                Cursor2 otherDescriptor = (Cursor2)other;
                String otherName = otherDescriptor.getSerialName();
                if (this.serialName.equals(otherName)) {
                    SerialDescriptorImpl otherImpl = (SerialDescriptorImpl)other;
                    if (Arrays.equals(this.typeParameterDescriptors, otherImpl.typeParameterDescriptors)) {
                        int otherCount = otherDescriptor.getElementsCount();
                        int count = this.elementsCount;
                        if (count == otherCount) {
                            // Elements are compared only by their descriptors' serial names and
                            // kinds, not by element names, annotations or optional flags.
                            for (int i = 0; i < count; i++) {
                                Cursor2[] descriptors = this.elementDescriptors;
                                if (!AppUtils.objectsEqual(descriptors[i].getSerialName(), otherDescriptor.getElementDescriptor(i).getSerialName())
                                        || !AppUtils.objectsEqual(descriptors[i].getKind(), otherDescriptor.getElementDescriptor(i).getKind())) {
                                    return false;
                                }
                            }

                            return true;
                        }
                    }
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public String getElementName(int index) {
        return this.elementNames[index];
    }

    @Override
    public List getAnnotations() {
        return this.annotations;
    }

    @Override
    public int hashCode() {
        return ((Number)this.hashCodeLazy.getValue()).intValue();
    }

    @Override
    public List getElementAnnotations(int index) {
        return this.elementAnnotations[index];
    }

    @Override
    public Cursor2 getElementDescriptor(int index) {
        return this.elementDescriptors[index];
    }

    @Override
    public boolean isElementOptional(int index) {
        return this.elementOptionals[index];
    }

    @Override
    public String toString() {
        return ViewExtensions.describe(this);
    }
}
