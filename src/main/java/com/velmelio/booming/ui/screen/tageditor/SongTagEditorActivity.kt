/*
 * Gives AbsTagEditorActivity a song's title and artist fields as triples of label, MediaStore
 * column and current value.
 */
package com.velmelio.booming.ui.screen.tageditor

import android.provider.MediaStore.Audio.AudioColumns
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.component.base.AbsTagEditorActivity

/** The tag editor of a song: its title and artist, and its cover. */
class SongTagEditorActivity : AbsTagEditorActivity() {
    override fun tags(song: Song) = listOf(
        Triple(R.string.title, AudioColumns.TITLE, song.title),
        Triple(R.string.artist, AudioColumns.ARTIST, song.artistName)
    )
}
