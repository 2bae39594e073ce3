/*
 * Hands an already-loaded bitmap back as a fetch result marked as coming from memory.
 */
package unnamed

import android.graphics.Bitmap
import coil3.decode.DataSource

class BitmapFetcher(private val bitmap: Bitmap) : ds1 {
    override suspend fun a(): gi2 {
        return gi2(n20(bitmap), false, DataSource.MEMORY)
    }
}
