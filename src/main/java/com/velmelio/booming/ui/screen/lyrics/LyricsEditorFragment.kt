/*
 * Keeps the editor's state in Compose mutable states owned by the fragment: the stored text, the
 * field value with its selection, the lrclib results and the Plain/Synced choice. onViewCreated
 * observes the view model's lyrics for this song and then asks it to load them. The buttons either
 * change the field directly or call the view model, whose save and search answers come back as
 * LiveData observed with the view lifecycle. Picking a result replaces the field and hides the
 * list.
 */
package com.velmelio.booming.ui.screen.lyrics

import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.velmelio.booming.R
import com.velmelio.booming.data.model.lyrics.LyricsMode
import com.velmelio.booming.data.model.lyrics.RawLyrics
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LyricsEditorFragmentArgs
import unnamed.LyricsSettingsAction

/**
 * Edits one song's stored lyrics: the text as stored, Save, Search (lrclib records to pick from,
 * which fill the text, their plain or synced text as the Plain/Synced switch says), Paste (the clipboard's text in place of the selection), Select all, Clear and
 * Undo changes (back to the stored text).
 */
class LyricsEditorFragment : Fragment() {
    private val lyricsViewModel: LyricsViewModel by viewModel()
    /**
     * Lazy, so the arguments are read on first use, once the fragment has them.
     */
    private val song by lazy { LyricsEditorFragmentArgs.fromBundle(requireArguments()).extraSong }
    /**
     * The last stored text, which Undo restores and against which the field is checked for edits;
     * it is empty until the first load arrives.
     */
    private val stored = mutableStateOf("")
    private val text = mutableStateOf(TextFieldValue(""))
    /**
     * null hides the results section, while an empty list still shows its heading and switches
     * with no records under them.
     */
    private val results = mutableStateOf<List<RawLyrics.Remote>?>(null)
    private val mode = mutableStateOf(LyricsMode.Synced)
    /**
     * Both are built over the same mode state that the chips read, and the chips invoke them on
     * click.
     */
    private val plainMode = LyricsSettingsAction(mode, 14.toByte())
    private val syncedMode = LyricsSettingsAction(mode, 15.toByte())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { MaterialTheme { LyricsEditor() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lyricsViewModel.getLyrics().observe(viewLifecycleOwner) {
            if (it.song.id != song.id) return@observe
            // The text follows what is stored only while it has no edits of its own.
            if (text.value.text == stored.value) text.value = TextFieldValue(it.plainText.orEmpty())
            // stored is updated after the comparison. With stored "a" and field "a", a load of "b"
            // sets both to "b". With field "ax", only stored becomes "b", which Undo then brings
            // back.
            stored.value = it.plainText.orEmpty()
        }
        // Called after the observer is attached, so the answer to this load reaches it.
        lyricsViewModel.loadLyrics(song)
    }

    private fun save() {
        // saveLyrics returns a new LiveData on every call, so each tap gives one toast, and the
        // observer is removed with the view.
        lyricsViewModel.saveLyrics(song, text.value.text).observe(viewLifecycleOwner) {
            // The !! relies on the view model always setting a non-null result.
            val message = when (it!!) {
                LyricsEditorResult.NoChanges -> R.string.there_are_no_changes_to_save
                LyricsEditorResult.Failed -> R.string.could_not_save_some_changes
                LyricsEditorResult.Success -> R.string.changes_saved_successfully
            }
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun search() {
        // Each tap replaces the shown records with the newest answer; a failed search answers with
        // an empty list.
        lyricsViewModel.searchLyrics(song).observe(viewLifecycleOwner) { results.value = it }
    }

    private fun paste() {
        // Nothing happens when there is no clipboard service, no clip or a clip with no items.
        val clip = requireContext().getSystemService(ClipboardManager::class.java)?.primaryClip
        if (clip == null || clip.itemCount == 0) return
        // Only the first item is used, and coerceToText turns an item that is not text, such as a
        // URI, into text.
        val pasted = clip.getItemAt(0).coerceToText(requireContext()).toString()
        val value = text.value
        // min and max put the ends in order, so a selection made backwards works the same way;
        // with no selection both equal the cursor and the text is inserted there. For example,
        // "abcd" with selection 3..1 and paste "XY" gives "aXYd" with the cursor at 3.
        val start = value.selection.min
        text.value = TextFieldValue(value.text.replaceRange(start, value.selection.max, pasted), TextRange(start + pasted.length))
    }

    private fun selectAll() {
        // Only the selection changes; the text stays as it is.
        text.value = text.value.copy(selection = TextRange(0, text.value.text.length))
    }

    @Composable
    private fun LyricsEditor() {
        // The whole screen scrolls as one column, the text field included.
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(song.title, style = MaterialTheme.typography.titleLarge)
            Row {
                TextButton(onClick = ::save) { Text(stringResource(R.string.save_action)) }
                TextButton(onClick = ::search) { Text(stringResource(R.string.search_lyrics)) }
                TextButton(onClick = ::paste) { Text(stringResource(android.R.string.paste)) }
                TextButton(onClick = ::selectAll) { Text(stringResource(R.string.select_all_title)) }
            }
            Row {
                // Clear empties only the field; stored is untouched, so Undo still brings the text
                // back.
                TextButton(onClick = { text.value = TextFieldValue("") }) { Text(stringResource(R.string.clear_action)) }
                // Undo restores the last stored text, not the text before the last edit.
                TextButton(onClick = { text.value = TextFieldValue(stored.value) }) { Text(stringResource(R.string.undo_changes)) }
            }
            results.value?.let { found ->
                Text(stringResource(R.string.choose_lyrics), style = MaterialTheme.typography.titleMedium)
                Row {
                    // The chips only change the mode; the records below redraw from it, each
                    // showing its matching text.
                    FilterChip(mode.value == LyricsMode.Plain, { plainMode.invoke() }, { Text(LyricsMode.Plain.name) })
                    FilterChip(mode.value == LyricsMode.Synced, { syncedMode.invoke() }, { Text(LyricsMode.Synced.name) })
                }
                found.forEach { remote ->
                    // The records without the chosen text are left out.
                    val lyrics = (if (mode.value == LyricsMode.Plain) remote.plain else remote.synced)?.lyrics ?: return@forEach
                    // Picking a record replaces the field, drops its selection and hides the list;
                    // nothing is stored until Save.
                    Text(lyrics, Modifier.fillMaxWidth().clickable {
                        text.value = TextFieldValue(lyrics)
                        results.value = null
                    }.padding(vertical = 8.dp), maxLines = 3)
                }
            }
            // The field is controlled: every edit goes through text, which the buttons also write.
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.write_lyrics_here)) }
            )
        }
    }
}
