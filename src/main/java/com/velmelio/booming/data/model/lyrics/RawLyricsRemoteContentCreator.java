/*
 * Rebuilds RawLyrics.Remote.Content objects from a Parcel by reading two strings in order, and
 * allocates typed arrays of them.
 */
package com.velmelio.booming.data.model.lyrics;

import android.os.Parcel;
import android.os.Parcelable;

public final class RawLyricsRemoteContentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Throws NullPointerException at once when parcel is null.
        parcel.getClass();
        return new RawLyrics.Remote.Content(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new RawLyrics.Remote.Content[i];
    }
}
