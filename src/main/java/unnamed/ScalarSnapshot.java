/*
 * Serializable pair of an int array and a long offset. The seen-mask constructor serves
 * deserialization, the other direct creation, and toString encodes through the companion
 * serializer as JSON.
 */
package unnamed;

@Serializable
public final class ScalarSnapshot {
    public static final ScalarSnapshotCompanion Companion = new ScalarSnapshotCompanion();
    public final int[] indices;
    public final long offset;

    public ScalarSnapshot(int seen, int[] indices, long offset) {
        // both fields are required
        if((seen & 3) != 3) {
            // Seen needs both low bits set: 3 or 7 passes, while 1 or 2 reaches throwMissingField.
            PainterResources.throwMissingField(seen, 3, ScalarSnapshotSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.indices = indices;
        this.offset = offset;
    }

    /**
     * Takes offset before indices, the reverse of the field order.
     */
    public ScalarSnapshot(long offset, int[] indices) {
        this.indices = indices;
        this.offset = offset;
    }

    @Override
    public final String toString() {
        ConverterContentType json = ConverterContentType.JSON;
        return json.encodeToString(Companion.serializer(), this);
    }
}
