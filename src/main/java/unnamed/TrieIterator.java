/*
 * Iterates a trie of MapNode objects depth first, holding one NodeCursor per level in stacks and,
 * in depth, the level whose cursor has the next entry. Each node's buffer begins with data slots,
 * two per bit set in dataMap, then child nodes; advance descends via fillLevel to the next unread
 * data and climbs up when levels run out, clearing hasMore at the end.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, Indexable {
    public final NodeCursor[] stacks;
    public boolean hasMore;
    public int depth;

    public TrieIterator(MapNode node, NodeCursor[] stacks) {
        this.stacks = stacks;
        this.hasMore = true;

        // E.g. dataMap 0b1011 has three bits set, so slots 0 to 5 are data and children start at
        // index 6.
        int bufferSize = (Integer.bitCount(node.dataMap) * 2);

        Object[] buff = node.buffer;
        this.stacks[0].reset(buff, bufferSize, 0);
        this.depth = 0;
        advance();
    }

    public final void advance() {
        int d = this.depth;
        NodeCursor[] st = this.stacks;

        // the current level still has data entries left
        if (st[d].index < st[d].dataSize) {
            return;
        }

        // If the first descent finds nothing, the index steps past that child for one retry;
        // failing that, the parent's index moves on and this cursor is emptied.
        while (d > -1) {
            int dit = fillLevel(d);
            if (dit == -1) {
                if (st[d].index < st[d].buffer.length) {
                    ++st[d].index;
                    dit = fillLevel(d);
                }
            }
            if (dit != -1) {
                this.depth = dit;
                return;
            } else {
                if (d > 0) {
                    ++st[d - 1].index;
                }
                st[d].reset(MapNode.EMPTY.buffer, 0, 0);
            }
            --d;
        }

        this.hasMore = false;
    }

    public final int fillLevel(int level) {
        NodeCursor[] st = this.stacks;
        if (st[level].index < st[level].dataSize) {
            return level;
        }
        if (st[level].index < st[level].buffer.length) {
            Object obj = st[level].buffer[st[level].index];
            MapNode node = (MapNode)obj;

            // Level 7 nodes are read as all data, using the full buffer length, so deep tries need
            // at least eight cursors.
            if (level == 6) {
                st[level + 1].reset(node.buffer, node.buffer.length, 0);
            } else {
                int bufferSize = (Integer.bitCount(node.dataMap) * 2);
                st[level + 1].reset(node.buffer, bufferSize, 0);
            }

            return fillLevel(level + 1);
        } else {
            return -1;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        Object intern;
        if (this.hasMore) {
            intern = this.stacks[this.depth].next();
            this.advance();
        } else {
            Errors.noSuchElement();
            return null;
        }

        return intern;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
