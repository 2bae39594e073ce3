/*
 * Shared equalizer controls: a slider row that writes its current value next to its label, and a
 * reset text button whose click the caller supplies.
 */
package com.velmelio.booming.ui.screen.equalizer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velmelio.booming.R

/**
 * A labelled slider with its value written beside the label: through [format] when given,
 * otherwise with one decimal and [suffix].
 */
@Composable
fun SliderRow(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
    format: String? = null,
    suffix: String? = null,
    enabled: Boolean = true
) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth()) {
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            // A given format wins and suffix is dropped; otherwise 2.345 with " dB" reads "2.3
            // dB", and a null suffix adds nothing.
            Text(if (format != null) format.format(value) else "%.1f".format(value) + suffix.orEmpty())
        }
        // Only the thumb is clamped: 20 in -15..15 sits at 15 while the label still reads 20.
        Slider(value = value.coerceIn(range), onValueChange = onValueChange, enabled = enabled, valueRange = range)
    }
}

/** Puts a section's values back to their defaults. */
@Composable
fun ResetButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.reset)) }
}
