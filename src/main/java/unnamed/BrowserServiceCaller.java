/*
 * Answers which caller is bound to a session: the session's current client decides the
 * CallingInfo. The root client gets new info built from the framework service's current browser
 * info, and any other client gets its stored info.
 */
package unnamed;

public final class BrowserServiceCaller extends BrowserServiceBase {
    public final ClientSession owner;

    public BrowserServiceCaller(ClientSession session) {
        super(session);
        this.owner = session;
    }

    @Override
    public final CallingInfo getCallingInfo() {
        ClientSession session = this.owner;
        ClientUnbinder unbinder = session.client;
        if(unbinder != null) {
            // == compares identity, so only the rootClient instance itself takes the framework
            // path. That path also casts service to FrameworkBrowserService.
            CallingInfo info = unbinder == session.rootClient ? new CallingInfo(((FrameworkBrowserService)this.service).getCurrentBrowserInfo()) : unbinder.info;
            return info;
        }
        else {
            // With no current client, the message goes to Checks.report and null is returned, so
            // callers must accept null.
            Checks.report("This should be called inside of onGetRoot, onLoadChildren, onLoadItem, onSearch, or onCustomAction methods");
            return null;
        }
    }
}
