/*
 * Adapts a menu item click to one of two handlers chosen by kind: a reflective call of a Method on
 * a target object, or a delegate listener that receives the item after a MenuItemWrapper has
 * wrapped it.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    /**
     * One-element parameter list, MenuItem.class, matching the single menu item argument passed to
     * invoke.
     */
    public static final Class[] PARAMETER_TYPES = {MenuItem.class};
    // kind 0: first is a Method invoked reflectively on second;
    // kind 1: first wraps the item before it is passed to the listener in second
    public final byte kind;
    public Object first;
    public Object second;

    public MenuItemClickHandler(MenuItemWrapper menuItemWrapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.kind = 1;
        this.first = menuItemWrapper;
        this.second = onMenuItemClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                boolean handled = false;
                Object target = this.second;
                Method method = (Method) this.first;

                try {
                    // A boolean-returning method's result becomes the handled flag; any other
                    // return type counts as handled. Any exception, including one caused by unset
                    // fields, is passed to Errors.report and the click reports false.
                    if (method.getReturnType() == Boolean.TYPE) {
                        handled = (Boolean) method.invoke(target, menuItem);
                    } else {
                        method.invoke(target, menuItem);
                        handled = true;
                    }
                } catch (Exception e) {
                    Errors.report(e);
                }

                return handled;
            default:
                return ((MenuItem.OnMenuItemClickListener) this.second).onMenuItemClick(((MenuItemWrapper) this.first).wrap(menuItem));
        }
    }

    /**
     * Kind 0 leaves first and second null, so both must be assigned before a click reaches
     * onMenuItemClick.
     */
    public MenuItemClickHandler() {
        this.kind = 0;
    }
}
