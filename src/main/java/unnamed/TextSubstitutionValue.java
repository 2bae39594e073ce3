/*
 * Holds an original text and a substitution, plus a flag for whether the substitution is shown and
 * an optional layout cache; equals, hashCode and toString use all four fields. Only the original
 * is final, so changing the substitution, the flag or the cache also changes equality and the
 * hash.
 */
package unnamed;

public final class TextSubstitutionValue {
    public final StyledText a;
    public StyledText b;
    public boolean c;
    public LayoutCache d;

    public TextSubstitutionValue(StyledText original, StyledText substitution) {
        this.a = original;
        this.b = substitution;
        this.c = false;
        this.d = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue other = (TextSubstitutionValue) obj;
        return AppUtils.objectsEqual(this.a, other.a) && AppUtils.objectsEqual(this.b, other.b) && this.c == other.c && AppUtils.objectsEqual(this.d, other.d);
    }

    @Override
    public final int hashCode() {
        // a and b are hashed without null checks, so both must be non-null here, although equals
        // accepts nulls.
        int hash = MathUtil.mixBoolean((this.b.hashCode() + (this.a.hashCode() * 31)) * 31, 31, this.c);
        LayoutCache layoutCache = this.d;
        return hash + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        StyledText original = this.a;
        StyledText substitution = this.b;
        boolean showing = this.c;
        LayoutCache layoutCache = this.d;
        return "TextSubstitutionValue(original=" + original + ", substitution=" + substitution + ", isShowingSubstitution=" + showing
                + ", layoutCache=" + layoutCache + ")";
    }
}
