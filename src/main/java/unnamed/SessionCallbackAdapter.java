/*
 * Forwards session events to a RemoteController, turning argument objects into Bundles or binders.
 * For some events it chooses between newer and older callback methods by the interfaceVersion it
 * was built with. Most methods pass their data straight through. setMediaButtonPreferences,
 * onLibraryResult and onPlayerInfoChanged choose formats and fields. Two adapters are equal, and
 * hash alike, when their callbacks return equal binders, whatever their interfaceVersion.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

public final class SessionCallbackAdapter implements ControllerCallback {
    public final RemoteController callback;

    /**
     * Selects formats: 0 fails the check in onPlayerInfoChanged, 2 and up sends player info with a
     * separate exclusions bundle, and 7 and up sends media button preferences as given. The value
     * is also passed to the toBundle calls.
     */
    public final int interfaceVersion;

    public SessionCallbackAdapter(final RemoteController callback, final int interfaceVersion) {
        super();
        this.callback = callback;
        this.interfaceVersion = interfaceVersion;
    }

    @Override
    public final void onDisconnected(final int seq) throws RemoteException {
        this.callback.onDisconnected(seq);
    }

    @Override
    public final void onDeviceVolumeChanged(final int seq, final int first, final int second) throws RemoteException {
        this.callback.onDeviceVolumeChanged(seq, first, second);
    }

    @Override
    public final void release() {
        Helpers.release(this.callback);
    }

    @Override
    public final void sendCustomCommand(final int seq, final CustomCommand command) throws RemoteException {
        // The command goes out as a bundle with Bundle.EMPTY as the third argument.
        final Bundle empty = Bundle.EMPTY;
        this.callback.onCustomCommand(seq, command.toBundle(), empty);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && o.getClass() == SessionCallbackAdapter.class) {
            final SessionCallbackAdapter other = (SessionCallbackAdapter)o;
            // Compared by asBinder, so adapters wrapping different proxy objects for the same
            // binder are equal; interfaceVersion is ignored, matching hashCode.
            return Objects.equals(this.callback.asBinder(), other.callback.asBinder());
        }
        return false;
    }

    @Override
    public final void setMediaButtonPreferences(final int seq, final List list) throws RemoteException {
        // At version 7 and up each button is bundled as given. Below that, for example at version
        // 6, ControlButton.toLegacyLayout(10, list, true, true) first reshapes the list, and the
        // result goes out through onSetCustomLayout instead.
        if (this.interfaceVersion >= 7) {
            final ImmutableList.Builder builder = ImmutableList.builder();
            for (int i = 0; i < list.size(); ++i) {
                builder.add(((ControlButton)list.get(i)).toBundle(this.interfaceVersion));
            }
            this.callback.onSetMediaButtonPreferences(seq, builder.build());
            return;
        }
        final List legacyButtons = ControlButton.toLegacyLayout(10, list, true, true);
        final ImmutableList.Builder legacyBuilder = ImmutableList.builder();
        for (int j = 0; j < legacyButtons.size(); ++j) {
            legacyBuilder.add(((ControlButton)legacyButtons.get(j)).toBundle(this.interfaceVersion));
        }
        this.callback.onSetCustomLayout(seq, legacyBuilder.build());
    }

    @Override
    public final void onChildrenChanged(final int seq, final String parentId, final BrowseParams params) throws RemoteException {
        Bundle bundle;
        if (params == null) {
            bundle = null;
        }
        else {
            bundle = params.toBundle();
        }
        // Null params become a null bundle. The callback gets 0 as its second argument here, where
        // onSearchResultChanged passes Integer.MAX_VALUE.
        this.callback.onChildrenChanged(seq, 0, bundle, parentId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.callback.asBinder());
    }

    @Override
    public final void onLibraryResult(final int seq, final BrowseResult result) throws RemoteException {
        final String valueKey = BrowseResult.FIELD_VALUE;
        final Object value = result.value;
        final int valueType = result.valueType;
        // Result code, completion time and value type are always written. Params and error are
        // added only when non-null, and a value only for types 2 and 3.
        final Bundle bundle = new Bundle();
        bundle.putInt(BrowseResult.FIELD_RESULT_CODE, result.resultCode);
        bundle.putLong(BrowseResult.FIELD_COMPLETION_TIME, result.completionTime);
        final BrowseParams params = result.params;
        if (params != null) {
            bundle.putBundle(BrowseResult.FIELD_PARAMS, params.toBundle());
        }
        final ResultError error = result.error;
        if (error != null) {
            bundle.putBundle(BrowseResult.FIELD_ERROR, error.toBundle());
        }
        bundle.putInt(BrowseResult.FIELD_VALUE_TYPE, valueType);
        if (value != null) {
            // A non-null value of type 1 or 4 calls Failures.fail and returns before anything is
            // sent. A null value, or a type outside 1 to 4, sends the bundle without a value
            // entry.
            if (valueType == 1) {
                Failures.fail();
                return;
            }
            if (valueType == 2) {
                bundle.putBundle(valueKey, ((MediaEntry)value).toBundle(this.interfaceVersion, false));
            }
            else if (valueType == 3) {
                // Type 3 bundles each MediaEntry and ships the list inside a BundleListBinder,
                // stored with putBinder under the value key instead of as nested bundles.
                final List list = (ImmutableList)value;
                final ImmutableList.Builder builder = ImmutableList.builder();
                for (int i = 0; i < list.size(); ++i) {
                    builder.add(((MediaEntry)list.get(i)).toBundle(this.interfaceVersion, false));
                }
                final ImmutableList bundles = builder.build();
                bundle.putBinder(valueKey, new BundleListBinder(bundles));
            }
            else if (valueType == 4) {
                Failures.fail();
                return;
            }
        }
        this.callback.onLibraryResult(seq, bundle);
    }

    @Override
    public final void onAvailableCommandsChangedFromPlayer(final int seq, final PlayerCommands commands) throws RemoteException {
        this.callback.onAvailableCommandsChangedFromPlayer(seq, commands.toBundle());
    }

    @Override
    public final void onSessionResult(final int seq, final SessionResultData result) throws RemoteException {
        this.callback.onSessionResult(seq, result.toBundle());
    }

    @Override
    public final void onSearchResultChanged(final int seq, final String query, final BrowseParams params) throws RemoteException {
        Bundle bundle;
        if (params == null) {
            bundle = null;
        }
        else {
            bundle = params.toBundle();
        }
        this.callback.onSearchResultChanged(seq, Integer.MAX_VALUE, bundle, query);
    }

    @Override
    public final void onPlayerInfoChanged(final int seq, final PlayerState playerState, final PlayerCommands commands, final boolean excludeTimeline, final boolean excludeTracks) throws RemoteException {
        final boolean versionKnown = this.interfaceVersion != 0;
        Support.checkState(versionKnown);
        // The flags sent to the controller are widened. For example, excludeTimeline false with
        // commands lacking 17 makes timelineExcluded true, while filterByCommands still receives
        // the caller's false.
        final boolean timelineExcluded = excludeTimeline || !commands.contains(17);
        final boolean tracksExcluded = excludeTracks || !commands.contains(30);
        final RemoteController callback = this.callback;
        if (this.interfaceVersion >= 2) {
            final PlayerState filtered = playerState.filterByCommands(commands, excludeTimeline, excludeTracks);
            Bundle bundle;
            // An InProcessController gets the filtered state wrapped in a PlayerStateBinder
            // without bundling it; other callbacks get filtered.toBundle(interfaceVersion).
            if (callback instanceof InProcessController) {
                bundle = new Bundle();
                bundle.putBinder(PlayerState.FIELD_IN_PROCESS_BINDER, new PlayerStateBinder(filtered));
            }
            else {
                bundle = filtered.toBundle(this.interfaceVersion);
            }
            final Object defaults = BundlingExclusions.NONE;
            final Bundle exclusions = new Bundle();
            exclusions.putBoolean(BundlingExclusions.FIELD_EXCLUDE_TIMELINE, timelineExcluded);
            exclusions.putBoolean(BundlingExclusions.FIELD_EXCLUDE_TRACKS, tracksExcluded);
            callback.onPlayerInfoChangedWithExclusions(seq, bundle, exclusions);
            return;
        }
        // Version 1 path: true is always passed for excludeTracks, and only the timeline flag
        // reaches the callback.
        callback.onPlayerInfoChanged(seq, playerState.filterByCommands(commands, excludeTimeline, true).toBundle(this.interfaceVersion), timelineExcluded);
    }

    @Override
    public final void onPeriodicSessionPositionInfoChanged(final int seq, final PositionInfo positionInfo, final boolean canAccessCurrentItem, final boolean canAccessTimeline, final int version) throws RemoteException {
        // Bundles with the version argument, not with interfaceVersion.
        final Bundle bundle = positionInfo.filter(canAccessCurrentItem, canAccessTimeline).toBundle(version);
        this.callback.onPeriodicSessionPositionInfoChanged(seq, bundle);
    }
}
