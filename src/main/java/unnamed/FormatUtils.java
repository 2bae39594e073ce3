package unnamed;

/**
 * String helpers the shrinker gathered into one class; only the members the built files call.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /**
     * Joins the parts in order, as string templates and toString() bodies do.
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
