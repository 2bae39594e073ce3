package com.velmelio.booming.data.repository

import com.velmelio.booming.data.model.Song

/** Single songs of the library by id. */
interface SongRepository {
    /** The song, or Song.emptySong when MediaStore holds none with the id, or, with [favouriteOnly], it isn't a favourite. */
    fun songById(songId: Long, favouriteOnly: Boolean): Song
}
