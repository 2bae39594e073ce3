/*
 * Drives the settings screens of the whole app under Robolectric through ProgramStart. Covered are
 * the headset toggle, the update check against a GitHubStandIn server, creating, sharing, deleting
 * and partly restoring backups, importing and clearing lyrics, choosing the backup folder, the
 * library categories dialog, the now playing style pager and the about links. Compose screens are
 * searched through their semantics trees and clicked by calling OnClick actions, while classic
 * dialogs are reached through ShadowDialog and a walk over their views. Picker results are fed
 * back with receiveResult, and the TemporaryFolder rule gives each test its own backup folder and
 * input files. program.stop() always runs in finally.
 */
package com.velmelio.booming.ui.screen.settings

import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.core.model.CategoryInfo.Category.*
import com.velmelio.booming.core.model.theme.NowPlayingScreen
import com.velmelio.booming.data.remote.github.GitHubService
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import stubs.GitHubStandIn
import unnamed.AppPreferences
import unnamed.LyricsRepository
import unnamed.PreferenceHolder2

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit makes a new, empty folder for each test and deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theHomeScreensSettingsTurnOffPausingOnHeadsetDisconnect() {
        val program = ProgramStart()
        try {
            openSettings(program)
            assertTrue(PreferenceHolder2.pauseOnDisconnect(false))
            // The click goes through the row's OnClick action, and the idle lets the change be
            // stored before it is read back.
            click(program, "Pause on headset disconnect")
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(PreferenceHolder2.pauseOnDisconnect(false))
            assertTrue(PreferenceHolder2.pauseOnDisconnect(true))
        } finally {
            program.stop()
        }
    }

    @Test
    fun checkingForUpdatesOffersTheNewerReleaseToDownloadOrIgnore() {
        // The server offers a single release, v1.2, which the update check has to report.
        val standIn = GitHubStandIn(listOf(GitHubStandIn.Release("v1.2", "2026-03-01T00:00:00Z"))).start()
        // GitHubService is pointed at the server's base URL before the app starts and resolves it.
        loadKoinModules(module { single { GitHubService(standIn.baseUrl) } })
        val program = ProgramStart()
        try {
            openSettings(program)
            click(program, "Check for updates")
            program.awaitTexts { "v1.2 is available" in it }
            val offer = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Release v1.2", shadowOf(offer).message)
            // Accepting queues exactly one DownloadManager request, whose URL is the server's base
            // URL plus the APK name built from the tag: download/app-v1.2-normal.apk.
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val downloads = shadowOf(program.activity.get().getSystemService(DownloadManager::class.java))
            assertEquals(1, downloads.requestCount)
            assertEquals("${standIn.baseUrl}download/app-v1.2-normal.apk", shadowOf(downloads.getRequest(0)).uri.toString())

            click(program, "Check for updates")
            // Compares by identity, waiting until the second check has opened a dialog different
            // from the first one.
            program.awaitTexts { ShadowDialog.getLatestDialog() !== offer }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            click(program, "Check for updates")
            program.awaitTexts { "No update available" in it }
        } finally {
            program.stop()
            standIn.stop()
        }
    }

    @Test
    fun theSettingsBackupScreenWritesABackupIntoTheChosenFolder() {
        // A file URI stored as the backup folder lets the backup screen write without asking for a
        // folder.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit { putString("backup_directory", Uri.fromFile(folder.root).toString()) }
        val program = ProgramStart()
        try {
            openSettings(program)
            click(program, "Backup")
            program.awaitTexts { "Create backup" in it }
            click(program, "Create backup")
            // Waits for any toast, and the next line checks that it is the success message.
            program.awaitTexts { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Backup created", ShadowToast.getTextOfLatestToast())
            assertEquals(1, folder.root.listFiles()!!.size)
        } finally {
            program.stop()
        }
    }

    @Test
    fun lyricsOfAPickedFileAreImportedAndCleared() {
        // The JSON is keyed by song id, so these lyrics belong to song 7.
        val file = folder.newFile("lyrics.json").apply { writeText("""{"7": {"lyrics": "[00:02.00]Hi", "provider": "lrclib"}}""") }
        val program = ProgramStart()
        try {
            openSettings(program)
            click(program, "Import lyrics")
            val activity = shadowOf(program.activity.get())
            // Answers the file picker that the click started, as if lyrics.json had been chosen.
            activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            program.awaitTexts { ShadowToast.getTextOfLatestToast() == "Lyrics imported" }
            val repository = GlobalContext.get().get<LyricsRepository>()
            // storedLyrics suspends, so runBlocking waits for its result on the test thread.
            assertEquals("[00:02.00]Hi", runBlocking { repository.storedLyrics(7) }!!.lyrics)

            click(program, "Clear lyrics")
            // Clearing has to remove song 7's stored lyrics, not only change the screen.
            program.awaitTexts { runBlocking { repository.storedLyrics(7) } == null }
        } finally {
            program.stop()
        }
    }

    @Test
    fun aBackupsDetailsShowAndItIsSharedAndDeletedFromTheBackupScreen() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit { putString("backup_directory", Uri.fromFile(folder.root).toString()) }
        val program = ProgramStart()
        try {
            openSettings(program)
            click(program, "Backup")
            program.awaitTexts { "Create backup" in it }
            click(program, "Create backup")
            program.awaitTexts { "Delete" in it }
            val backup = folder.root.listFiles()!!.single()
            // The backup is listed under its file name, and clicking it opens its details.
            click(program, backup.name)
            // A backup made without unchecking anything lists all five kinds of content.
            program.awaitTexts { "Settings, Lyrics, Play info, Artist images, Playlists" in it }
            click(program, "Share")
            program.awaitTexts { shadowOf(program.activity.get()).peekNextStartedActivity() != null }
            val chooser = shadowOf(program.activity.get()).nextStartedActivity
            // The started activity is a chooser, and the share intent travels inside it as
            // EXTRA_INTENT with the backup file as its stream.
            val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Uri.fromFile(backup), share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
            click(program, "Delete")
            program.awaitTexts { ShadowToast.getTextOfLatestToast() == "Backup deleted" }
            assertEquals(0, folder.root.listFiles()!!.size)
        } finally {
            program.stop()
        }
    }

    @Test
    fun onlyTheCheckedContentsAreBackedUpAndRestored() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        preferences.edit {
            putString("backup_directory", Uri.fromFile(folder.root).toString())
            // The setting is true when the backup is made, so a restore that included settings
            // would make it true again.
            putBoolean("pause_on_headset_disconnect", true)
        }
        val program = ProgramStart()
        try {
            openSettings(program)
            click(program, "Backup")
            program.awaitTexts { "Create backup" in it }
            // Clicking a content row unchecks it: after these two clicks the details list only
            // Settings, Play info and Artist images.
            click(program, "Lyrics")
            click(program, "Playlists")
            click(program, "Create backup")
            program.awaitTexts { "Delete" in it }
            click(program, folder.root.listFiles()!!.single().name)
            program.awaitTexts { "Settings, Play info, Artist images" in it }
            // A setting changed since the backup stays when the settings are left out of the restore.
            preferences.edit { putBoolean("pause_on_headset_disconnect", false) }
            // Settings is unchecked before restoring, so the false written just before has to
            // survive.
            click(program, "Settings")
            click(program, "Restore")
            program.awaitTexts { ShadowToast.getTextOfLatestToast() == "Backup restored" }
            assertFalse(PreferenceHolder2.pauseOnDisconnect(false))
        } finally {
            program.stop()
        }
    }

    @Test
    fun theBackupScreenTakesTheChosenFolder() {
        val program = ProgramStart()
        try {
            openSettings(program)
            click(program, "Backup")
            program.awaitTexts { "Choose folder" in it }
            click(program, "Choose folder")
            val activity = shadowOf(program.activity.get())
            val request = activity.nextStartedActivityForResult
            activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(folder.root)))
            // The chosen folder's URI has to appear on the screen next to the create button.
            program.awaitTexts { "Create backup" in it && Uri.fromFile(folder.root).toString() in it }
        } finally {
            program.stop()
        }
    }

    @Test
    fun theLibraryCategoriesAreHiddenAndMovedWhileOneStaysShown() {
        val program = ProgramStart()
        try {
            openSettings(program)
            click(program, "Library categories")
            shadowOf(Looper.getMainLooper()).idle()
            var dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Unchecking Albums hides that category.
            checkBoxes(dialog).first { it.text == "Albums" }.performClick()
            // The row's second view is its up arrow.
            (checkBoxes(dialog).first { it.text == "Genres" }.parent as ViewGroup).getChildAt(1).performClick()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val saved = AppPreferences.categories()
            // Moving Genres up one place puts it ahead of Artists, which gives this order, while
            // hidden Albums keeps its place.
            assertEquals(listOf(Songs, Albums, Genres, Artists, Playlists, Folders, Years), saved.map { it.category })
            assertEquals(listOf(Albums), saved.filter { !it.visible }.map { it.category })

            click(program, "Library categories")
            shadowOf(Looper.getMainLooper()).idle()
            dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Unchecks every category still shown and saves. The stored categories match the
            // earlier ones, so this save changes nothing.
            checkBoxes(dialog).filter { it.isChecked }.forEach { it.performClick() }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(saved, AppPreferences.categories())
        } finally {
            program.stop()
        }
    }

    @Test
    fun theNowPlayingScreenShownInTheStylePagerIsSaved() {
        val program = ProgramStart()
        try {
            openSettings(program)
            click(program, "Now playing screen")
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val pager = views(dialog.window!!.decorView).filterIsInstance<ViewPager>().single()
            // The pager has one page for each NowPlayingScreen entry.
            assertEquals(NowPlayingScreen.entries.size, pager.adapter!!.count)
            // As a swipe to the third style would.
            pager.currentItem = 2
            assertTrue(views(dialog.window!!.decorView).any { it is TextView && it.text == "M3" })
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Confirming stores the style of the page shown in the pager.
            assertEquals(NowPlayingScreen.M3, PreferenceHolder2.getNowPlayingScreen())
        } finally {
            program.stop()
        }
    }

    @Test
    fun theAboutLinksOpenTheirPagesTheEmailAppAndTheLicenses() {
        val program = ProgramStart()
        try {
            openSettings(program)
            val activity = shadowOf(program.activity.get())
            click(program, "Report an issue")
            // Opening the issues page starts an ACTION_VIEW intent whose data ends in /issues.
            val page = activity.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertTrue(page.dataString!!.endsWith("/issues"))
            click(program, "Email support")
            // The email row starts an activity whose data is just the mailto: scheme.
            assertEquals("mailto:", activity.nextStartedActivity.dataString)

            // The licences: the built libraries from the app's list, each with its licence.
            click(program, "Open source licenses")
            // Measures each Compose root in the licence dialog before reading its labels, so the
            // list matches what is on screen.
            fun dialogTexts() = roots(ShadowDialog.getLatestDialog().window!!.decorView)
                .flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }.flatMap { labels(it) }
            program.awaitTexts { "AboutLibraries Core Library" in dialogTexts() }
            assertTrue("Apache-2.0" in dialogTexts())
            val licenses = ShadowDialog.getLatestDialog()
            roots(licenses.window!!.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
                .first { SemanticsActions.OnClick in it.config && "Close" in labels(it) }.config[SemanticsActions.OnClick].action!!()
            // Calling the Close node's OnClick has to dismiss the licence dialog.
            program.awaitTexts { !licenses.isShowing }
        } finally {
            program.stop()
        }
    }

    /**
     * Waits for the home screen, opens Settings, and waits until one of its rows is shown, so
     * later clicks find the settings nodes.
     */
    private fun openSettings(program: ProgramStart) {
        program.awaitTexts { "Settings" in it }
        click(program, "Settings")
        program.awaitTexts { "Pause on headset disconnect" in it }
    }

    /** Clicks the clickable node that shows [label] itself or through its children. */
    private fun click(program: ProgramStart, label: String) {
        roots(program.activity.get().window.decorView)
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { SemanticsActions.OnClick in it.config && label in labels(it) }
            .config[SemanticsActions.OnClick].action!!()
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
     * Returns every CheckBox in the dialog in view order, one for each category row.
     */
    private fun checkBoxes(dialog: AlertDialog): List<CheckBox> = views(dialog.window!!.decorView).filterIsInstance<CheckBox>()

    /**
     * Lists the view and all of its descendants, parents before children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Walks the view tree and collects every Compose host view.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
