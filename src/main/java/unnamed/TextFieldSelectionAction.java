/*
 * A no-argument action whose kind picks one operation on the selection object it holds. Most kinds
 * forward to a method or state of that object. Kind 3 builds the selection's rectangle in root
 * coordinates, limited to the visible bounds, kind 8 empties the text buffer and any other kind
 * runs an optional stored action. Kinds 6, 8 and the default return Unit.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior;

public final class TextFieldSelectionAction implements Action {
    public final byte kind;
    public final androidx.compose.foundation.text.input.internal.selection.c selection;

    public TextFieldSelectionAction(androidx.compose.foundation.text.input.internal.selection.c selection, byte kind) {
        this.kind = kind;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        androidx.compose.foundation.text.input.internal.selection.c selection = this.selection;
        switch (kind) {
            case 0:
                return selection.r(true, false);
            case 1:
                return selection.r(false, false);
            case 2:
                return selection.l(false).a;
            case 3:
                StateFlowHolder toolbarState = selection.t;
                androidx.compose.foundation.text.input.internal.n fieldState = selection.a;
                // A collapsed range (start equal to end) is treated as a cursor, not a selection.
                boolean collapsed = TextRanges.isCollapsed(fieldState.d().v);
                // Continues only when the toolbar state matches the range kind (Cursor when
                // collapsed, Selection otherwise), n() returns null and the flag held in l is
                // true; otherwise the result is null.
                if ((collapsed && ((FlagState) toolbarState).getValue() == TextToolbarState.Cursor
                        || !collapsed && ((FlagState) toolbarState).getValue() == TextToolbarState.Selection)
                        && selection.n() == null && (Boolean) ((FlagState) selection.l).getValue()) {
                    Coordinates coordinates = selection.s();
                    if (coordinates != null) {
                        Rect2 bounds = LayoutBounds.visibleBounds(coordinates);
                        // The visible bounds are moved to root coordinates by converting their
                        // top-left corner and keeping their size.
                        Rect2 visibleRect = Rects.fromOffsetAndSize(coordinates.toRoot(bounds.packedTopLeft()), bounds.packedSize());
                        Coordinates layoutCoordinates = selection.s();
                        if (layoutCoordinates != null) {
                            long range = fieldState.d().v;
                            Rect2 selectionRect;
                            if (TextRanges.isCollapsed(range)) {
                                Rect2 cursorRect = selection.m();
                                // For a cursor, the rect from m() is moved to root coordinates the
                                // same way.
                                selectionRect = Rects.fromOffsetAndSize(layoutCoordinates.toRoot(cursorRect.packedTopLeft()), cursorRect.packedSize());
                            } else {
                                long startHandle = layoutCoordinates.toRoot(selection.q(true));
                                long endHandle = layoutCoordinates.toRoot(selection.q(false));
                                TextLayout layoutResult = selection.b_2.c();
                                if (layoutResult == null) {
                                    // Without a layout result there are no character boxes to
                                    // measure, so the rect is empty.
                                    selectionRect = Rect2.ZERO;
                                } else {
                                    // The range packs start in its high 32 bits and end in its low
                                    // 32 bits. Each box top is packed as the y of a point whose x
                                    // is 0, converted to root, and only the y half is read back.
                                    float startTop = layoutResult.getBoundingBox((int) (range >> 32)).top;
                                    long zeroBits = Float.floatToRawIntBits(0.0f);
                                    float startY = Float.intBitsToFloat((int) (layoutCoordinates.toRoot(Float.floatToRawIntBits(startTop)
                                            & 4294967295L | zeroBits << 32) & 4294967295L));
                                    float endTop = layoutResult.getBoundingBox((int) (range & 4294967295L)).top;
                                    float endY = Float.intBitsToFloat((int) (layoutCoordinates.toRoot((long) Float.floatToRawIntBits(0.0f)
                                            << 32 | Float.floatToRawIntBits(endTop) & 4294967295L) & 4294967295L));
                                    int startXBits = (int) (startHandle >> 32);
                                    float startX = Float.intBitsToFloat(startXBits);
                                    int endXBits = (int) (endHandle >> 32);
                                    float left = Math.min(startX, Float.intBitsToFloat(endXBits));
                                    float maxX = Math.max(Float.intBitsToFloat(startXBits), Float.intBitsToFloat(endXBits));
                                    // Give a zero-width selection at least one pixel of width
                                    float right = left == maxX ? maxX + 1.0f : maxX;
                                    float top = Math.min(startY, endY);
                                    float bottom = Math.max(Float.intBitsToFloat((int) (startHandle & 4294967295L)),
                                            Float.intBitsToFloat((int) (endHandle & 4294967295L)));
                                    // Left and right come from the handles' x values, top from the
                                    // higher of the two box tops, and bottom from the lower
                                    // handle's y. For handles at x 10 and x 10, the rect spans 10
                                    // to 11.
                                    selectionRect = new Rect2(left, top, right, bottom);
                                }
                            }
                            // Returns only the visible part; a rectangle outside the visible
                            // bounds gives null.
                            if (selectionRect.overlaps(visibleRect)) {
                                return selectionRect.intersect(visibleRect);
                            }
                        } else {
                            // Reached when the second call to s() returns null even though the
                            // first did not.
                            Preconditions2.illegalState("textLayoutCoordinates should not be null.");
                            Failures.unreachable();
                        }
                    }
                }
                return null;
            case 4:
                return (Rect2) selection.y.getValue();
            case 5:
                return selection.a.d();
            case 6:
                selection.b();
                break;
            case 7:
                // Returns the opposite of the Boolean held in u_2.
                return Boolean.valueOf(!((Boolean) ((FlagState) selection.u_2).getValue()).booleanValue());
            case 8:
                EditableTextState state = selection.a.a;
                TextFieldEditUndoBehavior editUndoBehavior = TextFieldEditUndoBehavior.MergeIfPossible;
                // The change tracker is cleared first, so the deletion below is the only change
                // recorded for this commit.
                state.buffer.changeTracker().clear();
                EditBuffer buffer = state.buffer;
                // Deletes from 0 to the current length; on an already empty buffer that is the
                // range 0 to 0.
                WidgetRenderer.deleteRange(buffer, 0, buffer.text.length());
                // The edit is committed with MergeIfPossible before finishEdit, and only then does
                // the state take the buffer's selection.
                state.commitEdit(true, editUndoBehavior);
                state.finishEdit(true);
                state.updateSelection(state.buffer.selection);
                break;
            default:
                Action action = selection.m_2;
                // When no stored action is set, this kind does nothing and returns Unit.
                if (action != null) {
                    action.invoke();
                }
                break;
        }
        return unit;
    }
}
