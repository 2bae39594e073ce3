/*
 * Shows a release found by the update search as an alert dialog built from the fragment's
 * arguments, so the dialog survives recreation. Its buttons hand the release to DownloadManager,
 * mark it ignored, or just close.
 */
package com.velmelio.booming.ui.screen.update

import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.os.Bundle
import androidx.core.content.getSystemService
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.velmelio.booming.R
import com.velmelio.booming.http.github.GitHubRelease

/** Offers a found release with its notes: download its APK, ignore it, or leave it for now. */
class UpdateDialog : DialogFragment() {
    private val release: GitHubRelease by lazy {
        // Read lazily from the arguments that create puts it in; a dialog made any other way fails
        // here.
        BundleCompat.getParcelable(requireArguments(), "release", GitHubRelease::class.java)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(release.name)
            .setMessage(release.body)
            .setPositiveButton(R.string.download_action) { _, _ ->
                // The system downloads it and tells when it is done, so nothing waits here.
                val context = requireContext()
                // A null request starts no download.
                release.createDownloadRequest(context)?.let { context.getSystemService<DownloadManager>()!!.enqueue(it) }
            }
            .setNeutralButton(R.string.ignore_action) { _, _ -> release.ignore() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        // Stored as a Parcelable, so the release is restored along with the dialog.
        fun create(release: GitHubRelease) = UpdateDialog().apply { arguments = bundleOf("release" to release) }
    }
}
