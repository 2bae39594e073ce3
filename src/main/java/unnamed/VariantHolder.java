/*
 * Packs many unrelated small helpers into one class: the `variant` byte records which behaviour an
 * instance was built for, and the untyped `first` and `second` fields hold that behaviour's state.
 * Each constructor fixes the variant and fills the fields, and each method casts them to the types
 * it expects, so a method only works on instances built by the matching constructor. Some methods
 * create and cache state in `second` on first use (autofill manager, wake lock, loudness
 * controller), while others read and write shared state across calls (the pending text edit and
 * undo history, per-holder info records, a rate-limit deadline). The largest path, `parseWebVtt`,
 * reads a byte slice block by block, collecting `::cue` styles before any cue and cue entries
 * after, and then emits them all together.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.compose.foundation.text.input.internal.undo.TextDeleteType;
import androidx.compose.foundation.text.input.internal.undo.TextEditType;
import androidx.compose.runtime.internal.AtomicInt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.media3.common.ParserException;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import io.ktor.client.engine.okhttp.StreamAdapterIOException;
import io.ktor.client.network.sockets.ConnectTimeoutException;
import io.ktor.http.Url;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Result;

/**
 * The interface methods and the plain public methods all read `first` and `second` through casts,
 * so calling one on an instance of another variant fails with a ClassCastException or a
 * NullPointerException and does not fall back to other behaviour.
 */
public class VariantHolder implements ResultProvider, Resettable, Cancelable, TextNavigator, Fetcher, SelectionNavigator, ResponseHandler, ErrorHandler {
    // Selects which of the merged behaviours this instance provides.
    public final byte variant;
    /**
     * Primary state slot. Depending on the constructor it holds a Context, Handler, Messenger,
     * history buffer, codec set, tag string or parse buffer, and it is never reassigned after
     * construction except by the generic constructors.
     */
    public Object first;
    /**
     * Secondary state slot. Some methods fill it lazily and replace it later (AutofillManager,
     * WakeLock, LoudnessCodecController, the `updateValue` value), so code reading it must allow
     * for null until the first such call.
     */
    public Object second;

    /**
     * Generic constructor that stores both objects unchecked in their natural order; compare the
     * four-argument form, which swaps them.
     */
    public VariantHolder(Object obj, Object obj2, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Both arguments are held through WeakReference, so this holder does not by itself keep the
     * fragment-side object or the callback reachable.
     */
    public VariantHolder(androidx.fragment.app.t tVar, ResultCallback callback) {
        this.variant = (byte) 17;
        this.first = new WeakReference<>(tVar);
        this.second = new WeakReference<>(callback);
    }

    /**
     * The AtomicLong is a wall-clock retry deadline in milliseconds. Starting at -1 keeps it below
     * any current time, so `isRateLimited` returns false until `handleRateLimit` sets a real
     * deadline, and the tag is used for both methods' log lines.
     */
    public VariantHolder(String tag) {
        this.variant = (byte) 14;
        this.first = tag;
        this.second = new AtomicLong(-1L);
    }

    /**
     * The AtomicInt starts at 0, meaning not yet run; `cancel` moves it to 1, so the deferred
     * action runs at most once even if cancel is called repeatedly or concurrently.
     */
    public VariantHolder(DeferredAction deferredAction) {
        this.variant = (byte) 10;
        this.first = deferredAction;
        this.second = new AtomicInt(0);
    }

    public VariantHolder(RequestContext requestContext, ResumableCall continuation) {
        this.variant = (byte) 9;
        // getClass() serves only as a null check, so a null request context fails here rather than
        // later inside `onFailure`.
        requestContext.getClass();
        this.first = requestContext;
        this.second = continuation;
    }

    /**
     * `second` stays null here so that `getAutofillManager` or `updateWakeLock` can create and
     * cache its object on first use.
     */
    public VariantHolder(Context context, byte b) {
        this.variant = b;
        this.first = context;
    }

    /**
     * Leaves both `first` and `second` null; the boolean does not affect the result.
     */
    public VariantHolder(byte b, boolean z) {
        this.variant = b;
    }

    /**
     * `first` keeps the undo/redo history used by `flushPending`, and `second` holds what
     * androidx.compose.runtime.m.g returns for the initial record, which `mergeEdit` and
     * `flushPending` then read and write as the pending-edit state.
     */
    public VariantHolder(TextEditRecord state, HistoryBuffer historyBuffer) {
        this.variant = (byte) 22;
        this.first = historyBuffer;
        this.second = androidx.compose.runtime.m.g(state);
    }

    /**
     * `first` is set to the shared EmptyMarker singleton and the given slot is kept in `second`.
     */
    public VariantHolder(Slot slot) {
        this.variant = (byte) 19;
        EmptyMarker marker = EmptyMarker.INSTANCE;
        this.second = slot;
        this.first = marker;
    }

    /**
     * Unlike the three-argument constructor, this one stores obj in `second` and obj2 in `first`,
     * so argument order at call sites matters.
     */
    public VariantHolder(byte b, Object obj, Object obj2, boolean z) {
        this.variant = b;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Allocates 64 doubles per slot plus one Slot per index; for example i = 3 gives a 192-element
     * double array and three Slots, each built with type byte 28.
     */
    public VariantHolder(int i) {
        this.variant = (byte) 21;
        this.first = new double[64 * i];
        this.second = new Slot[i];
        // Every index is filled, so the Slot array never has null entries after construction.
        for (int i2 = 0; i2 < ((Slot[]) this.second).length; i2++) {
            ((Slot[]) this.second)[i2] = new Slot((byte) 28);
        }
    }

    /**
     * The handler is kept only when a config is supplied; otherwise `first` is stored as null, and
     * `postEvent`, `postUpdate` and `postRefresh` then drop their events silently.
     */
    public VariantHolder(Handler handler, HandlerConfig handlerConfig) {
        this.variant = (byte) 24;
        if (handlerConfig != null) {
            // With a config present the handler must not be null; getClass() throws at once if it
            // is.
            handler.getClass();
        } else {
            handler = null;
        }
        this.first = handler;
        this.second = handlerConfig;
    }

    /**
     * Wraps the binder in a Messenger that `sendMessage` uses; the bundle is only stored.
     */
    public VariantHolder(IBinder iBinder, Bundle bundle) {
        this.variant = (byte) 4;
        this.first = new Messenger(iBinder);
        this.second = bundle;
    }

    /**
     * The handler runs on the given looper and its MessageCallback points back at this holder;
     * `second` keeps the connection that `flushCommands` reads.
     */
    public VariantHolder(ControllerConnection controllerConnection, Looper looper) {
        this.variant = (byte) 5;
        this.second = controllerConnection;
        this.first = new Handler(looper, new MessageCallback(this, (byte) 1));
    }

    /**
     * AutofillManager.notifyViewVisibilityChanged needs API 27, so on older releases this call
     * does nothing.
     */
    public void notifyVisibility(View view, int visibleState, boolean childVisibility) {
        if (Build.VERSION.SDK_INT >= 27) {
            getAutofillManager().notifyViewVisibilityChanged(view, visibleState, childVisibility);
        }
    }

    /**
     * On the first call the manager is looked up from the Context in `first` and cached in
     * `second`. If the lookup yields null, the failure is reported and null is returned without
     * caching, so each later call tries the lookup again.
     */
    public AutofillManager getAutofillManager() {
        AutofillManager systemService = (AutofillManager) this.second;
        if (systemService == null) {
            systemService = ((Context) this.first).getSystemService(AutofillManager.class);
            if (systemService != null) {
                this.second = systemService;
            } else {
                Checks.report("Could not locate AutofillManager from context");
                return null;
            }
        }
        return systemService;
    }

    /**
     * A negative pid selects a package-based check through PackageManager; otherwise the pid/uid
     * check on the Context is used. Both compare the result with 0, the platform's
     * permission-granted value.
     */
    public boolean hasPermission(PermissionCheck permissionCheck, String str) {
        int pid = permissionCheck.pid;
        Context context = (Context) this.first;
        if (pid < 0) {
            return context.getPackageManager().checkPermission(str, permissionCheck.packageName) == 0;
        } else {
            return context.checkPermission(str, pid, permissionCheck.uid) == 0;
        }
    }

    /**
     * Returns true when no node is found or its configuration is missing or disposed; otherwise
     * the configuration decides the action's result.
     */
    @Override
    public boolean canPerform(Action action) {
        FrozenConfig semanticsConfiguration;
        NodeRef nodeRef = findCurrentNode();
        if (nodeRef != null) {
            semanticsConfiguration = nodeRef.config;
        } else {
            semanticsConfiguration = null;
        }
        if (semanticsConfiguration != null && !semanticsConfiguration.isDisposed()) {
            // The current snapshot is made current again for the perform call, and the finally
            // block restores the previous snapshot and read observer even if perform throws.
            MutableSnapshot snapshot = SnapshotUtils.current();
            ReadObserver previousObserver = null;
            if (snapshot != null) {
                previousObserver = snapshot.readObserver();
            }
            MutableSnapshot previousSnapshot = SnapshotUtils.makeCurrent(snapshot);
            try {
                return semanticsConfiguration.perform(action);
            } finally {
                SnapshotUtils.restore(snapshot, previousSnapshot, previousObserver);
            }
        } else {
            return true;
        }
    }

    /**
     * The node, if one is found, is refreshed through the owner with a false flag before the owner
     * applies itself to the key in `second`, so the apply sees that node's latest state.
     */
    @Override
    public ApplyResult apply() {
        LayoutRequester semanticsOwner = (LayoutRequester) this.first;
        NodeRef currentNode = findCurrentNode();
        if (currentNode != null) {
            semanticsOwner.updateNode(currentNode, false);
        }
        return semanticsOwner.applyTo(this.second);
    }

    /**
     * The property argument is only null-checked. When the new value equals the stored one,
     * nothing changes and the callback in `first` is not invoked, so listeners fire only on a real
     * change.
     */
    public void updateValue(KPropertyRef property, Object dimension) {
        property.getClass();
        if (AppUtils.objectsEqual(this.second, dimension)) {
            return;
        }
        this.second = dimension;
        ((Invokable) this.first).invoke();
    }

    /**
     * Variant 0 cancels the key in `second` only while its node still has a configuration. Every
     * other variant takes the default branch, which expects the DeferredAction and AtomicInt set
     * by the variant-10 constructor.
     */
    @Override
    public void cancel() {
        FrozenConfig semanticsConfiguration;
        switch (this.variant) {
            case 0:
                NodeRef currentNode = findCurrentNode();
                if (currentNode != null) {
                    semanticsConfiguration = currentNode.config;
                } else {
                    semanticsConfiguration = null;
                }
                if (semanticsConfiguration != null) {
                    ((LayoutRequester) this.first).cancelFor(this.second);
                    break;
                }
                break;
            default:
                // compareAndSet(0, 1) moves the counter to 1 on the first cancel, so the action
                // runs only once.
                if (((AtomicInt) this.second).compareAndSet(0, 1)) {
                    ((DeferredAction) this.first).invoke();
                    break;
                }
                break;
        }
    }

    /**
     * Removes the holder from both structures: the value list and the holder-to-record map. The
     * removed record is recycled into the shared pool.
     */
    public void removeInfo(androidx.recyclerview.widget.j holder) {
        ObjectList arrayMap = (ObjectList) this.second;
        // Scanning from the last index means only the last entry equal to the holder is cleared;
        // any earlier duplicates stay.
        int itemCount = arrayMap.size() - 1;
        while (true) {
            if (itemCount < 0) {
                break;
            } else if (holder != arrayMap.valueAt(itemCount)) {
                itemCount--;
            } else {
                Object[] objArr = arrayMap.values;
                Object deleted = AppUtils.DELETED;
                // An entry is replaced with the DELETED marker rather than removed, and `garbage`
                // is set so the list can compact later; the check avoids flagging an entry already
                // deleted.
                if (objArr[itemCount] != deleted) {
                    objArr[itemCount] = deleted;
                    arrayMap.garbage = true;
                }
                break;
            }
        }
        InfoRecord removed = (InfoRecord) ((ClientMap) this.first).remove(holder);
        if (removed != null) {
            // Fields are cleared before release so a pooled record keeps no references to
            // callbacks from its previous holder.
            removed.flags = 0;
            removed.preInfo = null;
            removed.postInfo = null;
            InfoRecord.pool.release(removed);
        }
    }

    /**
     * The creation time comes from elapsedRealtime, which is monotonic and unaffected by
     * wall-clock changes, and is handed to the task along with the event. Events are dropped when
     * no handler was kept.
     */
    public void postEvent(Object event) {
        Handler handler = (Handler) this.first;
        if (handler != null) {
            long createTimeMs = SystemClock.elapsedRealtime();
            handler.post(new EventDispatchTask(this, event, createTimeMs));
        }
    }

    /**
     * Sends nothing and returns normally when the remote binder is dead; a binder that dies after
     * the check can still make send throw RemoteException.
     */
    public void sendMessage(int requestCode, Bundle data, Messenger replyTo) throws RemoteException {
        Messenger messenger = (Messenger) this.first;
        if (!messenger.getBinder().isBinderAlive()) {
            return;
        }
        // Message.obtain takes a message from the platform pool instead of allocating one; arg1 is
        // always 1 and replyTo is attached even when it is null.
        Message msg = Message.obtain();
        msg.what = requestCode;
        msg.arg1 = 1;
        if (data != null) {
            msg.setData(data);
        }
        msg.replyTo = replyTo;
        messenger.send(msg);
    }

    /**
     * Posted as a PendingTask of type 17; like `postEvent`, it does nothing when no handler was
     * kept.
     */
    public void postUpdate(PlaybackUpdate event) {
        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new PendingTask(this, event, (byte) 17));
        }
    }

    /**
     * The monitor is taken and released with an empty body before the task of type 18 is posted.
     */
    public void postRefresh(RemoteCallback updateChecker) {
        // Acquires and releases the callback's monitor before posting.
        synchronized (updateChecker) {
        }
        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new PendingTask(this, updateChecker, (byte) 18));
        }
    }

    /**
     * Depth-first walk: non-element nodes are skipped with their children. An element whose type
     * has a registered handler is rendered by that handler and its children are not visited here;
     * any other element is descended into.
     */
    public void visitNodes(List tokens) {
        Tree tree = (Tree) this.second;
        for (KMarkdownNavigationNode curr : (List<KMarkdownNavigationNode>) tokens) {
            if (!curr.isElement()) {
                continue;
            }
            DynamicValue dynamicVal = tree.findHandler((String) curr.type);
            if (dynamicVal != null) {
                dynamicVal.render((OutputBuilder) this.first, tree, curr);
                continue;
            }
            ArrayList children = curr.children;
            // Null children become an empty list, and existing children are passed as an
            // unmodifiable view so the recursion cannot change the node.
            visitNodes(children == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(children));
        }
    }

    /**
     * Holds at most one pending edit in `second` and coalesces consecutive compatible edits into
     * it. An edit that cannot be merged first pushes the pending one into the history, then takes
     * its place.
     */
    public void mergeEdit(TextEditRecord newEdit) {
        FlagState flagState = (FlagState) this.second;
        String newText = newEdit.postText;
        MutableSnapshot snapshot = SnapshotUtils.current();
        ReadObserver previousObserver = null;
        if (snapshot != null) {
            previousObserver = snapshot.readObserver();
        }
        MutableSnapshot previousSnapshot = SnapshotUtils.makeCurrent(snapshot);
        TextEditRecord textEditRecord;
        try {
            textEditRecord = (TextEditRecord) ((SnapshotState) flagState).getValue();
        } finally {
            SnapshotUtils.restore(snapshot, previousSnapshot, previousObserver);
        }
        TextEditRecord textEditRecordMergeWith = null;
        // With no pending edit, the new edit simply becomes pending and nothing is pushed to
        // history.
        if (textEditRecord == null) {
            ((SnapshotState) flagState).setValue(newEdit);
            return;
        }
        if (textEditRecord.canMerge) {
            // A merge needs both records mergeable, the new edit not earlier and less than 5000 ms
            // after the pending one, neither text a line break ("\n" or "\r\n"), and the same edit
            // type; any failed test leaves the merge result null.
            if (newEdit.canMerge && newEdit.timeInMillis >= textEditRecord.timeInMillis && newEdit.timeInMillis - textEditRecord.timeInMillis < 5000L && !AppUtils.objectsEqual(textEditRecord.postText, "\n") && !AppUtils.objectsEqual(textEditRecord.postText, "\r\n") && !AppUtils.objectsEqual(newText, "\n") && !AppUtils.objectsEqual(newText, "\r\n") && textEditRecord.textEditType == newEdit.textEditType) {
                // Inserts merge only when the new text starts exactly where the pending text ends.
                // For example, pending "ab" at index 3 and new "c" at index 5 give 3 + 2 = 5, so
                // the result is "abc" at index 3, keeping the older edit's time and preSelection
                // and taking the new postSelection.
                if (textEditRecord.textEditType == TextEditType.Insert && textEditRecord.postText.length() + textEditRecord.index == newEdit.index) {
                    textEditRecordMergeWith = new TextEditRecord(textEditRecord.index, "", FormatUtils.concat(textEditRecord.postText, newText), textEditRecord.preSelection, newEdit.postSelection, textEditRecord.timeInMillis, false, 64);
                } else if (textEditRecord.textEditType == TextEditType.Delete && textEditRecord.deletionType() == newEdit.deletionType() && (textEditRecord.deletionType() == TextDeleteType.Start || textEditRecord.deletionType() == TextDeleteType.End)) {
                    // The new deletion ends where the pending one began, so its text goes in
                    // front. For example, pending "x" deleted at 5 and new "y" deleted at 4 give 4
                    // + 1 = 5, which merges to "yx" at index 4.
                    if (textEditRecord.index == newEdit.preText.length() + newEdit.index) {
                        textEditRecordMergeWith = new TextEditRecord(newEdit.index, FormatUtils.concat(newEdit.preText, textEditRecord.preText), "", textEditRecord.preSelection, newEdit.postSelection, textEditRecord.timeInMillis, false, 64);
                    } else if (textEditRecord.index == newEdit.index) {
                        textEditRecordMergeWith = new TextEditRecord(textEditRecord.index, Bits.concat(textEditRecord.preText, newEdit.preText), "", textEditRecord.preSelection, newEdit.postSelection, textEditRecord.timeInMillis, false, 64);
                    }
                }
            }
        }
        if (textEditRecordMergeWith != null) {
            ((SnapshotState) flagState).setValue(textEditRecordMergeWith);
        } else {
            // Flushing first keeps history order: the older pending edit lands in the undo stack
            // before the new edit becomes pending.
            flushPending();
            ((SnapshotState) flagState).setValue(newEdit);
        }
    }

    /**
     * Moves the pending edit, if any, onto the undo stack, and always leaves no edit pending.
     * Reading happens inside the same snapshot switch as `mergeEdit`.
     */
    public void flushPending() {
        FlagState flagState = (FlagState) this.second;
        MutableSnapshot snapshot = SnapshotUtils.current();
        ReadObserver previousObserver = null;
        if (snapshot != null) {
            previousObserver = snapshot.readObserver();
        }
        MutableSnapshot previousSnapshot = SnapshotUtils.makeCurrent(snapshot);
        TextEditRecord v;
        try {
            v = (TextEditRecord) ((SnapshotState) flagState).getValue();
        } finally {
            SnapshotUtils.restore(snapshot, previousSnapshot, previousObserver);
        }
        if (v != null) {
            HistoryBuffer historyBuffer = (HistoryBuffer) this.first;
            SnapshotStateList<TextEditRecord> snapshotStateList = historyBuffer.undoStack;
            SnapshotStateList<TextEditRecord> snapshotStateList2 = historyBuffer.redoStack;
            // A newly committed edit invalidates redo history, so the redo stack is emptied before
            // the size check.
            snapshotStateList2.clear();
            while (true) {
                // Oldest undo entries are dropped until one more fits within capacity. For
                // example, with capacity 3 and undo size 3 after the redo clear, 3 > 2 removes
                // one, 2 > 2 is false, and the add brings it back to 3.
                if (snapshotStateList.size() + snapshotStateList2.size() > historyBuffer.capacity - 1) {
                    ListUtil.removeFirst(snapshotStateList);
                } else {
                    snapshotStateList.add(v);
                    break;
                }
            }
        }
        ((SnapshotState) flagState).setValue(null);
    }

    /**
     * Creates a pooled record on first use for this holder, stores the callback as its post info
     * and sets bit 8, the same bit that `popInfo` reads back for post info.
     */
    public void setCallback(androidx.recyclerview.widget.j holder, Callback callback) {
        ClientMap clientMap = (ClientMap) this.first;
        InfoRecord infoRecord = (InfoRecord) clientMap.get(holder);
        if (infoRecord == null) {
            infoRecord = InfoRecord.obtain();
            clientMap.put(holder, infoRecord);
        }
        infoRecord.postInfo = callback;
        infoRecord.flags |= 8;
    }

    /**
     * Clears bit 1 of the holder's record, leaving the other bits and the info fields untouched;
     * an unknown holder is ignored.
     */
    public void clearFlag(androidx.recyclerview.widget.j holder) {
        InfoRecord infoRecord = (InfoRecord) ((ClientMap) this.first).get(holder);
        if (infoRecord == null) {
            return;
        }
        infoRecord.flags &= ~1;
    }

    /**
     * Returns and consumes the pre (4) or post (8) info for a holder, or null when the holder is
     * unknown or that bit is not set. Once neither bit remains (mask 12 = 4 | 8), the record is
     * removed and recycled. For example, flags 12 popped with 4 leave 8 and keep the record, and a
     * later pop with 8 leaves 0 and releases it.
     */
    public Callback popInfo(androidx.recyclerview.widget.j holder, int flag) {
        ClientMap clientMap = (ClientMap) this.first;
        int index = clientMap.indexOfKey(holder);
        if (index >= 0) {
            InfoRecord infoRecord = (InfoRecord) clientMap.valueAt(index);
            if (infoRecord != null) {
                int flags = infoRecord.flags;
                if ((flags & flag) != 0) {
                    int newFlags = infoRecord.flags = flags & ~flag;
                    Callback interInfo;
                    if (flag == 4) {
                        interInfo = infoRecord.preInfo;
                    } else {
                        if (flag != 8) {
                            // Any flag other than 4 or 8 that happens to match a set bit ends up
                            // here after that bit has already been cleared from the record.
                            Checks.fail("Must provide flag PRE or POST");
                            return null;
                        }
                        interInfo = infoRecord.postInfo;
                    }
                    if ((newFlags & 12) == 0) {
                        clientMap.removeAt(index);
                        infoRecord.flags = 0;
                        infoRecord.preInfo = null;
                        infoRecord.postInfo = null;
                        InfoRecord.pool.release(infoRecord);
                    }
                    return interInfo;
                }
            }
        }
        return null;
    }

    /**
     * Closes any existing controller, creates one for the new audio session, then registers every
     * tracked codec with it. Codecs the controller rejects are removed from the set, so afterwards
     * the set holds only registered codecs.
     */
    public void resetLoudnessController(int sessionId) {
        LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.second;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
            // `second` is cleared right after close, so if create throws it no longer refers to
            // the closed controller.
            this.second = null;
        }
        LoudnessCodecController controller = LoudnessCodecController.create(sessionId, com.google.common.util.concurrent.e.a(), new LoudnessUpdateListener());
        this.second = controller;
        Iterator it = ((HashSet) this.first).iterator();
        while (it.hasNext()) {
            if (!controller.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }

    /**
     * The controller is touched only when the codec was actually tracked, and a missing controller
     * just means the codec is dropped from the set.
     */
    public void removeCodec(MediaCodec mediaCodec) {
        if (((HashSet) this.first).remove(mediaCodec)) {
            LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.second;
            if (loudnessCodecController != null) {
                loudnessCodecController.removeMediaCodec(mediaCodec);
            }
        }
    }

    /**
     * Null-checks the input, then drains the iterator built from the Slot strategy in `second`,
     * this holder and the text, and returns the pieces as an unmodifiable list.
     */
    public List split(CharSequence sequence) {
        sequence.getClass();
        Slot strategy = (Slot) this.second;
        com.google.common.base.b parts = new com.google.common.base.b(strategy, this, sequence);
        ArrayList list = new ArrayList<>();
        while (parts.hasNext()) {
            list.add((String) parts.next());
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Synchronized so that concurrent calls cannot create two locks or interleave acquire and
     * release. The lock is acquired only when both flags are true; any other combination releases
     * it.
     */
    public synchronized void updateWakeLock(boolean enabled, boolean stayAwake) {
        if (enabled && (PowerManager.WakeLock) this.second == null) {
            Context context = (Context) this.first;
            // Without the permission or a PowerManager the method logs and returns, leaving
            // `second` null, so the next enabled call tries again.
            if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                LogUtil.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                return;
            }
            PowerManager powerManager = (PowerManager) context.getSystemService("power");
            if (powerManager == null) {
                LogUtil.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                return;
            }
            // Level 1 is the platform's partial wake lock, which keeps the CPU running while the
            // screen may turn off.
            PowerManager.WakeLock lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
            this.second = lock;
            // Not reference-counted, so one release undoes any number of earlier acquire calls
            // made by repeated updates.
            lock.setReferenceCounted(false);
        }
        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.second;
        if (wakeLock == null) {
            return;
        }
        if (enabled && stayAwake) {
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }

    /**
     * A response for a canceled request is dropped, and the continuation is not resumed from here.
     */
    @Override
    public void onResult(Request request, Outcome response) {
        if (!request.canceled) {
            ((ResumableCall) this.second).resumeWith(response);
        }
    }

    /**
     * Ignores failures once the continuation has completed, otherwise resumes it with a failure.
     * Stream adapter errors are unwrapped to their cause when there is one. Socket timeouts whose
     * message contains "connect" (case-insensitive) become a ConnectTimeoutException, and other
     * socket timeouts go through io.ktor.client.plugins.j.a; any other IOException is passed on
     * unchanged.
     */
    @Override
    public void onFailure(Request request, IOException e) {
        Throwable userException = e;
        ResumableCall continuation = (ResumableCall) this.second;
        if (continuation.getState() instanceof CompletedState) {
            return;
        }
        RequestContext requestContext = (RequestContext) this.first;
        if (e instanceof StreamAdapterIOException) {
            Throwable t = e.getCause();
            if (t != null) {
                userException = t;
            }
        } else if (e instanceof SocketTimeoutException) {
            String strMsg = e.getMessage();
            if (strMsg != null && TextMatching.contains(strMsg, "connect", true)) {
                TaskExecutor taskExecutor = io.ktor.client.plugins.j.a;
                requestContext.getClass();
                // The message names the request URL and the configured connect timeout in
                // milliseconds, for example "Connect timeout has expired [url=...,
                // connect_timeout=5000 ms]".
                StringBuilder builder = new StringBuilder("Connect timeout has expired [url=").append((Url) requestContext.url).append(", connect_timeout=");
                TimeoutConfig timeoutAttributes = (TimeoutConfig) requestContext.timeoutConfig();
                Object timeout;
                // "unknown" is used when no timeout configuration is attached or it has no connect
                // timeout.
                if (timeoutAttributes == null || (timeout = timeoutAttributes.connectTimeoutMillis) == null) {
                    timeout = "unknown";
                }
                userException = new ConnectTimeoutException(builder.append(timeout).append(" ms]").toString(), e);
            } else {
                userException = io.ktor.client.plugins.j.a(requestContext, e);
            }
        }
        continuation.resumeWith(new Result.Failure(userException));
    }

    /**
     * Sets the group's k0 to Integer.MAX_VALUE, then reposts the refresh task. Removing it first
     * collapses repeated calls into one queued run.
     */
    @Override
    public void refreshPreference(Preference preference) {
        ((PreferenceGroup) this.first).k0 = Integer.MAX_VALUE;
        SwipeRefresher swipeCallback = (SwipeRefresher) this.second;
        Handler handler = swipeCallback.handler;
        TypedRunnable typedRunnable = swipeCallback.refreshTask;
        handler.removeCallbacks(typedRunnable);
        handler.post(typedRunnable);
    }

    /**
     * Passes the service's future, a ResultMapper of type 3 bound to this holder, and the executor
     * from com.google.common.util.concurrent.e.a() to com.google.common.util.concurrent.d.o, and
     * returns what that call produces.
     */
    @Override
    public FutureHandle fetchUri(Uri uri) {
        return com.google.common.util.concurrent.d.o(((ServiceHolder) this.first).fetchUri(uri), new ResultMapper(this, (byte) 3), com.google.common.util.concurrent.e.a());
    }

    /**
     * Sends the flush only while a session exists and its binder is alive; a RemoteException
     * during the call is logged and not rethrown.
     */
    public void flushCommands() {
        ControllerConnection controller = (ControllerConnection) this.second;
        IInterface session = controller.session;
        if (session == null || !session.asBinder().isBinderAlive()) {
            return;
        }
        try {
            controller.session.flushCommandQueue(controller.controllerStub);
        } catch (RemoteException e) {
            LogUtil.warnError("MCImplBase", "Error in sending flushCommandQueue", e);
        }
    }

    /**
     * Two-step lookup: the key in `second` maps to a layout node, which maps to its NodeRef. A
     * miss at either step yields null.
     */
    public NodeRef findCurrentNode() {
        LayoutRequester ref = (LayoutRequester) this.first;
        androidx.compose.ui.node.b node = (androidx.compose.ui.node.b) ref.layoutNodes.get(this.second);
        if (node != null) {
            return (NodeRef) ref.nodeRefs.get(node);
        }
        return null;
    }

    /**
     * Walks forward through boundaries from `second`, skipping those where the character at the
     * boundary is whitespace. Reaching -1 or the text's length returns -1. For example, in "a  b"
     * with boundaries 1 then 3, index 1 is a space and is skipped, and 3 is returned.
     */
    @Override
    public int findNextNonWhitespace(int displayPos) {
        CharSequence sequence = (CharSequence) this.first;
        do {
            displayPos = ((ControlFlags) this.second).following(displayPos);
            if (displayPos == -1 || displayPos == sequence.length()) {
                return -1;
            }
        } while (Character.isWhitespace(sequence.charAt(displayPos)));
        return displayPos;
    }

    /**
     * Like `findNextNonWhitespace`, but it tests the character before the boundary and does not
     * treat the text's length as an end, so a boundary just past a non-whitespace character is
     * accepted.
     */
    @Override
    public int findNextNonWhitespaceAt(int displayPos) {
        do {
            displayPos = ((ControlFlags) this.second).following(displayPos);
            if (displayPos == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(displayPos - 1)));
        return displayPos;
    }

    /**
     * Walks backward and tests the character before each boundary; reaching -1 or index 0 returns
     * -1, so the start of the text is never returned.
     */
    @Override
    public int findPrevNonWhitespace(int displayPos) {
        do {
            displayPos = ((ControlFlags) this.second).preceding(displayPos);
            if (displayPos == -1 || displayPos == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(displayPos - 1)));
        return displayPos;
    }

    /**
     * Walks backward and tests the character at each boundary; only -1 ends the search, so index 0
     * can be returned.
     */
    @Override
    public int findPrevNonWhitespaceAt(int displayPos) {
        do {
            displayPos = ((ControlFlags) this.second).preceding(displayPos);
            if (displayPos == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(displayPos)));
        return displayPos;
    }

    /**
     * Uses the float array in `first` as scratch: each call overwrites its first two entries, maps
     * them in place through the Matrix, and packs the mapped pair into one long.
     */
    @Override
    public long mapPoint(float x, float y2) {
        float[] worldPosition = (float[]) this.first;
        worldPosition[0] = x;
        worldPosition[1] = y2;
        ((Matrix) this.second).mapPoints(worldPosition);
        return ColorPacker.pack(worldPosition[0], worldPosition[1]);
    }

    /**
     * Same transformation as `fetchUri`, applied to the future returned for the raw bytes.
     */
    @Override
    public FutureHandle fetchBytes(byte[] inputStream) {
        return com.google.common.util.concurrent.d.o(((ServiceHolder) this.first).fetchBytes(inputStream), new ResultMapper(this, (byte) 3), com.google.common.util.concurrent.e.a());
    }

    /**
     * A null future from the service is returned as null instead of being wrapped.
     */
    @Override
    public FutureHandle fetchRequest(MediaRequest aliasedRequest) {
        FutureHandle future = ((ServiceHolder) this.first).fetchRequest(aliasedRequest);
        if (future == null) {
            return null;
        }
        return com.google.common.util.concurrent.d.o(future, new ResultMapper(this, (byte) 3), com.google.common.util.concurrent.e.a());
    }

    /**
     * The buffer's limit is set to start + length, so reading stops at the end of the given slice.
     * Blocks are then read one at a time until the data ends, and all collected cues are emitted
     * at once.
     */
    @Override
    public void parseWebVtt(byte[] data, int start, int length, Output output, CueConsumer consumer) {
        ParsableByteArray parsable = (ParsableByteArray) this.first;
        parsable.reset(start + length, data);
        parsable.setPosition(start);
        ArrayList styles = new ArrayList<>();
        try {
            WebvttParserHeader.validateFileHeader(parsable);
        } catch (ParserException e) {
            // A malformed file header is rethrown unchecked, so callers see
            // IllegalArgumentException instead of ParserException.
            throw new IllegalArgumentException(e);
        }
        // Skips the rest of the header block.
        while (!TextUtils.isEmpty(parsable.readLine(StandardCharsets.UTF_8))) {
        }
        ArrayList cueInfos = new ArrayList<>();
        while (true) {
            // Each block is classified by peeking at its first line: 0 for end of data, 1 for a
            // NOTE, 2 for a STYLE block, 3 for anything else, which is treated as a cue. The
            // position saved before the read is restored afterwards, so each handler rereads that
            // line.
            int position = 0;
            int tag = -1;
            while (tag == -1) {
                position = parsable.position;
                String line = parsable.readLine(StandardCharsets.UTF_8);
                if (line == null) {
                    tag = 0;
                    continue;
                }
                if ("STYLE".equals(line)) {
                    tag = 2;
                    continue;
                }
                if (line.startsWith("NOTE")) {
                    tag = 1;
                    continue;
                }
                tag = 3;
            }
            parsable.setPosition(position);
            if (tag == 0) {
                SubtitleOutputs.emit(new CueList(cueInfos), output, consumer);
                return;
            }
            // NOTE blocks are consumed up to the next empty line and contribute nothing.
            if (tag == 1) {
                while (!TextUtils.isEmpty(parsable.readLine(StandardCharsets.UTF_8))) {
                }
                continue;
            }
            if (tag == 2) {
                // Styles are accepted only before the first cue, so they can apply to all cues
                // parsed later. A STYLE block after a cue is reported through Checks.fail and the
                // method returns without emitting.
                if (cueInfos.isEmpty()) {
                    // Consumes the "STYLE" line, then marks where the CSS text starts and skips to
                    // the next empty line. This bounds the CSS buffer to exactly this block.
                    parsable.readLine(StandardCharsets.UTF_8);
                    WebvttCssParser webvttCssParser = (WebvttCssParser) this.second;
                    ParsableByteArray parsable2 = webvttCssParser.buffer;
                    StringBuilder strBuilder = webvttCssParser.stringBuilder;
                    strBuilder.setLength(0);
                    int blockStart = parsable.position;
                    while (!TextUtils.isEmpty(parsable.readLine(StandardCharsets.UTF_8))) {
                    }
                    byte[] array = parsable.data;
                    // The CSS buffer shares the cue buffer's byte array, limited to the block end
                    // and positioned at the block start, so no bytes are copied.
                    parsable2.reset(parsable.position, array);
                    parsable2.setPosition(blockStart);
                    ArrayList blockStyles = new ArrayList<>();
                    while (true) {
                        WebvttCssParser.skipWhitespace(parsable2);
                        String selector;
                        // Each rule must begin with "::cue". A following "{" means an empty
                        // selector and is pushed back for the brace check below, and "(" means the
                        // selector text runs up to the next ")". Any other form, or a missing ")",
                        // ends style parsing for this block.
                        if (parsable2.bytesLeft() >= 5 && "::cue".equals(parsable2.readString(5, StandardCharsets.UTF_8))) {
                            int tokenStart = parsable2.position;
                            String token = WebvttCssParser.parseNextToken(parsable2, strBuilder);
                            if (token != null) {
                                if ("{".equals(token)) {
                                    parsable2.setPosition(tokenStart);
                                    selector = "";
                                } else {
                                    if ("(".equals(token)) {
                                        int pos = parsable2.position;
                                        int limit = parsable2.limit;
                                        boolean closed = false;
                                        while (pos < limit && !closed) {
                                            byte[] bytes = parsable2.data;
                                            closed = (char) bytes[pos] == ')';
                                            pos++;
                                        }
                                        pos--;
                                        selector = parsable2.readString(pos - parsable2.position, StandardCharsets.UTF_8).trim();
                                    } else {
                                        selector = null;
                                    }
                                    if (!")".equals(WebvttCssParser.parseNextToken(parsable2, strBuilder))) {
                                        selector = null;
                                    }
                                }
                            } else {
                                selector = null;
                            }
                        } else {
                            selector = null;
                        }
                        if (selector == null || !"{".equals(WebvttCssParser.parseNextToken(parsable2, strBuilder))) {
                            break;
                        }
                        // New styles start with every optional attribute unset: -1 for the
                        // tri-state fields, false for the flags, and empty strings or sets for the
                        // selector parts.
                        WebvttStyle webvttStyle = new WebvttStyle();
                        webvttStyle.id = "";
                        webvttStyle.tag = "";
                        webvttStyle.classes = Collections.emptySet();
                        webvttStyle.voice = "";
                        webvttStyle.fontFamily = null;
                        webvttStyle.hasColor = false;
                        webvttStyle.hasBackgroundColor = false;
                        webvttStyle.lineThrough = -1;
                        webvttStyle.underline = -1;
                        webvttStyle.bold = -1;
                        webvttStyle.italic = -1;
                        webvttStyle.fontSizeUnit = -1;
                        webvttStyle.rubyPosition = -1;
                        webvttStyle.combineUpright = false;
                        if (!selector.isEmpty()) {
                            // The text from this character onward is matched against VOICE_PATTERN
                            // to take the voice name, and it is then cut off before the tag, id
                            // and classes are parsed.
                            int voiceStart = selector.indexOf(91);
                            if (voiceStart != -1) {
                                Matcher voiceMatcher = WebvttCssParser.VOICE_PATTERN.matcher(selector.substring(voiceStart));
                                if (voiceMatcher.matches()) {
                                    String voice = voiceMatcher.group(1);
                                    voice.getClass();
                                    webvttStyle.voice = voice;
                                }
                                selector = selector.substring(0, voiceStart);
                            }
                            String separatorStrings = TextConstants.SEPARATOR;
                            // A limit of -1 keeps trailing empty parts, so "c.x." gives ["c", "x",
                            // ""] and an empty class name is included.
                            String[] strArrSplit = selector.split("\\.", -1);
                            String tagAndId = strArrSplit[0];
                            int idStart = tagAndId.indexOf(35);
                            if (idStart != -1) {
                                webvttStyle.tag = tagAndId.substring(0, idStart);
                                webvttStyle.id = tagAndId.substring(idStart + 1);
                            } else {
                                webvttStyle.tag = tagAndId;
                            }
                            if (strArrSplit.length > 1) {
                                int partCount = strArrSplit.length;
                                Assertions.checkArgument(partCount <= strArrSplit.length);
                                String[] classes = Arrays.copyOfRange(strArrSplit, 1, partCount);
                                webvttStyle.classes = new HashSet<>(Arrays.asList(classes));
                            }
                        }
                        boolean blockEnd = false;
                        String blockToken = null;
                        // Declarations are read until a "}" or the end of data. Each one needs a
                        // non-empty identifier followed by ":", and anything else is skipped one
                        // token at a time.
                        while (!blockEnd) {
                            int declarationStart = parsable2.position;
                            blockToken = WebvttCssParser.parseNextToken(parsable2, strBuilder);
                            blockEnd = blockToken == null || "}".equals(blockToken);
                            if (!blockEnd) {
                                parsable2.setPosition(declarationStart);
                                WebvttCssParser.skipWhitespace(parsable2);
                                String property = WebvttCssParser.parseIdentifier(parsable2, strBuilder);
                                if (!property.isEmpty() && ":".equals(WebvttCssParser.parseNextToken(parsable2, strBuilder))) {
                                    WebvttCssParser.skipWhitespace(parsable2);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    boolean valueEnd = false;
                                    while (true) {
                                        String value;
                                        if (!valueEnd) {
                                            int valueTokenStart = parsable2.position;
                                            // Value tokens are concatenated without separators
                                            // until ";" or "}". The terminator is pushed back so
                                            // the check below can read it, and running out of data
                                            // leaves the value null.
                                            String valueToken = WebvttCssParser.parseNextToken(parsable2, strBuilder);
                                            if (valueToken != null) {
                                                if (!"}".equals(valueToken) && !";".equals(valueToken)) {
                                                    valueBuilder.append(valueToken);
                                                    continue;
                                                }
                                                parsable2.setPosition(valueTokenStart);
                                                valueEnd = true;
                                                continue;
                                            }
                                            value = null;
                                        } else {
                                            value = valueBuilder.toString();
                                        }
                                        if (value != null && !value.isEmpty()) {
                                            int terminatorStart = parsable2.position;
                                            String terminator = WebvttCssParser.parseNextToken(parsable2, strBuilder);
                                            // The value must end with ";" or "}"; a "}" is pushed
                                            // back so the outer loop sees the end of the block,
                                            // and any other terminator drops the declaration.
                                            if (!";".equals(terminator)) {
                                                if (!"}".equals(terminator)) {
                                                    break;
                                                }
                                                parsable2.setPosition(terminatorStart);
                                            }
                                            if ("color".equals(property)) {
                                                webvttStyle.color = ColorParser.parseCssColor(value, true);
                                                webvttStyle.hasColor = true;
                                                break;
                                            }
                                            if ("background-color".equals(property)) {
                                                webvttStyle.backgroundColor = ColorParser.parseCssColor(value, true);
                                                webvttStyle.hasBackgroundColor = true;
                                                break;
                                            }
                                            if ("ruby-position".equals(property)) {
                                                // Only "over" and "under" set ruby position (to 1
                                                // and 2); any other value leaves it at -1.
                                                if ("over".equals(value)) {
                                                    webvttStyle.rubyPosition = 1;
                                                    break;
                                                }
                                                if ("under".equals(value)) {
                                                    webvttStyle.rubyPosition = 2;
                                                }
                                                break;
                                            }
                                            if ("text-combine-upright".equals(property)) {
                                                // "all" or any value starting with "digits" turns
                                                // combining on; other values turn it off.
                                                webvttStyle.combineUpright = "all".equals(value) || value.startsWith("digits");
                                                break;
                                            }
                                            if ("text-decoration".equals(property)) {
                                                if ("underline".equals(value)) {
                                                    webvttStyle.underline = 1;
                                                }
                                                break;
                                            }
                                            if ("font-family".equals(property)) {
                                                webvttStyle.fontFamily = EscapeUtil.normalize(value);
                                                break;
                                            }
                                            if ("font-weight".equals(property)) {
                                                if ("bold".equals(value)) {
                                                    webvttStyle.bold = 1;
                                                }
                                                break;
                                            }
                                            if ("font-style".equals(property)) {
                                                if ("italic".equals(value)) {
                                                    webvttStyle.italic = 1;
                                                }
                                                break;
                                            }
                                            // The normalized value must match FONT_SIZE_PATTERN.
                                            // Group 2 gives the unit, % → 3, em → 2, px → 1, and
                                            // group 1 is parsed as the float size; a non-matching
                                            // value is logged and ignored.
                                            if ("font-size".equals(property)) {
                                                Matcher fontSizeMatcher = WebvttCssParser.FONT_SIZE_PATTERN.matcher(EscapeUtil.normalize(value));
                                                if (!fontSizeMatcher.matches()) {
                                                    LogUtil.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                    break;
                                                }
                                                String unit = fontSizeMatcher.group(2);
                                                unit.getClass();
                                                switch (unit) {
                                                    case "%":
                                                        webvttStyle.fontSizeUnit = 3;
                                                        break;
                                                    case "em":
                                                        webvttStyle.fontSizeUnit = 2;
                                                        break;
                                                    case "px":
                                                        webvttStyle.fontSizeUnit = 1;
                                                        break;
                                                    default:
                                                        StateChecks.fail();
                                                        return;
                                                }
                                                String size = fontSizeMatcher.group(1);
                                                size.getClass();
                                                webvttStyle.fontSize = Float.parseFloat(size);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // A style is kept only when its block closed with "}", so a rule cut off
                        // by the end of data is dropped.
                        if ("}".equals(blockToken)) {
                            blockStyles.add(webvttStyle);
                        }
                    }
                    styles.addAll(blockStyles);
                    continue;
                }
                Checks.fail("A style block was found after the first cue.");
                return;
            }
            if (tag == 3) {
                Pattern pattern = WebvttParserUtil.CUE_HEADER_PATTERN;
                Charset charset = StandardCharsets.UTF_8;
                // A cue either starts with its timing line, giving no id, or has an id line
                // followed by the timing line, in which case the trimmed first line becomes the
                // id. If neither line matches, both lines are consumed and no cue is added.
                String firstLine = parsable.readLine(charset);
                WebvttCueInfo cueInfo;
                if (firstLine == null) {
                    cueInfo = null;
                } else {
                    Pattern headerPattern = WebvttParserUtil.CUE_HEADER_PATTERN;
                    Matcher matcher = headerPattern.matcher(firstLine);
                    if (matcher.matches()) {
                        cueInfo = WebvttParserUtil.parseCue(null, matcher, parsable, styles);
                    } else {
                        cueInfo = null;
                        String secondLine = parsable.readLine(charset);
                        if (secondLine != null) {
                            Matcher matcher2 = headerPattern.matcher(secondLine);
                            if (matcher2.matches()) {
                                cueInfo = WebvttParserUtil.parseCue(firstLine.trim(), matcher2, parsable, styles);
                            }
                        }
                    }
                }
                if (cueInfo != null) {
                    cueInfos.add(cueInfo);
                }
            }
        }
    }

    /**
     * Returns true when no node or no configuration is found; otherwise returns the
     * configuration's disposed state.
     */
    @Override
    public boolean isAvailable() {
        FrozenConfig semanticsConfiguration;
        NodeRef nodeRef = findCurrentNode();
        if (nodeRef != null) {
            semanticsConfiguration = nodeRef.config;
        } else {
            semanticsConfiguration = null;
        }
        if (semanticsConfiguration != null) {
            return semanticsConfiguration.isDisposed();
        }
        return true;
    }

    /**
     * Compares the stored deadline with the wall clock and logs the remaining milliseconds when it
     * has not passed; the deadline is only read, never cleared, here.
     */
    public boolean isRateLimited() {
        long retryAt = ((AtomicLong) this.second).get();
        long currentTimeMillis = System.currentTimeMillis();
        if (retryAt > currentTimeMillis) {
            Log.w((String) this.first, "Rate limit exceeded, must wait " + (retryAt - currentTimeMillis) + " ms");
            return true;
        }
        return false;
    }

    /**
     * Acts only on a too-many-requests status and returns false for any other. Retry-After is read
     * as whole seconds; a missing or non-numeric header, such as a date, falls back to 60 seconds.
     * For example, "30" sets the deadline to now + 30000 ms and returns true.
     */
    public boolean handleRateLimit(ApiResponse response) {
        response.getClass();
        if (!AppUtils.objectsEqual(response.status(), HttpStatusCodes.TOO_MANY_REQUESTS)) {
            return false;
        }
        String next = response.headers().get("Retry-After");
        Long l;
        long j;
        if (next != null && (l = Numbers.toLongOrNull(next)) != null) {
            j = l;
        } else {
            j = 60L;
        }
        ((AtomicLong) this.second).set((j * 1000L) + System.currentTimeMillis());
        Log.w((String) this.first, "Rate limit exceeded, retrying in " + j + " seconds");
        return true;
    }

    /**
     * Builds the default state for table-style variants. 15 gets two insertion-ordered maps, 23 a
     * TypefaceFactory and a 16-entry SparseBuffer, 25 the map and list used by the holder-info
     * methods, and 28 the buffers used by `parseWebVtt`. Any other byte gets only a HashSet, the
     * codec set that `resetLoudnessController` and `removeCodec` use.
     */
    public VariantHolder(byte b) {
        this.variant = b;
        switch (b) {
            case 15:
                this.first = new LinkedHashMap<>();
                this.second = new LinkedHashMap<>();
                break;
            case 23:
                this.first = new TypefaceFactory((byte) 14);
                this.second = new SparseBuffer(16);
                break;
            case 25:
                this.first = new ClientMap(0);
                this.second = new ObjectList(null);
                break;
            case 28:
                this.first = new ParsableByteArray();
                this.second = new WebvttCssParser();
                break;
            default:
                this.first = new HashSet<>();
                break;
        }
    }
}
