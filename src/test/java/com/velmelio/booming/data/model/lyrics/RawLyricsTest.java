/*
 * Round-trips a RawLyrics.Remote with synced text and the instrumental flag through kotlinx JSON
 * and an Android Parcel, and checks that each trip gives back an equal value.
 */
package com.velmelio.booming.data.model.lyrics;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RawLyricsTest {

    @Test
    public void remoteLyricsSurviveJsonAndParcel() {
        // The arguments are no plain text, synced content from lrclib, and instrumental true.
        RawLyrics.Remote remote = new RawLyrics.Remote(
                null, new RawLyrics.Remote.Content("lrclib", "[00:01.00]Hello"), true);

        String json = Json.Default.encodeToString(RawLyrics.Remote.Companion.serializer(), remote);
        // The absent plain text is left out and comes back as null.
        assertEquals("{\"synced\":{\"source\":\"lrclib\",\"lyrics\":\"[00:01.00]Hello\"},\"instrumental\":true}", json);
        assertEquals(remote, Json.Default.decodeFromString(RawLyrics.Remote.Companion.serializer(), json));

        Parcel parcel = Parcel.obtain();
        remote.writeToParcel(parcel, 0);
        // Rewinds to the start, since writing left the position at the end where reading would
        // find nothing.
        parcel.setDataPosition(0);
        assertEquals(remote, RawLyrics.Remote.CREATOR.createFromParcel(parcel));
        // Returns the parcel to the pool once the read is done.
        parcel.recycle();
    }
}
