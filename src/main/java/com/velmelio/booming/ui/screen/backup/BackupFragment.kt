/*
 * Hosts a Compose screen in a ComposeView that reads BackupViewModel's directory, backups and
 * details flows. Buttons launch the view model's suspend calls in the view lifecycle scope.
 * Results come back through LiveData observers set in onCreate, which show toasts directly or
 * through UiEventHandler. The checked content kinds live in a remembered state list, and each
 * create or restore gets a copy of it. The Create button is hidden, and per-backup operations are
 * disabled, while the backups state reports an operation in progress.
 */
package com.velmelio.booming.ui.screen.backup

import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velmelio.booming.R
import com.velmelio.booming.data.local.backup.BackupContent
import com.velmelio.booming.data.local.backup.BackupFile
import com.velmelio.booming.data.local.backup.BackupFileWithMetadata
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BackupSuccess
import unnamed.SelectionToggleAction
import unnamed.UiEventHandler

/**
 * The nav_backup destination: the chosen backup folder and its backups, each to restore, share or
 * delete, and its details; a new backup and a restore take the kinds of content checked.
 */
class BackupFragment : Fragment() {
    /**
     * Koin's fragment-scoped view model, shared by the observers and the composables.
     */
    val viewModel: BackupViewModel by viewModel()

    /**
     * Registered as a property initializer, before the fragment is created, as the Activity Result
     * API requires. A cancelled picker returns null and leaves the folder as it was.
     */
    private val folderLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri: Uri? ->
        if (uri != null) viewModel.setDirectoryUri(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first commit's handler tells how a backup, a share and a delete went.
        viewModel.createResult.observe(this) { UiEventHandler(requireContext(), 0).invoke(it) }
        viewModel.shareResult.observe(this) { UiEventHandler(requireContext(), 1).invoke(it) }
        viewModel.deleteResult.observe(this) { UiEventHandler(requireContext(), 2).invoke(it) }
        // A true result shows the restored message, and false shows the failure message.
        viewModel.restoreResult.observe(this) { toast(if (it) R.string.backup_restored else R.string.backup_failed) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The screen is rebuilt in each new view, and its state comes from the view model's
            // flows.
            setContent { MaterialTheme { Surface { BackupScreen() } } }
        }

    private fun toast(text: Int) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    @Composable
    private fun BackupScreen() {
        val directory by viewModel.directoryUri.collectAsState()
        val backups by viewModel.backups.collectAsState()
        // Every kind of content is checked at first; a copy of the checked ones goes to each operation,
        // as the chips may change while it runs.
        val contents = remember { BackupContent.entries.toMutableStateList() }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.backup), style = MaterialTheme.typography.titleLarge)
            // Uri.EMPTY is the value shown as no folder chosen.
            Text(if (directory == Uri.EMPTY) stringResource(R.string.no_backup_directory) else directory.toString())
            Row {
                // A null input opens the folder picker without a starting location.
                TextButton(onClick = { folderLauncher.launch(null) }) { Text(stringResource(R.string.select_backup_directory)) }
                // A backup needs a folder to go to, and one operation runs at a time.
                val state = backups
                if (state is BackupSuccess && !state.inBackupOperation) {
                    // toList passes a snapshot. The button is disabled while no content kind is
                    // checked.
                    TextButton(onClick = { createBackup(contents.toList()) }, enabled = contents.isNotEmpty()) {
                        Text(stringResource(R.string.create_backup))
                    }
                }
            }
            // A chip a kind of content, each checked or not, as the first commit's backup content chips.
            FlowRow {
                for (content in BackupContent.entries) {
                    val selected = content in contents
                    // A new action is built on every recomposition. It receives whether the chip
                    // is checked now, the shared state list, its content and the int given.
                    val toggle = SelectionToggleAction(selected, contents, content, 1)
                    FilterChip(selected, { toggle.invoke() }, { Text(stringResource(label(content))) })
                }
            }
            val state = backups
            if (state is BackupSuccess) {
                // Backup rows appear only for a successful state, and any other state shows none.
                for (backup in state.backups as List<BackupFile>) {
                    Row(Modifier.fillMaxWidth()) {
                        // The name opens the backup's details: when it was made and what it holds.
                        Text(
                            backup.name,
                            Modifier.weight(1f).clickable { launchOperation { loadBackupInfo(backup.uri) } }
                                .padding(vertical = 12.dp)
                        )
                        // Restore needs at least one kind checked, as create does, and it gets its
                        // own snapshot of them.
                        TextButton(
                            onClick = { restore(backup, contents.toList()) },
                            enabled = !state.inBackupOperation && contents.isNotEmpty()
                        ) {
                            Text(stringResource(R.string.restore_backup))
                        }
                        // Share and Delete are disabled during a running operation, like Restore.
                        TextButton(onClick = { launchOperation { shareBackup(backup) } }, enabled = !state.inBackupOperation) {
                            Text(stringResource(R.string.action_share))
                        }
                        TextButton(onClick = { launchOperation { deleteBackup(backup) } }, enabled = !state.inBackupOperation) {
                            Text(stringResource(R.string.action_delete))
                        }
                    }
                }
            }
            // Details appear below the list only after loadBackupInfo has filled backupInfo. A
            // null value shows nothing.
            val info by viewModel.backupInfo.collectAsState()
            info?.let { BackupDetails(it) }
        }
    }

    @Composable
    private fun BackupDetails(info: BackupFileWithMetadata) {
        Text(info.file.name, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
        // Formats createdAt with the device's short date format, date only.
        Text(DateFormat.getDateFormat(requireContext()).format(info.metadata.createdAt))
        // Each content kind in the backup is named by the same label its chip uses, separated by
        // commas.
        Text(info.metadata.content.map { stringResource(label(it)) }.joinToString(", "))
    }

    /** The label the backup's content chips name a content by. */
    private fun label(content: BackupContent): Int = when (content) {
        // The when must cover every BackupContent entry, so a new entry does not compile until it
        // is given a label.
        BackupContent.Settings -> R.string.backup_content_settings
        BackupContent.Lyrics -> R.string.backup_content_lyrics
        BackupContent.PlayInfo -> R.string.backup_content_play_info
        BackupContent.ArtistImages -> R.string.backup_content_artist_images
        BackupContent.Playlists -> R.string.backup_content_playlists
    }

    private fun createBackup(contents: List<BackupContent>) {
        // Hours use the 24-hour clock. For example, a backup made at 14:05:09 gets a name ending
        // "_14-05-09".
        val name = "Booming_" + DateFormat.format("yyyy-MM-dd_HH-mm-ss", System.currentTimeMillis())
        // The view lifecycle scope cancels the call if the view is destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.createBackup(name, contents) }
    }

    private fun launchOperation(operation: suspend BackupViewModel.() -> Unit) {
        // Runs the block with the view model as receiver, as in { shareBackup(backup) }, in the
        // view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.operation() }
    }

    private fun restore(backup: BackupFile, contents: List<BackupContent>) {
        // The backup's uri and the checked kinds go to restoreBackup, whose result arrives through
        // restoreResult.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.restoreBackup(backup.uri, contents) }
    }
}
