/*
 * Wraps Material3's Scaffold so Java callers can pass the floating button position as an int and
 * colours as raw Long bit patterns. The colour defaults come from the theme's background and the
 * content colour that matches the container given.
 */
@file:JvmName("Scaffolds")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Material3's Scaffold for the Java screens, which hold the button position and the colours as
 * plain numbers (FabPosition's index, Color's value) and leave the rest to the defaults.
 */
@Composable
fun scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: Int = 1,
    containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
    contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit
) {
    // 0 gives Start, 2 gives Center and 3 gives EndOverlay. The default 1 and every unknown value
    // give End.
    val position = when (floatingActionButtonPosition) {
        0 -> FabPosition.Start
        2 -> FabPosition.Center
        3 -> FabPosition.EndOverlay
        else -> FabPosition.End
    }
    // Converting Long to ULong and back keeps every bit, so the Color rebuilt here equals the one
    // the default came from.
    Scaffold(
        modifier, topBar, bottomBar, snackbarHost, floatingActionButton, position,
        Color(containerColor.toULong()), Color(contentColor.toULong()), contentWindowInsets, content
    )
}
