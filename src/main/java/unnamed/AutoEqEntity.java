/*
 * Immutable record of seven public final fields set once by the constructor, with value-based
 * equals, hashCode and toString. Two instances are equal only when the ids match and every string
 * field matches under ObjectChecks.areEqual, and the hash mixes all seven fields in the same
 * order, so equal instances hash alike.
 */
package unnamed;

public final class AutoEqEntity {
    public final long id;
    public final String label;
    public final String source;
    public final String rig;
    public final String form;
    public final String modelName;
    public final String path;

    public AutoEqEntity(final long id, final String label, final String source, final String rig, final String form, final String modelName, final String path) {
        this.id = id;
        this.label = label;
        this.source = source;
        this.rig = rig;
        this.form = form;
        this.modelName = modelName;
        this.path = path;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AutoEqEntity)) {
            return false;
        }
        final AutoEqEntity other = (AutoEqEntity) o;
        // The id is compared first, so mismatched ids short-circuit before any string check; each
        // string pair goes through ObjectChecks.areEqual rather than String.equals.
        return this.id == other.id && ObjectChecks.areEqual(this.label, other.label) && ObjectChecks.areEqual(this.source, other.source) && ObjectChecks.areEqual(this.rig, other.rig) && ObjectChecks.areEqual(this.form, other.form) && ObjectChecks.areEqual(this.modelName, other.modelName) && ObjectChecks.areEqual(this.path, other.path);
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, in the same field order as
        // equals, giving ((id*31 + label)*31 + source)*31 ... + modelName)*31 + path; path is
        // added last with no further multiply.
        final int i = Long.hashCode(this.id) * 31;
        final int e = (i + this.label.hashCode()) * 31;
        final int e1 = (e + this.source.hashCode()) * 31;
        final int e2 = (e1 + this.rig.hashCode()) * 31;
        final int e3 = (e2 + this.form.hashCode()) * 31;
        final int e4 = (e3 + this.modelName.hashCode()) * 31;
        return this.path.hashCode() + e4;
    }

    @Override
    public final String toString() {
        // Output reads AutoEqEntity(id=..., label=..., source=..., rig=..., form=...,
        // modelName=..., path=...), with fields in declaration order.
        final StringBuilder append = new StringBuilder("AutoEqEntity(id=");
        append.append(this.id);
        append.append(", label=");
        append.append(this.label);
        append.append(", source=").append(this.source).append(", rig=").append(this.rig);
        append.append(", form=").append(this.form).append(", modelName=").append(this.modelName);
        return append.append(", path=").append(this.path).append(")").toString();
    }
}
