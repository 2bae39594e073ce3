/*
 * Rebuilds RawLyrics.Stored from a Parcel by reading two strings and then an int, where any
 * nonzero int means true. The reads must follow the order in which the values were written.
 */
package com.velmelio.booming.data.model.lyrics;

import android.os.Parcel;
import android.os.Parcelable;

public final class RawLyricsStoredCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new RawLyrics.Stored(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RawLyrics.Stored[i];
    }
}
