package unnamed;

import java.util.Objects;

/**
 * Small helpers the shrinker gathered into one class; only the members the built files call.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Null-safe equality, as generated equals() and serializers compare fields.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
