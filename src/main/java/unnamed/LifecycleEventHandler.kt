/*
 * Reacts to lifecycle events in one of two modes chosen by `kind`. Kind 0 creates a Disposable on
 * ON_START and disposes it on ON_STOP. Any other kind adds a listener when the lifecycle reaches a
 * given state, removes it when the lifecycle drops below that state, and unregisters it on
 * ON_DESTROY.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.io.Serializable

import kotlin.jvm.internal.Ref

class LifecycleEventHandler(
    val owner: Any,
    val extra: Serializable,
    val payload: Any,
    val kind: Byte,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0.toByte() -> {
                val owner = owner as LifecycleOwnerHolder
                val extra = extra as Ref.ObjectRef<Any?>
                val payload = payload as ComposeFunction1
                when (event) {
                    // The result is kept in the shared ref so ON_STOP can dispose it later; a null
                    // result is simply skipped.
                    Lifecycle.Event.ON_START -> extra.element = payload.invoke(owner)
                    Lifecycle.Event.ON_STOP -> {
                        (extra.element as Disposable?)?.dispose()
                        extra.element = null
                    }

                    else -> {}
                }
            }

            else -> {
                val owner = owner as ListenerRegistry
                val onEmpty = owner.onEmpty
                val listeners = owner.listeners
                val state = extra as Lifecycle.State
                val listener = payload as RegisteredListener
                // upTo(RESUMED) is ON_RESUME and downFrom(RESUMED) is ON_PAUSE. onEmpty runs after
                // every add or remove.
                if (event == Lifecycle.Event.upTo(state)) {
                    listeners.add(listener)
                    onEmpty.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    owner.unregister(listener)
                } else if (event == Lifecycle.Event.downFrom(state)) {
                    listeners.remove(listener)
                    onEmpty.run()
                }
            }
        }
    }
}
