/*
 * A deferred fragment-transition step whose invoke does one of two things, picked by which
 * constructor built it. Mode 0 starts a delayed transition on the container. Mode 1 checks the
 * fragment manager's awaiting list. If any entry is not seekable, it completes at once. Otherwise,
 * including when the list is empty, it animates back to the start. Both modes take the transition
 * handler from the manager's f field, and invoke always returns Unit.INSTANCE.
 */
package unnamed;

import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationStartAction implements ComposeFunction0 {
    /**
     * This is 0 when the first constructor built the object and 1 when the second did. Only this
     * value selects the branch in invoke.
     */
    public final byte mode;
    public final androidx.fragment.app.g fragmentManager;
    public final ViewGroup container;
    public final Object transitionTarget;

    public AnimationStartAction(androidx.fragment.app.g fragmentManager,
                                ViewGroup container, Object transitionTarget) {
        mode = 0;
        this.fragmentManager = fragmentManager;
        this.container = container;
        this.transitionTarget = transitionTarget;
    }

    /**
     * This takes the same three values as the first constructor with the last two swapped. That
     * argument order alone is what gives mode 1.
     */
    public AnimationStartAction(androidx.fragment.app.g fragmentManager,
                                Object transitionTarget,
                                ViewGroup container) {
        mode = 1;
        this.fragmentManager = fragmentManager;
        this.transitionTarget = transitionTarget;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                fragmentManager.f.startDelayedTransition(container, transitionTarget);
                return unit;
            // Mode 1 runs a labeled block. Leaving it by break goes on to animate to start, and
            // finding a non-seekable entry completes immediately and returns.
            default:
                ArrayList<TransitionInfo> awaitingAnimations = fragmentManager.c;
                Object obj;
                TransitionSupport handler = fragmentManager.f;
                addition:
                do {
                    if (!awaitingAnimations.isEmpty()) {
                        Iterator<TransitionInfo> it = awaitingAnimations.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                // Every awaiting entry was seekable, so this jumps past the whole
                                // block to the animate-to-start path.
                                break addition;
                            }
                            obj = it.next();
                            TransitionInfo info = (TransitionInfo) obj;
                            if (!info.operation.seekable) {
                                // A non-seekable entry ends the scan and leads to the
                                // immediate-completion path below.
                                break;
                            }
                        }
                        if (androidx.fragment.app.a0.N(2)) {
                            Log.v("FragmentManager", "Completing animating immediately");
                        }
                        Signal signal = new Signal();
                        // The end listener is set for the first awaiting entry's fragment,
                        // whichever entry stopped the scan. The signal is then cancelled straight
                        // away.
                        handler.setEndListener(((TransitionInfo) awaitingAnimations.get(0)).operation.fragment, transitionTarget, signal, new ActionRunnable(fragmentManager, (byte) 20));
                        signal.cancel();
                        return unit;
                    }
                } while (false);

                if (androidx.fragment.app.a0.N(2)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                Object transition = fragmentManager.q;
                // getClass() throws NullPointerException when q is null, so animateToStart is
                // never reached with a null transition.
                transition.getClass();
                handler.animateToStart(transition, new TransitionListener(fragmentManager, container, (byte) 13));
                return unit;
        }
    }
}
