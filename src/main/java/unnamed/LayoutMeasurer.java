/*
 * Implements a Compose measure policy whose behaviour depends on a kind code. Kind 0 passes the
 * provider's layout direction to the receiver and reports a zero-size layout. Any other kind sizes
 * children to rectangles that the provider function returns on each pass and fills the incoming
 * maximum size. receiver and provider are untyped and cast per kind, so whoever constructs the
 * policy must pass the matching types.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class LayoutMeasurer implements MeasurePolicy {

    public final byte kind;
    public final Object receiver;
    public final Object provider;

    public LayoutMeasurer(Object receiver, Object provider, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.provider = provider;
    }

    @Override // unnamed.MeasurePolicy
    public final MeasureResult measure(ResolvableFunction measure, List list, long constraints) {
        byte kind = this.kind;
        Object receiver = this.receiver;
        Object provider = this.provider;
        switch (kind) {
            case 0:
                ((LayoutDirectionHolder) receiver).setParentLayoutDirection((LayoutDirection) provider);
                // Kind 0 lays out at zero by zero; setting the direction is a side effect of
                // measuring.
                return ResolvableFunction.layout(measure, 0, 0, new LayoutBlock((byte) 22));
            default:
                // Children whose parent data is a SelfAdapter are set aside. The others keep their
                // relative order, and that order is what pairs them with rectangles by index.
                ArrayList regularMeasurables = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object obj = list.get(i);
                    if (!(((Measurable) obj).getParentData() instanceof SelfAdapter)) {
                        regularMeasurables.add(obj);
                    }
                }
                ArrayList placedItems = null;
                // Rectangles are fetched on every measure. A null list leaves placedItems null,
                // while a null entry skips the child at that index without shifting later pairs.
                List rects = (List) ((ComposeFunction0) provider).invoke();
                if (rects != null) {
                    ArrayList pairs = new ArrayList(rects.size());
                    int rectCount = rects.size();
                    for (int i = 0; i < rectCount; i++) {
                        Rect2 rect = (Rect2) rects.get(i);
                        Pair pair = null;
                        if (rect != null) {
                            float top = rect.top;
                            float left = rect.left;
                            // Constraints run from zero to the floored rectangle size: left 10.4
                            // and right 50.9 give a maximum width of floor(40.5) = 40. There must
                            // be no more rectangles than regular children, or get(i) runs past the
                            // end and throws.
                            Placeable placeable = ((Measurable) regularMeasurables.get(i)).measure(ConstraintsFactory.create(0, (int) ((float) Math.floor((double) (rect.right - left))), 0, (int) ((float) Math.floor((double) (rect.bottom - top))), 5));
                            // Pack the rounded offset as x in the high and y in the low 32 bits
                            pair = new Pair(placeable, new PackedIntPair((((long) Math.round(top)) & 4294967295L) | (((long) Math.round(left)) << 32)));
                        }
                        if (pair != null) {
                            pairs.add(pair);
                        }
                    }
                    placedItems = pairs;
                }
                // A second pass over the same list collects the SelfAdapter children that the
                // first pass left out.
                ArrayList selfMeasurables = new ArrayList(list.size());
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    Object obj = list.get(i);
                    if (((Measurable) obj).getParentData() instanceof SelfAdapter) {
                        selfMeasurables.add(obj);
                    }
                }
                // The layout always takes the constraints' maximum width and height; the measured
                // pairs and the SelfAdapter children, mapped through the receiver function, go to
                // the placement block.
                return ResolvableFunction.layout(measure, ConstraintUtils.maxWidthOf(constraints), ConstraintUtils.maxHeightOf(constraints), new TaggedLambda(placedItems, ArrayDefaults.mapEach(selfMeasurables, (ComposeFunction0) receiver), (byte) 26));
        }
    }
}
