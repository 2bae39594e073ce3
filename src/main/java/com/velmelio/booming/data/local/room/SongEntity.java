/*
 * Room row for one song held in a playlist. It carries the song's library fields plus songKey, the
 * row's own generated key, and playlistCreatorId, the id of the owning playlist. The same song id
 * can appear in several playlists, each copy as a separate row with its own songKey. SongDaoImpl
 * binds the fields in declaration order, and readSongEntities reads them back by column name.
 */
package com.velmelio.booming.data.local.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A song as stored in one playlist: playlistCreatorId is the owning playlist's id, and the unique
 * index keeps each song id once per playlist.
 */
@Entity(indices = {@Index(value = {"playlist_creator_id", "id"}, unique = true)})
public final class SongEntity {
    // Passing 0 lets SongDaoImpl's insert have the database assign the key; songsFromPlaylist
    // sorts on this column.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "song_key")
    public final long songKey;
    @ColumnInfo(name = "playlist_creator_id")
    public final long playlistCreatorId;
    public final long id;
    public final String data;
    public final String title;
    @ColumnInfo(name = "track_number")
    public final int trackNumber;
    public final int year;
    public final long size;
    public final long duration;
    @ColumnInfo(name = "date_added")
    public final long dateAdded;
    @ColumnInfo(name = "date_modified")
    public final long dateModified;
    @ColumnInfo(name = "album_id")
    public final long albumId;
    @ColumnInfo(name = "album_name")
    public final String albumName;
    @ColumnInfo(name = "artist_id")
    public final long artistId;
    @ColumnInfo(name = "artist_name")
    public final String artistName;
    // Named album_artist here but album_artist_name in PlayCountEntity, so a query over either
    // table must use that table's name.
    @ColumnInfo(name = "album_artist")
    public final String albumArtist;
    @ColumnInfo(name = "genre_name")
    public final String genreName;

    // Parameter order matches the insert's bind positions 1 to 17 and the order in which
    // readSongEntities passes values.
    public SongEntity(long songKey, long playlistCreatorId, long id, String data, String title, int trackNumber,
                      int year, long size, long duration, long dateAdded, long dateModified, long albumId,
                      String albumName, long artistId, String artistName, String albumArtist, String genreName) {
        this.songKey = songKey;
        this.playlistCreatorId = playlistCreatorId;
        this.id = id;
        this.data = data;
        this.title = title;
        this.trackNumber = trackNumber;
        this.year = year;
        this.size = size;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.albumId = albumId;
        this.albumName = albumName;
        this.artistId = artistId;
        this.artistName = artistName;
        this.albumArtist = albumArtist;
        this.genreName = genreName;
    }
}
