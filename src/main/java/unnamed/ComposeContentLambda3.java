/*
 * Three composable bodies share one three-argument lambda class, and the byte kind chosen at
 * construction selects which one runs on invoke. Kinds 0 and 1 are lazy-list item contents. Each
 * reads the change mask from the third argument, skips its body when the composer allows, and
 * returns Unit. Kind 0 draws album art in a centered full-size box with an animated overlay
 * toggled by enabled, and kind 1 emits one menu item per visible option. Any other kind builds and
 * returns a scroll Modifier from a ScrollPosition and a fling holder. Remembered slots are read
 * and written in a fixed order, so reordering these steps would pair values with the wrong slots.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Collection;

public final class ComposeContentLambda3 implements ComposeFunction3 {
    /**
     * Selects the branch in invoke; every value other than 0 and 1 takes the scroll-modifier
     * branch.
     */
    public final byte kind;
    /**
     * Its type depends on kind: an Album for 0, a Collection of MenuOption for 1, and a
     * ScrollPosition otherwise.
     */
    public final Object primary;
    /**
     * Kind 0 uses it as the overlay's visibility, kind 1 to decide whether items get leading
     * content, and the default kind as one of the two conditions for enabling scrolling.
     */
    public final boolean enabled;
    /**
     * A click callback for kinds 0 and 1, and a FlingBehaviorHolder for the default kind.
     */
    public final Object secondary;

    public ComposeContentLambda3(byte kind, Object primary, Object secondary, boolean enabled) {
        this.kind = kind;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte currentKind = kind;
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = ComposerEmpty.EMPTY;
        Object second = secondary;
        boolean z = enabled;
        Object first = primary;
        switch (currentKind) {
            case 0:
                Album album = (Album) first;
                ComposeFunction0 composeFunction0 = (ComposeFunction0) second;
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int intValue = ((Integer) obj3).intValue();
                lazyItemScope.getClass();
                // Derived from the change mask: a mask of 16 gives 16 & 17 = 16 and so false,
                // while 17 or 0 give true; shouldExecute combines this with bit 0 to decide
                // between running the body and skipping to the group end.
                boolean shouldCompose = (intValue & 17) != 16;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(intValue & 1, shouldCompose)) {
                    FillElement fillElement = SizeModifiers.fillMaxSize;
                    // Box layout with center alignment; the same fillMaxSize element serves as
                    // both the node's modifier and the album art's modifier.
                    MeasurePolicy policy = BoxLayouts.measurePolicy(Sentinel.centerAlignment, false);
                    int hashValue = Long.hashCode(composer.compositeKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    Modifier materialized = EmptyComposable.materializeModifier(composer, fillElement);
                    UiNodeFactory.Companion.getClass();
                    // A new node is created while the composer is inserting, and the existing one
                    // is reused otherwise; the setters below then apply the policy, locals, key
                    // hash and modifier to whichever node is current.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(androidx.compose.ui.node.b.k0);
                    } else {
                        composer.useNode();
                    }
                    ComponentRegistry.set(composer, NodeSetters.setMeasurePolicy, policy);
                    ComponentRegistry.set(composer, NodeSetters.setLocals, locals);
                    Integer valueOf = Integer.valueOf(hashValue);
                    ComponentRegistry.set(composer, NodeSetters.setCompositeKeyHash, valueOf);
                    ComponentRegistry.updateHashKey(composer);
                    ComponentRegistry.set(composer, NodeSetters.setModifier, materialized);
                    AlbumArtKt.AlbumArt(album, fillElement, 0, composer, 48, 12);
                    Boolean valueOf2 = Boolean.valueOf(z);
                    // Created only when the slot is empty and never keyed, so the same dispatcher
                    // instance is reused on every recomposition.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new SwitchDispatcher((byte) 21);
                        composer.updateRememberedValue(remembered);
                    }
                    // The overlay's content lambda captures the callback and the album; the
                    // endGroup call below closes the node opened by startReusableNode, so the two
                    // must stay paired.
                    MenuComponents.animatedVisibility(valueOf2, null, (ComposeFunction1) remembered, Sentinel.endAlignment, null, null, ComposableLambdaFactory.rememberLambda(1524919650, new ComposableContent(composeFunction0, album), composer), composer, 1576320, 50);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Collection collection = (Collection) first;
                ComposeFunction0 composeFunction02 = (ComposeFunction0) second;
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                ComposeScope composeScope2 = (ComposeScope) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                lazyItemScope2.getClass();
                boolean shouldCompose2 = (intValue2 & 17) != 16;
                Composer composer2 = (Composer) composeScope2;
                if (composer2.shouldExecute(intValue2 & 1, shouldCompose2)) {
                    // Every option, visible or not, opens and closes exactly one replace group, so
                    // the group structure stays in step with the list across recompositions.
                    for (MenuOption option : (Collection<MenuOption>) collection) {
                        if (option.visible) {
                            composer2.startReplaceGroup(-1229711475);
                            if (option instanceof MenuOption) {
                                composer2.startReplaceGroup(-1229647708);
                                androidx.compose.runtime.internal.a leadingContent;
                                // Leading content exists only when enabled is true; the disabled
                                // path still opens an empty group under its own key, so both paths
                                // leave a group at this position.
                                if (z) {
                                    composer2.startReplaceGroup(-1229201184);
                                    leadingContent = ComposableLambdaFactory.rememberLambda(-1893134040, new MenuOptionContent(option, (byte) 0), composer2);
                                    composer2.endGroup(false);
                                } else {
                                    composer2.startReplaceGroup(-1228534126);
                                    composer2.endGroup(false);
                                    leadingContent = null;
                                }
                                boolean selected = option.selected;
                                androidx.compose.runtime.internal.a headlineContent = ComposableLambdaFactory.rememberLambda(1863141585, new MenuOptionContent(option, (byte) 1), composer2);
                                // The non-short-circuit | makes both changed() calls always run;
                                // the click action is rebuilt when the option or the callback
                                // changed, or when the slot is still empty.
                                boolean changed = composer2.changed(option) | composer2.changed(composeFunction02);
                                Object onClickAction = composer2.rememberedValue();
                                if (changed || onClickAction == empty) {
                                    onClickAction = new ZeroArgFunctionDispatch(option, composeFunction02, (byte) 7);
                                    composer2.updateRememberedValue(onClickAction);
                                }
                                // Headline, leading and trailing content come from
                                // MenuOptionContent with kinds 1, 0 and 2, and the option's
                                // selected flag is passed through unchanged.
                                MenuComponents.menuItem(headlineContent, (ComposeFunction0) onClickAction, null, leadingContent, ComposableLambdaFactory.rememberLambda(-1088159923, new MenuOptionContent(option, (byte) 2), composer2), selected, null, null, composer2, 24582);
                                composer2.endGroup(false);
                                composer2.endGroup(false);
                            } else {
                                throw GroupErrors.mismatch(composer2, 1207257877, false);
                            }
                        } else {
                            composer2.startReplaceGroup(-1227250354);
                            composer2.endGroup(false);
                        }
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                // Unlike the other branches, this one returns the built Modifier instead of Unit
                // and uses the Integer argument only for a null check.
                ScrollPosition scrollPosition = (ScrollPosition) first;
                StateFlowHolder stateFlowHolder = scrollPosition.orientationState;
                FlingBehaviorHolder flingBehaviorHolder = (FlingBehaviorHolder) second;
                Modifier modifier = (Modifier) obj;
                ComposeScope composeScope3 = (ComposeScope) obj2;
                ((Integer) obj3).getClass();
                Composer composer3 = (Composer) composeScope3;
                composer3.startReplaceGroup(-2137546592);
                boolean isRtl = composer3.consume(CompositionLocals.layoutDirection) == LayoutDirection.Rtl;
                // True when the orientation is vertical or the layout is not right-to-left; for
                // example, horizontal in RTL gives false and horizontal in LTR gives true.
                boolean reverseDirection = (Orientation) ((FlagState) stateFlowHolder).getValue() == Orientation.Vertical || !isRtl;
                boolean positionChanged = composer3.changed(scrollPosition);
                Object positionLambda = composer3.rememberedValue();
                // Rebuilt whenever scrollPosition changes, so the lambda handed to m.k always
                // captures the current position.
                if (positionChanged || positionLambda == empty) {
                    positionLambda = new ScrollPositionLambda(scrollPosition, (byte) 5);
                    composer3.updateRememberedValue(positionLambda);
                }
                StateFlowHolder updatedState = androidx.compose.runtime.m.k((ComposeFunction1) positionLambda, composer3);
                Object stateValue = composer3.rememberedValue();
                // Created once with no key, so the same object survives recompositions; it reads
                // through the state returned by m.k instead of holding a fixed value.
                if (stateValue == empty) {
                    StateReadLambda reader = new StateReadLambda(updatedState, (byte) 23);
                    androidx.compose.foundation.gestures.j created = new androidx.compose.foundation.gestures.j(reader);
                    composer3.updateRememberedValue(created);
                    stateValue = created;
                }
                ScrollableState scrollableState = (ScrollableState) stateValue;
                boolean stateChanged = composer3.changed(scrollableState) | composer3.changed(scrollPosition);
                Object derivedValue = composer3.rememberedValue();
                // Pairs the scrollable state with scrollPosition and is recreated when either of
                // them changes.
                if (stateChanged || derivedValue == empty) {
                    derivedValue = new DerivedScrollableState(scrollableState, scrollPosition);
                    composer3.updateRememberedValue(derivedValue);
                }
                DerivedScrollableState derivedScrollableState = (DerivedScrollableState) derivedValue;
                Orientation orientation = (Orientation) ((FlagState) stateFlowHolder).getValue();
                // Scrolling is enabled only when enabled is true and the progress is not exactly
                // zero; a progress of 0.0 disables it even when enabled is true.
                boolean scrollEnabled = z && scrollPosition.progressState.getFloatValue() != 0.0F;
                Modifier scrollableModifier = androidx.compose.foundation.gestures.d.s(ModifierCompanion.INSTANCE, derivedScrollableState, orientation, scrollEnabled, reverseDirection, flingBehaviorHolder);
                // Closes the replace group opened at the start of this branch before the modifier
                // is returned.
                composer3.endGroup(false);
                return scrollableModifier;
        }
    }
}
