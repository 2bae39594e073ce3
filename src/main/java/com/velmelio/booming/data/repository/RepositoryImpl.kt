package com.velmelio.booming.data.repository

import com.velmelio.booming.data.model.Song
import unnamed.Repository

/** The data facade: songs through [songRepository]. */
class RepositoryImpl(val songRepository: SongRepository) : Repository {

    /** Favourites are MediaStore's flag on the song; an unknown id is no favourite. */
    fun isSongFavorite(songId: Long): Boolean = songRepository.songById(songId, true) != Song.emptySong
}
