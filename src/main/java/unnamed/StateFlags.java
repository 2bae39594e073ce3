/*
 * Mutable set of view-state booleans, each false until the caller sets it.
 */
package unnamed;

public final class StateFlags {
    public boolean isEnabled;
    public boolean isSelected;
    public boolean isChecked;
    public boolean isFocused;
    public boolean isHovered;
    public boolean isPressed;
    public boolean isVisible;
}
