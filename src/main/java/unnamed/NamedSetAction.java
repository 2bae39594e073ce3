/*
 * Abstract action that holds an array of names and is applied by subclasses to a given Set.
 */
package unnamed;

import java.util.Set;

public abstract class NamedSetAction {
    public final String[] names;

    public NamedSetAction(String[] names) {
        this.names = names;
    }

    public abstract void apply(Set set);
}
