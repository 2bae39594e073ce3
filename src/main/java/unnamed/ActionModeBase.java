/*
 * Abstract contract for a contextual action mode. Subclasses supply its title and subtitle (as
 * text or resource ids), an optional custom view, the menu and its inflater, and implement finish
 * and invalidate.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeBase {
    /**
     * Free slot for caller data; nothing in this class reads or writes it.
     */
    public Object tag;

    public boolean titleOptionalHint = false;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract ModeMenu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitleRes(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitleRes(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean titleOptional);
}
