/*
 * Lazy, depth-first file-tree walk over a stack of walk states, one per directory being visited.
 * computeNext asks the top state for its next file and pops a state once it returns null. A
 * subdirectory gets a new state pushed, while files and a state's own root are yielded. The walk
 * direction option decides which state type each directory gets.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Objects;

import kotlin.io.FileWalkDirection;

public final class FileTreeIterator extends LazyIterator {
    public final ArrayDeque stack;
    public final WalkOptions options;

    public FileTreeIterator(WalkOptions options) {
        this.options = options;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.stack = arrayDeque;
        File file = (File) options.start;
        if (file.isDirectory()) {
            arrayDeque.push(createNode(file));
        } else if (file.isFile()) {
            arrayDeque.push(new SingleFileWalkState(Objects.requireNonNull(file)));
        } else {
            // A start path that is neither a directory nor a file, such as a missing path, ends
            // the walk before any item.
            this.state = 2;
        }
    }

    // State 1 means a next file is ready, state 2 means the walk is done.
    @Override
    public final void computeNext() {
        // Loops until a file can be yielded or the stack is empty, which finishes the walk.
        File next;
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            WalkState walkState = (WalkState) arrayDeque.peek();
            if (walkState == null) {
                next = null;
                break;
            }
            next = walkState.step();
            if (next == null) {
                arrayDeque.pop();
            } else if (next.equals(walkState.root) || !next.isDirectory() || arrayDeque.size() >= Integer.MAX_VALUE) {
                break;
            } else {
                arrayDeque.push(createNode(next));
            }
        }
        if (next != null) {
            this.nextValue = next;
            this.state = 1;
        } else {
            this.state = 2;
        }
    }

    public final DirectoryWalkState createNode(File file) {
        // TOP_DOWN gets a TopDownWalkState and BOTTOM_UP a FileIterator; any other value reaches
        // throwNoWhenBranch and then null.
        FileWalkDirection fileWalkDirection = (FileWalkDirection) this.options.direction;
        switch (fileWalkDirection) {
            case TOP_DOWN:
                return new TopDownWalkState(Objects.requireNonNull(file));
            case BOTTOM_UP:
                return new FileIterator(Objects.requireNonNull(file));
            default:
                ModeDispatcher.throwNoWhenBranch();
                return null;
        }
    }
}
