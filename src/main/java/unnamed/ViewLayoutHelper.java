package unnamed;

import android.view.View;

public final class ViewLayoutHelper {
    private ViewLayoutHelper() {
    }

    /** Runs the action once the view has its size: now if its layout is done, else after the next. */
    public static void runOnLayout(View view, Runnable action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View laidOut, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                laidOut.removeOnLayoutChangeListener(this);
                action.run();
            }
        });
    }
}
