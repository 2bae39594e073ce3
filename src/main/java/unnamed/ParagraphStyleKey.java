/*
 * Immutable value key over fourteen text and paragraph style fields. equals compares every field,
 * using objectsEqual for the two brushes and the span list so they may be null. hashCode folds all
 * of those fields into a 31-multiplier chain.
 */
package unnamed;

import java.util.List;

public final class ParagraphStyleKey extends StyleKeyBase
{
    public final int endIndex;
    public final BrushValue startBrush;
    public final float baseline;
    public final int maxLines;
    public final List spans;
    public final int startIndex;
    public final float fontSize;
    public final BrushValue endBrush;
    public final String text;
    public final float lineHeight;
    public final float letterSpacing;
    public final float startWidth;
    public final float cornerRadius;
    public final float endWidth;
    
    /**
     * text must not be null, because equals and hashCode call methods on it directly. The brushes
     * and spans may be null.
     */
    public ParagraphStyleKey(final String text, final List spans, final int maxLines, final BrushValue startBrush, final float startWidth, final BrushValue endBrush, final float endWidth, final float cornerRadius, final int startIndex, final int endIndex, final float lineHeight, final float letterSpacing, final float baseline, final float fontSize) {
        super();
        this.text = text;
        this.spans = spans;
        this.maxLines = maxLines;
        this.startBrush = startBrush;
        this.startWidth = startWidth;
        this.endBrush = endBrush;
        this.endWidth = endWidth;
        this.cornerRadius = cornerRadius;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.baseline = baseline;
        this.fontSize = fontSize;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            // The getClass comparison rejects null and any object of another class.
            if (o == null || ParagraphStyleKey.class != o.getClass()) {
                return false;
            }
            final ParagraphStyleKey other = (ParagraphStyleKey)o;
            // The first mismatch returns false. Floats are compared with != and ints with !=, so
            // the order of checks affects only speed, not the result.
            if (!this.text.equals(other.text) || !AppUtils.objectsEqual(this.startBrush, other.startBrush) || this.startWidth != other.startWidth || !AppUtils.objectsEqual(this.endBrush, other.endBrush) || this.endWidth != other.endWidth || this.cornerRadius != other.cornerRadius || this.startIndex != other.startIndex || this.endIndex != other.endIndex || this.lineHeight != other.lineHeight || this.letterSpacing != other.letterSpacing || this.baseline != other.baseline || this.fontSize != other.fontSize || this.maxLines != other.maxLines || !AppUtils.objectsEqual(this.spans, other.spans)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The chain starts from text's hash times 31 and mixes in the spans. Each helper then
        // takes the running value and the multiplier 31.
        final int listHash = FormatUtils.hashList(this.text.hashCode() * 31, 31, this.spans);
        int hashCode;
        // A null brush contributes 0. Each brush hash is added to the running value before it is
        // multiplied by 31.
        if (this.startBrush != null) {
            hashCode = this.startBrush.hashCode();
        }
        else {
            hashCode = 0;
        }
        // hashCode reads only fields that equals also compares, which keeps equal keys on equal
        // hashes. A field added here must be added to equals as well.
        int result = MathUtil.hashFloat(this.startWidth, (listHash + hashCode) * 31, 31);
        int hashCode2 = 0;
        if (this.endBrush != null) {
            hashCode2 = this.endBrush.hashCode();
        }
        result = MathUtil.hashFloat(this.endWidth, (result + hashCode2) * 31, 31);
        result = MathUtil.hashFloat(this.cornerRadius, result, 31);
        result = HashCombiner.hashInt(this.startIndex, result, 31);
        result = HashCombiner.hashInt(this.endIndex, result, 31);
        result = MathUtil.hashFloat(this.lineHeight, result, 31);
        result = MathUtil.hashFloat(this.letterSpacing, result, 31);
        result = MathUtil.hashFloat(this.baseline, result, 31);
        result = MathUtil.hashFloat(this.fontSize, result, 31);
        // maxLines is added last without a further multiply.
        return Integer.hashCode(this.maxLines) + result;
    }
}
