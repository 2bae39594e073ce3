/*
 * ID3 frame holding an owner string and a raw byte payload under the id PRIV.
 */
package unnamed;

import java.util.Arrays;

public final class PrivFrame extends Id3Frame {
    public final String owner;
    public final byte[] data;

    public PrivFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class objClass = obj.getClass();
            // Requires the exact class and compares the payload by content with Arrays.equals, so
            // two frames holding copies of the same bytes are equal.
            if (PrivFrame.class == objClass) {
                PrivFrame other = (PrivFrame) obj;
                if (this.owner.equals(other.owner) && Arrays.equals(this.data, other.data)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data) + DataClassStrings.hashString(this.owner, 527, 31);
    }

    @Override
    public final String toString() {
        // Shows the frame id from the base class and the owner only, never the payload bytes.
        return new StringBuilder(this.frameId).append(": owner=").append(this.owner).toString();
    }
}
