/*
 * Adapts a stored zero-argument action to four three-argument compose callbacks, chosen by the
 * kind byte. Kinds 0 to 2 each draw one UI element around the action: a clickable list item,
 * onboarding page content, or a 30-unit icon button. Each of them runs only when the composer
 * agrees, and otherwise skips to the group end. The default kind is a measure policy instead: the
 * action supplies a height, and the child is measured and laid out under it.
 */
package unnamed;

import com.velmelio.booming.ui.screen.onboard.OnboardingComposables;

public final class ComposableLambda3 implements ComposeFunction3 {
    public final byte kind;
    public final ComposeFunction0 action;

    public ComposableLambda3(ComposeFunction0 composeFunction0, byte b) {
        this.kind = b;
        this.action = composeFunction0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        int b;
        UnitValue unit = UnitValue.INSTANCE;
        int i = 0;
        switch (this.kind) {
            case 0: {
                ItemScope itemScope = (ItemScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                intValue = (Integer) obj3;
                itemScope.getClass();
                // The mask keeps bits 0 and 4 of the changed flags. A value of 16 marks the call
                // as a skip candidate, and shouldExecute may then take the skipToGroupEnd branch;
                // 0 or 17 always count as needing to run.
                if ((intValue & 17) != 16) {
                    b = 1;
                } else {
                    b = i;
                }
                ComposeScopeImpl composer = (ComposeScopeImpl) composeScope;
                if (composer.shouldExecute(intValue & 1, b != 0)) {
                    ComposeHelpers.clickableItem(this.action, ModifierPresets.itemModifier(), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                PageScope pageScope = (PageScope) obj;
                ComposeScope composeScope2 = (ComposeScope) obj2;
                intValue = (Integer) obj3;
                pageScope.getClass();
                boolean shouldRun = (intValue & 17) != 16;
                ComposeScopeImpl composer1 = (ComposeScopeImpl) composeScope2;
                if (composer1.shouldExecute(intValue & 1, shouldRun)) {
                    OnboardingComposables.content(this.action, composer1, 0);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                RowItemScope rowScope = (RowItemScope) obj;
                ComposeScope composeScope3 = (ComposeScope) obj2;
                intValue = (Integer) obj3;
                rowScope.getClass();
                if ((intValue & 17) != 16) {
                    b = 1;
                } else {
                    b = i;
                }
                ComposeScopeImpl composer2 = (ComposeScopeImpl) composeScope3;
                if (composer2.shouldExecute(intValue & 1, b != 0)) {
                    UiModifier modifier = SizeModifiers.size(ComposeSpacing.EMPTY, 30.0F);
                    // The icon content is fixed; only the action and the 30-unit size vary with
                    // this instance.
                    androidx.compose.runtime.internal.a icon = IconLambdas.iconContent;
                    IconButtons.iconButton(this.action, modifier, false, null, null, icon, composer2, 1572912, 60);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                MeasureContext measureScope = (MeasureContext) obj;
                MeasurableItem measurable = (MeasurableItem) obj2;
                ConstraintBox constraints = (ConstraintBox) obj3;
                // In this branch the action must return a DpValue, because its value is read as
                // the requested height.
                float f = ((DpValue) this.action.invoke()).value;
                long constraintsValue = constraints.value;
                int min;
                // A NaN height is treated as a minimum of 0 pixels instead of being converted to
                // pixels.
                if (DpValue.equalValues(f, Float.NaN)) {
                    min = i;
                } else {
                    min = measureScope.roundToPx(f);
                }
                // The pixel height goes through constrainHeight against the incoming constraints,
                // and the result is used as the height argument when the constraints are copied
                // for the child.
                int f2 = ConstraintHelpers.constrainHeight(min, constraintsValue);
                PlacedItem placed = measurable.measure(ConstraintBox.copy(0, constraints.value, 0, f2, 0, 11));
                // The layout takes the child's measured width and height and places it through a
                // PlaceAction of kind 19.
                return MeasureContext.layout(measureScope, placed.width, placed.height, new PlaceAction(placed, (byte) 19));
            }
        }
    }
}
