/*
 * Shows genres in a RecyclerView, binding each genre's name, song count and image into a holder
 * inflated from the given layout id. The data set sits behind a delegate that also receives the
 * adapter, and item ids come from genre ids. Section names are derived from the genre name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmelio.booming.R
import com.velmelio.booming.data.model.Genre
import com.velmelio.booming.ui.screen.library.genres.GenresListFragment

class GenreListAdapter(dataSet: List<Genre>, val layoutId: Int, val fragment: GenresListFragment) : RecyclerView.Adapter<GenreHolder>(), SectionNameProvider, ServiceLocator {
    var dataSet: List<Genre> by DataSetDelegate(dataSet, this, 3.toByte())

    init {
        // Stable ids rely on getItemId returning a distinct id per genre; it returns genre.id.
        setHasStableIds(true)
    }

    override fun getSectionName(view: View?, position: Int): String {
        // A position with no genre, or a genre whose id is -1, gets an empty section name.
        val genre = kotlin.collections.a.D0(position, dataSet) as Genre?
        if (genre == null || genre.id == -1L) {
            return ""
        }
        return SectionIndex.sectionNameOf(null, genre.name)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemId(position: Int): Long {
        return dataSet[position].id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreHolder {
        return GenreHolder(this, LayoutInflater.from(parent.context).inflate(this.layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: GenreHolder, position: Int) {
        val genre = this.dataSet[position]
        val title: TextView? = holder.title
        // Missing views are skipped, so layouts without a title or text view still bind.
        if (title != null) title.setText(genre.name)
        val text: TextView? = holder.text
        if (text != null) text.setText(
            ContextUtils.getPluralStringOrDefault(
                holder.itemView.context,
                R.plurals.x_songs,
                genre.songCount
            )
        )
        OutlineUtils.loadImage(holder, genre, R.drawable.ic_radio_24dp)
    }
}
