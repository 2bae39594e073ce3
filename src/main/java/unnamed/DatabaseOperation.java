/*
 * Runs one of seventeen numbered single-argument actions, or a default, chosen by the kind byte
 * and always using the stored string argument. Most branches set semantics properties on a
 * receiver. Others run parameterized SQL on a connection and map the rows to entities, write the
 * string to a stream as UTF-8, compare it with a pair field, or build a string from it. Because
 * kind is fixed at construction, each instance always performs the same action. Property-setting
 * branches return Unit.INSTANCE; the rest return their own result.
 */
package unnamed;

import com.velmelio.booming.data.local.room.PlaylistEntity;
import com.velmelio.booming.data.local.room.SongEntity;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.Pair;

public final class DatabaseOperation implements ComposeFunction1 {
    /**
     * Selects the switch branch in invoke; any value outside 0 to 16 falls to the default branch,
     * which does the same as case 2.
     */
    public final byte kind;
    /**
     * The string every branch uses, such as a description, a search term, a playlist name, text to
     * write or a string to combine.
     */
    public final String argument;

    public DatabaseOperation(byte ordinal, String listPredicate) {
        kind = ordinal;
        argument = listPredicate;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        String value = this.argument;
        byte ordinal = kind;

        switch (ordinal) {
            case 0: {
                SemanticsHelpers.setStateDescription((SemanticsReceiver) arg, value);
            }break;
            case 1: {
                ArrayList<AutoEqEntity> results = new ArrayList<>();
                // Matches the argument as a substring of model_name, label or source, then ranks
                // rows by label: an exact match comes first, a prefix match second and all others
                // third, with ties ordered by label. For argument abc, labels abc, abcd and xabc
                // rank 0, 1 and 2, and at most 100 rows come back.
                SqlStatement statement = ((SqlConnection) arg).prepare("\n        SELECT * FROM AutoEqEntity \n        WHERE model_name LIKE '%' || ? || '%' \n        OR label LIKE '%' || ? || '%' \n        OR source LIKE '%' || ? || '%'\n        ORDER BY \n            CASE \n                WHEN label = ? THEN 0\n                WHEN label LIKE ? || '%' THEN 1\n                ELSE 2\n            END, label ASC\n        LIMIT ?\n    ");

                try {
                    // The same argument fills all five text placeholders in order, three substring
                    // filters and two ranking tests; placeholder 6 is the row limit.
                    statement.bindText(1, value);

                    statement.bindText(2, value);

                    statement.bindText(3, value);

                    statement.bindText(4, value);

                    statement.bindText(5, value);

                    statement.bindLong(6, 100L);

                    // Column positions are resolved by name once, before stepping, so this mapping
                    // does not depend on the column order of SELECT *.
                    int idIndex = CollectionUtils.columnIndexOrThrow(statement, "id");

                    int labelIndex = CollectionUtils.columnIndexOrThrow(statement, "label");

                    int sourceIndex = CollectionUtils.columnIndexOrThrow(statement, "source");

                    int rigIndex = CollectionUtils.columnIndexOrThrow(statement, "rig");

                    int formIndex = CollectionUtils.columnIndexOrThrow(statement, "form");

                    int modelNameIndex = CollectionUtils.columnIndexOrThrow(statement, "model_name");

                    int pathIndex = CollectionUtils.columnIndexOrThrow(statement, "path");

                    // Each step turns one row into an AutoEqEntity; with no match the loop never
                    // runs and an empty list is returned.
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);

                        String label = statement.getText(labelIndex);


                        String source = statement.getText(sourceIndex);


                        String rig = statement.getText(rigIndex);


                        String form = statement.getText(formIndex);


                        String modelName = statement.getText(modelNameIndex);


                        String path = statement.getText(pathIndex);


                        results.add(new AutoEqEntity(id, label, source, rig, form, modelName, path));

                    }

                    return results;
                } finally {
                    // Closing in finally releases the statement whether the loop finishes or a
                    // read throws; cases 11 and 12 follow the same pattern.
                    statement.close();
                }
            }
            case 2: {
                SemanticsReceiver _connection = (SemanticsReceiver) arg;
                // Marks the node as a live region with mode 1 before setting the state
                // description; the default branch does exactly the same.
                SemanticsHelpers.setLiveRegion(_connection, 1);
                SemanticsHelpers.setStateDescription(_connection, value);
            }break;
            case 3: {
                SemanticsHelpers.setContentDescription((SemanticsReceiver) arg, value);
            }break;
            case 4: {
                SemanticsReceiver _connection = (SemanticsReceiver) arg;
                SemanticsHelpers.setStateDescription(_connection, value);

                // Besides the state description, this branch sets the traversal index to 0.
                _connection.set(SemanticsKeys.traversalIndex, 0.0f);
            }break;
            case 5: {
                OutputStream out = (OutputStream) arg;
                // An empty argument writes nothing and returns false without touching the stream;
                // a non-empty one is written and the branch returns true.
                if (value.length() > 0) {
                    Charset UTF_8 = TextCharsets.UTF_8;

                    // The text is encoded as UTF-8 through an 8192-character buffer. It reaches
                    // the stream when the writer is closed below, and closing the writer also
                    // closes the stream passed in.
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(out, UTF_8), 8192);

                    try {
                        try {
                            bufferedWriter.write(value);

                        } catch (Throwable th) {
                            try {
                                // A failure during write is rethrown after closeFinally closes the
                                // writer together with that throwable.
                                throw th;
                            } finally {
                                CloseableUtils.closeFinally(bufferedWriter, th);
                            }
                        }

                        bufferedWriter.close();
                    } catch (IOException e) {
                        // An IOException from writing or closing escapes unwrapped; sneakyThrow
                        // always throws, so the throw statement never receives a value.
                        throw sneakyThrow(e);
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                Pair pair = (Pair) arg;
                // Returns the result of AppUtils.areEqual on the pair's s field and the argument,
                // instead of Unit.
                return AppUtils.areEqual( pair.s,  value);
            }
            case 7: {
                SemanticsReceiver _connection = (SemanticsReceiver) arg;
                SemanticsHelpers.setContentDescription(_connection,  value);

                SemanticsHelpers.setRole(_connection, 5);
            }break;
            case 8: {
                SemanticsConfig config = (SemanticsConfig) arg;
                // Stores the argument, wrapped in a one-element list, under the content
                // description key of the config's props.
                config.props.put( ConfigKeys.contentDescription,  ListFactory.listOfSingle( value));


            }break;
            case 9: {
                JsonBuilder builder = (JsonBuilder) arg;
                // Passes the builder, the key "user" and the argument to c0.
                kotlin.collections.b.c0(builder,  "user",  value);


            }break;
            case 10: {
                SemanticsReceiver _connection = (SemanticsReceiver) arg;
                // Sets role 0 before the content description, the reverse of case 7, which sets
                // the description first and then role 5.
                SemanticsHelpers.setRole(_connection, 0);
                SemanticsHelpers.setContentDescription(_connection,  value);
            }break;
            case 11: {
                SqlConnection connection = (SqlConnection) arg;
                // Returns every playlist whose name equals the argument; several playlists with
                // the same name all come back, and no match gives an empty list.
                SqlStatement statement = connection.prepare("SELECT * FROM PlaylistEntity WHERE playlist_name = ?");
                try {
                    statement.bindText(1,  value);
                    int idIndex = CollectionUtils.columnIndexOrThrow(statement, "playlist_id");
                    int nameIndex = CollectionUtils.columnIndexOrThrow(statement, "playlist_name");
                    int coverIndex = CollectionUtils.columnIndexOrThrow(statement, "custom_cover_uri");
                    int descriptionIndex = CollectionUtils.columnIndexOrThrow(statement, "description");
                    ArrayList<PlaylistEntity> arrayList = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        String name = statement.getText(nameIndex);
                        // custom_cover_uri and description can be NULL, so isNull is checked
                        // before their text is read; the id and name are read directly.
                        String coverUri = statement.isNull(coverIndex) ? null : statement.getText(coverIndex);
                        String description = null;
                        if (!statement.isNull(descriptionIndex)) {
                            String text = statement.getText(descriptionIndex);
                            description = text;
                        }
                        arrayList.add(new PlaylistEntity(id, name, coverUri, description));
                    }

                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 12: {
                SqlConnection connection = (SqlConnection) arg;
                // The subquery takes only one playlist id with that name (LIMIT 1 without ORDER
                // BY), and the outer query then selects the songs whose playlist_creator_id
                // matches it. An unknown name yields no rows.
                SqlStatement statement = connection.prepare("SELECT `song_key`, `playlist_creator_id`, `id`, `data`, `title`, `track_number`, `year`, `size`, `duration`, `date_added`, `date_modified`, `album_id`, `album_name`, `artist_id`, `artist_name`, `album_artist`, `genre_name` FROM (\n    SELECT * FROM SongEntity,\n    (SELECT playlist_id FROM PlaylistEntity WHERE playlist_name = ? LIMIT 1) AS playlist\n    WHERE playlist_creator_id = playlist.playlist_id)");
                try {
                    statement.bindText(1,  value);
                    ArrayList<SongEntity> arrayList = new ArrayList<>();
                    while (statement.step()) {
                        // Columns are read by fixed positions 0 to 16 that follow the explicit
                        // select list, so reordering that list means changing these indices.
                        long songKey = statement.getLong(0);
                        long creatorId = statement.getLong(1);
                        long songId = statement.getLong(2);
                        String data = statement.getText(3);
                        String title = statement.getText(4);
                        // track_number and year are narrowed from long to int by a cast.
                        int trackNumber = (int) statement.getLong(5);
                        int year = (int) statement.getLong(6);
                        long size = statement.getLong(7);
                        long duration = statement.getLong(8);
                        long dateAdded = statement.getLong(9);
                        long dateModified = statement.getLong(10);
                        long albumId = statement.getLong(11);
                        String albumName = statement.getText(12);
                        long artistId = statement.getLong(13);
                        String artistName = statement.getText(14);
                        // album_artist and genre_name may be NULL in the row and then become null
                        // fields.
                        String albumArtist = statement.isNull(15) ? null : statement.getText(15);
                        String genreName = null;
                        if (!statement.isNull(16)) {
                            String text = statement.getText(16);
                            genreName = text;
                        }
                        arrayList.add(new SongEntity(songKey, creatorId, songId, data, title, trackNumber, year, size, duration, dateAdded, dateModified, albumId, albumName, artistId, artistName, albumArtist, genreName));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 13: {
                // Builds a string ending in a placeholder; for example, argument LIKE gives "_data
                // LIKE ?".
                return "_data " + value + " ?";
            }
            case 14: {
                SemanticsHelpers.setContentDescription((SemanticsReceiver) arg, value);

            }break;
            case 15: {
                String other = (String) arg;
                // A non-blank arg is appended to the argument, so argument a and arg b give ab.
                if (!StringUtils.isBlank(other))  {
                    return value.concat( other);



                } else {
                    // For a blank arg, returns the longer of the two strings, with ties going to
                    // arg. Argument x with an empty arg gives x; an empty argument with an arg of
                    // two spaces gives the two spaces.
                    return other.length() < value.length() ? value : other;
                }


            }
            case 16: {
                SemanticsReceiver _connection = (SemanticsReceiver) arg;
                // Sets the test tag key directly through set rather than through a helper.
                _connection.set(SemanticsKeys.testTag, value);

            }break;
            default: {
                SemanticsReceiver _connection = (SemanticsReceiver) arg;
                SemanticsHelpers.setLiveRegion(_connection, 1);
                SemanticsHelpers.setStateDescription(_connection, value);

            }break;
        }
        // Only the property-setting branches reach this line; the query, write, compare and string
        // branches return earlier.
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
