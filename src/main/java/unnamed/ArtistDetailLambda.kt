/*
 * Routes one callback argument to one of several updates on an ArtistDetailFragment, chosen by the
 * kind byte given at construction: bottom padding from a library margin, the biography card, the
 * similar-artists section, the header binding, or the album or song sort popup. Each branch casts
 * p1 to the type its kind expects, so a mismatched kind and argument fails with a
 * ClassCastException. All branches work by side effects on fragment state and return the unit
 * value.
 */
package unnamed

import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.velmelio.booming.R
import com.velmelio.booming.core.model.LibraryMargin
import com.velmelio.booming.data.remote.lastfm.model.LastFmArtist
import com.velmelio.booming.ui.screen.library.artists.ArtistDetailFragment

/**
 * kind is fixed per instance; 4 and 5 share the album sort branch, and any other value not
 * matched, including negative bytes, goes to the song sort branch.
 */
class ArtistDetailLambda(
    val fragment: ArtistDetailFragment,
    val kind: Byte
) : UnaryFunction {

    override fun invoke(p1: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val t = fragment
        when (kind) {
            0 -> {
                val margin: LibraryMargin = p1 as LibraryMargin
                // binding is asserted non-null, so this branch must only run while the fragment's
                // view binding exists.
                val container = t.binding!!.container
                val resources = t.resources
                // The 16dp space is converted to pixels with the fragment's resources before the
                // margin combines it into the bottom padding; the other three paddings are kept as
                // they are.
                val bottomPadding = margin.getWithSpace(Dimens.dpToPx(16, resources))
                container.setPadding(
                    container.paddingLeft,
                    container.paddingTop,
                    container.paddingRight,
                    bottomPadding
                )
            }
            1 -> {
                val artist = p1 as LastFmArtist?
                if (artist != null) {
                    if (artist.artist?.bio != null) {
                        val bio: String? = artist.artist?.bio?.content
                        // Content that is empty or only whitespace leaves biography unchanged and
                        // the adapter untouched.
                        if (!bio.isNullOrEmpty() && StringUtils.trim(bio).toString().isNotEmpty()) {
                            t.biography = bio
                            val wikiAdapter = t.wikiAdapter
                            val title = t.getString(
                                R.string.about_x_title,
                                t.getArtist().getName()
                            )
                            val content = t.biography
                            wikiAdapter.title = title
                            wikiAdapter.content = content
                            // Title and content are replaced together, so the whole adapter is
                            // refreshed.
                            wikiAdapter.notifyDataSetChanged()
                        }
                    }
                    // This also runs when bio was present but blank, so loadBiography is called
                    // whenever no biography is stored yet and a source is set; a null artist skips
                    // every step.
                    if (t.biography == null && t.biographySource != null) {
                        t.loadBiography(t.getArtist().getName(), null)
                    }
                }
            }
            2 -> {
                val artists = p1 as List<*>
                // An empty list hides the section; a non-empty one is written into the adapter's
                // data-set delegate through its first property reference.
                if (artists.isNotEmpty()) {
                    t.similarArtistAdapter.setVisible(true)
                    (t.similarArtistAdapter.adapter as MediaSelectionAdapter)
                        .dataSetDelegate.setValue(
                            MediaSelectionAdapter.dataSetPropertyRefs[0],
                            artists
                        )
                } else {
                    t.similarArtistAdapter.setVisible(false)
                }
            }
            3 -> {
                val yp = p1 as ArtistHeaderBinding
                val c: ShapeableImageView = yp.image
                // Prefer the name as transition name, fall back to the id.
                if (t.navArgs.value.artistName().isNullOrEmpty()) {
                    c.transitionName = t.navArgs.value.artistId().toString()
                } else {
                    c.transitionName = t.navArgs.value.artistName()
                }
                UiUtils.resetImage(c)
                val artist: Artist = t.getArtist()
                val imageLoader: coil3.a = ImageLoaderProvider.get(c.context)
                // The request uses the artist object itself as data, targets this image view,
                // falls back to the artist drawable and has crossfade set to 0 before it is built
                // and handed to the loader.
                val ui = ImageRequestBuilder(c.context)
                ui.data = artist
                ImageRequestExt.target(ui, c)
                AppUtils.setImageLoaderFallback(
                    ui,
                    c.context,
                    R.drawable.ic_artist_24dp
                )
                val defaultKey = ImageRequestKeys.DEFAULT
                ImageRequestExt.crossfade(ui, 0)
                imageLoader.a(ui.build())
                yp.title.text = TextFormatter.format(t.getArtist().getName())
                yp.subtitle.text = ArtistInfoFormatter.buildInfo(t.getArtist(), t.requireContext())
                // The three actions get listeners of kinds 2, 0 and 1; optionalAction is nullable,
                // so its listener is set only when that view exists.
                yp.primaryAction.setOnClickListener(
                    ArtistClickListener(t, 2)
                )
                yp.secondaryAction.setOnClickListener(
                    ArtistClickListener(t, 0)
                )
                yp.optionalAction?.setOnClickListener(
                    ArtistClickListener(t, 1)
                )
            }
            // Both kinds open the sort options for the clicked view; only the preset differs from
            // the song branch.
            4, 5 -> {
                val decorView: View = p1 as View
                t.onSortClick(decorView, ArtistAlbumSortPreset.ARTIST_ALBUM)
            }
            else -> {
                val popupView: View = p1 as View
                t.onSortClick(popupView, ArtistSongSortPreset.ARTIST_SONG)
            }
        }
        return unit
    }
}
