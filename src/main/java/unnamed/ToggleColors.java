/*
 * Immutable set of ten long color values with value equality, used for a two-state toggle. select
 * picks one of four of them from the checked and enabled flags; the other six take part only in
 * equals and hashCode here. Since instances compare by content, two sets with the same ten colors
 * are interchangeable as keys.
 */
package unnamed;

public final class ToggleColors {
    public final long colorA;

    public final long colorB;

    public final long colorC;

    public final long colorD;

    public final long colorE;

    public final long colorF;

    public final long colorG;

    public final long colorH;

    public final long colorI;

    public final long colorJ;

    public ToggleColors(long colorA, long colorB, long colorC, long colorD, long colorE, long colorF, long colorG, long colorH, long colorI, long colorJ) {
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.colorE = colorE;
        this.colorF = colorF;
        this.colorG = colorG;
        this.colorH = colorH;
        this.colorI = colorI;
        this.colorJ = colorJ;
    }

    /**
     * Checked and enabled gives colorB, checked and disabled colorD, unchecked and enabled colorG,
     * and unchecked and disabled colorI.
     */
    public final long select(boolean isChecked, boolean isEnabled) {
        return isChecked ? isEnabled ? this.colorB : this.colorD : isEnabled ? this.colorG : this.colorI;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && (obj instanceof ToggleColors)) {
                ToggleColors toggleColors = (ToggleColors) obj;
                // Each field is compared through ColorComparator.equal rather than ==, and all ten
                // must match, the same fields hashCode mixes in.
                if (ColorComparator.equal(this.colorA, toggleColors.colorA) && ColorComparator.equal(this.colorB, toggleColors.colorB) && ColorComparator.equal(this.colorC, toggleColors.colorC) && ColorComparator.equal(this.colorD, toggleColors.colorD) && ColorComparator.equal(this.colorE, toggleColors.colorE) && ColorComparator.equal(this.colorF, toggleColors.colorF) && ColorComparator.equal(this.colorG, toggleColors.colorG) && ColorComparator.equal(this.colorH, toggleColors.colorH) && ColorComparator.equal(this.colorI, toggleColors.colorI) && ColorComparator.equal(this.colorJ, toggleColors.colorJ)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order: colorA's hash is multiplied by 31, each
        // combineHash call takes the next color with 31 as its factor, and colorJ's hash is added
        // last with no further factor.
        int hashCode = Long.hashCode(this.colorA) * 31;
        int hashCode2 = FormatUtils.combineHash(this.colorB, hashCode, 31);
        int hashCode3 = FormatUtils.combineHash(this.colorC, hashCode2, 31);
        int hashCode4 = FormatUtils.combineHash(this.colorD, hashCode3, 31);
        int hashCode5 = FormatUtils.combineHash(this.colorE, hashCode4, 31);
        int hashCode6 = FormatUtils.combineHash(this.colorF, hashCode5, 31);
        int hashCode7 = FormatUtils.combineHash(this.colorG, hashCode6, 31);
        int hashCode8 = FormatUtils.combineHash(this.colorH, hashCode7, 31);
        int hashCode9 = FormatUtils.combineHash(this.colorI, hashCode8, 31);
        return Long.hashCode(this.colorJ) + hashCode9;
    }
}
