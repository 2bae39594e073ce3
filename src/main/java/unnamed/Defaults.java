/*
 * Holds shared singleton instances, each built once at class load from a byte tag or no argument,
 * for other code to reuse.
 */
package unnamed;

public final class Defaults {
    public static final MediaStoreUri instance = new MediaStoreUri((byte) 12);

    public static final TaggedFunction FUNCTION_SEVEN = new TaggedFunction((byte) 7);

    public static final TaggedProvider PROVIDER_SEVEN = new TaggedProvider((byte) 7);

    public static final TaggedMarker MARKER_EIGHT = new TaggedMarker((byte) 8);

    public static final PlainDefault PLAIN_DEFAULT = new PlainDefault();
}
