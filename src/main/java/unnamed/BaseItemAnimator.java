/*
 * Abstract RecyclerView item animator that leaves the add, remove, move and change animations to
 * subclasses and only sets the starting state of its inherited fields.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BaseItemAnimator extends androidx.recyclerview.widget.RecyclerView.ItemAnimator {

    public abstract void animateRemove(androidx.recyclerview.widget.RecyclerView.ViewHolder holder);

    public abstract boolean animateChange(
        androidx.recyclerview.widget.RecyclerView.ViewHolder oldHolder,
        androidx.recyclerview.widget.RecyclerView.ViewHolder newHolder,
        int fromX,
        int fromY,
        int toX,
        int toY);

    public abstract boolean animateMove(
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
        int fromX,
        int fromY,
        int toX,
        int toY);

    public abstract void animateAdd(androidx.recyclerview.widget.RecyclerView.ViewHolder holder);

    /**
     * Each instance starts with its own empty list in b, so animators never share that list.
     */
    public BaseItemAnimator() {
        a = null;
        b = new ArrayList();
        c = 120;
        d = 120;
        e = 250;
        f = 250;
    }
}
