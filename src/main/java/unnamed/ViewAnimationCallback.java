package unnamed;

import android.view.View;

/**
 * Receives start, end and cancel notifications, each with the View concerned.
 */
public interface ViewAnimationCallback
{
    void onAnimationStart(final View p0);

    void onAnimationEnd(final View p0);

    void onAnimationCancel(final View p0);
}
