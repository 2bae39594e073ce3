/*
 * Rebuilds RawLyrics.Remote from a Parcel. Each of the two Content values is preceded by an int
 * flag, where 0 means null and anything else means a Content follows; a final int gives the
 * boolean, and nonzero is true.
 */
package com.velmelio.booming.data.model.lyrics;

import android.os.Parcel;
import android.os.Parcelable;

public final class RawLyricsRemoteCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        RawLyrics.Remote.Content contentObj;
        RawLyrics.Remote.Content contentObj2;
        parcel.getClass();
        // Reads must keep this exact order, because one shifted read would misparse every later
        // value.
        if (parcel.readInt() == 0) {
            contentObj = null;
        } else {
            contentObj = (RawLyrics.Remote.Content) RawLyrics.Remote.Content.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            contentObj2 = null;
        } else {
            contentObj2 = (RawLyrics.Remote.Content) RawLyrics.Remote.Content.CREATOR.createFromParcel(parcel);
        }
        return new RawLyrics.Remote(contentObj, contentObj2, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RawLyrics.Remote[i];
    }
}
