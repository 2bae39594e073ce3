/*
 * Runs one of many small operations chosen by the variant byte, all sharing a single long value
 * fixed at construction. Variants 0 to 2 build drawing or semantics results or resume a suspended
 * block, 3 returns the value itself, 4 to 14 run a SQL statement on a database connection with the
 * value bound as parameter, 15 draws a chevron using the value as line color, and 16 and the
 * default compute song weights treating the value as a time in milliseconds. Each database branch
 * prepares, binds, steps and closes its statement in a finally block, and any throwable is
 * rethrown unchecked.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

import com.velmelio.booming.data.local.room.LyricsEntity;
import com.velmelio.booming.data.local.room.SongEntity;
import com.velmelio.booming.data.model.ExpandedSong;

import java.util.ArrayList;

import kotlin.Result;

public final class PlaybackQueryFunction implements Mapper {
    /**
     * Picks the branch of invoke; 0 to 16 have their own cases and any other byte, negative ones
     * included, falls to the default weight.
     */
    public final byte variant;
    /**
     * Meaning depends on variant: a row or playlist id for the database cases, a color for 15, a
     * time in milliseconds for 16 and the default, and a plain argument for 0 to 3.
     */
    public final long value;

    public PlaybackQueryFunction(long value, byte variant) {
        this.variant = variant;
        this.value = value;
    }

    // Draws a downward chevron sized to the smaller side of the drawing area.
    private final Object drawChevron(Object receiver) {
        DrawingScope scope = (DrawingScope) receiver;
        float size = PackedSize.minDimension(scope.getSize());
        // Stroke is one eighth of the size but never under 1.5: size 8 gives 1.0, raised to 1.5,
        // while size 40 gives 5.
        float strokeWidth = size / 8.0F;
        if (strokeWidth < 1.5F) {
            strokeWidth = 1.5F;
        }
        float sideY = 0.4F * size;
        // Points pack x as raw float bits in the high 32 bits and y in the low 32; masking y stops
        // its sign bits from overwriting x. For size 40 the points are (8,16), (20,28) and
        // (32,16).
        long start = (long) Float.floatToRawIntBits(0.2F * size) << 32 | Float.floatToRawIntBits(sideY) & 0xffffffffL;
        long middleX = Float.floatToRawIntBits(0.5F * size);
        long middle = Float.floatToRawIntBits(0.7F * size) & 0xffffffffL | middleX << 32;
        long end = (long) Float.floatToRawIntBits(size * 0.8F) << 32 | 0xffffffffL & Float.floatToRawIntBits(sideY);
        long color = this.value;
        DrawingScope.drawLine(scope, color, start, middle, strokeWidth, 480);
        // Two segments share the middle point, giving one connected V shape.
        DrawingScope.drawLine(scope, color, middle, end, strokeWidth, 480);
        return UnitValue.INSTANCE;
    }

    // Logarithm of the days elapsed since the song was last played, at least 0.1.
    private final Object logDaysSince(Object receiver) {
        ExpandedSong song = (ExpandedSong) receiver;
        long lastPlayed = song.lastPlayed;
        // A last-played time after the value gives a negative gap, clamped to 0 so the log
        // argument is at least 1.
        long elapsed = value - lastPlayed;
        // 8.64E07 milliseconds make one day
        double log = Math.log((elapsed < 0L ? 0L : elapsed) / 8.64E07 + 1.0);
        // Example: a gap of 3 days (2.592E8 ms) gives ln(4), about 1.386; a gap of 0 gives 0,
        // raised to the 0.1 floor.
        return log < 0.1 ? 0.1 : log;
    }

    @Override
    public final Object invoke(Object o) {
        // One try wraps every branch, so a failure from any statement or cast leaves through
        // sneakyThrow with its original type.
        try {
            switch (variant) {
                case 0:
                    {
                        DrawCacheScope cacheScope = (DrawCacheScope) o;
                        // The high 32 bits of the packed size hold a float, the same x-high layout
                        // drawChevron uses; half of it sizes both the path and the drawing.
                        float halfWidth = Float.intBitsToFloat((int) (cacheScope.cacheParams.getSize() >> 32)) / 2.0F;
                        PreparedPath path = PathFactory.create(cacheScope, halfWidth);
                        TimedAction action = new TimedAction(5, value);
                        return cacheScope.draw(new GradientDraw(halfWidth, path, action, (byte) 0));
                    }
                case 1:
                    {
                        SuspendBlock suspendBlock = (SuspendBlock) o;
                        Mapper block = suspendBlock.block;
                        // Nothing runs unless both the block and its continuation are present;
                        // either way Unit is returned.
                        if (block != null) {
                            Resumable continuation = suspendBlock.continuation;
                            if (continuation != null) {
                                Object result;
                                try {
                                    // The block's result resumes the continuation, or a throw from
                                    // the block is wrapped as Result.Failure so the continuation
                                    // still resumes, with the error.
                                    result = block.invoke(value);
                                } catch (Throwable e) {
                                    result = new Result.Failure(e);
                                }
                                continuation.resumeWith(result);
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        SemanticsScope semanticsScope = (SemanticsScope) o;
                        AccessibilityKey accessibilityKey = SelectionKeys.HANDLE;
                        Handle handle = Handle.Cursor;
                        SelectionHandleAnchor selectionHandleAnchor = SelectionHandleAnchor.Middle;
                        // Stores a cursor handle at the value, anchored in the middle, under the
                        // selection handle key.
                        semanticsScope.set(accessibilityKey, new HandleInfo(handle, value, selectionHandleAnchor, true));
                        return UnitValue.INSTANCE;
                    }
                case 3:
                    // Returns the value boxed as a Long whatever the argument is.
                    return value;
                case 4:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // Deletes the one history row whose id is the value; step runs the delete
                        // and its result is ignored.
                        DatabaseStatement statement = connection.prepare("DELETE FROM HistoryEntity WHERE id = ?");
                        try {
                            statement.bindLong(1, value);
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return UnitValue.INSTANCE;
                    }
                case 5:
                case 6:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // Cases 5 and 6 run the same query. The value is bound twice: 0 turns the
                        // time filter off, any other value keeps only rows played after it. Rows
                        // come newest first, 100 at most, so value 0 returns the 100 most recent
                        // plays.
                        DatabaseStatement statement = connection.prepare("\n    SELECT * FROM HistoryEntity\n    WHERE (? = 0 OR time_played > ?)\n    ORDER BY time_played DESC\n    LIMIT 100");
                        ArrayList list;
                        try {
                            statement.bindLong(1, value);
                            statement.bindLong(2, value);
                            // Indices are looked up by column name once before stepping, so reads
                            // don't depend on the column order SELECT * returns.
                            int idIndex = StatementColumns.getColumnIndex(statement, "id");
                            int dataIndex = StatementColumns.getColumnIndex(statement, "data");
                            int titleIndex = StatementColumns.getColumnIndex(statement, "title");
                            int trackNumberIndex = StatementColumns.getColumnIndex(statement, "track_number");
                            int yearIndex = StatementColumns.getColumnIndex(statement, "year");
                            int sizeIndex = StatementColumns.getColumnIndex(statement, "size");
                            int durationIndex = StatementColumns.getColumnIndex(statement, "duration");
                            int dateAddedIndex = StatementColumns.getColumnIndex(statement, "date_added");
                            int dateModifiedIndex = StatementColumns.getColumnIndex(statement, "date_modified");
                            int albumIdIndex = StatementColumns.getColumnIndex(statement, "album_id");
                            int albumNameIndex = StatementColumns.getColumnIndex(statement, "album_name");
                            int artistIdIndex = StatementColumns.getColumnIndex(statement, "artist_id");
                            int artistNameIndex = StatementColumns.getColumnIndex(statement, "artist_name");
                            int albumArtistNameIndex = StatementColumns.getColumnIndex(statement, "album_artist_name");
                            int genreNameIndex = StatementColumns.getColumnIndex(statement, "genre_name");
                            int timePlayedIndex = StatementColumns.getColumnIndex(statement, "time_played");
                            list = new ArrayList<>();
                            while (statement.step()) {
                                long id = statement.getLong(idIndex);
                                String data = statement.getString(dataIndex);
                                String title = statement.getString(titleIndex);
                                // Track number and year are stored as 64-bit integers and narrowed
                                // to int here.
                                int trackNumber = (int) statement.getLong(trackNumberIndex);
                                int year = (int) statement.getLong(yearIndex);
                                long size = statement.getLong(sizeIndex);
                                long duration = statement.getLong(durationIndex);
                                long dateAdded = statement.getLong(dateAddedIndex);
                                long dateModified = statement.getLong(dateModifiedIndex);
                                long albumId = statement.getLong(albumIdIndex);
                                String albumName = statement.getString(albumNameIndex);
                                long artistId = statement.getLong(artistIdIndex);
                                String artistName = statement.getString(artistNameIndex);
                                // Only album artist and genre names are checked for NULL; the
                                // other text columns are read directly.
                                String albumArtistName = statement.isNull(albumArtistNameIndex) ? null : statement.getString(albumArtistNameIndex);
                                String genreName = statement.isNull(genreNameIndex) ? null : statement.getString(genreNameIndex);
                                long timePlayed = statement.getLong(timePlayedIndex);
                                list.add(new HistoryEntity(id, data, title, trackNumber, year, size, duration, dateAdded,
                                        dateModified, albumId, albumName, artistId, artistName, albumArtistName, genreName,
                                        timePlayed));
                            }
                        } finally {
                            statement.close();
                        }
                        // An empty list, not null, comes back when no row matches.
                        return list;
                    }
                case 7:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // Returns only ids, oldest first: value 0 turns the filter off, otherwise
                        // only rows played before the value, with the limit bound as 100.
                        DatabaseStatement statement = connection.prepare("\n    SELECT id FROM HistoryEntity\n    WHERE (? = 0 OR time_played < ?)\n    ORDER BY time_played ASC\n    LIMIT ?");
                        ArrayList list;
                        try {
                            statement.bindLong(1, value);
                            statement.bindLong(2, value);
                            statement.bindLong(3, 100L);
                            list = new ArrayList<>();
                            while (statement.step()) {
                                // Column 0 is the only selected column, id.
                                list.add(Long.valueOf(statement.getLong(0)));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                case 8:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // Reads at most the first matching row; the result stays null when no
                        // lyrics row has this id.
                        DatabaseStatement statement = connection.prepare("SELECT * FROM LyricsEntity WHERE id = ?");
                        LyricsEntity lyricsEntity = null;
                        try {
                            statement.bindLong(1, value);
                            int idIndex = StatementColumns.getColumnIndex(statement, "id");
                            int lyricsIndex = StatementColumns.getColumnIndex(statement, "lyrics");
                            int providerIndex = StatementColumns.getColumnIndex(statement, "provider");
                            int instrumentalIndex = StatementColumns.getColumnIndex(statement, "is_instrumental");
                            if (statement.step()) {
                                long id = statement.getLong(idIndex);
                                String lyrics = statement.isNull(lyricsIndex) ? null : statement.getString(lyricsIndex);
                                String provider = null;
                                if (!statement.isNull(providerIndex)) {
                                    provider = statement.getString(providerIndex);
                                }
                                // Any nonzero is_instrumental value counts as true.
                                boolean isInstrumental = (int) statement.getLong(instrumentalIndex) != 0;
                                lyricsEntity = new LyricsEntity(id, lyrics, provider, isInstrumental);
                            }
                        } finally {
                            statement.close();
                        }
                        return lyricsEntity;
                    }
                case 9:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // Returns null when no play count row has this id; otherwise the song
                        // fields plus play and skip counts.
                        DatabaseStatement statement = connection.prepare("SELECT * FROM PlayCountEntity WHERE id =? LIMIT 1");
                        PlayHistoryEntry playHistoryEntry = null;
                        try {
                            statement.bindLong(1, value);
                            int idIndex = StatementColumns.getColumnIndex(statement, "id");
                            int dataIndex = StatementColumns.getColumnIndex(statement, "data");
                            int titleIndex = StatementColumns.getColumnIndex(statement, "title");
                            int trackNumberIndex = StatementColumns.getColumnIndex(statement, "track_number");
                            int yearIndex = StatementColumns.getColumnIndex(statement, "year");
                            int sizeIndex = StatementColumns.getColumnIndex(statement, "size");
                            int durationIndex = StatementColumns.getColumnIndex(statement, "duration");
                            int dateAddedIndex = StatementColumns.getColumnIndex(statement, "date_added");
                            int dateModifiedIndex = StatementColumns.getColumnIndex(statement, "date_modified");
                            int albumIdIndex = StatementColumns.getColumnIndex(statement, "album_id");
                            int albumNameIndex = StatementColumns.getColumnIndex(statement, "album_name");
                            int artistIdIndex = StatementColumns.getColumnIndex(statement, "artist_id");
                            int artistNameIndex = StatementColumns.getColumnIndex(statement, "artist_name");
                            int albumArtistNameIndex = StatementColumns.getColumnIndex(statement, "album_artist_name");
                            int genreNameIndex = StatementColumns.getColumnIndex(statement, "genre_name");
                            int timePlayedIndex = StatementColumns.getColumnIndex(statement, "time_played");
                            int playCountIndex = StatementColumns.getColumnIndex(statement, "play_count");
                            int skipCountIndex = StatementColumns.getColumnIndex(statement, "skip_count");
                            if (statement.step()) {
                                long id = statement.getLong(idIndex);
                                String data = statement.getString(dataIndex);
                                String title = statement.getString(titleIndex);
                                int trackNumber = (int) statement.getLong(trackNumberIndex);
                                int year = (int) statement.getLong(yearIndex);
                                long size = statement.getLong(sizeIndex);
                                long duration = statement.getLong(durationIndex);
                                long dateAdded = statement.getLong(dateAddedIndex);
                                long dateModified = statement.getLong(dateModifiedIndex);
                                long albumId = statement.getLong(albumIdIndex);
                                String albumName = statement.getString(albumNameIndex);
                                long artistId = statement.getLong(artistIdIndex);
                                String artistName = statement.getString(artistNameIndex);
                                String albumArtistName = statement.isNull(albumArtistNameIndex) ? null : statement.getString(albumArtistNameIndex);
                                String genreName = null;
                                if (!statement.isNull(genreNameIndex)) {
                                    genreName = statement.getString(genreNameIndex);
                                }
                                long timePlayed = statement.getLong(timePlayedIndex);
                                int playCount = (int) statement.getLong(playCountIndex);
                                int skipCount = (int) statement.getLong(skipCountIndex);
                                playHistoryEntry = new PlayHistoryEntry(id, data, title, trackNumber, year, size, duration,
                                        dateAdded, dateModified, albumId, albumName, artistId, artistName, albumArtistName,
                                        genreName, timePlayed, playCount, skipCount);
                            }
                        } finally {
                            statement.close();
                        }
                        return playHistoryEntry;
                    }
                case 10:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // Deletes the play count row whose id is the value.
                        DatabaseStatement statement = connection.prepare("DELETE FROM PlayCountEntity WHERE id = ?");
                        try {
                            statement.bindLong(1, value);
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return UnitValue.INSTANCE;
                    }
                case 11:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // EXISTS yields 0 or 1, so the result is false or true; it stays null only
                        // when no row comes back or the column is NULL.
                        DatabaseStatement statement = connection.prepare("SELECT EXISTS(SELECT * FROM PlaylistEntity WHERE playlist_id = ?)");
                        Boolean exists = null;
                        try {
                            statement.bindLong(1, value);
                            if (statement.step()) {
                                Integer num;
                                if (statement.isNull(0)) {
                                    num = null;
                                } else {
                                    num = (int) statement.getLong(0);
                                }
                                if (num != null) {
                                    exists = num.intValue() != 0;
                                }
                            }
                        } finally {
                            statement.close();
                        }
                        return exists;
                    }
                case 12:
                case 13:
                case 14:
                    {
                        DatabaseConnection connection = (DatabaseConnection) o;
                        // Variant 14 takes rows in whatever order the database gives; 12 and 13
                        // sort them by song_key ascending.
                        DatabaseStatement statement = connection.prepare(variant == 14
                                ? "SELECT * FROM SongEntity WHERE playlist_creator_id = ?"
                                : "SELECT * FROM SongEntity WHERE playlist_creator_id = ? ORDER BY song_key asc");
                        ArrayList list;
                        try {
                            statement.bindLong(1, value);
                            // SongEntity rows also carry song_key and playlist_creator_id, read
                            // first; the album artist column here is album_artist.
                            int songKeyIndex = StatementColumns.getColumnIndex(statement, "song_key");
                            int playlistCreatorIdIndex = StatementColumns.getColumnIndex(statement, "playlist_creator_id");
                            int idIndex = StatementColumns.getColumnIndex(statement, "id");
                            int dataIndex = StatementColumns.getColumnIndex(statement, "data");
                            int titleIndex = StatementColumns.getColumnIndex(statement, "title");
                            int trackNumberIndex = StatementColumns.getColumnIndex(statement, "track_number");
                            int yearIndex = StatementColumns.getColumnIndex(statement, "year");
                            int sizeIndex = StatementColumns.getColumnIndex(statement, "size");
                            int durationIndex = StatementColumns.getColumnIndex(statement, "duration");
                            int dateAddedIndex = StatementColumns.getColumnIndex(statement, "date_added");
                            int dateModifiedIndex = StatementColumns.getColumnIndex(statement, "date_modified");
                            int albumIdIndex = StatementColumns.getColumnIndex(statement, "album_id");
                            int albumNameIndex = StatementColumns.getColumnIndex(statement, "album_name");
                            int artistIdIndex = StatementColumns.getColumnIndex(statement, "artist_id");
                            int artistNameIndex = StatementColumns.getColumnIndex(statement, "artist_name");
                            int albumArtistIndex = StatementColumns.getColumnIndex(statement, "album_artist");
                            int genreNameIndex = StatementColumns.getColumnIndex(statement, "genre_name");
                            list = new ArrayList<>();
                            while (statement.step()) {
                                long songKey = statement.getLong(songKeyIndex);
                                long playlistCreatorId = statement.getLong(playlistCreatorIdIndex);
                                long id = statement.getLong(idIndex);
                                String data = statement.getString(dataIndex);
                                String title = statement.getString(titleIndex);
                                int trackNumber = (int) statement.getLong(trackNumberIndex);
                                int year = (int) statement.getLong(yearIndex);
                                long size = statement.getLong(sizeIndex);
                                long duration = statement.getLong(durationIndex);
                                long dateAdded = statement.getLong(dateAddedIndex);
                                long dateModified = statement.getLong(dateModifiedIndex);
                                long albumId = statement.getLong(albumIdIndex);
                                String albumName = statement.getString(albumNameIndex);
                                long artistId = statement.getLong(artistIdIndex);
                                String artistName = statement.getString(artistNameIndex);
                                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.getString(albumArtistIndex);
                                String genreName = statement.isNull(genreNameIndex) ? null : statement.getString(genreNameIndex);
                                list.add(new SongEntity(songKey, playlistCreatorId, id, data, title, trackNumber, year, size,
                                        duration, dateAdded, dateModified, albumId, albumName, artistId, artistName,
                                        albumArtist, genreName));
                            }
                        } finally {
                            statement.close();
                        }
                        // An empty list comes back when the playlist has no songs.
                        return list;
                    }
                case 15:
                    return drawChevron(o);
                case 16:
                    return logDaysSince(o);
                default:
                    {
                        ExpandedSong song = (ExpandedSong) o;
                        // Uses timePlayed, while variant 16 uses lastPlayed.
                        long elapsed = value - song.timePlayed;
                        // 10 divided by the days elapsed plus one, at least 0.1
                        double weight = 10.0 / ((elapsed < 0L ? 0L : elapsed) / 8.64E07 + 1.0);
                        // A gap of 0 gives 10, one day gives 5, and 200 days gives about 0.0498,
                        // which the floor raises to 0.1.
                        return weight < 0.1 ? 0.1 : weight;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw, and nothing is ever
        // returned.
        throw (T) thrown;
    }
}
