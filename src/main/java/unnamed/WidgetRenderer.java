/*
 * Builds an ACTION_SEND intent that shares one song's audio as a MediaStore content URI.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.velmelio.booming.data.model.Song;

/**
 * Helpers the screens share.
 */
public final class WidgetRenderer {
    private WidgetRenderer() {
    }

    /** A send intent carrying the song's audio, readable by the app that receives it. */
    public static Intent createShareIntent(Context context, Song song) {
        // The URI is the external audio collection with the song's id appended.
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open that URI without holding its
        // own storage permission.
        return new Intent(Intent.ACTION_SEND)
                .setType("audio/*")
                .putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.getId()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
