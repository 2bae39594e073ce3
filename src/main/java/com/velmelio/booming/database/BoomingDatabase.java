/*
 * Declares the Room database as an abstract class that Room completes: each Migration constant
 * takes a stored database from one schema version to the next, and each abstract getter hands out
 * the data access object for one group of tables. When the constants are given to Room, it chains
 * them by their start and end versions, so a database stored at version 3 runs the third, fourth,
 * fifth and sixth steps in turn.
 */
package com.velmelio.booming.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import dao.AutoEqDao;
import dao.AlbumDao;
import dao.ArtistDao;
import dao.GenreDao;
import dao.HistoryDao;
import dao.InclExclDao;
import dao.LyricsDao;
import dao.PlayCountDao;
import dao.PlaylistDao;
import dao.QueueDao;
import dao.SongDao;
import unnamed.DatabaseMigration;

/**
 * The app's Room database, music_database.db. Room finds BoomingDatabase_Impl next to this class.
 * The schema is at version 7; each migration below moves a stored database one version up, in
 * the order DatabaseMigration numbers its steps.
 */
public abstract class BoomingDatabase extends RoomDatabase {
    /** Adds the playlist cover and description columns. */
    public static final Migration FIRST_MIGRATION = new DatabaseMigration(1, 2, (byte) 0);
    /** Adds the saved queue table. */
    public static final Migration SECOND_MIGRATION = new DatabaseMigration(2, 3, (byte) 1);
    /** Adds the canvas table that the next step removes again. */
    public static final Migration THIRD_MIGRATION = new DatabaseMigration(3, 4, (byte) 2);
    /**
     * Takes a version 4 database to version 5, through DatabaseMigration's step 3.
     */
    public static final Migration FOURTH_MIGRATION = new DatabaseMigration(4, 5, (byte) 3);
    /** Recreates the lyrics table in its new form. */
    public static final Migration FIFTH_MIGRATION = new DatabaseMigration(5, 6, (byte) 4);
    /** Adds the AutoEq profile table. */
    public static final Migration SIXTH_MIGRATION = new DatabaseMigration(6, 7, (byte) 5);

    /**
     * Room implements each of these getters in the generated class, so callers reach every DAO
     * through one database instance.
     */
    public abstract SongDao getSongDao();

    public abstract HistoryDao getHistoryDao();

    public abstract PlaylistDao getPlaylistDao();

    public abstract PlayCountDao getPlayCountDao();

    public abstract InclExclDao getInclExclDao();

    public abstract LyricsDao getLyricsDao();

    public abstract AlbumDao getAlbumDao();

    public abstract ArtistDao getArtistDao();

    public abstract GenreDao getGenreDao();

    public abstract QueueDao getQueueDao();

    public abstract AutoEqDao getAutoEqDao();
}
