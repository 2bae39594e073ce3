/*
 * Packs many small, unrelated helpers into one class. Each constructor sets kindTag and fills up
 * to three untyped slots, and each method casts those slots to the types its own role expects. The
 * roles include a share-intent builder, a view binding, IME action handling, a per-thread value
 * slot, pager layout queries, a work-request builder, media sample forwarding, a session
 * connection callback, lazy navigation arguments, activity-state fan-out and a cache lookup. A
 * method only works on a holder made by the matching constructor; on another holder its casts can
 * fail. The pager methods share state: layout info comes from secondaryRef through
 * requireLayoutInfo, and the item count comes from primaryRef.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.AtomicInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle$Event;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.OverwritingInputMerger;
import androidx.work.WorkInfo$State;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velmelio.booming.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds up to three references whose meaning depends on {@link #kindTag}.
 */
public final class MultiRoleHolder implements ItemSource, PreferenceStore, MediaSource, FloatTransform, ValueProvider, SizedSource {
    /**
     * Fixed per constructor. Only toString branches on it, for cases 11 and 15; every other value
     * just marks which constructor built the holder.
     */
    public final byte kindTag;
    /**
     * The three slots hold different types per role; each method documents the types it casts them
     * to, and slots a constructor leaves unset start null.
     */
    public Object primaryRef;
    public Object secondaryRef;
    public Object tertiaryRef;

    /**
     * Share-intent role, tag 27: primaryRef gets the Intent, while createShareChooser later reads
     * the stream list from tertiaryRef and the chooser title from secondaryRef, both null until
     * set.
     */
    public MultiRoleHolder(Context context) {
        kindTag = 27;
        // getClass() throws NullPointerException on a null context before any intent work starts.
        context.getClass();
        final Intent intent = new Intent().setAction("android.intent.action.SEND");
        this.primaryRef = intent;
        // The package name goes under both the androidx key and the older support-library key, so
        // a receiver reading either key finds it.
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        intent.addFlags(524288);
        // Walk the wrapper chain to find the hosting activity, if any.
        Activity activity;
        // Activity is itself a ContextWrapper, so the Activity test must sit inside the wrapper
        // branch. A non-wrapper, including a null base context, ends the walk with no activity.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With no hosting activity the calling-activity extras are simply left off the intent.
        if (activity != null) {
            final ComponentName componentName = activity.getComponentName();
            ((Intent) this.primaryRef).putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            ((Intent) this.primaryRef).putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }
    }

    /**
     * Looks up the sortOrder button first and then the title text. n tracks which id is being
     * searched, so the error names the first missing one; for example, a present button with a
     * missing title reports R.id.title. The root view is cast to ConstraintLayout, and the result
     * carries tag 2.
     */
    public static MultiRoleHolder bind(final View view) {
        int n = R.id.sortOrder;
        final MaterialButton materialButton = (MaterialButton) WidgetRenderer.findChildViewById(view, R.id.sortOrder);
        if (materialButton != null) {
            n = R.id.title;
            final MaterialTextView materialTextView = (MaterialTextView) WidgetRenderer.findChildViewById(view, R.id.title);
            if (materialTextView != null) {
                return new MultiRoleHolder((ConstraintLayout) view, materialButton, materialTextView, (byte) 2);
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
        return null;
    }

    /**
     * Only codes 0 through 7 are valid. Codes 2 to 7 first require keyboardActions in secondaryRef
     * and raise a lateinit error if it is unset; codes 0 and 1 skip that check. Any other code
     * reports "invalid ImeAction" and returns false.
     */
    public boolean handleImeAction(final int n) {
        if (n == 7) {
            this.requireKeyboardActions();
        } else if (n == 2) {
            this.requireKeyboardActions();
        } else if (n == 6) {
            this.requireKeyboardActions();
        } else if (n == 5) {
            this.requireKeyboardActions();
        } else if (n == 3) {
            this.requireKeyboardActions();
        } else if (n == 4) {
            this.requireKeyboardActions();
        } else if (n != 1 && n != 0) {
            ArgumentChecks.throwIllegalState("invalid ImeAction");
            return false;
        }
        // Code 6 moves focus through the focus manager in tertiaryRef with direction value 1, and
        // code 5 does the same with value 2; both report the action as handled.
        if (n == 6) {
            final FocusNavigator focusNavigator = (FocusNavigator) this.tertiaryRef;
            if (focusNavigator == null) {
                ArrayDefaults.throwLateinitError("focusManager");
                throw null;
            }
            ((FocusNavigatorImpl) focusNavigator).moveFocus(1, true);
            return true;
        }
        if (n == 5) {
            final FocusNavigator focusNavigator = (FocusNavigator) this.tertiaryRef;
            if (focusNavigator == null) {
                ArrayDefaults.throwLateinitError("focusManager");
                throw null;
            }
            ((FocusNavigatorImpl) focusNavigator).moveFocus(2, true);
            return true;
        }
        // Code 7 hides the keyboard held in primaryRef when one is present. Any other valid code,
        // or 7 with no keyboard, returns false; for example, code 3 passes validation and still
        // returns false.
        if (n == 7) {
            final SoftwareKeyboard softwareKeyboard = (SoftwareKeyboard) this.primaryRef;
            if (softwareKeyboard != null) {
                ((KeyboardHandle) softwareKeyboard).hide();
                return true;
            }
        }
        return false;
    }

    /**
     * Per-thread slot, tag 29. The main thread writes tertiaryRef directly with no locking. Other
     * threads lock on the plain object in secondaryRef, so two threads adding themselves at once
     * cannot lose each other's map built by with(). A thread that already has an entry overwrites
     * its value in place; a new thread swaps a larger map into the AtomicReference.
     */
    public void storeValue(final Object value) {
        final long threadId = ThreadIds.currentThreadId();
        if (threadId == Unset.mainThreadId) {
            this.tertiaryRef = value;
            return;
        }
        synchronized (this.secondaryRef) {
            final ThreadValueMap valueMap = (ThreadValueMap) ((AtomicReference) this.primaryRef).get();
            final int index = valueMap.indexOf(threadId);
            if (index >= 0) {
                valueMap.values[index] = value;
                return;
            }
            ((AtomicReference) this.primaryRef).set(valueMap.with(threadId, value));
        }
    }

    @Override
    public int indexAt(final int n) {
        final int size = this.requireLayoutInfo().itemsBefore.size();
        final int size2 = this.requireLayoutInfo().visibleItems.size();
        if (n < size) {
            return ((LayoutItem) this.requireLayoutInfo().itemsBefore.get(n)).index;
        }
        if (n >= size && n < size + size2) {
            return ((LayoutItem) this.requireLayoutInfo().visibleItems.get(n - size)).index;
        }
        if (n >= size + size2) {
            return ((LayoutItem) this.requireLayoutInfo().itemsAfter.get(n - size - size2)).index;
        }
        return -1;
    }

    /**
     * The delay is stored before the check, so the spec keeps it even when the check throws. The
     * check rejects any delay that would overflow a long when added to the current wall-clock
     * time.
     */
    public void applyMaxInitialDelay() {
        ((WorkSpecRecord) this.secondaryRef).initialDelay = 315360000000L;
        if (Long.MAX_VALUE - System.currentTimeMillis() > ((WorkSpecRecord) this.secondaryRef).initialDelay) {
            return;
        }
        ArgumentChecks.throwIllegalArgument("The given initial delay is too large and will cause an overflow!");
    }

    @Override
    public int mapIndex(final int n) {
        return n;
    }

    @Override
    public void writeEndOffset(final int[] array) {
        if (this.requireLayoutInfo().visibleItems.isEmpty()) {
            array[0] = 0;
            return;
        }
        array[0] = Math.abs(((LayoutItem) kotlin.collections.a.I0(this.requireLayoutInfo().visibleItems)).offset + this.requireLayoutInfo().pageSize + this.requireLayoutInfo().pageSpacing - this.requireLayoutInfo().viewportEnd);
    }

    /**
     * primaryRef is a MultiMap keyed by the string in secondaryRef; the Action in tertiaryRef is
     * removed from that key's list. The list is put back only while it still has entries.
     */
    public void removeObserverEntry() {
        final MultiMap primaryRef = (MultiMap) this.primaryRef;
        final String s = (String) this.secondaryRef;
        final List list = (List) primaryRef.get(s);
        if (list != null) {
            list.remove((Action) this.tertiaryRef);
        }
        if (list != null && !list.isEmpty()) {
            primaryRef.put(s, list);
        }
    }

    @Override
    public void onPlatformError(final Throwable t) {
        final SessionState tertiaryRef = (SessionState) this.tertiaryRef;
        final SimpleMap pendingFutures = tertiaryRef.pendingFutures;
        final ClientToken clientToken = (ClientToken) this.primaryRef;
        final Future future = (Future) pendingFutures.remove(clientToken);
        tertiaryRef.pendingTasks.remove(clientToken);
    }

    @Override
    public void writeLastIndex(final int[] array) {
        array[0] = lastIndex();
    }

    @Override
    public int visibleItemCount() {
        final int size = this.requireLayoutInfo().itemsBefore.size();
        final int n = this.requireLayoutInfo().visibleItems.size() + size;
        return this.requireLayoutInfo().itemsAfter.size() + n;
    }

    @Override
    public void writeStartOffset(final int[] array) {
        if (this.requireLayoutInfo().visibleItems.isEmpty()) {
            array[0] = 0;
            return;
        }
        final int n = ((LayoutItem) kotlin.collections.a.A0(this.requireLayoutInfo().visibleItems)).offset + -this.requireLayoutInfo().beforePadding;
        array[0] = Math.abs(n > 0 ? 0 : n);
    }

    @Override
    public List schedulePrefetch(final int n, final ItemCallback callback) {
        final long constraints = this.requireLayoutInfo().childConstraints;
        final PageLoader pageLoader = (PageLoader) this.tertiaryRef;
        if (pageLoader == null) {
            ArrayDefaults.throwLateinitError("state");
            throw null;
        }
        return ListFactory.listOf(pageLoader.schedule(n, constraints, true, new PrefetchCallback(callback, this, (byte) 1)));
    }

    @Override
    public Object keyAt(final int n) {
        final int size = this.requireLayoutInfo().itemsBefore.size();
        final int size2 = this.requireLayoutInfo().visibleItems.size();
        if (n < size) {
            return ((LayoutItem) this.requireLayoutInfo().itemsBefore.get(n)).key;
        }
        if (n >= size && n < size + size2) {
            return ((LayoutItem) this.requireLayoutInfo().visibleItems.get(n - size)).key;
        }
        if (n >= size + size2) {
            return ((LayoutItem) this.requireLayoutInfo().itemsAfter.get(n - size - size2)).key;
        }
        return Placeholder.EMPTY;
    }

    @Override
    public int firstIndex() {
        if (this.requireLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }
        final long n = (long) ((LayoutItem) kotlin.collections.a.A0(this.requireLayoutInfo().visibleItems)).index - this.requireLayoutInfo().beyondBoundsCount;
        return (int) (n < 0L ? 0L : n);
    }

    @Override
    public Axis getAxis() {
        return this.requireLayoutInfo().axis;
    }

    @Override
    public void consume(final Sample sample) {
        ((PlaybackClock) this.secondaryRef).getClass();
        final String tag = Strings.TAG;
        final PlaybackClock secondaryRef = (PlaybackClock) this.secondaryRef;
        long m;
        synchronized (secondaryRef) {
            final long last = secondaryRef.lastTimestamp;
            m = last != -9223372036854775807L ? last + secondaryRef.timestampOffset : secondaryRef.firstTimestamp();
        }
        final PlaybackClock secondaryRef2 = (PlaybackClock) this.secondaryRef;
        long b;
        synchronized (secondaryRef2) {
            b = secondaryRef2.timestampOffset;
        }
        // The sample is dropped whenever either value still equals the sentinel
        // -9223372036854775807.
        if (m != -9223372036854775807L && b != -9223372036854775807L) {
            final androidx.media3.common.b primaryRef = (androidx.media3.common.b) this.primaryRef;
            // When the clock offset no longer matches the stored format's u field, a rebuilt
            // format with subsampleOffset set to b replaces primaryRef. It is pushed to the sink
            // before the sample data, so the data is written under the updated format.
            if (b != primaryRef.u) {
                final FormatBuilder formatBuilder = primaryRef.a();
                formatBuilder.subsampleOffset = b;
                final androidx.media3.common.b format = new androidx.media3.common.b(formatBuilder);
                this.primaryRef = format;
                ((SampleSink) this.tertiaryRef).format(format);
            }
            // The remaining byte count is read once and used both for the data write and as the
            // metadata size, with the sample written at offset 0.
            final int n = sample.bytesLeft();
            ((SampleSink) this.tertiaryRef).sampleData(n, sample);
            ((SampleSink) this.tertiaryRef).sampleMetadata(m, 1, n, 0, null);
        }
    }

    @Override
    public void init(final PlaybackClock secondaryRef, final TrackProvider trackProvider, final TrackInitParams trackInitParams) {
        this.secondaryRef = secondaryRef;
        trackInitParams.generateNewId();
        trackInitParams.checkInitialized();
        final SampleSink sampleSink = trackProvider.track(trackInitParams.trackId, 5);
        this.tertiaryRef = sampleSink;
        sampleSink.format((androidx.media3.common.b) this.primaryRef);
    }

    @Override
    public float calculateApproachOffset(final float n, final float n2) {
        final androidx.compose.foundation.pager.e e = (androidx.compose.foundation.pager.e) this.primaryRef;
        final int n3 = e.n();
        final StateHolder layoutState = e.m_2;
        final int n4 = ((LayoutInfo) ((MutableValueState) layoutState).getValue()).pageSpacing + n3;
        if (n4 == 0) {
            return 0.0f;
        }
        int e2 = e.e;
        if (n < 0.0f) {
            ++e2;
        }
        final int n5 = (int) (n2 / n4) + e2;
        final int m = e.m();
        int n10 = 0;
        final int t = MathUtils.clamp(n5, 0, m);
        final FlingTracker flingTracker = (FlingTracker) this.tertiaryRef;
        e.n();
        final int c = ((LayoutInfo) ((MutableValueState) layoutState).getValue()).pageSpacing;
        final long u = e2;
        flingTracker.getClass();
        // Both neighbour bounds are computed as longs and clamped to the int range before
        // narrowing, so start pages near 0 or Integer.MAX_VALUE do not wrap.
        final long n7 = u - 1L;
        final long n8 = u + 1L;
        final int n9 = Math.abs((MathUtils.clamp(MathUtils.clamp(t, (int) (n7 < 0L ? 0L : n7), (int) (n8 > 2147483647L ? 2147483647L : n8)), 0,
                e.m()) - e2) * n4) - n4;
        if (n9 >= 0) {
            n10 = n9;
        }
        if (n10 == 0) {
            return n10;
        }
        return Math.signum(n) * n10;
    }

    @Override
    public boolean isInitialized() {
        return (NavArguments) this.tertiaryRef != null;
    }

    @Override
    public float calculateSnapOffset(final float n) {
        final androidx.compose.foundation.pager.e e = (androidx.compose.foundation.pager.e) this.primaryRef;
        final OffsetCalculator snapPosition = e.l().snapPosition;
        final List visibleItems = e.l().visibleItems;
        final int size = visibleItems.size();
        float n3 = Float.NEGATIVE_INFINITY;
        float positiveInfinity = Float.POSITIVE_INFINITY;
        for (int i = 0; i < size; ++i) {
            final LayoutItem layoutItem = (LayoutItem) visibleItems.get(i);
            CommonUtils.extentOf(e.l());
            final int f = e.l().beforePadding;
            final int d = e.l().afterPadding;
            final int b = e.l().pageSize;
            final float n2 = (float) layoutItem.offset - snapPosition.offsetFor(layoutItem.index, e.m());
            if (n2 <= 0.0f && n2 > n3) {
                n3 = n2;
            }
            if (n2 >= 0.0f && n2 < positiveInfinity) {
                positiveInfinity = n2;
            }
        }
        // If no item lies on one side, that side borrows the other side's bound, so both stay
        // finite whenever any item is visible.
        if (n3 == Float.NEGATIVE_INFINITY) {
            n3 = positiveInfinity;
        }
        if (positiveInfinity == Float.POSITIVE_INFINITY) {
            positiveInfinity = n3;
        }
        // When e.d() or e.c() is false, one or both bounds are forced to 0, depending on whether
        // SnapPolicy reports forward scrolling.
        if (!e.d()) {
            if (SnapPolicy.isScrollingForward(e, n)) {
                n3 = 0.0f;
                positiveInfinity = 0.0f;
            } else {
                positiveInfinity = 0.0f;
            }
        }
        if (!e.c()) {
            final boolean forward = SnapPolicy.isScrollingForward(e, n);
            n3 = 0.0f;
            if (!forward) {
                positiveInfinity = 0.0f;
            }
        }
        final Number number = n3;
        final Number number2 = positiveInfinity;
        final float n7 = number.floatValue();
        final float n8 = number2.floatValue();
        // The OffsetSelector in secondaryRef picks the final offset from the velocity and the two
        // bounds. A pick outside the two bounds and 0 is only logged; an infinite pick, which can
        // happen when no items are visible, returns 0.
        final float floatValue5 = ((Number) ((OffsetSelector) this.secondaryRef).invoke(n, n7, n8)).floatValue();
        if (floatValue5 != n7 && floatValue5 != n8 && floatValue5 != 0.0f) {
            Logger.report("Final Snapping Offset Should Be one of " + n7 + ", " + n8 + " or 0.0");
        }
        if (floatValue5 == Float.POSITIVE_INFINITY || floatValue5 == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return floatValue5;
    }

    @Override
    public Object getValue() {
        try {
            final ViewLayout primaryRef = (ViewLayout) this.primaryRef;
            final NavArguments tertiaryRef = (NavArguments) this.tertiaryRef;
            if (tertiaryRef == null) {
                final Bundle bundle = (Bundle) ((Action) this.secondaryRef).invoke();
                final SimpleMap methodCache = NavArgsRegistry.methodCache;
                Method method = (Method) methodCache.get(primaryRef);
                if (method == null) {
                    method = CommonUtils.javaClassOf(primaryRef).getMethod("fromBundle", Arrays.copyOf(NavArgsRegistry.signature, 1));
                    methodCache.put(primaryRef, method);
                    method.getClass();
                }
                // Invoked with a null receiver because fromBundle is static. A null result fails
                // at getClass() before it can be cached.
                final Object invoke = method.invoke(null, bundle);
                invoke.getClass();
                return this.tertiaryRef = (NavArguments) invoke;
            }
            return tertiaryRef;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean hasVisibleItems() {
        return !this.requireLayoutInfo().visibleItems.isEmpty();
    }

    /**
     * Work-request builder, tag 17. Before validating, the request takes the current id, the spec
     * object itself and the tag set, which is the same HashSet kept in tertiaryRef. An expedited
     * spec may not carry uri triggers or the battery, charging or idle constraints, and may not
     * have a positive initial delay.
     */
    public BuiltWorkRequest build() {
        final UUID primaryRef = (UUID) this.primaryRef;
        final WorkSpecRecord secondaryRef = (WorkSpecRecord) this.secondaryRef;
        final HashSet tertiaryRef = (HashSet) this.tertiaryRef;
        final BuiltWorkRequest request = new BuiltWorkRequest();
        request.id = primaryRef;
        request.workSpec = secondaryRef;
        request.tags = tertiaryRef;
        final WorkConstraints constraints = secondaryRef.constraints;
        final int b = constraints.uriTriggers.entries.size() > 0 || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle ? 1 : 0;
        final WorkSpecRecord current = (WorkSpecRecord) this.secondaryRef;
        if (current.expedited) {
            if (b != 0) {
                ArgumentChecks.throwIllegalArgument("Expedited jobs only support network and storage constraints");
                return null;
            }
            if (current.initialDelay > 0L) {
                ArgumentChecks.throwIllegalArgument("Expedited jobs cannot be delayed");
                return null;
            }
        }
        // After building, the builder gets a fresh UUID and a copied spec carrying that id. The
        // request already handed out keeps the old spec, so later edits through this builder do
        // not reach it.
        this.primaryRef = UUID.randomUUID();
        final Object tag = WorkSpecRecord.TAG;
        // Copy the spec so the next request built from this builder starts fresh.
        final WorkSpecRecord source = (WorkSpecRecord) this.secondaryRef;
        final WorkSpecRecord copy = new WorkSpecRecord();
        // Defaults are written first and then overwritten field by field from the source, so the
        // ENQUEUED state and backoff defaults survive only where the copy lines do not replace
        // them.
        copy.state = WorkInfo$State.ENQUEUED;
        copy.output = copy.input = WorkData.EMPTY;
        copy.constraints = WorkConstraints.NONE;
        copy.backoffPolicy = BackoffPolicy.EXPONENTIAL;
        copy.backoffDelayDuration = 30000L;
        copy.scheduleRequestedAt = -1L;
        copy.outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        copy.id = source.id;
        copy.workerClassName = source.workerClassName;
        copy.state = source.state;
        copy.inputMergerClassName = source.inputMergerClassName;
        final WorkData input = source.input;
        // Input and output are wrapped in new WorkData objects rather than shared by reference.
        copy.input = new WorkData(input);
        final WorkData output = source.output;
        copy.output = new WorkData(output);
        copy.initialDelay = source.initialDelay;
        copy.intervalDuration = source.intervalDuration;
        copy.flexDuration = source.flexDuration;
        final WorkConstraints sourceConstraints = source.constraints;
        // The constraints are rebuilt field by field, but uriTriggers ends up as the same set
        // object as the source's.
        final WorkConstraints constraintsCopy = new WorkConstraints(0);
        constraintsCopy.requiredNetworkType = NetworkType.NOT_REQUIRED;
        constraintsCopy.triggerUpdateDelay = -1L;
        constraintsCopy.triggerMaxDelay = -1L;
        constraintsCopy.uriTriggers = new UriTriggerSet();
        constraintsCopy.requiresCharging = sourceConstraints.requiresCharging;
        constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle;
        constraintsCopy.requiredNetworkType = sourceConstraints.requiredNetworkType;
        constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow;
        constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow;
        constraintsCopy.uriTriggers = sourceConstraints.uriTriggers;
        copy.constraints = constraintsCopy;
        copy.runAttemptCount = source.runAttemptCount;
        copy.backoffPolicy = source.backoffPolicy;
        copy.backoffDelayDuration = source.backoffDelayDuration;
        copy.lastEnqueueTime = source.lastEnqueueTime;
        copy.minimumRetentionDuration = source.minimumRetentionDuration;
        copy.scheduleRequestedAt = source.scheduleRequestedAt;
        copy.expedited = source.expedited;
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy;
        this.secondaryRef = copy;
        copy.id = ((UUID) this.primaryRef).toString();
        return request;
    }

    /**
     * secondaryRef is the ordered result list and tertiaryRef holds the schedulers currently being
     * registered. registerDependencies runs while the scheduler is in progress, so anything it
     * adds through this holder is placed before it. For example, if A registers B, the list
     * becomes [B, A]. Meeting an in-progress scheduler again reports the chain as cyclic.
     */
    public void addDependency(final Scheduler scheduler) {
        final HashSet tertiaryRef = (HashSet) this.tertiaryRef;
        final ArrayList secondaryRef = (ArrayList) this.secondaryRef;
        if (!secondaryRef.contains(scheduler)) {
            if (!tertiaryRef.contains(scheduler)) {
                tertiaryRef.add(scheduler);
                scheduler.registerDependencies(this);
                tertiaryRef.remove(scheduler);
                // Checked again because the nested registration may already have added this
                // scheduler. PrioritizedDependency types go to the front instead of the end.
                if (!secondaryRef.contains(scheduler)) {
                    if (PrioritizedDependency.class.isAssignableFrom(scheduler.getClass())) {
                        secondaryRef.add(0, scheduler);
                        return;
                    }
                    secondaryRef.add(scheduler);
                    return;
                }
            } else {
                ThrowHelper.throwIllegalState("Cyclic dependency chain found: ", tertiaryRef);
            }
        }
    }

    @Override
    public int lastItemIndex() {
        if (this.requireLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }
        return this.itemCount() - 1;
    }

    @Override
    public int pageSizeAt(final int n) {
        return this.requireLayoutInfo().pageSize;
    }

    @Override
    public int layoutExtent() {
        return CommonUtils.extentOf(this.requireLayoutInfo());
    }

    /**
     * Edits the one intent in primaryRef in place. More than one stream gives SEND_MULTIPLE with
     * the list and clip data, and exactly one gives SEND with that single stream. With none or a
     * null list, the stream extra and clip data are removed and the lowest flag bit is cleared.
     * The title comes from secondaryRef.
     */
    public Intent createShareChooser() {
        final Intent primaryRef = (Intent) this.primaryRef;
        final ArrayList tertiaryRef = (ArrayList) this.tertiaryRef;
        if (tertiaryRef != null && tertiaryRef.size() > 1) {
            primaryRef.setAction("android.intent.action.SEND_MULTIPLE");
            primaryRef.putParcelableArrayListExtra("android.intent.extra.STREAM", (ArrayList) this.tertiaryRef);
            ShareIntents.attachClipData(primaryRef, (ArrayList) this.tertiaryRef);
        } else {
            primaryRef.setAction("android.intent.action.SEND");
            final ArrayList streams = (ArrayList) this.tertiaryRef;
            if (streams != null && !streams.isEmpty()) {
                primaryRef.putExtra("android.intent.extra.STREAM", (Parcelable) ((ArrayList) this.tertiaryRef).get(0));
                ShareIntents.attachClipData(primaryRef, (ArrayList) this.tertiaryRef);
            } else {
                primaryRef.removeExtra("android.intent.extra.STREAM");
                primaryRef.setClipData(null);
                primaryRef.setFlags(primaryRef.getFlags() & ~1);
            }
        }
        return Intent.createChooser(primaryRef, (CharSequence) this.secondaryRef, null);
    }

    @Override
    public void writeFirstIndex(final int[] array) {
        array[0] = firstIndex();
    }

    /**
     * Reads without taking the writers' lock by using the map currently in the AtomicReference. It
     * returns null for a thread that never stored a value, and for the main thread before its
     * first store.
     */
    public Object loadValue() {
        final long i = ThreadIds.currentThreadId();
        if (i == Unset.mainThreadId) {
            return this.tertiaryRef;
        }
        final ThreadValueMap valueMap = (ThreadValueMap) ((AtomicReference) this.primaryRef).get();
        final int index = valueMap.indexOf(i);
        if (index >= 0) {
            return valueMap.values[index];
        }
        return null;
    }

    /**
     * Returns 0 for an empty list. Otherwise it passes the first child and the Rect kept in
     * tertiaryRef to RecyclerView.O and returns that rect's height; the same Rect is reused on
     * every call.
     */
    public int measureFirstChildHeight() {
        final Rect rect = (Rect) this.tertiaryRef;
        final ViewGroup recyclerView = (RecyclerView) this.primaryRef;
        if (recyclerView.getChildCount() == 0) {
            return 0;
        }
        RecyclerView.O(rect, recyclerView.getChildAt(0));
        return rect.height();
    }

    @Override
    public void onSuccess(final Object o) {
        final ConnectionResult result = (ConnectionResult) o;
        final Future future = (Future) ((SessionState) this.tertiaryRef).pendingFutures.remove((ClientToken) this.primaryRef);
        final List list = (List) ((SessionState) this.tertiaryRef).pendingTasks.remove((ClientToken) this.primaryRef);
        if (!((SessionState) this.tertiaryRef).serviceLimits.isReleased() && result != null && result.accepted) {
            final ControllerRegistry controllerRegistry = ((SessionState) this.tertiaryRef).controllerRegistry;
            final ControllerInfo controllerInfo = (ControllerInfo) this.secondaryRef;
            controllerRegistry.add(controllerInfo.remoteUserInfo, controllerInfo, result.sessionCommands, result.playerCommands);
            final ServiceLimits serviceLimits = ((SessionState) this.tertiaryRef).serviceLimits;
            final ControllerInfo controllerInfo2 = (ControllerInfo) this.secondaryRef;
            if (!serviceLimits.legacyEnabled || !ServiceLimits.isLegacy(controllerInfo2)) {
                serviceLimits.callback.getClass();
            }
            final SessionState sessionState = (SessionState) this.tertiaryRef;
            final Handler handler = sessionState.handler;
            final ControllerInfo controllerInfo3 = (ControllerInfo) this.secondaryRef;
            final long timeoutMs = sessionState.timeoutMs;
            // Removing before sending keeps at most one message 1001 queued for this controller,
            // so each success pushes the deadline out by timeoutMs.
            handler.removeMessages(1001, controllerInfo3);
            handler.sendMessageDelayed(handler.obtainMessage(1001, controllerInfo3), timeoutMs);
            // Queued tasks run in order for this controller. A RemoteException from one task is
            // logged, and the remaining tasks still run.
            if (list != null) {
                for (PendingTask task : (List<PendingTask>) list) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        task.run((ControllerInfo) this.secondaryRef);
                    } catch (RemoteException e) {
                        Logs.warn("MediaSessionLegacyStub", "Exception in " + (ControllerInfo) this.secondaryRef, e);
                    }
                }
            }
        }
    }

    /**
     * Throws a lateinit error naming keyboardActions when secondaryRef is unset.
     */
    public KeyboardActionSet requireKeyboardActions() {
        final KeyboardActionSet keyboardActions = (KeyboardActionSet) this.secondaryRef;
        if (keyboardActions == null) {
            ArrayDefaults.throwLateinitError("keyboardActions");
            throw null;
        }
        return keyboardActions;
    }

    @Override
    public int lastIndex() {
        if (this.requireLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }
        final long n = (long) ((LayoutItem) kotlin.collections.a.I0(this.requireLayoutInfo().visibleItems)).index + this.requireLayoutInfo().beyondBoundsCount;
        final long n2 = this.itemCount() - 1L;
        return (int) (n > n2 ? n2 : n);
    }

    @Override
    public String toString() {
        switch (this.kindTag) {
            case 11: {
                final StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primaryRef);
                sb.append('{');
                ChainNode node = (ChainNode) ((ChainNode) this.secondaryRef).next;
                String s = "";
                while (node != null) {
                    final Object u = node.value;
                    sb.append(s);
                    if (u != null && u.getClass().isArray()) {
                        final String deepToString = Arrays.deepToString(new Object[] { u });
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(u);
                    }
                    node = (ChainNode) node.next;
                    s = ", ";
                }
                return sb.append('}').toString();
            }
            case 15: {
                final String s2 = (String) this.tertiaryRef;
                final String s3 = (String) this.secondaryRef;
                final StringBuilder sb2 = new StringBuilder("NavDeepLinkRequest{");
                final Uri uri = (Uri) this.primaryRef;
                if (uri != null) {
                    sb2.append(" uri=");
                    sb2.append(String.valueOf(uri));
                }
                if (s3 != null) {
                    sb2.append(" action=");
                    sb2.append(s3);
                }
                if (s2 != null) {
                    sb2.append(" mimetype=");
                    sb2.append(s2);
                }
                return sb2.append(" }").toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Throws a lateinit error naming layoutInfo when secondaryRef is unset; every pager query
     * passes through here.
     */
    public LayoutInfo requireLayoutInfo() {
        final LayoutInfo secondaryRef = (LayoutInfo) this.secondaryRef;
        if (secondaryRef == null) {
            ArrayDefaults.throwLateinitError("layoutInfo");
            throw null;
        }
        return secondaryRef;
    }

    /**
     * Returns the layout manager only when it is a LinearLayoutManager whose p field equals 1; any
     * other manager gives null.
     */
    public LinearLayoutManager getLinearLayoutManager() {
        final RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.primaryRef).getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager.p == 1) {
                return linearLayoutManager;
            }
        }
        return null;
    }

    /**
     * The lock guards only the WeakHashMap. An equal state returns early, so callbacks are not
     * notified again for the same state. Callbacks are notified after unlocking, and only those
     * registered for this activity get the new state, each through its own executor.
     */
    public void updateActivityState(final Activity activity, final ActivityStateRecord activityStateRecord) {
        final WeakHashMap tertiaryRef = (WeakHashMap) this.tertiaryRef;
        activity.getClass();
        final ReentrantLock reentrantLock = (ReentrantLock) this.secondaryRef;
        reentrantLock.lock();
        try {
            if (activityStateRecord.equals((ActivityStateRecord) tertiaryRef.get(activity))) {
                return;
            }
            final ActivityStateRecord previous = (ActivityStateRecord) tertiaryRef.put(activity, activityStateRecord);
        } finally {
            reentrantLock.unlock();
        }
        final Iterator iterator = ((CallbackRegistry) ((CallbackOwner) this.primaryRef).registry).callbacks.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            final ActivityCallback activityCallback = (ActivityCallback) iterator.next();
            if (!activityCallback.activity.equals(activity)) {
                continue;
            }
            activityCallback.state = activityStateRecord;
            activityCallback.executor.execute(new ActivityStateRunnable(activityCallback, activityStateRecord, (byte) 14));
        }
    }

    /**
     * A still-held earlier runnable is run synchronously before being replaced. The new one is
     * then posted to the front of the handler's queue, ahead of messages already waiting.
     */
    public void scheduleLifecycleEvent(final Lifecycle$Event event) {
        final LifecycleEventRunnable lifecycleEventRunnable = (LifecycleEventRunnable) this.tertiaryRef;
        if (lifecycleEventRunnable != null) {
            lifecycleEventRunnable.run();
        }
        final LifecycleEventRunnable runnable = new LifecycleEventRunnable((QueueDispatcher) this.primaryRef, event);
        this.tertiaryRef = runnable;
        ((Handler) this.secondaryRef).postAtFrontOfQueue(runnable);
    }

    @Override
    public int itemCount() {
        return ((Number) ((CountSupplier) this.primaryRef).invoke()).intValue();
    }

    /**
     * The key is namespace name, colon, first part's value, colon, second part. A null first part
     * or a null value leaves that segment empty, as in "ns::x". A missing key returns null from
     * the concurrent map.
     */
    public CachedEntry lookupCachedEntry(final CacheNamespace cacheNamespace, final CacheKeyPart cacheKeyPart, final CacheKeyPart cacheKeyPart2) {
        // Fails fast on a null namespace or second key part; the first part may be null.
        cacheNamespace.getClass();
        cacheKeyPart2.getClass();
        final StringBuilder sb = new StringBuilder(NamespaceNames.nameOf(cacheNamespace)).append(':');
        String value;
        if (cacheKeyPart == null || (value = cacheKeyPart.getValue()) == null) {
            value = "";
        }
        final String key = sb.append(value).append(':').append(cacheKeyPart2).toString();
        return (CachedEntry) ((ConcurrentHashMap) this.secondaryRef).get(key);
    }

    /**
     * Generic one-slot constructor: the caller picks the tag and the other two slots stay null.
     */
    public MultiRoleHolder(Object obj, byte b) {
        this.kindTag = b;
        this.primaryRef = obj;
    }

    /**
     * Generic three-slot constructor; toString case 15, for example, expects a Uri, an action
     * string and a mimetype string here.
     */
    public MultiRoleHolder(Object first, Object second, Object third, byte b) {
        this.kindTag = b;
        this.primaryRef = first;
        this.secondaryRef = second;
        this.tertiaryRef = third;
    }

    /**
     * Dependency-ordering role, tag 24: the output list is pre-sized to the input, and the
     * in-progress set starts empty.
     */
    public MultiRoleHolder(ArrayList list) {
        kindTag = 24;
        this.primaryRef = list;
        this.secondaryRef = new ArrayList<>(list.size());
        this.tertiaryRef = new HashSet<>(3);
    }

    public MultiRoleHolder(ScopeProvider scopeProvider) {
        kindTag = 16;
        this.primaryRef = new AtomicInt(0);
        this.secondaryRef = new Registry((byte) 2);
        this.tertiaryRef = new Dispatcher(this, scopeProvider, (byte) 6);
    }

    /**
     * The Handler is bound to the main looper, so runnables posted by scheduleLifecycleEvent run
     * on the main thread.
     */
    public MultiRoleHolder(HandlerProvider handlerProvider) {
        kindTag = 26;
        this.primaryRef = new QueueDispatcher(handlerProvider, true);
        this.secondaryRef = new Handler(Looper.getMainLooper());
    }

    public MultiRoleHolder(ViewLayout t, Action u) {
        kindTag = 14;
        this.primaryRef = t;
        this.secondaryRef = u;
    }

    /**
     * The Rect is allocated once here and reused by measureFirstChildHeight.
     */
    public MultiRoleHolder(RecyclerView t, ScrollListener u) {
        kindTag = 23;
        this.tertiaryRef = new Rect();
        this.primaryRef = t;
        this.secondaryRef = u;
    }

    /**
     * Tag 0 keeps two concurrent maps; lookupCachedEntry reads only the one in secondaryRef.
     */
    public MultiRoleHolder(CacheHost t) {
        kindTag = 0;
        this.primaryRef = t;
        this.secondaryRef = new ConcurrentHashMap<>();
        this.tertiaryRef = new ConcurrentHashMap<>();
    }

    /**
     * The spec id is the string form of the same UUID kept in primaryRef. The worker class name is
     * added as a default tag, and inputs use the overwriting merger.
     */
    public MultiRoleHolder(Class workerClass) {
        kindTag = 17;
        final HashSet tags = new HashSet<>();
        this.tertiaryRef = tags;
        this.primaryRef = UUID.randomUUID();
        this.secondaryRef = new WorkSpecRecord(((UUID) this.primaryRef).toString(), workerClass.getName());
        tags.add(workerClass.getName());
        ((WorkSpecRecord) this.secondaryRef).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * Tag 20 builds a media format with a normalized container type and the given sample type,
     * which init and consume use. Any other tag builds the chain used by toString: both
     * secondaryRef and tertiaryRef point at one fresh head node, and t becomes the printed name.
     */
    public MultiRoleHolder(byte b, String t) {
        kindTag = b;
        switch (b) {
            case 20: {
                final FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.containerMimeType = MimeTypeUtils.normalize("video/mp2t");
                formatBuilder.sampleMimeType = MimeTypeUtils.normalize(t);
                this.primaryRef = new androidx.media3.common.b(formatBuilder);
                return;
            }
            default:
                this.tertiaryRef = this.secondaryRef = new ChainNode((byte) 8, false);
                this.primaryRef = t;
                return;
        }
    }

    /**
     * Only the tag is set; all three slots stay null.
     */
    public MultiRoleHolder(byte b, boolean flag) {
        kindTag = b;
    }

    /**
     * Tag 29 sets up the per-thread slot: an AtomicReference starting at the empty map plus a
     * private lock object. Any other tag gets the MultiMap used by removeObserverEntry.
     */
    public MultiRoleHolder(byte b) {
        kindTag = b;
        switch (b) {
            case 29:
                this.primaryRef = new AtomicReference<>(ThreadMaps.EMPTY);
                this.secondaryRef = new Object();
                return;
            default: {
                final long[] emptyLongs = EmptyArrays.LONGS;
                this.primaryRef = new MultiMap();
                return;
            }
        }
    }

    /**
     * Activity-state role, tag 28: a lock and a WeakHashMap keyed by activity, for use by
     * updateActivityState.
     */
    public MultiRoleHolder(CallbackOwner t) {
        kindTag = 28;
        this.primaryRef = t;
        this.secondaryRef = new ReentrantLock();
        this.tertiaryRef = new WeakHashMap<>();
    }

    /**
     * The ValueHolder is given this holder during construction, after the owner is already stored
     * in tertiaryRef.
     */
    public MultiRoleHolder(Owner v) {
        kindTag = 6;
        this.tertiaryRef = v;
        this.primaryRef = new ValueHolder(this);
    }

    /**
     * Session-connection role, tag 8: the session goes in tertiaryRef, the token in primaryRef and
     * the controller in secondaryRef, as onSuccess and onPlatformError expect.
     */
    public MultiRoleHolder(SessionState v, ClientToken t, IdentityWrapper syncStateDispatcher, ControllerInfo u) {
        kindTag = 8;
        this.tertiaryRef = v;
        this.primaryRef = t;
        this.secondaryRef = u;
    }

    public MultiRoleHolder(ItemOwner u) {
        kindTag = 9;
        this.secondaryRef = u;
    }

    // Lets checked reflection exceptions propagate without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object is thrown unchanged and the
        // method never returns; its RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
