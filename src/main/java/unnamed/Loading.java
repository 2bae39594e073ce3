/*
 * A UiState for loading, built with true. Every Loading compares equal and shares one fixed hash
 * code, so any instance is interchangeable with INSTANCE.
 */
package unnamed;

public final class Loading extends UiState {
    public static final Loading INSTANCE = new Loading(true);

    public Loading(boolean loading) {
        super(loading);
    }

    @Override
    public final String toString() {
        return "Loading";
    }

    @Override
    public final int hashCode() {
        return 452737244;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Loading)) {
            return false;
        }
        return true;
    }
}
