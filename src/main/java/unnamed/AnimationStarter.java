/*
 * Contract for a suspending start of a Float animation from startValue to endValue in an
 * AnimationScope, with a block and a continuation.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface AnimationStarter {
 Object start(AnimationScope animationScope, Float startValue, Float endValue, Function1 block, Continuation continuation);
}
