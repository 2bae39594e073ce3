/*
 * Pairs an agent id with a type resolved from a type id string. Unrecognised type ids fall back to
 * TtmlAgent$Type.Other.
 */
package unnamed;

import com.velmelio.booming.data.local.lyrics.ttml.TtmlAgent$Type;

public final class TtmlAgent {
    public final String id;
    public final TtmlAgent$Type type;

    public TtmlAgent(String id, String typeId) {
        TtmlAgent$Type type = null;
        // Entries are scanned in getEntries order, and the first one whose id matches is used.
        for (TtmlAgent$Type candidate : TtmlAgent$Type.getEntries()) {
            if (AppUtils.objectsEqual(candidate.getId(), typeId)) {
                type = candidate;
                break;
            }
        }
        if (type == null) {
            type = TtmlAgent$Type.Other;
        }
        this.id = id;
        this.type = type;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TtmlAgent)) return false;
        
        TtmlAgent that = (TtmlAgent) o;
        // Ids are compared with string equality, and types by reference.
        return id.equals(that.id) && type == that.type;
    }

    public final int hashCode() {
        int result = id.hashCode();
        return result * 31 + type.hashCode();
    }

    public final String toString() {
        return "TtmlAgent(id=" + id + ", type=" + type + ")";
    }
}
