/*
 * Keeps three untyped slots, first, second and third, and a kind byte, and reuses them for many
 * unrelated jobs. Each constructor stores the objects one job needs, and each method casts the
 * slots back to the types that job stored, so a method works only on an instance built by the
 * matching constructor. The jobs include a process-wide startup initializer with cycle detection
 * and per-session controller and command bookkeeping that must run on the holder's looper. Others
 * are emoji sequence matching over a code-point trie, extractor sniffing for a media stream,
 * constraint-widget measurement, layout invalidation queues and a counted block/unblock gate. Only
 * cancel, getSource and getSink branch on kind; the other methods rely on the caller.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.node.Invalidation;
import androidx.compose.ui.node.SortedSet;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.StartupException;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.velmelio.booming.R;
import com.velmelio.booming.playback.PlaybackService;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KVariance;

public final class StateHolder2 implements Measurable, FloatTransform, Loadable, Marker {
    /**
     * Written once under sLock by getInstance; volatile makes the finished object visible to
     * threads that read it without taking the lock.
     */
    public static volatile StateHolder2 sInstance;
    public static final Object sLock = new Object();
    /**
     * Both specs carry Long.MIN_VALUE + 1 as their time value and differ only in the leading int,
     * 2 versus 3.
     */
    public static final TimeoutSpec unsetTimeoutA = new TimeoutSpec(2, -9223372036854775807L);
    public static final TimeoutSpec unsetTimeoutB = new TimeoutSpec(3, -9223372036854775807L);
    /**
     * Set by every constructor; cancel, getSource and getSink read it, taking the delegate-backed
     * branch for 9 and the exchange-backed branch for any other value.
     */
    public byte kind;
    public Object third;
    /**
     * Meaning depends on the constructor: the map of initialized results for startup, the
     * controller-key to session map for kind 16, the match-constraint widget list for kind 8, the
     * counter for kind 15, and the measurement queue for kind 20.
     */
    public Object first;
    public Object second;

    /**
     * With kind 13 this reads the calendar style from the theme and stores the resources at
     * attribute indices 4, 9 and 10 in first, second and third. Any other kind prepares the
     * startup role: the application context, an empty set of discovered components and an empty
     * map of initialized results.
     */
    public StateHolder2(Context context, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                {
                    TypedArray array = context.obtainStyledAttributes(ThemeResolver.resolveAttr(R.attr.materialCalendarStyle, context,
                            MaterialCalendar.class.getCanonicalName()).data, StyleableIds.attrIdSet26);
                    first = ResourceResolver.resolve(context, array.getResourceId(4, 0));
                    ResourceResolver.resolve(context, array.getResourceId(2, 0));
                    ResourceResolver.resolve(context, array.getResourceId(3, 0));
                    ResourceResolver.resolve(context, array.getResourceId(5, 0));
                    ColorStateList colors = Assertions.getColorStateList(context, array, 7);
                    second = ResourceResolver.resolve(context, array.getResourceId(9, 0));
                    ResourceResolver.resolve(context, array.getResourceId(8, 0));
                    third = ResourceResolver.resolve(context, array.getResourceId(10, 0));
                    new Paint().setColor(colors.getDefaultColor());
                    // Recycles the TypedArray only after every index has been read, because a
                    // recycled array must not be read again.
                    array.recycle();
                    return;
                }
            default:
                // Keeps the application context rather than the one passed in, so the process-wide
                // instance holds no context tied to a shorter-lived component.
                third = context.getApplicationContext();
                second = new HashSet<>();
                first = new HashMap<>();
                return;
        }
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the instance exists, and the
     * second check under sLock stops two threads that both saw null from each building one. The
     * first caller's context is the one used; contexts passed later are ignored.
     */
    public static StateHolder2 getInstance(Context context) {
        if (sInstance == null) {
            Object lock;
            lock = StateHolder2.sLock;
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new StateHolder2(context, (byte) 1);
                }
            }
        }
        return sInstance;
    }

    /**
     * If the cursor is collapsed, widens a range of beforeLength and afterLength units around it.
     * If any DeletableSpan overlaps that range, it deletes from the earliest span start to the
     * latest span end in one batch edit and returns true. It returns false for null text, negative
     * lengths, a missing or non-collapsed selection, an invalid code-point range or no spans, and
     * leaves the text untouched.
     */
    public static boolean deleteSpanAroundSelection(BatchEditor editor, Editable editable, int beforeLength, int afterLength,
            boolean inCodePoints) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (inCodePoints) {
                    // In code-point mode a surrogate pair counts as one unit, and an unpaired
                    // surrogate makes the range invalid, which ends as selectionStart -1.
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    findStart: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                            // Walking back from the cursor, a plain char uses one unit and a low
                            // surrogate sets pendingSurrogate. The following high surrogate then
                            // uses one unit for the pair. Example: "a" plus a pair at indices 1
                            // and 2, cursor 3, beforeLength 1: index 2 is the low half, index 1
                            // completes it, and the scan stops with selectionStart 1.
                            scanBackward: while (true) {
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break findStart;
                                    }
                                    // Running past index 0 with units still left clamps to 0,
                                    // unless half a pair is pending, which is invalid.
                                    if (--selectionStart < 0) {
                                        if (pendingSurrogate != 0) {
                                            break scanBackward;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break scanBackward;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break scanBackward;
                                    }
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        // Reached through a bad starting position or a break from scanBackward,
                        // and marks the range invalid.
                        selectionStart = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    // Mirrors the backward scan: a high surrogate must be followed by a low one,
                    // and a lone low surrogate is invalid.
                    findEnd: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            scanForward: while (true) {
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        // Until this point end holds the text length; only when
                                        // every unit is used does it take the scanned position.
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    // Hitting the end of the text with units left keeps end at the
                                    // text length, unless a pair is half read.
                                    if (selectionEnd >= end) {
                                        if (pendingSurrogate != 0) {
                                            break scanForward;
                                        }
                                        break findEnd;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break scanForward;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break scanForward;
                                    }
                                    selectionEnd++;
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        // Marks the forward range invalid so the method returns false below.
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // In char mode the range is clamped to the text: cursor 2 with beforeLength 5
                    // gives start 0, and cursor 8 with afterLength 5 on 10 chars gives end 10.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Each overlapping span widens the range to cover it, so every span found is
                // removed whole rather than cut.
                DeletableSpan[] spans = editable.getSpans(selectionStart, end, DeletableSpan.class);
                if (spans != null && spans.length > 0) {
                    for (DeletableSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // Clamps the widened range to the text bounds before deleting.
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // Wrapping the delete in begin and end batch edit on the editor groups it as
                    // one edit.
                    editor.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    editor.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Inflates the progress dialog layout and requires three children by id: an empty-state text
     * view, a progress indicator and a recycler view. On success the root frame, indicator and
     * list are wrapped as kind 22. id always holds the next id to look up, so when a child is
     * missing the message names the first id that was not found.
     */
    public static StateHolder2 inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_progress_recycler_view, null, false);
        int id = android.R.id.empty;
        if ((MaterialTextView) ViewFinder.findChildViewById(view, android.R.id.empty) != null) {
            id = R.id.progressIndicator;
            CircularProgressIndicator indicator = (CircularProgressIndicator) ViewFinder.findChildViewById(view, R.id.progressIndicator);
            if (indicator != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    return new StateHolder2((FrameLayout) view, indicator, recyclerView, (byte) 22);
                }
            }
        }
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Builds a DRM session manager from the config. It uses an HTTP license callback at licenseUri
     * (null when unset) carrying every request header, plus the config's scheme, multi-session and
     * clear-content flags, a copy of the allowed track types and a copy of any offline key set id.
     */
    public static DrmSessionManager createDrmSessionManager(DrmConfig config) {
        EventSet dataSourceFactory = new EventSet((byte) 7);
        byte[] noKeySetId = null;
        Uri licenseUri;
        HttpDrmCallback callback = new HttpDrmCallback((licenseUri = config.licenseUri) == null ? null : licenseUri.toString(),
                config.forceDefaultLicenseUri, dataSourceFactory);
        ImmutableMap headers = config.requestHeaders;
        ImmutableSet entries = headers.s;
        if (entries == null) {
            entries = headers.b();
            headers.s = entries;
        }
        Iterator iterator = entries.l_3();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // getClass on key and value fails fast with a NullPointerException if a header entry
            // holds null.
            key.getClass();
            value.getClass();
            HashMap properties;
            properties = (HashMap) callback.requestProperties;
            // Each put holds the properties map's own lock, so it does not interleave with other
            // code that locks the same map.
            synchronized (properties) {
                ((HashMap) callback.requestProperties).put(key, value);
            }
        }
        HashMap parameters = new HashMap<>();
        int apiLevel = BuildInfo.apiLevel;
        ErrorHandlingPolicy policy = new ErrorHandlingPolicy((byte) 10);
        UUID scheme = config.scheme;
        scheme.getClass();
        boolean multiSession = config.multiSession;
        boolean playClearContent = config.playClearContent;
        int[] trackTypes = com.google.common.primitives.a.f(config.sessionTrackTypes);
        // Each track type must be 1 or 2; any other value fails checkArgument before the manager
        // is built.
        for (int trackType : trackTypes) {
            boolean supported = true;
            if (trackType != 2 && trackType != 1) {
                supported = false;
            }
            Assertions.checkArgument(supported);
        }
        // The manager receives a clone, so later writes to trackTypes do not reach it.
        int[] trackTypesCopy = (int[]) trackTypes.clone();
        DrmSessionManager manager = new DrmSessionManager(scheme, callback, parameters, multiSession, trackTypesCopy,
                playClearContent, policy);
        byte[] keySetId = config.keySetId;
        // Copies the key set id so the manager does not share the config's array; a null id stays
        // null.
        byte[] keySetIdCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : noKeySetId;
        // The state check requires the manager's session collection to be empty before the offline
        // key set id is assigned.
        Assertions.checkState(manager.sessions.isEmpty());
        manager.offlineKeySetId = keySetIdCopy;
        return manager;
    }

    /**
     * With no modifier keys and a collapsed cursor, deletes the first DeletableSpan that the key
     * press touches. For backspace that is a span ending at the cursor, for forward delete a span
     * starting there, and either key deletes a span that strictly contains the cursor. Example:
     * with a span over 3..7, cursor 7 is deleted by backspace but not forward delete, while cursor
     * 5 is deleted by both. Returns false when nothing was deleted.
     */
    public static boolean deleteSpanOnKey(Editable editable, KeyEvent event, boolean forwardDelete) {
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                DeletableSpan[] spans = editable.getSpans(selectionStart, selectionEnd, DeletableSpan.class);
                if (spans != null && spans.length > 0) {
                    for (DeletableSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The layout getters and setters read and write the params of the RenderState in third, so
     * they need an instance built from a RenderState (kind 14).
     */
    public LayoutDirection getLayoutDirection() {
        return ((RenderState) third).params.layoutDirection;
    }

    /**
     * Returns the future manager of a connected session, or null when the session has no record.
     * Like the other session methods, it first asserts that it runs on the holder's looper.
     */
    public SequencedFutureManager getFutureManager(Session session) {
        checkThread();
        CommandRecord record = (CommandRecord) ((SortedCollection) second).get(session);
        if (record != null) {
            return record.futureManager;
        }
        return null;
    }

    public long getDurationUs() {
        return ((RenderState) third).params.durationUs;
    }

    /**
     * Caches on the query whether the paint can draw the range as one glyph. The low two flag bits
     * hold the answer, 1 for no and 2 for yes, and bit 4 is preserved. The paint is asked only
     * when neither answer bit is set. Returns true only when 2 is the recorded answer.
     */
    public boolean hasGlyphFor(CharSequence text, int start, int end, GlyphQuery query) {
        if ((query.flags & 3) == 0) {
            EmojiCompatHelper helper = (EmojiCompatHelper) this.third;
            ByteTable table = query.getTable();
            int offset = table.fieldOffset(8);
            if (offset != 0) {
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            helper.getClass();
            // A per-thread StringBuilder is reused and cleared, so callers on different threads
            // never share a buffer.
            ThreadLocal builderCache = EmojiCompatHelper.BUILDER_CACHE;
            if (builderCache.get() == null) {
                builderCache.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) builderCache.get();
            builder.setLength(0);
            for (; start < end; start++) {
                builder.append(text.charAt(start));
            }
            boolean hasGlyph = helper.paint.hasGlyph(builder.toString());
            int keptFlags = query.flags & 4;
            query.flags = hasGlyph ? keptFlags | 2 : keptFlags | 1;
        }
        return (query.flags & 3) == 2;
    }

    /**
     * Wraps the source in a DataReader kept in third. If no extractor was chosen before, it picks
     * one: a single candidate is used without sniffing, and otherwise candidates sniff in order
     * until one accepts. If none accepts, it throws UnrecognizedInputFormatException with the
     * extractor names and their sniff failures. When an extractor is already held it returns
     * before init, so init runs only on the call that chose it.
     */
    public void probeInput(BaseDataSource dataSource, Uri uri, Map responseHeaders, long position, long length,
            RecyclerAdapterHost output) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, UnrecognizedInputFormatException, InterruptedIOException {
        DataReader input = new DataReader(dataSource, position, length);
        third = input;
        if ((FormatExtractor) this.second != null) {
            return;
        }
        FormatExtractor[] extractors = ((ExtractorFactory) first).createExtractors(uri, responseHeaders);
        ListBuilder failures = ImmutableList.o(extractors.length);
        int count = extractors.length;
        boolean stateOk = true;
        FormatExtractor extractor;
        if (count != 1) {
            int extractorCount = extractors.length;
            int i = 0;
            while (true) {
                if (i < extractorCount) {
                    FormatExtractor candidate = extractors[i];
                    sniffed: {
                        boolean consistent;
                        positionUnchanged: {
                            positionMoved: {
                                try {
                                    if (candidate.sniff(input)) {
                                        this.second = candidate;
                                        break sniffed;
                                    }
                                    failures.add(candidate.getSniffFailures());
                                } catch (EOFException e) {
                                    // An EOFException from a short stream moves on to the next
                                    // candidate if the read position is unchanged. If the position
                                    // moved and nothing was chosen, the state check fails.
                                    if ((FormatExtractor) this.second == null && input.position != position) {
                                        break positionMoved;
                                    }
                                    break positionUnchanged;
                                } catch (Throwable e) {
                                    Assertions.checkState((FormatExtractor) this.second == null && input.position != position ? false : stateOk);
                                    input.peekPosition = 0;
                                    throw e;
                                }
                                // A rejecting sniff that moved the read position fails the state
                                // check; otherwise the peek position is reset and the next
                                // candidate tried.
                                if ((FormatExtractor) this.second != null || input.position == position) {
                                    break positionUnchanged;
                                }
                            }
                            consistent = false;
                            Assertions.checkState(consistent);
                            input.peekPosition = 0;
                            i++;
                            continue;
                        }
                        consistent = true;
                        Assertions.checkState(consistent);
                        input.peekPosition = 0;
                        i++;
                        continue;
                    }
                    // An accepting sniff and running out of candidates both fall through to the
                    // check below, which tells them apart by whether second is set.
                    input.peekPosition = 0;
                }
                extractor = (FormatExtractor) this.second;
                if (extractor != null) {
                    break;
                }
                Joiner joiner = new Joiner(", ");
                ImmutableList extractorList = ImmutableList.q(extractors);
                Iterator iterator = com.google.common.collect.a0.g(new NameMapper((byte) 0), extractorList).iterator();
                StringBuilder builder = new StringBuilder();
                joiner.appendTo(builder, iterator);
                String message = "None of the available extractors (" + builder.toString() + ") could read the stream.";
                uri.getClass();
                ImmutableList failureList = failures.build();
                throw new UnrecognizedInputFormatException(message, failureList);
            }
        } else {
            extractor = extractors[0];
            this.second = extractor;
        }
        extractor.init(output);
    }

    /**
     * A session counts as connected exactly while it has a command record.
     */
    public boolean isConnected(Session session) {
        checkThread();
        return ((SortedCollection) second).get(session) != null;
    }

    public boolean hasSelectedState() {
        return (PendingResult) second != null;
    }

    /**
     * True while any of the three queues filled by invalidateNode still holds a node.
     */
    public boolean hasPendingInvalidations() {
        return !(((SortedSet) ((EventSet) first).nodes).isEmpty() && ((SortedSet) ((EventSet) third).nodes).isEmpty()
                && ((SortedSet) ((EventSet) second).nodes).isEmpty());
    }

    /**
     * True only if the session's record allows the command, the holder is still reachable through
     * the weak reference and the player currently offers the command. The holder's thread check
     * runs before the player is queried.
     */
    public boolean isPlayerCommandAvailable(Session session, int command) {
        checkThread();
        CommandRecord record = (CommandRecord) ((SortedCollection) second).get(session);
        ControllerInfoHolder holder = (ControllerInfoHolder) ((WeakReference) third).get();
        if (record != null && record.playerCommands.contains(command) && holder != null) {
            holder.checkApplicationThread();
            if (holder.player.getAvailableCommands().contains(command)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up a predefined command by code in the session's record and returns on the first equal
     * code. Code 0 is rejected, as the message says custom commands go through
     * containsSessionCommand.
     */
    public boolean containsCommand(Session session, int commandCode) {
        checkThread();
        CommandRecord record = (CommandRecord) ((SortedCollection) second).get(session);
        if (record != null) {
            SessionCommands commands = record.sessionCommands;
            commands.getClass();
            Assertions.checkArgument("Use contains(Command) for custom command", commandCode != 0);
            Iterator iterator = commands.commands.iterator();
            int found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = 0;
                    break;
                }
                if (((SessionCommand) iterator.next()).commandCode == commandCode) {
                    found = 1;
                    break;
                }
            }
            return found != 0;
        }
        return false;
    }

    public boolean containsSessionCommand(Session session, SessionCommand command) {
        checkThread();
        CommandRecord record = (CommandRecord) ((SortedCollection) second).get(session);
        if (record != null) {
            ImmutableCollection commands = record.sessionCommands.commands;
            command.getClass();
            // A custom command passes if the record lists it or if CommandUtils permits its custom
            // action, whatever the record holds.
            if (commands.contains(command) || CommandUtils.isPermitted(command.customAction)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the widget's dimension behaviours and size into the shared MeasureResult in second,
     * asks requester to measure, then writes the measured size and baseline back. A
     * MATCH_CONSTRAINT side with a positive ratio and match default 4 is reported as FIXED.
     * Example: horizontal MATCH_CONSTRAINT, ratio 1.5 and default 4 becomes FIXED, while ratio 0
     * stays MATCH_CONSTRAINT. Returns whether the requester asked for another solver pass.
     */
    public boolean measureWidget(int strategy, MeasureRequester requester, ConstraintWidget widget) {
        MeasureResult result = (MeasureResult) this.second;
        DimensionBehaviour[] behaviours = widget.dimensionBehaviours;
        int[] matchConstraintDefaults = widget.matchConstraintDefaults;
        result.horizontalBehaviour = behaviours[0];
        result.verticalBehaviour = behaviours[1];
        result.horizontalDimension = widget.getWidth();
        result.verticalDimension = widget.getHeight();
        result.needsSolverPass = false;
        result.measureStrategy = strategy;
        DimensionBehaviour horizontal = result.horizontalBehaviour;
        DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
        int horizontalMatch = horizontal == matchConstraint ? 1 : 0;
        int verticalMatch = result.verticalBehaviour == matchConstraint ? 1 : 0;
        int horizontalRatio = horizontalMatch != 0 && widget.dimensionRatio > 0.0F ? 1 : 0;
        int verticalRatio = verticalMatch != 0 && widget.dimensionRatio > 0.0F ? 1 : 0;
        if (horizontalRatio != 0 && matchConstraintDefaults[0] == 4) {
            result.horizontalBehaviour = DimensionBehaviour.FIXED;
        }
        if (verticalRatio != 0 && matchConstraintDefaults[1] == 4) {
            result.verticalBehaviour = DimensionBehaviour.FIXED;
        }
        requester.measure(widget, result);
        widget.setWidth(result.measuredWidth);
        widget.setHeight(result.measuredHeight);
        widget.hasBaseline = result.measuredHasBaseline;
        widget.setBaselineDistance(result.measuredBaseline);
        // Clears the strategy so the shared result does not carry this call's strategy into the
        // next use.
        result.measureStrategy = 0;
        return result.needsSolverPass;
    }

    /**
     * Walks text from start to end one code point at a time, following the trie rooted in the
     * schema in second. Each sequence ending on a node with data goes to callback until maxMatches
     * are reported or callback returns false. Unless processAll is set, a match that hasGlyphFor
     * says the paint can draw is skipped. Returns callback.getResult().
     */
    public Object process(CharSequence text, int start, int end, int maxMatches, boolean processAll, ProcessCallback callback) {
        MatchState state = new MatchState((TrieNode) ((Schema) second).root);
        int codePoint = Character.codePointAt(text, start);
        int matches = 0;
        boolean keepGoing = true;
        nextMatch: while (true) {
            int matchStart = start;
            while (start < end && matches < maxMatches && keepGoing) {
                TrieNode child = (TrieNode) state.currentNode.children.get(codePoint);
                int action;
                // The action codes mean: 1, no match here, so restart one code point later; 2,
                // consume the code point and stay in the match; 3, report the match built so far.
                if (state.mode != 2) {
                    if (child == null) {
                        state.reset();
                        action = 1;
                    } else {
                        state.mode = 2;
                        state.currentNode = child;
                        state.depth = 1;
                        action = 2;
                    }
                } else if (child != null) {
                    state.currentNode = child;
                    state.depth++;
                    action = 2;
                } else if (codePoint == 65038) {
                    state.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    TrieNode current = state.currentNode;
                    if (current.data != null) {
                        // A one-code-point match is reported only when hasPresentationSelector is
                        // true; longer matches ending on a data node are flushed either way.
                        if (state.depth == 1) {
                            if (!state.hasPresentationSelector()) {
                                state.reset();
                                action = 1;
                            } else {
                                state.flushNode = state.currentNode;
                                state.reset();
                                action = 3;
                            }
                        } else {
                            state.flushNode = current;
                            state.reset();
                            action = 3;
                        }
                    } else {
                        state.reset();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                state.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // The match spans matchStart up to start and excludes the code point that
                        // ended it; start is not advanced, so that code point begins the next
                        // attempt.
                        if (!processAll && hasGlyphFor(text, matchStart, start, state.flushNode.data)) {
                            continue nextMatch;
                        }
                        keepGoing = callback.onMatch(text, matchStart, start, state.flushNode.data);
                        matches++;
                        continue nextMatch;
                    }
                    // codePoint is refreshed only while start is inside the range, so it is never
                    // read past end.
                    start = Character.charCount(codePoint) + start;
                    if (start < end) {
                        codePoint = Character.codePointAt(text, start);
                    }
                    continue;
                }
                // Restarts at the code point after matchStart, so a failed sequence is scanned
                // again from its second code point.
                start = Character.charCount(Character.codePointAt(text, matchStart)) + matchStart;
                if (start < end) {
                    codePoint = Character.codePointAt(text, start);
                }
                continue nextMatch;
            }
            // At the end of the range, a sequence still in progress is reported under the same
            // rules as inside the loop. This includes the data node, the single-code-point
            // selector rule, the match limit, the callback's answer and the glyph check.
            if (state.mode == 2 && state.currentNode.data != null && (state.depth > 1 || state.hasPresentationSelector())
                    && matches < maxMatches && keepGoing
                    && (processAll || !hasGlyphFor(text, matchStart, start, state.currentNode.data))) {
                callback.onMatch(text, matchStart, start, state.currentNode.data);
            }
            return callback.getResult();
        }
    }

    /**
     * Removes the token's key from the map in first and decrements, under the reference's own
     * lock, the count the pool in third keeps for that key. A key the pool no longer tracks is
     * ignored, and a token missing from the map fails the getClass null check.
     */
    public void releaseKey(ReleaseToken token) {
        ConnectionKey key = (ConnectionKey) ((HashMap) first).remove(token);
        key.getClass();
        ConnectionRef ref = (ConnectionRef) ((ConnectionPool) third).references.get(key);
        if (ref != null) {
            synchronized (ref) {
                ref.count--;
            }
            return;
        }
    }

    /**
     * Removes the session's record and its controller-key entry and calls release on its future
     * manager. If the holder is alive and not released, the removal is posted to the holder's
     * handler. A session without a record is ignored.
     */
    public void removeSession(Session session) {
        checkThread();
        CommandRecord record = (CommandRecord) ((SortedCollection) second).remove(session);
        if (record != null) {
            ((SortedCollection) first).remove(record.controllerKey);
            record.futureManager.release();
            ControllerInfoHolder holder = (ControllerInfoHolder) ((WeakReference) third).get();
            if (holder != null && !holder.isReleased()) {
                Strings.post(holder.handler, new RemoveRunnable(holder, session, (byte) 0));
            }
        }
    }

    public void setLayoutFlags(LayoutFlags flags) {
        ((RenderState) third).params.flags = flags;
    }

    public void setLayoutScale(ShapeDensity scale) {
        ((RenderState) third).params.scale = scale;
    }

    public void setLayoutDirection(LayoutDirection direction) {
        ((RenderState) third).params.layoutDirection = direction;
    }

    public void setDurationUs(long durationUs) {
        ((RenderState) third).params.durationUs = durationUs;
    }

    /**
     * Sizes container to width by height with its minimums cleared, restores the minimums with
     * negative values clamped to 0, then lays out the root container in third at
     * optimizationLevel. Example: a minWidth of -5 comes back as 0.
     */
    public void layoutWidget(ConstraintWidgetContainer container, int optimizationLevel, int width, int height) {
        container.getClass();
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }
        ConstraintWidgetContainer root = (ConstraintWidgetContainer) this.third;
        root.optimizationLevel = optimizationLevel;
        root.layout();
    }

    /**
     * Pairs with block: decrements the counter in first under this object's lock and throws once
     * it drops below zero, which means unblock ran more often than a successful block.
     */
    public void unblock() {
        synchronized (this) {
            ((AtomicInteger) first).decrementAndGet();
            if (((AtomicInteger) first).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * The list is cleared first so widgets from an earlier container do not remain; it then holds
     * each direct child that is MATCH_CONSTRAINT in either direction.
     */
    public void collectMatchConstraints(ConstraintWidgetContainer container) {
        ArrayList matchConstraintWidgets = (ArrayList) this.first;
        matchConstraintWidgets.clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = (ConstraintWidget) container.children.get(i);
            DimensionBehaviour[] behaviours = widget.dimensionBehaviours;
            DimensionBehaviour horizontal = behaviours[0];
            DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
            if (horizontal == matchConstraint || behaviours[1] == matchConstraint) {
                matchConstraintWidgets.add(widget);
            }
        }
        container.dependencyGraph.needsRebuild = true;
    }

    /**
     * Asserts that the caller runs on the looper of the holder's handler; once the weakly held
     * holder has been collected, the check is skipped.
     */
    public void checkThread() {
        ControllerInfoHolder holder = (ControllerInfoHolder) ((WeakReference) third).get();
        if (holder != null) {
            Assertions.checkState(Looper.myLooper() == holder.handler.getLooper());
        }
    }

    @Override
    public int getCollapsedSize() {
        return ((ExtendedFloatingActionButton) third).u0;
    }

    /**
     * A stored width or height of 0 becomes -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT;
     * any other value is used as is.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton button;
        int width;
        int height;
        return new ViewGroup.LayoutParams(width = (width = (button = (ExtendedFloatingActionButton) this.third).A0) == 0 ? -2 : width,
                (height = button.B0) != 0 ? height : -2);
    }

    /**
     * Creates a fresh config from the initializer action, lets block configure it, and bundles
     * key, config and body into an EntryHolder that install consumes.
     */
    @Override
    public Object init(Function1 block) {
        Object config = ((Action) first).invoke();
        block.invoke(config);
        return new EntryHolder((RegistryKey) third, config, (Function1) second);
    }

    /**
     * Kind 9 forwards to the wrapped Loadable; any other kind cancels the task of the exchange in
     * third, which only the exchange constructor (kind 24) stores.
     */
    @Override
    public void cancel() throws IOException {
        switch (kind) {
            case 9:
                ((Loadable) first).cancel();
                return;
            default:
                ((TaskHandle) ((ExchangeHolder) third).task).cancel();
                return;
        }
    }

    /**
     * Kind 9 returns the adapter made around the delegate's source; other kinds return the
     * OutputSource built from the exchange's task channel.
     */
    @Override
    public ByteSource getSource() {
        switch (kind) {
            case 9:
                return (ByteSourceAdapter) second;
            default:
                return (OutputSource) second;
        }
    }

    /**
     * Ignores both endpoints and always returns 0.
     */
    @Override
    public float blend(float start, float stop) {
        return 0.0F;
    }

    /**
     * Runs the plugin body against a new PluginBuilder for client, then keeps the builder's
     * onClose on the holder and installs each registered hook in order with its own handler. The
     * body must run first, because the hooks and onClose are read from the builder it filled.
     */
    @Override
    public void install(Object plugin, io.ktor.client.a client) {
        EntryHolder holder = (EntryHolder) plugin;
        holder.getClass();
        PluginBuilder builder = new PluginBuilder(holder.key, client, holder.config);
        holder.body.invoke(builder);
        holder.onClose = builder.onClose;
        ArrayList hooks = builder.hooks;
        int size = hooks.size();
        int i = 0;
        while (i < size) {
            Object item = hooks.get(i);
            i++;
            HookHandler hookHandler = (HookHandler) item;
            hookHandler.getClass();
            hookHandler.hook.install(client, hookHandler.handler);
        }
    }

    /**
     * Picks a target anchor and returns its position minus offset. Zero velocity picks the closest
     * anchor, and a speed at least the velocity threshold picks the next anchor in the fling
     * direction. A slower fling passes on only if its distance reaches the positional threshold.
     * Example: anchors 0 and 100, offset 60, threshold 50: forward goes to 100 (60 from 0), and
     * backward also stays at 100 (only 40 from 100).
     */
    @Override
    public float transform(float velocity) {
        androidx.compose.foundation.gestures.f state = (androidx.compose.foundation.gestures.f) this.first;
        float offset = state.e();
        AnchorSelector anchors = state.c();
        Function1 positionalThreshold = (Function1) this.second;
        ThresholdFunction velocityThreshold = (ThresholdFunction) this.third;
        if (!Float.isNaN(offset)) {
            float absVelocity = Math.abs(velocity);
            int pastThreshold = 0;
            int moving;
            if (absVelocity > 0.0F) {
                moving = 1;
            } else {
                moving = 0;
            }
            boolean forward;
            if (moving != 0 && velocity > 0.0F) {
                forward = true;
            } else {
                forward = false;
            }
            Object target;
            if (moving == 0) {
                target = anchors.closestAnchor(offset);
                target.getClass();
            } else if (Math.abs(velocity) >= Math.abs(((Number) velocityThreshold.invoke()).floatValue())) {
                target = anchors.closestAnchorInDirection(forward, offset);
                target.getClass();
            } else {
                target = anchors.closestAnchorInDirection(false, offset);
                target.getClass();
                float lowerPosition = anchors.positionOf(target);
                Object upper = anchors.closestAnchorInDirection(true, offset);
                upper.getClass();
                float upperPosition = anchors.positionOf(upper);
                float threshold = Math.abs(((Number) positionalThreshold.invoke(Float.valueOf(Math.abs(lowerPosition - upperPosition)))).floatValue());
                if (Math.abs((!forward ? upperPosition : lowerPosition) - offset) >= threshold) {
                    pastThreshold = 1;
                }
                if (pastThreshold == 1) {
                    if (forward) {
                        target = upper;
                    }
                } else {
                    if (pastThreshold != 0) {
                        ModeDispatcher.throwNoWhenBranch();
                        return 0.0F;
                    }
                    if (!forward) {
                        target = upper;
                    }
                }
            }
            Object confirmed = !((Boolean) state.a.invoke(target)).booleanValue() ? ((ValueState) state.d).getValue() : target;
            return state.c().positionOf(confirmed) - offset;
        }
        // A NaN offset fails the argument check, and 0 is returned without choosing a target.
        Checks.checkArgument("The offset provided to computeTarget must not be NaN.");
        return 0.0F;
    }

    /**
     * The button's stored height decides the source: -1 delegates to the listener holder in first,
     * and 0 or -2 falls back to the measured height of the view in second. Any other value is
     * returned directly.
     */
    @Override
    public int getHeight() {
        int height = ((ExtendedFloatingActionButton) third).B0;
        if (height == -1) {
            return ((ListenerHolder) first).getHeight();
        }
        if (height != 0 && height != -2) {
            return height;
        }
        return ((ViewSize) second).view.getMeasuredHeight();
    }

    @Override
    public RegistryKey getKey() {
        return (RegistryKey) third;
    }

    /**
     * Same rules as getHeight, with the fallback asking the ViewSize in second for its width.
     */
    @Override
    public int getWidth() {
        int width = ((ExtendedFloatingActionButton) third).A0;
        if (width == -1) {
            return ((ListenerHolder) first).getWidth();
        }
        if (width != 0 && width != -2) {
            return width;
        }
        return ((ViewSize) second).getWidth();
    }

    @Override
    public int getGravity() {
        return ((ExtendedFloatingActionButton) third).t0;
    }

    /**
     * Lookahead kinds go into both the matching measure or place queue and the lookahead queue.
     * Plain measurement and placement go only to the lookahead queue when node.z is set, and
     * otherwise only to the measure or place queue.
     */
    public void invalidateNode(androidx.compose.ui.node.b node, Invalidation invalidation) {
        EventSet measurements = (EventSet) this.first;
        EventSet placements = (EventSet) this.second;
        EventSet lookaheads = (EventSet) this.third;
        switch (invalidation) {
            case LookaheadMeasurement:
                measurements.add(node);
                lookaheads.add(node);
                return;
            case LookaheadPlacement:
                placements.add(node);
                lookaheads.add(node);
                return;
            case Measurement:
                if (node.z != null) {
                    lookaheads.add(node);
                    return;
                }
                measurements.add(node);
                return;
            case Placement:
                if (node.z != null) {
                    lookaheads.add(node);
                    return;
                }
                placements.add(node);
                return;
            default:
                ModeDispatcher.throwNoWhenBranch();
                return;
        }
    }

    /**
     * A key seen for the first time maps to session and gets a record with a new future manager,
     * the given commands and a player snapshot. Without a holder this is PlayerSnapshot.EMPTY with
     * Capabilities.UNKNOWN, and capabilities are read only when the player offers command 30. For
     * a known key, only the commands on the existing record are replaced.
     */
    public void addController(Object controllerKey, Session session, SessionCommands sessionCommands, IntFlagSet playerCommands) {
        KeyedStore records = (SortedCollection) this.second;
        checkThread();
        Session existing = findSession(controllerKey);
        if (existing == null) {
            ((SortedCollection) this.first).put(controllerKey, session);
            PlayerSnapshot snapshot = PlayerSnapshot.EMPTY;
            Capabilities capabilities = Capabilities.UNKNOWN;
            ControllerInfoHolder holder = (ControllerInfoHolder) ((WeakReference) third).get();
            if (holder != null) {
                holder.checkApplicationThread();
                PlayerWrapper player = holder.player;
                snapshot = player.getPlayerSnapshot();
                if (player.isCommandAvailable(30)) {
                    capabilities = player.getCapabilities();
                }
            }
            records.put(session, new CommandRecord(controllerKey, new SequencedFutureManager(), sessionCommands, playerCommands,
                    snapshot, capabilities));
            return;
        }
        CommandRecord record = (CommandRecord) records.get(existing);
        record.getClass();
        record.sessionCommands = sessionCommands;
        record.playerCommands = playerCommands;
    }

    /**
     * Adds command to the session's pending set by rebuilding the immutable flag set, and queues
     * task; nothing runs here, since drainCommands is what polls the queue. An unknown session is
     * ignored.
     */
    public void addToCommandQueue(Session session, int command, ResultProvider task) {
        checkThread();
        CommandRecord record = (CommandRecord) ((SortedCollection) second).get(session);
        if (record != null) {
            IntFlagSet pending = record.pendingPlayerCommands;
            pending.getClass();
            IntFlagSetBuilder builder = new IntFlagSetBuilder(pending);
            builder.builder.add(command);
            record.pendingPlayerCommands = builder.build();
            record.commandQueue.add(task);
        }
    }

    @Override
    public Source getSink() {
        switch (kind) {
            case 9:
                return (BufferedTarget) third;
            default:
                return (InputSource) first;
        }
    }

    /**
     * Counts one more blocker only while the flag in second is false, and reports whether it did;
     * unblock must follow only a true return, or the counter underflows.
     */
    public boolean block() {
        synchronized (this) {
            if (!((AtomicBoolean) second).get()) {
                ((AtomicInteger) first).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    /**
     * True only when node.z is set and the node is in the measurement or placement queue; the
     * lookahead queue in third is not consulted.
     */
    public boolean hasLookaheadInvalidation(androidx.compose.ui.node.b node) {
        int noLookahead = node.z == null ? 1 : 0;
        int scheduled = !((SortedSet) ((EventSet) first).nodes).contains(node) && !((SortedSet) ((EventSet) second).nodes).contains(node) ? 0 : 1;
        return noLookahead == 0 && scheduled != 0;
    }

    /**
     * Collects bundle entries whose value equals the androidx_startup string, loads each key as a
     * class, and keeps those implementing ComponentInitializer in second. Every discovered
     * component is then initialized with one shared in-progress set. A missing class becomes a
     * StartupException, and a null bundle does nothing.
     */
    public void initializeFromBundle(Bundle bundle) {
        HashSet discovered = (HashSet) this.second;
        String startupValue = ((Context) third).getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet<>();
                for (String key : bundle.keySet()) {
                    if (startupValue.equals(bundle.getString(key, null))) {
                        Class<ComponentInitializer> initializerClass = ComponentInitializer.class;
                        Class component = Class.forName(key);
                        if (initializerClass.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
                for (Class component : (HashSet<Class>) discovered) {
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Depth-first initialization with memoization: a component already in the map returns its
     * stored result. Otherwise it is marked in progress, its dependencies are initialized first,
     * then create runs and the result is stored. Example: if A depends on B and B on A, B finds A
     * still in progress and the cycle throws. Errors inside the inner try, including that cycle,
     * are wrapped in StartupException.
     */
    public Object initializeComponent(Class component, HashSet initializing) {
        HashMap initialized = (HashMap) this.first;
        boolean tracing = TraceHelper.isEnabled();
        Object result;
        try {
            if (tracing) {
                TraceHelper.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    ComponentInitializer initializer = (ComponentInitializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    // The component is unmarked only after create succeeds, so the in-progress set
                    // also guards against re-entry during create.
                    result = initializer.create((Context) third);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                result = initialized.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * Runs queued tasks in order; while a task's future is already done, the next task starts at
     * once. The first unfinished future gets an EventRunnable listener for this record, and
     * processing stays true so no second drain starts meanwhile. An empty queue clears processing,
     * and nothing happens once the holder has been collected.
     */
    public void drainCommands(CommandRecord record) {
        ControllerInfoHolder holder = (ControllerInfoHolder) ((WeakReference) third).get();
        if (holder == null) {
            return;
        }
        checkThread();
        EventWatcher future;
        do {
            ResultProvider task = (ResultProvider) record.commandQueue.poll();
            if (task == null) {
                record.processing = false;
                return;
            }
            AtomicReference reference = new AtomicReference<>();
            findSession(record.controllerKey);
            reference.set(task.run());
            future = (EventWatcher) reference.get();
        } while (future.isDone());
        future.addListener(new EventRunnable(this, holder, record, (byte) 4), com.google.common.util.concurrent.e.a());
    }

    /**
     * Moves the pending player commands into one PendingCommandTask and resets the set to empty.
     * Draining starts only if none is running, and processing is set before drainCommands, so a
     * nested call only queues.
     */
    public void enqueuePendingCommands(Session session) {
        checkThread();
        CommandRecord record = (CommandRecord) ((SortedCollection) second).get(session);
        if (record != null) {
            IntFlagSet pending = record.pendingPlayerCommands;
            record.pendingPlayerCommands = IntFlagSet.EMPTY;
            record.commandQueue.add(new PendingCommandTask(this, session, pending));
            if (!record.processing) {
                record.processing = true;
                drainCommands(record);
                return;
            }
        }
    }

    public LayoutFlags getLayoutFlags() {
        return ((RenderState) third).params.flags;
    }

    public ImmutableList getSessionValues() {
        checkThread();
        return ImmutableList.p(((SortedCollection) first).values());
    }

    public Session findSession(Object controllerKey) {
        checkThread();
        return (Session) ((SortedCollection) first).get(controllerKey);
    }

    /**
     * Caches the default locale list as LocaleListCompat, keyed on the identity of the LocaleList
     * in first, and rebuilds it when nothing is cached or the platform returns another instance.
     * The TypefaceFactory in third serves as the lock.
     */
    public LocaleListCompat getLocales() {
        LocaleList defaultLocales = LocaleList.getDefault();
        LocaleListCompat cached;
        synchronized ((TypefaceFactory) third) {
            cached = (LocaleListCompat) this.second;
            if (cached == null || defaultLocales != (LocaleList) first) {
                int size = defaultLocales.size();
                ArrayList items = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    items.add(new LocaleItem(defaultLocales.get(i)));
                }
                LocaleListCompat locales = new LocaleListCompat(items);
                first = defaultLocales;
                this.second = locales;
                return locales;
            }
        }
        return cached;
    }

    /**
     * -1 means probeInput has not opened an input yet.
     */
    public long getInputPosition() {
        DataReader input = (DataReader) this.third;
        if (input != null) {
            return input.position;
        }
        return -1L;
    }

    public ShapeDensity getLayoutScale() {
        return ((RenderState) third).params.scale;
    }

    /**
     * Stores the three slots exactly as given, for roles that need no other setup.
     */
    public StateHolder2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Prepares roles that need only fresh objects; kind 20 creates the three queues used by
     * invalidateNode. Kind 11 leaves every slot null, and unlisted kinds get only a
     * TypefaceFactory in third, which getLocales locks on.
     */
    public StateHolder2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                {
                    MotionValue motionValue = new MotionValue();
                    motionValue.value = Float.NaN;
                    first = motionValue;
                    second = new StateStore();
                    return;
                }
            case 6:
                {
                    first = new ObjectMap(16);
                    long[] emptyLongs = EmptyArrays.LONGS;
                    second = new LongQueue();
                    third = new TypefaceFactory((byte) 14);
                    return;
                }
            case 11:
                return;
            case 18:
                first = new Object();
                return;
            case 20:
                first = new EventSet((byte) 10);
                second = new EventSet((byte) 10);
                third = new EventSet((byte) 10);
                return;
            case 27:
                first = new LongQueue();
                return;
            default:
                third = new TypefaceFactory((byte) 14);
                return;
        }
    }

    /**
     * Wraps another Loadable as kind 9: cancel forwards to it, its source is adapted once here,
     * and its sink must be non-null.
     */
    public StateHolder2(Loadable delegate) {
        kind = 9;
        this.first = delegate;
        ByteSource source = delegate.getSource();
        source.getClass();
        second = new ByteSourceAdapter(source);
        third = Assertions.checkNotNull(delegate.getSink());
    }

    /**
     * The counter starts at 0 and both flags false, so block succeeds until the flag in second is
     * set.
     */
    public StateHolder2(Action action) {
        kind = 15;
        first = new AtomicInteger(0);
        second = new AtomicBoolean(false);
        third = new AtomicBoolean(false);
    }

    public StateHolder2(View view) {
        kind = 29;
        this.first = view;
        second = kotlin.a.b(LazyThreadSafetyMode.NONE, new LazyProvider(this, (byte) 15));
        third = new ViewCompatHelper(view);
    }

    /**
     * Builds the registry key from name and the type of EntryHolder. If building the generic type
     * throws, the key keeps only the class, with a null type.
     */
    public StateHolder2(String name, Action initializer, Function1 body) {
        this.kind = 0;
        initializer.getClass();
        this.first = initializer;
        this.second = body;
        KClass holderClass = Reflection.getOrCreateKotlinClass(EntryHolder.class);
        TypeReference holderType = null;
        try {
            KTypeProjection projection = KTypeProjection.DEFAULT;
            KClass ownerClass = Reflection.getOrCreateKotlinClass(StateHolder2.class);
            KVariance variance = KVariance.INVARIANT;
            Reflection.factory.getClass();
            TypeParameterReference parameter = new TypeParameterReference(ownerClass, variance);
            Reflection.setUpperBound(parameter, Reflection.typeOfNoArgs(Object.class));
            List arguments = Collections.EMPTY_LIST;
            arguments.getClass();
            holderType = Reflection.typeOfOneArg(EntryHolder.class, Projections.invariant(new TypeReference(parameter, arguments, 0)));
        } catch (Throwable e) {}
        TypeInfo typeInfo = new TypeInfo(holderClass, false, holderType);
        third = new RegistryKey(name, typeInfo);
    }

    public StateHolder2(RenderState state) {
        kind = 14;
        this.third = state;
        first = new ResourceResolver(this, (byte) 25);
    }

    /**
     * The holder is referenced weakly, so this bookkeeping does not keep it alive, and the session
     * methods skip holder work once it is gone.
     */
    public StateHolder2(ControllerInfoHolder holder) {
        kind = 16;
        first = new SortedCollection(0);
        second = new SortedCollection(0);
        third = new WeakReference<>(holder);
    }

    public StateHolder2(Object first, byte kind) {
        this.kind = kind;
        this.first = first;
    }

    public StateHolder2(ConstraintWidgetContainer container) {
        kind = 8;
        first = new ArrayList<>();
        second = new MeasureResult();
        this.third = container;
    }

    public StateHolder2(byte[] data, EventWatcher future) {
        kind = 12;
        this.first = data;
        second = null;
        this.third = future;
    }

    public StateHolder2(Uri uri, EventWatcher future) {
        kind = 12;
        first = null;
        this.second = uri;
        this.third = future;
    }

    /**
     * Either of the artwork's bytes or uri may be null; the future is kept in third.
     */
    public StateHolder2(ArtworkSource artwork, EventWatcher future) {
        kind = 12;
        first = artwork.data;
        second = artwork.uri;
        this.third = future;
    }

    /**
     * Schema and helper are stored before the loop because process and hasGlyphFor read them. Each
     * sequence is then run through process with processAll set, a limit of one match and its own
     * Joiner callback.
     */
    public StateHolder2(Schema schema, EmojiMetadata metadata, EmojiCompatHelper helper, Set emojiSequences) {
        this.kind = 23;
        this.first = metadata;
        this.second = schema;
        this.third = helper;
        if (!emojiSequences.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) emojiSequences) {
                String sequence = new String(codePoints, 0, codePoints.length);
                Joiner callback = new Joiner((byte) 4, sequence);
                process(sequence, 0, sequence.length(), 1, true, callback);
            }
        }
    }

    /**
     * Both sources are bound to the same task channel: the InputSource in first over its output,
     * and the OutputSource in second over its input.
     */
    public StateHolder2(ExchangeHolder exchange) {
        kind = 24;
        this.third = exchange;
        TaskHandle task;
        first = new InputSource(exchange, (task = (TaskHandle) exchange.task).getChannel().getOutput(), -1L, true);
        second = new OutputSource(exchange, task.getChannel().getInput(), -1L, true);
    }

    /**
     * Builds a chain two longer than processors, with the caller's processors first, then the
     * ClockState in second, then the SpeedPitch in third. Speed and pitch start at 1.0 and every
     * format at NOT_SET.
     */
    public StateHolder2(AudioProcessor[] processors) {
        kind = 17;
        ClockState silenceProcessor = new ClockState();
        silenceProcessor.mode = 0;
        silenceProcessor.pendingSize = 0;
        silenceProcessor.paddingSize = 0;
        silenceProcessor.paddingBuffer = silenceProcessor.pendingBuffer = Strings.NO_VALUE;
        SpeedPitch speedProcessor = new SpeedPitch();
        speedProcessor.speed = 1.0F;
        speedProcessor.pitch = 1.0F;
        AudioFormatInfo notSet = AudioFormatInfo.NOT_SET;
        speedProcessor.pendingInputFormat = notSet;
        speedProcessor.pendingOutputFormat = notSet;
        speedProcessor.inputFormat = notSet;
        speedProcessor.outputFormat = notSet;
        speedProcessor.outputBuffer = speedProcessor.buffer = AudioProcessor.EMPTY_BUFFER;
        AudioProcessor[] chain = new AudioProcessor[processors.length + 2];
        first = chain;
        System.arraycopy(processors, 0, chain, 0, processors.length);
        second = silenceProcessor;
        third = speedProcessor;
        chain[processors.length] = silenceProcessor;
        chain[processors.length + 1] = speedProcessor;
    }

    public StateHolder2(String name) {
        this(createLoaderExecutor(name), (byte) 2);
        this.kind = 2;
    }

    // Builds the single-thread executor used by the loader thread.
    private static ExecutorWrapper createLoaderExecutor(String name) {
        // Each loader thread name is the fixed prefix followed by name.
        String threadName = "ExoPlayer:Loader:".concat(name);
        String deviceInfo = Strings.DEVICE_INFO;
        ExecutorService service = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 1, threadName));
        Errors releaser = new Errors((byte) 12);
        return new ExecutorWrapper(service, releaser, (byte) 1);
    }

    public StateHolder2(ComponentName first, ComponentName second, ComponentName third, ComponentName name) {
        kind = 28;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public StateHolder2(ExtendedFloatingActionButton button, ListenerHolder listenerHolder, ViewSize viewSize) {
        kind = 26;
        this.third = button;
        this.first = listenerHolder;
        this.second = viewSize;
    }

    /**
     * Registers callback for the track's stream events on an executor backed by the new handler,
     * so the callbacks run on that handler's thread.
     */
    public StateHolder2(TrackHolder trackHolder) {
        kind = 7;
        this.third = trackHolder;
        Handler handler = Strings.createHandler(null);
        first = handler;
        StreamCallback callback = new StreamCallback(this);
        second = callback;
        trackHolder.audioTrack.registerStreamEventCallback(new HandlerExecutor(handler, (byte) 0), callback);
    }

    public StateHolder2(ConnectionPool pool, ConnectionKey key) {
        kind = 19;
        this.third = pool;
        first = new HashMap<>();
        this.second = key;
    }

    /**
     * Holds the service weakly and registers a device id listener whose callbacks run through a
     * handler the playback clock creates on the playback looper.
     */
    public StateHolder2(PlaybackHolder playbackHolder, PlaybackService service) {
        kind = 25;
        this.third = playbackHolder;
        first = new WeakReference<>(service);
        DeviceIdListener listener = new DeviceIdListener(this);
        second = listener;
        EventHandler handler = playbackHolder.clock.createHandler(playbackHolder.looper, null);
        service.registerDeviceIdChangeListener(new HandlerBackedExecutor(handler, (byte) 0), listener);
    }
}
