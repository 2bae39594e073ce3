/*
 * Room row that stores a song's library fields together with how long and how often it was played
 * and how often it was skipped. Its primary key is the song's own id with no auto-generation, so
 * each song has at most one row and the caller must supply the id. Every field is final and is set
 * only by the constructor, so changing a count means building a new entity with all the other
 * values copied over.
 */
package com.velmelio.booming.data.local.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How often a song was played and skipped, keyed by song id.
 */
@Entity
public final class PlayCountEntity {
    @PrimaryKey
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
    @ColumnInfo(name = "album_artist_name")
    public final String albumArtistName;
    @ColumnInfo(name = "genre_name")
    public final String genreName;
    @ColumnInfo(name = "time_played")
    public final long timePlayed;
    @ColumnInfo(name = "play_count")
    public final int playCount;
    @ColumnInfo(name = "skip_count")
    public final int skipCount;

    /**
     * Room matches these parameters to the fields by name when it builds rows; values are stored
     * as given, with no range or null checks.
     */
    public PlayCountEntity(long id, String data, String title, int trackNumber, int year, long size, long duration,
                           long dateAdded, long dateModified, long albumId, String albumName, long artistId,
                           String artistName, String albumArtistName, String genreName, long timePlayed,
                           int playCount, int skipCount) {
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
        this.albumArtistName = albumArtistName;
        this.genreName = genreName;
        this.timePlayed = timePlayed;
        this.playCount = playCount;
        this.skipCount = skipCount;
    }
}
