package unnamed;

/**
 * The continuation parameter means the result may arrive asynchronously instead of as the return
 * value.
 */
public interface AnimationStarter {
 Object start(AnimationScope animationScope, Float startValue, Float endValue, Function1 block, Continuation continuation);
}
