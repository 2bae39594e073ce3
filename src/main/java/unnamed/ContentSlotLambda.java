/*
 * Supplies the bodies of many small composable lambdas, picked by a slot index, from one class.
 * Each call casts its first argument to a Composer and reads a bit mask from the second. It then
 * either emits one piece of UI or skips the current group. Most slots draw a single icon through
 * SettingsItem.draw or a single text through TextDialog.show, using drawable and string resources
 * looked up through the composer. A few slots build richer content: a two-colour styled title, or
 * a column holding a check icon and a text. Some emit nothing at all. Every slot returns
 * Unit.INSTANCE.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.core.appwidgets.widget.ComposableSingletons$LibraryWidgetKt;

/**
 * One instance stands for one lambda; the byte given at construction fixes which branch of invoke
 * runs, so many different lambdas share this single class.
 */
public final class ContentSlotLambda implements ComposeLambda {
    /**
     * Read on every invoke call and never changed after construction. Values 0 to 28 map to their
     * own cases; any other byte value, including negatives, runs the default branch.
     */
    public final byte $slotIndex;

    /**
     * Accepts any byte; no range check is done here, so an out-of-range index only shows up as the
     * default content at invoke time.
     */
    public ContentSlotLambda(byte b) {
        this.$slotIndex = b;
    }

    /**
     * The first argument must be an object that can be cast to both ComposeScope and Composer, and
     * the second must be a non-null Integer. Otherwise the casts throw ClassCastException, or
     * unboxing a null throws NullPointerException, before anything is drawn. The result is
     * Unit.INSTANCE in every branch, so callers get nothing back but the UI emitted into the
     * composer.
     */
    @Override
    public final Object invoke(Object payload, Object flags) {
        // Copied into a local once so the switch tests a single value for the whole call.
        byte b = this.$slotIndex;
        // Only the padding modifiers in slot 27 and in the default branch use this receiver; other
        // slots ignore it.
        ComposeSpacing composeSpacing = ComposeSpacing.INSTANCE;
        // The same shared Unit instance is returned from every case, whether content was emitted
        // or skipped.
        Unit unit = Unit.INSTANCE;
        // Each slot index selects the content of one composable lambda
        switch (b) {
            // Slot 0 draws the search icon with no label and a zero colour argument.
            case 0:
                ComposeScope Row = (ComposeScope) payload;
                int intValue = ((Integer) flags).intValue();
                // Only the low two bits decide this flag. Flags 2 gives 2&3 = 2, so the flag is
                // false. Flags 3 gives 3&3 = 3, so it is true. Flags 6 gives 6&3 = 2, false again.
                // The lowest bit is passed separately as i; for flags 3 that is 1.
                boolean z2 = (intValue & 3) != 2;
                int i = intValue & 1;
                // The scope object received as payload is the composer itself, so the later calls
                // write into the same composition that invoked the lambda.
                Composer composer = (Composer) Row;
                // When shouldExecute returns true the content is emitted. When it returns false,
                // skipToGroupEnd runs instead, so the group is still closed properly without
                // drawing anything.
                if (composer.shouldExecute(i, z2)) {
                    // Null is passed for the label and 0L for the colour; the trailing integers
                    // are handed through unchanged to SettingsItem.draw.
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_search_24dp, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    // Skipping keeps the composer's group structure intact when the body is not
                    // re-run.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ComposeScope Row2 = (ComposeScope) payload;
                int intValue2 = ((Integer) flags).intValue();
                boolean z3 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                Composer composer2 = (Composer) Row2;
                if (composer2.shouldExecute(i2, z3)) {
                    // Slot 1 has the same shape as slot 0 but loads the equalizer icon.
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_equalizer_24dp, composer2, 0), null, null, 0L, composer2, 56, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Slots 2, 3 and 4 have bodies identical to slot 1, so all four indexes draw the same
            // equalizer icon.
            case 2:
                ComposeScope Row3 = (ComposeScope) payload;
                int intValue3 = ((Integer) flags).intValue();
                boolean z4 = (intValue3 & 3) != 2;
                int i3 = intValue3 & 1;
                Composer composer3 = (Composer) Row3;
                if (composer3.shouldExecute(i3, z4)) {
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_equalizer_24dp, composer3, 0), null, null, 0L, composer3, 56, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                ComposeScope Row4 = (ComposeScope) payload;
                int intValue4 = ((Integer) flags).intValue();
                boolean z5 = (intValue4 & 3) != 2;
                int i4 = intValue4 & 1;
                Composer composer4 = (Composer) Row4;
                if (composer4.shouldExecute(i4, z5)) {
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_equalizer_24dp, composer4, 0), null, null, 0L, composer4, 56, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                ComposeScope Row5 = (ComposeScope) payload;
                int intValue5 = ((Integer) flags).intValue();
                boolean z6 = (intValue5 & 3) != 2;
                int i5 = intValue5 & 1;
                Composer composer5 = (Composer) Row5;
                if (composer5.shouldExecute(i5, z6)) {
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_equalizer_24dp, composer5, 0), null, null, 0L, composer5, 56, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            // Slot 5 emits a text rather than an icon: the equalizer engine title string resolved
            // through the composer.
            case 5:
                ComposeScope SettingsItem2 = (ComposeScope) payload;
                int intValue6 = ((Integer) flags).intValue();
                boolean z7 = (intValue6 & 3) != 2;
                int i6 = intValue6 & 1;
                Composer composer6 = (Composer) SettingsItem2;
                if (composer6.shouldExecute(i6, z7)) {
                    // Only the string and the composer differ from the defaults; the rest are
                    // zeros, nulls and false, plus fixed integers passed to TextDialog.show as
                    // they stand.
                    TextDialog.show(Assertions.stringResource(composer6, R.string.set_eq_engine_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                ComposeScope Row6 = (ComposeScope) payload;
                int intValue7 = ((Integer) flags).intValue();
                boolean z8 = (intValue7 & 3) != 2;
                int i7 = intValue7 & 1;
                Composer composer7 = (Composer) Row6;
                if (composer7.shouldExecute(i7, z8)) {
                    // Slot 6 differs from the plain icon slots because it passes a label and a
                    // real colour. The colour is the onSurface entry of the theme read from the
                    // composer via ThemeLocal.key, and the trailing integers are 8 and 4 instead
                    // of 56 and 12.
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_arrow_forward_24dp, composer7, 0), Assertions.stringResource(composer7, R.string.action_more), null, ((ThemeValues) composer7.consume(ThemeLocal.key)).colors.onSurface, composer7, 8, 4);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                ComposeScope ProvideTextStyle = (ComposeScope) payload;
                int intValue8 = ((Integer) flags).intValue();
                boolean z9 = (intValue8 & 3) != 2;
                int i8 = intValue8 & 1;
                Composer composer8 = (Composer) ProvideTextStyle;
                if (composer8.shouldExecute(i8, z9)) {
                    // Opens a group that endGroup(false) closes once the styled string has been
                    // built, so the building work forms its own group in the composition.
                    composer8.startGroup(2061168115);
                    AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
                    StringBuilder sb = annotatedBuilder.text;
                    ThemeKey themeKey = ThemeLocal.key;
                    // pushStyle returns an index that must be handed back to pop. Text appended
                    // between push and pop takes the onSurface colour from the theme.
                    int pushStyle = annotatedBuilder.pushStyle(new SpanStyle(((ThemeValues) composer8.consume(themeKey)).colors.onSurface, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                    StringBuilder sb2;
                    try {
                        sb2 = sb.append("Booming");
                    } finally {
                        annotatedBuilder.pop(pushStyle);
                    }
                    // The separating space is appended after the first pop and before the second
                    // push, so it carries neither span style.
                    StringBuilder sb3 = sb2.append(" ");
                    // The second word gets the theme's primary colour and bold weight; the theme
                    // is read again through the same key.
                    int pushStyle2 = annotatedBuilder.pushStyle(new SpanStyle(((ThemeValues) composer8.consume(themeKey)).colors.primary, 0L, FontWeight.Bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                    try {
                        sb3.append("Music");
                    } finally {
                        annotatedBuilder.pop(pushStyle2);
                    }
                    // build produces the annotated string with both spans after both pops, so no
                    // style is left open.
                    AnnotatedString build = annotatedBuilder.build();
                    // Closes the group opened at 2061168115 before the text is emitted;
                    // showAnnotated runs outside that group.
                    composer8.endGroup(false);
                    // The styled string goes to showAnnotated, the annotated-text variant, rather
                    // than to show, which slot 5 and the other text slots use for plain strings.
                    TextDialog.showAnnotated(build, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer8, 0, 0, 524286);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                ComposeScope TextButton = (ComposeScope) payload;
                int intValue9 = ((Integer) flags).intValue();
                ComposableSingletons$LibraryWidgetKt singletons = ComposableSingletons$LibraryWidgetKt.INSTANCE;
                boolean z10 = (intValue9 & 3) != 2;
                int i9 = intValue9 & 1;
                Composer composer9 = (Composer) TextButton;
                // Slot 8 emits nothing. When shouldExecute returns true the branch falls straight
                // through to return, and only the false case touches the composer, by skipping.
                if (!composer9.shouldExecute(i9, z10)) {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                ComposeScope IconButton = (ComposeScope) payload;
                int intValue10 = ((Integer) flags).intValue();
                boolean z11 = (intValue10 & 3) != 2;
                int i10 = intValue10 & 1;
                Composer composer10 = (Composer) IconButton;
                if (composer10.shouldExecute(i10, z11)) {
                    // Slot 9 draws the search icon again, this time with the search-lyrics label
                    // and the 8 and 12 integer pair, with a zero colour.
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_search_24dp, composer10, 0), Assertions.stringResource(composer10, R.string.search_lyrics), null, 0L, composer10, 8, 12);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                ComposeScope IconButton2 = (ComposeScope) payload;
                int intValue11 = ((Integer) flags).intValue();
                boolean z12 = (intValue11 & 3) != 2;
                int i11 = intValue11 & 1;
                Composer composer11 = (Composer) IconButton2;
                if (composer11.shouldExecute(i11, z12)) {
                    // Slot 10 draws the download icon labelled with the download-lyrics string.
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_download_24dp, composer11, 0), Assertions.stringResource(composer11, R.string.download_lyrics), null, 0L, composer11, 8, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                ComposeScope IconButton3 = (ComposeScope) payload;
                int intValue12 = ((Integer) flags).intValue();
                boolean z13 = (intValue12 & 3) != 2;
                int i12 = intValue12 & 1;
                Composer composer12 = (Composer) IconButton3;
                if (composer12.shouldExecute(i12, z13)) {
                    // Slot 11 draws the save icon labelled with the save-action string.
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_save_24dp, composer12, 0), Assertions.stringResource(composer12, R.string.action_save), null, 0L, composer12, 8, 12);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                ComposeScope IconButton4 = (ComposeScope) payload;
                int intValue13 = ((Integer) flags).intValue();
                boolean z14 = (intValue13 & 3) != 2;
                int i13 = intValue13 & 1;
                Composer composer13 = (Composer) IconButton4;
                if (composer13.shouldExecute(i13, z14)) {
                    // The label comes from the platform's android.R string table, not from the
                    // app's own resources.
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_content_paste_24dp, composer13, 0), Assertions.stringResource(composer13, android.R.string.paste), null, 0L, composer13, 8, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                ComposeScope SettingsItem3 = (ComposeScope) payload;
                int intValue14 = ((Integer) flags).intValue();
                boolean z15 = (intValue14 & 3) != 2;
                int i14 = intValue14 & 1;
                Composer composer14 = (Composer) SettingsItem3;
                if (composer14.shouldExecute(i14, z15)) {
                    // Slots 13 and 14 follow the slot 5 pattern, each emitting one message string
                    // as plain text.
                    TextDialog.show(Assertions.stringResource(composer14, R.string.cannot_download_lyrics), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                ComposeScope SettingsItem4 = (ComposeScope) payload;
                int intValue15 = ((Integer) flags).intValue();
                boolean z16 = (intValue15 & 3) != 2;
                int i15 = intValue15 & 1;
                Composer composer15 = (Composer) SettingsItem4;
                if (composer15.shouldExecute(i15, z16)) {
                    TextDialog.show(Assertions.stringResource(composer15, R.string.connection_unavailable), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                ComposeScope SettingsItem5 = (ComposeScope) payload;
                int intValue16 = ((Integer) flags).intValue();
                boolean z17 = (intValue16 & 3) != 2;
                int i16 = intValue16 & 1;
                Composer composer16 = (Composer) SettingsItem5;
                // Slot 15 emits nothing, the same as slot 8.
                if (!composer16.shouldExecute(i16, z17)) {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                ComposeScope IconButton5 = (ComposeScope) payload;
                int intValue17 = ((Integer) flags).intValue();
                boolean z18 = (intValue17 & 3) != 2;
                int i17 = intValue17 & 1;
                Composer composer17 = (Composer) IconButton5;
                if (composer17.shouldExecute(i17, z18)) {
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_back_24dp, composer17, 0), Assertions.stringResource(composer17, R.string.back_action), null, 0L, composer17, 8, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                ComposeScope SettingsItem6 = (ComposeScope) payload;
                int intValue18 = ((Integer) flags).intValue();
                boolean z19 = (intValue18 & 3) != 2;
                int i18 = intValue18 & 1;
                Composer composer18 = (Composer) SettingsItem6;
                if (composer18.shouldExecute(i18, z19)) {
                    // Slots 17 and 18 have identical bodies, so both indexes show the same
                    // write-lyrics-here prompt text.
                    TextDialog.show(Assertions.stringResource(composer18, R.string.write_lyrics_here), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 18:
                ComposeScope SettingsItem7 = (ComposeScope) payload;
                int intValue19 = ((Integer) flags).intValue();
                boolean z20 = (intValue19 & 3) != 2;
                int i19 = intValue19 & 1;
                Composer composer19 = (Composer) SettingsItem7;
                if (composer19.shouldExecute(i19, z20)) {
                    TextDialog.show(Assertions.stringResource(composer19, R.string.write_lyrics_here), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                ComposeScope SettingsItem8 = (ComposeScope) payload;
                int intValue20 = ((Integer) flags).intValue();
                boolean z21 = (intValue20 & 3) != 2;
                int i20 = intValue20 & 1;
                Composer composer20 = (Composer) SettingsItem8;
                if (composer20.shouldExecute(i20, z21)) {
                    // Slots 19, 20 and 21 each show a single resource string as plain text, in the
                    // same way as slot 5.
                    TextDialog.show(Assertions.stringResource(composer20, R.string.choose_lyrics), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 20:
                ComposeScope SettingsItem9 = (ComposeScope) payload;
                int intValue21 = ((Integer) flags).intValue();
                boolean z22 = (intValue21 & 3) != 2;
                int i21 = intValue21 & 1;
                Composer composer21 = (Composer) SettingsItem9;
                if (composer21.shouldExecute(i21, z22)) {
                    TextDialog.show(Assertions.stringResource(composer21, R.string.title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                ComposeScope SettingsItem10 = (ComposeScope) payload;
                int intValue22 = ((Integer) flags).intValue();
                boolean z23 = (intValue22 & 3) != 2;
                int i22 = intValue22 & 1;
                Composer composer22 = (Composer) SettingsItem10;
                if (composer22.shouldExecute(i22, z23)) {
                    TextDialog.show(Assertions.stringResource(composer22, R.string.artist), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 22:
                ComposeScope SettingsItem11 = (ComposeScope) payload;
                int intValue23 = ((Integer) flags).intValue();
                boolean z24 = (intValue23 & 3) != 2;
                int i23 = intValue23 & 1;
                Composer composer23 = (Composer) SettingsItem11;
                if (composer23.shouldExecute(i23, z24)) {
                    // Slots 22 and 23 share the same lyrics-editor label but load different icons,
                    // so the two buttons read the same to accessibility tools while looking
                    // different.
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_edit_note_24dp, composer23, 0), Assertions.stringResource(composer23, R.string.action_lyrics_editor), null, 0L, composer23, 8, 12);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 23:
                ComposeScope IconButton6 = (ComposeScope) payload;
                int intValue24 = ((Integer) flags).intValue();
                boolean z25 = (intValue24 & 3) != 2;
                int i24 = intValue24 & 1;
                Composer composer24 = (Composer) IconButton6;
                if (composer24.shouldExecute(i24, z25)) {
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_open_in_full_24dp, composer24, 0), Assertions.stringResource(composer24, R.string.action_lyrics_editor), null, 0L, composer24, 8, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 24:
                ComposeScope ProvideTextStyle2 = (ComposeScope) payload;
                int intValue25 = ((Integer) flags).intValue();
                boolean z26 = (intValue25 & 3) != 2;
                int i25 = intValue25 & 1;
                Composer composer25 = (Composer) ProvideTextStyle2;
                if (composer25.shouldExecute(i25, z26)) {
                    // Slot 24 calls drawDragHandle on the shared tagTwo instance, passing nulls
                    // and zeros for its leading arguments.
                    TaggedStrategy.tagTwo.drawDragHandle(null, 0.0f, 0.0f, null, 0L, composer25, 196608, 31);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 25:
                ComposeScope AnimatedVisibility = (ComposeScope) payload;
                int intValue26 = ((Integer) flags).intValue();
                boolean z27 = (intValue26 & 3) != 2;
                int i26 = intValue26 & 1;
                Composer composer26 = (Composer) AnimatedVisibility;
                // Slots 25 and 26 emit nothing, the same as slot 8.
                if (!composer26.shouldExecute(i26, z27)) {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 26:
                ComposeScope AnimatedVisibility2 = (ComposeScope) payload;
                int intValue27 = ((Integer) flags).intValue();
                boolean z28 = (intValue27 & 3) != 2;
                int i27 = intValue27 & 1;
                Composer composer27 = (Composer) AnimatedVisibility2;
                if (!composer27.shouldExecute(i27, z28)) {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 27:
                ComposeScope SettingsItem12 = (ComposeScope) payload;
                int intValue28 = ((Integer) flags).intValue();
                boolean z29 = (intValue28 & 3) != 2;
                int i28 = intValue28 & 1;
                Composer composer28 = (Composer) SettingsItem12;
                if (composer28.shouldExecute(i28, z29)) {
                    // Slot 27 builds a layout node by hand. It makes a column measure policy,
                    // opens a reusable node, writes the node's properties, and then emits a check
                    // icon and a text as children.
                    CheckSpec checkSpec = new CheckSpec(6.0f, true, new Checks((byte) 6));
                    Modifier padded = Paddings.padding(composeSpacing, 12.0f, 6.0f);
                    ColumnPolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(checkSpec, Alignments.Center, composer28, 54);
                    // Folds the 64-bit key into an int by XORing its two halves. A key of
                    // 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer28.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer28.currentCompositionLocalMap();
                    // The padded modifier is materialized against the current composer before the
                    // node is opened, so it is ready to store at step setModifier.
                    Modifier materialize = ListFactory.materialize(composer28, padded);
                    ComposeUiNode.Companion.getClass();
                    composer28.startReusableNode();
                    // On first composition a new node is created from the factory. On later passes
                    // the node already in the slot table is reused instead, so the node is not
                    // rebuilt each time.
                    if (composer28.inserting) {
                        composer28.createNode(androidx.compose.ui.node.b.k0);
                    } else {
                        composer28.useNode();
                    }
                    // The measure policy, local map and key hash are written through the setters
                    // in this order, each tied to the current node.
                    ComponentRegistry.set(composer28, NodeSetters.setMeasurePolicy, measurePolicy);
                    ComponentRegistry.set(composer28, NodeSetters.setLocalMap, currentCompositionLocalMap);
                    ComponentRegistry.set(composer28, NodeSetters.setHash, Integer.valueOf(hashCode));
                    ComponentRegistry.endNode(composer28);
                    // The modifier is set after ComponentRegistry.endNode, as the last property
                    // written before the children are emitted.
                    ComponentRegistry.set(composer28, NodeSetters.setModifier, materialize);
                    // The first child is the check icon with a 16.0f padding modifier and no
                    // label; the trailing integers here are 440 and 8.
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_check_24dp, composer28, 0), null, SizeModifiers.padding(composeSpacing, 16.0f), 0L, composer28, 440, 8);
                    // The second child shows the granted string, styled with the bodyLarge
                    // typography from the theme instead of the default style the other text slots
                    // use.
                    TextDialog.show(Assertions.stringResource(composer28, R.string.granted), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer28.consume(ThemeLocal.key)).typography.bodyLarge, composer28, 0, 0, 131070);
                    // endGroup(true) closes the node group opened by startReusableNode. Both
                    // children must be emitted before this call so that they land inside the
                    // column.
                    composer28.endGroup(true);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            case 28:
                ComposeScope IconButton7 = (ComposeScope) payload;
                int intValue29 = ((Integer) flags).intValue();
                boolean z30 = (intValue29 & 3) != 2;
                int i29 = intValue29 & 1;
                Composer composer29 = (Composer) IconButton7;
                if (composer29.shouldExecute(i29, z30)) {
                    // Slot 28 matches slot 6 in passing the onSurface theme colour and the 8 and 4
                    // integers, but draws the back icon with the back-action label.
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_back_24dp, composer29, 0), Assertions.stringResource(composer29, R.string.back_action), null, ((ThemeValues) composer29.consume(ThemeLocal.key)).colors.onSurface, composer29, 8, 4);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            // Reached for every index outside 0 to 28. It draws the forward-arrow icon with no
            // label and a 16.0f padding modifier, with the same integer arguments as the check
            // icon in slot 27.
            default:
                ComposeScope SettingsItem13 = (ComposeScope) payload;
                int intValue30 = ((Integer) flags).intValue();
                boolean z31 = (intValue30 & 3) != 2;
                int i30 = intValue30 & 1;
                Composer composer30 = (Composer) SettingsItem13;
                if (composer30.shouldExecute(i30, z31)) {
                    SettingsItem.draw(PainterResources.load(R.drawable.ic_arrow_forward_24dp, composer30, 0), null, SizeModifiers.padding(composeSpacing, 16.0f), 0L, composer30, 440, 8);
                } else {
                    // As in every other slot, the group is skipped rather than left open when the
                    // body is not run.
                    composer30.skipToGroupEnd();
                }
                return unit;
        }
    }
}
