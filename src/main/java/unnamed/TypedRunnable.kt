/*
 * Groups many small deferred tasks into one Runnable: run() casts target to the type chosen by the
 * type byte and performs that single task. Any byte outside 0 to 28 treats target as a
 * StaggeredGridLayoutManager. Most branches finish in one call, but types 4, 14 and 25 post the
 * same instance again, so one object keeps driving a scroll loop, a drag auto-scroll or a 100 ms
 * tick until its stop condition holds. A target that does not match its type fails at the cast
 * with ClassCastException.
 */
package unnamed

import android.graphics.Rect
import android.os.Messenger
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.ListFragment
import androidx.preference.EditTextPreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.velmelio.booming.core.model.equalizer.EqSession
import com.velmelio.booming.core.model.equalizer.EqState
import com.velmelio.booming.core.model.equalizer.EqualizerSettings
import com.velmelio.booming.playback.PlaybackService
import com.velmelio.booming.playback.equalizer.EqualizerController
import com.velmelio.booming.ui.component.base.AbsMainActivityFragment
import com.velmelio.booming.ui.screen.library.albums.AlbumDetailFragment
import com.velmelio.booming.ui.screen.library.artists.ArtistDetailFragment

import kotlin.coroutines.Continuation

import java.util.Collections

/**
 * target and type are fixed at construction, and their pairing is only checked by the casts in
 * run().
 */
class TypedRunnable(val target: Any, val type: Byte) : Runnable {

    /**
     * Only the fragment becomes target; the view argument is not stored.
     */
    constructor(view: View, fragment: AbsMainActivityFragment, type: Byte) : this(fragment, type)

    override fun run() {
        when (type) {
            // Types 0, 2 and 12 each start a fragment's postponed enter transition.
            0.toByte() -> (target as AlbumDetailFragment).startPostponedEnterTransition()
            1.toByte() -> {
                val androidComposeView = target as AndroidComposeView
                // Drops any other pending post of this runnable on the view before acting.
                androidComposeView.removeCallbacks(this)
                val motionEvent = androidComposeView.G0
                if (motionEvent != null) {
                    val actionMasked = motionEvent.actionMasked
                    // Masks 10 (HOVER_EXIT) and 1 (UP) are skipped. MOVE (2), HOVER_MOVE (7) and
                    // HOVER_ENTER (9) map to 7, SCROLL (8) maps to 9 and any other action to 2,
                    // and that value goes to H with the saved event and H0.
                    if (actionMasked != 10 && actionMasked != 1) {
                        androidComposeView.H(
                            motionEvent,
                            if (actionMasked != 2 && actionMasked != 7) {
                                if (actionMasked != 8) if (actionMasked != 9) 2 else 7 else 9
                            } else {
                                7
                            },
                            androidComposeView.H0,
                            false
                        )
                    }
                }
            }
            2.toByte() -> (target as ArtistDetailFragment).startPostponedEnterTransition()
            3.toByte() -> {
                val textView = target as TextView
                // Assigning the current text back makes the TextView set it again.
                textView.text = textView.text
            }
            4.toByte() -> {
                val scrollFlingHost = target as ScrollFlingHost
                val edgeView = scrollFlingHost.edgeView
                val flingState = scrollFlingHost.flingState
                if (scrollFlingHost.isFlinging) {
                    var currentTime: Long
                    // On the first run after a start request the timing is set up: start and last
                    // time become now, the end time is unset (-1) and ratio is 0.5.
                    if (scrollFlingHost.needsStart) {
                        scrollFlingHost.needsStart = false
                        currentTime = AnimationUtils.currentAnimationTimeMillis()
                        flingState.startTime = currentTime
                        flingState.endTime = -1L
                        flingState.lastTime = currentTime
                        flingState.ratio = 0.5f
                    }
                    // The loop stops once an end time is set and now is past end time plus
                    // duration, or once canScroll() is false; clearing isFlinging means no repost
                    // follows.
                    if (flingState.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > flingState.endTime + flingState.duration ||
                        !scrollFlingHost.canScroll()
                    ) {
                        scrollFlingHost.isFlinging = false
                    } else {
                        // A one-shot ACTION_CANCEL at 0, 0 is delivered to edgeView, and the
                        // obtained event is recycled straight after.
                        if (scrollFlingHost.needsCancel) {
                            scrollFlingHost.needsCancel = false
                            currentTime = SystemClock.uptimeMillis()
                            val obtain = MotionEvent.obtain(
                                currentTime,
                                currentTime,
                                MotionEvent.ACTION_CANCEL,
                                0.0f,
                                0.0f,
                                0
                            )
                            edgeView.onTouchEvent(obtain)
                            obtain.recycle()
                        }
                        // A lastTime of 0 means the timing was never set up, which is reported
                        // through Errors.fail.
                        if (flingState.lastTime != 0L) {
                            val currentTime2 = AnimationUtils.currentAnimationTimeMillis()
                            val interpolate = flingState.interpolate(currentTime2)
                            val elapsed = currentTime2 - flingState.lastTime
                            flingState.lastTime = currentTime2
                            // Delta is elapsed * (4i - 4i²) * scale with i from interpolate; e.g.
                            // i 0.5 gives factor 1, so 16 ms at scale 10 scrolls 160, while i 0.25
                            // gives 0.75 and i 0 or 1 gives 0.
                            val scrollDy =
                                (elapsed * (interpolate * 4.0f + -4.0f * interpolate * interpolate) * flingState.scale).toInt()
                            scrollFlingHost.scrollDriver.scrollListBy(scrollDy)
                            // Reposts itself for the next animation frame while the loop
                            // continues.
                            edgeView.postOnAnimation(this)
                        } else {
                            Errors.fail("Cannot compute scroll delta before calling start()")
                        }
                    }
                }
            }
            5.toByte() -> {
                // The delegate class name is read by the ARGUMENT_CLASS_NAME key; a value that is
                // not a String counts as missing, like null or empty, and ends with
                // Result.failure().
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                val argument: Any? =
                    constraintTrackingWorker.t.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val isMissing: Boolean
                val str: String? = if (argument is String) argument else null
                isMissing = str.isNullOrEmpty()
                val logger = LogcatLogger.getInstance()
                val tag = ConstraintTrackingWorker.C
                if (isMissing) {
                    logger.error(tag, "No worker to delegate to.")
                    // Reported as failure, since there is nothing to run.
                    constraintTrackingWorker.A.i(ListenableWorker.Result.failure())
                } else {
                    // The delegate is created through WorkerFactories from that class name; a null
                    // delegate also ends with failure.
                    constraintTrackingWorker.B = WorkerFactories.createWorker(
                        constraintTrackingWorker.s,
                        str as kotlin.String,
                        constraintTrackingWorker.x
                    )
                    val delegate = constraintTrackingWorker.B
                    if (delegate == null) {
                        logger.debug(tag, "No worker to delegate to.")
                        constraintTrackingWorker.A.i(ListenableWorker.Result.failure())
                    } else {
                        // The WorkSpec is looked up by the string form of t.a; without one the
                        // result is failure.
                        val workSpec = WorkManagerImpl.getInstance(constraintTrackingWorker.s).database.workSpecDao()
                                .getWorkSpec(constraintTrackingWorker.t.a.toString())
                        if (workSpec == null) {
                            constraintTrackingWorker.A.i(ListenableWorker.Result.failure())
                        } else {
                            val tracker = ConstraintTracker(
                                constraintTrackingWorker.s,
                                WorkManagerImpl.getInstance(constraintTrackingWorker.s).taskExecutor,
                                constraintTrackingWorker
                            )
                            // The tracker gets a single-element list with this WorkSpec before the
                            // check; unmet constraints give WorkRetry rather than failure.
                            tracker.replace(Collections.singletonList(workSpec))
                            if (tracker.areAllConstraintsMet(constraintTrackingWorker.t.a.toString())) {
                                logger.debug(tag, "Constraints met for delegate $str")
                                try {
                                    val future = constraintTrackingWorker.B.e()
                                    // The delegate's future gets a TaskRunnable listener built
                                    // with type 10, run on the executor t.d.
                                    future.addListener(
                                        TaskRunnable(
                                            10.toByte(), constraintTrackingWorker,
                                            future, false
                                        ), constraintTrackingWorker.t.d
                                    )
                                } catch (error: Throwable) {
                                    logger.debug(
                                        tag,
                                        "Delegated worker $str threw exception in startWork.",
                                        *arrayOf(error)
                                    )
                                    // If starting the delegate throws, z is read under lock y:
                                    // true gives WorkRetry, false gives failure.
                                    val sync = constraintTrackingWorker.y
                                    synchronized(sync) {
                                        if (constraintTrackingWorker.z) {
                                            logger.debug(tag, "Constraints were unmet, Retrying.")
                                            constraintTrackingWorker.A.i(WorkRetry())
                                        } else {
                                            constraintTrackingWorker.A.i(ListenableWorker.Result.failure())
                                        }
                                    }
                                }
                            } else {
                                logger.debug(tag, "Constraints not met for delegate $str. Requesting retry.")
                                constraintTrackingWorker.A.i(WorkRetry())
                            }
                        }
                    }
                }
            }
            // Calls x.j(null) only when y.s is a FutureCancellation; otherwise nothing happens.
            6.toByte() -> if ((target as CoroutineWorker).y.s is FutureCancellation) {
                (target as CoroutineWorker).x.j(null)
            }
            7.toByte() -> {
                val dialogFragment = target as DialogFragment
                DialogFragment.v(dialogFragment).onDismiss(DialogFragment.u(dialogFragment))
            }
            8.toByte() -> {
                // hoverRunnable is cleared before drawableStateChanged() so the refreshed state is
                // computed with no hover runnable set.
                val edgeTouchView = target as EdgeTouchView
                edgeTouchView.hoverRunnable = null
                edgeTouchView.drawableStateChanged()
            }
            9.toByte() -> (target as EditTextPreferenceDialogFragmentCompat).D()
            10.toByte() -> {
                val ah: AnimatedHolder = target as AnimatedHolder
                val animator = ah.animator
                val currentState = ah.state
                // Only states 1 and 2 go on: 1 cancels the running animator first, 2 reuses it as
                // is, and any other state returns from run() unchanged.
                if (currentState != 1.toByte()) {
                    if (currentState != 2.toByte()) {
                        return
                    }
                } else {
                    animator.cancel()
                }
                // In state 3 the animator runs from its current animated value down to 0 over 500
                // ms; animatedValue must be a Float.
                ah.state = 3
                animator.setFloatValues(animator.animatedValue as Float, 0.0f)
                animator.setDuration(500L)
                animator.start()
            }
            11.toByte() -> {
                val fragmentController = target as androidx.fragment.app.h
                if (!fragmentController.b.isEmpty()) {
                    fragmentController.e()
                }
            }
            12.toByte() -> (target as AbsMainActivityFragment).startPostponedEnterTransition()
            13.toByte() -> (target as androidx.fragment.app.a0).A(true)
            14.toByte() -> {
                val smoothScroller = target as SmoothScrollTask
                val mViewFlinger = smoothScroller.callback
                if (smoothScroller.selected != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val lastStart = smoothScroller.scrollStartTime
                    // Long.MIN_VALUE marks that no scroll is in progress, which gives an elapsed
                    // time of 0.
                    val elapsed = if (lastStart != Long.MIN_VALUE) {
                        currentTimeMillis - lastStart
                    } else {
                        0L
                    }
                    val layoutManager = smoothScroller.recyclerView.layoutManager
                    var rect = smoothScroller.tmpRect
                    // tmpRect is allocated once and reused on later runs.
                    if (rect == null) {
                        rect = Rect()
                        smoothScroller.tmpRect = rect
                    }
                    val itemView = smoothScroller.selected.itemView
                    val attachedRecyclerView = layoutManager.b
                    // Without b the rect is zeroed; otherwise it is filled from P(itemView).
                    if (attachedRecyclerView == null) {
                        rect.set(0, 0, 0, 0)
                    } else {
                        rect.set(attachedRecyclerView.P(itemView))
                    }
                    // Horizontal overshoot of the dragged item beyond the padded bounds
                    var scrollX: Int
                    if (layoutManager.d()) {
                        val left = (smoothScroller.startX + smoothScroller.dX).toInt()
                        scrollX = left - smoothScroller.tmpRect.left - smoothScroller.recyclerView.paddingLeft
                        val dX = smoothScroller.dX
                        // A leftward drag (dX < 0) with a negative distance keeps that distance as
                        // the scroll; a rightward drag instead measures how far the item's right
                        // side passes width minus paddingRight, clamped at 0; no drag gives 0.
                        // E.g. left 5, tmpRect.left 0 and paddingLeft 16 with dX -5 give -11.
                        if (!(dX < 0.0f) || scrollX >= 0) {
                            if (!(dX > 0.0f)) {
                                scrollX = 0
                            } else {
                                scrollX = smoothScroller.selected.itemView.width + left + smoothScroller.tmpRect.right -
                                        (smoothScroller.recyclerView.width - smoothScroller.recyclerView.paddingRight)
                                if (scrollX <= 0) {
                                    scrollX = 0
                                }
                            }
                        }
                    } else {
                        scrollX = 0
                    }
                    // Vertical overshoot of the dragged item beyond the padded bounds
                    var scrollY = 0
                    if (layoutManager.e()) {
                        val top = (smoothScroller.startY + smoothScroller.dY).toInt()
                        var overshoot = top - smoothScroller.tmpRect.top - smoothScroller.recyclerView.paddingTop
                        val dY = smoothScroller.dY
                        // Same rule vertically: upward drags keep a negative top overshoot,
                        // downward drags take a positive bottom overshoot, and otherwise scrollY
                        // stays 0.
                        if (!(dY < 0.0f) || overshoot >= 0) {
                            if (dY > 0.0f) {
                                overshoot = smoothScroller.selected.itemView.height + top + smoothScroller.tmpRect.bottom -
                                        (smoothScroller.recyclerView.height - smoothScroller.recyclerView.paddingBottom)
                                if (overshoot > 0) {
                                    scrollY = overshoot
                                }
                            }
                        } else {
                            scrollY = overshoot
                        }
                    }
                    if (scrollX != 0) {
                        val recyclerView = smoothScroller.recyclerView
                        val width = smoothScroller.selected.itemView.width
                        smoothScroller.recyclerView.width
                        // The raw overshoot becomes the actual step through computeScrollAmount,
                        // which also gets the item size and elapsed time.
                        scrollX = mViewFlinger.computeScrollAmount(recyclerView, width, scrollX, elapsed)
                    }
                    if (scrollY != 0) {
                        val recyclerView = smoothScroller.recyclerView
                        val height = smoothScroller.selected.itemView.height
                        smoothScroller.recyclerView.height
                        scrollY = mViewFlinger.computeScrollAmount(recyclerView, height, scrollY, elapsed)
                    }
                    // No scroll resets the start time, so the next overshoot measures elapsed time
                    // from zero; otherwise the start time is set once, the list scrolls and
                    // checkMove runs.
                    if (scrollX == 0 && scrollY == 0) {
                        smoothScroller.scrollStartTime = Long.MIN_VALUE
                    } else {
                        if (smoothScroller.scrollStartTime == Long.MIN_VALUE) {
                            smoothScroller.scrollStartTime = currentTimeMillis
                        }
                        smoothScroller.recyclerView.scrollBy(scrollX, scrollY)
                        val selectedHolder = smoothScroller.selected
                        if (selectedHolder != null) {
                            smoothScroller.checkMove(selectedHolder)
                        }
                        // Pending posts of scrollRunnable are dropped before this runnable is
                        // posted for the next frame.
                        smoothScroller.recyclerView.removeCallbacks(smoothScroller.scrollRunnable)
                        val recyclerView = smoothScroller.recyclerView
                        recyclerView.postOnAnimation(this)
                    }
                }
            }
            15.toByte() -> {
                val listFragment = target as ListFragment
                val listView = listFragment.v
                listView.focusableViewAvailable(listView)
            }
            16.toByte() -> {
                val liveResult = target as LiveResult
                // pendingValue is taken and reset to NOT_SET under lock, so two runs cannot both
                // take the same value; setValue runs outside the lock.
                val value = synchronized(liveResult.lock) {
                    val pending = liveResult.pendingValue
                    liveResult.pendingValue = LiveResult.NOT_SET
                    pending
                }
                liveResult.setValue(value)
            }
            17.toByte() -> {
                val recyclerAdapterHost = target as RecyclerAdapterHost
                val actionItems = recyclerAdapterHost.actionItems
                // Every action item is reset and, if it holds a resource, releases it with its
                // owner and clears both resource fields.
                for (actionItem in actionItems) {
                    actionItem.reset(true)
                    val disposable = actionItem.resource
                    if (disposable != null) {
                        disposable.release(actionItem.resourceOwner)
                        actionItem.resource = null
                        actionItem.resourceData = null
                    }
                }
                val lifecycle = recyclerAdapterHost.loaderHolder
                // The current loader is released and cleared only when present; extra is cleared
                // in either case.
                val cancellable = lifecycle.current as Releasable?
                if (cancellable != null) {
                    cancellable.release()
                    lifecycle.current = null
                }
                lifecycle.extra = null
            }
            18.toByte() -> {
                val task = target as ConnectionTask
                val map = task.service.connections
                val callbacks = task.callbacks
                // The connection entry is keyed by the Messenger's binder; a messenger field that
                // is not a Messenger throws at the cast.
                map.remove((callbacks.messenger as Messenger).binder)
            }
            19.toByte() -> {
                val bottomSheetHost = target as BottomSheetHost
                // After the state update and a layout request, a LayoutListener with code 3 is
                // added so it runs on a later global layout.
                bottomSheetHost.updateState(true)
                bottomSheetHost.sheetView.requestLayout()
                bottomSheetHost.sheetView.viewTreeObserver
                    .addOnGlobalLayoutListener(LayoutListener(bottomSheetHost, 3))
            }
            20.toByte() -> {
                val fragment = (target as BottomSheetOwner).host
                // The pending action is cleared first, and pendingState is applied only when
                // hasPendingState is set.
                if (fragment.pendingAction != null) {
                    fragment.pendingAction = null
                    if (fragment.hasPendingState) {
                        fragment.applyState(fragment.pendingState)
                    }
                }
            }
            // Resumes the waiting coroutine with Unit.
            21.toByte() -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
            22.toByte() -> {
                val playbackService = target as PlaybackService
                val equalizer: EqualizerController = playbackService.getEqualizerController()
                // The session copy is Internal when the stored equalizer state is enabled,
                // External otherwise, and always inactive; it is applied together with that same
                // EqState.
                val eqState: EqState =
                    (equalizer.settingsStore.settings.value as EqualizerSettings).eqState
                val copy = equalizer.session.copy(
                    sessionType = if (eqState.enabled) EqSession.SessionType.Internal else EqSession.SessionType.External,
                    isActive = false
                )
                equalizer.applySession(copy, eqState)
            }
            23.toByte() -> {
                val preferenceFragmentCompat = target as PreferenceFragmentCompat
                val preferenceGroup = preferenceFragmentCompat.u
                preferenceGroup.focusableViewAvailable(preferenceGroup)
            }
            24.toByte() -> (target as SwipeRefresher).refresh()
            25.toByte() -> {
                val mainHandler = target as MainHandler
                val tick = mainHandler.onTick
                if (tick != null) {
                    tick.invoke()
                }
                // The 100 ms repost happens on every run whether or not onTick is set, so the tick
                // keeps repeating.
                mainHandler.postDelayed(this, 100L)
            }
            26.toByte() -> {
                val scrollDriver = target as ScrollDriver
                // scrollTo runs only while attachedView is set.
                if (scrollDriver.attachedView != null) scrollDriver.scrollTo(scrollDriver.position)
            }
            27.toByte() -> (target as DialogController).perform()
            28.toByte() -> {
                val searchAutoComplete = target as SearchView.SearchAutoComplete
                // The input_method service is the InputMethodManager; the keyboard is requested
                // only when x is set, and x is cleared afterwards so the request happens once per
                // setting.
                if (searchAutoComplete.x) {
                    (searchAutoComplete.context.getSystemService("input_method") as InputMethodManager).showSoftInput(
                        searchAutoComplete, 0
                    )
                    searchAutoComplete.x = false
                }
            }
            else -> (target as StaggeredGridLayoutManager).H0()
        }
    }
}
