/*
 * Drives the equalizer screen end to end. Each test starts the whole program with ProgramStart and
 * navigates to nav_equalizer. It then acts on the Compose semantics tree as a user would and
 * checks EqualizerManager, the player or the intents that were started. The private helpers work
 * as one layer: allNodes gathers the semantics nodes of the activity and of any dialog that is
 * showing; texts, clickable, switchNode and slider search those nodes; and await keeps advancing
 * the main looper until a condition holds. Every test stops the program in a finally block, so a
 * failed assertion does not leave it running.
 */
package com.velmelio.booming.ui.screen.equalizer

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.audio.AudioProcessor
import androidx.navigation.fragment.NavHostFragment
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.R
import com.velmelio.booming.data.model.replaygain.ReplayGain
import com.velmelio.booming.data.repository.PresetRepository
import com.velmelio.booming.database.BoomingDatabase
import com.velmelio.booming.playback.equalizer.EqualizerManager
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.AutoEqStandIn
import unnamed.ReplayGainAudioProcessor
import unnamed.ReplayGainCache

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
            // The band count is read from the manager, so the check holds whatever the default
            // count is.
            val bands = runBlocking { manager.eqState.first() }.preferredBandCount
            // Flat bands until a profile is put on them; the switch waits for the session's equalizer.
            val texts = program.awaitTexts { texts ->
                texts.count { it == "+0.0 dB" } == bands && switchNode(program)?.config?.contains(SemanticsProperties.Disabled) == false
            }
            assertTrue("Equalizer" in texts)
            assertEquals(ToggleableState.Off, switchNode(program)!!.config[SemanticsProperties.ToggleableState])

            // Invokes the node's semantics OnClick action directly, as a tap would.
            switchNode(program)!!.config[SemanticsActions.OnClick].action!!.invoke()

            // The test waits until the screen shows On before it reads the manager, so the change
            // has gone through the UI.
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
            // The equalizer is switched on first; the test then waits until the Limiter switch is
            // enabled before it clicks that switch.
            program.awaitTexts { switchNode(program)?.config?.contains(SemanticsProperties.Disabled) == false }
            switchNode(program)!!.config[SemanticsActions.OnClick].action!!.invoke()
            scrollTo(program, "Limiter")
            program.awaitTexts { switchNode(program, "Limiter")?.config?.contains(SemanticsProperties.Disabled) == false }

            switchNode(program, "Limiter")!!.config[SemanticsActions.OnClick].action!!.invoke()
            program.awaitTexts { "Threshold" in it && "Reset" in it }
            assertTrue(runBlocking { manager.limiter.first() }.enabled)

            // The ratio is set on the manager, not on the screen, so the 4.0:1 check shows that
            // the screen follows the manager's state.
            runBlocking { manager.setLimiter(manager.limiter.first().copy(ratio = 4f)) }
            program.awaitTexts { "4.0:1" in it }
            // Takes the first clickable node whose subtree holds the text Reset; the click should
            // put the ratio back to LIMITER_RATIO, which is shown with one decimal through %.1f:1.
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
            // The test also waits for an audio session, so the intent below carries a real session
            // id and not NO_AUDIO_SESSION.
            program.awaitTexts { "System equalizer" in it && manager.audioSessionId != EqualizerManager.NO_AUDIO_SESSION }
            allNodes(program).first { node -> node.config.contains(SemanticsActions.OnClick) &&
                nodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "System equalizer" } == true } }
                .config[SemanticsActions.OnClick].action!!.invoke()

            // The panel is started for a result, so it is read from the activity's queue of
            // activities started for a result.
            val started = shadowOf(program.activity.get()).nextStartedActivityForResult
            assertEquals("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL", started.intent.action)
            // getIntExtra returns the default -1 when the extra is missing.
            assertEquals(manager.audioSessionId, started.intent.getIntExtra("android.media.extra.AUDIO_SESSION", -1))
        } finally {
            program.stop()
        }
    }

    @Test
    fun theOutputAndItsVolumeShowAndOpenTheOutputPicker() {
        val program = openEqualizer()
        try {
            val app = RuntimeEnvironment.getApplication()
            val audioManager = app.getSystemService(AudioManager::class.java)!!
            // max comes from the same AudioManager, so the expected text matches whatever range
            // the test environment reports.
            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            await(program) { texts(program).any { it.startsWith("Output: ") } }
            // A volume change, as the system announces it, shows.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0)
            app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
            await(program) { texts(program).any { it.startsWith("Output: ") && it.endsWith("volume 4 of $max") } }
            // The row is clicked by its full current text, read just before, since that text
            // changes with the volume.
            click(program, texts(program).first { it.startsWith("Output: ") })
            assertEquals("com.android.settings.panel.action.MEDIA_OUTPUT", shadowOf(program.activity.get()).nextStartedActivity.action)
        } finally {
            program.stop()
        }
    }

    @Test
    fun profilesAreSavedRenamedAndDeletedOnTheScreen() {
        val program = openEqualizer()
        try {
            val manager = GlobalContext.get().get<EqualizerManager>()
            scrollTo(program, "Save profile")
            // type writes into the last text field on the screen, which Save profile then uses as
            // the name.
            type(program, "Warm")
            click(program, "Save profile")
            await(program) { runBlocking { manager.profiles.first() }.map { it.name } == listOf("Warm") }
            // The same typing helper gives Rename its new name.
            type(program, "Warmer")
            click(program, "Rename")
            await(program) { "Warmer" in texts(program) && runBlocking { manager.profiles.first() }.single().name == "Warmer" }
            // Share is checked only so far as a chooser being started.
            click(program, "Share")
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(program.activity.get()).nextStartedActivity.action)
            // Exported to a file, deleted, and imported from the file again.
            val file = Uri.fromFile(File(program.activity.get().cacheDir, "profiles.json"))
            click(program, "Export")
            // Export opens a document picker; answer hands it this file's uri, and the file
            // appearing shows the profiles were written.
            answer(program, file)
            await(program) { File(file.path!!).exists() }
            click(program, "Delete")
            // The test waits until both the manager and the screen have dropped the profile, so
            // the import below can't pass on a leftover.
            await(program) { runBlocking { manager.profiles.first() }.isEmpty() && "Warmer" !in texts(program) }
            click(program, "Import")
            // Import reads the same file back, and the name showing again shows that the profile
            // came from that file.
            answer(program, file)
            await(program) { "Warmer" in texts(program) }
        } finally {
            program.stop()
        }
    }

    @Test
    fun autoEqHeadphonesAreSyncedFoundKeptAndDeletedOnTheScreen() {
        // start() is cast back to AutoEqStandIn to reach files and baseUrl.
        val autoEq = AutoEqStandIn().start() as AutoEqStandIn
        // One GraphicEQ file under results/<source>/<rig and form>/<headphone>/ gives the single
        // headphone the sync should report.
        autoEq.files["results/crinacle/GRAS 43AG-7 in-ear/Moondrop Aria/Moondrop Aria GraphicEQ.txt"] = "GraphicEQ: 20 3; 20000 -3\n"
        // The program's AutoEq listing comes from the stand-in.
        GlobalContext.get().loadModules(listOf(module {
            // allowOverride replaces the PresetRepository definition; it is loaded before the
            // program starts, so the screen is built against it.
            single { PresetRepository(get<BoomingDatabase>().autoEqDao, get(), autoEq.baseUrl) }
        }), allowOverride = true)
        val program = openEqualizer()
        try {
            val manager = GlobalContext.get().get<EqualizerManager>()
            scrollTo(program, "AutoEq")
            click(program, "AutoEq")
            await(program) { "Sync AutoEq" in texts(program) }
            click(program, "Sync AutoEq")
            // With the one file, the count label is expected to read 1 headphone profiles.
            await(program) { "1 headphone profiles" in texts(program) }
            type(program, "aria")
            // The result label joins the headphone's name with the source folder from its path.
            await(program) { "Moondrop Aria (crinacle)" in texts(program) }
            click(program, "Moondrop Aria (crinacle)")
            await(program) { runBlocking { manager.autoEqProfiles.first() }.map { it.name } == listOf("Moondrop Aria") }
            // This button is found by its content description, which clickable checks along with
            // text.
            click(program, "Delete profile Moondrop Aria")
            await(program) { runBlocking { manager.autoEqProfiles.first() }.isEmpty() }
        } finally {
            program.stop()
            // autoEq is stopped after the program, in the same finally block.
            autoEq.stop()
        }
    }

    @Test
    fun theBandCountDialogSetsTheNumberOfBands() {
        val program = openEqualizer()
        try {
            val manager = GlobalContext.get().get<EqualizerManager>()
            val bands = runBlocking { manager.eqState.first() }.preferredBandCount
            scrollTo(program, "Bands: $bands")
            click(program, "Bands: $bands")
            // x is not a number, so the dialog must stay open and show its error before a valid
            // count is tried.
            type(program, "x")
            click(program, "Set")
            await(program) { "Enter a number of bands" in texts(program) }
            type(program, "10")
            click(program, "Set")
            // Set disappearing means the dialog closed once the count was accepted.
            await(program) { runBlocking { manager.eqState.first() }.preferredBandCount == 10 && "Set" !in texts(program) }
        } finally {
            program.stop()
        }
    }

    @Test
    fun speedWithPitchFollowingItReachesThePlayer() {
        val program = openEqualizer()
        try {
            scrollTo(program, "Pitch follows speed")
            // Pitch follows speed until it is switched apart.
            slider(program, "Speed").config[SemanticsActions.SetProgress].action!!.invoke(1.5f)
            // While pitch follows speed, both the speed and the pitch in PlaybackParameters become
            // 1.5.
            await(program) { program.service.get().player.playbackParameters == PlaybackParameters(1.5f, 1.5f) }
            assertTrue("1.50x" in texts(program))
            click(program, "Pitch follows speed")
            // Once the two are switched apart, the speed stays at 1.5 and the pitch goes back to
            // 1.
            await(program) { program.service.get().player.playbackParameters == PlaybackParameters(1.5f, 1f) }
        } finally {
            program.stop()
        }
    }

    @Test
    fun theReplayGainModeAndPreampChosenOnTheScreenReachATaggedSong() {
        val program = openEqualizer()
        try {
            scrollTo(program, "ReplayGain")
            click(program, "ReplayGain")
            click(program, "Track")
            await(program) { "With ReplayGain tags" in texts(program) }
            // 6.0206 dB is 20·log10(2), an amplitude factor of 2.
            slider(program, "With ReplayGain tags").config[SemanticsActions.SetProgress].action!!.invoke(6.0206f)
            await(program) { "+6.0 dB" in texts(program) }
            // The player's song has a -12 dB track gain: with the +6 dB preamp its samples halve.
            val song = Uri.parse("file:///music/tagged.flac")
            // The song's uri is keyed in ReplayGainCache with a -12.0412 dB track gain, which is
            // an amplitude factor of 1/4.
            ReplayGainCache.entries[song] = ReplayGain(-12.0412f, 1f, 0f, 1f)
            val processor = GlobalContext.get().get<ReplayGainAudioProcessor>()
            program.service.get().player.setMediaItem(MediaItem.fromUri(song))
            // The test waits until the processor holds the new media item's uri, so the gain it
            // uses is this song's.
            await(program) { processor.uri == song }
            // The format is one 16-bit mono channel at 44.1 kHz; in Media3 a configured format
            // becomes active on flush, which is why flush follows configure.
            processor.configure(AudioProcessor.AudioFormat(44100, 1, C.ENCODING_PCM_16BIT))
            processor.flush()
            // A single sample of 1000 in native byte order, flipped so the processor reads it from
            // the start: 1000 × 1/4 × 2 gives 500, and a difference of 1 is allowed for rounding.
            processor.queueInput(ByteBuffer.allocateDirect(2).order(ByteOrder.nativeOrder()).putShort(1000).flip() as ByteBuffer)
            assertEquals(500.0, processor.output.getShort().toDouble(), 1.0)
        } finally {
            program.stop()
        }
    }

    /** Answers the document picker the screen started with [uri]. */
    private fun answer(program: ProgramStart, uri: Uri) {
        val activity = shadowOf(program.activity.get())
        val started = activity.nextStartedActivityForResult
        // The screen receives the document picker's result as if the user had chosen uri.
        activity.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The slider that follows the text [label]. */
    private fun slider(program: ProgramStart, label: String): SemanticsNode {
        val nodes = allNodes(program)
        // If no node shows label, at is -1 and drop throws IllegalArgumentException; otherwise the
        // search starts at the label, so the first slider after it is taken.
        val at = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true }
        return nodes.drop(at).first { it.config.contains(SemanticsActions.SetProgress) }
    }

    /**
     * Starts the program and opens the equalizer screen; the caller owns the program and must stop
     * it.
     */
    private fun openEqualizer(): ProgramStart {
        val program = ProgramStart()
        val host = program.activity.get().supportFragmentManager
            .findFragmentById(R.id.fragment_container) as NavHostFragment
        host.navController.navigate(R.id.nav_equalizer)
        return program
    }

    private fun await(program: ProgramStart, done: () -> Boolean) {
        // Up to 1000 rounds, each moving the main looper's clock 20 ms, checking done and then
        // sleeping 10 ms of real time so background work can run; that is at most about 20 s of
        // looper time.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        // On a timeout the error lists every text on the screen, so a failure shows what was
        // there.
        throw AssertionError("The screen shows ${texts(program)}")
    }

    private fun texts(program: ProgramStart): List<String> =
        allNodes(program).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Scrolls the equalizer list down until [text] shows. */
    private fun scrollTo(program: ProgramStart, text: String) = await(program) {
        // This runs inside await: if the text is missing, it scrolls the first scrollable node
        // down 200 px and returns false, so await tries again, up to its 1000 rounds.
        text in texts(program) || run {
            allNodes(program).first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
            false
        }
    }

    /**
     * The last match wins. Nodes come in preorder, and a dialog's nodes come after the activity's,
     * so a dialog button beats the screen behind it and an inner button beats the row around it. A
     * match is equality with one text or content description, not a substring.
     */
    private fun clickable(program: ProgramStart, text: String): SemanticsNode? = allNodes(program).lastOrNull { node ->
        node.config.contains(SemanticsActions.OnClick) &&
            nodes(node).any { (it.config.getOrNull(SemanticsProperties.Text)?.map { shown -> shown.text }.orEmpty() +
                it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(text) }
    }

    private fun click(program: ProgramStart, text: String) {
        // The condition is true only when the node exists and lacks Disabled; a missing node gives
        // null, which is not false.
        await(program) { clickable(program, text)?.config?.contains(SemanticsProperties.Disabled) == false }
        clickable(program, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types into the text field last on the screen (the dialog's, while one is open). */
    private fun type(program: ProgramStart, text: String) {
        // The last SetText node is taken, because a dialog's fields come after the activity's.
        allNodes(program).last { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Advancing the looper lets the typed text be composed before the next action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** The nodes of the activity's window and of a dialog's, if one is showing. */
    private fun allNodes(program: ProgramStart): List<SemanticsNode> {
        // Advancing first lets pending recompositions land before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // The newest dialog counts only while it is showing.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        return (composeRoots(program.activity.get().window.decorView) + (dialog?.let { composeRoots(it) } ?: emptyList())).flatMap {
            // Each root is measured and laid out, so its semantics tree matches the latest state.
            it.measureAndLayoutForTest()
            // The unmerged tree keeps each Text as its own node, which is what the helpers search.
            nodes(it.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    /** The node that toggles a switch: the one with a child whose own text is [label]. */
    private fun switchNode(program: ProgramStart, label: String = "Equalizer"): SemanticsNode? =
        allNodes(program).firstOrNull { node ->
            node.config.contains(SemanticsProperties.ToggleableState) &&
                node.children.any { child -> nodes(child).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }
        }

    /**
     * Preorder: the node first, then each child's subtree in turn; this order is why clickable's
     * last match is the innermost node.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Walks the view tree depth-first and collects every Compose root; a view that is neither a
     * root nor a group ends its branch.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
