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

    /** The node that toggles the equalizer: the one whose own text is "Equalizer". */
    private fun switchNode(program: ProgramStart): SemanticsNode? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return composeRoots(program.activity.get().window.decorView).flatMap {
            it.measureAndLayoutForTest()
            nodes(it.semanticsOwner.unmergedRootSemanticsNode)
        }.firstOrNull { node ->
            node.config.contains(SemanticsProperties.ToggleableState) &&
                node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Equalizer" } == true }
        }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
