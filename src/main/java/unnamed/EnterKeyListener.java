/*
 * Handles only Enter being released with no modifier keys (action 1, key code 66). It cancels any
 * pending long press, passes the event to the callback and consumes it; every other key event is
 * left unhandled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class EnterKeyListener implements View.OnKeyListener {
 public final Function1 callback;

 public EnterKeyListener(Function1 keyEventCallback) {
  this.callback = keyEventCallback;
 }

 @Override
 public final boolean onKey(View v, int i, KeyEvent keyEvent) {
  if (!keyEvent.hasNoModifiers() || keyEvent.getAction() != 1 || i != 66) {
   return false;
  }
  v.cancelLongPress();
  this.callback.invoke(keyEvent);
  return true;
 }
}
