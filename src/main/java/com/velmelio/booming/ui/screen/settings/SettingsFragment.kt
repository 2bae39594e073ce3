/*
 * Builds the settings screen in Compose inside a fragment. Each switch row binds one boolean
 * SharedPreferences key through rememberPreferenceState and only writes that key when toggled, so
 * it always shows what is stored. Action rows navigate through the nav graph or show dialogs on
 * childFragmentManager. Lyrics import goes through a document picker registered with the fragment,
 * and its result comes back as LiveData observed on the view's lifecycle. The update row observes
 * UpdateViewModel's event LiveData while it is composed, and the licence dialog shows while
 * showLicenses is true.
 */
package com.velmelio.booming.ui.screen.settings

import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.ui.window.Dialog
import com.mikepenz.aboutlibraries.ui.compose.android.rememberLibraries
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.velmelio.booming.core.model.task.Event
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.R
import com.velmelio.booming.data.model.network.ScrobblingService
import com.velmelio.booming.extensions.rememberPreferenceState
import com.velmelio.booming.ui.component.preferences.dialog.CategoriesPreferenceDialog
import com.velmelio.booming.ui.component.preferences.dialog.NowPlayingScreenPreferenceDialog
import com.velmelio.booming.ui.component.views.TopAppBarLayout
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import com.velmelio.booming.ui.screen.lyrics.LyricsViewModel
import com.velmelio.booming.ui.screen.scrobbling.ScrobblingServiceLoginFragment
import com.velmelio.booming.ui.screen.update.UpdateDialog
import com.velmelio.booming.ui.screen.update.UpdateSearchResult
import com.velmelio.booming.ui.screen.update.UpdateViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LastFmSetting
import unnamed.LinkOpener

/**
 * The nav_settings destination: the settings the app reads (the theme's among them), each under
 * the key its reader uses, and the ways into the equalizer, backups, lyrics import and the update
 * check, and the About links.
 */
class SettingsFragment : Fragment() {
    /**
     * The same Koin-provided preferences that every row reads through rememberPreferenceState and
     * writes on toggle.
     */
    private val preferences: SharedPreferences by inject()
    val lyricsViewModel: LyricsViewModel by viewModel()
    /**
     * Scoped to this fragment; UpdateSetting seeds its summary from this view model's updateEvent.
     */
    val updateViewModel: UpdateViewModel by viewModel()
    /**
     * Activity-scoped, so this screen shares one LibraryViewModel with everything else in the
     * activity that asks for it.
     */
    val libraryViewModel: LibraryViewModel by activityViewModel()
    /**
     * A field rather than remembered state: the About row sets it, and the licence dialog's
     * dismiss and close button clear it. A recreated fragment starts with it false.
     */
    private val showLicenses = mutableStateOf(false)

    /**
     * Registered in the field initializer because a result launcher has to be registered before
     * the fragment is started; registering it later throws.
     */
    private val lyricsLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        // Nothing picked, nothing imported.
        if (uri != null) {
            // The import's answer arrives as LiveData observed on the view's lifecycle, so the
            // toast observer is dropped with the view; true gives the imported toast and false the
            // failure one.
            lyricsViewModel.importLyrics(requireContext(), uri).observe(viewLifecycleOwner) { imported ->
                toast(if (imported) R.string.lyrics_imported else R.string.lyrics_import_failed)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { MaterialTheme { Surface { SettingsScreen() } } }
        }

    private fun toast(text: Int) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    @Composable
    private fun SettingsScreen() {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Header(R.string.action_settings)
            Header(R.string.pref_header_audio)
            // The defaults are those PreferenceHolder2 reads with.
            SwitchSetting(R.string.pref_pause_on_headset_disconnect, "pause_on_headset_disconnect", true)
            SwitchSetting(R.string.pref_resume_on_headset_connect, "resume_on_headset_connect", false)
            SwitchSetting(R.string.pref_pause_on_bluetooth_disconnect, "pause_on_bluetooth_disconnect", true)
            SwitchSetting(R.string.pref_resume_on_bluetooth_connect, "resume_on_bluetooth_connect", false)
            Action(R.string.equalizer) { findNavController().navigate(R.id.nav_equalizer) }
            Header(R.string.pref_header_appearance)
            // PlayerTheme reads these; black surfaces show in dark mode only, Material You's default is
            // whether the system has dynamic colors, and the custom font is the Inter typography.
            SwitchSetting(R.string.pref_black_theme, "black_theme", false)
            SwitchSetting(R.string.pref_material_you, "material_you", Build.VERSION.SDK_INT >= 31)
            SwitchSetting(R.string.pref_custom_font, "use_custom_font", true)
            // Dialogs go on childFragmentManager with a tag, so the fragment manager restores them
            // together with this fragment.
            Action(R.string.pref_now_playing_screen) { NowPlayingScreenPreferenceDialog().show(childFragmentManager, "now_playing_screen") }
            Header(R.string.pref_header_library)
            SwitchSetting(R.string.pref_artist_name_grouping, "artist_name_grouping", false)
            Action(R.string.pref_library_categories) { CategoriesPreferenceDialog().show(childFragmentManager, "categories") }
            AppBarModeSetting()
            Header(R.string.pref_header_data)
            Action(R.string.backup) { findNavController().navigate(R.id.nav_backup) }
            // Read by LyricsViewModel.viewSettings: a tapped lyrics line also resumes playback.
            SwitchSetting(R.string.pref_lyrics_resume_on_seek, "lyrics_resume_on_seek", false)
            // Any MIME type may be picked; importLyrics decides whether the file imports, and the
            // toast reports it.
            Action(R.string.pref_import_lyrics) { lyricsLauncher.launch(arrayOf("*/*")) }
            Action(R.string.pref_clear_lyrics) {
                // The cleared toast shows straight after the call; nothing here waits for
                // clearLyrics to finish.
                lyricsViewModel.clearLyrics()
                toast(R.string.lyrics_cleared)
            }
            UpdateSetting()
            Header(R.string.scrobbling)
            ScrobblingSettings()
            Header(R.string.pref_header_about)
            // Each row's place is the LinkOpener type of its destination.
            ABOUT_LINKS.forEachIndexed { type, title -> Action(title) { LinkOpener(requireContext(), type.toByte()).invoke() } }
            Action(R.string.about_licenses) { showLicenses.value = true }
        }
        if (showLicenses.value) Licenses()
    }

    /** The libraries the app is built with and their licences (res/raw/aboutlibraries.json), in AboutLibraries' list. */
    @Composable
    private fun Licenses() {
        val libraries by rememberLibraries(R.raw.aboutlibraries)
        val close = stringResource(R.string.action_close)
        // Back, an outside tap and the close button all clear showLicenses, and clearing it is
        // what takes the dialog out of composition.
        Dialog(onDismissRequest = { showLicenses.value = false }) {
            Surface(shape = RoundedCornerShape(16.dp)) {
                Column {
                    // weight(1f, fill = false) lets a long list shrink to the space that is left,
                    // so the close button below stays on screen; a short list keeps its own
                    // height.
                    LibrariesContainer(libraries, Modifier.weight(1f, fill = false), licenseDialogConfirmText = close)
                    TextButton(onClick = { showLicenses.value = false }) { Text(close) }
                }
            }
        }
    }

    @Composable
    private fun Header(title: Int) {
        Text(
            stringResource(title), style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp)
        )
    }

    @Composable
    private fun Action(title: Int, summary: String? = null, onClick: () -> Unit) {
        // clickable comes before padding, so the padded area is part of the touch target.
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp)) {
            Text(stringResource(title), style = MaterialTheme.typography.bodyLarge)
            if (summary != null) Text(summary, style = MaterialTheme.typography.bodyMedium)
        }
    }

    @Composable
    private fun SwitchRow(title: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
        // The whole row is the toggleable with Role.Switch, and the Switch gets a null
        // onCheckedChange. Taps and accessibility therefore go through the row once rather than
        // twice.
        Column(
            Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onChange)
                .padding(16.dp, 12.dp)
        ) {
            Text(stringResource(title), style = MaterialTheme.typography.bodyLarge)
            Switch(checked, onCheckedChange = null)
        }
    }

    @Composable
    private fun SwitchSetting(title: Int, key: String, defaultValue: Boolean) {
        // No local state: the switch shows what rememberPreferenceState reports for key, and
        // defaultValue while the key is unset.
        val checked by rememberPreferenceState(preferences, key, defaultValue)
        SwitchRow(title, checked) { preferences.edit { putBoolean(key, it) } }
    }

    /** "appbar_mode" holds the mode's name, as the home screen reads it; SIMPLE when unset. */
    @Composable
    private fun AppBarModeSetting() {
        val mode by rememberPreferenceState(preferences, "appbar_mode", TopAppBarLayout.AppBarMode.SIMPLE.name)
        // Toggling on writes COLLAPSING and toggling off writes SIMPLE. Any stored name other than
        // COLLAPSING, SIMPLE included, shows the switch off.
        SwitchRow(R.string.pref_collapsing_app_bar, mode == TopAppBarLayout.AppBarMode.COLLAPSING.name) {
            val newMode = if (it) TopAppBarLayout.AppBarMode.COLLAPSING else TopAppBarLayout.AppBarMode.SIMPLE
            preferences.edit { putString("appbar_mode", newMode.name) }
        }
    }

    /**
     * Each scrobbling service, with who is signed in to it; each opens its login screen. Last.fm shows
     * only where the build offers it (LastFmSetting's kind 1).
     */
    @Composable
    private fun ScrobblingSettings() {
        // A service missing from the map counts as signed out; the rows recompose as the accounts
        // change.
        val accounts by libraryViewModel.getScrobblingAccounts().collectAsState()
        for (service in ScrobblingService.values()) {
            if (service == ScrobblingService.Lastfm && !LASTFM_INTEGRATION.isEnabled) continue
            val name = accounts[service]
            val summary = if (name == null) stringResource(R.string.sign_in_action) else stringResource(R.string.signed_in_as_x, name)
            Action(ScrobblingServiceLoginFragment.titleOf(service), summary) {
                findNavController().navigate(R.id.nav_scrobbling_login, ScrobblingServiceLoginFragment.arguments(service))
            }
        }
    }

    /**
     * Checks for updates when the user asks; the summary tells how the last check went, and a
     * found release opens [UpdateDialog].
     */
    @Composable
    private fun UpdateSetting() {
        // Seeded from the event's current content, so reopening the screen shows the last known
        // search state at once.
        var result by remember { mutableStateOf(updateViewModel.updateEvent.value?.peekContent()) }
        // Keyed on the view model, so the observer is registered once while this row is composed
        // and removed when the row leaves composition.
        DisposableEffect(updateViewModel) {
            val observer = Observer<Event<UpdateSearchResult>> {
                val found = it.peekContent()
                // The first call repeats the result already shown, whose dialog the fragment
                // manager keeps; a new search's release opens one.
                if (found !== result && found.state == UpdateSearchResult.State.Completed) {
                    found.data?.let { release -> UpdateDialog.create(release).show(childFragmentManager, "update") }
                }
                // Every event is kept, Searching and Failed included, because the summary below is
                // chosen from it.
                result = found
            }
            // observeForever has no lifecycle to stop it; the removal in onDispose is what
            // detaches the observer.
            updateViewModel.updateEvent.observeForever(observer)
            onDispose { updateViewModel.updateEvent.removeObserver(observer) }
        }
        // -1 until a search has completed, because only completed searches write this key.
        val lastSearch by rememberPreferenceState(preferences, "last_update_search", -1L)
        // The live state wins, and the stored time shows only when the result is Idle or null. A
        // fresh screen with an Idle result and a stored time shows a relative time such as "5
        // minutes ago"; after a search that found nothing, the row shows no_update_available.
        val summary = when {
            result?.state == UpdateSearchResult.State.Searching -> stringResource(R.string.checking_please_wait)
            result?.state == UpdateSearchResult.State.Failed -> stringResource(R.string.update_check_failed)
            // result is a delegated var, so a smart cast cannot hold, and the !! restates the null
            // check just made.
            result?.state == UpdateSearchResult.State.Completed && result?.data != null ->
                stringResource(R.string.update_available, result!!.data!!.name)
            result?.state == UpdateSearchResult.State.Completed -> stringResource(R.string.no_update_available)
            lastSearch > 0 -> stringResource(
                R.string.last_update_search, DateUtils.getRelativeTimeSpanString(lastSearch).toString()
            )
            else -> null
        }
        Action(R.string.check_for_updates, summary) { UpdateViewModel.searchForUpdate(updateViewModel, true) }
    }

    companion object {
        private val LASTFM_INTEGRATION = object : LastFmSetting("lastfm_integration", true, 1) {}

        /**
         * Order is significant: inserting or moving an entry changes the type that every later
         * About row passes to LinkOpener.
         */
        private val ABOUT_LINKS = listOf(
            R.string.about_community, R.string.about_report_issue, R.string.about_translate, R.string.about_telegram,
            R.string.about_terms, R.string.about_privacy, R.string.about_changelog, R.string.about_source_code,
            R.string.about_faq, R.string.about_website, R.string.about_developer, R.string.about_email,
            R.string.about_donate
        )
    }
}
