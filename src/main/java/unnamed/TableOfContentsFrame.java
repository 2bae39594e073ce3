/*
 * Represents an ID3v2 table-of-contents frame with the id "CTOC". It holds an element ID,
 * top-level and ordered flags, child element IDs and sub-frames, and compares by value.
 */
package unnamed;

import java.util.Arrays;

public final class TableOfContentsFrame extends TagFrame {
    public final String elementId;
    public final boolean topLevel;
    public final boolean ordered;
    public final String[] childElementIds;
    public final TagFrame[] subFrames;

    public TableOfContentsFrame(String elementId, boolean topLevel, boolean ordered, String[] childElementIds, TagFrame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.topLevel = topLevel;
        this.ordered = ordered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        // Equal only to an object of exactly this class whose flags and elementId match and whose
        // arrays are element-wise equal under Arrays.equals.
        if (this != other) {
            if (other != null) {
                Class type = other.getClass();
                if (TableOfContentsFrame.class == type) {
                    TableOfContentsFrame frame = (TableOfContentsFrame) other;
                    if (this.topLevel == frame.topLevel && this.ordered == frame.ordered && this.elementId.equals(frame.elementId) && Arrays.equals(this.childElementIds, frame.childElementIds) && Arrays.equals(this.subFrames, frame.subFrames)) {
                        result = true;
                    }
                }
            }

            return result;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Only the flags and elementId feed the hash, so frames that are equal under equals always
        // hash alike. topLevel true and ordered false give 507408 plus the elementId hash.
        int result = ((527 + (this.topLevel ? 1 : 0)) * 31 + (this.ordered ? 1 : 0)) * 31;
        return this.elementId.hashCode() + result;
    }
}
