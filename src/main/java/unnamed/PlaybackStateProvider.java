/*
 * Groups a session record, a player holder and a controller connection. isReady is delegated to
 * the player holder's current state, so it reflects that state at the moment of the call.
 */
package unnamed;

public final class PlaybackStateProvider implements ReadyCheck
{
    public final ControllerConnection controller;
    public final PlayerHolder playerHolder;
    public SessionRecord session;

    public PlaybackStateProvider(final SessionRecord session, final PlayerHolder playerHolder, final ControllerConnection controller) {
        this.session = session;
        this.playerHolder = playerHolder;
        this.controller = controller;
    }

    @Override
    public final boolean isReady() {
        return this.playerHolder.getState().isReady();
    }
}
