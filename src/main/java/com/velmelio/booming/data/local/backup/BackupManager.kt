package com.velmelio.booming.data.local.backup

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Writes, lists, reads and restores backups. A backup is one zip file in the folder the user
 * picked: metadata.json says when it was made and what it holds, and each content has an entry of
 * its own.
 */
class BackupManager(
    private val context: Context,
    private val preferences: SharedPreferences
) {
    private val json = Json { ignoreUnknownKeys = true }

    /** Writes a backup named [backupName] with [content] into [directoryUri]; false if it failed. */
    suspend fun createBackup(directoryUri: Uri, backupName: String, content: List<BackupContent>): Boolean =
        withContext(Dispatchers.IO) {
            var created: DocumentFile? = null
            try {
                val directory = document(directoryUri, isDirectory = true)
                    ?: return@withContext false
                // The folder's provider adds the extension that goes with the MIME type.
                val file = directory.createFile(MIME_TYPE, backupName)
                    ?: return@withContext false
                created = file
                val written = mutableListOf<BackupContent>()
                openOutput(file.uri).use { output ->
                    ZipOutputStream(output).use { zip ->
                        for (item in content.distinct()) {
                            if (writeContent(zip, item)) written.add(item)
                        }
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

    /**
     * Writes one content's entry; false for a content that this build can't back up yet, which
     * is then left out of the metadata.
     */
    private fun writeContent(zip: ZipOutputStream, content: BackupContent): Boolean {
        when (content) {
            BackupContent.Settings -> {
                val values = preferences.all.mapNotNull { (key, value) -> PreferenceContent.of(key, value) }
                zip.putNextEntry(ZipEntry(SETTINGS_ENTRY))
                zip.write(json.encodeToString(PreferenceBackup(values)).encodeToByteArray())
                zip.closeEntry()
                return true
            }
            // Lyrics, play info, artist images and playlists live in the Room database; their
            // entries are written here once the database is part of the build.
            BackupContent.Lyrics,
            BackupContent.PlayInfo,
            BackupContent.ArtistImages,
            BackupContent.Playlists -> return false
        }
    }

    /** The backup files in [directoryUri], newest first. */
    suspend fun getBackupsInDirectory(directoryUri: Uri): List<BackupFile> = withContext(Dispatchers.IO) {
        val directory = document(directoryUri, isDirectory = true)
            ?: throw IllegalArgumentException("Not a folder: $directoryUri")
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
            val entries = readEntries(backupUri)
            val metadata = json.decodeFromString<BackupMetadata>(
                (entries[METADATA_ENTRY] ?: return@withContext false).decodeToString()
            )
            for (item in content.filter { it in metadata.content }) {
                when (item) {
                    BackupContent.Settings -> {
                        val backup = json.decodeFromString<PreferenceBackup>(
                            (entries[SETTINGS_ENTRY] ?: return@withContext false).decodeToString()
                        )
                        val editor = preferences.edit()
                        backup.preferences.forEach { it.putInto(editor) }
                        if (!editor.commit()) return@withContext false
                    }
                    // Restored here once the database is part of the build; until then no backup
                    // lists them in its metadata.
                    BackupContent.Lyrics,
                    BackupContent.PlayInfo,
                    BackupContent.ArtistImages,
                    BackupContent.Playlists -> Unit
                }
            }
            true
        } catch (e: Exception) {
            Log.e(TAG, "restoreBackup: ${e.message}", e)
            false
        }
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

    private fun document(uri: Uri, isDirectory: Boolean): DocumentFile? = when {
        uri.scheme == ContentResolver.SCHEME_FILE -> DocumentFile.fromFile(File(requireNotNull(uri.path)))
        isDirectory -> DocumentFile.fromTreeUri(context, uri)
        else -> DocumentFile.fromSingleUri(context, uri)
    }

    private fun openOutput(uri: Uri) = context.contentResolver.openOutputStream(uri, "wt")
        ?: throw IllegalStateException("Cannot write $uri")

    private fun openInput(uri: Uri): InputStream = context.contentResolver.openInputStream(uri)
        ?: throw IllegalStateException("Cannot read $uri")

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
        const val METADATA_ENTRY = "metadata.json"
        const val SETTINGS_ENTRY = "settings.json"
    }
}
