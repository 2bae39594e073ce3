/*
 * Settings object built from a PlaybackService and a SessionPlayer. It keeps the application
 * context and the player, and fills in defaults: an empty id, fresh extras Bundles, seek and play
 * enabled, empty layout, button and command lists, and rating type 2. The static activeSession
 * reference is shared by every instance.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.velmelio.booming.playback.PlaybackService;

import java.util.concurrent.atomic.AtomicReference;

public final class PlayerSessionHolder
{
    public static final AtomicReference activeSession;
    public PendingIntent sessionActivity;
    public final Context appContext;
    public final ImmutableList commands;
    public final ImmutableList customLayout;
    public final boolean playEnabled;
    public final byte ratingType;
    public final boolean seekEnabled;
    public final Bundle extras;
    public final Bundle userExtras;
    public final ImmutableList mediaButtonPreferences;
    public final PlaybackService service;
    public final SessionPlayer player;
    public SessionCallbackHolder listener;
    public boolean isActive;
    public String sessionId;
    
    public PlayerSessionHolder(final PlaybackService playbackService, final SessionPlayer player, final PlaybackService service) {
        super();
        final Context applicationContext = playbackService.getApplicationContext();
        // getClass throws NullPointerException when the context or the player is null, so
        // construction fails before any field that depends on them is set.
        applicationContext.getClass();
        this.appContext = applicationContext;
        player.getClass();
        this.player = player;
        // checkArgument rejects a player whose isValid returns false.
        Assertions.checkArgument(player.isValid());
        this.sessionId = "";
        this.service = service;
        this.extras = new Bundle();
        this.userExtras = new Bundle();
        this.seekEnabled = true;
        this.playEnabled = true;
        this.customLayout = ImmutableList.of();
        this.mediaButtonPreferences = ImmutableList.of();
        this.commands = ImmutableList.of();
        this.ratingType = 2;
    }
    
    static {
        // Starts out null and is shared across all instances.
        activeSession = new AtomicReference(null);
    }
}
