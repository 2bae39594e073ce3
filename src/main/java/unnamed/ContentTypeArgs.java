/*
 * Holds a content list's arguments in a map.
 */
package unnamed;

import java.util.HashMap;

/** The argument of a content list: its ContentType, under "type". */
public final class ContentTypeArgs {
    public final HashMap arguments = new HashMap();

    /**
     * The given entries are copied, so later changes to that map do not reach this one.
     */
    public ContentTypeArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
