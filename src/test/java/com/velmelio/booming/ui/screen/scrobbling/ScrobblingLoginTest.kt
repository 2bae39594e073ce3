/*
 * Checks, under Robolectric, that signing in to Last.fm from the settings screens rejects a wrong
 * password, accepts the right one, and leaves the session readable afterwards. A LastFmStandIn
 * server is started with one account, and a Koin module makes NetworkRepositoryImpl use the
 * server's URL, key and secret before ProgramStart launches the app. The test then clicks and
 * types through Compose semantics actions, waiting with awaitTexts for each screen or message.
 * program.stop() and lastFm.stop() always run in finally.
 */
package com.velmelio.booming.ui.screen.scrobbling

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import stubs.LastFmStandIn

@RunWith(RobolectricTestRunner::class)
class ScrobblingLoginTest {
    @Test
    fun settingsSignInToLastFmRefusesAWrongPasswordThenKeepsTheSession() {
        // start returns a broader type, so the cast brings back access to accounts and baseUrl.
        val lastFm = LastFmStandIn("key", "secret").start() as LastFmStandIn
        // ann with pw is the only known account, so "wrong" has to be refused.
        lastFm.accounts["ann"] = "pw"
        // The module is loaded before ProgramStart, so the app resolves this
        // NetworkRepositoryImpl, with the same key and secret the server was started with.
        loadKoinModules(module {
            single {
                NetworkRepositoryImpl(get(), get(), lastFmUrl = lastFm.baseUrl + "2.0/", lastFmApiKey = "key", lastFmSecret = "secret")
            }
        })
        val program = ProgramStart()
        try {
            program.awaitTexts { "Settings" in it }
            click(program, "Settings")
            program.awaitTexts { "Last.fm" in it }
            click(program, "Last.fm")
            program.awaitTexts { "Sign in to Last.fm" in it }
            type(program, "Username", "ann")
            type(program, "Password", "wrong")
            click(program, "Sign in")
            program.awaitTexts { "Could not sign in to Last.fm" in it }
            // SetText replaces the field's whole value, so the wrong password is not added to; the
            // username stays ann.
            type(program, "Password", "pw")
            click(program, "Sign in")
            program.awaitTexts { "Signed in as ann" in it }

            val koin = GlobalContext.get()
            // A new NetworkRepositoryImpl, not the one that signed in, still reports ann, so the
            // session outlives the instance that created it.
            assertEquals("ann", NetworkRepositoryImpl(koin.get(), koin.get()).lastFmSession!!.user.name)
        } finally {
            program.stop()
            lastFm.stop()
        }
    }

    /**
     * Gathers every semantics node of every Compose root in the activity's window, depth-first.
     */
    private fun nodes(program: ProgramStart): List<SemanticsNode> = roots(program.activity.get().window.decorView)
        .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** Clicks the clickable node that shows [label] itself or through its children. */
    private fun click(program: ProgramStart, label: String) {
        // The first match in tree order wins, so a label that appears twice clicks the earlier
        // node.
        nodes(program).first { SemanticsActions.OnClick in it.config && label in labels(it) }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** Puts [text] into the text field labelled [label]. */
    private fun type(program: ProgramStart, label: String, text: String) {
        // Only nodes that accept SetText qualify, so the label on a field is matched, never a
        // button with the same text.
        nodes(program).first { SemanticsActions.SetText in it.config && label in labels(it) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /**
     * Looks only at the node and its direct children, content descriptions first, then texts.
     */
    private fun labels(node: SemanticsNode): List<String> = (listOf(node) + node.children).flatMap {
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text }
    }

    /**
     * Collects the node and all of its descendants depth-first, with parents before children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Walks the view tree and collects every Compose host view.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
