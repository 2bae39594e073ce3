/*
 * A modifier node that forwards key-down and key-up events to two replaceable handlers, wrapping
 * each raw KeyEvent in a KeyEventWrapper first. While a handler is null, the matching event is
 * reported as not consumed.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler extends ModifierNodeBase implements KeyInputNode {
    public UnaryAction keyDownHandler;
    public UnaryAction keyUpHandler;

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        UnaryAction handler = this.keyDownHandler;
        if (handler != null) {
            // The handler's result must be a Boolean, because any other type fails the cast.
            // Returning true reports the event as consumed.
            return ((Boolean) handler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(KeyEvent keyEvent) {
        UnaryAction handler = this.keyUpHandler;
        if (handler != null) {
            return ((Boolean) handler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }
}
