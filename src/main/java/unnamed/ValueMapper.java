/*
 * Maps a value either directly or through a supplied Transformer.
 */
package unnamed;

public abstract interface ValueMapper {

    public abstract Object map(Object obj);

    public abstract Object mapWith(Transformer transformer, Object obj);
}
