/*
 * Callable that runs SongLoader.load with a query, context and limit, where the mode byte decides
 * how source is read. Mode 0 wraps one SongEntry in a one-element read-only list, and any other
 * mode passes source as an ArrayList.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class SearchLoadTask implements Callable {
    public final byte mode;
    public final String query;
    public final Context context;
    public final Object source;
    public final int limit;

    public SearchLoadTask(String query, Context context, Object source, int limit, byte mode) {
        this.mode = mode;
        this.query = query;
        this.context = context;
        this.source = source;
        this.limit = limit;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        byte mode = this.mode;
        int limit = this.limit;
        Object source = this.source;
        Context context = this.context;
        String query = this.query;
        switch (mode) {
            case 0: {
                // If source is not a SongEntry, this cast throws; mode 0 catches nothing, so the
                // failure reaches the caller of call.
                Object[] entries = {(SongEntry) source};
                ArrayList list = new ArrayList<>(1);
                Object entry = entries[0];
                // A null source passes the cast but is rejected here with NullPointerException
                // before any loading.
                Objects.requireNonNull(entry);
                list.add(entry);
                return SongLoader.load(query, context, Collections.unmodifiableList(list), limit);
            }
            default:
                // Any failure is turned into a result with code -3
                try {
                    // A source that is not an ArrayList fails the cast inside the try, so it also
                    // yields code -3.
                    return SongLoader.load(query, context, (ArrayList) source, limit);
                } catch (Throwable t) {
                    return new LoadResult(-3);
                }
        }
    }
}
