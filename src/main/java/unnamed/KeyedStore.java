/*
 * Function-like property reference that also offers lookup by key and clearing of all entries.
 */
package unnamed;

public interface KeyedStore extends KPropertyRef, ComposeFunction1 {
    void clear();
    Object get(Object key);
}
