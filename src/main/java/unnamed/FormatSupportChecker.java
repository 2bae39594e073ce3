/*
 * Declares how a media format is checked for support and turned into an output, with a shared
 * default.
 */
package unnamed;

public interface FormatSupportChecker {
    MediaStoreUri DEFAULT = new MediaStoreUri((byte) 13);

    int getFormatSupport(androidx.media3.common.b format);

    FormatOutput createOutput(androidx.media3.common.b format);

    boolean isSupported(androidx.media3.common.b format);
}
