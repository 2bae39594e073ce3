/*
 * Shows one album on a DetailScreen. AlbumDetailViewModel delivers the album, and the observer in
 * onCreateView either leaves the screen or puts the album into shownAlbum and asks Last.fm for its
 * wiki in the device's language. shownAlbum and albumInfo are Compose state, so each arrival
 * redraws the screen. The play, shuffle, tag-editor and play-info actions read shownAlbum when
 * they run, so they follow the album last delivered.
 */
package com.velmelio.booming.ui.screen.library.albums

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.R
import com.velmelio.booming.data.local.EditTargets
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import com.velmelio.booming.data.remote.lastfm.model.LastFmAlbum
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.screen.library.DetailScreen
import com.velmelio.booming.ui.screen.tageditor.AlbumTagEditorActivity
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersDefinition
import unnamed.Album
import unnamed.AlbumDetailAction
import unnamed.AlbumDetailArgs
import unnamed.AlbumSongSortOrder
import unnamed.FragmentArgumentProvider
import unnamed.PlayInfoFragmentArgs

/** One album's songs in track order, with play and shuffle; opened with the "album_id" argument. */
@Suppress("UNCHECKED_CAST")
class AlbumDetailFragment : Fragment() {
    @JvmField
    val args = NavArgsLazy(AlbumDetailArgs::class, FragmentArgumentProvider(this, 0) as () -> Bundle)
    val viewModel: AlbumDetailViewModel by viewModel(parameters = AlbumDetailAction(this, 1) as ParametersDefinition)
    /**
     * Album.EMPTY until the view model delivers a real album. As a fragment field, it outlives a
     * recreated view.
     */
    private val shownAlbum = mutableStateOf(Album.EMPTY)
    /**
     * Null until a non-blank wiki arrives; until then DetailScreen gets null.
     */
    private val albumInfo = mutableStateOf<String?>(null)
    private val networkRepository: NetworkRepositoryImpl by inject()

    fun getAlbum(): Album = shownAlbum.value

    /**
     * Setting this state redraws the screen with the new album's title and songs.
     */
    fun showAlbum(album: Album) {
        shownAlbum.value = album
    }

    /** Last.fm's wiki of the album in [language]; a failed or empty answer shows nothing. */
    fun loadAlbumInfo(album: Album, language: String) {
        // Uses the album artist when it is set and not empty, otherwise the first song's artist.
        // first() throws on an album with no songs, and onCreateView never passes one.
        val artist = album.albumArtistName?.takeIf { it.isNotEmpty() } ?: album.songs.first().artistName
        // Runs on the view's lifecycle, so leaving the screen cancels the request.
        viewLifecycleOwner.lifecycleScope.launch {
            val info = try {
                // albumInfo is handed this coroutine's continuation and either returns the answer
                // at once or resumes the coroutine later. An answer that is not a LastFmAlbum
                // fails the cast and ends as null, like a failed request.
                suspendCoroutineUninterceptedOrReturn<Any?> { networkRepository.albumInfo(artist, album.title, language, it) } as LastFmAlbum
            } catch (e: CancellationException) {
                // Cancellation is passed on, so the coroutine stops instead of clearing the wiki.
                throw e
            } catch (e: Exception) {
                null
            }
            // A blank wiki counts as none, so albumInfo becomes null and the about section has no
            // text.
            albumInfo.value = info?.album?.wiki?.content?.takeIf { it.isNotBlank() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every album delivered, not only the first, updates the screen and asks for the wiki
        // again.
        viewModel.getAlbum().observe(viewLifecycleOwner) {
            // An album the library no longer has, or one without songs, leaves the screen.
            if (it == Album.EMPTY || it.songs.isEmpty()) findNavController().navigateUp() else {
                showAlbum(it)
                // Locale.getDefault().language is a code such as "en", passed on to Last.fm as the
                // language.
                loadAlbumInfo(it, Locale.getDefault().language)
            }
        }
        // The activity must be an AbsSlidingMusicPanelActivity, or this cast throws.
        val playerViewModel = (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
        return ComposeView(requireContext()).apply {
            setContent {
                // The play callback gets a song list and a start position. Edit tags sends the
                // album's title and songs to AlbumTagEditorActivity under extra_target. Play info
                // opens nav_play_info with isArtist false plus the album's id and name.
                DetailScreen(
                    shownAlbum.value.title,
                    shownAlbum.value.songs,
                    { songs, position -> playerViewModel.openQueue(songs, position) },
                    { playerViewModel.openAndShuffleQueue(it) },
                    getString(R.string.about_x_title, shownAlbum.value.title),
                    albumInfo.value,
                    onEditTagsClick = {
                        val target = EditTargets.fromSongs(shownAlbum.value.title, shownAlbum.value.songs)
                        startActivity(Intent(requireContext(), AlbumTagEditorActivity::class.java).putExtra("extra_target", target))
                    },
                    onPlayInfoClick = {
                        val args = PlayInfoFragmentArgs(hashMapOf("isArtist" to false, "id" to shownAlbum.value.id, "name" to shownAlbum.value.title))
                        findNavController().navigate(R.id.nav_play_info, args.toBundle())
                    },
                    sortOrder = AlbumSongSortOrder.ALBUM_SONGS
                )
            }
        }
    }
}
