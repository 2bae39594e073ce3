/*
 * A single Runnable that performs one of many small, unrelated tasks, chosen by kind, on whatever
 * thread runs it. target and payload carry that task's inputs, and their types differ per kind, so
 * a kind must be paired with the matching objects at construction; the two typed constructors fix
 * kind 13 and kind 11. target is not final because kind 14 swaps in each next task, and kinds 13
 * and 14 resubmit this same instance. toString adds the callback only for kind 0.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.service.media.MediaBrowserService;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.media3.session.legacy.MediaSessionCompat$Token;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.velmelio.booming.ui.component.views.AlbumCoverViewPager;
import com.velmelio.booming.ui.screen.player.cover.CoverPagerFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.coroutines.EmptyCoroutineContext;

public final class WorkerRunnable implements Runnable {
    public final byte kind;
    public final Object payload;
    /**
     * Only kind 14 reassigns it after construction, replacing it with each next task it pulls.
     */
    public Object target;

    public WorkerRunnable(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind 13, storing the controller in payload and the pending animation in target, the
     * reverse of the argument order.
     */
    public WorkerRunnable(ItemTouchController controller, PendingItemAnimation animation, int unused) {
        this.kind = 13;
        this.payload = controller;
        this.target = animation;
    }

    /**
     * Fixes kind 11; the view argument is not stored.
     */
    public WorkerRunnable(View view, AlbumCoverViewPager coverPager, CoverPagerFragment fragment) {
        this.kind = 11;
        this.target = coverPager;
        this.payload = fragment;
    }

    public WorkerRunnable(byte kind, Object payload, Object target, boolean ignored) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int index = 0;
        switch (kind) {
            case 0:
                OutcomeCallback callback = (OutcomeCallback) this.payload;
                Future future = (Future) this.target;
                // A future of type c can expose an already captured failure through n(); when it
                // does, the failure goes straight to onFailure without fetching a result.
                if (future instanceof com.google.common.util.concurrent.c) {
                    Throwable capturedFailure = ((com.google.common.util.concurrent.c) future).n();
                    if (capturedFailure != null) {
                        callback.onFailure(capturedFailure);
                        return;
                    }
                }
                Object result;
                try {
                    // ExecutionException is unwrapped so onFailure gets the underlying cause; any
                    // other throwable is passed as it is.
                    result = com.google.common.util.concurrent.e.b(future);
                } catch (ExecutionException fromFuture) {
                    callback.onFailure(fromFuture.getCause());
                    return;
                } catch (Throwable error) {
                    callback.onFailure(error);
                    return;
                }
                // onSuccess runs outside the try, so an exception it throws propagates instead of
                // being reported as a failure.
                callback.onSuccess(result);
                return;
            case 1:
                DropdownMenu popup = (DropdownMenu) this.target;
                androidx.appcompat.widget.b owner = (androidx.appcompat.widget.b) this.payload;
                // The menu's callback is told that its menu changed before anything is shown.
                ModeMenu currentMenu = owner.u;
                if (currentMenu != null) {
                    ModeMenuCallback menuCallback = currentMenu.callback;
                    if (menuCallback != null) {
                        menuCallback.onMenuChanged(currentMenu);
                    }
                }
                View parentView = (View) owner.z;
                // The popup is shown only while the owner's view z is attached to a window.
                // tryShow is tried first; when it fails but an anchor exists, show(0, 0, false,
                // false) is used instead, and either success records the popup in L.
                if (parentView != null && parentView.getWindowToken() != null) {
                    if (popup.tryShow()) {
                        owner.L = popup;
                    } else if (popup.anchor != null) {
                        popup.show(0, 0, false, false);
                        owner.L = popup;
                    }
                }
                // N is cleared on every path, whether or not the popup was shown.
                owner.N = null;
                return;
            case 2:
                ((ActivityCallbacks) this.target).current = this.payload;
                return;
            case 3:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.payload);
                return;
            case 4:
                Object activity = this.payload;
                Object activityThread = this.target;
                try {
                    // Invokes a reflective stop method on the activity thread object, preferring
                    // the three-argument form when it was found and falling back to the
                    // two-argument one.
                    Method method = RecreationHelper.performStopThreeArgs;
                    if (method != null) {
                        method.invoke(activityThread, activity, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationHelper.performStopTwoArgs.invoke(activityThread, activity, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException error) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown. Any other runtime exception is swallowed, and
                    // any other throwable, including reflection errors, is logged.
                    if (error.getClass() == RuntimeException.class && error.getMessage() != null && error.getMessage().startsWith("Unable to stop")) {
                        throw error;
                    }
                    return;
                } catch (Throwable error) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", error);
                    return;
                }
            case 5:
                ((DrawableCallbackHost) this.payload).invalidateDrawable((Drawable) this.target);
                return;
            case 6:
                View target = (View) this.target;
                RevealCallback callback2 = (RevealCallback) this.payload;
                // The reveal runs only on an attached view; a detached view is left as it is, and
                // callback2 gets no listener.
                if (target.isAttachedToWindow()) {
                    // The centre is in the view's own coordinates, wherever the view sits.
                    int centerX = target.getWidth() / 2;
                    int centerY = target.getHeight() / 2;
                    // Radius shrinks from the larger side to 0 around the centre; for 200x100 the
                    // centre is (100,50) and the start radius 200.
                    Animator reveal = ViewAnimationUtils.createCircularReveal(target, centerX, centerY, Math.max(target.getWidth(), target.getHeight()), 0.0f);
                    // The reveal lasts 500 ms, and its listener wraps callback2 as
                    // AnimatorCallback kind 2.
                    reveal.setDuration(500L);
                    reveal.start();
                    reveal.addListener(new AnimatorCallback(callback2, (byte) 2));
                    return;
                }
                return;
            case 7:
                ActionDispatcher dispatcher = (ActionDispatcher) this.payload;
                ArrayList actions = (ArrayList) this.target;
                // size is read once, so actions appended while dispatching are not dispatched in
                // this pass, yet the clear below still drops them.
                int size = actions.size();
                for (int i = 0; i < size; i++) {
                    dispatcher.dispatch((PendingAction) actions.get(i));
                }
                actions.clear();
                // The emptied batch is then detached from the dispatcher's pending batches.
                dispatcher.pendingBatches.remove(actions);
                return;
            case 8:
                FontRequestHolder request = (FontRequestHolder) this.target;
                Typeface typeface = (Typeface) this.payload;
                TypefaceListener typefaceListener = (TypefaceListener) request.listener;
                // A null listener means the typeface is simply dropped.
                if (typefaceListener != null) {
                    typefaceListener.onTypefaceReady(typeface);
                }
                return;
            case 9:
                ArrayList updates = (ArrayList) this.target;
                int count = updates.size();
                while (index < count) {
                    ValueObserver observer = (ValueObserver) updates.get(index);
                    // The source's value is re-read for each observer, and lastValue is set before
                    // onValueChanged, so the observer sees it already stored.
                    Object value = ((ValueSource) this.payload).value;
                    observer.lastValue = value;
                    observer.onValueChanged(observer.key, value);
                    index++;
                }
                return;
            case 10:
                // Under the worker's lock y, while z is false the future in target is handed to
                // A.k; once z is true, A instead receives a new DeferredResult through i.
                synchronized (((ConstraintTrackingWorker) this.payload).y) {
                    ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.payload;
                    if (!worker.z) {
                        worker.A.k((ResultFuture) this.target);
                        return;
                    }
                    worker.A.i(new DeferredResult());
                    return;
                }
            case 11:
                CoverPagerFragment fragment = (CoverPagerFragment) this.payload;
                ViewPager coverPager = (AlbumCoverViewPager) this.target;
                PageAdapter pagerAdapter = coverPager.getAdapter();
                int pageCount = pagerAdapter != null ? pagerAdapter.getCount() : 0;
                // lastPage is floored at 0 so the clamp bounds stay ordered when the adapter is
                // missing or empty. With 5 pages, a queue position of 7 clamps to 4, and -1 clamps
                // to 0.
                int lastPage = pageCount - 1;
                if (lastPage < 0) {
                    lastPage = 0;
                }
                int item = RangeUtils.clamp(fragment.getViewModel().getQueuePosition().getCurrent(), 0, lastPage);
                // With no pages nothing happens. Otherwise the pager moves only when its page
                // differs, clearing M first, and showPage is called either way.
                if (pageCount > 0) {
                    if (coverPager.getCurrentItem() != item) {
                        coverPager.M = false;
                        coverPager.v(item, 0, false, false);
                    }
                    fragment.showPage(item);
                    return;
                }
                return;
            case 12:
                WorkLog logger = WorkLog.getInstance();
                String tag = DeferredScheduler.TAG;
                // The scheduler takes an array, so the single work item is wrapped in a
                // one-element array and its id is logged first.
                ScheduledWork[] works = new ScheduledWork[1];
                ScheduledWork spec = (ScheduledWork) this.target;
                String workId = spec.id;
                works[0] = spec;
                logger.debug(tag, FormatUtils.concat("Scheduling work ", workId));
                ((DeferredScheduler) this.payload).scheduler.schedule(works);
                return;
            case 13:
                PendingItemAnimation holder = (PendingItemAnimation) this.target;
                ItemTouchController controller = (ItemTouchController) this.payload;
                RecyclerView attachedRecyclerView = controller.recyclerView;
                // Acts only while the controller's RecyclerView exists with its K flag set, the
                // holder is not awaiting cleanup, and its adapter position is not -1.
                if (attachedRecyclerView != null && attachedRecyclerView.K && !holder.pendingCleanup && holder.viewHolder.getAbsoluteAdapterPosition() != -1) {
                    androidx.recyclerview.widget.e itemAnimator = controller.recyclerView.getItemAnimator();
                    // If the item animator's h() is true, this same runnable is posted again to
                    // retry later. Otherwise it reposts while any pending animation has not ended,
                    // and stops once all have ended.
                    if (itemAnimator == null || !itemAnimator.h()) {
                        ArrayList pendingHolders = controller.animations;
                        int totalPending = pendingHolders.size();
                        for (int position = 0; position < totalPending; position++) {
                            if (!((PendingItemAnimation) pendingHolders.get(position)).ended) {
                                controller.recyclerView.post(this);
                                return;
                            }
                        }
                        return;
                    }
                    controller.recyclerView.post(this);
                    return;
                }
                return;
            case 14:
                try {
                    while (true) {
                        // A failing task is passed to the coroutine exception handler with an
                        // empty context, so the loop moves on to the next task.
                        try {
                            ((Runnable) this.target).run();
                        } catch (Throwable error) {
                            CommonUtils.handleCoroutineException(EmptyCoroutineContext.INSTANCE, error);
                        }
                        Runnable nextTask = ((BoundedDispatcher) this.payload).nextTask();
                        // An empty queue ends this worker.
                        if (nextTask == null) {
                            return;
                        }
                        this.target = nextTask;
                        // Yield to the underlying dispatcher after a batch of tasks
                        if (++index >= 16) {
                            // index is never reset, so once 16 tasks have run, the dispatch check
                            // repeats after every later task until it reports that a dispatch is
                            // needed.
                            BoundedDispatcher limited = (BoundedDispatcher) this.payload;
                            if (DispatchUtils.isDispatchNeeded(limited.dispatcher, limited)) {
                                DispatchUtils.dispatch(limited.dispatcher, limited, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable error) {
                    // Anything escaping the loop, such as a throw from nextTask or from dispatch,
                    // lowers the running-worker count under workerLock before being rethrown.
                    BoundedDispatcher failed = (BoundedDispatcher) this.payload;
                    synchronized (failed.workerLock) {
                        BoundedDispatcher.runningWorkers.decrementAndGet(failed);
                    }
                    throw error;
                }
            case 15:
                BrowserServiceImpl batch = (BrowserServiceImpl) this.payload;
                MediaSessionCompat$Token sessionToken = (MediaSessionCompat$Token) this.target;
                ArrayList queued = (ArrayList) batch.pendingRootExtras;
                // When the token yields a binder, each queued root-extras bundle receives it under
                // extra_session_binder; the queue is cleared whether or not a binder was found.
                if (!queued.isEmpty()) {
                    IInterface extraBinder = sessionToken.a();
                    if (extraBinder != null) {
                        int totalQueued = queued.size();
                        for (int slot = 0; slot < totalQueued; slot++) {
                            ((Bundle) queued.get(slot)).putBinder("extra_session_binder", extraBinder.asBinder());
                        }
                    }
                    queued.clear();
                }
                MediaBrowserService host = (BrowserService) batch.service;
                host.getClass();
                // The service receives the token's t field after the queue is handled, including
                // when the queue was empty.
                host.setSessionToken(sessionToken.t);
                return;
            case 16:
                IBinder token = ((Messenger) ((MessengerHolder) this.target).held).getBinder();
                // Connections are keyed by the messenger's binder; when one was registered, its
                // death link is removed so the binder no longer reports to it.
                ClientUnbinder unbinder = (ClientUnbinder) ((ServiceBinderImpl) ((MessengerHolder) this.payload).held).connections.remove(token);
                if (unbinder != null) {
                    token.unlinkToDeath(unbinder, 0);
                    return;
                }
                return;
            case 17:
                ((ValueConsumer) this.target).accept(this.payload);
                return;
            case 18:
                ((EventProcessor) this.payload).process((ProcessorEvent) this.target);
                return;
            default:
                TaskGuard guard = (TaskGuard) this.target;
                // guard.release() sits in finally, so it runs even when the task throws.
                try {
                    ((Runnable) this.payload).run();
                    return;
                } finally {
                    guard.release();
                }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // For kind 0 the text is built from this class's simple name with the callback
                // appended as a linked value; every other kind uses Object's default.
                MultiRoleHolder helper = new MultiRoleHolder((byte) 11, WorkerRunnable.class.getSimpleName());
                OutcomeCallback callbackRef = (OutcomeCallback) this.payload;
                LinkedValue valueHolder = new LinkedValue((byte) 8, false);
                ((LinkedValue) helper.tertiaryRef).next = valueHolder;
                helper.tertiaryRef = valueHolder;
                valueHolder.value = callbackRef;
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
