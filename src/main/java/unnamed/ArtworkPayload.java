/*
 * Splits a two-slot holder into a byte array and the MediaLoadInfo describing its source, casting
 * each slot.
 */
package unnamed;

public final class ArtworkPayload {
    public final byte[] bytes;
    public final MediaLoadInfo source;

    public ArtworkPayload(ConfigHolder2 configHolder) {
        this.bytes = (byte[]) configHolder.first;
        this.source = (MediaLoadInfo) configHolder.second;
    }
}
