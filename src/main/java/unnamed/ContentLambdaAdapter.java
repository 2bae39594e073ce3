/*
 * Holds every argument of a panel composable call and replays them when invoked with a composer,
 * returning Unit.
 */
package unnamed;

public final class ContentLambdaAdapter implements ComposeLambda {
    public final PopupState state;
    public final Modifier modifier;
    public final float elevation;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final androidx.compose.runtime.internal.a content;
    public final int changed;

    public ContentLambdaAdapter(PopupState popupState, Modifier modifier, float elevation, Shape shape, long containerColor, long contentColor, androidx.compose.runtime.internal.a content, int changed) {
        this.state = popupState;
        this.modifier = modifier;
        this.elevation = elevation;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the stored mask before it passes through updateChangedFlags; for
        // example, a stored 6 becomes 7 and a stored 7 stays 7.
        int changedFlags = SharedHelpers.updateChangedFlags(changed | 1);
        PanelComposables.Panel(state, modifier, elevation, shape, containerColor, contentColor, content, composeScope, changedFlags);
        return Unit.INSTANCE;
    }
}
