/*
 * Reads, writes and fetches song lyrics. Stored lyrics live as one DAO row per song id. lrclib
 * lookups go through the Ktor client and turn JSON records into RawLyrics.Remote via remote();
 * downloadLyrics chains a lookup with a save. The parsing helpers tell TTML from LRC by a leading
 * '<' after whitespace, and importLyrics bulk-loads a JSON map of stored lyrics. lrcLibUrl must
 * end with a slash, because endpoint names are appended to it directly.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import com.velmelio.booming.data.local.lyrics.LyricsParser
import com.velmelio.booming.data.local.lyrics.TimedLine
import com.velmelio.booming.data.local.lyrics.ttml.TtmlParser
import com.velmelio.booming.data.local.room.LyricsEntity
import com.velmelio.booming.data.model.lyrics.LyricsFile
import com.velmelio.booming.data.model.lyrics.RawLyrics
import dao.LyricsDao
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Lyrics of the songs: those kept on the device (one row a song id through [lyricsDao]) and those
 * downloaded from the lrclib service, whose base url is a setting defaulting to the real host.
 * Songs are named by plain fields (id, title, artist, album, duration).
 */
class LyricsRepository(
    private val lyricsDao: LyricsDao,
    private val client: HttpClient,
    private val lrcLibUrl: String = LRCLIB_URL
) {
    /**
     * Null when the DAO has no row for the id; otherwise holds the row's text, provider and
     * instrumental flag.
     */
    suspend fun storedLyrics(songId: Long): RawLyrics.Stored? =
        lyricsDao.lyrics(songId)?.let { RawLyrics.Stored(it.lyrics, it.provider, it.isInstrumental) }

    suspend fun saveLyrics(songId: Long, lyrics: RawLyrics.Stored) {
        lyricsDao.insertLyrics(LyricsEntity(songId, lyrics.lyrics, lyrics.provider, lyrics.instrumental))
    }

    /**
     * The stored lyrics of a song as timed lines; empty when none are stored or they are not synced.
     */
    suspend fun syncedLines(songId: Long): List<TimedLine> =
        storedLyrics(songId)?.lyrics?.let { syncedLines(it) } ?: emptyList()

    /**
     * Lyrics text, stored or read elsewhere, as timed lines; empty when it is not synced.
     */
    fun syncedLines(text: String): List<TimedLine> {
        // TTML is XML; anything else is read as LRC, whose parser skips untimed lines.
        val format = if (text.trimStart().startsWith("<")) LyricsFile.Format.TTML else LyricsFile.Format.LRC
        return LyricsParser.parse(LyricsFile(format, text))
    }

    /**
     * The translations of TTML lyrics, stored or read elsewhere, by the key of the line they
     * translate; empty for other lyrics.
     */
    fun translations(text: String): Map<String, String> {
        // A leading '<' after whitespace is the same TTML test that syncedLines uses; any other
        // text has no translations to give.
        if (!text.trimStart().startsWith("<")) return emptyMap()
        // Only translation accompaniments count. Their AccompanimentText entries with non-null
        // text become id-to-text pairs, and if an id repeats, the last text wins.
        return TtmlParser(text).accompaniments.filter { it.type == AccompanimentType.Translation }
            .flatMap { it.accompanimentTexts.filterIsInstance<AccompanimentText>() }
            .mapNotNull { translation -> translation.text?.let { translation.id to it } }
            .toMap()
    }

    /**
     * The lrclib record of exactly this track, or null when the service has none.
     */
    suspend fun fetchLyrics(title: String, artist: String?, album: String?, durationMs: Long): RawLyrics.Remote? {
        // artist_name is always sent, as an empty string when null; album_name is sent only when
        // given. duration is sent only when positive, rounded to the nearest second, e.g. 215499
        // ms gives 215 and 215500 gives 216.
        val response = client.get(lrcLibUrl + "get") {
            parameter("track_name", title)
            parameter("artist_name", artist.orEmpty())
            if (album != null) parameter("album_name", album)
            // lrclib takes the duration in whole seconds and allows a little difference.
            if (durationMs > 0) parameter("duration", (durationMs + 500) / 1000)
        }
        // A 404 means lrclib has no record and gives null; any other non-success status throws
        // IllegalStateException through check.
        if (response.status == HttpStatusCode.NotFound) return null
        check(response.status.isSuccess()) { "lrclib answered " + response.status }
        return remote(Json.parseToJsonElement(response.bodyAsText()).jsonObject)
    }

    /**
     * Downloads the lyrics of a track and stores them for [songId]; synced lyrics are kept where
     * the service has them, else the plain text. Null when nothing was found.
     */
    suspend fun downloadLyrics(songId: Long, title: String, artist: String?, album: String?, durationMs: Long): RawLyrics.Stored? {
        val remote = fetchLyrics(title, artist, album, durationMs) ?: return null
        // Synced content wins over plain, so a record with both stores the synced text.
        val content = remote.synced ?: remote.plain
        // An instrumental record with no text is still stored, with null lyrics and the lrclib
        // provider. A record with neither text nor the instrumental flag stores nothing.
        if (content == null && !remote.instrumental) return null
        val stored = RawLyrics.Stored(content?.lyrics, content?.source ?: PROVIDER, remote.instrumental)
        saveLyrics(songId, stored)
        return stored
    }

    /**
     * The lrclib records matching a title and, when given, an artist.
     */
    suspend fun searchLyrics(title: String, artist: String?): List<RawLyrics.Remote> {
        val response = client.get(lrcLibUrl + "search") {
            parameter("track_name", title)
            // A null or empty artist is left out, so the search uses the title alone.
            if (!artist.isNullOrEmpty()) parameter("artist_name", artist)
        }
        check(response.status.isSuccess()) { "lrclib answered " + response.status }
        return Json.parseToJsonElement(response.bodyAsText()).jsonArray.map { remote(it.jsonObject) }
    }

    /**
     * Stores the lyrics of a picked file: a JSON object from song ids to stored lyrics
     * ("lyrics", "provider", "instrumental"). Gives how many songs got lyrics.
     */
    suspend fun importLyrics(resolver: ContentResolver, uri: Uri): Int {
        // The file is read on the IO dispatcher; a null stream from the resolver becomes an
        // IllegalArgumentException.
        val text = withContext(Dispatchers.IO) {
            resolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }
        } ?: throw IllegalArgumentException("Cannot open $uri")
        // Keys are decoded as Long song ids, and unknown fields in each entry are ignored.
        // Malformed JSON throws before anything is stored.
        val entries = IMPORT_JSON.decodeFromString(IMPORT_SERIALIZER, text)
        // All entries go to the DAO in one call; the count returned is the number of map entries.
        lyricsDao.insertLyrics(entries.map { (id, lyrics) -> LyricsEntity(id, lyrics.lyrics, lyrics.provider, lyrics.instrumental) })
        return entries.size
    }

    suspend fun clearLyrics() {
        lyricsDao.clearLyrics()
    }

    private fun remote(record: JsonObject): RawLyrics.Remote {
        // Missing, null or blank fields all count as absent, so an empty lyric string never
        // becomes content.
        fun text(name: String) = record[name]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
        // Both contents take PROVIDER as their source; a missing or non-boolean instrumental field
        // reads as false.
        return RawLyrics.Remote(
            text("plainLyrics")?.let { RawLyrics.Remote.Content(PROVIDER, it) },
            text("syncedLyrics")?.let { RawLyrics.Remote.Content(PROVIDER, it) },
            record["instrumental"]?.jsonPrimitive?.booleanOrNull ?: false)
    }

    companion object {
        const val LRCLIB_URL = "https://lrclib.net/api/"
        const val PROVIDER = "lrclib"

        private val IMPORT_JSON = Json { ignoreUnknownKeys = true }

        @Suppress("UNCHECKED_CAST")
        private val IMPORT_SERIALIZER = MapSerializer(Long.serializer(),
            RawLyrics.Stored.Companion.serializer() as KSerializer<RawLyrics.Stored>)
    }
}
