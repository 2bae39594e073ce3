/*
 * Implements a one-argument function whose behaviour is chosen by the kind byte, with first and
 * second holding the captured values that branch needs. invoke casts first, second and the
 * argument to the types the chosen branch expects, then runs one of thirty branches: Compose list
 * and grid item setup, layout placement, database inserts, permission handling, navigation and a
 * locale change. Most branches return Unit; the rest return an object they build, such as a
 * dispose handle, a state holder, a list of keyed constraints, a measured item or a back stack
 * entry. If an instance is built with a kind whose types don't fit first, second or the argument,
 * invoke throws a ClassCastException.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.velmelio.booming.data.local.room.LyricsEntity;
import com.velmelio.booming.ui.component.preferences.dialog.ExtraInfoPreferenceDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public final class DispatchFunction implements ComposeFunction1 {
    /**
     * Selects the branch in invoke; every value from 29 upward falls through to the default
     * language branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind to 26, the navigation branch, and stores the navigator as first and the options
     * as second.
     */
    public DispatchFunction(DestinationNavigator owner, NavigationOptions resolver, MapCopy handler) {
        this.kind = 26;
        this.first = owner;
        this.second = resolver;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Attaches a click listener to the dialog's button -3; the listener carries the
            // preference dialog and its extra info items.
            case 0: {
                ExtraInfoPreferenceDialog preferenceDialog = (ExtraInfoPreferenceDialog) first;
                ArrayList extraInfoItems = (ArrayList) second;
                ButtonDialog dialog = (ButtonDialog) value;
                dialog.getClass();
                dialog.getButton(-3).setOnClickListener(new ClickActionListener(preferenceDialog, extraInfoItems, (byte) 6));
                return unit;
            }
            // Releases the handle from the registry whatever throwable is passed, null included.
            case 1: {
                HandleRegistry registry = (HandleRegistry) first;
                RegistryHandle handle = (RegistryHandle) second;
                Throwable throwable = (Throwable) value;
                registry.release(handle);
                return unit;
            }
            // The compare-and-set lets only the first invocation emit Unit to the channel; every
            // later call finds the flag already true and does nothing.
            case 2: {
                AtomicBoolean fired = (AtomicBoolean) first;
                ValueChannel channel = (kotlinx.coroutines.channels.a) second;
                if (fired.compareAndSet(false, true)) {
                    channel.emit(unit);
                }
                return unit;
            }
            // Removes the pending listener from the host's handler and ignores the throwable.
            case 3: {
                CallbackHost host = (CallbackHost) first;
                TransitionListener listener = (TransitionListener) second;
                Throwable it = (Throwable) value;
                host.handler.removeCallbacks(listener);
                return unit;
            }
            // Inserts the captured record through the DAO's insert adapter on the connection
            // passed in.
            case 4: {
                EntryDao dao = (EntryDao) first;
                EntryRecord item = (EntryRecord) second;
                DatabaseConnection scope = (DatabaseConnection) value;
                scope.getClass();
                dao.insertAdapter.insert(scope, item);
                return unit;
            }
            // Registers one grid interval spanning items.size() entries; the factories and the
            // composable lambda all capture the same list and look items up in it by position.
            case 5: {
                ArrayList<Object> items = (ArrayList<Object>) second;
                ComposeLambda content = (ComposeLambda) first;
                GridScopeContent gridScope = (GridScopeContent) value;
                gridScope.getClass();
                ItemKeyFactory keyFactory = new ItemKeyFactory((byte) 10);
                int count = items.size();
                ItemContentFactory itemFactory = new ItemContentFactory(keyFactory, items, (byte) 9);
                IndexedListLambda keyHandle = new IndexedListLambda(items, (byte) 3);
                GridItemsLambda itemsLambda = new GridItemsLambda(items, content, items, (byte) 1);
                ComposableLambdaImpl itemLambda = new ComposableLambdaImpl(-1942245546, true, itemsLambda);
                GridInterval interval = new GridInterval(itemFactory, GridScopeContent.defaultKeyFactory, keyHandle, itemLambda);
                VelocityBuffer intervals = gridScope.intervals;
                intervals.addInterval(count, interval);
                return unit;
            }
            // Keeps only the ArtistItem elements of the grouped items, in their original order,
            // and adds that many list items with null as the second argument; with no artists the
            // count passed is zero.
            case 6: {
                GroupedItems grouped = (GroupedItems) first;
                ComposeFunction1 function1 = (ComposeFunction1) second;
                LazyListScope lazyListScope = (LazyListScope) value;
                lazyListScope.getClass();
                Iterable models = grouped.items;
                ArrayList result = new ArrayList<>();
                for (Object element : models) {
                    if (element instanceof ArtistItem) {
                        result.add(element);
                    }
                }
                int count = result.size();
                IndexedListLambda keyFactory = new IndexedListLambda(result, (byte) 4);
                ListItemsLambda itemsContent = new ListItemsLambda(result, function1, (byte) 3);
                ComposableLambdaImpl itemLambda = new ComposableLambdaImpl(802480018, true, itemsContent);
                lazyListScope.items(count, null, keyFactory, itemLambda);
                return unit;
            }
            // The event reaches onStateChange first and the dispatcher second, always in that
            // order.
            case 7: {
                ComposeFunction1 onStateChange = (ComposeFunction1) first;
                LambdaDispatcher dispatcher = (LambdaDispatcher) second;
                StateEvent it = (StateEvent) value;
                it.getClass();
                onStateChange.invoke(it);
                dispatcher.invoke(it);
                return unit;
            }
            // Draws the content first, so the shape path filled next lies over it in the colour
            // taken from component.P.
            case 8: {
                PathWrapper shapePath = (PathWrapper) first;
                androidx.compose.material3.l component = (androidx.compose.material3.l) second;
                ContentDrawScopeDelegate drawScope = (ContentDrawScopeDelegate) value;
                drawScope.drawContent2();
                androidx.compose.animation.core.a animatable = component.P;
                animatable.getClass();
                long color = ((AlphaUtils) animatable.d()).value;
                DrawScopeHelpers.drawPath(drawScope, shapePath, new SingleColor(color), 0.0f, null, 60);
                return unit;
            }
            // Registers the handle with the transition and sets the transition's flag state to
            // true, then returns a DisposeHandle built from both.
            case 9: {
                androidx.compose.animation.core.c transition = (androidx.compose.animation.core.c) first;
                AnimatedFloatState eventHandle = (AnimatedFloatState) second;
                DisposableScope disposable = (DisposableScope) value;
                transition.a.c(eventHandle);
                StateFlowHolder stateFlowHolder = transition.b;
                ((FlagState) stateFlowHolder).setValue(true);
                return new DisposeHandle(transition, eventHandle, (byte) 1);
            }
            // Adds a lang parameter from pref, then an artist parameter holding the encoded search
            // text, to the request's URL.
            case 10: {
                String pref = (String) first;
                String search = (String) second;
                RequestBuilder request = (RequestBuilder) value;
                request.getClass();
                kotlin.collections.b.c0(request, "lang", pref);
                request.url.parameters.append("artist", QueryEncoding.encodeValue(search, false));
                return unit;
            }
            // The grid's first index is read with the current snapshot made non-observable, and
            // the finally restores the previous snapshot and read observer even when the read
            // throws.
            case 11: {
                androidx.compose.foundation.lazy.grid.b gridState = (androidx.compose.foundation.lazy.grid.b) second;
                NestedPrefetchScope prefetchScope = (NestedPrefetchScope) value;
                ComposeFunction1 readObserver = null;
                MutableSnapshot snapshot = MediaStoreUri.getCurrentThreadSnapshot();
                if (snapshot != null) {
                    readObserver = snapshot.getReadObserver();
                }
                MutableSnapshot previous = MediaStoreUri.makeCurrentNonObservable(snapshot);
                int firstIndex;
                try {
                    firstIndex = gridState.c.a();
                } finally {
                    MediaStoreUri.restoreNonObservable(snapshot, previous, readObserver);
                }
                int count = prefetchScope.nestedItemCount;
                // -1 means no explicit count was requested; prefetch two items then
                if (count == -1) {
                    count = 2;
                }
                // Prefetches count consecutive indexes starting at firstIndex; for example,
                // firstIndex 10 with the default count of 2 schedules 10 and 11.
                for (int i = 0; i < count; ++i) {
                    prefetchScope.schedulePrefetch(firstIndex + i);
                }
                return unit;
            }
            // Turns one line's spans into key and child-constraint pairs. Keys count up from the
            // line's index, and each span's offset is the sum of the lengths before it. Spans of
            // length 2 and 1 on a line with index 5 give (5, constraints at offset 0 with length
            // 2) and (6, at offset 2 with length 1).
            case 12: {
                LineConfigurationProvider lineProvider = (LineConfigurationProvider) first;
                GridMeasureContext measureContext = (GridMeasureContext) second;
                ServiceHolder lineConfiguration = lineProvider.getLineConfiguration((Integer) value);
                int key = lineConfiguration.index;
                List<ItemSpan> spans = (List<ItemSpan>) lineConfiguration.payload;
                int capacity = spans.size();
                ArrayList<Pair<Integer, Object>> itemsWithKeyList = new ArrayList<>(capacity);
                int spanCount = spans.size();
                int offset = 0;
                int i = 0;
                while (true) {
                    if (i >= spanCount) return itemsWithKeyList;

                    ItemSpan span = spans.get(i);
                    // A span's length is the low 32 bits of its packed value.
                    int length = (int) span.packed;
                    Integer k = key;
                    long packed = measureContext.childConstraints(offset, length);
                    ConstraintsValue item = new ConstraintsValue(packed);
                    Pair<Integer, Object> pair = new Pair<Integer, Object>(k, item);
                    itemsWithKeyList.add(pair);
                    key++;
                    offset = offset + length;
                    ++i;
                }
            }
            // Measures the item at index with constraints that start at offset 0 and cover its
            // span, passing the provider's cross-axis count.
            case 13: {
                GridMeasureContext measureContext = (GridMeasureContext) first;
                MeasuredItemProvider itemProvider = (MeasuredItemProvider) second;
                int index = (Integer) value;
                LineConfigurationProvider lineProvider = measureContext.lineProvider;
                int slots = lineProvider.slotsPerLine;
                int span = lineProvider.spanOf(index);
                return itemProvider.createMeasuredItem(index, measureContext.childConstraints(0, span), 0, span, itemProvider.crossAxisCount);
            }
            // Takes the key out of the holder's unused keys and returns a DisposeHandle holding
            // the holder and that key.
            case 14: {
                SaveableStateHolder holder = (SaveableStateHolder) first;
                DisposableScope disposable = (DisposableScope) value;
                holder.unusedKeys.remove(second);
                return new DisposeHandle(holder, second, (byte) 2);
            }
            // Builds a SaveableStateHolder from the store, the restored state map and the key set.
            case 15: {
                StateStore store = (StateStore) first;
                KeySet keys = (KeySet) second;
                Map savedState = (Map) value;
                return new SaveableStateHolder(store, savedState, keys);
            }
            // Pairs placeables with the spec's animators, and a null pairing places nothing. Each
            // placeable gets its animator's packed offset, or 0L when it has no animator.
            case 16: {
                List placeables = (List) first;
                PlacementSpec spec = (PlacementSpec) second;
                Placer placer = (Placer) value;
                ArrayList<Pair<Placeable, ComposeFunction0>> placements = ArrayDefaults.zipWithAnimators(placeables, spec.animators);
                if (placements == null) return unit;

                for (Pair element : placements) {
                    Placeable placeable = (Placeable) element.s;
                    ComposeFunction0 offsetProvider = (ComposeFunction0) element.t;
                    Placer.placeWithOffset(placer, placeable, offsetProvider != null ? ((PackedIntPair) offsetProvider.invoke()).packed : 0L);
                }
                return unit;
            }
            // Places the single child at the origin, passing the provider's current float as the
            // last argument.
            case 17: {
                Placeable single = (Placeable) first;
                FloatProvider state = (FloatProvider) second;
                Placer layout = (Placer) value;
                layout.place(single, 0, 0, state.invoke());
                return unit;
            }
            // Inserts every entry in the list through the DAO's adapter in one insertAll call.
            case 18: {
                LyricsDao dao = (LyricsDao) first;
                List song = (List) second;
                DatabaseConnection scope = (DatabaseConnection) value;
                scope.getClass();
                dao.insertAdapter.insertAll(scope, song);
                return unit;
            }
            // Same as the previous branch, but for a single LyricsEntity.
            case 19: {
                LyricsDao dao = (LyricsDao) first;
                LyricsEntity lyrics = (LyricsEntity) second;
                DatabaseConnection scope = (DatabaseConnection) value;
                scope.getClass();
                dao.insertAdapter.insert(scope, lyrics);
                return unit;
            }
            // Write access is requested only for URIs this process lacks it for. The whole step is
            // skipped for an empty list or when write requests aren't supported.
            case 20: {
                Context context = (Context) first;
                ActivityLauncher writePermissionRequest = (ActivityLauncher) second;
                List uris = (List) value;
                uris.getClass();
                if (!uris.isEmpty() && ShuffleChip.supportsWriteRequests()) {
                    ContentResolver resolver = context.getContentResolver();
                    ArrayList finalSet = new ArrayList<>();
                    for (Object element : uris) {
                        // A result other than PERMISSION_GRANTED (0) marks the URI as one that
                        // still needs a request.
                        if (context.checkUriPermission((Uri) element, android.os.Process.myPid(), android.os.Process.myUid(), 2) != 0) {
                            finalSet.add(element);
                        }
                    }

                    // With every URI already writable nothing is launched; otherwise one
                    // MediaStore write request covers all the kept URIs, and its intent sender
                    // goes to the captured launcher.
                    if (!finalSet.isEmpty()) {
                        PendingIntent pendingIntent = MediaStore.createWriteRequest(resolver, finalSet);
                        pendingIntent.getClass();
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        intentSender.getClass();
                        writePermissionRequest.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                    }
                }
                return unit;
            }
            // Describes a key-value class with two elements named key and value, added in that
            // order and taking their descriptors from the two captured serializers.
            case 21: {
                Converter keySerializer = (Converter) first;
                Converter valueSerializer = (Converter) second;
                SerialDescriptorBuilder classSerialDescriptor = (SerialDescriptorBuilder) value;
                classSerialDescriptor.getClass();
                SerialDescriptorBuilder.addElement(classSerialDescriptor, "key", keySerializer.getDescriptor());
                SerialDescriptorBuilder.addElement(classSerialDescriptor, "value", valueSerializer.getDescriptor());
                return unit;
            }
            // Wraps the value and the channel in a listener and appends it to the registry; this
            // branch never removes listeners.
            case 22: {
                ListenerRegistry registry = (ListenerRegistry) first;
                ValueChannel callbackFlow = (ValueChannel) second;
                ChannelListener listener = new ChannelListener(value, callbackFlow);
                registry.listeners.add(listener);
                return unit;
            }
            // For each returned permission name it finds the first entry in the state with that
            // name; names with no entry, or with a null result, are skipped. A matched entry
            // refreshes its status from currentStatus rather than from the granted flag. The
            // callback then receives the whole map, even when nothing matched.
            case 23: {
                PermissionsState permissionsState = (PermissionsState) first;
                ComposeFunction1 callback = (ComposeFunction1) second;
                Map perms = (Map) value;
                perms.getClass();
                permissionsState.getClass();
                for (String elem : (Set<String>) perms.keySet()) {
                    Iterator iterator = permissionsState.permissions.iterator();
                    PermissionEntry result = null;
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        PermissionEntry entry = (PermissionEntry) candidate;
                        String name = entry.name;
                        if (!AppUtils.objectsEqual(name, elem)) {
                            continue;
                        }
                        result = entry;
                        break;
                    }
                    if (result == null) {
                        continue;
                    }
                    Boolean granted = (Boolean) perms.get(elem);
                    if (granted == null) {
                        continue;
                    }
                    PermissionResult status = result.currentStatus();
                    ((FlagState) result.status).setValue(status);
                }
                callback.invoke(perms);
                return unit;
            }
            // Stores the launcher on the permissions state and returns a dispose callback that
            // holds that state.
            case 24: {
                PermissionsState permissionsState = (PermissionsState) first;
                ActivityLauncher launcher = (ActivityLauncher) second;
                DisposableScope disposableEffect = (DisposableScope) value;
                disposableEffect.getClass();
                permissionsState.launcher = launcher;
                return new DisposeCallback(permissionsState, (byte) 13);
            }
            // The queue window is always reset to 0..0 first. Only a graph destination goes
            // further: it returns early on the match below, and otherwise sets position to the
            // graph's start destination id and marks the state finished.
            case 25: {
                Destination cmd = (Destination) first;
                NavigationController internal = ((NavigationHost) second).controller;
                QueueState state = (QueueState) value;
                state.getClass();
                QueueWindow queue = state.queue;
                queue.start = 0;
                queue.end = 0;
                if (cmd instanceof DestinationGraph) {
                    int defaultId = Destination.defaultId;
                    Iterator iterator = kotlin.sequences.a.a0(cmd, new DispatchingFunction((byte) 7)).iterator();
                    // Reset to the graph start only when no ancestor is the current destination's parent
                    while (iterator.hasNext()) {
                        Destination cmdOption = (Destination) iterator.next();
                        Destination current = internal.getCurrentDestination();
                        if (AppUtils.objectsEqual(cmdOption, current != null ? current.parent : null)) {
                            return unit;
                        }
                    }
                    int defaultStartId = DestinationGraph.defaultStartId;
                    state.position = GraphUtils.findStartDestination(internal.getGraph()).identity.id;
                    state.finished = true;
                    return unit;
                }

                return unit;
            }
            // Returns null when the entry has no destination or the navigator returns none. If
            // navigation yields the same destination the original entry is returned; otherwise a
            // new back stack entry is created for the result, with arguments from its
            // withDefaultArguments of the event's arguments.
            case 26: {
                DestinationNavigator wrapper = (DestinationNavigator) first;
                NavigationOptions resolver = (NavigationOptions) second;
                NavEntry event = (NavEntry) value;
                event.getClass();
                Destination ctxItem = event.destination;
                if (ctxItem == null)
                    ctxItem = null;
                if (ctxItem == null)
                    return null;
                Destination cmd = wrapper.navigate(ctxItem, event.getArguments(), resolver);
                if (cmd == null)
                    return null;
                Object mutEvent = cmd.equals(ctxItem) ? event : wrapper.getState().createBackStackEntry(cmd, cmd.withDefaultArguments(event.getArguments()));
                return mutEvent;
            }
            // Rounds the x and y offsets to pixels. RTL-aware nodes use placeRelative, and the
            // others are placed directly with 0.0f as the last argument.
            case 27: {
                OffsetNode params = (OffsetNode) first;
                Placeable placeable = (Placeable) second;
                Placer placer = (Placer) value;
                if (params.rtlAware) {
                    Placer.placeRelative(placer, placeable, placer.roundToPx(params.x), placer.roundToPx(params.y));
                    return unit;
                }
                placer.place(placeable, placer.roundToPx(params.x), placer.roundToPx(params.y), 0.0f);
                return unit;
            }
            // Adds one list item per element; the key factory and the item lambda both capture the
            // items list, and the item lambda also captures the context.
            case 28: {
                ArrayList items = (ArrayList) second;
                Context context = (Context) first;
                LazyListScope lazyListScope = (LazyListScope) value;
                lazyListScope.getClass();
                int count = items.size();
                IndexedListLambda keyFactory = new IndexedListLambda(items, (byte) 5);
                ContextItemsLambda itemsContent = new ContextItemsLambda(items, context, items, (byte) 3);
                lazyListScope.items(count, null, keyFactory, new ComposableLambdaImpl(2039820996, true, itemsContent));
                return unit;
            }
            // Saves the chosen language under language_name and then applies it as the application
            // locale. The value auto passes a null tag instead of the string. The dialog state is
            // set to false only after the locale call.
            default: {
                SharedPreferences preference = (SharedPreferences) first;
                StateFlowHolder dialogState = (StateFlowHolder) second;
                String language = (String) value;
                language.getClass();
                SharedPreferences.Editor editor = preference.edit();
                editor.getClass();
                editor.putString("language_name", language);
                editor.apply();
                String languageTag = null;
                if (!language.equals("auto")) {
                    languageTag = language;
                }
                AppLocales.setApplicationLocales(LocaleTags.forLanguageTags(languageTag));
                dialogState.setValue(false);
                return unit;
            }
        }
    }

    /**
     * General constructor; the caller must pass a kind whose branch casts first and second to the
     * types stored here.
     */
    public DispatchFunction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same as the previous constructor, with the list passed first; it is stored as second.
     */
    public DispatchFunction(ArrayList second, Object first, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
