/*
 * Plugs platform MediaSession creation into the factory base: when asked, it hands context, tag
 * and session info unchanged to PlatformCompat.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

public final class FrameworkMediaSessionFactory extends MediaSessionFactory {
    public FrameworkMediaSessionFactory(Context context, String tag, Bundle sessionInfo) {
        super(context, tag, sessionInfo);
    }

    @Override
    public MediaSession createMediaSession(Context context, String tag, Bundle sessionInfo) {
        return PlatformCompat.newMediaSession(context, tag, sessionInfo);
    }
}
