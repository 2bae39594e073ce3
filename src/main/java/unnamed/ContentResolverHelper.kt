/*
 * Wraps a ContentResolver to read or replace a document's whole text as UTF-8. Open, read and
 * permission failures become null or false.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException

/**
 * Reads and writes whole text documents behind the Uris the system file pickers hand back.
 */
class ContentResolverHelper(private val contentResolver: ContentResolver) {

    /** The document's text, or null when it can't be opened or read. */
    fun readText(uri: Uri): String? = try {
        // A null stream gives null; use closes the stream either way.
        contentResolver.openInputStream(uri)?.use { it.reader(Charsets.UTF_8).readText() }
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    }

    /** Replaces the document's content with text; false when it can't be opened or written. */
    fun writeText(uri: Uri, text: String): Boolean = try {
        // "wt" truncates, so a shorter export leaves nothing of an earlier, longer one behind.
        contentResolver.openOutputStream(uri, "wt")?.use {
            it.write(text.toByteArray(Charsets.UTF_8))
            true
        } ?: false
    } catch (e: IOException) {
        // A missing document's FileNotFoundException is an IOException, so it ends here too.
        false
    } catch (e: SecurityException) {
        false
    }
}
