/*
 * Walks one directory level lazily. Each next call returns the root's children in listFiles order,
 * then the root itself exactly once, then null.
 */
package unnamed;

import java.io.File;

public final class FileIterator extends FileWalkState {

    public File[] children;
    public int childIndex;
    public boolean rootVisited;
    public boolean childrenLoaded;

    public FileIterator(File file) {
        super(file);
    }

    @Override
    public final File next() {
        File root = this.root;
        
        // listFiles runs at most once. A null result (not a directory, or an I/O error) sets
        // childrenLoaded so the listing is not retried, and the walk goes straight to returning
        // the root.
        if (!this.childrenLoaded && this.children == null) {
            File[] result = root.listFiles();
            children = result;
            if (result == null) {
                this.childrenLoaded = true;
            }
        }
        
        File[] kids = this.children;
        if (kids != null && this.childIndex < kids.length) {
            int idx = this.childIndex++;
            kids.getClass();
            return kids[idx];
        }
        
        if (!this.rootVisited) {
            this.rootVisited = true;
            return root;
        }
        
        return null;
    }
}
