/*
 * Switches on the scheduler's end time: null shows the minute picker, and any other value shows a
 * countdown to it. Starting or cancelling changes the end time, which recomposes the screen into
 * the other branch.
 */
package com.velmelio.booming.ui.screen.sleeptimer

import android.os.SystemClock
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velmelio.booming.R
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * The sleep timer: while none runs, a slider picks the minutes and Start starts it; while one runs,
 * the time left and Cancel.
 */
@Composable
fun SleepTimerScreen(viewModel: SleepTimerViewModel) {
    val endTime by viewModel.endTime.collectAsState()
    // Kept across recompositions but not after leaving composition. It is a Float because Slider
    // works in floats, and it is rounded wherever it is shown or used.
    var minutes by remember { mutableFloatStateOf(30f) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.sleep_timer), style = MaterialTheme.typography.titleLarge)
        val end = endTime
        if (end == null) {
            Text(stringResource(R.string.sleep_timer_minutes, minutes.roundToInt()))
            // The range keeps the minutes between 1 and 120, so start is never asked for zero; a
            // slider value of 29.6 shows and starts as 30.
            Slider(minutes, onValueChange = { minutes = it }, valueRange = 1f..120f)
            Button(onClick = { viewModel.start(minutes.roundToInt()) }) { Text(stringResource(R.string.action_start)) }
        } else {
            // endTime is compared with elapsedRealtime, so the scheduler's end time must be on
            // that clock.
            var now by remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
            // Ticks once a second until the end passes, and starts over when a new end time
            // arrives.
            LaunchedEffect(end) {
                while (now < end) {
                    delay(1000)
                    now = SystemClock.elapsedRealtime()
                }
            }
            // Rounded up to whole seconds: 61,500 ms left gives (61500 + 999) / 1000 = 62, shown
            // as 01:02. At or past the end it shows 00:00.
            val left = DateUtils.formatElapsedTime(((end - now).coerceAtLeast(0) + 999) / 1000)
            Text(stringResource(R.string.sleep_timer_remaining, left), style = MaterialTheme.typography.headlineMedium)
            Button(onClick = viewModel::cancel) { Text(stringResource(R.string.action_cancel)) }
        }
    }
}
