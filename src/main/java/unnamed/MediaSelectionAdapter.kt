/*
 * RecyclerView adapter for a multi-select list of ArtistEntry rows. The list is read through a
 * DataSetProperty delegate on every access, so all position lookups see the delegate's current
 * value. Binding sets each row's checked state, title, description, transition name and image.
 * Actions chosen while items are selected go to the optional listener. getSectionText and getName
 * both format the entry name through DisplayNames.
 */
package unnamed

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.velmelio.booming.R
import com.velmelio.booming.ui.component.base.AbsMultiSelectAdapter
import androidx.recyclerview.widget.RecyclerView

class MediaSelectionAdapter(
    activity: androidx.fragment.app.t,
    dataSet: List<ArtistEntry>,
    val itemLayoutRes: Int,
    val nameFormatter: SortMode,
    val actionListener: SelectionActionCallback?
) : AbsMultiSelectAdapter(
    activity,
    R.menu.menu_media_selection
), SectionTextProvider {

    /**
     * Chooses the transition name source in onBindViewHolder: the entry name when true, the
     * numeric id otherwise.
     */
    var useStringIdentifiers: Boolean = false

    /**
     * Reads the delegate's value on every access instead of keeping its own copy, so changing the
     * delegate changes what getItemCount, binding and ids see.
     */
    val dataSet: List<ArtistEntry>
        get() = this.dataSetDelegate.value as List<ArtistEntry>

    val dataSetDelegate: DataSetProperty = DataSetProperty(dataSet, this, 1)

    init {
        // Stable ids rely on getItemId, which returns each entry's id, so two entries with the
        // same id would share one.
        setHasStableIds(true)
    }

    /**
     * Section text comes from the formatted name passed through SectionNames with the adapter's
     * sort mode.
     */
    override fun getSectionText(view: View, position: Int): String {
        val artist = dataSet.getOrNull(position)
        if (artist != null) {
            val name = DisplayNames.format(artist.name())
            return SectionNames.sectionName(nameFormatter, name)
        }
        // Positions outside the list yield an empty section label rather than throwing.
        return ""
    }

    override fun getIdentifier(index: Int): Any {
        // The entry itself is the selection identifier, so isChecked compares entries, not
        // positions.
        return dataSet[index]
    }

    override fun getName(obj: Any): String {
        val it = obj as ArtistEntry
        return DisplayNames.format(it.name())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MediaViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(
            itemLayoutRes,
            parent,
            false
            )
        )
    }

    override fun onMultipleItemAction(menuItem: MenuItem, data: List<*>) {
        // With no listener the action is dropped; the cast assumes every selected item is an
        // ArtistEntry.
        actionListener?.onSelectionAction(menuItem, data as List<ArtistEntry>)
    }

    override fun getItemCount(): Int {
        return dataSet.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MediaViewHolder
        val media = dataSet[position];
        val isChecked = isChecked(media)
        holder.bindChecked(isChecked)
        // The overflow menu is hidden while a row is checked and shown again when it is unchecked.
        holder.getMenu()?.setVisibility(if (isChecked) View.GONE else View.VISIBLE)
        holder.getTitle()?.apply {
            text = DisplayNames.format(media.name())
        }
        holder.getText()?.apply {
            text = media.describe(holder.itemView.context)
        }
        val transitionName = useStringIdentifiers.let {
            if (it) media.name() else media.id.toString()
        }
        // The image container, when the layout has one, takes the transition name instead of the
        // image view.
        if (holder.getImageContainer() != null) {
            holder.getImageContainer().transitionName = transitionName
        } else {
            holder.getImage()?.transitionName = transitionName
        }
        holder.bindImage(media, R.drawable.ic_artist_24dp)
    }

    override fun getItemId(position: Int): Long {
        return dataSet[position].id;
    }
}
