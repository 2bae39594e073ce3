/*
 * Holds an immutable UI state for song info: a loading flag, a success flag and a ReplayGainKind,
 * compared by value. copy builds a new state whose isSuccess always comes from the old one.
 */
package unnamed;

public final class SongInfoUiState {

    static {
        new SongInfoUiState(false);
    }

    public final boolean isLoading;
    public final boolean isSuccess;

    public final ReplayGainKind info;

    public SongInfoUiState(boolean isLoading, boolean isSuccess, ReplayGainKind info) {
        this.isLoading = isLoading;
        this.isSuccess = isSuccess;
        this.info = info;
    }

    public SongInfoUiState(boolean isLoading) {
        this(isLoading, false, ReplayGainKind.NONE);
    }

    // Bit 4 of the mask keeps the current info
    public static SongInfoUiState copy(SongInfoUiState state, boolean isLoading, ReplayGainKind info, int mask) {
        boolean isSuccess = state.isSuccess;
        // isLoading always comes from the argument. With mask 4, info is taken from state; with
        // mask 0, it comes from the argument; other mask bits are ignored.
        if ((mask & 4) != 0) {
            info = state.info;
        }
        return new SongInfoUiState(isLoading, isSuccess, info);
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SongInfoUiState u)) return false;

        if (isLoading != u.isLoading) return false;
        if (isSuccess != u.isSuccess) return false;
        return AppUtils.objectsEqual(info, u.info);
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(isLoading);
        result = result * 31 + Boolean.hashCode(isSuccess);
        // info must be non-null here, while equals accepts null through objectsEqual.
        result = result * 31 + info.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SongInfoUiState(isLoading=" + isLoading + 
            ", isSuccess=" + isSuccess + ", info=" + info + ")";
    }
}
