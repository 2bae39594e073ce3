/*
 * Forwarding stream whose first close closes the delegate and then commits the CacheEditor held in
 * the shared ClosableRef; later closes return at once.
 */
package unnamed;

public final class CloseOnceSource extends ForwardingStream {
    public final CacheOwner owner;
    public final ClosableRef state;

    public CloseOnceSource(CacheOwner cacheOwner, ClosableRef closableRef, ByteSource delegate) {
        super(delegate);
        this.owner = cacheOwner;
        this.state = closableRef;
    }

    @Override
    public final void close() {
        CacheOwner cacheOwner = this.owner;
        ClosableRef closableRef = this.state;
        // The flag is tested and set under the owner's monitor, so only one caller goes on to
        // close and commit.
        synchronized (cacheOwner) {
            if (closableRef.closed) {
                return;
            }
            closableRef.closed = true;
        }
        super.close();
        ((CacheEditor) this.state.value).commit();
    }
}
