/*
 * Holds registrations keyed by "owner::member" strings, with identity given by an id from
 * IdGenerator.next() rather than by contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class MethodRegistry {
    public final String id = IdGenerator.next();
    public final LinkedHashSet names = new LinkedHashSet();
    public final LinkedHashMap byKey = new LinkedHashMap();
    public final LinkedHashSet visited = new LinkedHashSet();
    public final ArrayList ordered = new ArrayList();

    public final void register(Registration registration) {
        RegistrationKey key = registration.key;
        // A later registration with the same key replaces the earlier value but keeps its original
        // place in the LinkedHashMap's order.
        String formattedKey = KeyFormatter.format(key.owner) + "::" + key.member;
        this.byKey.put(formattedKey, registration);
    }

    /**
     * Two registries are equal only when their ids match, whatever they contain; hashCode uses the
     * same id to stay consistent with this.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MethodRegistry)) {
            return false;
        } else {
            String otherId = ((MethodRegistry) obj).id;
            return this.id.equals(otherId);
        }
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
}
