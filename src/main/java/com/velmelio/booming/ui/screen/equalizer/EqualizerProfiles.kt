/*
 * Builds the equalizer screen's profile controls and the dialog that changes the band count. One
 * remembered text field serves both modes: in EQ mode it is the name for saving and renaming, in
 * AutoEq mode it is the search query. Its text carries over when the mode changes. Button clicks
 * start view model calls in the composition's coroutine scope, so pending work is cancelled when
 * the composable leaves. Export and import first ask the system for a document and do nothing if
 * the user cancels.
 */
package com.velmelio.booming.ui.screen.equalizer

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velmelio.booming.R
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqSyncState
import kotlinx.coroutines.launch
import unnamed.DeleteProfileButton

/**
 * The equalizer screen's profiles: the EQ/AutoEq selector, then either the saved profiles (save
 * the bands under the name typed, put one on the bands, rename, delete, export, import, share) or
 * the AutoEq headphones (sync the listing, search it with the text typed, keep one, put a kept one
 * on the bands, delete).
 */
@Composable
fun EqualizerProfiles(viewModel: EqualizerViewModel, usable: Boolean) {
    // Held with remember only, so the mode and the typed text go back to EQ and empty when the
    // screen is recreated.
    val modeState = remember { mutableStateOf(ProfilesMode.EQ) }
    var text by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.select_profile), style = MaterialTheme.typography.titleMedium)
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            // The same callback class answers, with kind 1, whether a mode is selected and, with
            // kind 0, takes the click that selects it.
            ProfilesMode.entries.forEachIndexed { index, mode ->
                SegmentedButton(
                    selected = ProfilesModeCallback(modeState, 1).invoke(mode) as Boolean,
                    onClick = { ProfilesModeCallback(modeState, 0).invoke(mode) },
                    shape = SegmentedButtonDefaults.itemShape(index, ProfilesMode.entries.size)
                ) { Text(ProfilesModeLabel().invoke(mode, currentComposer, 0) as String) }
            }
        }
        val eqMode = modeState.value == ProfilesMode.EQ
        OutlinedTextField(
            text, { text = it }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(if (eqMode) R.string.profile_name else R.string.search_autoeq)) }
        )
        if (eqMode) {
            val profiles by viewModel.profiles.collectAsState()
            // Creates a JSON document through the system picker; a null URI means the user backed
            // out.
            val exporter = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
                if (uri != null) scope.launch { viewModel.exportProfiles(uri, profiles) }
            }
            val importer = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                if (uri != null) scope.launch { viewModel.importProfiles(uri) }
            }
            Row {
                // Disabled for blank text, so an empty or all-space name never reaches
                // saveProfile.
                TextButton(onClick = { scope.launch { viewModel.saveProfile(text) } }, enabled = text.isNotBlank()) {
                    Text(stringResource(R.string.save_profile))
                }
                // profiles.json is only the suggested name; the user can change it in the picker.
                TextButton(onClick = { exporter.launch("profiles.json") }, enabled = profiles.isNotEmpty()) { Text(stringResource(R.string.export)) }
                TextButton(onClick = { importer.launch(arrayOf("application/json")) }) { Text(stringResource(R.string.import_profiles)) }
                // Sharing runs straight in the click, not in the coroutine scope.
                TextButton(onClick = { viewModel.shareProfiles(context, profiles) }, enabled = profiles.isNotEmpty()) {
                    Text(stringResource(R.string.share))
                }
            }
            for (profile in profiles) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Putting a profile on the bands needs a usable equalizer; renaming and
                    // deleting do not.
                    TextButton(onClick = { scope.launch { viewModel.applyProfile(profile) } }, Modifier.weight(1f), enabled = usable) {
                        Text(profile.name)
                    }
                    // Renames to the field's current text, so the new name is typed before the
                    // click.
                    TextButton(onClick = { ProfileActionHandler(viewModel, profile, 1).invoke(text, emptySet<Any>()) }, enabled = text.isNotBlank()) {
                        Text(stringResource(R.string.rename))
                    }
                    TextButton(onClick = { DeleteProfileAction(viewModel, context, profile).invoke() }) { Text(stringResource(R.string.delete)) }
                }
            }
        } else {
            // Collected only while the AutoEq mode is shown.
            val syncState by viewModel.autoEqSyncState.collectAsState()
            val results by viewModel.autoEqResults.collectAsState()
            val kept by viewModel.autoEqProfiles.collectAsState()
            // Restarts on every change of the text and cancels the search still running. It also
            // runs once on entering this mode, with whatever was typed, empty included.
            LaunchedEffect(text) { viewModel.searchAutoEq(text) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Disabled while a sync is running, so this button never starts a second one.
                TextButton(onClick = viewModel::syncAutoEq, enabled = syncState !is AutoEqSyncState.Syncing) {
                    Text(stringResource(R.string.sync_autoeq))
                }
                // Any state other than Success and Failed shows nothing; a Failed state without a
                // message shows empty text.
                when (val state = syncState) {
                    is AutoEqSyncState.Success -> Text(stringResource(R.string.autoeq_synced, state.count))
                    is AutoEqSyncState.Failed -> Text(state.message.orEmpty())
                    else -> {}
                }
            }
            // A search result is kept under its headphone's name.
            for (entity in results) {
                TextButton(onClick = {
                    scope.launch {
                        // When loadAutoEqProfile returns null the click keeps nothing and shows
                        // nothing.
                        viewModel.loadAutoEqProfile(entity)?.let { ProfileActionHandler(viewModel, it, 0).invoke(entity.label, false) }
                    }
                }) { Text(entity.label + " (" + entity.source + ")") }
            }
            for (profile in kept) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { scope.launch { viewModel.applyAutoEqProfile(profile) } }, Modifier.weight(1f), enabled = usable) {
                        DeleteProfileButton(profile, 0).invoke(currentComposer, 0)
                    }
                    // Deleting a kept headphone works even while the equalizer is not usable.
                    IconButton(onClick = { scope.launch { viewModel.deleteAutoEqProfile(profile) } }) {
                        DeleteProfileButton(profile, 1).invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
}

/** The band count and the dialog that changes it. */
@Composable
fun BandCountSetting(viewModel: EqualizerViewModel, bandCount: Int) {
    val showDialog = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    var typed by remember { mutableStateOf(bandCount.toString()) }
    TextButton(onClick = { showDialog.value = true }) { Text(stringResource(R.string.band_count, bandCount)) }
    if (showDialog.value) {
        // Read here because stringResource is composable and cannot be called from the click
        // handler.
        val invalid = stringResource(R.string.band_count_invalid)
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    val count = typed.toIntOrNull()
                    if (count == null || count < 1) error.value = invalid else SetBandCountAction(viewModel, count, showDialog, error).invoke()
                }) { Text(stringResource(R.string.set)) }
            },
            text = {
                OutlinedTextField(typed, { typed = it }, singleLine = true, isError = error.value != null,
                    supportingText = error.value?.let { message -> { Text(message) } })
            }
        )
    }
}
