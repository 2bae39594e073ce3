/*
 * Registry of named encoders for a ktor client whose mode is fixed to decompressing responses.
 */
package unnamed;

import io.ktor.client.plugins.compression.ContentEncodingConfig$Mode;

import java.util.Locale;

public final class ContentEncodingRegistry {

    public final ContentEncodingConfig$Mode mode = ContentEncodingConfig$Mode.DecompressResponse;
    public final EncoderMap lowercaseNames = new EncoderMap();
    public final EncoderMap nameIndex = new EncoderMap();

    /**
     * Stores the encoder under its name lower-cased with Locale.ROOT, so "GZip" and "gzip" map to
     * one key, and removes the exact-case name from nameIndex.
     */
    public final void register(NamedEncoder decoder) {
        decoder.getClass();
        String name = decoder.getName();
        String lower = name.toLowerCase(Locale.ROOT);
        lower.getClass();
        lowercaseNames.store(lower, decoder);
        nameIndex.remove(name);
    }
}
