/*
 * Two-argument callback that forwards the stored host, song and navigator, along with the scope it
 * receives, to SongActions.perform and returns Unit.
 */
package unnamed;

import com.velmelio.booming.data.model.Song;

public final class SongActionFunction implements ComposeLambda {
    public final ComposeFunction0 host;
    public final short flags;
    public final Song song;
    public final Navigator navigator;

    public SongActionFunction(ComposeFunction0 activity, Song song, Navigator navController, int flags) {
        this.host = activity;
        this.song = song;
        this.navigator = navController;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their low bit set before passing through updateChangedFlags.
        int j = Assertions.updateChangedFlags(flags | 1);
        SongActions.perform(this.host, this.song, this.navigator, (ComposeScope) obj, j);
        return Unit.INSTANCE;
    }
}
