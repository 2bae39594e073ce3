/*
 * count serves both as the plural selector and as the format argument, so count 3 with the pattern
 * "%d songs" gives "3 songs".
 */
package unnamed

import android.content.Context
import android.content.res.Resources

/** The plural [id] formatted with [count], or the bare number when the resource is missing. */
fun Context.getPluralStringOrDefault(id: Int, count: Int): String =
    try {
        resources.getQuantityString(id, count, count)
    } catch (e: Resources.NotFoundException) {
        count.toString()
    }
