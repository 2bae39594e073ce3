/*
 * Adds accessibility actions to a bottom sheet's semantics, and only when enabled. It then always
 * sets a dismiss action that wraps onDismissRequest. After that it adds an expand action when
 * sheetState.c() is PartiallyExpanded, or otherwise a collapse action when sheetState.e.c()
 * contains PartiallyExpanded. When disabled it adds nothing and just returns Unit.
 */
package unnamed;

import androidx.compose.material3.SheetValue;

public final class SheetAnchorsEffect implements ComposeFunction1 {
    public final boolean enabled;
    public final androidx.compose.material3.s sheetState;
    public final String expandLabel;
    public final String partialLabel;
    public final String dismissLabel;
    public final ComposeFunction0 onDismissRequest;
    public final LaunchScope content;

    public SheetAnchorsEffect(
            boolean enabled,
            androidx.compose.material3.s sheetState,
            String expandLabel,
            String partialLabel,
            String dismissLabel,
            ComposeFunction0 onDismissRequest,
            LaunchScope content) {
        this.enabled = enabled;
        this.sheetState = sheetState;
        this.expandLabel = expandLabel;
        this.partialLabel = partialLabel;
        this.dismissLabel = dismissLabel;
        this.onDismissRequest = onDismissRequest;
        this.content = content;
    }

    @Override
    public final Object invoke(Object semanticsScope) {
        SemanticsReceiver semanticsPropertyReceiver = (SemanticsReceiver) semanticsScope;
        if (this.enabled) {
            StateProducer dismissAction =
                    new StateProducer(onDismissRequest, (byte) 3);
            PropertyRef[] properties = SemanticsProperties.properties;
            // The dismiss action carries expandLabel as its label; the labels are applied in field
            // order to dismiss, expand and collapse.
            semanticsPropertyReceiver.set(SemanticsActionKeys.DISMISS, new LabeledAction(expandLabel, dismissAction));
            if (sheetState.c() == SheetValue.PartiallyExpanded) {
                final androidx.compose.material3.b b1 = new androidx.compose.material3.b(sheetState, content, sheetState, (byte) 4);
                semanticsPropertyReceiver.set(SemanticsActionKeys.EXPAND, new LabeledAction(partialLabel, b1));
            } else if (sheetState.e.c().c(SheetValue.PartiallyExpanded)) {
                final androidx.compose.material3.c d =
                        new androidx.compose.material3.c(sheetState, content);
                semanticsPropertyReceiver.set(SemanticsActionKeys.COLLAPSE, new LabeledAction(dismissLabel, d));
            }
        }
        return Unit.INSTANCE;
    }
}
