/*
 * Runs one of two reads against the SongEntity table on a given SQLite connection, chosen by the
 * mode byte. Mode 0 loads a single song row as a SongEntity, or null, and any other mode returns
 * whether a matching row exists. Both prepare a statement, bind the two ids, step once and close
 * the statement in a finally block. Any throwable, checked or not, propagates unchanged out of
 * invoke.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.velmelio.booming.data.local.room.SongEntity;

import kotlin.jvm.functions.Function1;

public final class SongEntityLookup implements Function1 {
    public final byte mode;
    /**
     * primaryId and secondaryId bind to different columns per mode. In mode 0, primaryId filters
     * playlist_creator_id and secondaryId filters id. The existence check binds primaryId to id
     * and secondaryId to playlist_creator_id.
     */
    public final long primaryId;
    public final long secondaryId;

    public SongEntityLookup(byte mode, long primaryId, long secondaryId) {
        this.mode = mode;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            byte mode = this.mode;
            boolean trueValue = true;
            long secondaryId = this.secondaryId;
            long primaryId = this.primaryId;
            SQLiteConnection db = (SQLiteConnection) o;
            switch (mode) {
                case 0:
                    {
                        // Dereferences the connection, so a null argument fails with
                        // NullPointerException before any statement is prepared.
                        db.getClass();
                        // LIMIT 1 means at most one row comes back, so a single step is enough.
                        SQLiteStatement query = db.prepare("SELECT * FROM SongEntity WHERE playlist_creator_id = ? AND id = ? LIMIT 1");
                        Object result;
                        try {
                            query.bindLong(1, primaryId);
                            query.bindLong(2, secondaryId);
                            // Column positions are looked up by name, so the row decodes correctly
                            // whatever order SELECT * returns the columns in.
                            int songKeyIndex = CollectionUtils.getColumnIndex(query, "song_key");
                            int playlistCreatorIdIndex = CollectionUtils.getColumnIndex(query, "playlist_creator_id");
                            int idIndex = CollectionUtils.getColumnIndex(query, "id");
                            int dataIndex = CollectionUtils.getColumnIndex(query, "data");
                            int titleIndex = CollectionUtils.getColumnIndex(query, "title");
                            int trackNumberIndex = CollectionUtils.getColumnIndex(query, "track_number");
                            int yearIndex = CollectionUtils.getColumnIndex(query, "year");
                            int sizeIndex = CollectionUtils.getColumnIndex(query, "size");
                            int durationIndex = CollectionUtils.getColumnIndex(query, "duration");
                            int dateAddedIndex = CollectionUtils.getColumnIndex(query, "date_added");
                            int dateModifiedIndex = CollectionUtils.getColumnIndex(query, "date_modified");
                            int albumIdIndex = CollectionUtils.getColumnIndex(query, "album_id");
                            int albumNameIndex = CollectionUtils.getColumnIndex(query, "album_name");
                            int artistIdIndex = CollectionUtils.getColumnIndex(query, "artist_id");
                            int artistNameIndex = CollectionUtils.getColumnIndex(query, "artist_name");
                            int albumArtistIndex = CollectionUtils.getColumnIndex(query, "album_artist");
                            int genreNameIndex = CollectionUtils.getColumnIndex(query, "genre_name");
                            // step returns false when no row matches, and result then stays null.
                            boolean hasRow = query.step();
                            String genreName = null;
                            result = null;
                            if (hasRow) {
                                long songKey = query.getLong(songKeyIndex);
                                long playlistCreatorId = query.getLong(playlistCreatorIdIndex);
                                long id = query.getLong(idIndex);
                                String data = query.getText(dataIndex);
                                String title = query.getText(titleIndex);
                                // track_number and year are read as 64-bit values and narrowed
                                // with an int cast, which keeps only the low 32 bits.
                                int trackNumber = (int) query.getLong(trackNumberIndex);
                                int year = (int) query.getLong(yearIndex);
                                long size = query.getLong(sizeIndex);
                                long duration = query.getLong(durationIndex);
                                long dateAdded = query.getLong(dateAddedIndex);
                                long dateModified = query.getLong(dateModifiedIndex);
                                long albumId = query.getLong(albumIdIndex);
                                String albumName = query.getText(albumNameIndex);
                                long artistId = query.getLong(artistIdIndex);
                                String artistName = query.getText(artistNameIndex);
                                // Only album_artist and genre_name are checked with isNull and may
                                // be null in the entity; the other columns are read directly.
                                String albumArtist = query.isNull(albumArtistIndex) ? null : query.getText(albumArtistIndex);
                                if (!query.isNull(genreNameIndex)) {
                                    genreName = query.getText(genreNameIndex);
                                    result = genreName;
                                }
                                result = new SongEntity(songKey, playlistCreatorId, id, data, title, trackNumber, year, size, duration, dateAdded, dateModified, albumId, albumName, artistId, artistName, albumArtist, genreName);
                            }
                        } finally {
                            // Closing in finally releases the statement on both success and
                            // failure.
                            query.close();
                        }
                        return result;
                    }
                default:
                    {
                        db.getClass();
                        SQLiteStatement query = db.prepare("SELECT EXISTS(SELECT * FROM SongEntity WHERE id = ? AND playlist_creator_id = ?)");
                        boolean exists;
                        try {
                            query.bindLong(1, primaryId);
                            query.bindLong(2, secondaryId);
                            // EXISTS yields 0 or 1 in the first column: 1 becomes true and 0
                            // becomes false, and a missing row also gives false.
                            exists = query.step() ? (int) query.getLong(0) == 0 ? false : trueValue : false;
                        } finally {
                            query.close();
                        }
                        return exists;
                    }
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked casts the throwable to an unchecked type parameter and throws it,
            // so checked exceptions leave invoke unwrapped even though its signature declares
            // none.
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
