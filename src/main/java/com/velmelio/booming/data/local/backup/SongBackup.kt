/*
 * Carries the fifteen song columns that the playlist, play count and history entities share, so
 * one backup form serves all three tables. The of overloads copy an entity's song fields in, and
 * the to methods copy them out into a new entity for one table, adding that table's own values
 * such as the time played or the counts.
 */
package com.velmelio.booming.data.local.backup

import com.velmelio.booming.data.local.room.HistoryEntity
import com.velmelio.booming.data.local.room.PlayCountEntity
import com.velmelio.booming.data.local.room.SongEntity
import kotlinx.serialization.Serializable

/**
 * The song fields that the playlist, play count and history tables all store, as a backup keeps
 * them. The table's own keys are left out: a restore gives each row new ones.
 */
@Serializable
data class SongBackup(
    val id: Long,
    val data: String,
    val title: String,
    val trackNumber: Int,
    val year: Int,
    val size: Long,
    val duration: Long,
    val dateAdded: Long,
    val dateModified: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String,
    val albumArtistName: String?,
    val genreName: String?
) {
    /**
     * Arguments are positional and must follow the order of SongEntity's constructor; many are
     * Long or Int, so two swapped fields would still compile. The leading 0 and playlistId aren't
     * backed-up data.
     */
    fun toSongEntity(playlistId: Long) = SongEntity(
        0, playlistId, id, data, title, trackNumber, year, size, duration, dateAdded, dateModified,
        albumId, albumName, artistId, artistName, albumArtistName, genreName
    )

    /**
     * timePlayed, playCount and skipCount follow the song fields, in the order PlayCountEntity's
     * constructor takes them.
     */
    fun toPlayCountEntity(timePlayed: Long, playCount: Int, skipCount: Int) = PlayCountEntity(
        id, data, title, trackNumber, year, size, duration, dateAdded, dateModified, albumId,
        albumName, artistId, artistName, albumArtistName, genreName, timePlayed, playCount, skipCount
    )

    fun toHistoryEntity(timePlayed: Long) = HistoryEntity(
        id, data, title, trackNumber, year, size, duration, dateAdded, dateModified, albumId,
        albumName, artistId, artistName, albumArtistName, genreName, timePlayed
    )

    companion object {
        // SongEntity calls the album artist albumArtist, where the other two entities use
        // albumArtistName; both end up in albumArtistName here.
        fun of(song: SongEntity) = SongBackup(
            song.id, song.data, song.title, song.trackNumber, song.year, song.size, song.duration,
            song.dateAdded, song.dateModified, song.albumId, song.albumName, song.artistId,
            song.artistName, song.albumArtist, song.genreName
        )

        fun of(song: PlayCountEntity) = SongBackup(
            song.id, song.data, song.title, song.trackNumber, song.year, song.size, song.duration,
            song.dateAdded, song.dateModified, song.albumId, song.albumName, song.artistId,
            song.artistName, song.albumArtistName, song.genreName
        )

        fun of(song: HistoryEntity) = SongBackup(
            song.id, song.data, song.title, song.trackNumber, song.year, song.size, song.duration,
            song.dateAdded, song.dateModified, song.albumId, song.albumName, song.artistId,
            song.artistName, song.albumArtistName, song.genreName
        )
    }
}
