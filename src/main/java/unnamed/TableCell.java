/*
 * Immutable holder of a cell's int alignment and its CellText; toString prints both as
 * Cell{alignment=…, text=…}.
 */
package unnamed;

public final class TableCell {
    public final int alignment;
    public final CellText text;

    public TableCell(int alignment, CellText text) {
        this.alignment = alignment;
        this.text = text;
    }

    @Override
    public final String toString() {
        return "Cell{alignment=" + this.alignment + ", text=" + this.text + "}";
    }
}
