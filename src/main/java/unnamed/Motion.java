/*
 * Publishes EasingCurve.DEFAULT as one shared static constant.
 */
package unnamed;

public abstract class Motion {
   public static final EasingCurve easing = EasingCurve.DEFAULT;
}
