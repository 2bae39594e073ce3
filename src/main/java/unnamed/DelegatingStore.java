/*
 * Wraps another FileStore and forwards each overridden operation to it, null-checking path
 * arguments on the way. Two calls change what the delegate returns: findEntry copies metadata that
 * carries a symlink target into a new PathMetadata, and listKeys copies the delegate's listing
 * into a fresh list and sorts it. close and toString also go through the delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class DelegatingStore extends FileStore {
    /**
     * The wrapped store. Every overridden method calls it, and close closes it.
     */
    public final FileStore delegate;

    public DelegatingStore(FileStore delegate) {
        super();
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final PathMetadata findEntry(FilePath path) {
        path.getClass();
        PathMetadata entry = this.delegate.findEntry(path);
        if (entry == null) return null;
        FilePath filePath = (FilePath) entry.symlinkTarget;
        // Entries with no symlink target are returned as the delegate gave them; only entries with
        // one are rebuilt.
        if (filePath == null) return entry;
        boolean expectedSize = entry.isRegularFile;
        boolean lastAccessAt = entry.isDirectory;
        Long lastModifiedAt = (Long) entry.size;
        Long lastMetadataModifiedAt = (Long) entry.createdAtMillis;
        Long createdAt = (Long) entry.lastModifiedAtMillis;
        Long cacheKey = (Long) entry.lastAccessedAtMillis;
        Map extras = (Map) entry.extras;
        // The rebuilt entry receives the same flags, target, size, timestamps and extras in the
        // same positions; extras must be non-null here.
        extras.getClass();
        return new PathMetadata(expectedSize, lastAccessAt, filePath, lastModifiedAt, lastMetadataModifiedAt, createdAt, cacheKey, extras);
    }

    @Override
    public final ReadCursor readCursor(FilePath path) {
        return this.delegate.readCursor(path);
    }

    @Override
    public final MetadataResult getMetadata(FilePath path) {
        path.getClass();
        return this.delegate.getMetadata(path);
    }

    @Override
    public final QueryResult query(FilePath fileName) {
        fileName.getClass();
        return this.delegate.query(fileName);
    }

    @Override
    public final List listKeys(FilePath dir) {
        Iterable<FilePath> elements = this.delegate.listKeys(dir);
        ArrayList<FilePath> filteredList = new ArrayList();
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Each listed path is null-checked while being copied, so a null element throws before
            // the sort runs.
            item.getClass();
            filteredList.add((FilePath) item);
        }
        // The caller gets a new list sorted by MutableListUtils.sort, not the delegate's iterable.
        MutableListUtils.sort(filteredList);
        return filteredList;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void move(FilePath source, FilePath target) {
        source.getClass();
        target.getClass();
        this.delegate.move(source, target);
    }

    @Override
    public final void delete(FilePath path) {
        path.getClass();
        this.delegate.delete(path);
    }

    @Override
    public final void insert(FilePath path) {
        path.getClass();
        this.delegate.insert(path);
    }

    @Override
    public final String toString() {
        // Prints the runtime subclass's simple name around the delegate's text. For example, a
        // subclass named X wrapping store D prints X(D).
        return ReflectionUtils.createKotlinClass(this.getClass()).getSimpleName() + "(" + this.delegate + ")";
    }
}
