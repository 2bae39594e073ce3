/*
 * Applies one Room schema change to the database that Room passes to migrate, chosen by the byte
 * stored at construction. Codes 0 to 5 alter or create the playlist, queue, canvas, lyrics and
 * equalizer-profile tables. Codes 6 to 11, and every other value, change the work-scheduling
 * tables such as workspec, worktag, SystemIdInfo and WorkProgress. Each code runs its statements
 * in a fixed order and then returns, so one instance performs exactly one step.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs one schema step chosen by version. The two ints go unchanged to the Migration constructor
 * as its start and end versions.
 */
public final class DatabaseMigration extends Migration {
    /**
     * Selects the branch in migrate; any value outside 0 to 11, negative bytes included, takes the
     * default branch.
     */
    public final byte version;

    public DatabaseMigration(int i, int i2, byte b) {
        super(i, i2);
        this.version = b;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase parseVisitor) {
        switch (this.version) {
            case 0:
                // A null database fails here with a NullPointerException before any statement
                // runs; the branches from code 6 on skip this check.
                parseVisitor.getClass();
                parseVisitor.execSQL("ALTER TABLE PlaylistEntity ADD COLUMN custom_cover_uri TEXT");
                parseVisitor.execSQL("ALTER TABLE PlaylistEntity ADD COLUMN description TEXT");
                return;
            case 1:
                parseVisitor.getClass();
                parseVisitor.execSQL("CREATE TABLE IF NOT EXISTS `QueueEntity` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                return;
            case 2:
                parseVisitor.getClass();
                parseVisitor.execSQL("CREATE TABLE IF NOT EXISTS `CanvasEntity` (`id` INT NOT NULL, `canvas_url` TEXT NOT NULL, `fetch_time` INT NOT NULL, PRIMARY KEY(`id`))");
                return;
            case 3:
                parseVisitor.getClass();
                parseVisitor.execSQL("DROP TABLE IF EXISTS CanvasEntity");
                return;
            case 4:
                parseVisitor.getClass();
                parseVisitor.execSQL("DROP TABLE IF EXISTS LyricsEntity");
                // The drop comes first because this create has no IF NOT EXISTS guard and would
                // fail on an existing table; any lyrics stored before are lost.
                parseVisitor.execSQL("CREATE TABLE LyricsEntity (\n    id INTEGER PRIMARY KEY NOT NULL,\n    lyrics TEXT,\n    provider TEXT,\n    is_instrumental INTEGER NOT NULL DEFAULT 0\n)");
                return;
            case 5:
                parseVisitor.getClass();
                // AUTOINCREMENT stops SQLite from reusing the id of a deleted row.
                parseVisitor.execSQL("CREATE TABLE IF NOT EXISTS `AutoEqEntity` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n    `label` TEXT NOT NULL, \n    `source` TEXT NOT NULL, \n    `rig` TEXT NOT NULL, \n    `form` TEXT NOT NULL, \n    `model_name` TEXT NOT NULL, \n    `path` TEXT NOT NULL\n)");
                // The three indexes come after the create statement because they refer to its
                // columns, and IF NOT EXISTS lets a repeated run pass.
                parseVisitor.execSQL("CREATE INDEX IF NOT EXISTS `index_AutoEqEntity_label` ON `AutoEqEntity` (`label`)");
                parseVisitor.execSQL("CREATE INDEX IF NOT EXISTS `index_AutoEqEntity_source` ON `AutoEqEntity` (`source`)");
                parseVisitor.execSQL("CREATE INDEX IF NOT EXISTS `index_AutoEqEntity_model_name` ON `AutoEqEntity` (`model_name`)");
                return;
            case 6:
                // The foreign key cascades WorkSpec id updates and deletes into SystemIdInfo.
                parseVisitor.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Copies alarm_id into system_id before alarmInfo is dropped on the next line;
                // swapping these two steps would lose every stored id.
                parseVisitor.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
                parseVisitor.execSQL("DROP TABLE IF EXISTS alarmInfo");
                // OR IGNORE skips rows that would break a constraint on worktag instead of
                // aborting the whole migration.
                parseVisitor.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
                return;
            case 7:
                // Only rows whose schedule_requested_at is -1, whose interval_duration is nonzero
                // and whose state is not 2, 3 or 5 are reset to 0.
                parseVisitor.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
                return;
            case 8:
                // SQLite needs a default when ALTER TABLE adds a NOT NULL column, so every
                // existing row gets -1 in both new columns.
                parseVisitor.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                parseVisitor.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                return;
            case 9:
                parseVisitor.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                return;
            case 10:
                parseVisitor.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
                return;
            case 11:
                parseVisitor.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                return;
            default:
                // Reached for every code other than 0 to 11.
                parseVisitor.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
                return;
        }
    }
}
