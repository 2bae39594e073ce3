/*
 * Writable snapshot that puts its own read and write observers on top of a parent snapshot, or the
 * global snapshot when the parent is null. It forwards identity, invalid ids, write count, record,
 * read-only state and several lifecycle calls to that parent. The constructor merges the given
 * observers with the parent's, and every nested snapshot taken from it gets those merged observers
 * plus the caller's. When shared is false, nested snapshots are wrapped again; a writable wrapper
 * closes its own parent on close. Calls that would set its id or invalid ids, or run activation,
 * close or release steps, all end in a throw.
 */
package unnamed;

public final class ScopedSnapshot extends WritableSnapshot {
    public final WritableSnapshot parent;
    public final boolean shared;
    public final boolean disposeParent;
    public ComposeFunction1 readState;
    public ComposeFunction1 writeState;
    public final long createdAt;

    public ScopedSnapshot(WritableSnapshot parent, ComposeFunction1 readObserver, ComposeFunction1 writeObserver, boolean shared, boolean disposeParent) {
        // The superclass gets id 0 and a fixed invalid set, but getId and getInvalidIds answer
        // from the parent instead.
        super(0L, androidx.compose.runtime.snapshots.a.w,
                SnapshotHelpers.mergeReadObservers(readObserver, parentReadObserver(parent), shared),
                SnapshotHelpers.mergeWriteObservers(writeObserver, parentWriteObserver(parent)));
        this.parent = parent;
        this.shared = shared;
        this.disposeParent = disposeParent;
        // The merged observers the superclass stored are copied here and serve every later
        // observer query and nesting call.
        this.readState = this.readObserver;
        this.writeState = this.writeObserver;
        this.createdAt = Assertions.currentId();
    }

    // Uses the global snapshot's observer when there is no parent or the parent has none.
    private static ComposeFunction1 parentReadObserver(WritableSnapshot parent) {
        SnapshotLock lock = SnapshotHelpers.lock;
        ComposeFunction1 observer;
        if (parent == null || (observer = parent.getReadObserver()) == null) {
            observer = SnapshotHelpers.globalSnapshot.readObserver;
        }
        return observer;
    }

    /**
     * Same fallback as for reads: with no parent, or a parent without a write observer, the global
     * snapshot's write observer is used.
     */
    private static ComposeFunction1 parentWriteObserver(WritableSnapshot parent) {
        ComposeFunction1 observer;
        if (parent == null || (observer = parent.getWriteObserver()) == null) {
            observer = SnapshotHelpers.globalSnapshot.writeObserver;
        }
        return observer;
    }

    @Override
    public final void onNestedActivated(SnapshotRecord record) {
        // Not supported on this snapshot; the method ends in a throw either way.
        RuntimeChecks.fail();
        throw null;
    }

    @Override
    public final WritableSnapshot takeNestedWritable(ComposeFunction1 readObserver, ComposeFunction1 writeObserver) {
        // The caller's observers are combined with this snapshot's merged ones.
        ComposeFunction1 mergedRead = SnapshotHelpers.mergeReadObservers(readObserver, this.readState, true);
        ComposeFunction1 mergedWrite = SnapshotHelpers.mergeWriteObservers(writeObserver, this.writeState);
        if (!this.shared) {
            // Non-shared: the parent makes a writable with only the write observer. The result is
            // wrapped in a new non-shared ScopedSnapshot that carries the merged read observer and
            // closes that parent when it is closed.
            WritableSnapshot parentSnapshot = getParentOrEmpty().takeNestedWritable(null, mergedWrite);
            return new ScopedSnapshot(parentSnapshot, mergedRead, mergedWrite, false, true);
        }
        // Shared: the parent creates the nested writable directly with both merged observers.
        return getParentOrEmpty().takeNestedWritable(mergedRead, mergedWrite);
    }

    /**
     * Parent fallback that every delegating method goes through.
     */
    public final WritableSnapshot getParentOrEmpty() {
        WritableSnapshot parentSnapshot = this.parent;
        if (parentSnapshot == null) {
            parentSnapshot = SnapshotHelpers.globalSnapshot;
        }
        return parentSnapshot;
    }

    @Override
    public final void markClosed() {
        this.closed = true;
        // When disposeParent is set, the parent is closed too. This is how wrappers made in
        // takeNestedWritable close the snapshot they wrap.
        if (this.disposeParent) {
            WritableSnapshot parentSnapshot = this.parent;
            if (parentSnapshot != null) {
                parentSnapshot.markClosed();
            }
        }
    }

    @Override
    public final androidx.compose.runtime.snapshots.a getInvalidIds() {
        // Invalid ids come from the parent, so this wrapper sees the same invalid set.
        return getParentOrEmpty().getInvalidIds();
    }

    @Override
    public final ComposeFunction1 currentReadObserver() {
        return this.readState;
    }

    @Override
    public final boolean isReadOnly() {
        return getParentOrEmpty().isReadOnly();
    }

    @Override
    public final long getId() {
        return getParentOrEmpty().getId();
    }

    @Override
    public final int getWriteCount() {
        return getParentOrEmpty().getWriteCount();
    }

    @Override
    public final ComposeFunction1 getWriteObserver() {
        return this.writeState;
    }

    @Override
    public final void onClose() {
        // Closing and releasing are not handled by this wrapper; both end in a throw.
        RuntimeChecks.fail();
        throw null;
    }

    @Override
    public final void onRelease() {
        RuntimeChecks.fail();
        throw null;
    }

    @Override
    public final void onInitialized() {
        getParentOrEmpty().onInitialized();
    }

    @Override
    public final void recordModified(ObservableStateMap observer) {
        getParentOrEmpty().recordModified(observer);
    }

    @Override
    public final void setInvalidIds(androidx.compose.runtime.snapshots.a invalid) {
        // The invalid ids and the id are read from the parent, so setting either one here is
        // rejected.
        RuntimeChecks.fail();
        throw null;
    }

    @Override
    public final void setId(long id) {
        RuntimeChecks.fail();
        throw null;
    }

    @Override
    public final void setWriteCount(int count) {
        // Write-count updates go to the parent, to match getWriteCount.
        getParentOrEmpty().setWriteCount(count);
    }

    @Override
    public final StateSnapshot takeNested(ComposeFunction1 readObserver) {
        ComposeFunction1 mergedRead = SnapshotHelpers.mergeReadObservers(readObserver, this.readState, true);
        if (!this.shared) {
            // Non-shared: the parent's nested read snapshot is taken with no observer and wrapped
            // so the merged read observer applies.
            return SnapshotHelpers.wrapTransparent(getParentOrEmpty().takeNested(null), mergedRead, true);
        }
        return getParentOrEmpty().takeNested(mergedRead);
    }

    @Override
    public final MeasureUtil getMeasureUtil() {
        return getParentOrEmpty().getMeasureUtil();
    }

    @Override
    public final SnapshotRecord getRecord() {
        return getParentOrEmpty().getRecord();
    }

    @Override
    public final ComposeFunction1 getReadObserver() {
        return this.readState;
    }
}
