/*
 * Gets the song from the library by id and, when only favourites are wanted, returns
 * Song.emptySong for a song that isn't one.
 */
package com.velmelio.booming.data.repository

import com.velmelio.booming.data.model.Song
import unnamed.MusicRepository

class SongRepositoryImpl(private val library: MusicRepository) : SongRepository {

    override fun songById(songId: Long, favouriteOnly: Boolean): Song {
        val song = library.song(songId)
        return if (favouriteOnly && !song.isFavorite) Song.emptySong else song
    }
}
