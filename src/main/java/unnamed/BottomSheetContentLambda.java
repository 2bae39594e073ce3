/*
 * Supplies the bottom sheet behavior found in the Android view tree to composed content, then lays
 * that content out in two nested columns. Variant 0 finds the BottomSheetBehavior of the host
 * view's ancestor that sits directly inside a CoordinatorLayout, once per host view. It provides
 * that behavior through BottomSheetLocals.LOCAL_BEHAVIOR and composes a variant 1 copy of this
 * lambda beneath it. Variant 1 builds an outer column carrying a remembered ChannelHolder's
 * channel. Inside it go an inner column with a pointer handler, holding the top bar and the
 * optional sheet, and then the content, which receives that ChannelHolder.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Both variants share these six fields; variant 0 passes all of them unchanged to the variant 1
 * instance it creates, and only the byte differs.
 */
public final class BottomSheetContentLambda implements ComposeLambda {
    public final StateHolder stateHolder;
    public final androidx.compose.runtime.internal.a content;
    public final ComposeFunction3 topBar;
    public final ComposeFunction3 sheetContent;
    public final SheetState sheetState;
    public final byte variant;

    public BottomSheetContentLambda(StateHolder stateHolder, androidx.compose.runtime.internal.a content, ComposeFunction3 topBar, ComposeFunction3 sheetContent, SheetState sheetState, byte b) {
        variant = b;
        this.stateHolder = stateHolder;
        this.content = content;
        this.topBar = topBar;
        this.sheetContent = sheetContent;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (variant) {
            case 0:
                // Provides the enclosing bottom sheet behavior to the content
                ComposeScope scope = (ComposeScope) o;
                int changed = (Integer) o2;
                ComposerImpl cmp = (ComposerImpl) scope;
                // The body runs unless the composer may skip; for example, changed = 2 passes 0
                // and false to shouldExecute, and a skip keeps the previous output through
                // skipToGroupEnd.
                if (cmp.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
                    View view = (View) cmp.consume(AndroidLocals.LOCAL_VIEW);
                    boolean rememberChanged = cmp.changed(view);
                    Object rememberedValue = cmp.rememberedValue();
                    // The lookup is remembered and redone only when the host view instance changes
                    // or nothing has been stored yet.
                    if (rememberChanged || rememberedValue == ComposerConstants.EMPTY) {
                        BottomSheetBehavior behavior = null;
                        // Walk up to the direct child of the nearest CoordinatorLayout
                        while (true) {
                            View parentView;
                            try {
                                // The walk stops with no behavior once it reaches a view whose
                                // parent is not a View, such as the root.
                                if (view == null || !(view.getParent() instanceof View)) {
                                    break;
                                }
                                ViewParent parent = view.getParent();
                                parentView = (View) parent;
                                if (parentView instanceof CoordinatorLayout) {
                                    // from throws IllegalArgumentException when this child's
                                    // layout params are not CoordinatorLayout params or its
                                    // behavior is not a BottomSheetBehavior; the catch then leaves
                                    // behavior null.
                                    behavior = BottomSheetBehavior.from(view);
                                    break;
                                }
                            } catch (IllegalArgumentException e) {
                                break;
                            }
                            view = parentView;
                        }
                        // A null result is stored too, so a view outside any CoordinatorLayout
                        // provides null and the walk is not repeated until the view changes.
                        cmp.updateRememberedValue(behavior);
                        rememberedValue = behavior;
                    }
                    // The variant 1 copy is composed beneath the provider, so the layout code
                    // below can read the behavior just found.
                    LocalProvider.provide(BottomSheetLocals.LOCAL_BEHAVIOR.provides((BottomSheetBehavior) rememberedValue), ComposableLambdaFactory.rememberLambda(520493405, new BottomSheetContentLambda(stateHolder, content, topBar, sheetContent, sheetState, (byte) 1), cmp), cmp, 56);
                } else {
                    cmp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Lays out the top bar, the optional sheet content and the main content
                ComposeScope scope2 = (ComposeScope) o;
                int changed2 = (Integer) o2;
                ComposerImpl cmp2 = (ComposerImpl) scope2;
                if (cmp2.shouldExecute(changed2 & 0x1, (changed2 & 0x3) != 2)) {
                    NestedScrollHelper nestedScrollHelper = NestedScrollHelpers.remember(cmp2);
                    Object rememberedValue2 = cmp2.rememberedValue();
                    if (rememberedValue2 == ComposerConstants.EMPTY) {
                        // The holder is built from the first helper and kept for the life of this
                        // group; its channel feeds the outer modifier, the pointer handler and the
                        // content.
                        rememberedValue2 = new ChannelHolder(nestedScrollHelper);
                        cmp2.updateRememberedValue(rememberedValue2);
                    }
                    ChannelHolder channelHolder = (ChannelHolder) rememberedValue2;
                    UiModifier modifier = ScrollModifiers.attach(SizeModifiers.wrapContent(SizeModifiers.fill(ComposeSpacing.INSTANCE, 1f)), channelHolder.channel, null);
                    MeasurePolicy columnMeasurementHelper = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, cmp2, 0);
                    // Node emission keeps a fixed order: start a reusable node, create it on first
                    // insertion or reuse it otherwise, then set the measure policy, local map and
                    // key hash, and finally the modifier; the matching end(true) comes after
                    // content.
                    int i = Long.hashCode(cmp2.compositeKeyHash);
                    LocalMap applier = cmp2.currentLocalMap();
                    UiModifier materializedModifier = ComposedModifiers.materialize(cmp2, modifier);
                    cmp2.startReusableNode();
                    if (cmp2.inserting) {
                        cmp2.createNode(androidx.compose.ui.node.b.k0);
                    } else {
                        cmp2.useNode();
                    }
                    ComponentRegistry.set(cmp2, NodeSetters.SET_MEASURE_POLICY, columnMeasurementHelper);
                    ComponentRegistry.set(cmp2, NodeSetters.SET_LOCAL_MAP, applier);
                    Integer valueOf = Integer.valueOf(i);
                    ComponentRegistry.set(cmp2, NodeSetters.SET_KEY_HASH, valueOf);
                    ComponentRegistry.commit(cmp2);
                    ComponentRegistry.set(cmp2, NodeSetters.SET_MODIFIER, materializedModifier);
                    // The inner column fills with fraction 1f, then CommonUtils.applyStateHolder
                    // adds stateHolder's part before pointer input is appended.
                    UiModifier modifier2 = CommonUtils.applyStateHolder(SizeModifiers.fill(ComposeSpacing.INSTANCE, 1f), stateHolder);
                    Object rememberedValue3 = cmp2.rememberedValue();
                    if (rememberedValue3 == ComposerConstants.EMPTY) {
                        // Remembered once, so the pointer handler sees the same scope across
                        // recompositions.
                        rememberedValue3 = CoroutineScopes.create(EmptyCoroutineContext.INSTANCE, cmp2);
                        cmp2.updateRememberedValue(rememberedValue3);
                    }
                    CoroutineScope scope3 = (CoroutineScope) rememberedValue3;
                    StateChannel stateFlow = channelHolder.channel;
                    cmp2.startReplaceGroup(926500311);
                    // The replace group brackets this remember slot; a new ChannelPointerHandler
                    // is made only when the scope or channel instance differs from the last
                    // composition.
                    boolean handlerChanged = cmp2.changedInstance(scope3) | cmp2.changedInstance(stateFlow);
                    Object o3 = cmp2.rememberedValue();
                    if (handlerChanged || o3 == ComposerConstants.EMPTY) {
                        o3 = new ChannelPointerHandler(scope3, stateFlow);
                        cmp2.updateRememberedValue(o3);
                    }
                    UiModifier modifier3 = PointerInputModifiers.pointerInput(modifier2, Unit.INSTANCE, (PointerInputEventHandler) o3);
                    cmp2.end(false);
                    MeasurePolicy columnMeasurementHelper2 = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, cmp2, 0);
                    int i2 = Long.hashCode(cmp2.compositeKeyHash);
                    LocalMap applier2 = cmp2.currentLocalMap();
                    UiModifier materializedModifier2 = ComposedModifiers.materialize(cmp2, modifier3);
                    cmp2.startReusableNode();
                    if (cmp2.inserting) {
                        cmp2.createNode(androidx.compose.ui.node.b.k0);
                    } else {
                        cmp2.useNode();
                    }
                    ComponentRegistry.set(cmp2, NodeSetters.SET_MEASURE_POLICY, columnMeasurementHelper2);
                    ComponentRegistry.set(cmp2, NodeSetters.SET_LOCAL_MAP, applier2);
                    // Here the key hash goes through KeyHashUpdater rather than set followed by
                    // commit as in the outer node.
                    KeyHashUpdater.update(i2, cmp2, NodeSetters.SET_KEY_HASH, cmp2);
                    ComponentRegistry.set(cmp2, NodeSetters.SET_MODIFIER, materializedModifier2);
                    topBar.invoke(ColumnScopeImpl.INSTANCE, cmp2, 6);
                    // Each branch opens a replace group with its own key, so switching
                    // sheetContent between null and non-null swaps the group instead of
                    // misaligning slots; the null branch stays empty.
                    if (sheetContent == null) {
                        cmp2.startReplaceGroup(1566028567);
                        cmp2.end(false);
                    } else {
                        cmp2.startReplaceGroup(1565936311);
                        // sheetContent is wrapped in a variant 2 SlotLambda and rendered against
                        // sheetState.
                        SheetHost.render(sheetState, ComposableLambdaFactory.rememberLambda(1696218687, new SlotLambda(sheetContent, (byte) 2), cmp2), cmp2, 48);
                        cmp2.end(false);
                    }
                    // This closes the inner column node, so content becomes the outer column's
                    // next child after the top bar block.
                    cmp2.end(true);
                    // content gets the shared ChannelHolder, the composer and a changed value of
                    // 0.
                    content.invoke((Object) channelHolder, (Object) cmp2, (Object) 0);
                    // This closes the outer column node opened before the inner one.
                    cmp2.end(true);
                } else {
                    cmp2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
