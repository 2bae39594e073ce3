/*
 * Packs twenty-three composable bodies behind one two-argument function. The constructor stores a
 * case number and four captured objects, and invoke switches on that number, casts the captured
 * objects and the composer argument, and runs the chosen body. Most cases only forward to a
 * screen, dialog, widget or equalizer composable, ignore the incoming changed bits and pass a
 * fixed value built by ComposeUtils.updateChangedFlags. The other seven read those bits to choose
 * between composing and skipToGroupEnd, then build their content inline. They read cached
 * callbacks with rememberedValue, rebuild them when their keys changed or the slot still holds the
 * empty marker, and some open, configure and close layout nodes themselves. Every path returns the
 * shared unit value.
 */
package unnamed;

import android.content.Context;

import com.velmelio.booming.R;
import com.velmelio.booming.core.appwidgets.BaseAppWidget;
import com.velmelio.booming.core.appwidgets.config.WidgetAction;
import com.velmelio.booming.core.appwidgets.widget.CardWidget;
import com.velmelio.booming.core.appwidgets.widget.CircleWidget;
import com.velmelio.booming.core.appwidgets.widget.CookieWidget;
import com.velmelio.booming.core.appwidgets.widget.LibraryWidget;
import com.velmelio.booming.core.model.action.NowPlayingAction;
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqSyncState;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.component.preferences.dialog.ActionOnCoverPreferenceDialog;
import com.velmelio.booming.ui.component.views.TopAppBarLayout;
import com.velmelio.booming.ui.dialogs.playlists.AddToPlaylistDialog;
import com.velmelio.booming.ui.screen.AudioPreviewActivity;
import com.velmelio.booming.ui.screen.backup.BackupActivity;
import com.velmelio.booming.ui.screen.equalizer.EqualizerComponents;
import com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel;
import com.velmelio.booming.ui.screen.info.SongDetailFragment;
import com.velmelio.booming.ui.screen.library.LibraryViewModel;
import com.velmelio.booming.ui.screen.lyrics.LyricsComposables;
import com.velmelio.booming.ui.screen.lyrics.LyricsViewModel;
import com.velmelio.booming.ui.screen.player.PlayerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Composable lambda whose body is chosen by {@code caseId}; the four captured values are
 * interpreted differently for each case.
 */
public final class ComposableLambdaWrapper implements TwoArgFunction {
    /**
     * Chooses the branch in invoke; any value outside 0 to 21, including negative bytes, falls
     * through to the default list case.
     */
    public final byte caseId;
    /**
     * The runtime types of the four captured objects depend on caseId; pairing a caseId with
     * objects of other types fails at the first cast in invoke with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Parameters arrive as first, second, fourth, third, so the third argument is stored in the
     * fourth field and the fourth argument in the third; callers must pass them in that order.
     */
    public ComposableLambdaWrapper(Object first, Object second, Object fourth, Object third, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * composerArg is always cast to the composer type; changedArg is an Integer and is read only
     * by cases 4, 8, 10, 11, 14, 19 and 20, the other branches ignore it.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte caseId = this.caseId;
        // Alpha that the fade in case 8 targets when the transition's target equals the state held
        // in fourth.
        float fullAlpha = 1.0F;
        // Passed to createNode by the node-emitting cases whenever session.inserting is true.
        ProviderLambda nodeFactory = androidx.compose.ui.node.b.k0;
        // Starting modifier for cases 8, 10, 19 and 20, which build their own modifier chains
        // instead of receiving one.
        ComposeSpacing modifierBase = ComposeSpacing.base;
        // Compared by identity with each rememberedValue result; a match means the slot holds
        // nothing yet, so the cached object has to be created and stored with
        // updateRememberedValue.
        EmptyMarker empty = ComposerConstants.empty;
        UnitValue unit = UnitValue.instance;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each branch casts the captured fields to the types its callee needs, so the mapping from
        // caseId to field types must match the call site that built this instance.
        switch (caseId) {
            case 0:
                {
                    ActionOnCoverPreferenceDialog dialog = (ActionOnCoverPreferenceDialog) first;
                    ArrayList list = (ArrayList) second;
                    // The selected action is read from fourth and the callback from third,
                    // following the swapped constructor order.
                    NowPlayingAction action = (NowPlayingAction) fourth;
                    Callback callback = (Callback) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    // Delegates to the dialog's own composable and passes updateChangedFlags(1)
                    // instead of changedArg.
                    dialog.actionList(list, action, callback, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 1:
                {
                    AddToPlaylistDialog dialog = (AddToPlaylistDialog) first;
                    List list = (List) second;
                    Action action = (Action) fourth;
                    Action otherAction = (Action) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    // Same forwarding as case 0, for the playlist list; the two actions are taken
                    // from fourth and then third.
                    dialog.playlistList(list, action, otherAction, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 2:
                {
                    AudioPreviewActivity activity = (AudioPreviewActivity) first;
                    Action action = (Action) second;
                    Action otherAction = (Action) fourth;
                    PlayerViewModel playerViewModel = (PlayerViewModel) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    // The two actions come from second and fourth, and the player view model from
                    // third.
                    activity.previewContent(action, otherAction, playerViewModel, composer,
                            ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 3:
                {
                    BackupActivity activity = (BackupActivity) first;
                    Action action = (Action) second;
                    Action otherAction = (Action) fourth;
                    ModifierChain modifier = (ModifierChain) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    // Passes 385 to updateChangedFlags instead of 1, as case 18 does.
                    activity.backupContent(action, otherAction, modifier, composer,
                            ComposeUtils.updateChangedFlags(385));
                    return unit;
                }
            case 4:
                {
                    // Wraps captured content in a box whose modifier carries a state-bound
                    // callback, then hands a dismiss action built over the same state to the menu
                    // provider.
                    ModifierChain modifier = (ModifierChain) first;
                    MutableValueState state = (MutableValueState) second;
                    androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) fourth;
                    androidx.compose.foundation.text.contextmenu.provider.a menuProvider =
                            (androidx.compose.foundation.text.contextmenu.provider.a) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Worked values: changed 2 gives shouldRun false and low bit 0, changed 3
                    // gives true and 1, changed 0 gives true and 0; shouldExecute decides from
                    // these, and a false result skips the whole group.
                    boolean shouldRun = (changed & 3) != 2;
                    ComposerSession session = (ComposerSession) composer;
                    if (session.shouldExecute(changed & 1, shouldRun)) {
                        // Created only when the slot is empty, with no key check, so a later pass
                        // with a different state object keeps the StateCallback built on the first
                        // pass.
                        Object callback = session.rememberedValue();
                        if (callback == empty) {
                            callback = new StateCallback(state, (byte) 4);
                            session.updateRememberedValue(callback);
                        }
                        ModifierChain boxModifier = SharedComposables.withCallback(modifier, (Callback) callback);
                        // Box measure rule aligned to topStart, with true as the second argument
                        // where case 8 passes false.
                        MeasureRule measureRule = BoxLayout.measureRule(Alignments.topStart, true);
                        // Read before the node is opened, then stored on the node through
                        // setCompositeKeyHash below.
                        int keyHash = Long.hashCode(session.compoundKeyHash);
                        LocalMap localMap = session.currentCompositionLocalMap();
                        ModifierChain materialized = ListFactory.materialize(session, boxModifier);
                        // On insertion a new node is created from nodeFactory; otherwise the node
                        // already at this position is reused.
                        session.startReusableNode();
                        if (session.inserting) {
                            session.createNode(nodeFactory);
                        } else {
                            session.useNode();
                        }
                        // Measure policy, local map and key hash are applied before markUpdated
                        // and the modifier after it; every node-emitting case in this method keeps
                        // that order.
                        ComponentRegistry.update(session, NodeSetters.setMeasurePolicy, measureRule);
                        ComponentRegistry.update(session, NodeSetters.setLocalMap, localMap);
                        Integer keyHashValue = keyHash;
                        ComponentRegistry.update(session, NodeSetters.setCompositeKeyHash, keyHashValue);
                        ComponentRegistry.markUpdated(session);
                        ComponentRegistry.update(session, NodeSetters.setModifier, materialized);
                        // Children compose inside the open node before the dismiss action is read,
                        // so the remembered slot for that action comes after the children's slots.
                        content.invoke(session, Integer.valueOf(0));
                        // Also cached only on the empty marker; StateAction wraps the same state
                        // object as the box callback.
                        Object dismiss = session.rememberedValue();
                        if (dismiss == empty) {
                            dismiss = new StateAction(state, (byte) 12);
                            session.updateRememberedValue(dismiss);
                        }
                        menuProvider.b((Action) dismiss, session, 6);
                        // Closes the node opened by startReusableNode.
                        session.end(true);
                    } else {
                        session.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    CardWidget widget = (CardWidget) first;
                    WidgetAction action = (WidgetAction) second;
                    WidgetModifier modifier = (WidgetModifier) fourth;
                    WidgetSize size = (WidgetSize) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    widget.cardBody(action, modifier, size, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 6:
                {
                    CircleWidget widget = (CircleWidget) first;
                    WidgetModifier modifier = (WidgetModifier) second;
                    WidgetSize size = (WidgetSize) fourth;
                    WidgetColors colors = (WidgetColors) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    widget.widgetBody(modifier, size, colors, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 7:
                {
                    BaseAppWidget widget = (CookieWidget) first;
                    WidgetModifier modifier = (WidgetModifier) second;
                    WidgetSize size = (WidgetSize) fourth;
                    WidgetColors colors = (WidgetColors) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    widget.widgetBody(modifier, size, colors, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 8:
                {
                    // Composes one child of a fading transition: fourth is the state this child
                    // stands for, and its alpha animates between 1 and 0 depending on whether that
                    // state is current or targeted.
                    ContentTransition transition = (ContentTransition) first;
                    AnimationLabel label = (AnimationLabel) second;
                    androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    Integer zero = 0;
                    boolean shouldRun = (changed & 3) != 2;
                    ComposerSession session = (ComposerSession) composer;
                    if (session.shouldExecute(changed & 1, shouldRun)) {
                        // Used as the animation spec for animateValue below.
                        AnimationSpecValue spec = ListFactory.defaultSpec;
                        Object current;
                        // While not seeking, the current state is cached and read again only when
                        // session.changed(transition) is true; while seeking it is read fresh on
                        // every pass without caching.
                        if (!transition.isSeeking()) {
                            // Each branch opens a replace group under its own key, so the seeking
                            // and non-seeking paths occupy distinct groups.
                            session.startReplaceGroup(1666573488);
                            boolean transitionChanged = session.changed(transition);
                            current = session.rememberedValue();
                            if (transitionChanged || current == empty) {
                                // read the current state without registering a snapshot read
                                SnapshotHandle snapshot = Snapshots.currentSnapshot();
                                Callback observer;
                                if (snapshot != null) {
                                    observer = snapshot.readObserver();
                                } else {
                                    observer = null;
                                }
                                SnapshotHandle previous = Snapshots.makeCurrentNonObservable(snapshot);
                                try {
                                    current = transition.currentState();
                                } finally {
                                    Snapshots.restoreNonObservable(snapshot, previous, observer);
                                }
                                session.updateRememberedValue(current);
                            }
                            session.end(false);
                        } else {
                            session.startReplaceGroup(1666827533);
                            session.end(false);
                            current = transition.currentState();
                        }
                        session.startReplaceGroup(1378811975);
                        // Example: with fourth equal to "B" and a current state of "B" the
                        // animation starts at 1.0; with a current state of "A" it starts at 0.0.
                        float initialAlpha = Equality.areEqual(current, fourth) ? 1.0F : 0.0F;
                        session.end(false);
                        Float initialValue = initialAlpha;
                        // The target value comes from a derived state built over the transition,
                        // recreated only when the transition object changed or the slot is empty.
                        boolean targetChanged = session.changed(transition);
                        Object targetState = session.rememberedValue();
                        if (targetChanged || targetState == empty) {
                            targetState = StateFactory.derivedStateOf(new ValueProducer(transition, (byte) 4));
                            session.updateRememberedValue(targetState);
                        }
                        Object target = ((ValueState) targetState).getValue();
                        session.startReplaceGroup(1378811975);
                        // Example: a target of "B" with fourth "B" gives 1.0, any other target
                        // 0.0, so a child that is current but no longer targeted animates from 1.0
                        // toward 0.0.
                        float targetAlpha = !Equality.areEqual(target, fourth) ? 0.0F : fullAlpha;
                        session.end(false);
                        Float targetValue = targetAlpha;
                        boolean segmentChanged = session.changed(transition);
                        Object segmentState = session.rememberedValue();
                        if (segmentChanged || segmentState == empty) {
                            segmentState = StateFactory.derivedStateOf(new ValueProducer(transition, (byte) 5));
                            session.updateRememberedValue(segmentState);
                        }
                        TransitionSegment segment = (TransitionSegment) ((ValueState) segmentState).getValue();
                        session.startReplaceGroup(955869654);
                        session.end(false);
                        // Produces an animated holder driven by the transition between
                        // initialValue and targetValue, labelled by label and using the default
                        // spec.
                        AnimatedValue alpha = MiscUtils.animateValue(transition, initialValue, targetValue, label,
                                spec, session, 0);
                        // The layer callback is rebuilt whenever animateValue returns a different
                        // holder, so the layer reads the holder that is currently animating.
                        boolean alphaChanged = session.changed(alpha);
                        Object layerCallback = session.rememberedValue();
                        if (alphaChanged || layerCallback == empty) {
                            layerCallback = new LayerCallback(alpha, (byte) 2);
                            session.updateRememberedValue(layerCallback);
                        }
                        ModifierChain modifier = ModifierExtensions.withLayer(modifierBase, (Callback) layerCallback);
                        // Same box measure rule as case 4 but with false as the second argument.
                        MeasureRule measureRule = BoxLayout.measureRule(Alignments.topStart, false);
                        int keyHash = Long.hashCode(session.compoundKeyHash);
                        LocalMap localMap = session.currentCompositionLocalMap();
                        ModifierChain materialized = ListFactory.materialize(session, modifier);
                        session.startReusableNode();
                        if (session.inserting) {
                            session.createNode(nodeFactory);
                        } else {
                            session.useNode();
                        }
                        ComponentRegistry.update(session, NodeSetters.setMeasurePolicy, measureRule);
                        ComponentRegistry.update(session, NodeSetters.setLocalMap, localMap);
                        // Here the key hash goes through setKeyHash instead of an update call with
                        // setCompositeKeyHash.
                        ComponentRegistry.setKeyHash(session, keyHash);
                        ComponentRegistry.markUpdated(session);
                        ComponentRegistry.update(session, NodeSetters.setModifier, materialized);
                        // The child content receives fourth as its state, so it draws the state
                        // this slot represents.
                        content.invoke(fourth, session, zero);
                        session.end(true);
                    } else {
                        session.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    EqualizerBand band = (EqualizerBand) first;
                    BandLevel level = (BandLevel) second;
                    Action action = (Action) fourth;
                    ModifierChain modifier = (ModifierChain) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    EqualizerComponents.bandRow(band, level, action, modifier, composer,
                            ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 10:
                {
                    // Lays out a centered column with a cancel button, followed by a done button
                    // when the sync state is Success and a retry button otherwise.
                    Action cancel = (Action) first;
                    AutoEqSyncState state = (AutoEqSyncState) second;
                    Action retry = (Action) fourth;
                    DismissHandle dismissHandle = (DismissHandle) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    ComposerSession session = (ComposerSession) composer;
                    if (session.shouldExecute(changed & 1, shouldRun)) {
                        HorizontalAlignment alignment = Alignments.centerHorizontally;
                        // Column measure rule with 8.0 spacing between children and horizontal
                        // centering.
                        ColumnMeasureRule measureRule = ColumnLayout.measureRule(
                                new SpacedArrangement(8.0F, true, new AlignmentFunction((byte) 6)), alignment, session, 54);
                        int keyHash = Long.hashCode(session.compoundKeyHash);
                        LocalMap localMap = session.currentCompositionLocalMap();
                        ModifierChain materialized = ListFactory.materialize(session, modifierBase);
                        session.startReusableNode();
                        if (session.inserting) {
                            session.createNode(nodeFactory);
                        } else {
                            session.useNode();
                        }
                        ComponentRegistry.update(session, NodeSetters.setMeasurePolicy, measureRule);
                        ComponentRegistry.update(session, NodeSetters.setLocalMap, localMap);
                        Integer keyHashValue = keyHash;
                        ComponentRegistry.update(session, NodeSetters.setCompositeKeyHash, keyHashValue);
                        ComponentRegistry.markUpdated(session);
                        ComponentRegistry.update(session, NodeSetters.setModifier, materialized);
                        // The cancel button is emitted on every pass, ahead of the state-dependent
                        // button.
                        androidx.compose.material3.f.c(cancel, null, false, null, null, null, null, null, null,
                                UiSingletons.cancelContent, session, 805306368, 510);
                        // Success and all other states use different replace-group keys, so each
                        // outcome keeps its own group and switching outcome swaps one group for
                        // the other.
                        if (state instanceof AutoEqSyncState.Success) {
                            session.startReplaceGroup(-1571994258);
                            // Built once, on the empty slot, so it keeps the dismissHandle
                            // captured on the first pass.
                            Object dismiss = session.rememberedValue();
                            if (dismiss == empty) {
                                dismiss = new DismissAction(dismissHandle, (byte) 4);
                                session.updateRememberedValue(dismiss);
                            }
                            androidx.compose.material3.f.l((Action) dismiss, null, false, null, null, null,
                                    UiSingletons.doneContent, session, 805306374, 510);
                            session.end(false);
                        } else {
                            session.startReplaceGroup(-1571149725);
                            // Any state that is not Success, null included since instanceof is
                            // false for null, shows the retry button wired to the captured retry
                            // action.
                            androidx.compose.material3.f.l(retry, null, false, null, null, null,
                                    UiSingletons.retryContent, session, 805306368, 510);
                            session.end(false);
                        }
                        // Closes the column node.
                        session.end(true);
                    } else {
                        session.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    // Renders a top app bar whose actions come from a remembered lambda over the
                    // two captured actions and whose mode is read from modeState.
                    AppBarScrollBehavior scrollBehavior = (AppBarScrollBehavior) first;
                    Action action = (Action) second;
                    Action otherAction = (Action) fourth;
                    ValueState modeState = (MutableValueState) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    ComposerSession session = (ComposerSession) composer;
                    if (session.shouldExecute(changed & 1, shouldRun)) {
                        // The actions lambda is remembered under a fixed key through
                        // rememberLambda, and modeState.getValue() is read during composition, so
                        // each pass passes the mode stored at that moment.
                        TopAppBars.topAppBar(TitleSingletons.title,
                                LambdaFactory.rememberLambda(-1314563032, new ContentLambda(action, otherAction, (byte) 10), session),
                                null, null, (TopAppBarLayout.AppBarMode) modeState.getValue(), null, scrollBehavior,
                                Paddings.paddingValues(0.0F, 0.0F, 8.0F, 0.0F, 11), session, 12582966, 44);
                    } else {
                        session.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    Action action = (Action) first;
                    ModifierChain modifier = (ModifierChain) second;
                    LazyState lazyState = (LazyState) fourth;
                    LazyLayout lazyLayout = (LazyLayout) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    MiscUtils.listContent(action, modifier, lazyState, lazyLayout, composer,
                            ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 13:
                {
                    LibraryWidget widget = (LibraryWidget) first;
                    WidgetModifier modifier = (WidgetModifier) second;
                    WidgetSize size = (WidgetSize) fourth;
                    WidgetColors colors = (WidgetColors) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    widget.widgetBody(modifier, size, colors, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 14:
                {
                    Context context = (Context) first;
                    LyricsViewModel lyricsViewModel = (LyricsViewModel) second;
                    Song song = (Song) fourth;
                    MutableValueState state = (MutableValueState) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    ComposerSession session = (ComposerSession) composer;
                    if (session.shouldExecute(changed & 1, shouldRun)) {
                        // Non-short-circuit | makes all three changedInstance checks run on every
                        // pass; with ||, a true first check would skip the others and shift the
                        // slots they read. The state holder is not checked, so a new state object
                        // alone does not rebuild the action.
                        boolean inputsChanged = session.changedInstance(context) | session.changedInstance(lyricsViewModel)
                                | session.changedInstance(song);
                        Object onClick = session.rememberedValue();
                        if (inputsChanged || onClick == empty) {
                            onClick = new SongLyricsAction(context, lyricsViewModel, song, state);
                            session.updateRememberedValue(onClick);
                        }
                        // Button with shared content, wired to the remembered lyrics action.
                        androidx.compose.material3.f.c((Action) onClick, null, false, null, null, null, null, null, null,
                                SharedComposables.buttonContent, session, 805306368, 510);
                    } else {
                        session.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    LibraryViewModel libraryViewModel = (LibraryViewModel) first;
                    LyricsViewModel lyricsViewModel = (LyricsViewModel) second;
                    PlayerViewModel playerViewModel = (PlayerViewModel) fourth;
                    Callback callback = (Callback) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    LyricsComposables.lyricsScreen(libraryViewModel, lyricsViewModel, playerViewModel, callback, composer,
                            ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 16:
                {
                    LyricsViewModel lyricsViewModel = (LyricsViewModel) first;
                    PlayerViewModel playerViewModel = (PlayerViewModel) second;
                    Action action = (Action) fourth;
                    ModifierChain modifier = (ModifierChain) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    LyricsComposables.lyricsContent(lyricsViewModel, playerViewModel, action, modifier, composer,
                            ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 17:
                {
                    SongDetailFragment fragment = (SongDetailFragment) first;
                    String title = (String) second;
                    String value = (String) fourth;
                    ModifierChain modifier = (ModifierChain) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    fragment.infoRow(title, value, modifier, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 18:
                {
                    SongDetailFragment fragment = (SongDetailFragment) first;
                    DetailState detailState = (DetailState) second;
                    Action action = (Action) fourth;
                    ModifierChain modifier = (ModifierChain) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    fragment.detailSection(detailState, action, modifier, composer,
                            ComposeUtils.updateChangedFlags(385));
                    return unit;
                }
            case 19:
                {
                    // Balance control: a full-width column holding a slider, then a row with left
                    // and right labels.
                    androidx.compose.material3.w sliderState = (androidx.compose.material3.w) first;
                    FloatStateHolder balance = (FloatStateHolder) second;
                    EqualizerViewModel viewModel = (EqualizerViewModel) fourth;
                    ChangeTracker tracker = (ChangeTracker) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerSession session = (ComposerSession) composer;
                    if (session.shouldExecute(skipFlag, shouldRun)) {
                        HorizontalAlignment alignment = Alignments.centerHorizontally;
                        SpacedArrangement arrangement = new SpacedArrangement(8.0F, true, new AlignmentFunction((byte) 6));
                        ModifierChain columnModifier = SizeModifiers.fillMaxWidth(modifierBase, 1.0F);
                        // Column spaced 8.0, centered horizontally and filling the width.
                        ColumnMeasureRule measureRule = ColumnLayout.measureRule(arrangement, alignment, session, 54);
                        int keyHash = Long.hashCode(session.compoundKeyHash);
                        LocalMap localMap = session.currentCompositionLocalMap();
                        ModifierChain materialized = ListFactory.materialize(session, columnModifier);
                        session.startReusableNode();
                        if (session.inserting) {
                            session.createNode(nodeFactory);
                        } else {
                            session.useNode();
                        }
                        // Setters are held in locals because the nested row below applies the same
                        // ones.
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        ComponentRegistry.update(session, setMeasurePolicy, measureRule);
                        NodeSetter setLocalMap = NodeSetters.setLocalMap;
                        ComponentRegistry.update(session, setLocalMap, localMap);
                        Integer keyHashValue = keyHash;
                        KeyHashSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                        ComponentRegistry.update(session, setKeyHash, keyHashValue);
                        ComponentRegistry.markUpdated(session);
                        NodeSetter setModifier = NodeSetters.setModifier;
                        ComponentRegistry.update(session, setModifier, materialized);
                        ModifierChain sliderModifier = SizeModifiers.fillMaxWidth(modifierBase, 1.0F);
                        // The value-change callback is rebuilt when balance changes by equality or
                        // viewModel by instance; | keeps both checks running.
                        boolean changeInputsChanged = session.changed(balance) | session.changedInstance(viewModel);
                        Object onChange = session.rememberedValue();
                        if (changeInputsChanged || onChange == empty) {
                            onChange = new BalanceChangeCallback(viewModel, balance, (byte) 3);
                            session.updateRememberedValue(onChange);
                        }
                        Callback onValueChange = (Callback) onChange;
                        // The finish action also depends on tracker, so it has a separate slot and
                        // key set from the change callback.
                        boolean finishInputsChanged = session.changedInstance(tracker) | session.changedInstance(viewModel)
                                | session.changed(balance);
                        Object onFinish = session.rememberedValue();
                        if (finishInputsChanged || onFinish == empty) {
                            onFinish = new BalanceFinishedAction(tracker, viewModel, balance, (byte) 3);
                            session.updateRememberedValue(onFinish);
                        }
                        // The slider receives the full-width modifier, the remembered change and
                        // finish handlers and the shared thumb content.
                        androidx.compose.material3.v.b(sliderState, sliderModifier, false, onValueChange, (Action) onFinish,
                                null, null, null, SharedLambdas.balanceThumb, session, 100663352, 228);
                        RowArrangement spaceBetween = UiSingletons.spaceBetween;
                        // Full-width row padded by 8.0, laid out with spaceBetween and vertical
                        // centering; it is opened while the column node is still open, so it
                        // becomes a child of the column.
                        ModifierChain rowModifier = Paddings.padding(SizeModifiers.fillMaxWidth(modifierBase, 1.0F), 8.0F, 0.0F, 2);
                        RowMeasureRule rowMeasureRule = RowLayout.measureRule(spaceBetween, Alignments.centerVertically,
                                session, 6);
                        int rowKeyHash = Long.hashCode(session.compoundKeyHash);
                        LocalMap rowLocalMap = session.currentCompositionLocalMap();
                        ModifierChain rowMaterialized = ListFactory.materialize(session, rowModifier);
                        session.startReusableNode();
                        if (session.inserting) {
                            session.createNode(nodeFactory);
                        } else {
                            session.useNode();
                        }
                        ComponentRegistry.update(session, setMeasurePolicy, rowMeasureRule);
                        ComponentRegistry.update(session, setLocalMap, rowLocalMap);
                        // For the row, applyKeyHash stands in for the separate key-hash update and
                        // markUpdated calls used for the column.
                        NodeHelpers.applyKeyHash(rowKeyHash, session, setKeyHash, session);
                        ComponentRegistry.update(session, setModifier, rowMaterialized);
                        // Both labels use medium weight and the theme's label color and style,
                        // read from the theme local each time.
                        String leftLabel = ComposeUtils.stringResource(session, R.string.balance_left);
                        FontWeights weight = FontWeights.medium;
                        LocalKey themeKey = Themes.localScheme;
                        long leftColor = ((ThemeValues) session.consume(themeKey)).colors.labelColor;
                        TextStyleSpec leftStyle = ((ThemeValues) session.consume(themeKey)).typography.labelStyle;
                        Texts.text(leftLabel, null, leftColor, 0L, null, weight, 0L, new TextAlignment(5), 0L, 2, false,
                                1, 0, leftStyle, session, 1572864, 24960, 109498);
                        String rightLabel = ComposeUtils.stringResource(session, R.string.balance_right);
                        long rightColor = ((ThemeValues) session.consume(themeKey)).colors.labelColor;
                        TextStyleSpec rightStyle = ((ThemeValues) session.consume(themeKey)).typography.labelStyle;
                        Texts.text(rightLabel, null, rightColor, 0L, null, weight, 0L, new TextAlignment(6), 0L, 2, false,
                                1, 0, rightStyle, session, 1572864, 24960, 109498);
                        // The first end(true) closes the row and the second closes the column;
                        // dropping either leaves a node open.
                        session.end(true);
                        session.end(true);
                    } else {
                        session.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    // Builds a clickable box whose modifier chain adds, in order, a layer,
                    // semantics, an input handler, interaction tracking and a hover icon.
                    androidx.compose.foundation.text.h textState = (androidx.compose.foundation.text.h) first;
                    SelectionRange selection = (SelectionRange) second;
                    InteractionTracker interactions = (InteractionTracker) fourth;
                    TextToolbarHandle toolbar = (TextToolbarHandle) third;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerSession session = (ComposerSession) composer;
                    if (session.shouldExecute(skipFlag, shouldRun)) {
                        // The layer callback is built anew on every pass, not remembered.
                        ModifierChain positioned = ModifierExtensions.withLayer(modifierBase,
                                new PositionCallback(textState, selection, (byte) 25));
                        Object semanticsCallback = session.rememberedValue();
                        // Captures nothing, so it is created once on the empty slot and kept.
                        if (semanticsCallback == empty) {
                            semanticsCallback = new SemanticsCallback((byte) 0);
                            session.updateRememberedValue(semanticsCallback);
                        }
                        ModifierChain interactive = UiSingletons.withInteraction(
                                SemanticsModifiers.semantics(positioned, false, (Callback) semanticsCallback)
                                        .then(new InputModifierElement(new InputHandler(textState, selection, (byte) 27))),
                                interactions);
                        ModifierChain hoverModifier = HoverModifiers.withHoverIcon(interactive, SharedLambdas.hoverIcon);
                        // The click action is rebuilt when textState or toolbar changes by
                        // instance or selection by equality.
                        boolean inputsChanged = session.changedInstance(textState) | session.changed(selection)
                                | session.changedInstance(toolbar);
                        Object onClick = session.rememberedValue();
                        if (inputsChanged || onClick == empty) {
                            onClick = new ContextMenuAction(textState, selection, toolbar);
                            session.updateRememberedValue(onClick);
                        }
                        // clickable wraps the hover modifier with the interaction tracker and the
                        // remembered action before the box is emitted.
                        BoxLayout.box(ListFactory.clickable(hoverModifier, interactions, null, false, (Action) onClick, 508),
                                session, 0);
                    } else {
                        session.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    WidgetState state = (WidgetState) first;
                    WidgetTheme theme = (WidgetTheme) second;
                    Callback callback = (Callback) third;
                    Action action = (Action) fourth;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    // Reads third as a Callback and fourth as an Action, the order in which the
                    // Callback-typed constructor stores them, and passes 3073 to
                    // updateChangedFlags.
                    WidgetContent.header(state, theme, callback, action, composer,
                            ComposeUtils.updateChangedFlags(3073));
                    return unit;
                }
            default:
                {
                    List list = (List) first;
                    WidgetColors colors = (WidgetColors) second;
                    Callback callback = (Callback) third;
                    ModifierChain modifier = (ModifierChain) fourth;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    // Reached by every caseId not listed above; first is read as the list and
                    // fourth as the modifier.
                    WidgetContent.list(list, colors, callback, modifier, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    /**
     * Stores each argument in the field of the same position, with third typed as Callback, unlike
     * the other two constructors.
     */
    public ComposableLambdaWrapper(Object first, Object second, Callback third, Object fourth, int flags, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Like the first constructor, this one stores its third parameter in the fourth field and its
     * fourth parameter in the third.
     */
    public ComposableLambdaWrapper(Object first, Object second, Object fourth, Object third, int flags, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }
}
