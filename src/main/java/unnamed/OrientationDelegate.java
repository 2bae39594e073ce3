/*
 * Serves two roles through one abstract class: an axis-specific measuring helper for a layout
 * object, and a database schema delegate. createHelper returns an AxisOrientationHelper for
 * orientation 0 or 1, and that concrete subclass supplies the abstract measurement and offset
 * methods. On the schema side, createAllTables creates eight entity tables, their indices and a
 * row in room_master_table, and dropAllTables removes the eight tables. validateSchema compares
 * each expected table against the database in a fixed order and stops at the first difference, and
 * onOpen forwards to OpenHooks. The two constructors fill the same three fields with different
 * kinds of values, so what a field holds depends on which constructor built the instance.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public abstract class OrientationDelegate {
    /**
     * Holds the layout object from the first constructor or the identity hash String from the
     * second; it is declared Object so it can hold either.
     */
    public final Object layoutManager;
    /**
     * A fresh Rect in the layout form, but the legacy identity hash String in the schema form;
     * cast it to Rect only on instances built by the first constructor.
     */
    public final Object tempRect;
    /**
     * Integer.MIN_VALUE in the layout form and the schema version number in the schema form.
     */
    public int lastPosition;

    public OrientationDelegate(androidx.recyclerview.widget.f layoutManager) {
        this.lastPosition = Integer.MIN_VALUE;
        this.tempRect = new Rect();
        this.layoutManager = layoutManager;
    }

    /**
     * Maps orientation 0 to an AxisOrientationHelper built with byte 0 and orientation 1 to one
     * built with byte 1, so the byte passed on always equals the orientation accepted; for
     * example, orientation 1 yields a helper built with 1.
     */
    public static OrientationDelegate createHelper(androidx.recyclerview.widget.f layoutManager, int orientation) {
        if (orientation != 0) {
            if (orientation == 1) {
                return new AxisOrientationHelper(layoutManager, (byte) 1);
            }
            // Any other orientation, such as 2 or -1, is passed to Errors.illegalArgument with a
            // message; the null below is reached only if that call returns.
            Errors.illegalArgument("invalid orientation");
            return null;
        }
        return new AxisOrientationHelper(layoutManager, (byte) 0);
    }

    /**
     * Statements run in this order because each CREATE INDEX names a table created above it. Every
     * CREATE uses IF NOT EXISTS, so running this on a database that already has these objects
     * leaves them as they are instead of failing.
     */
    public void createAllTables(DbConnection db) {
        Checks.execSql(db, "CREATE TABLE IF NOT EXISTS `PlaylistEntity` (`playlist_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_name` TEXT NOT NULL, `custom_cover_uri` TEXT, `description` TEXT)");
        Checks.execSql(db, "CREATE TABLE IF NOT EXISTS `SongEntity` (`song_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_creator_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist` TEXT, `genre_name` TEXT)");
        // Unique over the pair, so one id may appear under several playlist_creator_id values but
        // only once per value: rows (3, 10) and (4, 10) can coexist, while a second (3, 10) is
        // rejected.
        Checks.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_SongEntity_playlist_creator_id_id` ON `SongEntity` (`playlist_creator_id`, `id`)");
        Checks.execSql(db, "CREATE TABLE IF NOT EXISTS `HistoryEntity` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist_name` TEXT, `genre_name` TEXT, `time_played` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        Checks.execSql(db, "CREATE TABLE IF NOT EXISTS `PlayCountEntity` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `album_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `album_artist_name` TEXT, `genre_name` TEXT, `time_played` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `skip_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The column name `order` must stay quoted because ORDER is an SQL keyword.
        Checks.execSql(db, "CREATE TABLE IF NOT EXISTS `QueueEntity` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        Checks.execSql(db, "CREATE TABLE IF NOT EXISTS `InclExclEntity` (`path` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        Checks.execSql(db, "CREATE TABLE IF NOT EXISTS `LyricsEntity` (`id` INTEGER NOT NULL, `lyrics` TEXT, `provider` TEXT, `is_instrumental` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        Checks.execSql(db, "CREATE TABLE IF NOT EXISTS `AutoEqEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `source` TEXT NOT NULL, `rig` TEXT NOT NULL, `form` TEXT NOT NULL, `model_name` TEXT NOT NULL, `path` TEXT NOT NULL)");
        Checks.execSql(db, "CREATE INDEX IF NOT EXISTS `index_AutoEqEntity_label` ON `AutoEqEntity` (`label`)");
        Checks.execSql(db, "CREATE INDEX IF NOT EXISTS `index_AutoEqEntity_source` ON `AutoEqEntity` (`source`)");
        Checks.execSql(db, "CREATE INDEX IF NOT EXISTS `index_AutoEqEntity_model_name` ON `AutoEqEntity` (`model_name`)");
        // INSERT OR REPLACE keeps a single row with id 42, so running createAllTables again
        // overwrites that row's identity_hash instead of adding a second row.
        Checks.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        Checks.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec524bbf6f20aa3382c863c900ae7a5d')");
    }

    /**
     * Removes the eight entity tables; dropping a table in SQLite also drops its indices, while
     * room_master_table is left in place.
     */
    public void dropAllTables(DbConnection db) {
        Checks.execSql(db, "DROP TABLE IF EXISTS `PlaylistEntity`");
        Checks.execSql(db, "DROP TABLE IF EXISTS `SongEntity`");
        Checks.execSql(db, "DROP TABLE IF EXISTS `HistoryEntity`");
        Checks.execSql(db, "DROP TABLE IF EXISTS `PlayCountEntity`");
        Checks.execSql(db, "DROP TABLE IF EXISTS `QueueEntity`");
        Checks.execSql(db, "DROP TABLE IF EXISTS `InclExclEntity`");
        Checks.execSql(db, "DROP TABLE IF EXISTS `LyricsEntity`");
        Checks.execSql(db, "DROP TABLE IF EXISTS `AutoEqEntity`");
    }

    public void onPreMigrate(DbConnection db) {
    }

    /**
     * Always throws IllegalStateException, so any call that reaches this base implementation
     * aborts unless a subclass overrides it.
     */
    public void onDowngrade(DbConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPostMigrate(DbConnection db) {
    }

    /**
     * Forwards the connection to OpenHooks.onOpened; nothing else runs on open here.
     */
    public void onOpen(DbConnection db) {
        OpenHooks.onOpened(db);
    }

    /**
     * Checks eight tables in the same order createAllTables creates them. For each one, it builds
     * the expected columns, foreign keys and indices, then compares them with the table found in
     * the database using equals. The first mismatch returns a NamedFlag holding false and a
     * message with both descriptions, and later tables are not checked. Only when all eight match
     * does it return NamedFlag(null, true).
     */
    public NamedFlag validateSchema(DbConnection db) {
        Map par2 = new LinkedHashMap();
        // Each ColumnSpec mirrors one column of its CREATE statement. The first argument is 1 only
        // for the PRIMARY KEY column and 0 otherwise, the second is 1 and the fifth null
        // throughout, and the type string matches the SQL type. The last flag is true exactly for
        // NOT NULL columns: for example, custom_cover_uri below is nullable TEXT and gets false.
        par2.put("playlist_id", new ColumnSpec(1, 1, "playlist_id", "INTEGER", null, true));
        par2.put("playlist_name", new ColumnSpec(0, 1, "playlist_name", "TEXT", null, true));
        par2.put("custom_cover_uri", new ColumnSpec(0, 1, "custom_cover_uri", "TEXT", null, false));
        par2.put("description", new ColumnSpec(0, 1, "description", "TEXT", null, false));
        // Both sets stay empty for this table, so the found table must also have no foreign keys
        // and no indices to compare equal.
        LinkedHashSet foreignKeys = new LinkedHashSet();
        LinkedHashSet indices = new LinkedHashSet();
        TableSpec expected = new TableSpec("PlaylistEntity", par2, foreignKeys, indices);
        // The found spec is whatever kotlin.collections.b.h0 returns for this connection and table
        // name, and it is compared against the expected spec with equals.
        TableSpec found = kotlin.collections.b.h0(db, "PlaylistEntity");
        if (!expected.equals(found)) {
            // The message names the table and its entity class and prints both specs, so a reader
            // can see which column or index differs.
            return new NamedFlag("PlaylistEntity(com.velmelio.booming.data.local.room.PlaylistEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        } else {
            // The same three variables are reassigned for every table, so each expected spec is
            // built fresh and nothing from the previous table carries over.
            par2 = new LinkedHashMap();
            par2.put("song_key", new ColumnSpec(1, 1, "song_key", "INTEGER", null, true));
            par2.put("playlist_creator_id", new ColumnSpec(0, 1, "playlist_creator_id", "INTEGER", null, true));
            par2.put("id", new ColumnSpec(0, 1, "id", "INTEGER", null, true));
            par2.put("data", new ColumnSpec(0, 1, "data", "TEXT", null, true));
            par2.put("title", new ColumnSpec(0, 1, "title", "TEXT", null, true));
            par2.put("track_number", new ColumnSpec(0, 1, "track_number", "INTEGER", null, true));
            par2.put("year", new ColumnSpec(0, 1, "year", "INTEGER", null, true));
            par2.put("size", new ColumnSpec(0, 1, "size", "INTEGER", null, true));
            par2.put("duration", new ColumnSpec(0, 1, "duration", "INTEGER", null, true));
            par2.put("date_added", new ColumnSpec(0, 1, "date_added", "INTEGER", null, true));
            par2.put("date_modified", new ColumnSpec(0, 1, "date_modified", "INTEGER", null, true));
            par2.put("album_id", new ColumnSpec(0, 1, "album_id", "INTEGER", null, true));
            par2.put("album_name", new ColumnSpec(0, 1, "album_name", "TEXT", null, true));
            par2.put("artist_id", new ColumnSpec(0, 1, "artist_id", "INTEGER", null, true));
            par2.put("artist_name", new ColumnSpec(0, 1, "artist_name", "TEXT", null, true));
            par2.put("album_artist", new ColumnSpec(0, 1, "album_artist", "TEXT", null, false));
            par2.put("genre_name", new ColumnSpec(0, 1, "genre_name", "TEXT", null, false));
            foreignKeys = new LinkedHashSet();
            indices = new LinkedHashSet();
            // The unique index is expected with flag true and both columns ascending, matching the
            // CREATE UNIQUE INDEX in createAllTables. If PlaylistEntity matches but SongEntity
            // lacks this index, the result is the SongEntity message with false, and HistoryEntity
            // onward is never read.
            indices.add(
                    new IndexSpec(
                            "index_SongEntity_playlist_creator_id_id",
                            true,
                            ListFactory.fromArray(new String[]{"playlist_creator_id", "id"}),
                            ListFactory.fromArray(new String[]{"ASC", "ASC"})
                    )
            );
            expected = new TableSpec("SongEntity", par2, foreignKeys, indices);
            found = kotlin.collections.b.h0(db, "SongEntity");
            if (!expected.equals(found)) {
                return new NamedFlag("SongEntity(com.velmelio.booming.data.local.room.SongEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
            } else {
                par2 = new LinkedHashMap();
                par2.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
                par2.put("data", new ColumnSpec(0, 1, "data", "TEXT", null, true));
                par2.put("title", new ColumnSpec(0, 1, "title", "TEXT", null, true));
                par2.put("track_number", new ColumnSpec(0, 1, "track_number", "INTEGER", null, true));
                par2.put("year", new ColumnSpec(0, 1, "year", "INTEGER", null, true));
                par2.put("size", new ColumnSpec(0, 1, "size", "INTEGER", null, true));
                par2.put("duration", new ColumnSpec(0, 1, "duration", "INTEGER", null, true));
                par2.put("date_added", new ColumnSpec(0, 1, "date_added", "INTEGER", null, true));
                par2.put("date_modified", new ColumnSpec(0, 1, "date_modified", "INTEGER", null, true));
                par2.put("album_id", new ColumnSpec(0, 1, "album_id", "INTEGER", null, true));
                par2.put("album_name", new ColumnSpec(0, 1, "album_name", "TEXT", null, true));
                par2.put("artist_id", new ColumnSpec(0, 1, "artist_id", "INTEGER", null, true));
                par2.put("artist_name", new ColumnSpec(0, 1, "artist_name", "TEXT", null, true));
                // The history and play count tables name this column album_artist_name, while
                // SongEntity uses album_artist; each spec must keep the name used in its own
                // CREATE statement.
                par2.put("album_artist_name", new ColumnSpec(0, 1, "album_artist_name", "TEXT", null, false));
                par2.put("genre_name", new ColumnSpec(0, 1, "genre_name", "TEXT", null, false));
                par2.put("time_played", new ColumnSpec(0, 1, "time_played", "INTEGER", null, true));
                foreignKeys = new LinkedHashSet();
                indices = new LinkedHashSet();
                expected = new TableSpec("HistoryEntity", par2, foreignKeys, indices);
                found = kotlin.collections.b.h0(db, "HistoryEntity");
                if (!expected.equals(found)) {
                    return new NamedFlag("HistoryEntity(com.velmelio.booming.data.local.room.HistoryEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                } else {
                    par2 = new LinkedHashMap();
                    par2.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
                    par2.put("data", new ColumnSpec(0, 1, "data", "TEXT", null, true));
                    par2.put("title", new ColumnSpec(0, 1, "title", "TEXT", null, true));
                    par2.put("track_number", new ColumnSpec(0, 1, "track_number", "INTEGER", null, true));
                    par2.put("year", new ColumnSpec(0, 1, "year", "INTEGER", null, true));
                    par2.put("size", new ColumnSpec(0, 1, "size", "INTEGER", null, true));
                    par2.put("duration", new ColumnSpec(0, 1, "duration", "INTEGER", null, true));
                    par2.put("date_added", new ColumnSpec(0, 1, "date_added", "INTEGER", null, true));
                    par2.put("date_modified", new ColumnSpec(0, 1, "date_modified", "INTEGER", null, true));
                    par2.put("album_id", new ColumnSpec(0, 1, "album_id", "INTEGER", null, true));
                    par2.put("album_name", new ColumnSpec(0, 1, "album_name", "TEXT", null, true));
                    par2.put("artist_id", new ColumnSpec(0, 1, "artist_id", "INTEGER", null, true));
                    par2.put("artist_name", new ColumnSpec(0, 1, "artist_name", "TEXT", null, true));
                    par2.put("album_artist_name", new ColumnSpec(0, 1, "album_artist_name", "TEXT", null, false));
                    par2.put("genre_name", new ColumnSpec(0, 1, "genre_name", "TEXT", null, false));
                    par2.put("time_played", new ColumnSpec(0, 1, "time_played", "INTEGER", null, true));
                    // PlayCountEntity repeats the HistoryEntity columns and adds play_count and
                    // skip_count, both NOT NULL INTEGER.
                    par2.put("play_count", new ColumnSpec(0, 1, "play_count", "INTEGER", null, true));
                    par2.put("skip_count", new ColumnSpec(0, 1, "skip_count", "INTEGER", null, true));
                    foreignKeys = new LinkedHashSet();
                    indices = new LinkedHashSet();
                    expected = new TableSpec("PlayCountEntity", par2, foreignKeys, indices);
                    found = kotlin.collections.b.h0(db, "PlayCountEntity");
                    if (!expected.equals(found)) {
                        return new NamedFlag("PlayCountEntity(com.velmelio.booming.data.local.room.PlayCountEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                    } else {
                        par2 = new LinkedHashMap();
                        // QueueEntity's key is TEXT, unlike the INTEGER keys of the other tables,
                        // so the expected type here is TEXT with the primary-key flag 1.
                        par2.put("id", new ColumnSpec(1, 1, "id", "TEXT", null, true));
                        par2.put("order", new ColumnSpec(0, 1, "order", "INTEGER", null, true));
                        foreignKeys = new LinkedHashSet();
                        indices = new LinkedHashSet();
                        expected = new TableSpec("QueueEntity", par2, foreignKeys, indices);
                        found = kotlin.collections.b.h0(db, "QueueEntity");
                        if (!expected.equals(found)) {
                            return new NamedFlag("QueueEntity(com.velmelio.booming.data.local.room.QueueEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                        } else {
                            par2 = new LinkedHashMap();
                            // path is the TEXT primary key, so each path has at most one row and
                            // therefore one type value.
                            par2.put("path", new ColumnSpec(1, 1, "path", "TEXT", null, true));
                            par2.put("type", new ColumnSpec(0, 1, "type", "INTEGER", null, true));
                            foreignKeys = new LinkedHashSet();
                            indices = new LinkedHashSet();
                            expected = new TableSpec("InclExclEntity", par2, foreignKeys, indices);
                            found = kotlin.collections.b.h0(db, "InclExclEntity");
                            if (!expected.equals(found)) {
                                return new NamedFlag("InclExclEntity(com.velmelio.booming.data.local.room.InclExclEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                            } else {
                                par2 = new LinkedHashMap();
                                par2.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
                                // lyrics and provider are nullable and get false, while
                                // is_instrumental is NOT NULL and gets true.
                                par2.put("lyrics", new ColumnSpec(0, 1, "lyrics", "TEXT", null, false));
                                par2.put("provider", new ColumnSpec(0, 1, "provider", "TEXT", null, false));
                                par2.put("is_instrumental", new ColumnSpec(0, 1, "is_instrumental", "INTEGER", null, true));
                                foreignKeys = new LinkedHashSet();
                                indices = new LinkedHashSet();
                                expected = new TableSpec("LyricsEntity", par2, foreignKeys, indices);
                                found = kotlin.collections.b.h0(db, "LyricsEntity");
                                if (!expected.equals(found)) {
                                    return new NamedFlag("LyricsEntity(com.velmelio.booming.data.local.room.LyricsEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                                } else {
                                    par2 = new LinkedHashMap();
                                    par2.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
                                    par2.put("label", new ColumnSpec(0, 1, "label", "TEXT", null, true));
                                    par2.put("source", new ColumnSpec(0, 1, "source", "TEXT", null, true));
                                    par2.put("rig", new ColumnSpec(0, 1, "rig", "TEXT", null, true));
                                    par2.put("form", new ColumnSpec(0, 1, "form", "TEXT", null, true));
                                    par2.put("model_name", new ColumnSpec(0, 1, "model_name", "TEXT", null, true));
                                    par2.put("path", new ColumnSpec(0, 1, "path", "TEXT", null, true));
                                    foreignKeys = new LinkedHashSet();
                                    indices = new LinkedHashSet();
                                    // These three indices are non-unique (flag false) and cover
                                    // one ascending column each, matching the three CREATE INDEX
                                    // statements for AutoEqEntity.
                                    indices.add(new IndexSpec("index_AutoEqEntity_label", false, ListFactory.singleton("label"), ListFactory.singleton("ASC")));
                                    indices.add(new IndexSpec("index_AutoEqEntity_source", false, ListFactory.singleton("source"), ListFactory.singleton("ASC")));
                                    indices.add(new IndexSpec("index_AutoEqEntity_model_name", false, ListFactory.singleton("model_name"), ListFactory.singleton("ASC")));
                                    expected = new TableSpec("AutoEqEntity", par2, foreignKeys, indices);
                                    found = kotlin.collections.b.h0(db, "AutoEqEntity");
                                    if (!expected.equals(found)) {
                                        return new NamedFlag("AutoEqEntity(com.velmelio.booming.data.local.room.AutoEqEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                                    } else {
                                        // Reached only after all eight tables matched; no message
                                        // is attached on success.
                                        return new NamedFlag(null, true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Schema delegate form: the shared fields carry the identity hashes and the version.
    public OrientationDelegate(String identityHash, int version, String legacyIdentityHash) {
        // On instances built here tempRect holds a String, so it must not be cast to Rect.
        this.lastPosition = version;
        this.layoutManager = identityHash;
        this.tempRect = legacyIdentityHash;
    }

    /**
     * Every concrete subclass, such as the AxisOrientationHelper returned by createHelper, must
     * implement all of the abstract methods below.
     */
    public abstract int getEndAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getStartAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getTransformedStartPadding(View view);

    public abstract int getTransformedEndPadding(View view);

    public abstract void offsetChildren(int offset);

    public abstract int getStartPadding();
}
