/*
 * Joins a SaveableRegistry with a delegate so that content keyed by an object can keep its saved
 * state. registerProvider, canBeSaved and consumeRestored go straight to the inner registry, which
 * is built from the restored map and a saveability check tied to the parent registry. Before
 * saving, performSave goes through the tracked keys and drops the delegate's saved state for every
 * key that no longer has a registry. render passes the content to the delegate and attaches a
 * disposable effect keyed by the object.
 */
package unnamed;

import java.util.Map;

public final class SaveableStateHolder implements StateRegistry, ComposableContent2 {
    public final SaveableRegistry registry;
    public final StateHolderDelegate delegate;
    /**
     * Starts empty; performSave walks it on every save.
     */
    public final ObjectScatterSet trackedKeys;

    public SaveableStateHolder(StateRegistry parentRegistry, Map map, StateHolderDelegate stateHolderDelegate) {
        LambdaDispatcher canBeSaved = new LambdaDispatcher(parentRegistry, (byte) 16);
        ValueValidator validator = SaveableDefaults.VALIDATOR;
        this.registry = new SaveableRegistry(map, canBeSaved);
        this.delegate = stateHolderDelegate;
        ObjectScatterSet emptySet = EmptyCollections.EMPTY_SET;
        this.trackedKeys = new ObjectScatterSet();
    }

    @Override
    public final RegistryEntry registerProvider(String str, Action valueProvider) {
        return this.registry.registerProvider(str, valueProvider);
    }

    @Override
    public final boolean canBeSaved(Object obj) {
        return this.registry.canBeSaved(obj);
    }

    @Override
    public final Map performSave() {
        ObjectScatterSet keySet = this.trackedKeys;
        Object[] elements = keySet.elements;
        long[] metadata = keySet.metadata;
        // lastGroup is the index of the last metadata word the loop visits; with fewer than two
        // words the scan is skipped entirely.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // A test on the whole word lets a group be skipped without checking its slots one
                // by one.
                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                    int shift = 8;
                    // Gives 8 for every group before the last and 7 for the last, e.g. group 2
                    // with lastGroup 2 gives 8 - 1 = 7.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // An element is read only when the slot's low byte is under 128, and its
                        // index is group * 8 + slot.
                        if ((255 & slots) < 128) {
                            Object key = elements[(group << 3) + slot];
                            // saved state of a key without a live registry is dropped
                            StateHolderDelegate holder = this.delegate;
                            if (holder.registries.get(key) == null) {
                                holder.savedStates.remove(key);
                            }
                        }
                        // Moves the next slot's byte into the low eight bits.
                        slots >>= shift;
                        shift = 8;
                    }
                    // A group with fewer than eight slots is the last one, so the scan stops.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // The inner registry saves only after the delegate's stale entries have been removed.
        return this.registry.performSave();
    }

    @Override
    public final Object consumeRestored(String str) {
        return this.registry.consumeRestored(str);
    }

    @Override
    public final void render(Object obj, androidx.compose.runtime.internal.a content, Composer composer2, int i) {
        RecordingComposer composer = (RecordingComposer) composer2;
        composer.startRestartGroup(-858296452);
        int dirty;
        // Each parameter has a two-bit field in the flags (6 for obj, 48 for content, 384 for
        // this); when the caller left it at zero, the composer is asked and the field is set to
        // changed (4, 32, 256) or unchanged (2, 16, 128).
        if ((i & 6) == 0) {
            dirty = (composer.changed(obj) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changed(this) ? 256 : 128;
        }
        // 147 keeps the low bit of each field plus bit 0; a result of 146 means all three are
        // unchanged, e.g. dirty 146 skips the body unless the composer forces it.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Mask 126 passes on only the obj and content fields.
            this.delegate.render(obj, content, composer, dirty & 126);
            boolean changed = composer.changed(this) | composer.changed(obj);
            Object remembered = composer.rememberedValue();
            // A new effect callback is made only when this or obj changed or nothing was
            // remembered yet; otherwise the same instance is reused.
            if (changed || remembered == ComposerSentinels.EMPTY) {
                remembered = new DispatchFunction(this, obj, (byte) 14);
                composer.updateRememberedValue(remembered);
            }
            DisposableEffects.disposableEffect(obj, (UnaryAction) remembered, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Lets the composer rerun this render with the same arguments and the original flags
            // when the scope is invalidated.
            scopeUpdate.block = new ComposableSwitchLambda(this, obj, content, i, (byte) 13);
        }
    }
}
