/*
 * Draws the card widget: a row with the cover, when one is loaded, beside the title, the artist
 * text and the playback controls. provideGlance runs Glance's content on the caller's coroutine.
 * Content reads the song id that FullWidget.showSong stores under FullWidget.SONG_ID, then loads
 * the texts and the cover together so both change in one step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.velmelio.booming.core.appwidgets.widget

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import com.velmelio.booming.R
import com.velmelio.booming.core.appwidgets.CardWidgetProvideGlanceContinuation
import com.velmelio.booming.core.appwidgets.FullWidget
import com.velmelio.booming.core.appwidgets.PlaybackControls
import com.velmelio.booming.core.appwidgets.WidgetDataSource
import com.velmelio.booming.core.appwidgets.WidgetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The card widget: the current song's cover beside its title, artist and playback controls. Its
 * state holds the current song's id under the same key as the full widget's.
 */
class CardWidget : GlanceAppWidget() {

    /**
     * Preferences state is kept per placed widget, and it is where FullWidget.showSong writes the
     * song id.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The caller waits on its own continuation whenever the body returns the suspended marker.
        suspendCoroutineUninterceptedOrReturn<Unit> { provideGlance(context, it) }
    }

    /**
     * provideGlance's body; [CardWidgetProvideGlanceContinuation] re-enters it with a null context
     * once the content ends, and then only the outcome is handed on.
     */
    fun provideGlance(context: Context?, continuation: Continuation<*>): Any? {
        if (continuation is CardWidgetProvideGlanceContinuation && continuation.label < 0) {
            // The stored outcome is returned or, on failure, thrown.
            return (continuation.result as Result<Any?>).getOrThrow()
        }
        // The first entry always brings a context; the null one comes only on the re-entry handled
        // above.
        val work: suspend () -> Any? = { provideContent { Content(context!!) } }
        return work.startCoroutineUninterceptedOrReturn(
            CardWidgetProvideGlanceContinuation(this, continuation as ContinuationImpl)
        )
    }

    /** The card's texts and cover, loaded together once the song id is known. */
    private class Card(val state: WidgetState, val cover: Bitmap?)

    @Composable
    private fun Content(context: Context) {
        val songId = currentState(FullWidget.SONG_ID)
        /**
         * Starts with the bare state and no cover; a new songId restarts the load and cancels the
         * old one.
         */
        val card by produceState(Card(WidgetState(songId), null), songId) {
            // An empty set asks for no palette, favourite or song lists, since the card shows none
            // of them.
            val state = WidgetDataSource.enrich(context, WidgetState(songId), emptySet())
            val cover = songId?.let {
                WidgetDataSource.coverOf(context, WidgetDataSource.songFor(it), COVER_PIXELS)
            }
            // Texts and cover are published together, so the card never shows a new title beside
            // an old cover.
            value = Card(state, cover)
        }
        Row(
            modifier = GlanceModifier.fillMaxSize().padding(PADDING),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val cover = card.cover
            // Without a cover the spacer is left out too, so the texts start right at the padding.
            if (cover != null) {
                Image(ImageProvider(cover), null, GlanceModifier.size(ARTWORK_SIZE))
                Spacer(GlanceModifier.width(SPACING))
            }
            Column {
                Text(card.state.title ?: context.getString(R.string.nothing_playing))
                Text(card.state.text ?: "")
                PlaybackControls(context)
            }
        }
    }

    companion object {
        val PADDING = 12.dp
        val SPACING = 12.dp
        /**
         * The full widget draws its cover at this size too. A 256-pixel cover fills these 64 dp up
         * to a density of 4x (64 × 4 = 256).
         */
        val ARTWORK_SIZE = 64.dp

        /** The cover is loaded at this many pixels a side. */
        const val COVER_PIXELS = 256
    }
}
