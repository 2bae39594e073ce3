/*
 * Recognizes taps from two input streams: pointer events in B and indirect changes in d0. Each
 * stream keeps its own pending press, pressedPointer or pendingItem. Both move the shared status
 * string S from idle to waiting on a press and to recognized on a clean release. The next Final
 * pass returns S to idle. A change consumed elsewhere, or a move out of bounds or too far, cancels
 * the press through resetGesture. J resets the pointer stream and o0 the indirect one.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

import java.util.ArrayList;
import java.util.List;

public class TapGestureNode extends androidx.compose.foundation.a {
    /**
     * Down change of the pointer press being tracked; null when no pointer press is pending.
     */
    public PointerChange pressedPointer;
    /**
     * Change that started the current indirect press; null when none is pending.
     */
    public IndirectChange pendingItem;

    public TapGestureNode(InteractionSink interactionSource, IndicationFactory indicationFactory, boolean focusable, boolean enabled, String onClickLabel, SemanticRole role, ComposeFunction0 onClick) {
        super(interactionSource, indicationFactory, focusable, enabled, onClickLabel, role, onClick);
    }

    /**
     * Clears only the press for the given stream, so the other stream's press survives. It then
     * calls o1 with the same flag and sets S to idle.
     */
    public final void resetGesture(boolean indirect) {
        if (indirect) {
            this.pendingItem = null;
        } else {
            this.pressedPointer = null;
        }
        o1(indirect);
        S = "idle";
    }

    @Override
    public final void J() {
        StartInteraction interaction;
        InteractionSink source = I;
        if (source != null && (interaction = V) != null) {
            source.tryEmit(new EndInteraction(interaction));
        }
        V = null;
        resetGesture(false);
    }

    @Override
    public final void o0() {
        resetGesture(true);
    }

    @Override
    public final void B(PointerEventData event, PointerEventPass pass, long size) {
        // The superclass handles each event before any tap logic here.
        super.B(event, pass, size);
        if (pass == PointerEventPass.Main) {
            // With a press pending, the tap completes only once every change has gone up; while
            // any change is still down, the press stays open.
            if (this.pressedPointer != null) {
                List changes = event.changes;
                int count = changes.size();
                for (int i = 0; i < count; i++) {
                    PointerChange change = (PointerChange) changes.get(i);
                    if (!PointerEventHelpers.changedToUp(change)) {
                        // While a pointer is still down, any consumed change or any change outside
                        // the bounds padded by n1 cancels the press.
                        long padding = n1(size);
                        int count2 = changes.size();
                        for (int j = 0; j < count2; j++) {
                            PointerChange other = (PointerChange) changes.get(j);
                            if (other.isConsumed() || PointerEventHelpers.isOutOfBounds(other, size, padding)) {
                                resetGesture(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((PointerChange) changes.get(0)).consume();
                // All pointers are up, and the first change has been consumed. Only when N is true
                // is the tap recognized at the original press position through p1 and w1; the
                // press is cleared either way.
                if (N) {
                    S = "recognized";
                    PointerChange pressed = this.pressedPointer;
                    p1(pressed.position, false);
                    w1();
                }
                this.pressedPointer = null;
                return;
            }
            // With no press pending, a down found by f starts tracking and consumes the first
            // change. S becomes waiting and r1 runs only when N is true.
            if (androidx.compose.foundation.gestures.u.f(event, true)) {
                PointerChange down = (PointerChange) event.changes.get(0);
                down.consume();
                this.pressedPointer = down;
                if (N) {
                    S = "waiting";
                    r1(down);
                    return;
                }
                return;
            }
            return;
        }
        if (pass == PointerEventPass.Final) {
            // In the Final pass, any consumed change other than the tracked one cancels the press.
            if (this.pressedPointer != null) {
                List changes = event.changes;
                int count = changes.size();
                for (int i = 0; i < count; i++) {
                    PointerChange change = (PointerChange) changes.get(i);
                    if (change.isConsumed() && change != this.pressedPointer) {
                        resetGesture(false);
                        break;
                    }
                }
            }
            // A recognized tap returns to idle within the same event, so recognized is only
            // visible between the Main and Final passes.
            if (AppUtils.objectsEqual(S, "recognized")) {
                S = "idle";
            }
        }
    }

    @Override
    public final void d0(VelocityBuffer buffer, PointerEventPass pass) {
        ArrayList changes = (ArrayList) buffer.changes;
        s1();
        // When N is true, a child node is attached once and kept in R for later events.
        if (N && R == null) {
            AttachedChildNode childNode = new AttachedChildNode(this);
            h1(childNode);
            R = childNode;
        }
        if (pass == PointerEventPass.Main) {
            // With no press pending, the first change that goes from released to pressed starts
            // one. The change at index 0 is consumed and stored, whichever change triggered it.
            if (this.pendingItem == null) {
                int count = changes.size();
                for (int i = 0; i < count; i++) {
                    IndirectChange change = (IndirectChange) changes.get(i);
                    if (!change.previousPressed && change.pressed) {
                        IndirectChange first = (IndirectChange) changes.get(0);
                        first.consumed = true;
                        this.pendingItem = first;
                        if (N) {
                            S = "waiting";
                            q1(first);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            int count = changes.size();
            for (int i = 0; i < count; i++) {
                IndirectChange change = (IndirectChange) changes.get(i);
                // A change that is consumed, was not pressed before, or is still pressed keeps the
                // press open; every change is then checked against the press position.
                if (change.consumed || !change.previousPressed || change.pressed) {
                    float progress = ((ItemMetrics) NodeLocals.currentValueOf(this, CompositionLocalKeys.itemMetrics)).getProgress();
                    int count2 = changes.size();
                    for (int j = 0; j < count2; j++) {
                        IndirectChange other = (IndirectChange) changes.get(j);
                        // Only horizontal distance is compared with the progress value from
                        // itemMetrics. A press at x 10 with progress 8 and a change at x 20 gives
                        // 10 > 8, which cancels the press.
                        boolean movedTooFar = Math.abs(PackedOffsets.getX(PackedOffsets.subtract(other.position, this.pendingItem.position))) > progress;
                        if (other.consumed || movedTooFar) {
                            resetGesture(true);
                            return;
                        }
                    }
                    return;
                }
            }
            // Every change was released without being consumed: the tap is recognized.
            ((IndirectChange) changes.get(0)).consumed = true;
            // The tap is recognized at the stored press position only when N is true; pendingItem
            // is cleared either way.
            if (N) {
                S = "recognized";
                IndirectChange pending = this.pendingItem;
                p1(pending.position, true);
                w1();
            }
            this.pendingItem = null;
            return;
        }
        if (pass == PointerEventPass.Final) {
            // Mirrors the pointer Final pass: a consumed change other than the pending one cancels
            // the indirect press.
            if (this.pendingItem != null) {
                int count = changes.size();
                for (int i = 0; i < count; i++) {
                    IndirectChange change = (IndirectChange) changes.get(i);
                    if (change.consumed && change != this.pendingItem) {
                        resetGesture(true);
                        break;
                    }
                }
            }
            if (AppUtils.objectsEqual(S, "recognized")) {
                S = "idle";
            }
        }
    }
}
