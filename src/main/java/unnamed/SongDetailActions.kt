/*
 * Runs one of two actions for a song detail screen, chosen by actionId. 0 opens the tag editor
 * activity for the current song. Any other value navigates to the lyrics editor with that song as
 * an argument. Both actions read the song from the fragment's current detail state.
 */
package unnamed

import android.content.Intent
import android.os.Parcelable
import com.velmelio.booming.R
import com.velmelio.booming.data.local.EditTarget
import com.velmelio.booming.data.local.EditTargets
import com.velmelio.booming.ui.component.base.goToDestination
import com.velmelio.booming.ui.screen.info.SongDetailFragment
import com.velmelio.booming.ui.screen.tageditor.SongTagEditorActivity
import java.util.HashMap

class SongDetailActions(
    @JvmField val fragment: SongDetailFragment,
    @JvmField val actionId: Byte
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionId.toInt()) {
            0 -> {
                val intent = Intent(fragment.requireContext(), SongTagEditorActivity::class.java)
                val createFromParcel: Parcelable.Creator<EditTarget> = EditTarget.CREATOR
                // songDetail must hold a SongDetailState; any other value, null included, makes
                // the cast throw before the activity is started.
                val song = (fragment.songDetail.value as SongDetailState).song()
                val resolved = EditTargets.fromSong(song)
                // The song is converted by EditTargets into an edit target and attached to the
                // intent under extra_target.
                intent.putExtra("extra_target", resolved)
                fragment.startActivity(intent)
                return Unit
            }
            else -> {
                val requireActivity = fragment.requireActivity()
                val song = (fragment.songDetail.value as SongDetailState).song()
                val args = HashMap<String, Any>()
                // The navigation arguments are built from a map that holds the song under
                // extraSong.
                args.put("extraSong", song)
                requireActivity.goToDestination(
                    R.id.nav_lyrics_editor,
                    LyricsEditorFragmentArgs(args).toBundle()
                )
                return Unit
            }
        }
    }
}
