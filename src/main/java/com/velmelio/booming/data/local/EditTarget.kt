/*
 * Carries a tag editor target between Android components as a Parcelable made of a title and a
 * long array of song ids. EditTargets builds one from a single song, using its title, or from any
 * list of songs, keeping the list's order; an empty list gives an empty array.
 */
package com.velmelio.booming.data.local

import android.os.Parcel
import android.os.Parcelable
import com.velmelio.booming.data.model.Song

/**
 * What the tag editor edits: a song, an album or an artist, named by its title and carried as the
 * ids of its songs, so the editor reads them fresh from the library.
 */
class EditTarget(val title: String, val songIds: LongArray) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The title is written first and then the ids, and createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeLongArray(songIds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditTarget> {
            // A null title or id array read from the parcel becomes an empty string or an empty
            // array, so the constructor's non-null types hold.
            override fun createFromParcel(parcel: Parcel): EditTarget =
                EditTarget(parcel.readString().orEmpty(), parcel.createLongArray() ?: LongArray(0))

            override fun newArray(size: Int): Array<EditTarget?> = arrayOfNulls(size)
        }
    }
}

/** The edit targets of the screens that open the tag editor. */
object EditTargets {
    @JvmStatic
    fun fromSong(song: Song): EditTarget = fromSongs(song.title, listOf(song))

    /** An album or artist: what the editor shows by [title], and its songs. */
    @JvmStatic
    fun fromSongs(title: String, songs: List<Song>): EditTarget = EditTarget(title, songs.map { it.id }.toLongArray())
}
