/*
 * Bookkeeping for one key of a disk cache with two value slots, each with a size in sizes, a clean
 * file key.N and a dirty file key.N.tmp resolved through the cache's s. snapshot() returns a
 * CacheSnapshot and bumps snapshotCount only when the entry is readable, has no editor, is not
 * flagged writable and every clean file still exists.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskCacheEntry {
    public boolean readable;
    public boolean writable;
    public CacheEditor currentEditor;
    public int snapshotCount;
    public final coil3.disk.a cache;
    public final String key;
    public final long[] sizes;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;

    public DiskCacheEntry(coil3.disk.a cache, String key) {
        this.cache = cache;
        this.key = key;
        this.sizes = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.s.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.s.resolve(sb.toString()));
            // Resetting to the key-plus-dot length lets one builder make every name; for key abc
            // the loop yields abc.0, abc.0.tmp, abc.1, abc.1.tmp.
            sb.setLength(length);
        }
    }

    public final CacheSnapshot snapshot() {
        CacheSnapshot snapshot;
        if (this.readable && this.currentEditor == null && !this.writable) {
            ArrayList files = this.cleanFiles;
            int size = files.size();
            int i = 0;
            while (true) {
                coil3.disk.a diskCache = this.cache;
                if (i >= size) {
                    this.snapshotCount++;
                    snapshot = new CacheSnapshot(diskCache, this);
                    break;
                }
                if (diskCache.I.exists((FilePath) files.get(i))) {
                    i++;
                } else {
                    // A clean file is missing, so the entry is dropped
                    try {
                        // An IOException from z is ignored; the caller still gets null.
                        diskCache.z(this);
                    } catch (IOException ignored) {
                    }
                    snapshot = null;
                    break;
                }
            }
            return snapshot;
        }
        return null;
    }
}
