/*
 * Supplies a RecyclerView section with at most one row: a header holding a title and a button,
 * above a nested horizontal list run by the given multi-select adapter. setSelectionMode adds or
 * removes that row. onCreateViewHolder inflates the row and binds its child views, and
 * onBindViewHolder fills in the title, the button and the nested list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velmelio.booming.R;
import com.velmelio.booming.ui.component.base.AbsMultiSelectAdapter;

public final class HorizontalListAdapter extends RecyclerView.Adapter {
    /**
     * Generated once with View.generateViewId and returned for every position. One ID is enough
     * for stable IDs because the section never has more than one row.
     */
    public final long itemId;
    public String title;
    public final AbsMultiSelectAdapter multiSelectAdapter;
    public final ComposeFunction1 clickHandler;
    public boolean selectionMode;

    public HorizontalListAdapter(String title, AbsMultiSelectAdapter multiSelectAdapter, ComposeFunction1 clickHandler) {
        this.title = title;
        this.multiSelectAdapter = multiSelectAdapter;
        this.clickHandler = clickHandler;
        this.itemId = View.generateViewId();
        setHasStableIds(true);
    }

    /**
     * notifyDataSetChanged runs only on a real change, so setting the same value again causes no
     * rebind.
     */
    public final void setSelectionMode(boolean selectionMode) {
        if (this.selectionMode != selectionMode) {
            this.selectionMode = selectionMode;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        // A false selectionMode leaves the section empty, so onBindViewHolder only runs while it
        // is true.
        return this.selectionMode ? 1 : 0;
    }

    @Override
    public final long getItemId(int position) {
        return this.itemId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HorizontalListViewHolder viewHolder = (HorizontalListViewHolder) holder;
        MultiRoleHolder binding = viewHolder.binding;
        MultiRoleHolder header = (MultiRoleHolder) binding.firstView;

        ((MaterialTextView) header.secondView).setText(this.title);
        View button = (MaterialButton) header.firstView;
        // The header button is only shown when there is a click handler
        button.setVisibility(this.clickHandler == null ? 4 : 0);
        // 4 is View.INVISIBLE, so a hidden button keeps its space in the header. The listener is
        // attached either way.
        button.setOnClickListener(new ClickHandler(this, (byte) 14));
        RecyclerView recyclerView = (RecyclerView) binding.secondView;
        // The layout manager is created only on the first bind, with orientation 0 (horizontal)
        // and no reversal; later binds reuse it.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        }

        recyclerView.setAdapter(this.multiSelectAdapter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_horizontal_list, parent, false);
        // Starts as the header ID and changes to the recycler ID once the header is found, so the
        // failure message names the first missing child view.
        int missingId = R.id.header;
        View headerView = ViewBindingUtils.findChildViewById(rootView, R.id.header);
        if (headerView != null) {
            MultiRoleHolder header = MultiRoleHolder.bind(headerView);
            RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView != null) {
                ConstraintLayout root = (ConstraintLayout) rootView;
                MultiRoleHolder binding = new MultiRoleHolder(root, header, recyclerView, (byte) 1);
                return new HorizontalListViewHolder(binding);
            }

            missingId = R.id.recyclerView;
        }

        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        return null;
    }
}
