/*
 * Trie node holding a character and its children; construction also builds a 256-entry table
 * mapping each char code to the single child with that character.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrieNode {
    public final char character;
    public final ArrayList children;

    public TrieNode(char character, List words, ArrayList children) {
        this.character = character;
        this.children = children;
        // Each slot is filled by a full scan of the children, so construction costs 256 times the
        // number of children.
        TrieNode[] nodeArray = new TrieNode[256];
        // Only char codes 0 to 255 get slots; a child whose character is above 255 is never
        // placed.
        for (int i = 0; i < 256; i++) {
            ArrayList nodes = this.children;
            int size = nodes.size();
            TrieNode node = null;
            boolean hasFound = false;
            TrieNode candidate = null;
            int index = 0;
            while (true) {
                // After the scan the slot holds the child only if exactly one matched; e.g.
                // children 'a' and 'b' fill slots 97 and 98, and every other slot stays null.
                if (index >= size) {
                    if (hasFound) {
                        node = candidate;
                    }
                    break;
                }
                TrieNode current = (TrieNode) nodes.get(index);
                index++;
                if (current.character != i) {
                    continue;
                }
                // a second child with the same character leaves the slot empty
                if (hasFound) {
                    break;
                }
                hasFound = true;
                candidate = current;
            }
            nodeArray[i] = node;
        }
    }
}
