/*
 * Renders an animated-visibility block for an album as a full-size box. When visible, the box
 * holds a vertical gradient scrim and a bottom row: a column with the album's title and
 * description, then a button bound to the action. Each layout node is emitted the same way: read
 * the key hash, local map and materialized modifier, start a reusable node, create or reuse it,
 * set policy, map, hash and modifier, then close it with end(true) after its children.
 */
package unnamed;

public final class ComposableContent implements ComposableFunction4 {
    public final Action scope;
    public final Album item;

    public ComposableContent(Action scope, Album item) {
        this.scope = scope;
        this.item = item;
    }

    /**
     * Arguments arrive untyped in the order scope, visibility flag, composer and change flags; the
     * result is always Unit.
     */
    @Override
    public final Object invoke(Object anim, Object visible, Object composer, Object changedInt) {
        // The casts throw ClassCastException on other types, and the getClass() calls force a
        // NullPointerException for a null scope or null change flags.
        AnimatedScope $this$AnimatedVisibility = (AnimatedScope) anim;
        boolean isVisible = (Boolean) visible;
        Composer composer2 = (Composer) composer;
        ((Integer) changedInt).getClass();
        $this$AnimatedVisibility.getClass();

        Album album = item;
        Action action = scope;

        FillModifier fillModifier = SizeModifiers.fillMaxSize;

        LayoutPolicy alignment = BoxLayouts.boxPolicy(Alignments.topStart, false);
        // Hash, local map and modifier are captured before the node starts. They are read again
        // before each nested node because the composer's position has moved.
        int compositeKeyHash$iv = Long.hashCode(composer2.compoundKeyHash);
        LocalMap currentCompositionLocalMap$iv = composer2.currentLocalMap();
        UiModifier modifier$iv = ListFactory.materialize(composer2, fillModifier);

        ComposeNodes.instance.getClass();

        composer2.startReusableNode();
        // inserting is true when this position is composed for the first time, so a node is
        // created; on recomposition the existing node is reused.
        if (composer2.inserting) {
            composer2.createNode(androidx.compose.ui.node.b.k0);
        } else {
            composer2.useNode();
        }

        NodeUpdater.set(composer2, NodeSetters.setMeasurePolicy, alignment);
        NodeUpdater.set(composer2, NodeSetters.setLocalMap, currentCompositionLocalMap$iv);
        NodeUpdater.set(composer2, NodeSetters.setCompositeKeyHash, compositeKeyHash$iv);
        NodeUpdater.commit(composer2);
        NodeUpdater.set(composer2, NodeSetters.setModifier, modifier$iv);

        // Each branch opens a replace group with its own key, so the composer keeps the visible
        // content apart from the empty hidden branch.
        if (isVisible) {
            composer2.startReplaceGroup(1326243728);
            AlphaUtils[] colors = new AlphaUtils[2];
            colors[0] = new AlphaUtils(0L);
            // The second gradient stop is the base colour value passed through withAlpha(0.8f).
            long alphaColor = AlphaUtils.withAlpha(0.8f, -72057594037927936L);
            colors[1] = new AlphaUtils(alphaColor);
            BoxLayouts.box(ComposeHelpers.background(fillModifier, Gradients.vertical(ListFactory.listOf(colors), 0.0f, 0.0f, 14)), composer2, 6);

            SpacedArrangement arrangement = new SpacedArrangement(8.0f, true, new Checks((byte) 6));
            VerticalBias verticalAlignment = Alignments.centerVertically;
            AlignmentBias sheetAlignment = Alignments.bottomCenter;
            // Aligns the row to the bottom centre of the box, then adds the paddings of 16 from
            // paddingSymmetric and paddingEach.
            UiModifier combinedModifier = Paddings.paddingEach(Paddings.paddingSymmetric(BoxScopeImpl.INSTANCE.align(EmptyModifier.INSTANCE, sheetAlignment), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 16.0f, 7);

            // The row spaces its children 8 apart and centres them vertically.
            RowPolicy rowPolicy = RowPolicies.row(arrangement, verticalAlignment, composer2, 54);

            compositeKeyHash$iv = Long.hashCode(composer2.compoundKeyHash);
            currentCompositionLocalMap$iv = composer2.currentLocalMap();
            modifier$iv = ListFactory.materialize(composer2, combinedModifier);

            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(androidx.compose.ui.node.b.k0);
            } else {
                composer2.useNode();
            }

            NodeUpdater.set(composer2, NodeSetters.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer2, NodeSetters.setLocalMap, currentCompositionLocalMap$iv);
            KeyHashUpdater.update(compositeKeyHash$iv, composer2, NodeSetters.setCompositeKeyHash, composer2);
            NodeUpdater.set(composer2, NodeSetters.setModifier, modifier$iv);

            // Weight 1 lets the text column take the row width left over by the button.
            WeightModifier weightModifier = new WeightModifier(true, 1.0f);

            ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.start, composer2, 0);

            compositeKeyHash$iv = Long.hashCode(composer2.compoundKeyHash);
            currentCompositionLocalMap$iv = composer2.currentLocalMap();
            modifier$iv = ListFactory.materialize(composer2, weightModifier);

            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(androidx.compose.ui.node.b.k0);
            } else {
                composer2.useNode();
            }

            NodeUpdater.set(composer2, NodeSetters.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer2, NodeSetters.setLocalMap, currentCompositionLocalMap$iv);
            KeyHashUpdater.update(compositeKeyHash$iv, composer2, NodeSetters.setCompositeKeyHash, composer2);
            NodeUpdater.set(composer2, NodeSetters.setModifier, modifier$iv);

            String title = album.getTitle();

            ThemeKey themeKey = ThemeLocals.localTheme;
            ThemeValues theme = (ThemeValues) composer2.consume(themeKey);
            TypeStyle titleStyle = theme.typography.titleStyle;

            TextDialog.text(title, null, -4294967296L, 0, null, FontWeight.titleWeight, 0, null, 0, 2, false, 2, 0, titleStyle, composer2, 1573248, 0x6180, 110522);

            String description = album.description;
            ThemeKey themeKey2 = ThemeLocals.localTheme;
            TypeStyle bodyStyle = ((ThemeValues) composer2.consume(themeKey2)).typography.bodyStyle;

            // The description's colour is the title's colour value dimmed through withAlpha(0.8f).
            TextDialog.text(description, null, AlphaUtils.withAlpha(0.8f, -4294967296L), 0, null, null, 0, null, 0, 2, false, 1, 0, bodyStyle, composer2, 384, 0x6180, 110586);

            // Closes the column node; the next end(true) closes the row, and the last one closes
            // the outer box.
            composer2.end(true);

            // The button's content is a keyed composable lambda that captures the album.
            androidx.compose.runtime.internal.a content = ComposeHelpers.composableLambda(655489181, new MultiLambda(album, (byte) 16), composer2);
            ActionButtons.button(action, null, false, null, null, null, content, composer2, 0x180000, 62);

            composer2.end(true);

            // Closes the visible branch's replace group, which is a group and not a node, hence
            // end(false).
            composer2.end(false);
        } else {
            composer2.startReplaceGroup(1328386758);
            composer2.end(false);
        }

        composer2.end(true);
        return Unit.INSTANCE;
    }
}
