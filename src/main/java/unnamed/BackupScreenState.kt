/*
 * The states the backup screen renders: no folder, loading, failed with a message, or loaded.
 */
package unnamed

/** What the backup screen shows of the chosen folder; BackupSuccess is the listed folder. */
interface BackupScreenState

object BackupsNoDirectory : BackupScreenState

object BackupsLoading : BackupScreenState

class BackupsError(val message: String?) : BackupScreenState

typealias BackupsLoaded = BackupSuccess
