/*
 * Task that discards the held snapshot and then signals a failed apply by throwing
 * SnapshotApplyConflictException, which leaves through the unchecked rethrow helper unchanged.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotApplyConflictException;

public final class SnapshotConflictTask extends MeasureUtil {
 public final SnapshotHolder snapshot;

 public SnapshotConflictTask(SnapshotHolder snapshotHolder) {
  this.snapshot = snapshotHolder;
 }

 @Override
 public final void execute() {
  try {
   this.snapshot.discard();
   throw new SnapshotApplyConflictException();
  } catch (Throwable th) {
   throw rethrowUnchecked(th);
  }
 }

 private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
  throw (T) th;
 }
}
