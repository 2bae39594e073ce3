/*
 * Binds each import entry's name into a row inflated from item_list. Each holder is given this
 * adapter, so it can reach the adapter's fragment and items.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velmelio.booming.R

/** The import dialog's list: a row a playlist, named after it; a row opens its songs. */
class ImportAdapter(@JvmField val fragment: Fragment, @JvmField val items: List<ImportItem>) :
    RecyclerView.Adapter<SongImportHolder>() {

    /**
     * The row is inflated against the parent to get its layout parameters but is not attached,
     * because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongImportHolder =
        SongImportHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false))

    override fun onBindViewHolder(holder: SongImportHolder, position: Int) {
        holder.titleView.text = items[position].name
    }

    override fun getItemCount(): Int = items.size
}
