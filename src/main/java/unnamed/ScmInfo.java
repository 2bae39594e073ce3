/*
 * Immutable serializable record of three source-control strings, with value equality, hashing and
 * a text form. The three-argument constructor builds it directly, while the one taking seenFields
 * rejects input in which any of the three low bits is clear.
 */
package unnamed;

@SerializableClass
public final class ScmInfo {
    public static final SerializerProvider2 Companion = new SerializerProvider2();

    public final String connection;
    public final String developerConnection;
    public final String url;

    public ScmInfo(String connection, String developerConnection, String url) {
        this.connection = connection;
        this.developerConnection = developerConnection;
        this.url = url;
    }

    /**
     * The check needs all three bits set: seenFields 5 (binary 101) gives 5 & 7 = 5, not 7, so the
     * missing-fields path runs.
     */
    public ScmInfo(String connection, int seenFields, String developerConnection, String url) {
        // All three fields must have been present in the serialized form.
        if (7 != (seenFields & 7)) {
            PainterResources.throwMissingFields(seenFields, 7, ScmSerializer.INSTANCE.getDescriptor());
            // throw null raises NullPointerException if throwMissingFields returns normally, so no
            // object is built from incomplete input.
            throw null;
        }
        this.connection = connection;
        this.developerConnection = developerConnection;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScmInfo)) {
            return false;
        }
        ScmInfo scmInfo = (ScmInfo) obj;
        if (!AppUtils.objectsEqual(this.connection, scmInfo.connection)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.developerConnection, scmInfo.developerConnection)) {
            return false;
        }
        return AppUtils.objectsEqual(this.url, scmInfo.url);
    }

    /**
     * Combines the fields as (c * 31 + d) * 31 + u, counting a null field as 0, so three null
     * fields hash to 0.
     */
    @Override
    public final int hashCode() {
        String connection = this.connection;
        int hash = (connection == null ? 0 : connection.hashCode()) * 31;
        String developerConnection = this.developerConnection;
        int hash2 = (hash + (developerConnection == null ? 0 : developerConnection.hashCode())) * 31;
        String url = this.url;
        return hash2 + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = MathUtil.builderOf("Scm(connection=", this.connection, ", developerConnection=", this.developerConnection, ", url=");
        return MathUtil.appendAndBuild(builder, this.url, ")");
    }
}
