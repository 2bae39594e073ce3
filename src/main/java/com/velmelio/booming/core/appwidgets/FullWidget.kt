/*
 * Draws the full widget from its stored song id and lets the app point every full and card widget
 * at a new song. provideGlance runs Glance's content on the caller's coroutine. Content reads
 * SONG_ID from this widget's state, loads the song's texts, palette and cover off the composition,
 * and draws them over the playback controls. showSong writes the id into each placed widget's
 * state and then redraws it, so Content reads the new id and reloads.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.velmelio.booming.core.appwidgets

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import androidx.compose.ui.unit.dp
import com.velmelio.booming.R
import com.velmelio.booming.core.appwidgets.widget.CardWidget
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The full-size home-screen widget: the current song's cover, title and artist over the playback
 * controls, on its cover's colour.
 * Each widget's state holds the current song's id ([SONG_ID]); [showSong] sets it.
 */
class FullWidget : GlanceAppWidget() {

    /**
     * Preferences state is kept per placed widget, so each widget id holds its own SONG_ID.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The caller's continuation is handed to the body. If the body returns the suspended
        // marker, the caller waits until that continuation is resumed; otherwise the returned
        // value is the result.
        suspendCoroutineUninterceptedOrReturn<Unit> { provideGlance(context, it) }
    }

    /**
     * provideGlance's body; [FullWidgetProvideGlanceContinuation] re-enters it with a null context
     * once the content ends, and then only the outcome is handed on.
     */
    fun provideGlance(context: Context?, continuation: Continuation<*>): Any? {
        if (continuation is FullWidgetProvideGlanceContinuation && continuation.label < 0) {
            // A failed outcome is rethrown here and a successful one is returned.
            return (continuation.result as Result<Any?>).getOrThrow()
        }
        // context is null only on the re-entry, which returned above, so the first entry always
        // has it.
        val work: suspend () -> Any? = { provideContent { Content(context!!) } }
        // The lambda runs at once on the current thread, and its own continuation reports back
        // through the wrapper.
        return work.startCoroutineUninterceptedOrReturn(
            FullWidgetProvideGlanceContinuation(this, continuation as ContinuationImpl)
        )
    }

    @Composable
    private fun Content(context: Context) {
        val songId = currentState(SONG_ID)
        // The song's texts and cover load off the composition; until then the widget shows the bare
        // state. The cover is loaded as the card widget's is.
        val shown by produceState(WidgetState(songId) to null as Bitmap?, songId) {
            // produceState restarts this block whenever songId changes, dropping the load for the
            // old id. Only the palette is asked for beyond the texts.
            val state = WidgetDataSource.enrich(context, WidgetState(songId), SHOWN_DATA)
            // With no song id the cover stays null, so only the texts show.
            value = state to songId?.let { WidgetDataSource.coverOf(context, WidgetDataSource.songFor(it), CardWidget.COVER_PIXELS) }
        }
        val (state, cover) = shown
        val seed = state.seedColor
        val modifier = GlanceModifier.fillMaxSize().padding(16.dp)
        Column(modifier = if (seed != null) modifier.background(Color(seed)) else modifier) {
            // The cover is loaded at COVER_PIXELS a side and drawn at the card's artwork size.
            if (cover != null) Image(ImageProvider(cover), null, GlanceModifier.size(CardWidget.ARTWORK_SIZE))
            Text(state.title ?: context.getString(R.string.nothing_playing))
            Text(state.text ?: "")
            PlaybackControls(context)
        }
    }

    companion object {
        /** The current song's id in each full widget's state; absent while nothing plays. */
        val SONG_ID = longPreferencesKey("song_id")

        private val SHOWN_DATA = setOf(WidgetData.Palette)

        /** Shows [songId] (null: nothing) on every full and card widget placed, and redraws them. */
        suspend fun showSong(context: Context, songId: Long?) {
            val manager = GlanceAppWidgetManager(context)
            for (widget in listOf(FullWidget(), CardWidget())) {
                for (id in manager.getGlanceIds(widget.javaClass)) {
                    // A null id removes the key, so currentState reads null and the widget shows
                    // its nothing-playing text.
                    updateAppWidgetState(context, id) { preferences ->
                        if (songId == null) preferences.remove(SONG_ID) else preferences[SONG_ID] = songId
                    }
                    // Writing the state alone leaves the drawn widget as it was; update makes it
                    // compose again with the new id.
                    widget.update(context, id)
                }
            }
        }
    }
}
