/*
 * Fills an Android menu from a MenuModel that is supplied on demand. Text actions become items
 * with fixed ids. On API level 28 and later, text classification results become text-assist items.
 * Each added item takes the next order number, while a separator only raises the group id. If the
 * supplier gives null, the method returns false and leaves the menu untouched.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.List;

public final class TextActionMenuPopulator {
    public final ChannelCloser callbacks;
    public final ContextMenuBuilder actionsSupplier;
    public final ContextMenuBuilder secondaryActionsSupplier;
    public final View view;

    public TextActionMenuPopulator(ChannelCloser callbacks, ContextMenuBuilder actionsSupplier, ContextMenuBuilder secondaryActionsSupplier, View view) {
        this.callbacks = callbacks;
        this.actionsSupplier = actionsSupplier;
        this.secondaryActionsSupplier = secondaryActionsSupplier;
        this.view = view;
    }

    /**
     * The menu is cleared only after a non-null model arrives, so a null result keeps the existing
     * items.
     */
    public final boolean populateMenu(Menu menu) {
        MenuModel model = (MenuModel)this.actionsSupplier.invoke();
        if (AppUtils.objectsEqual(model, null)) {
            return false;
        }

        menu.clear();
        List entries = model.entries;
        int size = entries.size();
        // Order and group both start at 1. For example, entries [cut, separator, copy] place cut
        // at order 1 in group 1 and copy at order 2 in group 2.
        int order = 1;
        int groupId = 1;

        for (int index = 0; index < size; index++) {
            MenuEntry entry = (MenuEntry)entries.get(index);
            int showAsAction = 2;
            int nextOrder;
            if (entry instanceof TextActionEntry) {
                nextOrder = order + 1;
                Object key = entry.key;
                // Known keys get the platform's item ids; any other key reuses its order number as
                // the id, so an unknown first entry gets id 1.
                int itemId = AppUtils.objectsEqual(key, MenuIds.CUT) ? android.R.id.cut
                        : AppUtils.objectsEqual(key, MenuIds.COPY) ? android.R.id.copy
                        : AppUtils.objectsEqual(key, MenuIds.PASTE) ? android.R.id.paste
                        : AppUtils.objectsEqual(key, MenuIds.SELECT_ALL) ? android.R.id.selectAll
                        : AppUtils.objectsEqual(key, MenuIds.AUTOFILL) ? android.R.id.autofill : order;

                TextActionEntry action = (TextActionEntry)entry;
                MenuItem item = menu.add(groupId, itemId, order, action.title);
                item.setShowAsAction(2);
                item.setOnMenuItemClickListener(new ActionClickListener(action, this, (byte) 0));
            } else {
                // Entries of other types add no item and use no order number; a separator only
                // moves later items into a new group.
                if (!(entry instanceof TextClassificationEntry)) {
                    if (entry instanceof SeparatorEntry) {
                        groupId++;
                    }
                    continue;
                }

                // Below API level 28 classification entries are skipped and use no order number.
                if (Build.VERSION.SDK_INT < 28) {
                    continue;
                }

                nextOrder = order + 1;
                Context context = this.view.getContext();
                TextClassificationEntry classificationEntry = (TextClassificationEntry)entry;
                TextClassification classification = classificationEntry.classification;
                int actionIndex = classificationEntry.actionIndex;
                Drawable icon = classificationEntry.icon;
                // A negative actionIndex adds the classification's own label as the text-assist
                // item; otherwise the remote action at that index is added.
                if (actionIndex < 0) {
                    MenuItem item = menu.add(android.R.id.textAssist, android.R.id.textAssist, order, classification.getLabel());
                    item.setShowAsAction(2);
                    item.setIcon(icon);
                    item.setOnMenuItemClickListener(new ActionClickListener(context, classification, (byte) 1));
                } else {
                    // Only the action at index 0 gets the textAssist id and SHOW_AS_ACTION_ALWAYS
                    // (2); later actions get id 0 and SHOW_AS_ACTION_NEVER (0).
                    boolean primary = actionIndex == 0;
                    RemoteAction remoteAction = (RemoteAction)classification.getActions().get(actionIndex);
                    MenuItem item = menu.add(android.R.id.textAssist, primary ? android.R.id.textAssist : 0, order, remoteAction.getTitle());
                    if (!primary) {
                        showAsAction = 0;
                    }

                    item.setShowAsAction(showAsAction);
                    // On this path the icon may be null and is set only when present; the label
                    // path above sets it unconditionally.
                    if (icon != null) {
                        item.setIcon(icon);
                    }

                    item.setOnMenuItemClickListener(new RemoteActionListener(remoteAction, (byte) 1));
                }
            }

            order = nextOrder;
        }

        return true;
    }
}
