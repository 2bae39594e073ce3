/*
 * Subclass that passes the given multimap to its superclass and adds nothing else.
 */
package unnamed;

import com.google.common.collect.AbstractMapBasedMultimap;

public final class MultimapWrapper extends com.google.common.collect.e {
    public MultimapWrapper(AbstractMapBasedMultimap abstractMapBasedMultimap) {
        super(abstractMapBasedMultimap);
    }
}
