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
    val service = Robolectric.buildService(PlaybackService::class.java).create()
    val activity = run {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java),
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
        } catch (failure: Throwable) {
            // The session's id stays taken until the service releases it.
            service.destroy()
            throw failure
        }
    }

    /**
     * The texts and descriptions the first screen shows, in the order of its semantics tree, after
     * Compose has measured and placed what changed (Robolectric draws no frames that would).
     */
    fun texts(): List<String> = composeRoots(activity.get().window.decorView).flatMap {
        it.measureAndLayoutForTest()
        texts(it.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Lets frames and the library's reading run until the screen's texts satisfy [done]. */
    fun awaitTexts(done: (List<String>) -> Boolean): List<String> {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val texts = texts()
            if (done(texts)) return texts
            Thread.sleep(10)
        }
        throw AssertionError("The first screen shows ${texts()}")
    }

    /** Clicks the innermost clickable node that shows [text] in [on]'s window. */
    fun click(text: String, on: Activity = activity.get()) {
        val node = composeRoots(on.window.decorView)
            .flatMap { clickables(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { shows(it, text) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Replaces the text of the field in [on]'s window that holds [current]. */
    fun type(current: String, text: String, on: Activity) {
        fun fields(node: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsActions.SetText in node.config) listOf(node) else emptyList()) + node.children.flatMap { fields(it) }
        val node = composeRoots(on.window.decorView).flatMap { fields(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == current }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { shows(it, text) }

    fun stop() {
        activity.pause().stop().destroy()
        GlobalContext.get().get<PlaybackManager>().release()
        service.destroy()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
