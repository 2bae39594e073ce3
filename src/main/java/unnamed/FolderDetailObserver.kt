/*
 * Applies observed values to a folder detail fragment, with kind choosing how the argument is
 * read. Kind 0 treats it as a library margin and sets the song list's bottom padding from it. Any
 * other kind treats it as a folder, shows its name in the toolbar and empty text, then either
 * navigates back when the folder has no songs or fills the info line and the song adapter.
 */
package unnamed

import androidx.core.view.updatePadding

import com.velmelio.booming.core.model.LibraryMargin
import com.velmelio.booming.ui.screen.library.folders.FolderDetailFragment

/**
 * Observa los márgenes de la biblioteca y el contenido de la carpeta de [FolderDetailFragment].
 */
class FolderDetailObserver(
    val fragment: FolderDetailFragment,
    val kind: Byte
) : Function1<Any?, Unit> {
    override fun invoke(target: Any?) {
        when (kind.toInt()) {
            0 -> {
                val newMargin = (target as LibraryMargin)
                fragment.binding.songRecyclerView.apply {
                    updatePadding(bottom = newMargin.getWithSpace())
                }
            }

            else -> {
                val currentDir = (target as FolderItem)
                fragment.binding.folderToolbarLayout.title = currentDir.fileName
                // Both texts are set before the emptiness check, so they are updated even when the
                // screen then navigates back.
                fragment.binding.emptyText.text = currentDir.fileName

                val files = (currentDir.songs())
                if (files.isEmpty()) {
                    FragmentNavigation.findNavigator(fragment).navigateBack()
                } else {
                    fragment.binding.progressIndicator.b()
                    fragment.binding.songInfo.text = AppUtils.buildInfoString(
                        SongInfoFormatter.songCountText(fragment.requireContext(), files),
                        SongInfoFormatter.durationText(files)
                    )
                    // The data set is replaced whole and notifyDataSetChanged rebinds every row,
                    // with no per-item diff.
                    fragment.songAdapter.dataSet = files
                    fragment.songAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
