/*
 * Records a multi-choice dialog's checked rows in the caller's list: checking a row appends its
 * index, and unchecking removes it.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

/** Keeps the indexes of the checked songs of a multi-choice dialog, in the order they were checked. */
public final class SongSelectionListener implements DialogInterface.OnMultiChoiceClickListener {
    public final List selections;

    public SongSelectionListener(List selections) {
        this.selections = selections;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            selections.add(which);
        } else {
            // Boxing first makes remove drop the element equal to which, not the element at
            // position which.
            selections.remove(Integer.valueOf(which));
        }
    }
}
