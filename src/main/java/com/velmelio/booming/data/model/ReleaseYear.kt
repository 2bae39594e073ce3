/*
 * Parcelable grouping of a release year with its Song list. The parcel holds the year, then the
 * song count, then each song, so a year with two songs is written as year, 2, song, song. CREATOR
 * reads in the same order and uses the count to size the list and to stop.
 */
package com.velmelio.booming.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The songs released in one year.
 */
data class ReleaseYear(
    @JvmField val year: Int,
    @JvmField val songs: List<Song>
) : Parcelable {

    override fun describeContents(): Int = 0

    // The count goes ahead of the songs so the reader knows how many parcelables follow.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(year)
        parcel.writeInt(songs.size)
        for (song in songs) {
            parcel.writeParcelable(song, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReleaseYear> {
            override fun createFromParcel(parcel: Parcel): ReleaseYear {
                val year = parcel.readInt()
                val count = parcel.readInt()
                val songs = ArrayList<Song>(count)
                repeat(count) {
                    // Song's class loader lets the parcel resolve each stored Song; !! makes a
                    // null entry throw.
                    songs.add(parcel.readParcelable(Song::class.java.classLoader)!!)
                }
                return ReleaseYear(year, songs)
            }

            override fun newArray(size: Int): Array<ReleaseYear?> = arrayOfNulls(size)
        }
    }
}
