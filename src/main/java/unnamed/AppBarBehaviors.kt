/*
 * Chooses, for each app bar mode, the Material 3 scroll behavior a screen attaches to its top app
 * bar and its list.
 */
@file:JvmName("AppBarBehaviors")

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import com.velmelio.booming.ui.component.views.TopAppBarLayout

/** The top app bar's reaction to the list's scrolling: collapsing, or pinned for the simple bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberScrollBehavior(mode: TopAppBarLayout.AppBarMode): TopAppBarScrollBehavior = when (mode) {
    // The bar shrinks as the list scrolls up until it reaches its collapsed height, then stays
    // there.
    TopAppBarLayout.AppBarMode.COLLAPSING -> TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The bar keeps its height whatever the list does.
    TopAppBarLayout.AppBarMode.SIMPLE -> TopAppBarDefaults.pinnedScrollBehavior()
}
