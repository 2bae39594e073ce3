/*
 * A mutable snapshot that forwards its state to a parent snapshot, or to the global snapshot when
 * there is no parent, while keeping its own merged read observer. It reports no write observer,
 * rejects nested activation calls, and disposes its parent only when it owns it. Nested snapshots
 * are also taken through the same delegate.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotIdSet;

public final class NestedSnapshot extends MutableSnapshot {
    public final MutableSnapshot parentSnapshot;
    public final boolean mergeParentObservers;
    public final boolean ownsParentSnapshot;
    public ComposeFunction1 currentReadObserver;
    public final long threadId;

    /**
     * z is stored as mergeParentObservers and is also passed to mergedReadObserver. z2 decides
     * whether dispose also disposes the parent.
     */
    public NestedSnapshot(MutableSnapshot mutableSnapshot, ComposeFunction1 function1, boolean z, boolean z2) {
        super(0L, SnapshotIdSet.EMPTY);
        ComposeFunction1 parentReadObserver;
        IndexedLambda emptyObserver = Snapshot.emptyObserver;
        this.parentSnapshot = mutableSnapshot;
        this.mergeParentObservers = z;
        this.ownsParentSnapshot = z2;
        // With no parent, or with a parent that has no read observer, the global snapshot's read
        // observer is merged instead.
        if (mutableSnapshot == null || (parentReadObserver = mutableSnapshot.getReadObserver()) == null) {
            parentReadObserver = Snapshot.globalSnapshot.readObserver;
        }
        this.currentReadObserver = Snapshot.mergedReadObserver(function1, parentReadObserver, z);
        this.threadId = Assertions.currentThreadId();
    }

    @Override
    public final void dispose() {
        // The flag is set before the parent is disposed, and a null parent is skipped even when
        // ownership is claimed.
        this.disposed = true;
        if (this.ownsParentSnapshot) {
            MutableSnapshot mutableSnapshot = this.parentSnapshot;
            if (mutableSnapshot != null) {
                mutableSnapshot.dispose();
            }
        }
    }

    @Override
    public final SnapshotIdSet getInvalid() {
        return currentDelegate().getInvalid();
    }

    @Override
    public final ComposeFunction1 getReadObserver() {
        return this.currentReadObserver;
    }

    @Override
    public final boolean getReadOnly() {
        return currentDelegate().getReadOnly();
    }

    @Override
    public final long getSnapshotId() {
        return currentDelegate().getSnapshotId();
    }

    @Override
    public final ComposeFunction1 getWriteObserver() {
        return null;
    }

    @Override
    public final void nestedActivated() {
        // Neither nested activation method returns normally.
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        currentDelegate().notifyObjectsInitialized();
    }

    @Override
    public final void recordModified(ObservableStateMap observableStateMap) {
        currentDelegate().recordModified(observableStateMap);
    }

    @Override
    public final MutableSnapshot takeNestedSnapshot(ComposeFunction1 function1) {
        ComposeFunction1 mergedObserver = Snapshot.mergedReadObserver(function1, this.currentReadObserver, true);
        if (!this.mergeParentObservers) {
            // When observers are not merged, the delegate's nested snapshot is taken with no
            // observer. It is then wrapped in a transparent snapshot that carries the merged
            // observer instead.
            return Snapshot.createTransparentSnapshot(currentDelegate().takeNestedSnapshot(null), mergedObserver, true);
        }
        return currentDelegate().takeNestedSnapshot(mergedObserver);
    }

    /**
     * Every delegating getter goes through here, so a null parent always means the global
     * snapshot.
     */
    public final MutableSnapshot currentDelegate() {
        MutableSnapshot mutableSnapshot = this.parentSnapshot;
        return mutableSnapshot == null ? Snapshot.globalSnapshot : mutableSnapshot;
    }
}
