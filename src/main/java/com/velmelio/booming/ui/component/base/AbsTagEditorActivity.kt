package com.velmelio.booming.ui.component.base

import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.velmelio.booming.R
import com.velmelio.booming.data.local.EditTarget
import com.velmelio.booming.ui.screen.tageditor.TagEditorViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.TagEditorCallback

/**
 * A tag editor of the target under "extra_target": it saves edited tags to the target's songs and
 * a picked image as its cover. Where the songs' rows are not the app's to write (API 30 up), it asks
 * for write access first and saves once that is granted.
 */
abstract class AbsTagEditorActivity : ComponentActivity() {
    val target: EditTarget by lazy {
        IntentCompat.getParcelableExtra(intent, "extra_target", EditTarget::class.java)!!
    }
    val viewModel: TagEditorViewModel by viewModel { parametersOf(target) }
    private var pendingTags: Map<String, String>? = null
    // The callback's kind picks its result type: 0 a picked image, 1 the write request's answer.
    @Suppress("UNCHECKED_CAST")
    private val imagePicker = registerForActivityResult(
        ActivityResultContracts.GetContent(), TagEditorCallback(this, 0) as ActivityResultCallback<Uri?>
    )
    @Suppress("UNCHECKED_CAST")
    private val writeRequest = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), TagEditorCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )

    fun pickImage() = imagePicker.launch("image/*")

    fun save(tags: Map<String, String>) {
        // Only the rows still lacking write access are asked for.
        val uris = viewModel.getSongs().value.orEmpty()
            .map { ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.id) }
            .filter {
                checkUriPermission(it, Process.myPid(), Process.myUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) !=
                    PackageManager.PERMISSION_GRANTED
            }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && uris.isNotEmpty()) {
            pendingTags = tags
            val request = MediaStore.createWriteRequest(contentResolver, uris)
            writeRequest.launch(IntentSenderRequest.Builder(request.intentSender).build())
        } else {
            writeTags(tags)
        }
    }

    private fun writeTags(tags: Map<String, String>) {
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
                activity.viewModel.saveCover(activity.contentResolver, uri)
            }
        }

        /** The answer to the write request: the tags held for it are saved only once it is granted. */
        @JvmStatic
        fun onActivityResultReceived(activity: AbsTagEditorActivity, result: ActivityResult) {
            val tags = activity.pendingTags ?: return
            activity.pendingTags = null
            if (result.resultCode == RESULT_OK) {
                activity.writeTags(tags)
            }
        }
    }
}
