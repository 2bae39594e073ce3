/*
 * Reacts to each finished edit of the search field: refreshes the app bar, toggles the empty-query
 * and clear buttons, and runs a search on the fragment's view model with the new text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.velmelio.booming.ui.screen.library.search.SearchFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String query = null;
        if (editable != null) {
            query = editable.toString();
        }

        // A null Editable yields no query, so nothing is updated.
        if (query == null) return;

        SearchFragment searchFragment = this.fragment;

        PlayInfoBinding binding = searchFragment.binding;
        // getClass() throws NullPointerException if the fragment's binding is null, so this needs
        // a live view binding.
        binding.getClass();

        AppBarHelper.update((AppBarLayout) binding.appBar, null);

        PlayInfoBinding binding2 = searchFragment.binding;
        binding2.getClass();

        MaterialButton materialButton = (MaterialButton) binding2.emptyQueryButton;
        // 8 is View.GONE and 0 is View.VISIBLE. Typing hides the empty-query button and shows the
        // clear button; clearing the text reverses both.
        int visible = query.length() > 0 ? 8 : 0;
        materialButton.setVisibility(visible);

        PlayInfoBinding binding3 = searchFragment.binding;
        binding3.getClass();

        MaterialButton materialButton2 = (MaterialButton) binding3.clearButton;
        visible = query.length() > 0 ? 0 : 8;
        materialButton2.setVisibility(visible);

        com.velmelio.booming.ui.screen.library.search.SearchViewModel.search(searchFragment.getViewModel(), null, query, 1);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
