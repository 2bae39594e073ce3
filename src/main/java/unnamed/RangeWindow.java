/*
 * Tracks a window from start to end, whose size is end minus start, together with an interval tree
 * of packed ranges that must move when the window widens. advance widens the end and retreat
 * widens the start. Each first walks the tree to collect nodes whose ranges touch the stretch
 * being added. It then rewrites each collected range, frees ranges that became empty, and detaches
 * and releases nodes whose new start would break the tree's order. Only after that does it move
 * the edge. Equality and hashing use start, end and the tree.
 */
package unnamed;

public final class RangeWindow {

    /**
     * Built once in the static block when the class loads.
     */
    public static final ConfigHolder2 DEFAULT_CONFIG;

    /**
     * Nodes are int handles, and 0 means no node. A node's packed range is stored in values at
     * index node + 2.
     */
    public final IntervalTree tree;
    /**
     * advance only moves end and retreat only moves start; both default to 0 and 1000.
     */
    public int start;
    public int end;
    public final boolean ascending;

    static {
        ByteConfig byteConfig = new ByteConfig((byte) 26);
        ByteConfigSecond byteConfigSecond = new ByteConfigSecond((byte) 1);
        DEFAULT_CONFIG = new ConfigHolder2(byteConfig, byteConfigSecond, (byte) 21);
    }

    /**
     * Without a source the window starts at 0 to 1000. With a source, its edges are copied, and
     * its tree is compacted in place and then passed to a new IntervalTree, so the two windows
     * never hold the same tree object.
     */
    public RangeWindow(RangeWindow source, boolean ascending) {
        IntervalTree newTree;
        this.start = 0;
        this.end = 1000;
        this.ascending = ascending;
        if (source != null) {
            start = source.start;
            end = source.end;
            if (source.tree != null) {
                source.tree.compact();
                newTree = new IntervalTree(source.tree);
                this.tree = newTree;
                return;
            }
        }
        // Reached with no source, or with a source that has no tree; the window then gets its own
        // new tree.
        newTree = new IntervalTree(null);
        this.tree = newTree;
    }

    /**
     * Moves end forward by i and rewrites the ranges that the walk finds overlapping the stretch
     * from the old end to the new end.
     */
    public final void advance(int i) {
        // Zero returns at once: no walk, no rewrite and no clear.
        if (i == 0) return;
        int end = this.end;
        int newEnd = end + i;

        IntervalTree tree = this.tree;
        // Collects node handles during the walk, then holds the detached ones; its size is reset
        // to 0 before returning.
        Marker marker = tree.newMarker();
        int root = tree.root;
        // The walk runs only when the root's minStart and maxEnd show that some range overlaps
        // the stretch from the old end to newEnd.
        if (root != 0 && tree.minStart(root) <= newEnd && tree.maxEnd(tree.root) >= end) {
            int node = tree.root;
            int state = 0;
            // 0: descend left, 1: visit node and try right subtree, 2: climb back up
            while (node != 0) {
                switch (state) {
                    case 0:
                        // A left subtree is entered only when its minStart and maxEnd bounds can
                        // overlap the stretch; otherwise the current node is visited.
                        if (tree.left(node) != 0 && tree.minStart(tree.left(node)) <= newEnd && tree.maxEnd(tree.left(node)) >= end) {
                            node = tree.left(node);
                            break;
                        }
                        state = 1;
                        break;
                    case 1:
                        // A node is collected when its own start is at most newEnd and its own end
                        // is at least the old end.
                        if (tree.nodeStart(node) <= newEnd && tree.nodeEnd(node) >= end) {
                            marker.add(node);
                        }
                        if (tree.right(node) != 0 && tree.minStart(tree.right(node)) <= newEnd && tree.maxEnd(tree.right(node)) >= end) {
                            node = tree.right(node);
                            state = 0;
                            break;
                        }
                        state = 2;
                        break;
                    case 2:
                        // Climbing from a left child resumes at the parent in state 1, so the
                        // parent and its right side get visited. Climbing from a right child keeps
                        // climbing. The loop ends on stepping above the root, whose parent is 0.
                        if (tree.parent(node) != 0) {
                            if (node == tree.left(tree.parent(node))) {
                                state = 1;
                            } else {
                                state = 2;
                            }
                        }
                        node = tree.parent(node);
                        break;
                    default:
                        break;
                }
            }
        }

        int count = marker.size;
        // Start of the last node kept in place. Nodes arrive in order, so a kept start below this
        // floor would break the order.
        int nextStart = end;
        // Number of detached nodes; they are packed at the front of the marker list as they are
        // found.
        int readIdx = 0;
        for (int iteri = 0; iteri < count; iteri++) {
            int writeIdx = marker.get(iteri);
            long value = tree.value(writeIdx);
            int newStart;
            // A start equal to the old end moves to newEnd. A start above the old end and at most
            // newEnd moves to newEnd, or to this.start if the reversed flag is set. Any other
            // start stays. For example, with end 100 and i 20, a start of 110 without the flag
            // becomes 120.
            if (ViewExtensions.getRangeStart(value) != this.end) {
                int oldStart = ViewExtensions.getRangeStart(value);
                if (this.end > oldStart || oldStart > newEnd) {
                    newStart = ViewExtensions.getRangeStart(value);
                } else if (!ViewExtensions.isRangeReversed(value)) {
                    newStart = newEnd;
                } else {
                    newStart = this.start;
                }
            } else {
                newStart = newEnd;
            }
            // The low 31 bits hold the range end. An end equal to the old end moves to newEnd. An
            // end inside the stretch moves to this.start if the start flag is unset, and to newEnd
            // if it is set.
            long rangeEnd = value & 0x7FFFFFFFL;
            int finalEnd;
            if (rangeEnd != this.end) {
                if (this.end > rangeEnd || rangeEnd > newEnd) {
                    finalEnd = (int) rangeEnd;
                } else if (!ViewExtensions.isRangeStartFlag(value)) {
                    finalEnd = this.start;
                } else {
                    finalEnd = newEnd;
                }
            } else {
                finalEnd = newEnd;
            }

            long packedValue;
            // A range that became empty or inverted, or that now spans the whole widened window,
            // is collapsed to zero length at its start with both flags cleared.
            if (newStart >= finalEnd || newStart == this.start && finalEnd == newEnd) {
                packedValue = ViewExtensions.packRangeWithFlags(newStart, newStart, false, false);
            } else {
                packedValue = ViewExtensions.packRangeWithFlags(newStart, finalEnd, ViewExtensions.isRangeReversed(value), ViewExtensions.isRangeStartFlag(value));
            }

            int nodeStart = tree.nodeStart(writeIdx);
            // Writes the new packed range in place, then calls clearAugment for the node because
            // its range changed.
            tree.values.set(writeIdx + 2, packedValue);
            tree.clearAugment(writeIdx);

            int check1 = ViewExtensions.getRangeStart(packedValue);
            int check2 = (int) (packedValue & 0x7FFFFFFFL);

            // Zero-length results are unlinked and freed. A node is unlinked and listed for
            // release when its start falls below the floor or past newEnd, or when it changed
            // while the node's old start was before the old end. Otherwise it stays, and its start
            // becomes the new floor.
            if (check1 >= check2) {
                tree.unlink(writeIdx);
                tree.free(writeIdx);
            } else if (check1 < nextStart || check1 > newEnd || (check1 != nodeStart && nodeStart < end)) {
                tree.unlink(writeIdx);
                marker.set(readIdx++, marker.get(iteri));
            } else {
                nextStart = check1;
            }
        }

        // Runs only after the whole scan. Each listed node has its parent and child links zeroed
        // and its value stored again before release.
        for (int i2 = 0; i2 < readIdx; i2++) {
            int nodeToClear = marker.get(i2);
            tree.setParent(nodeToClear, 0);
            tree.setValue(nodeToClear, tree.value(nodeToClear));
            tree.setLeft(nodeToClear, 0);
            tree.setRight(nodeToClear, 0);
            tree.release(nodeToClear);
        }

        marker.size = 0;
        tree.clear();
        // end changes only now, because the rewrite above reads this.end as the old edge.
        this.end += i;
    }

    /**
     * Mirror of advance for the start edge. It moves start back by i and rewrites ranges that
     * touch the stretch from newStart to the old start.
     */
    public final void retreat(int i) {
        if (i == 0) return;
        int start = this.start;
        int newStart = start - i;

        IntervalTree tree = this.tree;
        Marker marker = tree.newMarker();
        int root = tree.root;
        // The walk runs only when some range overlaps the stretch from newStart to the old start.
        if (root != 0 && tree.minStart(root) <= start && tree.maxEnd(tree.root) >= newStart) {
            int node = tree.root;
            int state = 0;
            // 0: descend left, 1: visit node and try right subtree, 2: climb back up
            while (node != 0) {
                switch (state) {
                    case 0:
                        if (tree.left(node) != 0 && tree.minStart(tree.left(node)) <= start && tree.maxEnd(tree.left(node)) >= newStart) {
                            node = tree.left(node);
                            break;
                        }
                        state = 1;
                        break;
                    case 1:
                        if (tree.nodeStart(node) <= start && tree.nodeEnd(node) >= newStart) {
                            marker.add(node);
                        }
                        if (tree.right(node) != 0 && tree.minStart(tree.right(node)) <= start && tree.maxEnd(tree.right(node)) >= newStart) {
                            node = tree.right(node);
                            state = 0;
                            break;
                        }
                        state = 2;
                        break;
                    case 2:
                        if (tree.parent(node) != 0) {
                            if (node == tree.left(tree.parent(node))) {
                                state = 1;
                            } else {
                                state = 2;
                            }
                        }
                        node = tree.parent(node);
                        break;
                    default:
                        break;
                }
            }
        }

        int count = marker.size;
        int nextEnd = newStart;
        int readIdx = 0;
        for (int iteri = 0; iteri < count; iteri++) {
            int nodeIdx = marker.get(iteri);
            long value = tree.value(nodeIdx);
            int newStart2;
            // A start equal to the old start goes to newStart. A start from newStart up to but not
            // including the old start goes to this.end, or to newStart if the reversed flag is
            // set. Any other start stays. For example, with start 100 and i 20, an unflagged start
            // of 90 becomes this.end.
            if (ViewExtensions.getRangeStart(value) != this.start) {
                int oldStart = ViewExtensions.getRangeStart(value);
                if (newStart > oldStart || oldStart >= this.start) {
                    newStart2 = ViewExtensions.getRangeStart(value);
                } else if (!ViewExtensions.isRangeReversed(value)) {
                    newStart2 = this.end;
                } else {
                    newStart2 = newStart;
                }
            } else {
                newStart2 = newStart;
            }
            // An end equal to the old start goes to newStart. An end inside the stretch goes to
            // newStart without the start flag, and to this.end with it.
            long rangeEnd = value & 0x7FFFFFFFL;
            int finalEnd;
            if (rangeEnd != this.start) {
                if (newStart > rangeEnd || rangeEnd >= this.start) {
                    finalEnd = (int) rangeEnd;
                } else if (!ViewExtensions.isRangeStartFlag(value)) {
                    finalEnd = newStart;
                } else {
                    finalEnd = this.end;
                }
            } else {
                finalEnd = newStart;
            }

            long packedValue;
            // Collapses ranges that became empty and ranges that now cover the whole window from
            // newStart to end.
            if (newStart2 >= finalEnd || newStart2 == newStart && finalEnd == this.end) {
                packedValue = ViewExtensions.packRangeWithFlags(newStart2, newStart2, false, false);
            } else {
                packedValue = ViewExtensions.packRangeWithFlags(newStart2, finalEnd, ViewExtensions.isRangeReversed(value), ViewExtensions.isRangeStartFlag(value));
            }

            int nodeStart = tree.nodeStart(nodeIdx);
            tree.values.set(nodeIdx + 2, packedValue);
            tree.clearAugment(nodeIdx);

            int check1 = ViewExtensions.getRangeStart(packedValue);
            int check2 = (int) (packedValue & 0x7FFFFFFFL);

            if (check1 >= check2) {
                tree.unlink(nodeIdx);
                tree.free(nodeIdx);
            } else if (check1 < nextEnd || check1 > start || (check1 != nodeStart && nodeStart < newStart)) {
                tree.unlink(nodeIdx);
                marker.set(readIdx++, marker.get(iteri));
            } else {
                nextEnd = check1;
            }
        }

        for (int i2 = 0; i2 < readIdx; i2++) {
            int nodeToClear = marker.get(i2);
            tree.setParent(nodeToClear, 0);
            tree.setValue(nodeToClear, tree.value(nodeToClear));
            tree.setLeft(nodeToClear, 0);
            tree.setRight(nodeToClear, 0);
            tree.release(nodeToClear);
        }

        marker.size = 0;
        tree.clear();
        // start changes last, because the rewrite above reads this.start as the old edge.
        this.start -= i;
    }

    /**
     * For a default window, 0 to 1000, this gives 1000.
     */
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The ascending flag takes no part; hashCode uses the same three fields, so equal windows
        // hash equally.
        if (!(obj instanceof RangeWindow)) return false;

        RangeWindow that = (RangeWindow) obj;
        if (this.start != that.start) return false;
        if (this.end != that.end) return false;

        return AppUtils.objectsEqual(this.tree, that.tree);
    }

    @Override
    public final int hashCode() {
        int result = tree.hashCode();
        result = 31 * result + start;
        result = 31 * result + end;
        return result;
    }

    /**
     * Uses the given tree directly, with no compaction or copying, unlike the copying constructor.
     */
    public RangeWindow(IntervalTree tree, int start, int end, boolean ascending) {
        this.tree = tree;
        this.start = start;
        this.end = end;
        this.ascending = ascending;
    }
}
