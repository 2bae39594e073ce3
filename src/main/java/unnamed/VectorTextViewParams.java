/*
 * Holds the drawables, sizes, padding, tint and description for a text view. The constructor fills
 * each field from its argument unless the matching bit of mask selects the default instead.
 * equals, hashCode and toString cover every field, isRtlLayout included, and isRtlLayout is the
 * only mutable field; it always starts false.
 */
package unnamed;

public final class VectorTextViewParams {
    public final Integer compoundDrawablePadding;
    public final Integer compoundDrawablePaddingRes;
    public final Integer drawableBottomRes;
    public final CharSequence contentDescription;
    public final Integer drawableEndRes;
    public final Integer drawableStartRes;
    public final Integer drawableTopRes;
    public final Integer heightRes;
    public final Integer iconHeight;
    public final Integer iconWidth;
    /**
     * Changing this field while the object sits in a hash-based collection changes its hashCode
     * and its equality, because both methods read it.
     */
    public boolean isRtlLayout;
    public final Integer squareSizeRes;
    public final Integer tintColor;
    public final Integer widthRes;

    /**
     * A set mask bit replaces its argument. Bits 1, 2, 4 and 8 null the start, end, bottom and top
     * drawables, and 512 sets the description to an empty string. Bits 1024, 2048, 4096, 8192,
     * 32768, 65536 and 131072 null the padding, icon width, icon height, padding resource, width,
     * height and square size. tintColor has no bit and is always kept; mask 6, for example, nulls
     * only the end and bottom drawables.
     */
    public VectorTextViewParams(Integer drawableStartRes, Integer drawableEndRes, Integer drawableBottomRes, Integer drawableTopRes, String contentDescription, Integer compoundDrawablePadding, Integer iconWidth, Integer iconHeight, Integer compoundDrawablePaddingRes, Integer tintColor, Integer widthRes, Integer heightRes, Integer squareSizeRes, int mask) {
        if ((mask & 1) != 0) {
            drawableStartRes = null;
        }
        String description = (mask & 512) != 0 ? "" : contentDescription;
        Integer endRes = (mask & 2) != 0 ? null : drawableEndRes;
        Integer bottomRes = (mask & 4) != 0 ? null : drawableBottomRes;
        Integer topRes = (mask & 8) != 0 ? null : drawableTopRes;
        Integer padding = (mask & 1024) != 0 ? null : compoundDrawablePadding;
        Integer width = (mask & 2048) != 0 ? null : iconWidth;
        Integer height = (mask & 4096) != 0 ? null : iconHeight;
        Integer paddingRes = (mask & 8192) != 0 ? null : compoundDrawablePaddingRes;
        Integer widthResValue = (mask & 32768) != 0 ? null : widthRes;
        Integer heightResValue = (mask & 65536) != 0 ? null : heightRes;
        Integer squareSizeResValue = (mask & 131072) != 0 ? null : squareSizeRes;
        this.drawableStartRes = drawableStartRes;
        this.drawableEndRes = endRes;
        this.drawableBottomRes = bottomRes;
        this.drawableTopRes = topRes;
        this.isRtlLayout = false;
        this.contentDescription = description;
        this.compoundDrawablePadding = padding;
        this.iconWidth = width;
        this.iconHeight = height;
        this.compoundDrawablePaddingRes = paddingRes;
        this.tintColor = tintColor;
        this.widthRes = widthResValue;
        this.heightRes = heightResValue;
        this.squareSizeRes = squareSizeResValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorTextViewParams)) {
            return false;
        }
        VectorTextViewParams other = (VectorTextViewParams) obj;
        // The Integer fields, which may be null, are compared through AppUtils.objectsEqual, while
        // contentDescription calls its own equals directly.
        return AppUtils.objectsEqual(this.drawableStartRes, other.drawableStartRes) && AppUtils.objectsEqual(this.drawableEndRes, other.drawableEndRes) && AppUtils.objectsEqual(this.drawableBottomRes, other.drawableBottomRes) && AppUtils.objectsEqual(this.drawableTopRes, other.drawableTopRes) && this.isRtlLayout == other.isRtlLayout && this.contentDescription.equals(other.contentDescription) && AppUtils.objectsEqual(this.compoundDrawablePadding, other.compoundDrawablePadding) && AppUtils.objectsEqual(this.iconWidth, other.iconWidth) && AppUtils.objectsEqual(this.iconHeight, other.iconHeight) && AppUtils.objectsEqual(this.compoundDrawablePaddingRes, other.compoundDrawablePaddingRes) && AppUtils.objectsEqual(this.tintColor, other.tintColor) && AppUtils.objectsEqual(this.widthRes, other.widthRes) && AppUtils.objectsEqual(this.heightRes, other.heightRes) && AppUtils.objectsEqual(this.squareSizeRes, other.squareSizeRes);
    }

    @Override
    public final int hashCode() {
        Integer startRes = this.drawableStartRes;
        // Follows the usual pattern of multiplying by 31, with a null field counting as 0.
        int result = (startRes == null ? 0 : startRes.hashCode()) * 31;
        Integer endRes = this.drawableEndRes;
        result = (result + (endRes == null ? 0 : endRes.hashCode())) * 31;
        Integer bottomRes = this.drawableBottomRes;
        result = (result + (bottomRes == null ? 0 : bottomRes.hashCode())) * 31;
        Integer topRes = this.drawableTopRes;
        // 28629151 is 31 to the fifth power, so this step scales by 31 five times at once before
        // MathUtil.hashWithBoolean combines the result with isRtlLayout.
        int withRtl = MathUtil.hashWithBoolean((result + (topRes == null ? 0 : topRes.hashCode())) * 28629151, 31, this.isRtlLayout);
        result = (this.contentDescription.hashCode() + withRtl) * 31;
        Integer padding = this.compoundDrawablePadding;
        result = (result + (padding == null ? 0 : padding.hashCode())) * 31;
        Integer width = this.iconWidth;
        result = (result + (width == null ? 0 : width.hashCode())) * 31;
        Integer height = this.iconHeight;
        result = (result + (height == null ? 0 : height.hashCode())) * 31;
        Integer paddingRes = this.compoundDrawablePaddingRes;
        result = (result + (paddingRes == null ? 0 : paddingRes.hashCode())) * 31;
        Integer tint = this.tintColor;
        result = (result + (tint == null ? 0 : tint.hashCode())) * 31;
        Integer widthResValue = this.widthRes;
        result = (result + (widthResValue == null ? 0 : widthResValue.hashCode())) * 31;
        Integer heightResValue = this.heightRes;
        result = (result + (heightResValue == null ? 0 : heightResValue.hashCode())) * 31;
        Integer squareSize = this.squareSizeRes;
        // The last field is added without a further multiply, which ends the chain.
        return result + (squareSize != null ? squareSize.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean rtl = this.isRtlLayout;
        StringBuilder sb = new StringBuilder("VectorTextViewParams(drawableStartRes=");
        sb.append(this.drawableStartRes);
        sb.append(", drawableEndRes=");
        sb.append(this.drawableEndRes);
        sb.append(", drawableBottomRes=");
        sb.append(this.drawableBottomRes);
        sb.append(", drawableTopRes=");
        sb.append(this.drawableTopRes);
        // These four drawable entries are written as fixed null text, because the object has no
        // such fields.
        sb.append(", drawableStart=null, drawableEnd=null, drawableBottom=null, drawableTop=null, isRtlLayout=");
        sb.append(rtl);
        sb.append(", contentDescription=");
        // The cast to Object selects append(Object), which prints the description through its
        // toString.
        sb.append((Object) this.contentDescription);
        sb.append(", compoundDrawablePadding=");
        sb.append(this.compoundDrawablePadding);
        sb.append(", iconWidth=");
        sb.append(this.iconWidth);
        sb.append(", iconHeight=");
        sb.append(this.iconHeight);
        sb.append(", compoundDrawablePaddingRes=");
        sb.append(this.compoundDrawablePaddingRes);
        sb.append(", tintColor=");
        sb.append(this.tintColor);
        sb.append(", widthRes=");
        sb.append(this.widthRes);
        sb.append(", heightRes=");
        sb.append(this.heightRes);
        sb.append(", squareSizeRes=");
        sb.append(this.squareSizeRes);
        sb.append(")");
        return sb.toString();
    }
}
