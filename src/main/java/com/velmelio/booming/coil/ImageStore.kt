/*
 * Keeps picked images as plain files in one folder under filesDir, one file per key. save writes a
 * file, file reads it back, and delete and keys manage what is kept.
 */
package com.velmelio.booming.coil

import android.content.Context
import java.io.File
import java.io.InputStream

/**
 * Images the user picked for library items, kept as files under the app's own storage and named
 * by a key, so they outlive the picked file.
 */
open class ImageStore @JvmOverloads constructor(context: Context, folderName: String = "images") {
    private val folder = File(context.filesDir, folderName)

    /** The stored image for the key, or null when none is stored. */
    fun file(key: String): File? = File(folder, key).takeIf { it.isFile }

    /**
     * An image already stored under the key is overwritten. Only the output stream is closed here,
     * so input is left open.
     */
    fun save(key: String, input: InputStream): File {
        folder.mkdirs()
        val target = File(folder, key)
        target.outputStream().use { input.copyTo(it) }
        return target
    }

    fun delete(key: String): Boolean = File(folder, key).delete()

    /** The keys of every stored image. */
    fun keys(): List<String> = folder.listFiles()?.filter { it.isFile }?.map { it.name }.orEmpty()
}
