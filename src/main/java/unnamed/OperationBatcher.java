/*
 * Buffers tree edits and writes them as ops into the applier's SlotStream, merging where it can.
 * Removes at one index are coalesced into a single pending remove, pending nodes and skip counts
 * are written by flushPendingNodes, and flushPendingMoves always flushes those first so ops land
 * in call order. seekTo writes forward skips measured against the composer's playback position.
 */
package unnamed;

import java.util.ArrayList;

public final class OperationBatcher {
    public boolean isDirty;
    /**
     * Position already written out; within this class only seekTo moves it, and only forward.
     */
    public int currentPosition;
    /**
     * Count of advance calls made with no pending nodes, written as one op and then reset to 0.
     */
    public int pendingSkipCount;
    /**
     * Size of the pending remove or move, 0 when nothing is pending; pendingIndex of 0 or more
     * means a remove, -1 means a move from pendingFrom to pendingTo.
     */
    public int pendingCount;
    public final Composer composer;
    public NodeApplier applier;
    public final ValueTracker tracker;
    public boolean isEnabled;
    public final ArrayList pendingNodes;
    public int pendingIndex;
    public int pendingFrom;
    public int pendingTo;

    public OperationBatcher(Composer composer, NodeApplier nodeApplier) {
        this.composer = composer;
        this.applier = nodeApplier;
        this.tracker = new ValueTracker((byte) 1);
        this.isEnabled = true;
        this.pendingNodes = new ArrayList();
        // -1 marks these as unset; flushPendingMoves puts them back to -1 after writing.
        this.pendingIndex = -1;
        this.pendingFrom = -1;
        this.pendingTo = -1;
    }

    public final void advance() {
        flushPendingMoves();
        ArrayList nodes = this.pendingNodes;
        if (CollectionUtils.isNotEmpty(nodes)) {
            CollectionUtils.clear(nodes);
        } else {
            this.pendingSkipCount++;
        }
    }

    public final void flushPendingNodes() {
        // Several skips collapse into one op: three advance calls with no pending nodes write a
        // single op carrying 3.
        int skipCount = this.pendingSkipCount;
        if (skipCount > 0) {
            SlotStream slots = this.applier.slots;
            slots.writeOp(OpSetInt.INSTANCE);
            slots.ints[slots.intIndex - slots.groups[slots.groupCount - 1].intStart] = skipCount;
            this.pendingSkipCount = 0;
        }
        ArrayList nodes = this.pendingNodes;
        if (CollectionUtils.isNotEmpty(nodes)) {
            NodeApplier nodeApplier = this.applier;
            // The nodes are copied into a fresh array before the list is cleared, so the written
            // op does not depend on later list contents.
            Object[] array = nodes.toArray(new Object[nodes.size()]);
            nodeApplier.getClass();
            int size = nodes.size();
            if (size != 0) {
                SlotStream slots2 = nodeApplier.slots;
                slots2.writeOp(OpInsertNodes.INSTANCE);
                PainterResources.writeNodes(slots2, 0, array);
            }
            nodes.clear();
        }
    }

    public final void flushPendingMoves() {
        int count = this.pendingCount;
        if (count > 0) {
            OpStream removeOp = OpRemoveNodes.INSTANCE;
            int index = this.pendingIndex;
            if (index >= 0) {
                // Pending nodes and skips are written before the remove so they keep their place
                // ahead of it in the stream.
                flushPendingNodes();
                SlotStream slots = this.applier.slots;
                slots.writeOp(removeOp);
                int[] ints = slots.ints;
                // Arguments go at the int slot computed from intIndex and the last group's
                // intStart, right after writeOp; a remove carries index, then count.
                int base = slots.intIndex - slots.groups[slots.groupCount - 1].intStart;
                ints[base] = index;
                ints[base + 1] = count;
                this.pendingIndex = -1;
            } else {
                OpStream moveOp = OpMoveNodes.INSTANCE;
                int to = this.pendingTo;
                int from = this.pendingFrom;
                flushPendingNodes();
                SlotStream slots2 = this.applier.slots;
                slots2.writeOp(moveOp);
                int[] ints2 = slots2.ints;
                // A move carries from, to and count in that order, whatever order the assignments
                // run in.
                int base2 = slots2.intIndex - slots2.groups[slots2.groupCount - 1].intStart;
                ints2[base2 + 1] = to;
                ints2[base2] = from;
                ints2[base2 + 2] = count;
                this.pendingFrom = -1;
                this.pendingTo = -1;
            }
            this.pendingCount = 0;
        }
    }

    public final void seekTo(boolean toEnd) {
        int position = toEnd ? this.composer.playbackPosition.end : this.composer.playbackPosition.start;
        // A target before currentPosition is reported but writes nothing and leaves
        // currentPosition as it was; current 5 with end 9 writes a skip of 4 and sets current to
        // 9.
        int distance = position - this.currentPosition;
        if (distance < 0) {
            ErrorReporter.report("Tried to seek backward");
        }
        if (distance > 0) {
            SlotStream slots = this.applier.slots;
            slots.writeOp(OpSkip.INSTANCE);
            slots.ints[slots.intIndex - slots.groups[slots.groupCount - 1].intStart] = distance;
            this.currentPosition = position;
        }
    }

    public final void recordRemove(int index, int count) {
        if (count > 0) {
            // A count of 0 or less is ignored entirely; a negative index is reported, but the
            // remove is still recorded.
            boolean valid = false;
            if (index >= 0) {
                valid = true;
            }
            if (!valid) {
                ErrorReporter.report("Invalid remove index " + index);
            }
            // Repeated removes at one index merge: remove(3, 2) then remove(3, 1) become one
            // pending remove of 3 nodes at 3, while a different index first flushes the old one.
            if (this.pendingIndex == index) {
                this.pendingCount += count;
                return;
            }
            flushPendingMoves();
            this.pendingIndex = index;
            this.pendingCount = count;
        }
    }
}
