/*
 * Click handler for the search screen whose action byte picks between navigating up and moving
 * focus to the search field, with any further step deferred to window focus when needed.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.velmelio.booming.ui.component.base.AbsMultiSelectAdapter;
import com.velmelio.booming.ui.screen.library.search.SearchFragment;

public final class SearchClickListener implements View.OnClickListener {
    public final byte action;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment searchFragment, byte b) {
        action = b;
        fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        byte currentAction = action;
        SearchFragment searchFragment = fragment;
        switch (currentAction) {
            case 0:
                NavigationUtils.findNavController(searchFragment).navigateUp();
                return;
            default:
                // Every action other than 0 takes this path, and it does nothing while the adapter
                // is in quick-select mode.
                SearchFragment searchFragment2 = searchFragment;
                AbsMultiSelectAdapter absMultiSelectAdapter = searchFragment2.searchAdapter;
                if (absMultiSelectAdapter == null) {
                    // An unassigned search adapter is reported through the lateinit error helper
                    // before anything else is read.
                    AppUtils.throwLateinitError("searchAdapter");
                    throw null;
                } else if (!absMultiSelectAdapter.isInQuickSelectMode()) {
                    PlayInfoBinding playInfoBinding = searchFragment2.binding;
                    playInfoBinding.getClass();
                    AppCompatEditText appCompatEditText = (AppCompatEditText) playInfoBinding.searchField;
                    // Focus is requested first, and the checks below decide whether the follow-up
                    // runs now, later or not at all.
                    appCompatEditText.requestFocus();
                    // Defer showing the keyboard until the window actually has focus
                    if (appCompatEditText.hasWindowFocus()) {
                        // When the window has focus but the field did not take it, nothing further
                        // happens.
                        if (appCompatEditText.isFocused()) {
                            appCompatEditText.post(new ViewActionRunnable(appCompatEditText, (byte) 3));
                            return;
                        }
                        return;
                    }
                    // Registers a FocusRequestListener that holds the field; no runnable is posted
                    // on this path.
                    appCompatEditText.getViewTreeObserver().addOnWindowFocusChangeListener(new FocusRequestListener(appCompatEditText));
                    return;
                } else {
                    return;
                }
        }
    }
}
