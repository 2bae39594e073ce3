/*
 * Array adapter for a dialog's multi-choice list: each time a row view is built, the list view
 * marks that position checked when the owner's checkedItems array flags it. Row text goes into
 * android.R.id.text1 of layout resource i.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedListAdapter extends ArrayAdapter {
    public final DialogParams owner;
    public final AlertController$RecycleListView listView;

    public CheckedListAdapter(DialogParams dialogParams, ContextThemeWrapper contextThemeWrapper, int i, CharSequence[] items, AlertController$RecycleListView lv) {
        super(contextThemeWrapper, i, android.R.id.text1, items);
        this.owner = dialogParams;
        this.listView = lv;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        boolean[] checkedItems = this.owner.checkedItems;
        // Checks are only set here, never cleared; a null array skips the step.
        if (checkedItems != null && checkedItems[i]) {
            this.listView.setItemChecked(i, true);
        }
        return view2;
    }
}
