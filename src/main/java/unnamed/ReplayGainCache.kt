/*
 * Collects ReplayGain values per played uri from the track metadata Media3 reports, for
 * ReplayGainAudioProcessor. remember scans the selected audio tracks, gathers text tags under
 * upper-cased keys, parses the gain and peak numbers and stores one ReplayGain per uri. The map is
 * concurrent, so one thread can write while another reads. A later call for the same uri replaces
 * its entry.
 */
package unnamed

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Tracks
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.velmelio.booming.data.model.replaygain.ReplayGain
import java.util.concurrent.ConcurrentHashMap

/** The ReplayGain tags of the files played so far, by uri, for ReplayGainAudioProcessor. */
object ReplayGainCache {
    @JvmField
    val entries = ConcurrentHashMap<Uri, ReplayGain>()

    /**
     * Keeps the gain tags of the selected audio track (ID3 TXXX frames or Vorbis comments) for
     * [uri]; a file without any stays out of the cache.
     */
    fun remember(uri: Uri, tracks: Tracks) {
        val tags = HashMap<String, String>()
        for (group in tracks.groups) {
            if (group.type != C.TRACK_TYPE_AUDIO || !group.isSelected) continue
            for (index in 0 until group.length) {
                // A format without metadata is skipped. Tags from several selected tracks merge,
                // and a later track overwrites an earlier one's value under the same key.
                val metadata = group.getTrackFormat(index).metadata ?: continue
                for (entry in 0 until metadata.length()) {
                    // ID3 TXXX frames carry the tag name in description, and Vorbis comments carry
                    // it in key. Upper-casing makes "replaygain_track_gain" and
                    // "REPLAYGAIN_TRACK_GAIN" the same key.
                    when (val tag = metadata.get(entry)) {
                        is TextInformationFrame -> tag.description?.let { tags[it.uppercase()] = tag.value }
                        is VorbisComment -> tags[tag.key.uppercase()] = tag.value
                    }
                }
            }
        }
        // Values look like "-6.20 dB" or "0.988"; only the number counts.
        fun number(key: String): Float? =
            tags[key]?.trim()?.substringBefore(' ')?.toFloatOrNull()
        // "-6.20 dB" is cut before the space to "-6.20", which gives -6.2f. A value such as "loud"
        // gives null.
        val trackGain = number("REPLAYGAIN_TRACK_GAIN")
        val albumGain = number("REPLAYGAIN_ALBUM_GAIN")
        // Only the gains decide whether an entry is stored, so peaks without any gain store
        // nothing. A missing gain becomes 0 and a missing peak becomes 1.
        if (trackGain == null && albumGain == null) return
        entries[uri] = ReplayGain(
            trackGain ?: 0f,
            number("REPLAYGAIN_TRACK_PEAK") ?: 1f,
            albumGain ?: 0f,
            number("REPLAYGAIN_ALBUM_PEAK") ?: 1f
        )
    }
}
