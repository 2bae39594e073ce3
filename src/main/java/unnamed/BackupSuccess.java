/*
 * Success state for the backup screen that holds the backup list and whether a backup is running,
 * and compares by value over both fields.
 */
package unnamed;

import java.util.List;

public final class BackupSuccess implements BackupScreenState {
    public final List backups;
    public final boolean inBackupOperation;

    public BackupSuccess(List backups, boolean inBackupOperation) {
        this.backups = backups;
        this.inBackupOperation = inBackupOperation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BackupSuccess)) {
            return false;
        }

        BackupSuccess backupState = (BackupSuccess) other;
        if (!AppUtils.objectsEqual(backups, backupState.backups)) {
            return false;
        }

        return inBackupOperation == backupState.inBackupOperation;
    }

    @Override
    public int hashCode() {
        // Follows equals by combining both fields: 31 times the list hash, plus the flag hash.
        int hashCode = backups.hashCode() * 31;
        return Boolean.hashCode(inBackupOperation) + hashCode;
    }

    @Override
    public String toString() {
        return "Success(backups=" + backups + ", isInBackupOperation=" + inBackupOperation + ")";
    }
}
