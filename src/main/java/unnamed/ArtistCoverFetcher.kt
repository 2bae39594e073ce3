/*
 * A Coil fetcher that first asks the network repository for Deezer artists matching the cover's
 * name. It loads the first match's XL picture through the image loader's own mappers and fetchers.
 * When that yields nothing or fails, it loads the album art instead. Cancellation is always passed
 * on.
 */
package unnamed

import coil3.ImageLoader
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.request.Options
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import com.velmelio.booming.data.remote.deezer.model.DeezerArtist
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Loads an artist's cover: the picture of Deezer's best match for its name, else (no match, no
 * picture, or Deezer out of reach) the album art the cover carries.
 */
class ArtistCoverFetcher(
    private val cover: ArtistCover,
    private val options: Options,
    private val imageLoader: ImageLoader
) : Fetcher, KoinComponent {
    /**
     * Resolved from Koin lazily, on the first fetch.
     */
    private val networkRepository: NetworkRepositoryImpl by inject()

    override suspend fun fetch(): FetchResult? {
        val picture = try {
            @Suppress("UNCHECKED_CAST")
            val artists = suspendCoroutineUninterceptedOrReturn<Any?> {
                networkRepository.deezerArtist(cover.name, 0, 1, it)
            } as List<DeezerArtist>
            // Only the first match counts; an empty list or a missing picture leaves picture null.
            artists.firstOrNull()?.pictureXl?.let { load(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // A picture whose own load gives null also falls back.
        return picture ?: load(cover.albumArtUri)
    }

    /** What the image loader's own mappers and fetchers make of [data]. */
    private suspend fun load(data: Any): FetchResult? {
        val mapped = imageLoader.components.map(data, options)
        // Null when no fetcher handles the mapped data.
        return imageLoader.components.newFetcher(mapped, options, imageLoader)?.first?.fetch()
    }

    class Factory : Fetcher.Factory<ArtistCover> {
        override fun create(data: ArtistCover, options: Options, imageLoader: ImageLoader): Fetcher =
            ArtistCoverFetcher(data, options, imageLoader)
    }
}
