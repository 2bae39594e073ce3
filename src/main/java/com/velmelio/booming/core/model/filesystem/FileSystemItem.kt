/*
 * Folders and song files share these two names, nothing more.
 */
package com.velmelio.booming.core.model.filesystem

/**
 * An entry of the folder browser: a folder or a song file.
 */
interface FileSystemItem {
    val fileName: String
    val filePath: String
}
