/*
 * Bundles seventeen unrelated two-argument functions behind one class: invoke switches on the kind
 * byte and casts target to whatever that branch needs. Kinds 0 and 3 observe snapshot changes, 1,
 * 5 and 11 forward to composable functions, 4 draws an icon and 2 draws a colour. Kinds 6, 12 and
 * 13 copy headers, 7 searches for characters, 8 and 9 produce text labels and 10 pastes clipboard
 * text. Kinds 14, 15 and the default compute alignment offsets from a packed size. A target of the
 * wrong type for its kind fails only when invoke runs.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.ClipData;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.unit.LayoutDirection;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.equalizer.TempoState;
import com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel;
import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerScreenKt;
import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerViewModel;
import com.velmelio.booming.ui.screen.sound.SoundScreenKt;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

public final class MultiActionFunction implements ComposeLambda {
    public final byte kind;
    public final Object target;

    /**
     * The int argument is not stored, so this constructor yields the same state as the
     * two-argument one.
     */
    public MultiActionFunction(Object obj, int i, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    public MultiActionFunction(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.kind) {
            case 0:
                Set set = (Set) obj;
                MutableSnapshot mutableSnapshot = (MutableSnapshot) obj2;
                // Kind 0 decides, under the shared lock, whether any object in the applied change
                // set is one this state observes. If so, it fires the job once after the lock is
                // released.
                SharedState sharedState = (SharedState) this.target;
                CoroutineJob coroutineJob = null;
                synchronized (sharedState.lock) {
                    OpenHashMap openHashMap = sharedState.map;
                    if (openHashMap == null) {
                        // With no map, only the single stored key is tested against the changed
                        // set.
                        if (kotlin.collections.a.u0((Iterable) set, sharedState.key)) {
                            coroutineJob = sharedState.job;
                        }
                    } else {
                        Object[] objArr = openHashMap.values;
                        long[] jArr = openHashMap.control;
                        // length is the index of the last control word scanned, so the loop visits
                        // words 0 through length inclusive.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i = 0;
                        loop1:
                            while (true) {
                                long j = jArr[i];
                                // Each control word covers eight slots; skip words with no occupied slot
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                    // This is the number of slots to test in the current word: 8
                                    // for every word before the last and 7 for the last. For
                                    // example, with length 2, word 0 gives 8 - 0 and word 2 gives
                                    // 8 - 1, and since only the last word has fewer than 8 the
                                    // scan ends there.
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        // A low byte under 128 marks an occupied slot, whose value
                                        // sits at index word*8 + slot; for example, word 1 slot 3
                                        // reads values[11]. Shifting by 8 brings the next slot's
                                        // byte down.
                                        if ((255 & j) < 128) {
                                            if (set.contains(objArr[(i << 3) + i3])) {
                                                coroutineJob = sharedState.job;
                                                // One match is enough, so both loops are left at
                                                // once.
                                                break loop1;
                                            }
                                        }
                                        j >>= 8;
                                    }
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                }
                // The job is dispatched outside the synchronized block, so its work never runs
                // while the lock is held.
                if (coroutineJob != null) {
                    coroutineJob.dispatch(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                // Kinds 1, 5 and 11 call a composable with flags updated from the value 1, and the
                // incoming Integer is only null-checked.
                int changedFlags = Assertions.updateChangedFlags(1);
                ((Integer) obj2).getClass();
                SleepTimerScreenKt.SleepTimerScreen((SleepTimerViewModel) this.target, (ComposeScope) obj, changedFlags);
                return Unit.INSTANCE;
            case 2:
                ToggleColors toggleColors = (ToggleColors) this.target;
                CanvasScope canvasScope = (CanvasScope) obj;
                DrawRegion drawRegion = (DrawRegion) obj2;
                DrawHelper drawHelper = DrawHelper.INSTANCE;
                long j2 = toggleColors.color;
                // Kind 2 draws the region carried by drawRegion in the colour stored in the toggle
                // colours.
                DrawHelper.draw(canvasScope, drawRegion.region, j2);
                return Unit.INSTANCE;
            case 3:
                Set set2 = (Set) obj;
                MutableSnapshot mutableSnapshot2 = (MutableSnapshot) obj2;
                ReadState readState = (ReadState) this.target;
                // Kind 3 merges the new change set into pendingChanges. An empty reference becomes
                // the set itself, a single set becomes a list of both, and an existing list gets
                // the new set combined in; any other type is reported as an error.
                AtomicReference atomicReference = (AtomicReference) readState.pendingChanges;
            loop2:
                while (true) {
                    Object obj4 = atomicReference.get();
                    if (obj4 == null) {
                        obj3 = (Collection) set2;
                    } else if (obj4 instanceof Set) {
                        obj3 = EmptyComposable.listOfAll(new Set[]{(Set) obj4, set2});
                    } else if (obj4 instanceof List) {
                        obj3 = kotlin.collections.a.O0(EmptyComposable.listOfOne(set2), (Collection) obj4);
                    } else {
                        ErrorReporter.report("Unexpected notification");
                        Unreachable.fail();
                        return null;
                    }
                    // Retry from a fresh read if another thread changed the pending changes meanwhile
                    while (!atomicReference.compareAndSet(obj4, obj3)) {
                        // As long as the reference still holds obj4, the same merged value is
                        // retried. Only when another thread has replaced it is the merge rebuilt
                        // from the new contents.
                        if (atomicReference.get() != obj4) {
                            continue loop2;
                        }
                    }
                    // Once the merge is published, drainChanges decides whether a DispatchCallable
                    // is posted through the state's executor.
                    if (readState.drainChanges()) {
                        ((ComposeFunction1) readState.onChangedExecutor).invoke(new DispatchCallable(readState, (byte) 21));
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                TempoState tempoState = (TempoState) this.target;
                ComposeScope composeScope = (ComposeScope) obj;
                int intValue = ((Integer) obj2).intValue();
                // Kind 4 becomes eligible for skipping only when the low two flag bits are exactly
                // 2.
                boolean z3 = (intValue & 3) != 2;
                int i4 = intValue & 1;
                Composer tempoComposer = (Composer) composeScope;
                if (tempoComposer.shouldExecute(i4, z3)) {
                    Painter painter;
                    // Fixed pitch shows a lock icon and anything else an open lock. Each sits in
                    // its own replaceable group with a distinct key, so flipping the state swaps
                    // groups instead of reusing the other branch's painter slot.
                    if (tempoState.isFixedPitch()) {
                        tempoComposer.startReplaceableGroup(977165152);
                        painter = PainterResources.painterResource(R.drawable.ic_lock_24dp, tempoComposer, 0);
                        tempoComposer.endReplaceableGroup(false);
                    } else {
                        tempoComposer.startReplaceableGroup(977290299);
                        painter = PainterResources.painterResource(R.drawable.ic_lock_open_24dp, tempoComposer, 0);
                        tempoComposer.endReplaceableGroup(false);
                    }
                    long j3 = ((ThemeValues) tempoComposer.consume(ThemeLocal.local)).colors.iconTint;
                    // Both icons use the same content description string, a size of 16 and the
                    // theme's icon tint.
                    SettingsItem.icon(painter, Assertions.stringResource(tempoComposer, R.string.unlock_pitch_adjustment), SizeModifiers.size(EmptyModifier.INSTANCE, 16.0f), j3, tempoComposer, 392, 0);
                } else {
                    tempoComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                int changedFlags2 = Assertions.updateChangedFlags(1);
                ((Integer) obj2).getClass();
                SoundScreenKt.SoundSettings((EqualizerViewModel) this.target, (ComposeScope) obj, changedFlags2);
                return Unit.INSTANCE;
            case 6:
                HeadersBuilder headersBuilder = (HeadersBuilder) this.target;
                String headerName = (String) obj;
                List headerValues = (List) obj2;
                headerName.getClass();
                headerValues.getClass();
                // Kind 6 copies one header name with all its values into the builder, and kind 12
                // does the same into a request builder's headers.
                headersBuilder.appendAll(headerName, headerValues);
                return Unit.INSTANCE;
            case 7:
                char[] chars = (char[]) this.target;
                CharSequence charSequence = (CharSequence) obj;
                int startIndex = ((Integer) obj2).intValue();
                charSequence.getClass();
                // Kind 7 finds the first character from the target array at or after startIndex. A
                // hit at index 4 returns the pair (4, 1), with length 1 because each match is one
                // character, and a miss returns null.
                int index = StringUtils.indexOfAny(charSequence, chars, startIndex, false);
                if (index < 0) {
                    return null;
                }
                return new Pair(Integer.valueOf(index), 1);
            case 8:
                ((Integer) obj2).getClass();
                TextClassification textClassification = (TextClassification) this.target;
                Composer composer = (Composer) ((ComposeScope) obj);
                composer.startReplaceableGroup(950061013);
                // String.valueOf turns a null label into the text "null" rather than failing,
                // whereas kind 9 below calls toString directly and needs a non-null title.
                Object obj5 = String.valueOf(textClassification.getLabel());
                composer.endReplaceableGroup(false);
                return obj5;
            case 9:
                ((Integer) obj2).getClass();
                RemoteAction remoteAction = (RemoteAction) this.target;
                Composer composer2 = (Composer) ((ComposeScope) obj);
                composer2.startReplaceableGroup(-1376593684);
                Object string = remoteAction.getTitle().toString();
                composer2.endReplaceableGroup(false);
                return string;
            case 10:
                androidx.compose.foundation.text.input.internal.m textNode = (androidx.compose.foundation.text.input.internal.m) this.target;
                ClipEntry clipEntry = (ClipEntry) obj;
                ClipMetadata clipMetadata = (ClipMetadata) obj2;
                String pastedText = null;
                textNode.m1();
                textNode.K.b();
                ClipData clipData = clipEntry.clipData;
                boolean z = false;
                // This first loop only checks whether any clip item carries text.
                for (int i5 = 0; i5 < clipData.getItemCount(); i5++) {
                    z = (z || clipData.getItemAt(i5).getText() != null) ? true : z;
                }
                if (z) {
                    StringBuilder sb = new StringBuilder();
                    int itemCount = clipData.getItemCount();
                    boolean z2 = false;
                    // Text items are joined with a newline placed only between them, and items
                    // without text are skipped; for example, items "a", an image and "b" give
                    // "a\nb".
                    for (int i6 = 0; i6 < itemCount; i6++) {
                        CharSequence text = clipData.getItemAt(i6).getText();
                        if (text != null) {
                            if (z2) {
                                sb.append("\n");
                            }
                            sb.append(text);
                            z2 = true;
                        }
                    }
                    pastedText = sb.toString();
                }
                // This runs whether or not text was found, and insertion follows only when
                // pastedText is non-null.
                NodeUpdates.update(textNode);
                if (pastedText != null) {
                    androidx.compose.foundation.text.input.internal.n.h(textNode.I, pastedText, null, false, false, 30);
                }
                // TRUE is returned even when the clip held no text and nothing was inserted.
                return Boolean.TRUE;
            case 11:
                int changedFlags3 = Assertions.updateChangedFlags(1);
                ((Integer) obj2).getClass();
                androidx.compose.foundation.text.h textContent = (androidx.compose.foundation.text.h) this.target;
                textContent.a((ComposeScope) obj, changedFlags3);
                return Unit.INSTANCE;
            case 12:
                String str = (String) obj;
                List list = (List) obj2;
                RequestBuilder requestBuilder = (RequestBuilder) this.target;
                str.getClass();
                list.getClass();
                requestBuilder.headers.appendAll(str, list);
                return Unit.INSTANCE;
            case 13:
                Unit unit = Unit.INSTANCE;
                String str2 = (String) obj;
                Iterable iterable = (List) obj2;
                HeaderSink headerSink = (HeaderSink) this.target;
                str2.getClass();
                iterable.getClass();
                // Kind 13 never forwards Content-Length or Content-Type. Names in perValueHeaders
                // get one sink call per value, and every other name gets a single call built with
                // the separator "; " for Cookie and "," otherwise.
                if (!"Content-Length".equals(str2) && !"Content-Type".equals(str2)) {
                    if (HeaderUtils.perValueHeaders.contains(str2)) {
                        for (String value : (Iterable<String>) iterable) {
                            headerSink.invoke(str2, value);
                        }
                    } else {
                        headerSink.invoke(str2, kotlin.collections.a.H0(iterable, "Cookie".equals(str2) ? "; " : ",", null, null, null, 62));
                    }
                }
                return unit;
            case 14:
                HorizontalBias horizontalBias = (HorizontalBias) this.target;
                PackedSize packedSize = (PackedSize) obj;
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                // Kind 14 aligns horizontally within the width held in the packed size's high 32
                // bits and puts the result in the high half of the offset, leaving the y half at
                // 0; for example, an x of 30 becomes 30L << 32.
                long x = (long) horizontalBias.align(0, (int) (packedSize.packedValue >> 32), layoutDirection) << 32;
                return new PackedOffset(x);
            case 15:
                // Kind 15 reads the height from the low 32 bits. The mask keeps a negative y from
                // filling the x half: -5 widened to long has all high bits set, and the mask
                // clears them so x stays 0.
                long j4 = (long) ((VerticalBias) this.target).align(0, (int) (((PackedSize) obj).packedValue & 4294967295L));
                return new PackedOffset((4294967295L & j4) | 0);
            default:
                // The default branch aligns both axes at once, and its result is already a packed
                // offset.
                long j5 = ((BiasAlignment) this.target).align(0L, ((PackedSize) obj).packedValue, (LayoutDirection) obj2);
                return new PackedOffset(j5);
        }
    }
}
