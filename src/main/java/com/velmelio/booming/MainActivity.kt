/*
 * Hosts the app's screens in a layout built in code: a navigation host filling the height above a
 * row of tab buttons. onCreate finds the host restored from saved state or adds a new one, then
 * always sets the graph of every destination, with home as the start. Search intents reach
 * handleSearchIntent through onCreate on a fresh start and through onNewIntent later. A granted
 * audio permission restarts the activity, and the fresh instance checks again and finds it
 * granted.
 */
package com.velmelio.booming

import android.Manifest
import android.app.SearchManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.common.MediaItem
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavOptions
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.screen.backup.BackupFragment
import com.velmelio.booming.ui.screen.equalizer.EqualizerFragment
import com.velmelio.booming.ui.screen.library.LibraryFragment
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import com.velmelio.booming.ui.screen.library.albums.AlbumDetailFragment
import com.velmelio.booming.ui.screen.library.artists.ArtistDetailFragment
import com.velmelio.booming.ui.screen.library.folders.FolderDetailFragment
import com.velmelio.booming.ui.screen.library.genres.GenreDetailFragment
import com.velmelio.booming.ui.screen.library.home.HomeFragment
import com.velmelio.booming.ui.screen.library.years.YearDetailFragment
import com.velmelio.booming.ui.screen.library.playlists.PlaylistListFragment
import com.velmelio.booming.ui.screen.library.search.SearchFragment
import com.velmelio.booming.ui.screen.library.playlists.PlaylistDetailFragment
import com.velmelio.booming.ui.screen.scrobbling.ScrobblingServiceLoginFragment
import com.velmelio.booming.ui.screen.lyrics.LyricsEditorFragment
import com.velmelio.booming.ui.screen.lyrics.LyricsFragment
import com.velmelio.booming.ui.screen.info.PlayInfoFragment
import com.velmelio.booming.ui.screen.info.SongDetailFragment
import com.velmelio.booming.ui.screen.settings.SettingsFragment
import com.velmelio.booming.ui.screen.queue.QueueFragment
import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher activity: a navigation host for the screens the code navigates to, the home screen
 * first, and under it the ways into the home, library and playlists screens.
 */
class MainActivity : AbsSlidingMusicPanelActivity() {
    /**
     * Koin resolves it on first access and holds it in the activity's ViewModelStore, so it
     * survives rotation.
     */
    val libraryViewModel: LibraryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 gives the container all the height the tab row leaves.
            // Its id is what findFragmentById and the restored fragment manager look it up by.
            addView(FragmentContainerView(context).apply { id = R.id.fragment_container }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            // Each tab gets width 0 and weight 1, so the three buttons share the row equally, in
            // the order of TABS.
            addView(LinearLayout(context).apply { TABS.forEach { (destination, title) -> addView(tab(destination, title), LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)) } })
        })
        // A recreated activity gets its host back from the saved state, and the host its screens.
        val host = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment?
            ?: NavHostFragment().also {
                // commitNow attaches the host at once, so its navController exists on the next
                // statement. As primary navigation fragment, it is offered back presses first.
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }
        // The graph is set on every create. On a recreated activity, the NavController then
        // restores its saved back stack onto it, so the screen shown before stays on top.
        host.navController.graph = host.navController.createGraph(startDestination = R.id.nav_home) {
            fragment<HomeFragment>(R.id.nav_home)
            fragment<EqualizerFragment>(R.id.nav_equalizer)
            fragment<SearchFragment>(R.id.nav_search)
            fragment<AlbumDetailFragment>(R.id.nav_album_detail)
            fragment<ArtistDetailFragment>(R.id.nav_artist_detail)
            fragment<PlaylistDetailFragment>(R.id.nav_playlist_detail)
            fragment<PlaylistListFragment>(R.id.nav_playlists)
            fragment<SettingsFragment>(R.id.nav_settings)
            fragment<BackupFragment>(R.id.nav_backup)
            fragment<QueueFragment>(R.id.nav_queue)
            fragment<SleepTimerFragment>(R.id.nav_sleep_timer)
            fragment<LibraryFragment>(R.id.nav_library)
            fragment<GenreDetailFragment>(R.id.nav_genre_detail)
            fragment<FolderDetailFragment>(R.id.nav_folder_detail)
            fragment<YearDetailFragment>(R.id.nav_year_detail)
            fragment<ScrobblingServiceLoginFragment>(R.id.nav_scrobbling_login)
            fragment<LyricsFragment>(R.id.nav_lyrics)
            fragment<SongDetailFragment>(R.id.nav_song_details)
            fragment<LyricsEditorFragment>(R.id.nav_lyrics_editor)
            fragment<PlayInfoFragment>(R.id.nav_play_info)
        }
        // This runs only on a fresh start. After recreation, handling the same intent again would
        // repeat its navigation or its playback.
        if (savedInstanceState == null) {
            handleSearchIntent(intent)
            // A recreated activity is handed the pending request's answer instead of asking again.
            if (checkSelfPermission(AUDIO_PERMISSION) != PackageManager.PERMISSION_GRANTED) audioPermission.launch(AUDIO_PERMISSION)
        }
    }

    /**
     * The library is read from MediaStore, which needs the audio permission; once it is granted the
     * activity starts anew, so that its screens read the library again.
     */
    private val audioPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // The new instance starts with no saved state, so its onCreate checks the permission
            // again and its screens read the library afresh; a denial leaves the activity as it
            // is. The launcher is a property, so it is registered while the activity is
            // constructed, before it starts, as the result API requires.
            finish()
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    /** A way into a top screen: it replaces what was opened above the home screen. */
    private fun tab(destination: Int, title: Int) = Button(this).apply {
        setText(title)
        setOnClickListener {
            val host = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            // popUpTo home, not inclusive, drops everything above home, and single top avoids
            // stacking a copy of a destination already on top. Example: with home, library and
            // album detail open, tapping Playlists leaves home and playlists; tapping Home leaves
            // home alone.
            host.navController.navigate(destination, null, NavOptions.Builder().setPopUpTo(R.id.nav_home, false).setLaunchSingleTop(true).build())
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleSearchIntent(intent)
    }

    /**
     * A search from outside the app: a play-from-search plays what the library finds for the query
     * (PlaybackService resolves it), any other search opens the search screen with the query.
     */
    private fun handleSearchIntent(intent: Intent) {
        // Any other action, such as the launcher's, returns with nothing done.
        if (intent.action != Intent.ACTION_SEARCH && intent.action != MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH) return
        val query = intent.getStringExtra(SearchManager.QUERY)
        // A null query never navigates and never plays anything; it only shows a toast.
        if (query == null) {
            Toast.makeText(this, R.string.invalid_search_params, Toast.LENGTH_SHORT).show()
        } else if (intent.action == MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH) {
            // The item carries no real media id, only the query and the intent's extras in its
            // request metadata, which the service receives in place of a playable item.
            val item = MediaItem.Builder().setMediaId("").setRequestMetadata(
                MediaItem.RequestMetadata.Builder().setSearchQuery(query).setExtras(intent.extras).build()
            ).build()
            // With no connected controller the search request is dropped silently.
            playerViewModel.controller?.run {
                // Shuffle is turned off first, so playback follows the order of the results.
                shuffleModeEnabled = false
                setMediaItem(item)
                // prepare comes before play, so an idle player loads the item before it is told to
                // start.
                prepare()
                play()
            }
        } else {
            val host = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            // The bundle becomes the search screen's arguments, with the query under "query".
            host.navController.navigate(R.id.nav_search, Bundle().apply { putString("query", query) })
        }
    }

    companion object {
        /**
         * From API 33, audio files need READ_MEDIA_AUDIO; older versions cover them with the
         * storage read permission.
         */
        private val AUDIO_PERMISSION = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
        /**
         * Each pair is a tab's destination and its title string, in left-to-right order.
         */
        private val TABS = listOf(R.id.nav_home to R.string.home, R.id.nav_library to R.string.pref_header_library, R.id.nav_playlists to R.string.playlists)
    }
}
