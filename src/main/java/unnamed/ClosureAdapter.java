/*
 * Bundles 29 one-argument callbacks into one class. The constructor stores two captured objects
 * and a kind byte. invoke casts first, second and the argument to the types that kind expects,
 * then runs that branch; any kind above 28 falls to the default branch. Most branches act for
 * their side effects and return xh6.a, while kinds 5, 6, 7, 11 and 23 return a built object or
 * null. If the kind does not match the captured objects, the first cast fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;
import androidx.lifecycle.Lifecycle$Event;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.action.NowPlayingAction;
import com.velmelio.booming.core.model.audiodevice.AudioDeviceType;
import com.velmelio.booming.core.model.equalizer.EqState;
import com.velmelio.booming.ui.component.preferences.dialog.ActionOnCoverPreferenceDialog;
import com.velmelio.booming.ui.component.views.BaselineGridTextView;
import com.velmelio.booming.ui.screen.backup.BackupActivity;
import com.velmelio.booming.ui.screen.library.albums.AlbumDetailFragment;
import com.velmelio.booming.ui.screen.other.DetailListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

public final class ClosureAdapter implements d32 {
    /**
     * Chooses the branch invoke runs and never changes after construction. Any value outside 0–28
     * takes the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * The kind byte comes last in the argument list, after the two captured objects.
     */
    public ClosureAdapter(Object p1, Object p2, byte p3) {
        this.kind = p3;
        this.first = p1;
        this.second = p2;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                ListenerRegistry task = (ListenerRegistry) first;
                RegisteredListener errorCallback = (RegisteredListener) second;
                Throwable throwable = (Throwable) p1;

                // Removes the captured listener from the registry whatever the throwable is; the
                // throwable itself is never read.
                task.remove(errorCallback);
                return xh6.a;
            }
            case 1: {
                AccessibilityStateListener stateMonitor = (AccessibilityStateListener) first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) second;
                Lifecycle$Event event = (Lifecycle$Event) p1;

                // Only ON_RESUME does any work. Every other lifecycle event returns xh6.a without
                // touching the manager.
                if (event == Lifecycle$Event.ON_RESUME) {
                    // Null check on the monitor. The enabled state is then seeded from the
                    // manager's current value before the listener is added, so the state starts
                    // out correct even if no change is ever reported.
                    stateMonitor.getClass();

                    ((StateValue) stateMonitor.enabledState).setValue(accessibilityManager.isEnabled());
                    accessibilityManager.addAccessibilityStateChangeListener(stateMonitor);

                    TouchExplorationListener accessibilityListener = stateMonitor.touchExplorationListener;
                    // The touch exploration listener is optional; when it is null, only the
                    // general enabled state is tracked.
                    if (accessibilityListener != null) {
                        ((StateValue) accessibilityListener.enabledState).setValue(accessibilityManager.isTouchExplorationEnabled());
                        accessibilityManager.addTouchExplorationStateChangeListener(accessibilityListener);
                    }

                    // Screen reader and focus tracking are registered only on API 33 and above,
                    // and only when a services listener exists.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ServicesStateListener actionMonitor = stateMonitor.servicesListener;
                        if (actionMonitor != null) {
                            boolean isScreenReaderEnabled = AccessibilityStateListener.isScreenReaderEnabled(accessibilityManager);
                            ((StateValue) actionMonitor.screenReaderState).setValue(isScreenReaderEnabled);

                            boolean isFocused = AccessibilityStateListener.isFocusEnabled(accessibilityManager);
                            ((StateValue) actionMonitor.focusState).setValue(isFocused);

                            AccessibilityApi33.addServicesStateListener(accessibilityManager, ListenerAdapters.wrap(actionMonitor));
                        }
                    }
                }
                return xh6.a;
            }
            case 2: {
                ActionOnCoverPreferenceDialog dialog = (ActionOnCoverPreferenceDialog) first;
                String preferenceKey = (String) second;
                NowPlayingAction action = (NowPlayingAction) p1;

                // The getClass call throws NullPointerException on a null action before any
                // preference is written.
                action.getClass();

                SharedPreferences sharedPreferences = (SharedPreferences) MathUtil.resolve(SharedPreferences.class, AppUtils.getKoinScope(dialog), null, null);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.getClass();

                // Stores the enum constant's name, such as its declared identifier, under the
                // given key. apply writes asynchronously, so the dialog is dismissed without
                // waiting for the disk.
                editor.putString(preferenceKey, action.name());
                editor.apply();

                // getDialog can be null, for example when no dialog is showing; the dismiss is
                // skipped then.
                Dialog dialogWindow = dialog.getDialog();
                if (dialogWindow != null) {
                    dialogWindow.dismiss();
                }
                return xh6.a;
            }
            case 3: {
                final View rootView = (View) first;
                final AlbumDetailFragment fragment = (AlbumDetailFragment) second;
                Album album = (Album) p1;

                // Queues a pre-draw task on the root view before any data is bound, whatever album
                // arrives.
                ViewTasks.runOnPreDraw(rootView, new TypedRunnable(rootView, fragment, (byte) 0));

                String albumArtUri = album.albumArtUri;
                // True only for a non-null, non-empty URI; an empty string counts as no art.
                fragment.hasAlbumArt = albumArtUri != null && !albumArtUri.isEmpty();

                // An album equal to Album.EMPTY, or one with no songs, navigates back and skips
                // every adapter update below.
                if (album.equals(Album.EMPTY) || album.songs.isEmpty()) {
                    NavControllers.of(fragment).goBack();
                } else {
                    List songs = album.songs;

                    androidx.recyclerview.widget.d headerAdapter = fragment.headerAdapter;
                    if (headerAdapter != null) {
                        // Refreshes only header row 0. A null adapter means the late-initialised
                        // field was never set; the helper throws, and the throw null after it only
                        // satisfies the compiler.
                        headerAdapter.notifyItemChanged(0);
                    } else {
                        AppUtils.throwLateinitError("headerAdapter");
                        throw null;
                    }

                    String songCountText = com.velmelio.booming.extensions.ResourceExtensions.pluralString(R.plurals.songs, songs.size(), fragment);

                    SongHeaderAdapter songHeaderAdapter = fragment.songHeaderAdapter;
                    if (songHeaderAdapter != null) {
                        int totalSongsCount = songs.size();
                        // The numeric count is added only for more than one song. For 3 songs the
                        // joiner gets the plural text and "3"; for 1 song it gets the text and
                        // null.
                        Integer countValue = totalSongsCount > 1 ? totalSongsCount : null;
                        String countString = countValue != null ? String.valueOf(countValue.intValue()) : null;

                        songHeaderAdapter.text = TextJoiner.join(new Object[]{songCountText, countString});
                        songHeaderAdapter.notifyDataSetChanged();
                    } else {
                        AppUtils.throwLateinitError("songHeaderAdapter");
                        throw null;
                    }

                    SimpleSongAdapter simpleSongAdapter = fragment.simpleSongAdapter;
                    if (simpleSongAdapter != null) {
                        simpleSongAdapter.dataSet = songs;
                        simpleSongAdapter.notifyDataSetChanged();
                    } else {
                        AppUtils.throwLateinitError("simpleSongAdapter");
                        throw null;
                    }

                    fragment.showAlbum(album);
                    // Album info is requested in the device's default language code, for example
                    // "en".
                    fragment.loadAlbumInfo(album, Locale.getDefault().getLanguage());
                }
                return xh6.a;
            }
            case 4: {
                androidx.compose.foundation.gestures.e flingMonitor = (androidx.compose.foundation.gestures.e) first;
                ValueSink positionManager = (ValueSink) second;
                long velocity = ((PackedVelocity) p1).packed;

                // D1 flips the sign, so a velocity is negated before it is read.
                float direction = flingMonitor.D1() ? -1.0f : 1.0f;
                long velocityVector = VectorMath.scale(direction, velocity);

                boolean isVertical = flingMonitor.I == Orientation.Vertical;

                // The packed velocity holds x in the high 32 bits and y in the low 32 bits as raw
                // float bits. Vertical flings read the low half and horizontal flings read the
                // high half.
                float velocityValue = isVertical
                        ? Float.intBitsToFloat((int) (velocityVector & 0xFFFFFFFFL))
                        : Float.intBitsToFloat((int) (velocityVector >> 32));

                // The chosen axis value goes through d0.d, and that result is what gets sent.
                float processedVelocity = flingMonitor.d0.d(velocityValue);

                ValueSink.send(positionManager, processedVelocity);
                return xh6.a;
            }
            case 5: {
                Resources resources = (Resources) first;
                lo2 layoutNodeMap = (lo2) second;
                td5 nodeChain = (td5) p1;

                NodeState observer = (NodeState) layoutNodeMap.b(nodeChain.f);
                // True only when the map has an entry for the chain's f and that entry is active;
                // a missing entry counts as false.
                boolean hasParentObserver = (observer != null) && observer.active;

                return NodeInfoFactory.create(nodeChain, resources, hasParentObserver);
            }
            case 6: {
                LayoutAnchor alignmentProvider = (LayoutAnchor) first;
                androidx.compose.ui.platform.c composeView = (androidx.compose.ui.platform.c) second;
                SetupScope scope = (SetupScope) p1;

                // The setup scope is not used. The result wraps a deferred kind-4 call on the
                // compose view, bound to the alignment provider.
                return new BoundDisposal(alignmentProvider, new DeferredCall(composeView, (byte) 4));
            }
            case 7: {
                PopupHost popupWindow = (PopupHost) first;
                PositionProvider positionProvider = (PositionProvider) second;
                EffectScope publisher = (EffectScope) p1;

                // The new provider is set before updatePosition, so the recomputed position uses
                // it.
                popupWindow.setPositionProvider(positionProvider);
                popupWindow.updatePosition();
                return new DisposeAction((byte) 0);
            }
            case 8: {
                androidx.compose.ui.node.b sourceNode = (androidx.compose.ui.node.b) first;
                dx3 baseModifier = (dx3) second;
                dx3 combinedModifier = (dx3) p1;

                // Chains the incoming modifier with the captured base modifier, in that order, and
                // hands the result to the node.
                dx3 result = combinedModifier.z(baseModifier);
                sourceNode.f0(result);

                return xh6.a;
            }
            case 9: {
                ItemBinder messageList = (ItemBinder) first;
                List messages = (List) second;
                ItemRef listRef = (ItemRef) p1;

                // Throws NullPointerException on a null ref before binding.
                listRef.getClass();

                messageList.target.bind(listRef, messages);
                return xh6.a;
            }
            case 10: {
                SubscriptionHolder subscriptionHandle = (SubscriptionHolder) first;
                AssetHolder assetHandle = (AssetHolder) second;
                AssetResult asset = (AssetResult) p1;

                xh6 result = xh6.a;

                // Cancels any earlier subscription and then clears the field, so a second call
                // finds nothing to cancel.
                Subscription existingAsset = subscriptionHandle.subscription;
                if (existingAsset != null) {
                    existingAsset.cancel();
                }
                subscriptionHandle.subscription = null;

                // Resumes the waiting continuation at most once; nulling it afterwards keeps a
                // repeat invocation from resuming it again.
                PendingResult continuation = assetHandle.continuation;
                if (continuation != null) {
                    continuation.resume(result);
                }
                assetHandle.continuation = null;

                return result;
            }
            case 11: {
                TimeoutManager timeoutManager = (TimeoutManager) first;
                TimeoutCallback callback = (TimeoutCallback) second;
                EffectScope publisher = (EffectScope) p1;

                timeoutManager.register(callback);
                // The returned callback holds the same manager and callback, so disposing it can
                // undo this registration.
                return new DisposeCallback(timeoutManager, callback, (byte) 0);
            }
            case 12: {
                Context context = (Context) first;
                StateFlowHolder stateHolder = (StateFlowHolder) second;
                Boolean success = (Boolean) p1;

                // On success, the state holder becomes TRUE. On failure, only a toast is shown and
                // the state is left as it was.
                if (success.booleanValue()) {
                    int stableFlags = BackupActivity.stableFlags;
                    stateHolder.setValue(Boolean.TRUE);
                } else {
                    int stableFlags = BackupActivity.stableFlags;
                    ContextUtils.showToastRes(context, R.string.could_not_restore_data);
                }
                return xh6.a;
            }
            case 13: {
                BrushSpec brush = (BrushSpec) first;
                DrawHelper helper = (DrawHelper) second;
                dm4 scope = (dm4) p1;

                // Draws with the captured brush, using the helper's current drawStyle at call
                // time.
                dm4.p(scope, brush, helper.drawStyle);
                return xh6.a;
            }
            case 14: {
                PathWrapper pathWrapper = (PathWrapper) first;
                AlphaBrushPainter brushPainter = (AlphaBrushPainter) second;
                ContentDrawScopeDelegate drawScopeDelegate = (ContentDrawScopeDelegate) p1;

                // The content is drawn first, so the path is painted on top of it.
                drawScopeDelegate.drawContent2();
                DrawOps.drawPath(drawScopeDelegate, pathWrapper, brushPainter, 0.0f, null, 60);

                return xh6.a;
            }
            case 15: {
                OutlineImpl outline = (OutlineImpl) first;
                AlphaBrushPainter brushPainter = (AlphaBrushPainter) second;
                ContentDrawScopeDelegate drawScopeDelegate = (ContentDrawScopeDelegate) p1;

                drawScopeDelegate.drawContent2();
                // Same order as kind 14, but the path comes from the outline's path field.
                DrawOps.drawPath(drawScopeDelegate, outline.path, brushPainter, 0.0f, null, 60);

                return xh6.a;
            }
            case 16: {
                CallHelper callHelper = (CallHelper) first;
                Session session = (Session) second;
                Throwable error = (Throwable) p1;

                // Unregisters the session whatever the error is; the throwable is not read.
                callHelper.registry.unregister(session);
                return xh6.a;
            }
            case 17: {
                d32 callback = (d32) first;
                Object argument = second;
                Boolean condition = (Boolean) p1;

                // Unboxing throws on a null Boolean. The value itself is ignored and the callback
                // runs either way.
                condition.booleanValue();
                callback.invoke(argument);
                return xh6.a;
            }
            case 18: {
                RequestPipelineOwner baseRequest = (HttpResponseBase) first;
                ArrayList excludedHeaders = (ArrayList) second;
                RequestBuilder requestBuilder = (RequestBuilder) p1;

                requestBuilder.getClass();

                // Registers an interceptor built around the request builder on the base request's
                // pipeline.
                baseRequest.pipeline().intercept(new MultiLambda(requestBuilder, (byte) 9));

                ArrayList filteredHeaders = new ArrayList();
                for (Object header : excludedHeaders) {
                    if (!excludedHeaders.contains((String) header)) {
                        filteredHeaders.add(header);
                    }
                }

                // The header is set only when the filtered list is non-empty, with its entries
                // joined by commas.
                if (!filteredHeaders.isEmpty()) {
                    requestBuilder.header("Content-Encoding", kotlin.collections.a.H0(filteredHeaders, ",", null, null, null, 62));
                }

                return xh6.a;
            }
            case 19: {
                ScrollIndicatorState scrollDecoration = (ScrollIndicatorState) first;
                AlphaBrushPainter brushPainter = (AlphaBrushPainter) second;
                ContentDrawScopeDelegate drawScopeDelegate = (ContentDrawScopeDelegate) p1;

                drawScopeDelegate.drawContent2();

                // The overlay rectangle is drawn only when the top or the bottom indicator is
                // visible, and always after the content.
                if (((Boolean) ((StateValue) scrollDecoration.topVisible).getValue()).booleanValue()
                        || ((Boolean) ((StateValue) scrollDecoration.bottomVisible).getValue()).booleanValue()) {
                    DrawOps.drawRect(drawScopeDelegate, brushPainter, 0L, 0L, 0.0f, null, 126);
                }

                return xh6.a;
            }
            case 20: {
                SortableSongAdapter adapter = (SortableSongAdapter) first;
                DetailListFragment fragment = (DetailListFragment) second;
                List albums = (List) p1;

                // Null check. The adapter receives the album list itself, while the fragment
                // receives every album's songs gathered in list order.
                albums.getClass();
                adapter.setItems(albums);

                ArrayList allSongs = new ArrayList();
                Iterator iterator = albums.iterator();
                while (iterator.hasNext()) {
                    Album album = (Album) iterator.next();
                    CollectionUtils.addAll(album.songs, allSongs);
                }
                fragment.setSongs(0, allSongs);

                // Null check on the binding before the subtitle is set to the album count plural.
                PlayInfoBinding infoBinding = fragment.binding;
                infoBinding.getClass();
                ((BaselineGridTextView) infoBinding.subtitle).setText(com.velmelio.booming.extensions.ResourceExtensions.pluralString(R.plurals.x_albums, albums.size(), fragment));

                return xh6.a;
            }
            case 21: {
                MediaSelectionAdapter adapter = (MediaSelectionAdapter) first;
                DetailListFragment fragment = (DetailListFragment) second;
                List artistItems = (List) p1;

                // Null check. The list is stored through the adapter's first delegated property,
                // and every artist's songs are gathered for the fragment.
                artistItems.getClass();
                adapter.itemsDelegate.set(MediaSelectionAdapter.delegatedProperties[0], artistItems);

                ArrayList allSongs = new ArrayList();
                Iterator iterator = artistItems.iterator();
                while (iterator.hasNext()) {
                    Artist artist = (Artist) iterator.next();
                    CollectionUtils.addAll(artist.getSongs(), allSongs);
                }
                fragment.setSongs(0, allSongs);

                PlayInfoBinding infoBinding = fragment.binding;
                infoBinding.getClass();
                ((BaselineGridTextView) infoBinding.subtitle).setText(com.velmelio.booming.extensions.ResourceExtensions.pluralString(R.plurals.x_artists, artistItems.size(), fragment));

                return xh6.a;
            }
            case 22: {
                Connection connection = (Connection) first;
                Watchdog watchdog = (Watchdog) second;
                IOException timeout = (IOException) p1;

                timeout.getClass();

                // Cancels the watchdog while holding the connection's monitor, so the cancel
                // cannot interleave with other code that locks the same connection.
                synchronized (connection) {
                    watchdog.cancel();
                }

                return xh6.a;
            }
            case 23: {
                DragPredicate predicate = (DragPredicate) first;
                DragTarget callback = (DragTarget) second;
                DragEventHolder dragEvent = (DragEventHolder) p1;

                // Returns the drag target only when the predicate accepts the event, and null
                // otherwise.
                Boolean matches = (Boolean) predicate.invoke(dragEvent);
                if (matches.booleanValue()) {
                    return callback;
                }
                return null;
            }
            case 24: {
                g32 callback = (g32) first;
                AudioDeviceType deviceType = (AudioDeviceType) second;
                Boolean selected = (Boolean) p1;

                // Unboxing throws on null; the same Boolean is then passed on with the captured
                // device type.
                selected.booleanValue();
                callback.invoke(deviceType, selected);
                return xh6.a;
            }
            case 25: {
                d32 callback = (d32) first;
                zn5 floatState = (zn5) second;
                Float value = (Float) p1;

                // The state is updated before the callback runs, so the callback can already read
                // the new value.
                floatState.j(value);
                callback.invoke(value);
                return xh6.a;
            }
            case 26: {
                EqState eqState = (EqState) first;
                StateFlowHolder stateHolder = (StateFlowHolder) second;
                Integer bandCount = (Integer) p1;

                // Publishes a (count, TRUE) pair only when the count differs from the preferred
                // band count; an equal count changes nothing.
                if (bandCount.intValue() != eqState.getPreferredBandCount()) {
                    stateHolder.setValue(new Pair(bandCount, Boolean.TRUE));
                }
                return xh6.a;
            }
            case 27: {
                g32 callback = (g32) first;
                SnapshotStateSet stateSet = (SnapshotStateSet) second;
                String value = (String) p1;

                // Null check on the string; the callback then receives the string together with
                // the captured state set.
                value.getClass();
                callback.invoke(value, stateSet);
                return xh6.a;
            }
            case 28: {
                d32 callback = (d32) first;
                StateFlowHolder stateHolder = (StateFlowHolder) second;
                String value = (String) p1;

                // Null check. The holder is updated before the callback, so the callback sees the
                // new value already stored.
                value.getClass();
                stateHolder.setValue(value);
                callback.invoke(value);
                return xh6.a;
            }
            default: {
                List items = (List) first;
                SnapshotStateList stateList = (SnapshotStateList) second;
                y03 scope = (y03) p1;

                scope.getClass();

                int itemCount = items.size();
                // A kind-5 lookup reads the item at each index but returns null for every index,
                // so no key is supplied.
                ItemIndexLookup keyProvider = new ItemIndexLookup((byte) 5, items);
                ListItemContent contentProvider = new ListItemContent(items, stateList, (byte) 1);

                // Declares one entry per item, with contentProvider rendering each index from
                // items and the snapshot list.
                scope.h(itemCount, null, keyProvider, new androidx.compose.runtime.internal.a(802480018, true, contentProvider));
                return xh6.a;
            }
        }
    }
}
