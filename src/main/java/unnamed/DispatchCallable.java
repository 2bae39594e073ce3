/*
 * Bundles twenty-nine unrelated zero-argument actions, plus a default, behind a single invoke,
 * each run against a stored target. The kind byte chosen at construction selects the branch, and
 * the branch casts target to the type it needs, so a kind paired with a target of another type
 * fails with ClassCastException. The branches range from building serialization descriptors and
 * saving a preference to listing resource roots, closing a dependency scope and delivering
 * snapshot change notifications. Any throwable from a branch, checked or not, leaves invoke
 * unchanged through rethrowUnchecked.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Trace;
import android.view.inputmethod.BaseInputConnection;

import androidx.work.impl.WorkDatabase_Impl;

import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.screen.library.playlists.PlaylistDetailFragment;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;

import kotlin.Pair;

import org.koin.core.logger.Level;

public final class DispatchCallable implements ComposeFunction0 {

    /**
     * The object each branch acts on; the type it must have depends on kind.
     */
    public final Object target;
    /**
     * Selects the branch in invoke: 0 to 28 pick the numbered cases, and any other value, such as
     * 29 or a negative byte, reaches the default.
     */
    public final byte kind;

    public DispatchCallable(Object obj, byte dispatchType) {
        this.kind = dispatchType;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            Pair manifestPair;
            Pair rootPair;
            int separatorIndex;
            switch (this.kind) {
                // Builds the descriptor for kotlin.Unit as an OBJECT kind with no type parameters,
                // handing it a LambdaDispatcher that wraps the serializer with kind 27.
                case 0:
                    UnitSerializer unitSerializer = (UnitSerializer) this.target;
                    return DescriptorBuilders.buildDescriptor("kotlin.Unit", SerialKinds.OBJECT, new TypeDescriptor[0], new LambdaDispatcher(unitSerializer, (byte) 27));
                case 1:
                    SourceState sourceState = (SourceState) this.target;
                    return new SourceStateWrapper(sourceState);
                case 2:
                    return ((Number) ((androidx.compose.animation.core.a) this.target).d()).floatValue();
                // Stores the slider position as the minimum song duration only when it changed: if
                // roundToInt yields 30 and the preferences hold nothing, getInt returns the
                // default 15, so 30 is written; a result of 15 in that case writes nothing.
                case 3:
                    SliderState sliderState = (SliderState) this.target;
                    int minimumDuration = MathExtensions.roundToInt(sliderState.currentValue());
                    SettingsHolder settingsHolder = PreferenceUtil.holder;
                    if (minimumDuration != PreferenceUtil.getPreferences().getInt("minimum_song_duration", 15)) {
                        SharedPreferences.Editor preferencesEdit = PreferenceUtil.getPreferences().edit();
                        preferencesEdit.getClass();
                        preferencesEdit.putInt("minimum_song_duration", minimumDuration);
                        // apply writes to disk asynchronously, so invoke can return before the new
                        // value is persisted.
                        preferencesEdit.apply();
                    }
                    return UnitValue.INSTANCE;
                case 4:
                    androidx.room.coroutines.c connection = (androidx.room.coroutines.c) this.target;
                    return connection.s.d(connection.t);
                case 5:
                    return CollectionUtils.toParameters(((PlaylistDetailArgs) ((PlaylistDetailFragment) this.target).args.getValue()).getPlaylist());
                // Same pattern for kotlinx.serialization.Polymorphic with an OPEN kind, then wraps
                // the result in a ContextualDescriptor tied to the serializer's baseClass.
                case 6:
                    PolymorphicTypeSerializer polymorphicSerializer = (PolymorphicTypeSerializer) this.target;
                    return new ContextualDescriptor(DescriptorBuilders.buildDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKinds.OPEN, new TypeDescriptor[0], new SerializerLambda(polymorphicSerializer, (byte) 5)), polymorphicSerializer.baseClass);
                case 7:
                    return PendingResult.resolve((PendingResult) this.target);
                // Clears pendingRequest before dispatching rather than after, so any value
                // dispatchOnPositioned assigns to it survives; the finally block ends the trace
                // section even when dispatch throws, keeping begin and end calls paired.
                case 8:
                    OnPositionedDispatcher dispatcher = (OnPositionedDispatcher) this.target;
                    dispatcher.pendingRequest = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        dispatcher.dispatchOnPositioned();
                    } finally {
                        Trace.endSection();
                    }
                    return UnitValue.INSTANCE;
                // Lists the class loader's resource roots: each URL with the file protocol becomes
                // a pair of the system file system and its path, and URLs with other protocols are
                // dropped.
                case 9:
                    ResourceFileSystem resourceFileSystem = (ResourceFileSystem) this.target;
                    ClassLoader classLoader = resourceFileSystem.classLoader;
                    SystemFileSystem systemFileSystem = resourceFileSystem.systemFileSystem;
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList rootUrls = Collections.list(resources);
                    ArrayList roots = new ArrayList();
                    Iterator it = rootUrls.iterator();
                    int length = rootUrls.size();
                    int i = 0;
                    while (i < length) {
                        Object next = it.next();
                        i++;
                        URL url = (URL) next;
                        if (!AppUtils.objectsEqual(url.getProtocol(), "file")) {
                            rootPair = null;
                        } else {
                            String separator = FilePath.SEPARATOR;
                            rootPair = new Pair(systemFileSystem, FilePaths.fromFile(new File(url.toURI())));
                        }
                        if (rootPair != null) {
                            roots.add(rootPair);
                        }
                    }
                    // Each jar that holds a META-INF/MANIFEST.MF contributes a zip file system
                    // paired with ResourceFileSystem.ROOT.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList manifestUrls = Collections.list(resources2);
                    ArrayList jarRoots = new ArrayList();
                    Iterator it2 = manifestUrls.iterator();
                    int length2 = manifestUrls.size();
                    int i2 = 0;
                    while (i2 < length2) {
                        Object next2 = it2.next();
                        i2++;
                        URL url2 = (URL) next2;
                        String urlText = String.valueOf(url2);
                        // Opens the jar named in "jar:file:<path>!/..." as a zip file system.
                        if (StringPrefixes.startsWith(urlText, "jar:file:", false) && (separatorIndex = StringIndexes.lastIndexOf(urlText, 6, "!")) != -1) {
                            String separator2 = FilePath.SEPARATOR;
                            // substring(4, separatorIndex) drops the leading jar: and everything
                            // from separatorIndex on; for example,
                            // jar:file:/app/lib.jar!/META-INF/MANIFEST.MF gives file:/app/lib.jar,
                            // which URI.create and File turn into /app/lib.jar.
                            manifestPair = new Pair(ZipFileSystems.open(FilePaths.fromFile(new File(URI.create(urlText.substring(4, separatorIndex)))), systemFileSystem, new EntryFilter((byte) 6)), ResourceFileSystem.ROOT);
                        } else {
                            manifestPair = null;
                        }
                        if (manifestPair != null) {
                            jarRoots.add(manifestPair);
                        }
                    }
                    // Both lists go to O0, with the jar roots first.
                    return kotlin.collections.a.O0(jarRoots, roots);
                // Answers whether WindowExtensionsProvider declares a public no-argument
                // getWindowExtensions that returns WindowExtensions; a missing class or method
                // throws from loadClass or getDeclaredMethod and escapes invoke rather than
                // yielding false.
                case 10:
                    WindowExtensionsChecker windowExtensionsChecker = (WindowExtensionsChecker) this.target;
                    ClassLoader extensionsLoader = windowExtensionsChecker.classLoader;
                    Class<?> providerClass = extensionsLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method declaredMethod = providerClass.getDeclaredMethod("getWindowExtensions", null);
                    Class extensionsClass = extensionsLoader.loadClass("androidx.window.extensions.WindowExtensions");
                    return Boolean.valueOf(declaredMethod.getReturnType().equals(extensionsClass) && Modifier.isPublic(declaredMethod.getModifiers()));
                // Maps the held value through its mapper, passing the holder along; a null value
                // goes to Checks.fail instead, and null is returned if that call comes back.
                case 11:
                    MappedValueHolder mappedHolder = (MappedValueHolder) this.target;
                    ValueMapper mapper = mappedHolder.mapper;
                    Object mappedValue = mappedHolder.value;
                    if (mappedValue == null) {
                        Checks.fail("Value should be initialized");
                        return null;
                    }
                    return mapper.mapWith(mappedHolder, mappedValue);
                // Returns a bundle only when a saver exists and writes at least one entry into the
                // fresh bundle; no saver and an empty bundle both yield null.
                case 12:
                    StateSaver saver = ((StateRegistryEntry) this.target).saver;
                    if (saver != null) {
                        kotlin.collections.b.y();
                        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        saver.saveTo(bundle);
                        if (!bundle.isEmpty()) {
                            return bundle;
                        }
                    }
                    return null;

                case 13:
                    return ValueSources.resolve((ValueSource) this.target);
                case 14:
                    ((SavedStateOwner) this.target).getLifecycle().a(new LifecycleCallback((HasLifecycle) this.target, (byte) 0));
                    return UnitValue.INSTANCE;
                // Closes the scope: logs its id at DEBUG, empties the callback list, marks the
                // scope closed, drops the source value and the current thread's parameter deque,
                // and only then removes it from the registry.
                case 15:
                    DependencyScope scope = (DependencyScope) this.target;
                    LogDispatcher logger = scope.container.logger;
                    String message = "|- (-) Scope - id:'" + scope.id + "'";
                    logger.getClass();
                    logger.log(Level.DEBUG, message);
                    // The loop only calls getClass on each callback, which throws
                    // NullPointerException for a null entry before the list is cleared.
                    Iterator it3 = scope.callbacks.iterator();
                    while (it3.hasNext()) {
                        ((ScopeCallback) it3.next()).getClass();
                    }
                    scope.callbacks.clear();
                    scope.closed = true;
                    scope.sourceValue = null;
                    // ThreadLocal.get returns only the calling thread's deque, so deques held for
                    // other threads are not cleared before parameterStack is set to null.
                    ThreadLocal threadLocal = scope.parameterStack;
                    if (threadLocal != null) {
                        ParameterDeque parameterDeque = (ParameterDeque) threadLocal.get();
                        if (parameterDeque != null) {
                            parameterDeque.clear();
                        }
                    }
                    scope.parameterStack = null;
                    scope.container.scopeRegistry.deleteScope(scope);
                    return UnitValue.INSTANCE;
                // Reads the configuration from the composition local and caches it on the node; a
                // new effect is built from its three values only when a configuration is present,
                // and otherwise the node's effect becomes null.
                case 16:
                    ConfigurableNode configurableNode = (ConfigurableNode) this.target;
                    EffectConfig config = (EffectConfig) CompositionLocals.currentValueOf(configurableNode, ConfigurationLocals.LOCAL);
                    configurableNode.configuration = config;
                    androidx.compose.foundation.c effect = null;
                    if (config != null) {
                        effect = new androidx.compose.foundation.c(config.first, config.second, config.third);
                    }
                    configurableNode.effect = effect;
                    return UnitValue.INSTANCE;
                // Returns the target itself, unchanged.
                case 17:
                    return this.target;
                case 18:
                    BuiltDescriptor descriptor = (BuiltDescriptor) this.target;
                    return ViewExtensions.computeHashCode(descriptor, descriptor.typeParameterDescriptors);
                // Creates a value from the factory only for a usable size: the packed value must
                // differ from the constant tested here and PackedSize.isEmpty must be false;
                // otherwise the result is null.
                case 19:
                    SizeDependentNode sizeNode = (SizeDependentNode) this.target;
                    GlanceContentScopeImpl sizeState = sizeNode.sizeState;
                    if (((PackedSize) ((FlagState) sizeState).getValue()).packedValue != 9205357640488583168L && !PackedSize.isEmpty(((PackedSize) ((FlagState) sizeState).getValue()).packedValue)) {
                        return sizeNode.factory.create(((PackedSize) ((FlagState) sizeState).getValue()).packedValue);
                    }
                    return null;
                case 20:
                    StatementTask statementTask = (StatementTask) this.target;
                    String sql = statementTask.getSql();
                    androidx.room.d database = (WorkDatabase_Impl) statementTask.database;
                    database.a();
                    database.b();
                    return database.i().N().j(sql);
                // Repeats a notification pass for as long as drainChanges reports more work;
                // drainChanges runs outside the lock.
                case 21:
                    SnapshotObserver snapshotObserver = (SnapshotObserver) this.target;
                    do {
                        synchronized (snapshotObserver.lock) {
                            // Within this method, sending is true only while the lock is held, and
                            // Java monitors are reentrant, so here the flag only stops a nested
                            // pass on the same thread, such as one started from onChanged.
                            if (!snapshotObserver.sending) {
                                snapshotObserver.sending = true;
                                try {
                                    ObjectVector observedMaps = (ObjectVector) snapshotObserver.observedMaps;
                                    Object[] entries = observedMaps.content;
                                    int entryCount = observedMaps.size;
                                    // Each entry's changed set is passed element by element to its
                                    // onChanged callback and then cleared, so a change is
                                    // delivered once per pass.
                                    for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                                        ObserverEntry entry = (ObserverEntry) entries[entryIndex];
                                        HashedSet changedSet = entry.changedSet;
                                        ComposeFunction1 onChanged = entry.onChanged;
                                        Object[] elements = changedSet.elements;
                                        long[] metadata = changedSet.metadata;
                                        // The metadata holds eight one-byte slot markers per long,
                                        // and lastGroup is the index of the last word to scan.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long word = metadata[group];
                                                // A metadata byte below 0x80 marks an occupied slot.
                                                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                                    // Gives 8 for every group before lastGroup and 7 for
                                                    // lastGroup itself: with lastGroup 2, group 0 gives
                                                    // ~(-2) = 1 and 1 >>> 31 = 0, while group 2 gives ~0
                                                    // = -1 and -1 >>> 31 = 1.
                                                    int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                                                    for (int slot = 0; slot < slotsInGroup; slot++) {
                                                        if ((255 & word) < 128) {
                                                            // The element index is group times eight plus slot,
                                                            // so group 2, slot 3 reads elements[19].
                                                            onChanged.invoke(elements[(group << 3) + slot]);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    // Only the last group has fewer than 8 slots, so the
                                                    // scan ends after it.
                                                    if (slotsInGroup != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        changedSet.clear();
                                    }
                                } finally {
                                    // Resetting in finally means an exception from a callback does
                                    // not leave sending at true, which would skip every later
                                    // pass.
                                    snapshotObserver.sending = false;
                                }
                            }
                        }
                    } while (snapshotObserver.drainChanges());
                    return UnitValue.INSTANCE;
                case 22:
                    // Treats the timestamp as seconds, so 90 becomes 90000 milliseconds; the long
                    // literal keeps the product in long arithmetic.
                    return new Date(((Song) this.target).getTimestamp() * 1000L);
                // When the root's child count differs from knownChildCount, every node state gets
                // forceRecompose, found with the same slot scan as the snapshot case, and then V
                // or X is called on the root.
                case 23:
                    SubcomposeState subcomposeState = ((NodeHolder) this.target).getState();
                    androidx.compose.ui.node.b rootNode = subcomposeState.root;
                    int childCount = ((ObjectVector) ((ChildList) rootNode.p()).items).size;
                    if (subcomposeState.knownChildCount != childCount) {
                        HashedMap nodeStates = subcomposeState.nodeStates;
                        Object[] stateValues = nodeStates.values;
                        long[] stateMetadata = nodeStates.metadata;
                        int lastStateGroup = stateMetadata.length - 2;
                        if (lastStateGroup >= 0) {
                            int stateGroup = 0;
                            while (true) {
                                long stateWord = stateMetadata[stateGroup];
                                if ((((~stateWord) << 7) & stateWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int stateSlots = 8 - ((~(stateGroup - lastStateGroup)) >>> 31);
                                    for (int stateSlot = 0; stateSlot < stateSlots; stateSlot++) {
                                        if ((255 & stateWord) < 128) {
                                            ((NodeState) stateValues[(stateGroup << 3) + stateSlot]).forceRecompose = true;
                                        }
                                        stateWord >>= 8;
                                    }
                                    if (stateSlots != 8) {
                                        break;
                                    }
                                }
                                if (stateGroup == lastStateGroup) {
                                    break;
                                }
                                stateGroup++;
                            }
                        }
                        // With z set, V runs only if Y.e is false; with z null, X runs only if r()
                        // returns false.
                        if (rootNode.z != null) {
                            if (!rootNode.Y.e) {
                                androidx.compose.ui.node.b.V(rootNode, false, 7);
                            }
                        } else if (!rootNode.r()) {
                            androidx.compose.ui.node.b.X(rootNode, false, 7);
                        }
                    }
                    return UnitValue.INSTANCE;
                // Returns TRUE whatever the node's state; the cached layout is cleared before any
                // of the three invalidations runs.
                case 24:
                    SelectableNode selectableNode = (SelectableNode) this.target;
                    selectableNode.cachedLayout = null;
                    NodeUtils.invalidateDraw(selectableNode);
                    NodeActions.invalidateLayout(selectableNode);
                    SemanticsUtils.invalidateSemantics(selectableNode);
                    return Boolean.TRUE;
                case 25:
                    NodeActions.send(((RemoteAction) this.target).getActionIntent());
                    return UnitValue.INSTANCE;
                // A disabled node gets MenuProviders.EMPTY instead of a provider built for it.
                case 26:
                    ContextMenuNode menuNode = (ContextMenuNode) this.target;
                    return menuNode.enabled ? androidx.compose.foundation.text.contextmenu.modifier.b.a(menuNode) : MenuProviders.EMPTY;
                case 27:
                    androidx.compose.foundation.text.input.internal.selection.b selectionState = (androidx.compose.foundation.text.input.internal.selection.b) this.target;
                    return new OffsetValue(NodeUtils.computeOffset(selectionState.I, selectionState.J, selectionState.K, ((IntSizeValue) ((FlagState) selectionState.M).getValue()).packedValue));
                case 28:
                    // false is passed as the fullEditor flag of BaseInputConnection.
                    return new BaseInputConnection(((androidx.compose.ui.text.input.c) this.target).a_2, false);
                // Every kind outside 0 to 28 lands here, so an unexpected kind is not rejected;
                // its target is simply treated as a BoundsProvider.
                default:
                    return new PackedIntPair(((BoundsProvider) this.target).currentSize());
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw keyword marks this path as ending under
            // Java's flow rules.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Casts to the type parameter T, which erasure makes an unchecked no-op, so the original
     * throwable, even a checked one, is rethrown as is without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
