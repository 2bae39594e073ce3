/*
 * Keeps one controller future for the playback service's session, so that every connect request
 * shares a single connection. Each request adds a listener that runs on the main executor when the
 * future completes; a failed connection clears the stored future, and release drops it, so the
 * next request builds a new one.
 */
package com.velmelio.booming.playback

import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * The app's one connection to PlaybackService's media session. The controller is built on the
 * first request and handed to every caller on the main thread once it is connected.
 */
class PlaybackManager(context: Context) {
    private val appContext = context.applicationContext
    private var controllerFuture: ListenableFuture<MediaController>? = null

    fun connect(onConnected: (MediaController) -> Unit) {
        // The stored future is reused whether it has finished or not; a new controller is built
        // only when none is stored, and it is stored before any listener can run.
        val future = controllerFuture ?: MediaController.Builder(
            appContext, SessionToken(appContext, ComponentName(appContext, PlaybackService::class.java))
        ).buildAsync().also { controllerFuture = it }
        // A listener added to a future that has already finished runs at once on the executor, so
        // later callers also get the connected controller.
        future.addListener({
            try {
                onConnected(future.get())
            } catch (e: ExecutionException) {
                // The session refused or is gone; the next request connects again.
                Log.w(TAG, "Cannot connect to the playback service", e)
                // Only the future that failed is cleared, so a newer one built after a release
                // stays in place.
                if (controllerFuture === future) {
                    controllerFuture = null
                }
            } catch (e: CancellationException) {
                // Released before the connection finished; there is no controller to hand out.
            }
        }, ContextCompat.getMainExecutor(appContext))
    }

    fun release() {
        // releaseFuture cancels a connection still in progress or releases a connected controller;
        // listeners that are still waiting then get the CancellationException handled above.
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
    }

    private companion object {
        const val TAG = "PlaybackManager"
    }
}
