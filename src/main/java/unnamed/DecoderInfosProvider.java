/*
 * Looks up the decoders available for a MIME type under secure and tunneling requirements, and
 * fails with DecoderQueryException when the query fails.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil$DecoderQueryException;

import java.util.List;

public interface DecoderInfosProvider {
  Errors DEFAULT_DECODER = new Errors((byte) 15);

  List getDecoderInfos(String mimeType,
      boolean requiresSecure,
      boolean requiresTunneling) throws MediaCodecUtil$DecoderQueryException;
}
