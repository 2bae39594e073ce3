/*
 * Adapts three pointer-gesture routines to Compose's PointerInputEventHandler, with kind picking
 * which one runs on the given scope. The target is cast per kind to a callback, a text-selection
 * object or a DragObserver. Each branch passes the continuation on and reports suspension back to
 * the caller.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputAdapter implements PointerInputEventHandler {

    public final byte kind;
    public final Object target;

    public PointerInputAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    // Each kind runs a different pointer gesture detector on the scope.
    @Override
    public final Object invoke(DisposableBinding scope, SuspendContinuation continuation) {
        Object unit = UnitValue.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ComposeFunction0 callback = (ComposeFunction0) target;
                // The callback is wrapped in a CallbackLambda of kind 15 before being handed to
                // the gesture routine.
                Object result = androidx.compose.foundation.gestures.u.e(scope, null,
                        new CallbackLambda(callback, (byte) 15), continuation, 7);
                // COROUTINE_SUSPENDED must be returned as is so the coroutine machinery resumes
                // the handler later; any completed result is replaced by unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                androidx.compose.foundation.text.selection.f selection = (androidx.compose.foundation.text.selection.f) target;
                // Passes the selection's A and z fields as the routine's two extra arguments.
                Object result = androidx.compose.foundation.text.selection.c.b(scope, selection.A, selection.z, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                Object result = androidx.compose.foundation.text.a.g(scope, (DragObserver) target, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
