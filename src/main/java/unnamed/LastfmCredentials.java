/*
 * Holds a username and password as a value object and passes them to FormCredentials as a
 * two-entry map with the keys "username" and "password". equals compares both fields through
 * AppUtils.objectsEqual and hashCode combines their string hashes with multiplier 31, so equal
 * pairs hash alike.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LastfmCredentials extends FormCredentials {
    public final String username;
    public final String password;

    public LastfmCredentials(String username, String password) {
        // Both values go to the superclass as the "username" and "password" form fields and must
        // be non-null.
        super(MapsKt.mapOf(new Pair("username", username), new Pair("password", password)));
        // These checks can only run after the super call, so the map has already been built when a
        // null is rejected.
        username.getClass();
        password.getClass();
        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastfmCredentials)) {
            return false;
        }
        LastfmCredentials lastfmCredentials = (LastfmCredentials) obj;
        return AppUtils.objectsEqual(this.username, lastfmCredentials.username) && AppUtils.objectsEqual(this.password, lastfmCredentials.password);
    }

    @Override
    public final int hashCode() {
        return this.password.hashCode() + (this.username.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return FormatUtils.concat("Lastfm(username=", this.username, ", password=", this.password, ")");
    }
}
