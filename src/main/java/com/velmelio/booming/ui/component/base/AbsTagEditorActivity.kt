/*
 * Hosts a Compose tag editor built from a subclass's field list and sends each save either
 * straight to the view model or through a MediaStore write request. The songs come from the view
 * model's LiveData, and the first one seeds the field values. The save button collects the fields
 * into a column-to-value map. save either writes that map directly or holds it in pendingTags and
 * launches a write request. The companion's static handlers take the activity as a parameter and
 * act on a picked image or on the write request's answer.
 */
package com.velmelio.booming.ui.component.base

import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import com.velmelio.booming.R
import com.velmelio.booming.data.local.EditTarget
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.ui.screen.tageditor.TagEditorViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.TagEditorCallback

/**
 * A tag editor of the target under "extra_target": its [tags] as fields, started from the target's
 * first song; it saves edited tags to the target's songs and a picked image as its cover. Where the
 * songs' rows are not the app's to write (API 30 up), it asks for write access first and saves once
 * that is granted.
 */
abstract class AbsTagEditorActivity : ComponentActivity() {
    /**
     * Stays null, so nothing is drawn, until the songs LiveData delivers, and becomes null again
     * if it delivers an empty list.
     */
    private val song = mutableStateOf<Song?>(null)
    val target: EditTarget by lazy {
        // Lazy, so the intent is read on first use; a missing extra fails there with a
        // NullPointerException from the double-bang.
        IntentCompat.getParcelableExtra(intent, "extra_target", EditTarget::class.java)!!
    }
    /**
     * The target reaches the view model's constructor through Koin parameters, which forces the
     * lazy target when the view model is first created.
     */
    val viewModel: TagEditorViewModel by viewModel { parametersOf(target) }
    /**
     * Set only when a write request is launched and cleared when its answer arrives; null at all
     * other times.
     */
    private var pendingTags: Map<String, String>? = null
    // The callback's kind picks its result type: 0 a picked image, 1 the write request's answer.
    @Suppress("UNCHECKED_CAST")
    private val imagePicker = registerForActivityResult(
        ActivityResultContracts.GetContent(), TagEditorCallback(this, 0) as ActivityResultCallback<Uri?>
    )
    /**
     * Like imagePicker, registered during construction, before the activity is started, as
     * registerForActivityResult requires; the cast only fixes the generic type of the shared
     * callback class.
     */
    @Suppress("UNCHECKED_CAST")
    private val writeRequest = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), TagEditorCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )

    /** The fields a subclass edits: each one's label, MediaStore column and value in [song]. */
    abstract fun tags(song: Song): List<Triple<Int, String, String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new song list replaces the seed song, and observing with this activity stops
        // delivery once it is destroyed.
        viewModel.getSongs().observe(this) { song.value = it.firstOrNull() }
        setContent {
            MaterialTheme {
                Surface {
                    // The fields start from the song once it is read, as a save writes to it.
                    song.value?.let { Editor(tags(it)) }
                }
            }
        }
    }

    @Composable
    private fun Editor(tags: List<Triple<Int, String, String>>) {
        // remember has no keys, so a later song list does not reset values that are already shown
        // or edited.
        val values = remember { tags.map { it.third }.toMutableStateList() }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // Only the label is destructured here; the index ties each field to its slot in
            // values.
            tags.forEachIndexed { index, (label) ->
                OutlinedTextField(values[index], { values[index] = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
            }
            Row(Modifier.padding(top = 8.dp)) {
                OutlinedButton(onClick = ::pickImage, Modifier.padding(end = 8.dp)) {
                    Text(stringResource(R.string.pick_cover))
                }
                // Pairs columns with values by index: tags (l1, "c1", "A") and (l2, "c2", "B"),
                // with the first edited to "A2", give {c1=A2, c2=B}; a repeated column keeps its
                // last value.
                Button(onClick = { save(tags.indices.associate { tags[it].second to values[it] }) }) {
                    Text(stringResource(R.string.save_action))
                }
            }
        }
    }

    /**
     * Opens the system content picker limited to image types; a cancelled pick yields a null uri.
     */
    fun pickImage() = imagePicker.launch("image/*")

    fun save(tags: Map<String, String>) {
        // Only the rows still lacking write access are asked for.
        val uris = viewModel.getSongs().value.orEmpty()
            .map { ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.id) }
            .filter {
                // Checks the grant for this process's own pid and uid on each song's audio content
                // uri, built from the song id.
                checkUriPermission(it, Process.myPid(), Process.myUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) !=
                    PackageManager.PERMISSION_GRANTED
            }
        // createWriteRequest exists only from API 30; below that, or when every row is already
        // writable or there are no songs, the tags are written at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && uris.isNotEmpty()) {
            // Held here because the launcher's result carries no tags.
            pendingTags = tags
            val request = MediaStore.createWriteRequest(contentResolver, uris)
            writeRequest.launch(IntentSenderRequest.Builder(request.intentSender).build())
        } else {
            writeTags(tags)
        }
    }

    private fun writeTags(tags: Map<String, String>) {
        // The observer runs on each emission; only true shows the toast and closes the editor, so
        // false leaves it open for another try.
        viewModel.saveTags(tags).observe(this) { saved ->
            if (saved) {
                Toast.makeText(this, R.string.tags_saved, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    companion object {
        /** The picked image; none picked leaves the cover as it is. */
        @JvmStatic
        fun onUriResult(activity: AbsTagEditorActivity, uri: Uri?) {
            if (uri != null) {
                // The cover save is started and not awaited, and no toast or finish follows it.
                activity.viewModel.saveCover(activity.contentResolver, uri)
            }
        }

        /** The answer to the write request: the tags held for it are saved only once it is granted. */
        @JvmStatic
        fun onActivityResultReceived(activity: AbsTagEditorActivity, result: ActivityResult) {
            // With nothing held, no save is waiting, so the answer is ignored.
            val tags = activity.pendingTags ?: return
            // Cleared before the result is checked, so a refused request drops the edits and the
            // next save asks again.
            activity.pendingTags = null
            if (result.resultCode == RESULT_OK) {
                activity.writeTags(tags)
            }
        }
    }
}
