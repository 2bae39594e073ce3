/*
 * Base RecyclerView adapter for draggable items. Its items list is backed by a ListHolder delegate
 * tied to this adapter, and a drag touch helper built on a DragCallback is wired to a RecyclerView
 * by attachToRecyclerView. Attaching first tears down everything registered on the previous
 * RecyclerView: decoration, touch listener, child-attach listener, recover animations, velocity
 * tracker and gesture detector. It then registers the helper, its touch listener and a new gesture
 * detector on the new one. Every view holder inflates the same draggable-item layout, whatever the
 * view type.
 */
package unnamed

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmelio.booming.R

abstract class DraggableItemAdapter<T>(preferences: ArrayList<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<T> by ListHolder(preferences, this, 2.toByte())

    val touchHelper = DragTouchHelper(DragCallback(this, 0.toByte()))

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        val helper = touchHelper
        val itemTouchListener = helper.itemTouchListener
        val current = helper.recyclerView
        // Attaching to the same RecyclerView again returns early, so nothing is registered twice.
        if (current === recyclerView) {
            return
        }
        // Detaches the helper from the previous RecyclerView first.
        if (current != null) {
            // Recover animations are cancelled and their views reset before the list is cleared,
            // so no animation outlives the old RecyclerView.
            val recoverAnimations = helper.recoverAnimations
            current.f0(helper)
            val attached = helper.recyclerView!!
            attached.I.remove(itemTouchListener)
            if (attached.J === itemTouchListener) {
                attached.J = null
            }
            helper.recyclerView!!.U?.remove(helper)
            for (i in recoverAnimations.size - 1 downTo 0) {
                val animation = recoverAnimations[0] as RecoverAnimation
                animation.animator.cancel()
                DragCallback.clearView(animation.viewHolder)
            }
            recoverAnimations.clear()
            helper.overdrawChild = null
            val velocityTracker = helper.velocityTracker
            if (velocityTracker != null) {
                velocityTracker.recycle()
                helper.velocityTracker = null
            }
            val gestureListener = helper.gestureListener
            if (gestureListener != null) {
                gestureListener.shouldReactToLongPress = false
                helper.gestureListener = null
            }
            if (helper.gestureDetector != null) {
                helper.gestureDetector = null
            }
        }
        helper.recyclerView = recyclerView
        val resources = recyclerView.resources
        // Swipe escape velocities and touch slop are read from the new RecyclerView's resources
        // and context, so they follow its display metrics.
        helper.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity)
        helper.maxSwipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity)
        helper.slop = ViewConfiguration.get(helper.recyclerView!!.context).scaledTouchSlop
        helper.recyclerView!!.h(helper, -1)
        helper.recyclerView!!.I.add(itemTouchListener)
        val target = helper.recyclerView!!
        // The RecyclerView's listener list may be null and is created here before the helper is
        // added.
        var listeners = target.U
        if (listeners == null) {
            listeners = ArrayList()
            target.U = listeners
        }
        listeners.add(helper)
        // A fresh gesture listener and detector are built on each attach and bound to the new
        // RecyclerView's context.
        val gestureListener = GestureListener(helper)
        helper.gestureListener = gestureListener
        helper.gestureDetector = GestureDetector(helper.recyclerView!!.context, gestureListener)
    }

    /**
     * The count is read from the delegated items list, so it reflects whatever ListHolder
     * currently holds.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.preference_dialog_draggable_item, parent, false)
        return ItemViewHolder<T>(itemView)
    }
}
