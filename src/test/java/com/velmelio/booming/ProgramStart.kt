/*
 * Boots the program the way a device would, for Robolectric tests, and offers helpers that read
 * and operate its Compose screens. The service is created first and its binder registered for
 * PlaybackService's component, so when MainActivity starts and its controller binds, it reaches
 * this same instance. Texts come from the unmerged semantics tree of each Compose root after a
 * forced layout. awaitTexts advances the main looper in steps until a condition holds. stop tears
 * everything down and must be called once per instance.
 */
package com.velmelio.booming

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.session.MediaSessionService
import com.velmelio.booming.playback.PlaybackManager
import com.velmelio.booming.playback.PlaybackService
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program as a device starts it: Robolectric has made App, the manifest's application; this
 * starts PlaybackService, bound where the app's media controller looks for it, and MainActivity.
 */
class ProgramStart {
    /**
     * Created before the activity, so its binder already exists when the activity binds.
     */
    val service = Robolectric.buildService(PlaybackService::class.java).create()
    val activity = run {
        val app = RuntimeEnvironment.getApplication()
        // The binder comes from binding with the media session service action. Robolectric hands
        // it out for any bind to PlaybackService's component.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java),
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
        } catch (failure: Throwable) {
            // The session's id stays taken until the service releases it.
            service.destroy()
            // Rethrows after destroying the service, so the test still fails with the original
            // error.
            throw failure
        }
    }

    /**
     * The texts and descriptions the first screen shows, in the order of its semantics tree, after
     * Compose has measured and placed what changed (Robolectric draws no frames that would).
     */
    fun texts(): List<String> = composeRoots(activity.get().window.decorView).flatMap {
        // Forces a measure and layout pass, so recently changed content shows up in the semantics
        // tree.
        it.measureAndLayoutForTest()
        texts(it.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Lets frames and the library's reading run until the screen's texts satisfy [done]. */
    fun awaitTexts(done: (List<String>) -> Boolean): List<String> {
        // Runs up to 1000 rounds, each giving 20 ms of looper time and then sleeping 10 ms of real
        // time. The real sleep lets background work, such as reading the library, progress between
        // steps.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val texts = texts()
            if (done(texts)) return texts
            Thread.sleep(10)
        }
        // The failure message lists the last texts seen, to show what the screen held instead.
        throw AssertionError("The first screen shows ${texts()}")
    }

    /** The semantics nodes of [on]'s composed views, parents before children. */
    fun nodes(on: Activity = activity.get()): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return composeRoots(on.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Clicks the innermost clickable node that shows [text] in [on]'s window. */
    fun click(text: String, on: Activity = activity.get()) {
        // Nodes come parents first, and shows also matches a parent through its children. Taking
        // the last match therefore picks the innermost clickable node.
        val node = nodes(on).filter { SemanticsActions.OnClick in it.config }.last { shows(it, text) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Clicks the main activity's tab (a plain button) titled [title]. */
    fun openTab(title: String) {
        val found = ArrayList<View>()
        activity.get().window.decorView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
        // single fails unless exactly one view holds the title.
        found.single().performClick()
    }

    /** Replaces the text of the field in [on]'s window that holds [current]. */
    fun type(current: String, text: String, on: Activity) {
        // Finds the field whose editable text equals current exactly, so the caller must know what
        // the field holds now.
        val node = nodes(on).first {
            SemanticsActions.SetText in it.config && it.config.getOrNull(SemanticsProperties.EditableText)?.text == current
        }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { shows(it, text) }

    fun stop() {
        // The activity goes down first, then the playback manager shared through Koin is released,
        // and the service is destroyed last.
        activity.pause().stop().destroy()
        GlobalContext.get().get<PlaybackManager>().release()
        service.destroy()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each node contributes its content descriptions, then its texts, then its children's, so the
     * list follows the tree's order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
