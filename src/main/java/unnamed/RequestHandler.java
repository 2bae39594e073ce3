/*
 * Concrete HandlerBase that adds nothing and passes its host and config straight to the superclass
 * constructor.
 */
package unnamed;

public final class RequestHandler extends HandlerBase {

    public RequestHandler(HandlerHost layout, HandlerConfig params) {
        super(layout, params);
    }
}
