/*
 * Gives AbsTagEditorActivity an album's editable fields as triples of label, MediaStore column and
 * the song's current value; a missing album artist starts as empty text.
 */
package com.velmelio.booming.ui.screen.tageditor

import android.provider.MediaStore.Audio.AudioColumns
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.component.base.AbsTagEditorActivity

/** The tag editor of an album: its title and album artist on each of its songs, and its cover. */
class AlbumTagEditorActivity : AbsTagEditorActivity() {
    override fun tags(song: Song) = listOf(
        Triple(R.string.album, AudioColumns.ALBUM, song.albumName),
        Triple(R.string.album_artist, AudioColumns.ALBUM_ARTIST, song.albumArtistName.orEmpty())
    )
}
