/*
 * Packs many unrelated one-argument callbacks into one class: the byte fixed at construction picks
 * the branch that invoke runs, and the argument is cast to the type that branch expects, so
 * pairing a code with the wrong argument fails with ClassCastException. The branches unwrap
 * contexts, look up navigation graphs and view parents, read a view tag, invalidate layout nodes,
 * rebuild widget modifiers, set HTTP client options, build onboarding transitions and assemble a
 * context environment. Some branches return a value. Others act only for their side effect and
 * fall through to the shared Unit return. Kind 14 creates instances with kinds 15 and 16, and kind
 * 20 creates kinds 21 and 22, so those codes must stay in step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.screen.onboard.OnboardStep;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Pair;

public final class DispatchingFunction implements ComposeFunction1 {
    /**
     * Selects the branch in invoke; every value without its own case, including anything above 28,
     * takes the default branch.
     */
    public final byte kind;

    public DispatchingFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                final ReceiverScope receiverScope = (ReceiverScope) arg;
                // A null argument fails here with a NullPointerException; the other branches that
                // call getClass behave the same way.
                receiverScope.getClass();
                return new ScopedValue(AnimationSpecs.of(receiverScope));
            case 1:
                final Context context = (Context) arg;
                context.getClass();
                // Steps one layer down: a ContextWrapper gives its base context and any other
                // context gives null, so repeated calls end with null once the chain is unwrapped.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 2:
                final Destination destination = (Destination) arg;
                destination.getClass();
                DestinationGraph parent = destination.parent;
                // Returns the parent only when this destination is the parent's start destination;
                // for example, id 5 under a graph whose startDestinationId is 5 yields the graph,
                // while id 6 yields null.
                if (parent != null && parent.graphInfo.startDestinationId == destination.info.id) {
                    return parent;
                }
                return null;
            case 3:
                final Destination child = (Destination) arg;
                child.getClass();
                DestinationGraph parentGraph = child.parent;
                if (parentGraph != null && parentGraph.graphInfo.startDestinationId == child.info.id) {
                    return parentGraph;
                }
                return null;
            case 4:
                final Destination target = (Destination) arg;
                target.getClass();
                // The int id is autoboxed to an Integer for the Object result.
                return target.info.id;
            case 5:
                final Context context1 = (Context) arg;
                context1.getClass();
                ContextWrapper contextWrapper = context1 instanceof ContextWrapper ? (ContextWrapper) context1 : null;
                if (contextWrapper != null) {
                    return contextWrapper.getBaseContext();
                }
                return null;
            case 6:
                final Context context2 = (Context) arg;
                context2.getClass();
                // Yields the context itself when it is an Activity and null for any other context,
                // wrappers included.
                return context2 instanceof Activity ? (Activity) context2 : null;
            case 7:
                final Destination current = (Destination) arg;
                current.getClass();
                // Null when the destination has no parent, which ends an upward walk.
                return current.parent;
            case 8:
                final Destination start = (Destination) arg;
                start.getClass();
                if (start instanceof DestinationGraph) {
                    DestinationGraph graph = (DestinationGraph) start;
                    // For a graph, returns its start destination node as found by findNode; a
                    // plain destination yields null.
                    return graph.findNode(graph.graphInfo.startDestinationId);
                }
                return null;
            case 9:
                final View view1 = (View) arg;
                view1.getClass();
                ViewParent viewParent = view1.getParent();
                // A parent that is not itself a View, such as the view root at the top of the
                // hierarchy, yields null.
                return viewParent instanceof View ? (View) viewParent : null;
            case 10:
                View view3 = (View) arg;
                view3.getClass();
                Object tag = view3.getTag(R.id.nav_controller_view_tag);
                // The tag may hold the controller directly or through a WeakReference; a cleared
                // reference, a missing tag or a value of any other type yields null.
                return tag instanceof WeakReference ? (NavController) ((WeakReference) tag).get() : tag instanceof NavController ? (NavController) tag : null;
            case 11:
                // Runs the stored callback if one is set; with no callback nothing happens, and
                // both paths reach the shared Unit return.
                final Action callback = ((PendingCallback) arg).callback;
                if (callback != null) {
                    callback.invoke();
                    break;
                }
                break;
            case 12:
                final LayoutNodeWrapper layoutNodeWrapper = (LayoutNodeWrapper) arg;
                final androidx.compose.ui.node.b owner = layoutNodeWrapper.layoutNode;
                try {
                    // Only a wrapper whose owner scope is still valid has its layer parameters
                    // updated; otherwise Unit is returned and nothing changes.
                    if (layoutNodeWrapper.isValidOwnerScope()) {
                        layoutNodeWrapper.updateLayerParameters(true);
                    }
                    return Unit.INSTANCE;
                } catch (Throwable t) {
                    owner.a0(t);
                    throw null;
                }
            case 13:
                final OwnedLayer layer = ((LayoutNodeWrapper) arg).layer;
                // Nodes without a layer are skipped; an attached layer is invalidated so that it
                // redraws.
                if (layer != null) {
                    ((RenderLayer) layer).invalidate();
                    break;
                }
                break;
            case 14:
                WidgetNode widgetNode = (WidgetNode) arg;
                // Only a node that is not a WrapperNode and whose modifier holds a background
                // image or an action is rebuilt; every other node is returned unchanged. The
                // rebuilt result is a box that holds the optional background image, the node and
                // the optional ripple, with the extracted modifiers split between the box and the
                // node.
                if (!(widgetNode instanceof WrapperNode) && widgetNode.getModifier().any(new DispatchingFunction((byte) 15))) {
                    ArrayList preAttributes = new ArrayList<>();
                    ArrayList postAttributes = new ArrayList<>();
                    WidgetModifier modifier = widgetNode.getModifier();
                    WidgetModifier empty = EmptyModifier.INSTANCE;
                    Pair backgroundSplit;
                    // The fold splits the chain into the background element and the rest; when no
                    // background is present the fold is skipped and the whole chain becomes the
                    // rest.
                    if (modifier.any(ElementPredicates.IS_BACKGROUND)) {
                        backgroundSplit = (Pair) modifier.fold(ModifierExtractors.EXTRACT_BACKGROUND, new Pair<>(null, empty));
                    } else {
                        backgroundSplit = new Pair<>(null, modifier);
                    }
                    BackgroundImageModifier background = (BackgroundImageModifier) backgroundSplit.getFirst();
                    WidgetModifier remaining = (WidgetModifier) backgroundSplit.getSecond();
                    ImageNode backgroundImage;
                    if (background != null) {
                        if (!(background instanceof BackgroundImageModifier)) {
                            Exceptions.noWhenBranchMatched();
                            return null;
                        }
                        // The background image fills the box and takes the image provider and
                        // color filter value from the background modifier.
                        backgroundImage = new ImageNode();
                        backgroundImage.modifier = SizeModifiers.fillMaxSize(empty);
                        backgroundImage.provider = background.imageProvider;
                        backgroundImage.contentScale = 2;
                        backgroundImage.colorFilter = background.colorFilter.value;
                        backgroundImage.contentDescription = null;
                    } else {
                        backgroundImage = null;
                    }
                    // Folds the remaining chain into a count that starts at 0; above one, only a
                    // warning is logged and the rebuild goes on.
                    int clickablesCount = ((Number) remaining.fold(new FoldFunction((byte) 29), 0)).intValue();
                    if (clickablesCount > 1) {
                        Log.w("GlanceAppWidget", "More than one clickable defined on the same GlanceModifier, only the last one will be used.");
                    }
                    Pair actionSplit;
                    // Splits the action out the same way as the background, starting from a null
                    // action and the empty modifier.
                    if (remaining.any(ElementPredicates.IS_ACTION)) {
                        actionSplit = (Pair) remaining.fold(ModifierExtractors.EXTRACT_ACTION, new Pair<>(null, empty));
                    } else {
                        actionSplit = new Pair<>(null, remaining);
                    }
                    ActionModifier action = (ActionModifier) actionSplit.getFirst();
                    WidgetModifier withoutAction = (WidgetModifier) actionSplit.getSecond();
                    // The action may be null here; nulls are skipped when the lists are combined
                    // below.
                    preAttributes.add(action);
                    ImageNode rootRippleElement;
                    if (action != null) {
                        // A present action adds a full-size ripple image built from a drawable
                        // resource.
                        ResourceImageProvider ripple = new ResourceImageProvider(R.drawable.glance_ripple);
                        rootRippleElement = new ImageNode();
                        rootRippleElement.modifier = SizeModifiers.fillMaxSize(empty);
                        rootRippleElement.provider = ripple;
                    } else {
                        rootRippleElement = null;
                    }
                    ModifierSplit splitFocusedComposable;
                    // Width, height and padding elements, as matched by kind 16, trigger the split
                    // fold; without any of them the fold is skipped and the whole chain becomes
                    // the first part.
                    if (withoutAction.any(new DispatchingFunction((byte) 16))) {
                        splitFocusedComposable = (ModifierSplit) withoutAction.fold(new SplitFunction((byte) 0), new ModifierSplit(null, 3));
                    } else {
                        splitFocusedComposable = new ModifierSplit(withoutAction, 1);
                    }
                    WidgetModifier focusedStartModifier = splitFocusedComposable.first;
                    WidgetModifier focusedEndModifier = splitFocusedComposable.second;
                    // The first part goes to the box; the second part, wrapped by fillMaxSize,
                    // becomes the node's own modifier.
                    preAttributes.add(focusedStartModifier);
                    postAttributes.add(SizeModifiers.fillMaxSize(focusedEndModifier));
                    BoxNode layoutAttributes = new BoxNode();
                    int preCount = preAttributes.size();
                    int preIndex = 0;
                    WidgetModifier combinedPre = empty;
                    // Chains the non-null entries in list order with then, starting from the empty
                    // modifier; for example, a null action and a first part S give empty.then(S).
                    while (preIndex < preCount) {
                        WidgetModifier mod = (WidgetModifier) preAttributes.get(preIndex);
                        preIndex++;
                        if (mod != null) {
                            WidgetModifier combined = combinedPre.then(mod);
                            if (combined != null) {
                                combinedPre = combined;
                            }
                        }
                    }
                    layoutAttributes.modifier = combinedPre;
                    int postCount = postAttributes.size();
                    int postIndex = 0;
                    WidgetModifier combinedPost = empty;
                    // Same combining loop for the node's modifiers; here the list holds one entry,
                    // which is never null.
                    while (postIndex < postCount) {
                        WidgetModifier mod2 = (WidgetModifier) postAttributes.get(postIndex);
                        postIndex++;
                        if (mod2 != null) {
                            WidgetModifier combined2 = combinedPost.then(mod2);
                            if (combined2 != null) {
                                combinedPost = combined2;
                            }
                        }
                    }
                    // Replaces the node's modifier in place, so the node passed in is mutated as
                    // well as wrapped.
                    widgetNode.setModifier(combinedPost);
                    ArrayList allElements = layoutAttributes.children;
                    // Children go in the order background, node, ripple, so the ripple, when
                    // present, is always the last child.
                    if (backgroundImage != null) {
                        allElements.add(backgroundImage);
                    }
                    allElements.add(widgetNode);
                    if (rootRippleElement != null) {
                        allElements.add(rootRippleElement);
                    }
                    return layoutAttributes;
                }
                // Unchanged node for the case with no background and no action.
                return widgetNode;
            case 15:
                final ModifierElement element = (ModifierElement) arg;
                // Predicate that kind 14 uses to decide whether a node needs rebuilding.
                return element instanceof BackgroundImageModifier || element instanceof ActionModifier;
            case 16:
                final ModifierElement element2 = (ModifierElement) arg;
                // Predicate that kind 14 uses to decide whether to split out the size and padding
                // elements.
                return element2 instanceof WidthModifier || element2 instanceof HeightModifier || element2 instanceof PaddingModifier;
            case 17:
                final OwnerScopeNode scopeNode = (OwnerScopeNode) arg;
                // Only a node whose owner scope is still valid is told that its observed reads
                // changed.
                if (scopeNode.isValidOwnerScope()) {
                    scopeNode.node.onObservedReadsChanged();
                    break;
                }
                break;
            case 18:
                final HttpClientBuilder httpClientBuilder = (HttpClientBuilder) arg;
                httpClientBuilder.getClass();
                // Sets the options on the builder it receives and returns Unit, so the caller
                // keeps using that same builder.
                httpClientBuilder.followSslRedirects = false;
                httpClientBuilder.keepAlive = false;
                httpClientBuilder.retryOnConnectionFailure = true;
                return Unit.INSTANCE;
            case 19:
                ((OptionsScope) arg).getClass();
                return Unit.INSTANCE;
            case 20:
                final PairMatcher pairMatcher = (StatePair) arg;
                pairMatcher.getClass();
                final OnboardStep nextStep = (OnboardStep) pairMatcher.getTargetState();
                final OnboardStep previousStep = (OnboardStep) pairMatcher.getInitialState();
                // Moving to a later step slides the new content in using OffsetFunction 6 and
                // slides the old content out using kind 21's negated offset, both with a fade that
                // uses the same tween spec. Moving back, or staying on the same step, takes the
                // else branch, which uses the mirrored pair of offsets.
                if (nextStep.ordinal() > previousStep.ordinal()) {
                    EnterAnimation enterTransition = EnterExitTransitions.slideInHorizontally(new OffsetFunction((byte) 6)).plus(EnterExitTransitions.fadeIn(AnimationSpecs.tween(400, 6, null), 0.0F, 2));
                    ExitAnimation exitTransition = EnterExitTransitions.slideOutHorizontally(new DispatchingFunction((byte) 21)).plus(EnterExitTransitions.fadeOut(AnimationSpecs.tween(400, 6, null), 0.0F, 2));
                    return new ContentTransition(enterTransition, exitTransition);
                } else {
                    // Mirror of the forward branch: kind 22 now drives the enter slide and
                    // OffsetFunction 6 drives the exit slide.
                    EnterAnimation enterTransition = EnterExitTransitions.slideInHorizontally(new DispatchingFunction((byte) 22)).plus(EnterExitTransitions.fadeIn(AnimationSpecs.tween(400, 6, null), 0.0F, 2));
                    ExitAnimation exitTransition = EnterExitTransitions.slideOutHorizontally(new OffsetFunction((byte) 6)).plus(EnterExitTransitions.fadeOut(AnimationSpecs.tween(400, 6, null), 0.0F, 2));
                    return new ContentTransition(enterTransition, exitTransition);
                }
            case 21:
                // Negates the full offset, so 300 becomes -300 and the slide runs on the opposite
                // side.
                return -((Integer) arg).intValue();
            case 22:
                return -((Integer) arg).intValue();
            case 23:
                final ValueProviderScope providerScope = (ValueProviderScope) arg;
                int marker = PlatformInit.marker;
                ThemeKey contextKey = Locals.CONTEXT;
                providerScope.getClass();
                // Reads the current context, density and default codec options from composition
                // locals at the point where this scope is called.
                Context context3 = (Context) CompositionLocals.currentValueOf(providerScope, contextKey);
                ShapeDensity themeDensity = (ShapeDensity) CompositionLocals.currentValueOf(providerScope, DensityLocals.DENSITY);
                CodecOptions optionsCodec = (CodecOptions) CompositionLocals.currentValueOf(providerScope, DefaultConfigHolder.DEFAULT_CODEC);
                // Without codec options no environment is built and null is returned.
                if (optionsCodec != null) {
                    return new ContextEnvironment(context3, themeDensity, optionsCodec.value);
                }
                return null;
            case 24:
                final androidx.compose.ui.node.b bVar1 = (androidx.compose.ui.node.b) arg;
                // This branch and the later ones act only when the node's J() returns true, and
                // each then calls a different node method.
                if (bVar1.J()) {
                    androidx.compose.ui.node.b.V(bVar1, false, 7);
                    break;
                }
                break;
            case 25:
                final androidx.compose.ui.node.b bVar2 = (androidx.compose.ui.node.b) arg;
                if (bVar2.J()) {
                    androidx.compose.ui.node.b.X(bVar2, false, 7);
                }
                break;
            case 26:
                final androidx.compose.ui.node.b bVar3 = (androidx.compose.ui.node.b) arg;
                if (bVar3.J()) {
                    bVar3.H();
                    break;
                }
                break;
            case 27:
                final androidx.compose.ui.node.b bVar4 = (androidx.compose.ui.node.b) arg;
                if (bVar4.J()) {
                    bVar4.W(false);
                }
                break;
            case 28:
                final androidx.compose.ui.node.b bVar5 = (androidx.compose.ui.node.b) arg;
                if (bVar5.J()) {
                    bVar5.W(false);
                }
                break;
            default:
                // Any code above 28 lands here.
                final androidx.compose.ui.node.b bVar6 = (androidx.compose.ui.node.b) arg;
                if (bVar6.J()) {
                    bVar6.U(false);
                    break;
                }
                break;
        }
        // Shared result for the branches that act only for their side effect.
        return Unit.INSTANCE;
    }
}
