/*
 * Shows one cover page: it loads the song from its arguments into a full-size ImageView with
 * Coil's shared loader and takes a palette colour from the result. The colour is shown as the
 * page's background. If a cover pager's request is waiting for it, the colour is also passed on. A
 * request can arrive before the colour is known; it is then kept in pendingRequest and
 * pendingPosition until showColor can answer it.
 */
package com.velmelio.booming.ui.screen.player.cover.page

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.target
import coil3.toBitmap
import com.velmelio.booming.R
import com.velmelio.booming.core.model.PaletteColor
import com.velmelio.booming.core.palette.PaletteExtractor
import com.velmelio.booming.data.model.Song
import unnamed.AppUtils
import unnamed.CoverColorRequest

/**
 * One page of the cover pager: the cover of the song under "extra_song", loaded as the mini player
 * loads its own, on the colour taken from it.
 */
class ImageFragment : Fragment() {
    /**
     * Becomes true only in showColor, once color has been set.
     */
    @JvmField
    var colorReady = false

    /**
     * Reading this before colorReady is true throws, because a lateinit property is not yet set.
     */
    lateinit var color: PaletteColor

    /** A cover pager's request that came before the colour; it is answered once the colour is known. */
    @JvmField
    var pendingRequest: CoverColorRequest? = null

    /**
     * The pager position the pending request was made for; showColor answers only if the pager
     * still shows it.
     */
    @JvmField
    var pendingPosition = -1

    /**
     * Held so the load can be disposed when the view goes.
     */
    private var coverRequest: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val imageView = view as ImageView
        val song = BundleCompat.getParcelable(requireArguments(), "extra_song", Song::class.java)
        // Success and error both lead to showColor, so every page gets a colour. An error without
        // an image gets the transparent one.
        val request = ImageRequest.Builder(imageView.context)
            .data(song)
            .target(imageView)
            // The palette reads the picture's pixels, which a hardware bitmap keeps from it.
            .allowHardware(false)
            .listener(onSuccess = { _, result -> showColor(result.image) }, onError = { _, result -> showColor(result.image) })
        // Gives the request a fallback drawable when the song has no cover.
        AppUtils.setImageLoaderFallback(request, imageView.context, R.drawable.ic_music_note_24dp)
        // The load runs asynchronously; the listener above reports the result.
        coverRequest = SingletonImageLoader.get(imageView.context).enqueue(request.build())
    }

    /** A picture without a colour to take leaves the page without one (transparent). */
    private fun showColor(image: Image?) {
        // Example: an error result with a null image gives PaletteColor(Color.TRANSPARENT).
        color = image?.let { PaletteExtractor.extractPaletteColor(requireContext(), it.toBitmap()) }
            ?: PaletteColor(Color.TRANSPARENT)
        colorReady = true
        view?.setBackgroundColor(color.backgroundColor)
        // With no waiting request the colour is only stored; a later request can then use color at
        // once.
        val request = pendingRequest ?: return
        pendingRequest = null
        // If the pager has moved to another page since asking, the colour is dropped.
        if (request.coverFragment.currentPosition == pendingPosition) {
            request.coverFragment.colorListener?.onColorChanged(color)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a load still running, so it does not finish into a view that no longer exists.
        coverRequest?.dispose()
        coverRequest = null
    }
}
