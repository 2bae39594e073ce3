/*
 * Sets a cursor icon from pointer input on the Main pass, acting only when some change's pointer
 * type passes isPrimaryChange. Event type 4 marks the node consumed and, unless a descendant
 * clears the flag, applies a selector to the icon host. Type 5, cancellation and reset undo this
 * once: an ancestor found by traversal reapplies its selection, or else the icon is cleared. The
 * consumed flag ties release work to a prior type 4 event.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.jvm.internal.Ref

abstract class PointerSelectionNode(
    var defaultSelector: SelectorIcon,
    var owner: BoundsOwner?
) : ModifierNodeBase(), TraversalNode, PointerHandler, LocalConsumerNode {

    var consumed = false

    final override fun processPointerEvent(pointerEvent: PointerEventData, pass: PointerEventPass, bounds: Long) {
        if (pass != PointerEventPass.Main) return

        val primaryChanged = pointerEvent.changes.any { change ->
            isPrimaryChange((change as PointerChangeData).pointerType)
        }
        if (!primaryChanged) return
        when (pointerEvent.eventType) {
            4 -> {
                consumed = true
                handlePointerPress()
            }

            5 -> handlePointerRelease()
            else -> return
        }
    }

    final override fun cancelPointerInput() {
        handlePointerRelease()
    }

    final override fun onReset() {
        handlePointerRelease()
    }

    final fun propagateSelection() {
        val ref = Ref.ObjectRef<PointerSelectionNode?>()

        NodeTraversal.visitAncestors(this, SwitchDispatcher(ref))

        val node = ref.element

        // An ancestor found by the traversal supplies its selector. With none found, this node's
        // own defaultSelector is used.
        val selector = (node?.defaultSelector) ?: defaultSelector
        
        setSelectionState(selector)
    }

    open fun setSelectionState(icon: CursorIcon?) {
        // With no host in the composition, the icon change is silently dropped.
        val host = PaintFactory.readLocal(this, CompositionKeys.iconHostKey) as CursorIconHost?
        
        if (host != null) {
            val hostImpl = host as CursorIconHostImpl
            hostImpl.icon = icon
        }
    }

    open fun isPrimaryChange(change: Int): Boolean {
        // Pointer types 3 and 4 are rejected, and every other type counts.
        if (change != 3 && change != 4) return true
        return false
    }

    final fun handlePointerPress() {
        val ref = Ref.BooleanRef()
        ref.element = true
        // The flag starts true and the descendant visitor may clear it. This node applies its
        // selector only if it stays true.
        NodeTraversal.visitDescendants(this, SwitchLambda3(ref, 25))

        if (ref.element) {
            propagateSelection()
        }
    }

    final fun handlePointerRelease() {
        // A release without a preceding press, or a repeated release, does nothing.
        if (consumed) {
            consumed = false
        } else {
            return
        }

        if (!isAttached) {
            return
        }

        val ref = Ref.ObjectRef<PointerSelectionNode?>()

        NodeTraversal.visitAncestors(this, NodeMatchLambda(ref, 2))

        val node = ref.element

        // A matching ancestor reapplies its own selection. Otherwise the icon is cleared with
        // null.
        if (node != null) {
            node.propagateSelection()
        } else {
            setSelectionState(null)
        }
    }

    final override val size: Long get() {
        // With an owner, the expansion packs 10, 40, 10 and 40 dp rounded to pixels with the
        // layout node's density. Without one, all four values are 0.
        if (owner != null) {
            val density: ShapeDensity = AnimationSpecs.requireLayoutNode(this).density
            return PainterResources.packExpansion(density.roundToPx(10.0f), density.roundToPx(40.0f), density.roundToPx(10.0f), density.roundToPx(40.0f))
        }

        return PainterResources.packExpansion(0, 0, 0, 0)
    }
}
