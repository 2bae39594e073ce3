/*
 * Callback contract extending BaseHandler with an onError(Throwable) hook.
 */
package unnamed;

public interface ErrorHandler extends BaseHandler {
    void onError(Throwable th);
}
