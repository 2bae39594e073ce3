/*
 * Accumulates a ContentResolver query against a MediaStore URI, defaulting to external audio
 * media. Callers join selection clauses with appendClause and extend the matching placeholder
 * values with addSelectionArgs, set projection and sortOrder directly, then call runQuery, which
 * fetches the ContentResolver from the service locator and passes all five parts unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.Arrays;

import kotlin.collections.ArraysKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;

public final class MediaStoreQuery implements ServiceLocator {
    public String[] projection;
    public String selection;
    public String[] selectionArgs;
    public String sortOrder;
    public final Uri uri;

    public MediaStoreQuery() {
        this(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * Appends with AND; null or blank clauses are ignored, and a clause without '?' is still
     * appended even when args is empty.
     */
    public static void appendSelectionIfNotBlank(MediaStoreQuery queryBuilder, String clause, String[] args) {
        if (clause != null && !StringsKt.isBlank(clause)) {
            // A clause with placeholders but no args is dropped so the selection never has
            // placeholders without values.
            if (args.length == 0 && clause.indexOf('?') >= 0) {
                return;
            }
            queryBuilder.appendClause(clause, "AND");
            queryBuilder.addSelectionArgs(Arrays.copyOf(args, args.length));
        }
    }

    public final void addSelectionArgs(String... args) {
        if (args.length == 0) {
            return;
        }
        String[] current = this.selectionArgs;
        // New args go after existing ones so they line up with clauses appended later, e.g. ["a"]
        // plus ["b", "c"] gives ["a", "b", "c"].
        if (current != null && current.length != 0) {
            this.selectionArgs = (String[]) ArraysKt.plus(current, args);
        } else {
            this.selectionArgs = Arrays.copyOf(args, args.length);
        }
    }

    public final void appendClause(String clause, String operator) {
        if (clause != null && !StringsKt.isBlank(clause)) {
            String current = this.selection;
            // Clauses are joined without parentheses: "a=?" then "b=?" with AND gives "a=? AND
            // b=?".
            if (current != null && current.length() != 0) {
                this.selection = this.selection + ' ' + operator + ' ' + clause;
            } else {
                this.selection = clause;
            }
        }
    }

    /**
     * Returns null after logging when the query throws IllegalArgumentException;
     * ContentResolver.query can also return null, so callers must check the result.
     */
    public final Cursor runQuery() {
        Cursor query;
        try {
            ContentResolver contentResolver = (ContentResolver) getKoin().get(JvmClassMappingKt.getKotlinClass(ContentResolver.class), null, null);
            query = contentResolver.query(this.uri, this.projection, this.selection, this.selectionArgs, this.sortOrder);
            return query;
        } catch (IllegalArgumentException e) {
            Log.e("QueryDispatcher", "Couldn't dispatch media query", e);
            return null;
        }
    }

    public MediaStoreQuery(Uri uri) {
        this.uri = uri;
    }
}
