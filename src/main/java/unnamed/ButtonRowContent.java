/*
 * Captures every argument of one composable call so that the call can be run again. Each invoke
 * takes the composer from its first argument and reruns o.c with the same captured values. It then
 * returns UnitResult.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.internal.a;

public final class ButtonRowContent implements ComposeLambda {

    public final ItemModifier modifier;
    public final a content;
    public final ComposeLambda leadingContent;
    public final ComposeLambda trailingContent;
    public final ComposeLambda supportingContent;
    public final BiasLayout colors;
    public final boolean enabled;
    public final boolean selected;
    public final ComposeFunction1 shape;
    public final ComposeFunction0 interactionSource;
    public final ElevationSpec elevation;
    public final BorderSpec border;
    public final PaddingSpec contentPadding;
    public final TypographySpec typography;
    /**
     * Both flag words are passed through Assertions.normalizeFlags again on every invoke, not once
     * at construction.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonRowContent(ItemModifier modifier, a content, ComposeLambda leadingContent, ComposeLambda trailingContent, ComposeLambda supportingContent, BiasLayout colors, boolean enabled, boolean selected, ComposeFunction1 shape, ComposeFunction0 interactionSource, ElevationSpec elevation, BorderSpec border, PaddingSpec contentPadding, TypographySpec typography, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.content = content;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.colors = colors;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.interactionSource = interactionSource;
        this.elevation = elevation;
        this.border = border;
        this.contentPadding = contentPadding;
        this.typography = typography;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ComposeScope composer = (ComposeScope) o1;
        int flags = ((Integer) o2).intValue();
        // Bit 0 is forced on in the changed flags before they are normalized. For example, 6
        // becomes 7 and 7 stays 7.
        int lastFlags = Assertions.normalizeFlags(changedFlags | 1);
        int defaultsFlags = Assertions.normalizeFlags(defaultFlags);
        // The composer comes from the first argument; every other argument is the captured field
        // of the same name.
        androidx.compose.material3.o.c(modifier, content, leadingContent, trailingContent, supportingContent, colors, enabled, selected, shape, interactionSource, elevation, border, contentPadding, typography, composer, lastFlags, defaultsFlags);
        return UnitResult.INSTANCE;
    }
}
