/*
 * Lays out the whole equalizer screen as one lazy list fed by the view model's state flows, each
 * collected as Compose state. Sections whose state is null are left out entirely. Values flow down
 * from the flows, and every change goes back up through a view model call or through
 * EqualizerSetter, EqualizerAction and LaunchAudioEffectTask objects whose number picks the call.
 * eqState gates most controls: its isUsable flag enables band and effect controls, while
 * ReplayGain, tempo, volume and balance ignore it.
 */
package com.velmelio.booming.ui.screen.equalizer

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.velmelio.booming.R
import com.velmelio.booming.data.model.replaygain.ReplayGainMode
import unnamed.EqualizerCurveRenderer
import unnamed.LaunchAudioEffectTask
import unnamed.EqualizerSetter
import unnamed.LimiterSection
import unnamed.SwitchItems

/**
 * The equalizer screen: the equalizer switch, the way to the system's equalizer panel, a slider
 * for each band's level, their response curve, the band count, the profiles (EqualizerProfiles),
 * bass boost, virtualizer, loudness gain, the compressor, the limiter, ReplayGain, speed and pitch,
 * volume and balance. Band and effect controls respond only while a supported equalizer is switched on.
 */
@Composable
fun EqualizerScreen(viewModel: EqualizerViewModel) {
    // Every flow is collected while the screen is composed, and a change in any of them recomposes
    // it.
    val eqState by viewModel.eqState.collectAsState()
    val currentProfile by viewModel.currentProfile.collectAsState()
    val bassBoost by viewModel.bassBoost.collectAsState()
    val virtualizer by viewModel.virtualizer.collectAsState()
    val balance by viewModel.balance.collectAsState()
    val limiter by viewModel.limiter.collectAsState()
    val compressor by viewModel.compressor.collectAsState()
    val loudness by viewModel.loudness.collectAsState()
    val tempo by viewModel.tempo.collectAsState()
    val volume by viewModel.volume.collectAsState()
    val replayGain by viewModel.replayGain.collectAsState()
    // Before a profile has been put on the bands they stand flat.
    val levels = currentProfile?.levels ?: FloatArray(eqState.preferredBandCount)
    // Centres follow the levels actually shown, so a saved profile with 10 levels gives 10
    // labelled sliders even when the preferred count is 5.
    val centres = viewModel.bandCentres(levels.size)
    // One range bounds every band slider and the curve.
    val levelRange = viewModel.bandLevelRange

    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            // Enabled by isSupported rather than isUsable, so the equalizer can be switched on
            // while it is off.
            SwitchRow(stringResource(R.string.equalizer), eqState.enabled, eqState.isSupported, viewModel::setEqualizerEnabled)
        }
        item {
            // The system's own equalizer panel, for the session being played.
            val context = LocalContext.current
            // Kind 0 here and kind 1 for the output row below pick what the task opens.
            TextButton(onClick = { LaunchAudioEffectTask(viewModel, context, 0).invoke() }) {
                Text(stringResource(R.string.external_equalizer))
            }
        }
        item {
            // The output the sound goes to and its volume; a click opens the system's output picker.
            val device by viewModel.outputDevice.collectAsState()
            val outputVolume by viewModel.outputVolume.collectAsState()
            val context = LocalContext.current
            TextButton(onClick = { LaunchAudioEffectTask(viewModel, context, 1).invoke() }) {
                // An empty device name falls back to its type's enum name. Both volumes are cut to
                // whole numbers, so 7.9 of 15.0 reads 7 of 15.
                Text(stringResource(R.string.output_device, device.name.ifEmpty { device.type.name },
                    outputVolume.volume.toInt(), outputVolume.range.endInclusive.toInt()))
            }
        }
        // The lambda's index is the band number passed back to setBandLevel.
        items(levels.size) { band ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(frequencyLabel(centres[band]), Modifier.width(72.dp))
                Slider(
                    value = levels[band].coerceIn(levelRange),
                    onValueChange = { viewModel.setBandLevel(band, it) },
                    modifier = Modifier.weight(1f),
                    enabled = eqState.isUsable,
                    valueRange = levelRange
                )
                // Always signed: 3 reads "+3.0 dB", -2.5 reads "-2.5 dB" and 0 reads "+0.0 dB".
                Text("%+.1f dB".format(levels[band]), Modifier.padding(start = 8.dp))
            }
        }
        item {
            // The response curve through the band levels above.
            val color = MaterialTheme.colorScheme.primary
            // Given the range's start and span, so -15..15 passes -15 and 30. Colours go as packed
            // Long values, the second a 30 percent alpha copy of the primary colour, and 2 dp is
            // converted to pixels first.
            val curve = EqualizerCurveRenderer(
                levelRange, levelRange.start, levelRange.endInclusive - levelRange.start, color.value.toLong(),
                levels.toList(), color.copy(alpha = .3f).value.toLong(), with(LocalDensity.current) { 2.dp.toPx() }, .2f
            )
            // The renderer is called with the Canvas's DrawScope on every draw.
            Canvas(Modifier.fillMaxWidth().height(120.dp)) { curve.invoke(this) }
        }
        item { BandCountSetting(viewModel, eqState.preferredBandCount) }
        item { EqualizerProfiles(viewModel, eqState.isUsable) }
        // Each optional section uses let, so a null state removes its item rather than showing it
        // disabled.
        bassBoost?.let { state ->
            item {
                // The switch needs a usable equalizer. The strength slider below also needs the
                // effect switched on, and appears only when strength is supported.
                SwitchRow(stringResource(R.string.bass_boost), state.enabled, eqState.isUsable) {
                    viewModel.updateBassBoost(enabled = it)
                }
                if (state.supported) {
                    Slider(
                        value = state.strength,
                        onValueChange = { viewModel.updateBassBoost(strength = it) },
                        enabled = eqState.isUsable && state.enabled,
                        valueRange = state.strengthRange
                    )
                }
            }
        }
        virtualizer?.let { state ->
            item {
                SwitchRow(stringResource(R.string.virtualizer), state.enabled, eqState.isUsable) {
                    viewModel.updateVirtualizer(enabled = it)
                }
                if (state.supported) {
                    Slider(
                        value = state.strength,
                        onValueChange = { viewModel.updateVirtualizer(strength = it) },
                        enabled = eqState.isUsable && state.enabled,
                        valueRange = state.strengthRange
                    )
                }
            }
        }
        loudness?.let { state ->
            item {
                SwitchRow(stringResource(R.string.loudness_gain), state.enabled, eqState.isUsable) { EqualizerSetter(viewModel, 19).invoke(it) }
                // Gain reads with one decimal and " dB", and needs both a usable equalizer and
                // loudness switched on.
                SliderRow(stringResource(R.string.eq_gain), state.gain, state.gainRange, { viewModel.updateLoudness(gain = it) }, suffix = " dB",
                    enabled = eqState.isUsable && state.enabled)
                SwitchRow(stringResource(R.string.loudness_limit), state.supported, eqState.isUsable && state.enabled) { EqualizerSetter(viewModel, 21).invoke(it) }
            }
        }
        compressor?.let { state ->
            item {
                // The compressor's switch and sliders go through the screen's setter, as the limiter's do.
                SwitchItems.switchItem({ EqualizerSetter(viewModel, 1).invoke(it) }, state.enabled && eqState.enabled,
                    stringResource(R.string.compressor_label), null, painterResource(R.drawable.ic_instant_mix_24dp), eqState.isUsable) { padding ->
                    Column(Modifier.padding(padding)) {
                        // Each entry is destructured into label, value, range, setter case and
                        // unit, in that order.
                        for ((label, value, range, setter, unit) in listOf(
                            CompressorSlider(R.string.eq_threshold, state.threshold, state.thresholdRange, 4, " dB"),
                            CompressorSlider(R.string.eq_ratio, state.ratio, state.ratioRange, 5, null),
                            CompressorSlider(R.string.eq_attack_time, state.attackTimeMs, state.attackTimeRange, 6, " ms"),
                            CompressorSlider(R.string.eq_release_time, state.releaseTimeMs, state.releaseTimeRange, 7, " ms"),
                            CompressorSlider(R.string.eq_knee_width, state.kneeWidth, state.kneeWidthRange, 8, " dB"),
                            CompressorSlider(R.string.eq_noise_gate, state.noiseGateThreshold, state.noiseGateThresholdRange, 9, " dB"),
                            CompressorSlider(R.string.eq_pre_gain, state.preGain, state.preGainRange, 10, " dB"),
                            CompressorSlider(R.string.eq_post_gain, state.postGain, state.postGainRange, 11, " dB")
                        )) {
                            // The setter case is narrowed to a byte for EqualizerSetter.
                            SliderRow(stringResource(label), value, range, { EqualizerSetter(viewModel, setter.toByte()).invoke(it) },
                                if (unit == null) "%.1f:1" else null, unit, eqState.isUsable)
                        }
                    }
                }
            }
        }
        limiter?.let { state ->
            item { LimiterSection(viewModel, state, eqState).invoke(this, currentComposer, 0) }
        }
        replayGain?.let { state ->
            item {
                // The card opens onto the mode; the preamps show while a mode is on. ReplayGain is
                // applied in the audio sink, so it needs no equalizer.
                var expanded by remember { mutableStateOf(false) }
                // The whole row toggles the card open and closed.
                Row(Modifier.fillMaxWidth().clickable { expanded = !expanded }, verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(R.drawable.ic_sound_sampler_24dp), null, Modifier.padding(end = 16.dp), tint = MaterialTheme.colorScheme.primary)
                    Text(stringResource(R.string.replay_gain), style = MaterialTheme.typography.titleMedium)
                }
                if (expanded) Column(Modifier.padding(horizontal = 8.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (mode in ReplayGainMode.entries) {
                            // The chip of the current mode is shown selected; clicks go through
                            // setter case 3.
                            FilterChip(mode == state.mode, { EqualizerSetter(viewModel, 3).invoke(mode) }, { Text(mode.name) })
                        }
                    }
                    if (state.mode.isOn()) {
                        // Both preamps use a fixed -15..15 range rather than one from the state,
                        // and the format given means no suffix is added.
                        SliderRow(stringResource(R.string.rg_with_tag), state.preamp, -15f..15f, { EqualizerSetter(viewModel, 17).invoke(it) }, "%+.1f dB")
                        SliderRow(stringResource(R.string.rg_without_tag), state.preampWithoutGain, -15f..15f,
                            { EqualizerSetter(viewModel, 18).invoke(it) }, "%+.1f dB")
                        Spacer(Modifier.height(4.dp))
                        // Resets through EqualizerAction kind 0.
                        ResetButton { EqualizerAction(viewModel, 0).invoke() }
                    }
                }
            }
        }
        tempo?.let { state ->
            item {
                Text(stringResource(R.string.speed_and_pitch_label), style = MaterialTheme.typography.titleMedium)
                // Two decimals with an x, so 1.25 reads "1.25x".
                SliderRow(stringResource(R.string.speed), state.speed, state.speedRange, { viewModel.updateTempo(speed = it) }, "%.2fx")
                // While pitch follows speed its slider shows the speed and rests.
                SliderRow(
                    stringResource(R.string.pitch), if (state.isFixedPitch) state.speed else state.pitch, state.pitchRange,
                    { viewModel.updateTempo(pitch = it) }, "%.2fx", enabled = !state.isFixedPitch
                )
                // Always enabled: speed and pitch do not depend on the equalizer.
                SwitchRow(stringResource(R.string.pitch_follows_speed), state.isFixedPitch, true) { viewModel.updateTempo(isFixedPitch = it) }
            }
        }
        volume?.let { state ->
            item { SliderRow(stringResource(R.string.volume), state.volume, state.range, viewModel::setVolume, "%.2f", enabled = !state.isFixed) }
        }
        balance?.let { state ->
            item {
                Text(stringResource(R.string.balance), style = MaterialTheme.typography.titleMedium)
                // Has no enabled flag, so balance stays adjustable in every state.
                Slider(value = state.balance, onValueChange = viewModel::setBalance, valueRange = state.range)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(stringResource(R.string.balance_left))
                    Text(stringResource(R.string.balance_right))
                }
            }
        }
    }
}

/** A labelled switch; the whole row toggles it. */
@Composable
private fun SwitchRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    // The row takes the clicks and the Switch gets no handler, so one tap toggles once and
    // accessibility sees a single switch.
    Row(
        Modifier.fillMaxWidth().toggleable(checked, enabled = enabled, role = Role.Switch, onValueChange = onChange),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        Switch(checked = checked, onCheckedChange = null, enabled = enabled)
    }
}

/**
 * Below 1000 it prints whole hertz, from 1000 up kHz with one decimal: 250 reads "250 Hz", 1500
 * reads "1.5 kHz".
 */
private fun frequencyLabel(hertz: Float): String =
    if (hertz >= 1000f) "%.1f kHz".format(hertz / 1000f) else "%.0f Hz".format(hertz)

/** A compressor slider: its label, value and range, and the screen setter's case for it. */
private data class CompressorSlider(
    val label: Int,
    val value: Float,
    val range: ClosedFloatingPointRange<Float>,
    val setter: Int,
    val unit: String?
)
