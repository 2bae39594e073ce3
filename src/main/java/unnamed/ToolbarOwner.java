/*
 * An OwnerBase that keeps the widget passed to its constructor.
 */
package unnamed;

public final class ToolbarOwner extends OwnerBase {
    public final androidx.appcompat.widget.b toolbar;
    public ToolbarOwner(androidx.appcompat.widget.b toolbar) {
        this.toolbar = toolbar;
    }
}
