/*
 * Mutable holder grouping a view's transition data, Animator, transition name, window id and
 * animation callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class ViewTransitionHolder {
    public TransitionData transitionState;
    public Animator animator;
    public View view;
    public String transitionName;
    public WindowId windowId;
    public AnimationCallbacks callbacks;
}
