/*
 * Composable lambda that forwards its captured text field arguments, together with the composer it
 * is invoked with, to androidx.compose.material3.internal.a.a. It keeps no state besides those
 * captured values, so every invocation repeats the same call with the same inputs.
 */
package unnamed;

public final class SheetContentComposable implements ComposeLambda {
    public final CharSequence text;
    public final ComposeLambda textStyle;
    public final OutlineUtils density;
    public final ComposeFunction3 transformation;
    public final ComposeLambda label;
    public final ComposeLambda placeholder;
    public final ComposeLambda leadingIcon;
    public final ComposeLambda trailingIcon;
    public final boolean enabled;
    public final boolean checked;
    public final boolean readOnly;
    public final InteractionState interactionState;
    public final FieldPadding padding;
    public final FieldColors colors;
    public final ComposeLambda supportingText;
    /**
     * Passed to updateChangedFlags with bit 1 set on every invocation.
     */
    public final int flags;
    /**
     * Passed to updateChangedFlags as is on every invocation.
     */
    public final int changedFlags;

    public SheetContentComposable(
            CharSequence text,
            ComposeLambda textStyle,
            OutlineUtils density,
            ComposeFunction3 transformation,
            ComposeLambda label,
            ComposeLambda placeholder,
            ComposeLambda leadingIcon,
            ComposeLambda trailingIcon,
            boolean enabled,
            boolean checked,
            boolean readOnly,
            InteractionState interactionState,
            FieldPadding padding,
            FieldColors colors,
            ComposeLambda supportingText,
            int flags,
            int changedFlags) {
        this.text = text;
        this.textStyle = textStyle;
        this.density = density;
        this.transformation = transformation;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.checked = checked;
        this.readOnly = readOnly;
        this.interactionState = interactionState;
        this.padding = padding;
        this.colors = colors;
        this.supportingText = supportingText;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the lambda is called with a ComposeScope and
        // an Integer.
        ComposeScope composer = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        // The arguments go in their captured order, with the composer inserted after
        // supportingText; reordering them would mismatch the positional parameters. The second
        // invoke argument is unboxed, but its value plays no part in the call.
        androidx.compose.material3.internal.a.a(
                text,
                textStyle,
                density,
                transformation,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                enabled,
                checked,
                readOnly,
                interactionState,
                padding,
                colors,
                supportingText,
                composer,
                Assertions.updateChangedFlags(flags | 1),
                Assertions.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
