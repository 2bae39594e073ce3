/*
 * Renders one backup entry's text inside a composition. Kind 0 shows a two-part line: the file's
 * last-modified time, formatted with the composition's current Context, and its size. Any other
 * kind shows the file name. Both paths let the composer skip the body when nothing changed, and
 * both return Unit.
 */
package unnamed;

import android.content.Context;

import com.velmelio.booming.data.local.backup.BackupFile;
import com.velmelio.booming.ui.screen.backup.BackupActivity;

public final class BackupItemContent implements ComposeLambda {
    public final BackupFile file;
    /**
     * Selects the branch in invoke: 0 picks the date-and-size text, and every other value picks
     * the name.
     */
    public final byte kind;
    public BackupItemContent(BackupFile backupFile, byte b) {
            this.kind = b;
        this.file = backupFile;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        BackupFile backupFile = this.file;
        boolean z = false;
        switch (b) {
            case 0:
                ComposerImpl composer = (ComposerImpl) composerArg;
                int intValue = (Integer) changedArg;
                int i = BackupActivity.$stable;
                // z is true unless the low two changed bits are exactly 2; z and bit 0 together
                // decide in shouldExecute whether the body runs.
                if ((intValue & 3) != 2) {
                    z = true;
                }

                if (composer.shouldExecute(intValue & 1, z)) {
                    // The formatted date and size are wrapped in one array so the dialog receives
                    // both values.
                    TextDialog.show(ArrayWrapper.wrap(new Object[]{
                            DateFormatter.format((Context) composer.consume(id.localContext), backupFile.getLastModified()),
                            FileSizeFormatter.format(backupFile.getSize()) }), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // A skipped body must still close the current group so the composer's position
                    // stays consistent.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ComposerImpl composer2 = (ComposerImpl) composerArg;
                int intValue2 = (Integer) changedArg;
                int i2 = BackupActivity.$stable;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (composer2.shouldExecute(intValue2 & 1, z)) {
                    // The same skip rule as above applies, but the name is shown with different
                    // fixed arguments.
                    TextDialog.show(backupFile.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer2, 0, 24960, 241662);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
