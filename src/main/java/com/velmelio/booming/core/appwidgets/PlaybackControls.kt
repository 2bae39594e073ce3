/*
 * Builds the three-button control row shared by the full and card widgets. Each button starts
 * PlaybackService with a media-button intent carrying that button's key code.
 */
package com.velmelio.booming.core.appwidgets

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.glance.Button
import androidx.glance.action.Action
import androidx.glance.appwidget.action.actionStartService
import androidx.glance.layout.Row
import com.velmelio.booming.R
import com.velmelio.booming.playback.PlaybackService

/** A widget's Previous, Play/Pause and Next, each a media button pressed on [PlaybackService]. */
@Composable
fun PlaybackControls(context: Context) {
    Row {
        // The order here is the left-to-right order on the widget, and each label comes from a
        // string resource.
        Button(context.getString(R.string.widget_previous), mediaButton(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
        Button(context.getString(R.string.widget_play_pause), mediaButton(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        Button(context.getString(R.string.widget_next), mediaButton(context, KeyEvent.KEYCODE_MEDIA_NEXT))
    }
}

/**
 * Starts the service with the key's media-button intent, which its session plays out. Glance gives
 * each button's intent its own data URI, so the three stay distinct PendingIntents. Only play/pause
 * starts it in the foreground: a skip starts no playback, so the service would not show its
 * notification in time.
 */
private fun mediaButton(context: Context, keyCode: Int): Action = actionStartService(
    Intent(context, PlaybackService::class.java)
        .setAction(Intent.ACTION_MEDIA_BUTTON)
        .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode)),
    isForegroundService = keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
)
