/*
 * Three-argument lambda whose kind picks one of two bodies, both of which hand work to the stored
 * callback and return Unit. Kind 0 reports a position, and any other kind is column-item content
 * that composes an action view around the callback unless the composer skips it.
 */
package unnamed;

public final class ConsumerLambda2 implements ComposeFunction3 {
    public final byte kind;
    public final ComposeFunction1 callback;

    public ConsumerLambda2(ComposeFunction1 composeFunction1, byte b) {
        kind = b;
        callback = composeFunction1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte currentKind = kind;
        Unit unit = Unit.INSTANCE;
        switch (currentKind) {
            case 0:
                Bounds bounds = (Bounds) obj;
                Bounds bounds2 = (Bounds) obj2;
                Offset offset = (Offset) obj3;
                // Only the second Bounds is used: its packed position is wrapped in a new Offset
                // for the callback, while the first bounds and the incoming offset are ignored.
                long position = bounds2.position;
                callback.invoke(new Offset(position));
                return unit;
            default:
                ColumnItemScope itemScope = (ColumnItemScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int intValue = ((Integer) obj3).intValue();
                itemScope.getClass();
                boolean shouldCompose = (intValue & 17) != 16;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(intValue & 1, shouldCompose)) {
                    MediaUiUtils.actionContent(0, composer, callback, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
