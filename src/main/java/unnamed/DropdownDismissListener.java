/*
 * On dismissal of the dropdown popup, marks the delegate's popup as dirty, stores the dismissal
 * time from SystemClock.uptimeMillis, and unchecks the end icon, in that order.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate delegate;

    public DropdownDismissListener(DropdownMenuEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDismiss() {
        DropdownMenuEndIconDelegate delegate = this.delegate;
        delegate.dropdownPopupDirty = true;
        delegate.dropdownPopupActivatedAt = SystemClock.uptimeMillis();
        delegate.setEndIconChecked(false);
    }
}
