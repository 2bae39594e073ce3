/*
 * Binds draggable rows that show each metadata field's display name and enabled state.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelio.booming.core.model.player.MetadataField;

import java.util.ArrayList;

public final class MetadataFieldAdapter extends DraggableItemAdapter {

    public MetadataFieldAdapter(ArrayList<MetadataField> items) {
        super(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DraggableItemViewHolder metadataHolder = (DraggableItemViewHolder) holder;
        // A new touch listener is made on every bind to tie the handle to the current holder,
        // since holders are recycled across positions.
        metadataHolder.dragHandle.setOnTouchListener(new DragHandleTouchListener(this, metadataHolder));

        MetadataField field = (MetadataField) getItems().get(position);
        metadataHolder.title.setText(metadataHolder.title.getResources().getString(field.getContent().getDisplayNameRes()));
        metadataHolder.checkBox.setChecked(field.isEnabled());
        // Row clicks go to a ClickActionListener built from this field and holder, rebuilt on each
        // bind for the same reason.
        metadataHolder.itemView.setOnClickListener(new ClickActionListener(field, metadataHolder, (byte) 5));
    }
}
