/*
 * Handles clicks for two kinds of view through one listener class, choosing the behaviour by kind.
 * Kinds 0 and 1 come from the calendar constructor and move the calendar's list one position
 * forward or back through its adapter. The toolbar constructor fixes kind 2 and builds one menu
 * item up front, which every click reuses. Any kind other than 0 or 1 takes the toolbar branch, so
 * the calendar constructor must only be given 0 or 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 and 1 need a MaterialCalendar target and an adapter payload,
     * anything else a ToolbarDecor target and a SimpleMenuItem payload.
     */
    public final byte kind;
    public final Object target;
    public final Object payload;

    public CalendarClickListener(MaterialCalendar materialCalendar, com.google.android.material.datepicker.h adapter, byte b) {
        this.kind = b;
        this.target = materialCalendar;
        this.payload = adapter;
    }

    public CalendarClickListener(ToolbarDecor toolbarDecor) {
        this.kind = (byte) 2;
        this.target = toolbarDecor;
        Context context = toolbarDecor.toolbar.getContext();
        CharSequence title = toolbarDecor.title;
        // The item is built once, with the toolbar's context and the title held at construction,
        // and the same instance is passed on every click.
        SimpleMenuItem menuItem = new SimpleMenuItem();
        menuItem.numericModifiers = 4096;
        menuItem.alphabeticModifiers = 4096;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = title;
        this.payload = menuItem;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                // Forward moves to one past the position R0 reports, with x set to 2 first; case 1
                // mirrors this with S0 minus one and x set to 1.
                int nextPosition = ((LinearLayoutManager) ((MaterialCalendar) obj2).z.getLayoutManager()).R0() + 1;
                com.google.android.material.datepicker.h nextAdapter = (com.google.android.material.datepicker.h) obj;
                nextAdapter.x = 2;
                ((MaterialCalendar) obj2).w(nextAdapter.b(nextPosition));
                break;
            case 1:
                int previousPosition = ((LinearLayoutManager) ((MaterialCalendar) obj2).z.getLayoutManager()).S0() - 1;
                com.google.android.material.datepicker.h previousAdapter = (com.google.android.material.datepicker.h) obj;
                previousAdapter.x = 1;
                ((MaterialCalendar) obj2).w(previousAdapter.b(previousPosition));
                break;
            default:
                ToolbarDecor toolbarDecor = (ToolbarDecor) obj2;
                Window.Callback callback = toolbarDecor.windowCallback;
                // Clicks do nothing until a window callback exists and the menu is prepared; the
                // selection is reported with feature id 0.
                if (callback != null && toolbarDecor.menuPrepared) {
                    callback.onMenuItemSelected(0, (SimpleMenuItem) obj);
                }
                break;
        }
    }
}
