/*
 * Records per-element weights in the owner MeasureScope's WeightTable and collects the non-target
 * elements that had a weight set; density and font scale are forwarded to the owner. The table is
 * a group of parallel arrays (keys, values, states) created lazily on the owner. Each entry
 * carries a state byte: it is set to 3 when the entry is added, set to 1 when its weight changes,
 * and moved from 2 to 0 when the same weight is set again.
 */
package unnamed;

import java.util.Arrays;

public final class DimensionTracker implements ShapeDensity {
    public boolean tracker;
    public ObjectSet shrinkUsingIntrinsics;
    public final MeasureScope owner;
    public final LayoutElement target;
    public long propertyChanged;
    public long changedDimensions;

    public DimensionTracker(MeasureScope owner, LayoutElement target) {
        this.owner = owner;
        this.target = target;
        propertyChanged = 9223372034707292159L;
        changedDimensions = 0L;
    }

    public final void addWeight(LayoutElement element, float weight) {
        MeasureScope owner = this.owner;
        WeightTable table = owner.weights;
        if (table == null) {
            table = new WeightTable();
            owner.weights = table;
        }
        // This is a linear search by element, and a negative index means the element is not yet in
        // the table.
        int index = ArrayUtils.indexOf(element, (LayoutElement[]) table.keys);
        if (index < 0) {
            int size = table.size;
            LayoutElement[] keys = (LayoutElement[]) table.keys;
            // When the table is full, all three arrays double together so their indices stay
            // aligned; e.g. size 4 at capacity 4 grows to capacity 8.
            if (size == keys.length) {
                int newCapacity = size * 2;
                table.keys = (LayoutElement[]) Arrays.copyOf(keys, newCapacity);
                table.values = Arrays.copyOf((float[]) table.values, newCapacity);
                table.states = Arrays.copyOf((byte[]) table.states, newCapacity);
            }
            ((LayoutElement[]) table.keys)[size] = element;
            ((byte[]) table.states)[size] = 3;
            ((float[]) table.values)[size] = weight;
            table.size++;
        } else {
            float[] values = (float[]) table.values;
            // Setting the same weight leaves the value alone; only an entry in state 2 is reset to
            // 0.
            if (values[index] == weight) {
                byte[] states = (byte[]) table.states;
                if (states[index] == 2) {
                    states[index] = 0;
                }
            } else {
                values[index] = weight;
                ((byte[]) table.states)[index] = 1;
            }
        }
        LayoutElement target = this.target;
        // Elements other than the target are collected once each into shrinkUsingIntrinsics, which
        // is created with capacity 2 on first use. When the target is null, nothing is collected.
        if (target != null && !AppUtils.objectsEqual(element, target)) {
            ObjectSet changed = this.shrinkUsingIntrinsics;
            if (changed == null) {
                changed = new ObjectSet(2);
                this.shrinkUsingIntrinsics = changed;
            }
            if (!changed.contains(element)) {
                changed.add(element);
            }
        }
    }

    @Override
    public final float getDensity() {
        return owner.getDensity();
    }

    @Override
    public final float getFontScale() {
        return owner.getFontScale();
    }
}
