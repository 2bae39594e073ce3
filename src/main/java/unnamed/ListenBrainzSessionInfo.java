/*
 * Holds a ListenBrainz user name, token and profile url. The two-argument constructor and the
 * serializer's flag-checking constructor both derive the url from the user name when none is
 * given, so a record decoded without a url still gets one.
 */
package unnamed;

import kotlinx.serialization.MissingFieldException;

/**
 * A signed-in ListenBrainz account: the user name, the user token sent with every submission and
 * the profile url. It is kept as JSON through ListenBrainzSessionInfoSerializer.
 */
public final class ListenBrainzSessionInfo {
    public final String userName;
    public final String token;
    public final String url;

    public ListenBrainzSessionInfo(String userName, String token) {
        this(userName, token, profileUrl(userName));
    }

    public ListenBrainzSessionInfo(String userName, String token, String url) {
        this.userName = userName;
        this.token = token;
        this.url = url;
    }

    /**
     * Used by the serializer; seen has bit 1 for user_name, 2 for token and 4 for url. The url
     * may be missing and then falls back to the user's profile page.
     */
    public ListenBrainzSessionInfo(String userName, int seen, String token, String url) {
        // User name and token are required: seen 5 lacks bit 2 and throws for "token", while seen
        // 3 passes and takes the derived profile url.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("user_name", "NetworkRepositoryImpl.ListenBrainzSessionInfo");
        }
        if ((seen & 2) == 0) {
            throw new MissingFieldException("token", "NetworkRepositoryImpl.ListenBrainzSessionInfo");
        }
        this.userName = userName;
        this.token = token;
        this.url = (seen & 4) == 0 ? profileUrl(userName) : url;
    }

    /**
     * Builds the profile page address by inserting the user name into a fixed path.
     */
    private static String profileUrl(String userName) {
        return "https://listenbrainz.org/user/" + userName + "/";
    }
}
