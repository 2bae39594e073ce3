/*
 * Pairs a Last.fm user with its session key. The plain constructor builds it in code. The
 * flag-checking constructor rebuilds it from decoded JSON and refuses a record lacking either
 * field, naming the field and the class in the MissingFieldException.
 */
package unnamed;

import com.velmelio.booming.data.remote.lastfm.model.LastFmUser;

import kotlinx.serialization.MissingFieldException;

/**
 * A signed-in Last.fm account: the user's profile and the session key that signs scrobbles. It is
 * kept as JSON through LastFmSessionInfoSerializer.
 */
public final class LastFmSessionInfo {
    public static final SerializerHolder Companion = new SerializerHolder();

    public final LastFmUser user;
    public final String session;

    public LastFmSessionInfo(LastFmUser user, String session) {
        this.user = user;
        this.session = session;
    }

    /**
     * Used by the serializer; seen has bit 1 for user and bit 2 for session, and both are
     * required.
     */
    public LastFmSessionInfo(int seen, LastFmUser user, String session) {
        // For example, seen 1 has the user but not the session, so the second check throws for
        // "session".
        if ((seen & 1) == 0) {
            throw new MissingFieldException("user", "NetworkRepositoryImpl.LastFmSessionInfo");
        }
        if ((seen & 2) == 0) {
            throw new MissingFieldException("session", "NetworkRepositoryImpl.LastFmSessionInfo");
        }
        this.user = user;
        this.session = session;
    }
}
