/*
 * Replays a render call with a stored owner Modifier and body lambda. kind 0 selects
 * ContentContainer.render and any other kind selects ContentLayout.render. Both receive the
 * caller's scope and updateChangedFlags(1).
 */
package unnamed;

public final class DispatchLambda2 implements ComposeLambda {
    public final byte kind;
    public final Modifier owner;
    public final ComposeLambda body;

    public DispatchLambda2(Modifier owner, ComposeLambda body, int i, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.body = body;
    }

    @Override
    public final Object invoke(Object scope, Object token) {
        byte k = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (k) {
            case 0:
                ContentContainer.render(this.owner, this.body, (ComposeScope) scope, Assertions.updateChangedFlags(1));
                return unit;
            default:
                ContentLayout.render(this.owner, this.body, (ComposeScope) scope, Assertions.updateChangedFlags(1));
                return unit;
        }
    }
}
