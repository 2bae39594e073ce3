/*
 * Adds no behaviour; it forwards a host and source items to NodeIterator.
 */
package unnamed;

public final class MultiSourceAdapter extends NodeIterator {
    public MultiSourceAdapter(MultiSourceHost multiSourceHost, SourceItem[] sourceItems) {
        super(multiSourceHost, sourceItems);
    }
}
