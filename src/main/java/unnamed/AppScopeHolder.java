/*
 * Builds one static scope at class load, combining a new job with the shared dispatcher.
 */
package unnamed;

public abstract class AppScopeHolder {
    public static final CoroutineScopeHolder appScope = ColorResources.createScope(PaintFactory.combine(MeasureUtil.newJob(), DispatcherHolder.dispatcher));
}
