/*
 * Shows one artist on a DetailScreen. ArtistDetailViewModel delivers the artist, and the observer
 * in onCreateView either leaves the screen or stores it in artist. Only the first artist stored
 * makes loadBiography ask Last.fm, falling back from the device's language to the default one.
 * artist and biography are Compose state held in fragment fields, so they redraw the screen when
 * set and survive the view being made again.
 */
package com.velmelio.booming.ui.screen.library.artists

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.R
import com.velmelio.booming.data.local.EditTargets
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import com.velmelio.booming.data.remote.lastfm.model.LastFmArtist
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.screen.library.DetailScreen
import com.velmelio.booming.ui.screen.tageditor.ArtistTagEditorActivity
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ArtistDetailArgs
import unnamed.ArtistItem
import unnamed.ArtistSongSort
import unnamed.PlayInfoFragmentArgs

/**
 * One artist's songs, album by album, with play and shuffle; opened with the "artist_id" and
 * "artist_name" arguments (a name opens an album artist, else the id picks the artist).
 */
class ArtistDetailFragment : Fragment() {
    /**
     * The lambda runs when viewModel is first touched, in onCreateView, and reads the id and name
     * from the fragment's arguments; requireArguments throws when there are none.
     */
    private val viewModel: ArtistDetailViewModel by viewModel {
        val args = ArtistDetailArgs.fromBundle(requireArguments())
        parametersOf(args.artistId, args.artistName)
    }
    /**
     * ArtistItem.EMPTY marks that no artist has been stored yet, which onCreateView uses to ask
     * for the biography only once.
     */
    private val artist = mutableStateOf(ArtistItem.EMPTY)
    private val networkRepository: NetworkRepositoryImpl by inject()

    /** The artist's Last.fm biography, once one with text has come. */
    var biography: String? by mutableStateOf(null)

    /**
     * Asks Last.fm for [name]'s biography in [language]; with no usable text in that language, the
     * default one (a null language) is asked once more.
     */
    fun loadBiography(name: String, language: String?) {
        // Tied to the view's lifecycle, so the request and any fallback stop when the view goes.
        viewLifecycleOwner.lifecycleScope.launch {
            val info = try {
                // artistInfo gets the continuation and either answers at once or resumes later. An
                // answer that is not a LastFmArtist fails the cast and counts as no answer.
                suspendCoroutineUninterceptedOrReturn<Any?> { networkRepository.artistInfo(name, language, it) } as LastFmArtist
            } catch (e: CancellationException) {
                // Rethrown, so a cancellation is not taken for a missing bio.
                throw e
            } catch (e: Exception) {
                null
            }
            // A bio that is empty or only whitespace is not shown.
            val bio = info?.artist?.bio?.content
            // The fallback passes a null language, so it is asked at most once. Example: "fr"
            // gives a blank bio, so the default is asked; if that is blank too, biography keeps
            // its previous value.
            if (!bio.isNullOrBlank()) biography = bio else if (language != null) loadBiography(name, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every delivered artist replaces the stored one, so songs and name follow the latest
        // read.
        viewModel.getArtist().observe(viewLifecycleOwner) {
            // An artist the library no longer has leaves the screen.
            if (it == ArtistItem.EMPTY) findNavController().navigateUp() else {
                // True only while nothing has been stored, so a later delivery updates songs
                // without a second request. Because artist is a fragment field, a view made again
                // for the same fragment does not fetch again either.
                val first = artist.value == ArtistItem.EMPTY
                artist.value = it
                if (first) loadBiography(it.name, Locale.getDefault().language)
            }
        }
        // The activity must be an AbsSlidingMusicPanelActivity, or this cast throws.
        val playerViewModel = (requireActivity() as AbsSlidingMusicPanelActivity).playerViewModel
        return ComposeView(requireContext()).apply {
            setContent {
                // The play callback gets a song list and a start position. Edit tags sends the
                // artist's name and songs to ArtistTagEditorActivity under extra_target. Play info
                // opens nav_play_info with isArtist true plus the artist's id and name.
                DetailScreen(
                    artist.value.name,
                    artist.value.songs,
                    { songs, position -> playerViewModel.openQueue(songs, position) },
                    { playerViewModel.openAndShuffleQueue(it) },
                    getString(R.string.about_x_title, artist.value.name),
                    biography,
                    onEditTagsClick = {
                        val target = EditTargets.fromSongs(artist.value.name, artist.value.songs)
                        startActivity(Intent(requireContext(), ArtistTagEditorActivity::class.java).putExtra("extra_target", target))
                    },
                    onPlayInfoClick = {
                        val args = PlayInfoFragmentArgs(hashMapOf("isArtist" to true, "id" to artist.value.id, "name" to artist.value.name))
                        findNavController().navigate(R.id.nav_play_info, args.toBundle())
                    },
                    sortOrder = ArtistSongSort.ARTIST_SONG_SORT,
                    // The artist's picture, once the artist has been read.
                    image = artist.value.takeIf { it != ArtistItem.EMPTY }
                )
            }
        }
    }
}
