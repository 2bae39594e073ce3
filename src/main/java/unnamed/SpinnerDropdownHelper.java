/*
 * Touch-forwarding helper attached to a dropdown widget. getAdapter hands back the DropdownPopup.
 * showPopup calls popup.x.o with the widget's text direction and alignment only when the internal
 * popup's b() returns false, and it returns true either way.
 */
package unnamed;

public final class SpinnerDropdownHelper extends ForwardingTouchListener
{
    public final androidx.appcompat.widget.c popup;
    public final DropdownPopup adapter;
    
    public SpinnerDropdownHelper(final androidx.appcompat.widget.c popup, final androidx.appcompat.widget.c c, final DropdownPopup adapter) {
        super(c);
        this.popup = popup;
        this.adapter = adapter;
    }
    
    @Override
    public final ShowablePopup getAdapter() {
        return this.adapter;
    }
    
    @Override
    public final boolean showPopup() {
        if (!this.popup.getInternalPopup().b()) {
            this.popup.x.o(this.popup.getTextDirection(), this.popup.getTextAlignment());
        }
        return true;
    }
}
