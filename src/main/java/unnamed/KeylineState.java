/*
 * Bundles a primary keyline curve, start and end curve lists and spacing values, and in the
 * constructor works out once the position range covered by all curves, the start and end spans,
 * the start and end lookups and a validity flag. Equality and hashing use the spacings, spans,
 * lookups, focal size and primary curve rather than the raw lists, and treat all invalid states as
 * one value.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class KeylineState {
    /**
     * Built from Curve.ZERO, empty lists and zero spacings: both spans become 0, and since
     * itemSpacing is 0, isValid is false.
     */
    public static final KeylineState EMPTY = new KeylineState(Curve.ZERO, EmptyList.INSTANCE, EmptyList.INSTANCE, 0.0f, 0.0f, 0.0f, 0.0f);
    public final float endMinSpacing;
    public final Easing endLookup;
    public final List endKeylines;
    public final float endSpan;
    public final float focalSpacing;
    public final boolean isValid;
    public float lastScrollOffset;
    public float lastScrollPosition;
    public List cachedItems;
    public Curve lastKeyline;
    public final float maxPosition;
    public final float minPosition;
    public final Curve primaryKeyline;
    public final float itemSpacing;
    public final List startKeylines;
    public final float startMinSpacing;
    public final float startSpan;
    public final Easing startLookup;

    public KeylineState(Curve primaryKeyline, List startKeylines, List endKeylines, float itemSpacing, float focalSpacing, float startMinSpacing, float endMinSpacing) {
        float min;
        float max;
        this.primaryKeyline = primaryKeyline;
        this.startKeylines = startKeylines;
        this.endKeylines = endKeylines;
        this.itemSpacing = itemSpacing;
        this.focalSpacing = focalSpacing;
        this.startMinSpacing = startMinSpacing;
        this.endMinSpacing = endMinSpacing;
        // The range starts from the primary curve and widens to cover every start and end curve;
        // primary 0..100 with a start curve of -20..80 gives -20..100.
        min = primaryKeyline.minPosition;
        max = primaryKeyline.maxPosition;
        for (int i = 0; i < startKeylines.size(); i++) {
            Curve keyline = (Curve) startKeylines.get(i);
            float keylineMin = keyline.minPosition;
            if (keylineMin < min) {
                min = keylineMin;
            }
            float keylineMax = keyline.maxPosition;
            if (keylineMax > max) {
                max = keylineMax;
            }
        }
        for (int i = 0; i < endKeylines.size(); i++) {
            Curve keyline = (Curve) endKeylines.get(i);
            float keylineMin = keyline.minPosition;
            if (keylineMin < min) {
                min = keylineMin;
            }
            float keylineMax = keyline.maxPosition;
            if (keylineMax > max) {
                max = keylineMax;
            }
        }
        this.minPosition = min;
        this.maxPosition = max;
        float zero = 0.0f;
        // An empty list gives a span of 0; otherwise the span is the gap between the
        // unadjustedOffset values of two keylines taken from the nested lists, floored at the min
        // spacing, so a gap of 12 with startMinSpacing 16 yields 16.
        this.startSpan = startKeylines.isEmpty() ? zero : Math.max(((Keyline) kotlin.collections.a.A0((List) kotlin.collections.a.I0(startKeylines))).unadjustedOffset - ((Keyline) kotlin.collections.a.A0((List) kotlin.collections.a.A0(startKeylines))).unadjustedOffset, this.startMinSpacing);
        this.endSpan = endKeylines.isEmpty() ? zero : Math.max(((Keyline) kotlin.collections.a.I0((List) kotlin.collections.a.A0(endKeylines))).unadjustedOffset - ((Keyline) kotlin.collections.a.I0((List) kotlin.collections.a.I0(endKeylines))).unadjustedOffset, this.endMinSpacing);
        // The lookups are built from the spans, so the spans must be set first; the boolean
        // argument differs between the start side and the end side.
        this.startLookup = kotlin.collections.b.K(this.startSpan, this.startKeylines, true);
        this.endLookup = kotlin.collections.b.K(this.endSpan, this.endKeylines, false);
        // The checks run left to right and stop early, so getFocalSize, which asks the primary
        // curve for its focal keyline, is only reached when the curve is non-empty and itemSpacing
        // is non-zero.
        this.isValid = (this.primaryKeyline.isEmpty() || this.itemSpacing == zero || getFocalSize() == zero) ? false : true;
        this.lastScrollPosition = -1.0f;
        this.lastScrollOffset = -1.0f;
    }

    public final float getFocalSize() {
        return this.primaryKeyline.getFocalKeyline().size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeylineState)) {
            return false;
        }
        // When neither side is valid, the method returns true without comparing anything; when
        // only one side is valid, the isValid check below rejects the pair.
        if (this.isValid || ((KeylineState) obj).isValid) {
            KeylineState other = (KeylineState) obj;
            if (this.isValid != other.isValid) {
                return false;
            }
            // Plain != on floats means 0.0f matches -0.0f and NaN never matches, unlike the
            // Float.compare used by the value classes.
            if (this.itemSpacing != other.itemSpacing) {
                return false;
            }
            if (this.focalSpacing != other.focalSpacing) {
                return false;
            }
            if (this.startMinSpacing != other.startMinSpacing) {
                return false;
            }
            if (this.endMinSpacing != other.endMinSpacing) {
                return false;
            }
            if (getFocalSize() != other.getFocalSize()) {
                return false;
            }
            if (this.startSpan != other.startSpan) {
                return false;
            }
            if (this.endSpan != other.endSpan) {
                return false;
            }
            if (!AppUtils.objectsEqual(this.startLookup, other.startLookup)) {
                return false;
            }
            if (!AppUtils.objectsEqual(this.endLookup, other.endLookup)) {
                return false;
            }
            return AppUtils.objectsEqual(this.primaryKeyline, other.primaryKeyline);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every invalid state shares one hash, matching equals, which treats all invalid states as
        // equal.
        if (!this.isValid) {
            return Boolean.hashCode(false);
        }
        return this.primaryKeyline.hashCode() + (this.endLookup.hashCode() + (this.startLookup.hashCode() + DataClasses.hashFloat(this.endSpan, DataClasses.hashFloat(this.startSpan, (Float.hashCode(getFocalSize()) + DataClasses.hashFloat(this.endMinSpacing, DataClasses.hashFloat(this.startMinSpacing, DataClasses.hashFloat(this.focalSpacing, DataClasses.hashFloat(this.itemSpacing, Boolean.hashCode(true) * 31, 31), 31), 31), 31)) * 31, 31), 31)) * 31) * 31;
    }
}
