/*
 * Shows release years in a multi-select recycler list where each row displays the year, its song
 * count and a cover, and hides its menu button while checked. The years are stored through a
 * ListHolder delegate that is given this adapter, and each item's stable id is its year number.
 * When a selection menu action runs, the selected years go to the fragment's view model to get
 * their songs, and the observed result is passed to the media menu along with the playlists.
 */
package unnamed

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.velmelio.booming.MainActivity
import com.velmelio.booming.R
import com.velmelio.booming.data.model.ReleaseYear
import com.velmelio.booming.ui.component.base.AbsMultiSelectAdapter
import com.velmelio.booming.ui.screen.library.years.YearsListFragment

class YearsAdapter(
    activity: MainActivity, dataSet: List<ReleaseYear>, @field:LayoutRes @param:LayoutRes private val layoutRes: Int,
    private val fragment: YearsListFragment?,
) :
    AbsMultiSelectAdapter<YearViewHolder?, Any?>(
        activity,
        R.menu.menu_media_selection
    ) {
    private var dataSet: List<ReleaseYear> by ListHolder(dataSet, this)

    init {
        setHasStableIds(true)
    }

    override fun getIdentifier(position: Int): Any? {
        return dataSet[position]
    }

    override fun getName(`object`: Any?): String? {
        return (`object` as ReleaseYear).year.toString()
    }

    override fun onMultipleItemAction(menuItem: MenuItem, selection: List<Any?>) {
        // Without a fragment there is no view model or view lifecycle to observe, so the action
        // does nothing.
        if (fragment != null) {
            fragment.libraryViewModel.getSongs(selection)
                .observe(
                    fragment.viewLifecycleOwner,
                    CallbackObserver { songs ->
                        MediaMenuBottomSheet.menuAction(fragment,
                            fragment.libraryViewModel.getPlaylists(),
                            menuItem,
                            songs!!
                        )
                    })
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Use the year as the item id.
     */
    override fun getItemId(position: Int): Long {
        // Ids stay unique only while years are distinct; two entries for 1999 would both get id
        // 1999L.
        return dataSet[position].year.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return YearViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        val year = dataSet[position]
        val isChecked = isChecked(year)
        ItemBinder.bindMultiSelection(holder, isChecked)
        val menu = holder.menu
        if (menu != null) {
            // Both branches are set because recycled holders keep the visibility from their
            // previous row.
            menu.visibility = if (isChecked) View.GONE else View.VISIBLE
        }
        val title = holder.title
        if (title != null) {
            title.text = year.year.toString()
        }
        val text = holder.text
        if (text != null) {
            val songCount = year.songs.size
            text.text = CountFormatter.songCount(holder.itemView.context, R.plurals.x_songs, songCount)
        }
        ItemBinder.bindAlbumCover(holder, year, R.drawable.ic_event_24dp)
    }
}
