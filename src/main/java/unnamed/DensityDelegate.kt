/*
 * Answers DrawScope queries for density, font scale, layout direction and parent width by
 * forwarding to one of two backing objects. The kind value picks the backing object: 0 means a
 * LookaheadCapablePlaceable and any other value means an AndroidComposeView. measureFraction
 * resolves a Ruler's value. For kind 0 it uses the ruler's own calculation when there is one.
 * Otherwise it climbs the placeable's parent chain looking for a stored value, and it may have a
 * value computed through a lazily created RulerTracker under snapshot read observation. Other
 * kinds defer to the superclass.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

class DensityDelegate(
    private val delegate: Any,
    private val kind: Byte
) : DrawScope() {

    /**
     * The kind must match the delegate's real type, because each branch casts unconditionally and
     * a mismatch throws ClassCastException on the first query.
     */
    override fun density(): Float = when (kind.toInt()) {
        0 -> (delegate as LookaheadCapablePlaceable).density()
        else -> (delegate as AndroidComposeView).density.density()
    }

    override fun fontScale(): Float = when (kind.toInt()) {
        0 -> (delegate as LookaheadCapablePlaceable).fontScale()
        else -> (delegate as AndroidComposeView).density.fontScale()
    }

    override fun parentLayoutDirection(): LayoutDirection = when (kind.toInt()) {
        0 -> (delegate as LookaheadCapablePlaceable).layoutDirection
        else -> (delegate as AndroidComposeView).layoutDirection
    }

    /**
     * In the view case the width is the measure-pass width of the root layout node.
     */
    override fun parentWidth(): Int = when (kind.toInt()) {
        0 -> (delegate as LookaheadCapablePlaceable).measuredWidth()
        else -> (delegate as AndroidComposeView).root.layoutDelegate.measurePassDelegate.width
    }

    override fun measureFraction(wc: Ruler): Float {
        when (kind.toInt()) {
            0 -> {
                // A ruler with its own calculation skips the lookup entirely: the calculation
                // receives this scope and NaN, and its result is converted to Float.
                val calculation = wc.calculation
                if (calculation != null) return (calculation.invoke(this, Float.NaN) as Number).toFloat()
                val placeable = delegate as LookaheadCapablePlaceable
                // Throughout this method NaN means no value, so nothing is resolved while placing
                // for alignment.
                if (placeable.isPlacingForAlignment) {
                    return Float.NaN
                }
                // Walks up the placeable chain until one of them provides a value for the ruler.
                var v = Ref.ObjectRef<LookaheadCapablePlaceable?>().apply { element = placeable }
                // v is a Ref because TaggedLambda below captures it. Each pass moves v.element to
                // the parent, so the loop ends only by a return or at the root.
                while (true) {
                    val l = v.element!!.rulerValues
                    // rulerValues holds parallel key and value arrays, and the ruler's index in
                    // the keys selects its factor. For example, keys [a, wc] with values [0.2,
                    // 0.7] give 0.7; a missing map or key gives NaN.
                    val index = if (l != null) ArrayUtils.indexOf(wc, l.keys as Array<Ruler>) else -1
                    val currentFactor = if (l != null && index >= 0) {
                        (l.values as FloatArray)[index]
                    } else {
                        Float.NaN
                    }
                    // When a value is found, the requesting node is registered as a reader of this
                    // ruler. The value is then converted from the providing placeable's
                    // coordinates into the requester's.
                    if (!currentFactor.isNaN()) {
                        v.element!!.addRulerReader(placeable.layoutNode(), wc)
                        return wc.calculateCoordinate(currentFactor, v.element!!.coordinates(), placeable.coordinates())
                    }
                    // Without a stored value, a placeable that has a rulers lambda can still
                    // produce one, but only when its filter accepts this ruler.
                    val layoutModifierNode = v.element!!.rulersLambda
                    if (layoutModifierNode != null) {
                        val measuringIntrinsicsMap1 = v.element!!.rulerFilter
                        if (measuringIntrinsicsMap1 != null) {
                            if (measuringIntrinsicsMap1.invoke(wc) as Boolean) {
                                // Trackers are created on demand, one per ruler per placeable, and
                                // reused later. Their scope is reassigned on every lookup, whether
                                // the tracker is new or reused.
                                var trackers = v.element!!.rulerTrackers
                                if (trackers == null) {
                                    trackers = ObjectHashMap()
                                    v.element!!.rulerTrackers = trackers
                                }
                                var tracker = trackers.get(wc)
                                if (tracker == null) {
                                    tracker = RulerTracker(v.element!!.rulerScope(), v.element!!, wc)
                                    trackers.set(wc, tracker)
                                }
                                tracker as RulerTracker
                                tracker.scope = v.element!!.rulerScope()
                                // The block runs under observeReads keyed by the tracker, so
                                // onRulerChanged is tied to the state it reads. With no owner or
                                // snapshot observer, this step is skipped.
                                val owner = placeable.layoutNode().owner
                                if (owner != null) {
                                    val snapshotObserver = (owner as AndroidComposeView).snapshotObserver
                                    if (snapshotObserver != null) {
                                        snapshotObserver.observer.observeReads(
                                            tracker,
                                            LookaheadCapablePlaceable.onRulerChanged,
                                            TaggedLambda(layoutModifierNode, v, wc, 12.toByte())
                                        )
                                    }
                                }

                                // The values are read again after the observed block. If the
                                // result is still NaN, the search moves on to the parent.
                                v.element!!.addRulerReader(placeable.layoutNode(), wc)
                                val l1 = v.element!!.rulerValues
                                val index1 = if (l1 != null) ArrayUtils.indexOf(wc, l1.keys as Array<Ruler>) else -1
                                val currentFactor1 = if (l1 != null && index1 >= 0) {
                                    (l1.values as FloatArray)[index1]
                                } else {
                                    Float.NaN
                                }
                                if (!currentFactor1.isNaN()) {
                                    return wc.calculateCoordinate(currentFactor1, v.element!!.coordinates(), placeable.coordinates())
                                }
                            }
                        }
                    }
                    val parent = v.element!!.parentPlaceable() ?: break
                    v.element = parent
                }

                // When no placeable up to the root has a value, the requester is still recorded as
                // a reader on the topmost placeable visited.
                v.element!!.addRulerReader(placeable.layoutNode(), wc)
                return Float.NaN
            }
            else -> return super.measureFraction(wc)
        }
    }
}
