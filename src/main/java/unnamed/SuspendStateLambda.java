/*
 * Each instance pairs a receiver with a fixed selector. invoke casts its argument and the receiver
 * to the types the chosen case expects, so a mismatched pairing fails with ClassCastException.
 * Most cases are completion handlers: they take a Throwable, act on the receiver and return Unit.
 * Case 3 clamps and converts a color, and the default case picks a color value for an enter or
 * exit state.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;

import java.util.concurrent.CancellationException;

/**
 * Several small callbacks in one class; {@code state} selects which one {@link #invoke} runs.
 */
public final class SuspendStateLambda implements Function1 {
   public final byte state;
   public Object receiver;

   public SuspendStateLambda() {
      // The no-argument form selects case 8 with a null receiver, which that case handles by doing
      // nothing.
      this.state = 8;
   }

   @Override
   public final Object invoke(Object arg) {
      byte selector = this.state;
      switch (selector) {
         case 0:
            // Passes the argument, the receiver and two zeros to DrawTarget.draw.
            DrawTarget.draw((DrawTarget) arg, (Drawable2) this.receiver, 0, 0);
            return Unit.INSTANCE;
         case 1: {
            Throwable cause = (Throwable) arg;
            ((CompletionTarget) this.receiver).complete(null);
            return Unit.INSTANCE;
         }
         case 2: {
            Throwable cause = (Throwable) arg;
            ((CancelableTask) this.receiver).cancel();
            return Unit.INSTANCE;
         }
         case 3: {
            LabColor color = (LabColor) arg;
            float lightness = color.lightness;
            // Clamps lightness and alpha to 0..1 and both other channels to -0.5..0.5, so
            // lightness 1.2 becomes 1.0 and greenRed -0.7 becomes -0.5. The values are then packed
            // in ColorTokens.oklab and converted to the receiver's ColorSpec.
            if (lightness < 0.0F) {
               lightness = 0.0F;
            }

            if (lightness > 1.0F) {
               lightness = 1.0F;
            }

            float greenRed = color.greenRed;
            if (greenRed < -0.5F) {
               greenRed = -0.5F;
            }

            if (greenRed > 0.5F) {
               greenRed = 0.5F;
            }

            float blueYellow = color.blueYellow;
            if (blueYellow < -0.5F) {
               blueYellow = -0.5F;
            }

            if (blueYellow > 0.5F) {
               blueYellow = 0.5F;
            }

            float alpha = color.alpha;
            if (alpha < 0.0F) {
               alpha = 0.0F;
            }

            if (alpha > 1.0F) {
               alpha = 1.0F;
            }

            long packed = NavControllers.colorOf(lightness, greenRed, blueYellow, alpha, ColorTokens.oklab);
            packed = AlphaUtils.convert(packed, (ColorSpec) this.receiver);
            return new AlphaUtils(packed);
         }
         case 4: {
            int index = ((Number) arg).intValue();
            ((IndexedSource) this.receiver).get(index);
            return null;
         }
         case 5: {
            Throwable cause = (Throwable) arg;
            LockedState lockedState = (LockedState) this.receiver;
            // Status and pending change together under the receiver's lock, so another holder of
            // that lock never sees only one of them updated.
            synchronized (lockedState.lock) {
               lockedState.status = 5;
               lockedState.pending = null;
            }

            return Unit.INSTANCE;
         }
         case 6: {
            Throwable cause = (Throwable) arg;
            ((Disposer) this.receiver).dispose();
            return Unit.INSTANCE;
         }
         case 7: {
            Throwable cause = (Throwable) arg;
            ((CancellableContinuation) this.receiver).resumeWith(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 8: {
            boolean checked = (Boolean) arg;
            ToggleState toggle = (ToggleState) this.receiver;
            if (toggle != null) {
               toggle.checked = checked;
            }

            return Unit.INSTANCE;
         }
         case 9: {
            Throwable cause = (Throwable) arg;
            androidx.compose.ui.input.pointer.c handler = (androidx.compose.ui.input.pointer.c) this.receiver;
            // Cancels any pending continuation u with the same cause, then clears u whether or not
            // one was pending.
            CancellableContinuation awaiter = handler.u;
            if (awaiter != null) {
               awaiter.cancel(cause);
            }

            handler.u = null;
            return Unit.INSTANCE;
         }
         case 10: {
            float[] values = ((PathMatrix) arg).values;
            TransformNode node = (TransformNode) this.receiver;
            // The transform is reported to the owner only while the node is attached.
            if (node.isAttached()) {
               ComponentRegistry.ownerOf(node).onTransformChanged(node, values);
            }

            return Unit.INSTANCE;
         }
         case 11: {
            Throwable cause = (Throwable) arg;
            ((Releaser) this.receiver).release();
            return Unit.INSTANCE;
         }
         case 12: {
            Throwable cause = (Throwable) arg;
            // A null cause does nothing. Otherwise the job is cancelled with the cause itself if
            // it is a CancellationException, or else with a new one that carries its message.
            if (cause != null) {
               CancellationException cancellation;
               if (cause instanceof CancellationException) {
                  cancellation = (CancellationException) cause;
               } else {
                  cancellation = null;
               }

               if (cancellation == null) {
                  cancellation = new CancellationException(cause.getMessage());
               }

               ((CancellableJob) this.receiver).cancel(cancellation);
            }

            return Unit.INSTANCE;
         }
         default: {
            EnterExitState enterExitState = (EnterExitState) arg;
            TransitionNode node = (TransitionNode) this.receiver;
            long value = 0L;
            // Visible uses the enter change's target and falls back to the exit change's start.
            // PreEnter uses the enter change's start, and PostExit uses the exit change's target.
            // With no matching change, the value stays 0.
            switch (enterExitState) {
               case Visible: {
                  ColorChange enterChange = node.enter.data.colorChange;
                  if (enterChange != null) {
                     value = enterChange.to;
                     break;
                  }

                  ColorChange exitChange = node.exit.data.colorChange;
                  if (exitChange != null) {
                     value = exitChange.from;
                  }

                  break;
               }
               case PreEnter: {
                  ColorChange enterChange = node.enter.data.colorChange;
                  if (enterChange != null) {
                     value = enterChange.from;
                  }

                  break;
               }
               case PostExit: {
                  ColorChange exitChange = node.exit.data.colorChange;
                  if (exitChange != null) {
                     value = exitChange.to;
                  }

                  break;
               }
               default:
                  ModeDispatcher.throwNoWhenBranch();
                  return null;
            }

            return new AlphaUtils(value);
         }
      }
   }

   public SuspendStateLambda(Object receiver, byte state) {
      this.state = state;
      this.receiver = receiver;
   }
}
