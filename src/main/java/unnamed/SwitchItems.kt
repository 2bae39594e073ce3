/*
 * Draws one settings row in Compose: an icon, a title, an optional summary and a switch, with the
 * whole row as the toggle target. While checked is true, the caller's content is composed below
 * the row with 8 dp of horizontal padding. That content leaves composition as soon as the switch
 * is turned off.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** The settings switch that opens onto its own controls while it is on. */
object SwitchItems {
    @JvmStatic
    @Composable
    fun switchItem(
        onCheckedChange: (Boolean) -> Unit,
        checked: Boolean,
        title: String,
        summary: String?,
        icon: Painter,
        enabled: Boolean,
        content: @Composable (PaddingValues) -> Unit
    ) {
        Column(Modifier.fillMaxWidth()) {
            // Putting toggleable on the row makes a tap anywhere on it call onCheckedChange with
            // the flipped value, and it gives accessibility services the switch role.
            Row(
                Modifier.fillMaxWidth().toggleable(checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(icon, contentDescription = null, Modifier.padding(end = 16.dp), tint = MaterialTheme.colorScheme.primary)
                Column(Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    if (summary != null) Text(summary, style = MaterialTheme.typography.bodySmall)
                }
                // With a null onCheckedChange the switch only shows the state, so all input goes
                // through the row's single handler.
                Switch(checked = checked, onCheckedChange = null, enabled = enabled)
            }
            if (checked) content(PaddingValues(horizontal = 8.dp))
        }
    }
}
