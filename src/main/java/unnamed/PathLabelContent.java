/*
 * Composable lambda that shows the text "prefix/index" through TextDialog.show; for example,
 * prefix 3 and index 7 give "3/7". When the composer reports that execution can be skipped, it
 * skips to the group end instead.
 */
package unnamed;

public final class PathLabelContent implements ComposeLambda {

    public final int index;
    public final int prefix;

    public PathLabelContent(int index, int prefix) {
        this.index = index;
        this.prefix = prefix;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope marker = (ComposeScope) obj;
        int changed = (Integer) obj2;
        if (!((GroupComposer) marker).shouldExecute(changed & 1, (changed & 3) != 2)) {
            ((GroupComposer) marker).skipToGroupEnd();
        } else {
            int level = index;
            // When index equals Integer.MAX_VALUE, an empty group under a different key is emitted
            // and no text is shown.
            if (level < Integer.MAX_VALUE) {
                ((GroupComposer) marker).startReplaceableGroup(795311398);
                int levelInt = prefix;
                String text = levelInt + "/" + level;
                TextDialog.show(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (GroupComposer) marker, 0, 0, 262142);
                ((GroupComposer) marker).endReplaceableGroup(false);
            } else {
                ((GroupComposer) marker).startReplaceableGroup(795399810);
                ((GroupComposer) marker).endReplaceableGroup(false);
            }
        }
        return UnitValue.INSTANCE;
    }
}
