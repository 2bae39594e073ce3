/*
 * Handles two callbacks for a genre detail screen, chosen by _tag. Tag 0 receives the genre's song
 * list, calls b() on the progress indicator, writes the song count and total duration into the
 * info text, and hands the list to the song adapter. Any other tag receives a LibraryMargin and
 * applies its spaced value as the recycler view's bottom padding, keeping the other three
 * paddings. Both branches dereference binding with !!, so they must run only while the fragment's
 * view binding exists.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velmelio.booming.core.model.LibraryMargin
import com.velmelio.booming.ui.component.views.BaselineGridTextView
import com.velmelio.booming.ui.screen.library.genres.GenreDetailFragment

class GenreDetailCallback(
    @JvmField val _this: GenreDetailFragment,
    @JvmField val _tag: Byte
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val tag = _tag

        return when(tag.toInt()) {
            0 -> {
                val songs = p1 as List<*>
                val binding = _this.binding!!
                (binding.progressIndicator as CircularProgressIndicator).b()
                val binding1 = _this.binding!!
                val infoText: TextView = binding1.infoText as BaselineGridTextView
                val context: Context = _this.requireContext()
                infoText.text = TextJoiner.buildInfoString(
                    arrayOf<Any?>(SongFormatting.songCountText(context, songs), SongFormatting.durationText(songs))
                )
                val adapter = _this.songAdapter
                adapter.dataSet = songs
                // The whole dataSet is replaced, so the adapter is told that everything changed
                // rather than being given specific positions.
                adapter.notifyDataSetChanged()
                Unit
            }
            else -> {
                val margin = p1 as LibraryMargin
                val binding = _this.binding!!
                val recyclerView: View = binding.recyclerView as RecyclerView
                val bottomPadding = margin.getWithSpace()
                recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottomPadding)
                Unit
            }
        }
    }
}
