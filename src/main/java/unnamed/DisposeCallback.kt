/*
 * Undoes a registration when a disposable effect is disposed, with kind choosing what to undo.
 * Kind 0 runs the owner action, then removes the holder observer from the target's lifecycle. Kind
 * 1 removes target from both the state list and the tracked entries, and kind 2 removes the
 * observer and cancels any pending job. Kind 3 unregisters a state provider and saves its value,
 * while any other kind refreshes the scrobbling service when the screen state is ready.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.velmelio.booming.data.model.network.ScrobblingService
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import kotlin.jvm.internal.Ref

class DisposeCallback : DisposableEffectResult {
    @JvmField
    val kind: Byte

    @JvmField
    val target: Any?

    @JvmField
    val owner: Any?

    @JvmField
    val holder: Any?

    constructor(target: LifecycleHost, owner: LifecycleEventHandler, holder: Ref.ObjectRef<*>) {
        // The three-argument constructor fixes kind 2, so owner must be the observer and holder
        // the ref that may hold a pending job.
        kind = 2
        this.target = target
        this.owner = owner
        this.holder = holder
    }

    constructor(owner: Any?, target: Any?, holder: Any?, kind: Byte) {
        this.kind = kind
        this.owner = owner
        this.target = target
        this.holder = holder
    }

    override fun dispose() {
        when (kind.toInt()) {
            0 -> {
                (owner as Action).invoke()
                (target as LifecycleHost).lifecycle.removeObserver(holder as LifecycleWatcher)
            }

            1 -> {
                (owner as SnapshotStateList<Any?>).remove(target)
                (holder as TrackedItems).entries.remove(target)
            }

            2 -> {
                (target as LifecycleHost).lifecycle.removeObserver(owner as LifecycleEventHandler)
                val pending = (holder as Ref.ObjectRef<*>).element as PendingJob?
                if (pending != null) {
                    pending.cancel()
                }
            }

            3 -> {
                val registry = owner as StateRegistry
                val removed = registry.providers.remove(target)
                val entry = holder as RegisteredEntry
                // The value is saved only when the removed provider is this entry, so an entry
                // already replaced under the same key leaves restored untouched.
                if (removed === entry) {
                    registry.restored.put(target, entry.valueProvider.provide())
                }
            }

            else -> {
                val value = (holder as ObservableState<*>).value as ScreenState?
                if (value != null && value is ScreenStateReady) {
                    (owner as LibraryViewModel).refreshService(target as ScrobblingService)
                }
            }
        }
    }
}
