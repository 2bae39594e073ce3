/*
 * Result value that joins a playlist to its songs. PlaylistDaoImpl builds it from two queries, and
 * each playlist it returns carries a list that is empty when the playlist owns no songs.
 */
package com.velmelio.booming.data.local.room;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A playlist row with the SongEntity rows whose playlist_creator_id is its id.
 */
public final class PlaylistWithSongs {
    @Embedded
    public final PlaylistEntity playlistEntity;
    @Relation(parentColumn = "playlist_id", entityColumn = "playlist_creator_id")
    public final List<SongEntity> songs;

    public PlaylistWithSongs(PlaylistEntity playlistEntity, List<SongEntity> songs) {
        this.playlistEntity = playlistEntity;
        this.songs = songs;
    }

    /** The playlist row, under the name the media-library tree reads it by. */
    public PlaylistEntity getPlaylist() {
        return playlistEntity;
    }
}
