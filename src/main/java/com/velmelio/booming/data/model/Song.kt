/*
 * Immutable song value that moves between components by Parcel and counts as a FileSystemItem
 * through filePath. fileName, fileFormat and timestamp are computed from filePath and dateAdded on
 * every read and are not parcelled. Data-class equality and hashing cover every constructor field,
 * isFavorite included, so the same file with a different favourite flag is a different value.
 */
package com.velmelio.booming.data.model

import android.os.Parcel
import android.os.Parcelable
import com.velmelio.booming.core.model.filesystem.FileSystemItem
import java.io.File

/**
 * One audio file of the MediaStore library. The fields follow the song tables of the database
 * (id, data, title, track number, year, size, duration, dates, album, artist, album artist, genre);
 * the parcel carries them in constructor order with the flag last.
 */
data class Song(
    val id: Long,
    val title: String,
    override val filePath: String,
    val trackNumber: Int,
    val year: Int,
    val size: Long,
    val duration: Long,
    val dateAdded: Long,
    val dateModified: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String,
    val albumArtistName: String?,
    val genreName: String?,
    val mimeType: String?,
    val isFavorite: Boolean
) : Parcelable, FileSystemItem {

    /**
     * File.name gives the last path segment: /music/a/b.flac yields b.flac, and an empty path
     * yields an empty name.
     */
    override val fileName: String
        get() = File(filePath).name

    /** The file's extension in capitals ("FLAC"), or an empty string when it has none. */
    val fileFormat: String
        get() = fileName.substringAfterLast('.', "").uppercase()

    /** When the song was added, in seconds since the epoch. */
    val timestamp: Long
        get() = dateAdded

    override fun describeContents(): Int = 0

    /**
     * A field added to Song must be written here and read at the same position in CREATOR;
     * otherwise every later field is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(filePath)
        parcel.writeInt(trackNumber)
        parcel.writeInt(year)
        parcel.writeLong(size)
        parcel.writeLong(duration)
        parcel.writeLong(dateAdded)
        parcel.writeLong(dateModified)
        parcel.writeLong(albumId)
        parcel.writeString(albumName)
        parcel.writeLong(artistId)
        parcel.writeString(artistName)
        parcel.writeString(albumArtistName)
        parcel.writeString(genreName)
        parcel.writeString(mimeType)
        // The flag is written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    /**
     * Equality compares all seventeen fields, so only a song matching emptySong in every field
     * counts as it; its ids are -1 and its texts are empty.
     */
    companion object {
        /** Stands for "no song"; callers compare against it instead of using null. */
        @JvmField
        val emptySong = Song(-1, "", "", -1, -1, -1, -1, -1, -1, -1, "", -1, "", "", "", "", false)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Song> {
            // Values are read in write order. title, filePath, albumName and artistName use !!, so
            // a null in any of them throws, while album artist, genre and MIME type may be null.
            override fun createFromParcel(parcel: Parcel): Song = Song(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Song?> = arrayOfNulls(size)
        }
    }
}
