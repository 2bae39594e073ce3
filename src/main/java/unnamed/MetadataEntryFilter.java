/*
 * Predicate whose kind chooses the test. Kind 0 accepts map entries with a non-null key, and kind
 * 1 accepts non-null strings. Any other kind accepts freeform metadata entries whose domain is
 * com.apple.iTunes and whose name is iTunSMPB.
 */
package unnamed;

import java.util.Map;

public final class MetadataEntryFilter implements Predicate {
    public final byte kind;

    public MetadataEntryFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        byte kind = this.kind;
        boolean matches = false;
        switch (kind) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            case 1:
                return ((String) obj) != null;
            default:
                FreeformMetadataEntry entry = (FreeformMetadataEntry) obj;
                // equals is called on the entry's own fields, so a null domain or name throws
                // instead of returning false.
                if (entry.domain.equals("com.apple.iTunes") && entry.name.equals("iTunSMPB")) {
                    matches = true;
                }
                return matches;
        }
    }
}
