/*
 * Maps table cell alignment ordinals to the case numbers a switch uses.
 */
package unnamed;

import org.commonmark.ext.gfm.tables.TableCell;

// Ordinal lookup used by switches over table cell alignments.
public abstract class TableCellAlignmentSwitchMap {
    /**
     * CENTER maps to 1 and RIGHT to 2; every other alignment stays 0, which selects the switch's
     * default path.
     */
    public static final int[] $SwitchMap$org$commonmark$ext$gfm$tables$TableCell$Alignment = new int[TableCell.Alignment.values().length];

    static {
        // Each catch ignores a constant missing from the runtime enum, so class loading still
        // succeeds.
        try {
            $SwitchMap$org$commonmark$ext$gfm$tables$TableCell$Alignment[TableCell.Alignment.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$commonmark$ext$gfm$tables$TableCell$Alignment[TableCell.Alignment.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
