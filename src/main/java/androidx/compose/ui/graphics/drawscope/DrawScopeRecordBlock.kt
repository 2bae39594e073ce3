/*
 * Runs a DrawScope block against another scope's recording target. invoke copies the recorder's
 * density, layout direction, canvas, size and graphics layer into drawScope's draw context and
 * calls block on drawScope. It then puts drawScope's own saved values back.
 */
package androidx.compose.ui.graphics.drawscope

import kotlin.jvm.internal.Lambda

internal class DrawScopeRecordBlock(
    val drawScope: DrawScope,
    val block: DrawScope.() -> Unit
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    override operator fun invoke(record: DrawScope) {
        val recorderDrawContext = record.drawContext
        val recorderDensity = recorderDrawContext.density
        val recorderLayoutDirection = recorderDrawContext.layoutDirection
        val recorderCanvas = recorderDrawContext.canvas
        val recorderSize = recorderDrawContext.size
        val recorderGraphicsLayer = recorderDrawContext.graphicsLayer
        val receiverDrawContext = drawScope.drawContext
        val originalDensity = receiverDrawContext.density
        val originalLayoutDirection = receiverDrawContext.layoutDirection
        val originalCanvas = receiverDrawContext.canvas
        val originalSize = receiverDrawContext.size
        val originalGraphicsLayer = receiverDrawContext.graphicsLayer
        receiverDrawContext.density = recorderDensity
        receiverDrawContext.layoutDirection = recorderLayoutDirection
        receiverDrawContext.canvas = recorderCanvas
        receiverDrawContext.size = recorderSize
        receiverDrawContext.graphicsLayer = recorderGraphicsLayer
        // The canvas is saved here and restored in finally, so transforms or clips left by block
        // do not carry over into later drawing on the recorder.
        recorderCanvas.save()
        try {
            drawScope.block()
        } finally {
            recorderCanvas.restore()
            // The original values are restored even when block throws. drawScope then points at
            // its own canvas, size and layer again.
            receiverDrawContext.density = originalDensity
            receiverDrawContext.layoutDirection = originalLayoutDirection
            receiverDrawContext.canvas = originalCanvas
            receiverDrawContext.size = originalSize
            receiverDrawContext.graphicsLayer = originalGraphicsLayer
        }
    }
}
