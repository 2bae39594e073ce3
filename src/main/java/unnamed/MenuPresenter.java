/*
 * Contract for a presenter bound to a MenuBuilder through initForMenu: it handles menu closing and
 * submenu selection, expands and collapses item action views, and saves and restores its state as
 * a Parcelable.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {

    void setUpdateSuspended(boolean updateSuspended);
    void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);
    boolean onSubMenuSelected(SubMenuBuilder subMenu);
    void setCallback(MenuPresenterCallback cb);
    boolean expandItemActionView(MenuItemImpl item);
    boolean collapseItemActionView(MenuItemImpl item);
    boolean isMenuVisible();
    int getId();
    Parcelable saveState();
    void initForMenu(Context context, MenuBuilder menu);
    void restoreState(Parcelable state);
}
