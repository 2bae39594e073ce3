package unnamed

import com.velmelio.booming.data.repository.MediaRepository

/** The repository under the name the media-library tree uses. */
typealias MusicRepository = MediaRepository
