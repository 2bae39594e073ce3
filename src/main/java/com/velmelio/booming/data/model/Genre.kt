/*
 * Parcelable value for a genre's id, name and song count. writeToParcel writes the three fields in
 * order and CREATOR reads them back in the same order. The name is read with !!, so a parcel
 * carrying a null name makes unparcelling throw.
 */
package com.velmelio.booming.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A MediaStore genre with the number of songs it holds.
 */
data class Genre(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val songCount: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(songCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Genre> {
            override fun createFromParcel(parcel: Parcel): Genre =
                Genre(parcel.readLong(), parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<Genre?> = arrayOfNulls(size)
        }
    }
}
