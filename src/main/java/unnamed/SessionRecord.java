/*
 * Mutable record holding a session UUID, a WorkSpec and a set of listeners.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.UUID;

public final class SessionRecord {
    public UUID sessionUuid;
    public WorkSpec state;
    public HashSet listeners;
}
