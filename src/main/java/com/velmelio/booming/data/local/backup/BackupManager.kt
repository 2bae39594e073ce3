/*
 * Moves app data between the database, SharedPreferences and the image store on one side and zip
 * files reached through DocumentFile uris on the other. createBackup writes each chosen content to
 * its own entry and writes metadata.json last. getBackupFileInfo and restoreBackup both read
 * through readEntries, and restore acts only on contents that the metadata lists. Each public call
 * runs on Dispatchers.IO, and all but the folder listing turn failures into false or null.
 */
package com.velmelio.booming.data.local.backup

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.room.withTransaction
import com.velmelio.booming.coil.ImageStore
import com.velmelio.booming.data.local.room.LyricsEntity
import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.data.model.lyrics.RawLyrics
import com.velmelio.booming.database.BoomingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Writes, lists, reads and restores backups. A backup is one zip file in the folder the user
 * picked: metadata.json says when it was made and what it holds, and each content has an entry of
 * its own (the artist images one entry an image).
 */
class BackupManager(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val database: BoomingDatabase,
    private val imageStore: ImageStore
) {
    /**
     * The same instance encodes and decodes everything here; ignoring unknown keys lets a backup
     * that holds fields this code doesn't model still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** Writes a backup named [backupName] with [content] into [directoryUri]; false if it failed. */
    suspend fun createBackup(directoryUri: Uri, backupName: String, content: List<BackupContent>): Boolean =
        withContext(Dispatchers.IO) {
            // Declared outside the try so the catch can delete a file that was already created.
            var created: DocumentFile? = null
            try {
                val directory = document(directoryUri, isDirectory = true)
                    ?: return@withContext false
                // The folder's provider adds the extension that goes with the MIME type.
                val file = directory.createFile(MIME_TYPE, backupName)
                    ?: return@withContext false
                created = file
                // Duplicates are dropped because a zip can't hold two entries with the same name;
                // a second Settings entry would throw ZipException and lose the backup.
                val written = content.distinct()
                openOutput(file.uri).use { output ->
                    ZipOutputStream(output).use { zip ->
                        for (item in written) writeContent(zip, item)
                        // Written after every content entry, so getBackupFileInfo has to read past
                        // all the contents to reach it; createdAt is taken once the contents are
                        // written.
                        zip.putNextEntry(ZipEntry(METADATA_ENTRY))
                        zip.write(json.encodeToString(BackupMetadata(System.currentTimeMillis(), written)).encodeToByteArray())
                        zip.closeEntry()
                    }
                }
                true
            } catch (e: Exception) {
                Log.e(TAG, "createBackup: ${e.message}", e)
                // A half-written file would show up as a broken backup.
                created?.delete()
                false
            }
        }

    /** Writes one content's entries. */
    private suspend fun writeContent(zip: ZipOutputStream, content: BackupContent) {
        when (content) {
            BackupContent.Settings -> {
                // Values whose type SharedPreferences can't hold are dropped by
                // PreferenceContent.of, so the entry holds one typed record per key that remains.
                val values = preferences.all.mapNotNull { (key, value) -> PreferenceContent.of(key, value) }
                zip.putNextEntry(ZipEntry(SETTINGS_ENTRY))
                zip.write(json.encodeToString(PreferenceBackup(values)).encodeToByteArray())
                zip.closeEntry()
            }
            BackupContent.Lyrics -> {
                // The same form as a lyrics file that the settings import: song id to stored lyrics.
                val lyrics = database.lyricsDao.allLyrics()
                    .associate { it.id to RawLyrics.Stored(it.lyrics, it.provider, it.isInstrumental) }
                writeEntry(zip, LYRICS_ENTRY, json.encodeToString(LYRICS_SERIALIZER, lyrics))
            }
            BackupContent.PlayInfo -> {
                // Both kinds go into one list; encoding it as List<PlayInfoBackup> makes the
                // sealed serializer tag each row with its SerialName, so restore can tell play
                // counts from history.
                val playInfo = database.playCountDao.playCountSongs().map {
                    PlayInfoBackup.PlayCount(SongBackup.of(it), it.timePlayed, it.playCount, it.skipCount)
                } + database.historyDao.allHistory().map { PlayInfoBackup.History(SongBackup.of(it), it.timePlayed) }
                writeEntry(zip, PLAY_INFO_ENTRY, json.encodeToString<List<PlayInfoBackup>>(playInfo))
            }
            // Each image gets one entry, named by the folder prefix plus its key; a key with no
            // file is skipped rather than failing the backup.
            BackupContent.ArtistImages -> for (key in imageStore.keys()) {
                val file = imageStore.file(key) ?: continue
                zip.putNextEntry(ZipEntry(ARTIST_IMAGES_FOLDER + key))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
            BackupContent.Playlists -> {
                val playlists = database.playlistDao.playlistsWithSongs().map {
                    val playlist = it.playlistEntity
                    // Read again in the order they were added: the relation's song lists have none.
                    val songs = database.songDao.songsFromPlaylist(playlist.id).map(SongBackup::of)
                    PlaylistBackup(playlist.name, playlist.customCoverUri, playlist.description, songs)
                }
                writeEntry(zip, PLAYLISTS_ENTRY, json.encodeToString(playlists))
            }
        }
    }

    private fun writeEntry(zip: ZipOutputStream, name: String, text: String) {
        zip.putNextEntry(ZipEntry(name))
        zip.write(text.encodeToByteArray())
        zip.closeEntry()
    }

    /** The backup files in [directoryUri], newest first. */
    suspend fun getBackupsInDirectory(directoryUri: Uri): List<BackupFile> = withContext(Dispatchers.IO) {
        // Unlike the other calls, a uri that isn't a folder throws IllegalArgumentException
        // instead of returning a result, so callers must catch it.
        val directory = document(directoryUri, isDirectory = true)
            ?: throw IllegalArgumentException("Not a folder: $directoryUri")
        // Files are picked by the .zip ending alone, so a zip that isn't a backup is listed too;
        // getBackupFileInfo returns null for such a file.
        directory.listFiles()
            .filter { it.isFile && it.name.orEmpty().endsWith(EXTENSION) }
            .map { BackupFile(it.uri, it.name.orEmpty(), it.lastModified(), it.length()) }
            .sortedByDescending { it.lastModified }
    }

    /** The backup at [uri] with its metadata; null if it can't be read as a backup. */
    suspend fun getBackupFileInfo(uri: Uri): BackupFileWithMetadata? = withContext(Dispatchers.IO) {
        try {
            val document = document(uri, isDirectory = false) ?: return@withContext null
            // Only the metadata is kept; the contents are skipped over.
            val metadata = readEntries(uri) { it == METADATA_ENTRY }[METADATA_ENTRY]
                ?: return@withContext null
            BackupFileWithMetadata(
                BackupFile(uri, document.name.orEmpty(), document.lastModified(), document.length()),
                json.decodeFromString(metadata.decodeToString())
            )
        } catch (e: Exception) {
            Log.e(TAG, "getBackupFileInfo: ${e.message}", e)
            null
        }
    }

    /** Restores the parts of [content] that the backup at [backupUri] holds; false if it failed. */
    suspend fun restoreBackup(backupUri: Uri, content: List<BackupContent>): Boolean = withContext(Dispatchers.IO) {
        try {
            // Every entry, images included, is read fully into memory before anything is restored.
            val entries = readEntries(backupUri)
            val metadata = json.decodeFromString<BackupMetadata>(
                (entries[METADATA_ENTRY] ?: return@withContext false).decodeToString()
            )
            // Contents are restored in the caller's order, and only those that are both asked for
            // and listed in the metadata; a content that is asked for but not listed is skipped
            // without failing. A later failure returns false but leaves the contents already
            // restored in place.
            for (item in content.filter { it in metadata.content }) {
                when (item) {
                    BackupContent.Settings -> {
                        val backup = json.decodeFromString<PreferenceBackup>(
                            (entries[SETTINGS_ENTRY] ?: return@withContext false).decodeToString()
                        )
                        // Backed-up keys overwrite the current values, and keys that the backup
                        // lacks keep what they hold, since the editor is never cleared.
                        val editor = preferences.edit()
                        backup.preferences.forEach { it.putInto(editor) }
                        // commit writes synchronously and reports whether it succeeded, so a
                        // failed write becomes false here.
                        if (!editor.commit()) return@withContext false
                    }
                    BackupContent.Lyrics -> {
                        val lyrics = json.decodeFromString(
                            LYRICS_SERIALIZER,
                            (entries[LYRICS_ENTRY] ?: return@withContext false).decodeToString()
                        )
                        database.lyricsDao.insertLyrics(lyrics.map { (id, stored) ->
                            LyricsEntity(id, stored.lyrics, stored.provider, stored.instrumental)
                        })
                    }
                    BackupContent.PlayInfo -> {
                        val playInfo = json.decodeFromString<List<PlayInfoBackup>>(
                            (entries[PLAY_INFO_ENTRY] ?: return@withContext false).decodeToString()
                        )
                        // One transaction for all rows: an exception rolls back the whole play
                        // info part and leaves the tables as they were.
                        database.withTransaction { playInfo.forEach { it.restoreInto(database) } }
                    }
                    // Walks every entry, not just the images. removePrefix returns a name without
                    // the folder prefix unchanged, so key != name skips the JSON entries.
                    BackupContent.ArtistImages -> for ((name, bytes) in entries) {
                        val key = name.removePrefix(ARTIST_IMAGES_FOLDER)
                        // A key with a folder in it would write outside the image store.
                        if (key != name && key.isNotEmpty() && '/' !in key) imageStore.save(key, bytes.inputStream())
                    }
                    BackupContent.Playlists -> {
                        val playlists = json.decodeFromString<List<PlaylistBackup>>(
                            (entries[PLAYLISTS_ENTRY] ?: return@withContext false).decodeToString()
                        )
                        // One transaction, so a failure leaves none of the playlists partly added.
                        database.withTransaction { playlists.forEach { restorePlaylist(it) } }
                    }
                }
            }
            true
        } catch (e: Exception) {
            Log.e(TAG, "restoreBackup: ${e.message}", e)
            false
        }
    }

    /**
     * Puts a backed-up playlist back. A playlist of the same name takes the songs it lacks, so a
     * backup restored twice adds nothing the second time.
     */
    private suspend fun restorePlaylist(backup: PlaylistBackup) {
        val playlistDao = database.playlistDao
        val songDao = database.songDao
        // Playlists are matched by exact name and the first match is used; if there is none, a new
        // playlist is made with the backup's cover and description, and insertPlaylist's result
        // serves as its id.
        val playlistId = playlistDao.playlist(backup.name).firstOrNull()?.id
            ?: playlistDao.insertPlaylist(PlaylistEntity(0, backup.name, backup.customCoverUri, backup.description))
        // Each song is checked against the playlist before anything is inserted, so a song listed
        // twice in the backup but absent from the playlist is added twice.
        val missing = backup.songs.filterNot { songDao.isSongExistsInPlaylist(it.id, playlistId) }
        songDao.insertSongsToPlaylist(missing.map { it.toSongEntity(playlistId) })
    }

    suspend fun deleteBackup(uri: Uri): Boolean = withContext(Dispatchers.IO) {
        try {
            document(uri, isDirectory = false)?.delete() == true
        } catch (e: Exception) {
            Log.e(TAG, "deleteBackup: ${e.message}", e)
            false
        }
    }

    /** A Uri that another app can read the backup through; null if the backup can't be read. */
    suspend fun createShareUriForBackup(uri: Uri): Uri? = withContext(Dispatchers.IO) {
        val document = document(uri, isDirectory = false)
        if (document != null && document.isFile && document.canRead()) document.uri else null
    }

    /**
     * A file uri wraps a java.io.File directly; content uris need the tree form for a folder, so
     * that listFiles and createFile work, and the single form for one file.
     */
    private fun document(uri: Uri, isDirectory: Boolean): DocumentFile? = when {
        uri.scheme == ContentResolver.SCHEME_FILE -> DocumentFile.fromFile(File(requireNotNull(uri.path)))
        isDirectory -> DocumentFile.fromTreeUri(context, uri)
        else -> DocumentFile.fromSingleUri(context, uri)
    }

    private fun openOutput(uri: Uri) = context.contentResolver.openOutputStream(uri, "wt")
        ?: throw IllegalStateException("Cannot write $uri")

    private fun openInput(uri: Uri): InputStream = context.contentResolver.openInputStream(uri)
        ?: throw IllegalStateException("Cannot read $uri")

    /**
     * Reads the zip from front to back. keep only decides which entries are stored, and nextEntry
     * passes over the rest; a later entry with a name already seen replaces the earlier bytes.
     */
    private fun readEntries(uri: Uri, keep: (String) -> Boolean = { true }): Map<String, ByteArray> {
        val entries = mutableMapOf<String, ByteArray>()
        ZipInputStream(openInput(uri)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (keep(entry.name)) entries[entry.name] = zip.readBytes()
            }
        }
        return entries
    }

    private companion object {
        const val TAG = "BackupManager"
        const val MIME_TYPE = "application/zip"
        const val EXTENSION = ".zip"
        /**
         * These entry names are the backup format shared by writing and reading; if one changes,
         * restoring that content from existing backups returns false.
         */
        const val METADATA_ENTRY = "metadata.json"
        const val SETTINGS_ENTRY = "settings.json"
        const val LYRICS_ENTRY = "lyrics.json"
        const val PLAY_INFO_ENTRY = "play_info.json"
        const val PLAYLISTS_ENTRY = "playlists.json"
        const val ARTIST_IMAGES_FOLDER = "artist_images/"

        @Suppress("UNCHECKED_CAST")
        val LYRICS_SERIALIZER = MapSerializer(
            Long.serializer(),
            RawLyrics.Stored.Companion.serializer() as KSerializer<RawLyrics.Stored>
        )
    }
}
