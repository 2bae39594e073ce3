/*
 * Pointer input node contract in which only event processing and cancellation must be implemented.
 * Reset and onCancel both fall back to cancelPointerInput, consuming defaults to off, and size
 * defaults to a value packed from four zeros.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

public interface PointerHandler extends PointerNodeBase {

    void processPointerEvent(PointerEventData event, PointerEventPass pass, long size);

    void cancelPointerInput();

    default boolean isConsumingEnabled() {
        return false;
    }

    default void onReset() {}

    default void resetPointerInput() {
        cancelPointerInput();
    }

    @Override
    default void onCancel() {
        cancelPointerInput();
    }

    default long getSize() {
        return PainterResources.pack(0, 0, 0, 0);
    }
}
