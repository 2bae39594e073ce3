/*
 * Forwards platform MediaController callbacks to one of two owners, chosen by the constructor that
 * ran. Mode 0 holds a SessionHolder and mode 1 a BinderDeathWatcher, both through a WeakReference,
 * so each callback first dereferences the owner and does nothing if it has been collected. In mode
 * 0, most callbacks rebuild the controller's SessionState with one field replaced and then call
 * holder.publish(). Playback state instead goes through updatePlaybackState, and session
 * destruction releases the listener. In mode 1, metadata and playback-state changes are converted
 * to support-library compat objects, stored on the watcher's BottomSheetHost, and followed by
 * refresh(false).
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.media.AudioAttributesCompat;
import androidx.media3.session.legacy.MediaMetadataCompat;
import androidx.media3.session.legacy.MediaSessionCompat$QueueItem;
import androidx.media3.session.legacy.PlaybackStateCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class SessionCallbackBridge extends MediaController.Callback {

    /**
     * Set to 0 by the SessionHolder constructor and to 1 by the BinderDeathWatcher constructor.
     * Every callback switches on it and treats any nonzero value as the watcher branch.
     */
    public final byte mode;

    /**
     * The reference is weak, so this callback doesn't keep its owner reachable. It is untyped, so
     * each branch casts the referent to the type its mode implies.
     */
    public final WeakReference owner;

    public SessionCallbackBridge(SessionHolder holder) {
        super();
        this.mode = 0;
        this.owner = new WeakReference<>(holder);
    }

    @Override
    public final void onAudioInfoChanged(MediaController.PlaybackInfo info) {
        BinderDeathWatcher watcher;
        byte mode = this.mode;
        Reference owner = this.owner;
        switch (mode) {
            case 0:
                SessionHolder holder = (SessionHolder) owner.get();
                // A null PlaybackInfo leaves the state untouched.
                if (holder != null && info != null) {
                    int playbackType = info.getPlaybackType();
                    // getVolumeControlId exists only from API 30; older devices use null.
                    String volumeControlId = Build.VERSION.SDK_INT >= 30 ? info.getVolumeControlId() : null;
                    boolean consistent;
                    // checkArgument rejects a volume control id combined with playback type 1
                    // (PLAYBACK_TYPE_LOCAL). For example, type 1 with a null id passes, and type 2
                    // passes with any id.
                    if (playbackType == 1 && volumeControlId != null) {
                        consistent = false;
                    } else {
                        consistent = true;
                    }

                    Checks.checkArgument(consistent);
                    VolumeInfo volumeInfo = new VolumeInfo(playbackType, AudioAttributesWrapper.wrap(info.getAudioAttributes()), info.getVolumeControl(), info.getMaxVolume(), info.getCurrentVolume(), volumeControlId);
                    SessionController controller = holder.controller;
                    SessionState state = controller.state;
                    // SessionState is replaced rather than mutated: every field is copied from the
                    // old state except volumeInfo. publish runs after the swap, so it sees the new
                    // state.
                    controller.state = new SessionState(volumeInfo, (PlaybackStateCompat) state.playbackState, (MediaMetadataCompat) state.metadata, (List) state.queue, (CharSequence) state.title, state.sessionFlags, state.ratingType, (Bundle) state.extras);
                    holder.publish();
                }
                break;
            default:
                watcher = (BinderDeathWatcher) owner.get();
                if (watcher != null) {
                    int playbackType = info.getPlaybackType();
                    android.media.AudioAttributes attributes = info.getAudioAttributes();
                    int flags = AudioAttributesCompat.b;
                    int volumeControlType = info.getVolumeControl();
                    int maxVolume = info.getMaxVolume();
                    int volume = info.getCurrentVolume();
                }
        }
    }

    @Override
    public final void onExtrasChanged(Bundle extras) {
        byte mode = this.mode;
        Reference owner = this.owner;
        switch (mode) {
            case 0:
                // Sanitizing happens before the owner lookup, so it runs even when the holder has
                // been collected.
                Bundle bundle = Strings.sanitizeBundle(extras);
                SessionHolder holder = (SessionHolder) owner.get();
                if (holder != null) {
                    SessionController controller = holder.controller;
                    // When sanitizeBundle yields null, an empty Bundle is stored instead, so this
                    // callback never stores null extras.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }

                    SessionState state = controller.state;
                    controller.state = new SessionState((VolumeInfo) state.volumeInfo, (PlaybackStateCompat) state.playbackState, (MediaMetadataCompat) state.metadata, (List) state.queue, (CharSequence) state.title, state.sessionFlags, state.ratingType, bundle);
                    // Among these state updates, only the extras change also sets stateChanged
                    // before publishing.
                    controller.stateChanged = true;
                    holder.publish();
                }
                break;
            default:
                // ensureClassLoader runs on the raw extras before the watcher lookup.
                BundleValidator.ensureClassLoader(extras);
                BinderDeathWatcher watcher = (BinderDeathWatcher) owner.get();
        }
    }

    @Override
    public final void onMetadataChanged(MediaMetadata metadata) {
        byte mode = this.mode;
        Reference owner = this.owner;
        switch (mode) {
            case 0:
                SessionHolder holder = (SessionHolder) owner.get();
                if (holder != null) {
                    SortedCollection keyTypes = MediaMetadataCompat.v;
                    // Null metadata stores null metadata in the new state.
                    MediaMetadataCompat compat = null;
                    if (metadata != null) {
                        // Converts the platform object to the compat form by writing it to a
                        // Parcel and reading it back through CREATOR. The data position must be
                        // reset to 0 before reading, and the parcel is recycled afterward. The
                        // original MediaMetadata is then kept in compat.t.
                        Parcel parcel = Parcel.obtain();
                        metadata.writeToParcel(parcel, 0);
                        parcel.setDataPosition(0);
                        compat = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
                        parcel.recycle();
                        compat.t = metadata;
                    }

                    SessionController controller = holder.controller;
                    SessionState state = controller.state;
                    controller.state = new SessionState((VolumeInfo) state.volumeInfo, (PlaybackStateCompat) state.playbackState, compat, (List) state.queue, (CharSequence) state.title, state.sessionFlags, state.ratingType, (Bundle) state.extras);
                    holder.publish();
                }
                break;
            default:
                BinderDeathWatcher watcher = (BinderDeathWatcher) owner.get();
                if (watcher != null) {
                    // If the conversion yields null, descriptionCompat stays null and null is
                    // still written to the host.
                    android.support.v4.media.MediaMetadataCompat compat = android.support.v4.media.MediaMetadataCompat.a(metadata);
                    BottomSheetHost host = watcher.owner;
                    MediaDescriptionCompat descriptionCompat = null;
                    if (compat != null) {
                        Bundle bundle = compat.s;
                        // A description already cached in compat.t is reused. Otherwise one is
                        // built from the bundle and stored back into compat.t, so later reads of
                        // this compat object skip the rebuild.
                        MediaDescriptionCompat innerDescriptionCompat = compat.t;
                        if (innerDescriptionCompat != null) {
                            descriptionCompat = innerDescriptionCompat;
                        } else {
                            String mediaId = null;
                            CharSequence mediaIdSeq = bundle.getCharSequence("android.media.metadata.MEDIA_ID");
                            if (mediaIdSeq != null) {
                                mediaId = mediaIdSeq.toString();
                            }

                            CharSequence[] texts = new CharSequence[3];
                            CharSequence displayTitle = bundle.getCharSequence("android.media.metadata.DISPLAY_TITLE");
                            int index;
                            // When DISPLAY_TITLE is non-empty, the three display keys are used as
                            // they are, even if the subtitle or description is null or empty.
                            if (!TextUtils.isEmpty(displayTitle)) {
                                texts[0] = displayTitle;
                                texts[1] = bundle.getCharSequence("android.media.metadata.DISPLAY_SUBTITLE");
                                texts[2] = bundle.getCharSequence("android.media.metadata.DISPLAY_DESCRIPTION");
                            } else {
                                // fill up to three texts from the fallback keys, skipping empty ones
                                int count = 0;
                                index = 0;
                                while (true) {
                                    // For example, if keys has five entries and keys[1] is empty,
                                    // texts take keys[0], keys[2] and keys[3], and keys[4] is
                                    // never read.
                                    if (count >= 3) {
                                        break;
                                    }
                                    String[] keys = android.support.v4.media.MediaMetadataCompat.u;
                                    if (index >= keys.length) {
                                        break;
                                    }
                                    int next = index + 1;
                                    CharSequence text = bundle.getCharSequence(keys[index]);
                                    if (!TextUtils.isEmpty(text)) {
                                        texts[count] = text;
                                        count++;
                                    }
                                    index = next;
                                }
                            }

                            // The first key in v whose parcelable is a non-null Bitmap becomes the
                            // icon. A lookup that throws, such as a failed cast for a non-Bitmap
                            // value, is logged and treated as missing.
                            index = 0;
                            Bitmap icon = null;
                            while (true) {
                                if (index >= android.support.v4.media.MediaMetadataCompat.v.length) {
                                    break;
                                }
                                String key = android.support.v4.media.MediaMetadataCompat.v[index];
                                Bitmap candidate;
                                try {
                                    candidate = (Bitmap) bundle.getParcelable(key);
                                } catch (Exception e) {
                                    Log.w("MediaMetadata", "Failed to retrieve a key as Bitmap.", e);
                                    candidate = null;
                                }

                                if (candidate != null) {
                                    icon = candidate;
                                    break;
                                }

                                index++;
                            }

                            // The first non-empty string among w's keys is parsed as the icon Uri.
                            // The variable extra is reused afterward for the media URI text.
                            index = 0;
                            Uri iconUri = null;
                            String extra = null;
                            while (true) {
                                if (index >= android.support.v4.media.MediaMetadataCompat.w.length) {
                                    break;
                                }

                                CharSequence value = bundle.getCharSequence(android.support.v4.media.MediaMetadataCompat.w[index]);
                                if (value != null) {
                                    extra = value.toString();
                                } else {
                                    extra = null;
                                }

                                if (!TextUtils.isEmpty(extra)) {
                                    iconUri = Uri.parse(extra);
                                    break;
                                }

                                index++;
                            }

                            CharSequence mediaUriText = bundle.getCharSequence("android.media.metadata.MEDIA_URI");
                            if (mediaUriText != null) {
                                extra = mediaUriText.toString();
                            } else {
                                extra = null;
                            }

                            Uri mediaUri;
                            // An absent or empty MEDIA_URI gives a null mediaUri.
                            if (!TextUtils.isEmpty(extra)) {
                                mediaUri = Uri.parse(extra);
                            } else {
                                mediaUri = null;
                            }

                            CharSequence title = texts[0];
                            CharSequence subtitle = texts[1];
                            CharSequence description = texts[2];
                            Bundle descriptionExtras = new Bundle();
                            // Only the folder type and the download status are copied, moved from
                            // metadata keys to extra keys. An absent key is not written; 0L is
                            // only getLong's default.
                            if (bundle.containsKey("android.media.metadata.BT_FOLDER_TYPE")) {
                                descriptionExtras.putLong("android.media.extra.BT_FOLDER_TYPE", bundle.getLong("android.media.metadata.BT_FOLDER_TYPE", 0L));
                            }

                            if (bundle.containsKey("android.media.metadata.DOWNLOAD_STATUS")) {
                                descriptionExtras.putLong("android.media.extra.DOWNLOAD_STATUS", bundle.getLong("android.media.metadata.DOWNLOAD_STATUS", 0L));
                            }

                            Bundle bundle2 = descriptionExtras;
                            // An extras bundle with neither key is passed as null.
                            if (descriptionExtras.isEmpty()) {
                                bundle2 = null;
                            }

                            innerDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, icon, iconUri, bundle2, mediaUri);
                            compat.t = innerDescriptionCompat;
                            descriptionCompat = innerDescriptionCompat;
                        }
                    }

                    // The description is assigned first, so applyDescription and refresh(false)
                    // both see it.
                    host.description = descriptionCompat;
                    host.applyDescription();
                    host.refresh(false);
                }
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState state) {
        byte mode = this.mode;
        Reference owner = this.owner;
        switch (mode) {
            case 0:
                SessionHolder holder = (SessionHolder) owner.get();
                if (holder != null) {
                    // While the holder has a mediaController, platform playback-state updates are
                    // ignored here.
                    if (holder.mediaController != null) {
                        return;
                    }

                    PlaybackStateCompat playbackState = PlaybackStateCompat.a(state);

                    holder.updatePlaybackState(playbackState);
                }
                break;
            default:
                BinderDeathWatcher watcher = (BinderDeathWatcher) owner.get();
                if (watcher != null) {
                    android.support.v4.media.session.PlaybackStateCompat playbackState = null;
                    // A null state leaves playbackState null, and null is still stored on the
                    // host.
                    if (state != null) {
                        List<PlaybackState.CustomAction> list = PlaybackStateHelper.getCustomActions(state);
                        ArrayList newList = null;
                        // Each custom action is converted one for one, and a null action stays a
                        // null entry, so positions match the source list. A null list from
                        // getCustomActions leaves the action list null.
                        if (list != null) {
                            newList = new ArrayList<>(list.size());
                            for (PlaybackState.CustomAction action : list) {
                                android.support.v4.media.session.PlaybackStateCompat.CustomAction act = null;
                                if (action != null) {
                                    Bundle bundle = PlaybackStateHelper.getExtras(action);
                                    // The class loader is ensured on each action's extras before
                                    // they are wrapped; the state's own extras get the same
                                    // treatment below.
                                    BundleValidator.ensureClassLoader(bundle);
                                    act = new android.support.v4.media.session.PlaybackStateCompat.CustomAction(
                                        PlaybackStateHelper.getAction(action),
                                        PlaybackStateHelper.getName(action),
                                        PlaybackStateHelper.getIcon(action),
                                        bundle
                                    );
                                }

                                newList.add(act);
                            }
                        }

                        Bundle bundle = PlaybackStateExtras.getExtras(state);
                        BundleValidator.ensureClassLoader(bundle);
                        playbackState = new android.support.v4.media.session.PlaybackStateCompat(
                            PlaybackStateHelper.getState(state),
                            PlaybackStateHelper.getPosition(state),
                            PlaybackStateHelper.getBufferedPosition(state),
                            PlaybackStateHelper.getPlaybackSpeed(state),
                            PlaybackStateHelper.getActions(state),
                            PlaybackStateHelper.getErrorMessage(state),
                            PlaybackStateHelper.getLastPositionUpdateTime(state),
                            newList,
                            PlaybackStateHelper.getActiveQueueItemId(state),
                            bundle
                        );
                    }

                    // The host is updated, then refreshed with false, the same order the metadata
                    // callback uses.
                    BottomSheetHost host = watcher.owner;
                    host.playbackState = playbackState;
                    host.refresh(false);
                }
        }
    }

    @Override
    public final void onQueueChanged(List queue) {
        byte mode = this.mode;
        Reference owner = this.owner;
        switch (mode) {
            case 0:
                SessionHolder holder = (SessionHolder) owner.get();
                if (holder != null) {
                    // Platform queue items are converted to compat items, then to the controller's
                    // queue representation, before the state swap. Every other field is copied
                    // unchanged.
                    ArrayList queueItems = MediaSessionCompat$QueueItem.a(queue);
                    SessionController controller = holder.controller;
                    SessionState state = controller.state;
                    List newList = SessionController.toQueueItems(queueItems);
                    controller.state = new SessionState((VolumeInfo) state.volumeInfo, (PlaybackStateCompat) state.playbackState, (MediaMetadataCompat) state.metadata, newList, (CharSequence) state.title, state.sessionFlags, state.ratingType, (Bundle) state.extras);
                    holder.publish();
                }
                break;
            default:
                BinderDeathWatcher watcher = (BinderDeathWatcher) owner.get();
                // In mode 1 a null queue is skipped, and null entries become null items, keeping
                // positions aligned.
                if (watcher != null && queue != null) {
                    ArrayList list = new ArrayList<>(queue.size());
                    for (Object object : queue) {
                        android.support.v4.media.session.MediaSessionCompat$QueueItem item = null;
                        if (object != null) {
                            MediaSession.QueueItem queueItem = (MediaSession.QueueItem) object;
                            MediaDescriptionCompat descriptionCompat = MediaDescriptionCompat.a(MediaQueueItems.getDescription(queueItem));
                            long id = MediaQueueItems.getQueueId(queueItem);
                            item = new android.support.v4.media.session.MediaSessionCompat$QueueItem(descriptionCompat, id);
                        }

                        list.add(item);
                    }
                }
        }
    }

    @Override
    public final void onQueueTitleChanged(CharSequence title) {
        byte mode = this.mode;
        Reference owner = this.owner;
        switch (mode) {
            case 0:
                SessionHolder holder = (SessionHolder) owner.get();
                if (holder != null) {
                    SessionController controller = holder.controller;
                    SessionState state = controller.state;
                    // The title is stored as given, including null.
                    controller.state = new SessionState((VolumeInfo) state.volumeInfo, (PlaybackStateCompat) state.playbackState, (MediaMetadataCompat) state.metadata, (List) state.queue, title, state.sessionFlags, state.ratingType, (Bundle) state.extras);
                    holder.publish();
                }
                break;
            default:
                BinderDeathWatcher watcher = (BinderDeathWatcher) owner.get();
        }
    }

    @Override
    public final void onSessionDestroyed() {
        BinderDeathWatcher watcher;
        byte mode = this.mode;
        Reference owner = this.owner;
        switch (mode) {
            case 0:
                SessionHolder holder = (SessionHolder) owner.get();
                if (holder != null) {
                    // Only the listener is released; the stored SessionState is left as it was.
                    holder.controller.listener.release();
                }
                break;
            default:
                watcher = (BinderDeathWatcher) owner.get();
        }
    }

    @Override // android.media.session.MediaController.Callback
    public final void onSessionEvent(String event, Bundle extras) {
        byte mode = this.mode;
        Reference owner = this.owner;
        switch (mode) {
            case 0:
                Bundle bundle = Strings.sanitizeBundle(extras);
                SessionHolder holder = (SessionHolder) owner.get();
                if (holder != null) {
                    SessionController controller = holder.controller;
                    // A null event is dropped. For a non-null event, null or unsanitizable extras
                    // become Bundle.EMPTY.
                    if (event != null) {
                        if (bundle == null) {
                            bundle = Bundle.EMPTY;
                        }

                        Listener listener = controller.listener;
                        // getClass() throws NullPointerException if the listener is null.
                        listener.getClass();
                        // The call must arrive on the listener handler's looper thread. Otherwise
                        // checkState fails before onCustomCommand runs.
                        Checks.checkState(Looper.myLooper() == listener.handler.getLooper());
                        // The same bundle is passed both inside the CustomCommand and as the
                        // separate args parameter.
                        listener.callback.onCustomCommand(controller.listener, new CustomCommand(event, bundle), bundle);
                        String tag = Strings.TAG;
                    }
                }
                break;
            default:
                BundleValidator.ensureClassLoader(extras);
                BinderDeathWatcher watcher = (BinderDeathWatcher) owner.get();
        }
    }

    public SessionCallbackBridge(BinderDeathWatcher delegate) {
        super();
        // The mode must match the referent's type, because every callback casts owner.get()
        // according to mode.
        this.mode = 1;
        this.owner = new WeakReference<>(delegate);
    }
}
