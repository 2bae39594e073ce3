/*
 * Multi-select RecyclerView adapter that shows Album rows using a caller-chosen layout, with
 * dataSet held by a ListHolder delegate tied to this adapter. Binding fills the title, subtitle,
 * artwork and an album-id transition name, and it hides the row menu on checked rows. The optional
 * sort key provider decides both the subtitle format and the item label. Actions from the
 * multi-selection menu go to the optional listener; without one they are dropped.
 */
package unnamed

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.velmelio.booming.R
import com.velmelio.booming.core.model.sort.SortKey
import com.velmelio.booming.ui.component.base.AbsMultiSelectAdapter

open class SortableSongAdapter(
    activity: androidx.fragment.app.t,
    dataSet: List<Album>,
    @LayoutRes private val layoutResId: Int,
    private val sortKeyProvider: SortKeyProvider?,
    private val selectionListener: PlaybackStateProvider?
) : AbsMultiSelectAdapter<SongViewHolder, Album>(activity, R.menu.menu_media_selection),
    ViewLabelProvider {

    var dataSet: List<Album> by ListHolder(dataSet, this, 0.toByte())

    /**
     * Stable ids come from album ids in getItemId, which lets RecyclerView keep track of each
     * album's view across data changes.
     */
    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        return SongViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        )
    }

    override fun onMultipleItemAction(item: MenuItem, list: List<Album>) {
        selectionListener?.onMenuItemAction(item, list)
    }

    override fun getName(obj: Album): String = obj.title()

    override fun getIdentifier(position: Int): Album = dataSet[position]

    override fun getItemId(position: Int): Long = dataSet[position].id

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val album = dataSet[position]
        val isChecked = isChecked(album)
        holder.bindCheckedState(isChecked)
        holder.menu?.visibility = if (isChecked) View.GONE else View.VISIBLE
        holder.title?.text = album.title()
        holder.text?.text = getSubtitle(holder, album)
        // The transition name goes on the image container when the layout has one, and on the
        // image otherwise, so a shared-element transition can match the row by album id.
        if (holder.imageContainer != null) {
            holder.imageContainer!!.transitionName = album.id.toString()
        } else {
            holder.image?.transitionName = album.id.toString()
        }
        holder.bindImage(album, R.drawable.ic_album_24dp)
    }

    open fun getSubtitle(holder: SongViewHolder, album: Album): String {
        // Sorting by song count joins the primary text with a pluralised count, such as 12 songs.
        // Any other key, or no provider, uses the album's info text.
        return if (sortKeyProvider?.sortKey() == SortKey.SongCount) {
            FormatUtils.joinInfo(
                TextFormatter.format(album.primaryText()),
                holder.itemView.context.pluralString(R.plurals.x_songs, album.songs.size)
            )
        } else {
            album.infoText()
        }
    }

    override fun getItemLabel(view: View?, position: Int): String {
        val album = dataSet.getOrNull(position)
        if (album != null) {
            val key = sortKeyProvider?.sortKey()
            // Year takes its label from the formatted primary text, while Size and every other key
            // use the title.
            return when (key) {
                SortKey.Year -> SectionLabels.sectionFor(
                    sortKeyProvider,
                    TextFormatter.format(album.primaryText())
                )
                SortKey.Size -> SectionLabels.sectionFor(sortKeyProvider, album.title())

                else -> SectionLabels.sectionFor(sortKeyProvider, album.title())
            }
        }

        // A position outside dataSet gets an empty label instead of an exception.
        return ""
    }
}
