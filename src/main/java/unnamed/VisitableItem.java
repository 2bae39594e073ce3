/*
 * Item holding three text fields that accepts a visitor by calling the visitor's x with itself.
 */
package unnamed;

public final class VisitableItem extends f84 {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;

    @Override
    public final void a(hq6 visitor) {
        visitor.x(this);
    }
}
