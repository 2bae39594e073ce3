/*
 * Gives AbsTagEditorActivity one field for an artist: the artist label, the MediaStore ARTIST
 * column and the song's current artist name.
 */
package com.velmelio.booming.ui.screen.tageditor

import android.provider.MediaStore.Audio.AudioColumns
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.component.base.AbsTagEditorActivity

/** The tag editor of an artist: the artist's name on each of its songs, and its image. */
class ArtistTagEditorActivity : AbsTagEditorActivity() {
    override fun tags(song: Song) = listOf(Triple(R.string.artist, AudioColumns.ARTIST, song.artistName))
}
