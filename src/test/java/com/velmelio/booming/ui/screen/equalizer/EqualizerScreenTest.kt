package com.velmelio.booming.ui.screen.equalizer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.fragment.NavHostFragment
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.R
import com.velmelio.booming.playback.equalizer.EqualizerManager
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EqualizerScreenTest {

    @Test
    fun theScreenShowsTheBandsAndItsSwitchTurnsTheEqualizerOn() {
        val program = ProgramStart()
        try {
            val host = program.activity.get().supportFragmentManager
                .findFragmentById(R.id.fragment_container) as NavHostFragment
            host.navController.navigate(R.id.nav_equalizer)
            val manager = GlobalContext.get().get<EqualizerManager>()
            val bands = runBlocking { manager.eqState.first() }.preferredBandCount
            // Flat bands until a profile is put on them; the switch waits for the session's equalizer.
            val texts = program.awaitTexts { texts ->
                texts.count { it == "+0.0 dB" } == bands && switchNode(program)?.config?.contains(SemanticsProperties.Disabled) == false
            }
            assertTrue("Equalizer" in texts)
            assertEquals(ToggleableState.Off, switchNode(program)!!.config[SemanticsProperties.ToggleableState])

            switchNode(program)!!.config[SemanticsActions.OnClick].action!!.invoke()

            program.awaitTexts { switchNode(program)?.config?.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
            assertTrue(runBlocking { manager.eqState.first() }.isUsable)
        } finally {
            program.stop()
        }
    }

    @Test
    fun theLimiterSwitchOpensItsSlidersAndTheirResetButton() {
        val program = ProgramStart()
        try {
            val host = program.activity.get().supportFragmentManager
                .findFragmentById(R.id.fragment_container) as NavHostFragment
            host.navController.navigate(R.id.nav_equalizer)
            val manager = GlobalContext.get().get<EqualizerManager>()
            program.awaitTexts { switchNode(program)?.config?.contains(SemanticsProperties.Disabled) == false }
            switchNode(program)!!.config[SemanticsActions.OnClick].action!!.invoke()
            // The limiter sits near the list's end.
            allNodes(program).first { it.config.contains(SemanticsActions.ScrollBy) }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f)
            program.awaitTexts { switchNode(program, "Limiter")?.config?.contains(SemanticsProperties.Disabled) == false }

            switchNode(program, "Limiter")!!.config[SemanticsActions.OnClick].action!!.invoke()
            program.awaitTexts { "Threshold" in it && "Reset" in it }
            assertTrue(runBlocking { manager.limiter.first() }.enabled)

            runBlocking { manager.setLimiter(manager.limiter.first().copy(ratio = 4f)) }
            program.awaitTexts { "4.0:1" in it }
            allNodes(program).first { node -> node.config.contains(SemanticsActions.OnClick) &&
                nodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Reset" } == true } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            program.awaitTexts { "%.1f:1".format(EqualizerManager.LIMITER_RATIO) in it }
        } finally {
            program.stop()
        }
    }

    @Test
    fun theSystemEqualizerPanelOpensForThePlayersSession() {
        val program = ProgramStart()
        try {
            val host = program.activity.get().supportFragmentManager
                .findFragmentById(R.id.fragment_container) as NavHostFragment
            host.navController.navigate(R.id.nav_equalizer)
            val manager = GlobalContext.get().get<EqualizerManager>()
            program.awaitTexts { "System equalizer" in it && manager.audioSessionId != EqualizerManager.NO_AUDIO_SESSION }
            allNodes(program).first { node -> node.config.contains(SemanticsActions.OnClick) &&
                nodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "System equalizer" } == true } }
                .config[SemanticsActions.OnClick].action!!.invoke()

            val started = shadowOf(program.activity.get()).nextStartedActivityForResult
            assertEquals("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL", started.intent.action)
            assertEquals(manager.audioSessionId, started.intent.getIntExtra("android.media.extra.AUDIO_SESSION", -1))
        } finally {
            program.stop()
        }
    }

    private fun allNodes(program: ProgramStart): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return composeRoots(program.activity.get().window.decorView).flatMap {
            it.measureAndLayoutForTest()
            nodes(it.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    /** The node that toggles a switch: the one with a child whose own text is [label]. */
    private fun switchNode(program: ProgramStart, label: String = "Equalizer"): SemanticsNode? =
        allNodes(program).firstOrNull { node ->
            node.config.contains(SemanticsProperties.ToggleableState) &&
                node.children.any { child -> nodes(child).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }
        }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
