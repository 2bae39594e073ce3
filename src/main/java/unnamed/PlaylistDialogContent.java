/*
 * Supplies three composable bodies chosen by kind. Each constructor fixes the kind together with
 * the types stored in the generic Object fields. Kind 0 builds a box layout node by hand; it holds
 * a full-size lazy column plus an actions part whose visibility flag is true only while the item
 * list is non-empty. Kind 1 shows a full-width lazy column of song detail items, and kind 2 passes
 * the negated visibleState value and a tempo panel to androidx.compose.animation.a.c. Each branch
 * first checks the changed flags from obj3 and skips to the group end when told not to compose;
 * obj is never read.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.velmelio.booming.core.model.equalizer.TempoState;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.dialogs.playlists.AddToPlaylistDialog;
import com.velmelio.booming.ui.screen.equalizer.EqualizerScreenModel;
import com.velmelio.booming.ui.screen.info.SongDetailFragment;

import java.util.List;

public final class PlaylistDialogContent implements ComposeFunction3 {

    /**
     * Holds a ComposeFunction0 callback for kinds 0 and 1, and the second material3.w value for
     * kind 2.
     */
    public final Object callback;

    /**
     * Holds the Context for kinds 0 and 1, and the first FloatStateHolder for kind 2.
     */
    public final Object context;

    /**
     * Holds the AddToPlaylistDialog for kind 0, a SongEditor for kind 1, and the first material3.w
     * value for kind 2.
     */
    public final Object dialog;

    /**
     * Set only by the constructors to 0, 1 or 2. The casts in invoke rely on it matching what the
     * fields hold.
     */
    public final byte kind;

    /**
     * Kinds 0 and 1 store a StateFlowHolder here. Kind 2 reads its value as a Boolean.
     */
    public final ObservableState visibleState;

    /**
     * Holds a StateFlowHolder for kind 0, the Song for kind 1, and the SongEditor for kind 2.
     */
    public final Object primaryArg;

    /**
     * Holds the SnapshotStateList for kind 0, the SongDetailFragment for kind 1, and the
     * TempoState for kind 2.
     */
    public final Object itemList;

    /**
     * Holds the insets state for kind 0, a second ComposeFunction0 for kind 1, and the
     * EqualizerScreenModel for kind 2.
     */
    public final Object secondaryArg;

    /**
     * Holds the List given to the actions lambda for kind 0, the SongTagsHolder for kind 1, and
     * the second FloatStateHolder for kind 2.
     */
    public final Object songs;

    /**
     * For kind 0, the second StateFlowHolder becomes visibleState, and insetsState is kept in
     * secondaryArg.
     */
    public PlaylistDialogContent(StateFlowHolder stateFlowHolder, StateFlowHolder stateFlowHolder2, SnapshotStateList snapshotStateList, AddToPlaylistDialog addToPlaylistDialog, Context context, ComposeFunction0 composeFunction0, DerivedValueState insetsState, List list) {
        this.kind = 0;

        this.primaryArg = stateFlowHolder;
        this.visibleState = stateFlowHolder2;
        this.itemList = snapshotStateList;
        this.dialog = addToPlaylistDialog;
        this.context = context;
        this.callback = composeFunction0;
        this.secondaryArg = insetsState;
        this.songs = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b10 = this.kind;
        EmptyMarker aVar = ComposerDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (b10) {
            case 0: {
                StateFlowHolder stateFlowHolder = (StateFlowHolder) this.primaryArg;
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.itemList;
                AddToPlaylistDialog addToPlaylistDialog = (AddToPlaylistDialog) this.dialog;
                Context context = (Context) this.context;
                ComposeFunction0 composeFunction0 = (ComposeFunction0) this.callback;
                ObservableState insetsState = (ObservableState) this.secondaryArg;
                List list = (List) this.songs;
                int iIntValue = (Integer) obj3;
                // z2 is false only when bits 0 and 4 together give exactly 16. It goes to
                // shouldExecute along with bit 0.
                boolean z2 = (iIntValue & 0x11) != 16;
                int i = iIntValue & 1;
                ComposerState b0Var = (ComposerState) obj2;
                if (b0Var.shouldExecute(i, z2)) {
                    // Layout state is gathered first: a top-start box measure policy, the compound
                    // key hash, the current locals and a modifier materialized from the empty
                    // modifier.
                    LayoutPolicy boxPolicy = BoxLayouts.rememberPolicy(Alignments.TOP_START, false);
                    int iHashCode = Long.hashCode(b0Var.compoundKeyHash);
                    LocalValues locals = b0Var.currentLocals();
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier modifierZ = ComposeModifierUtils.materializeModifier(b0Var, emptyModifier);
                    NodeFactories.INSTANCE.getClass();
                    // These node steps must run in this order before end(true): create a new node
                    // when inserting, otherwise reuse the existing one, then set its measure
                    // policy, locals, key hash and modifier.
                    b0Var.startReusableNode();
                    if (b0Var.inserting) {
                        b0Var.createNode(androidx.compose.ui.node.b.k0);
                    } else {
                        b0Var.useNode();
                    }
                    NodeUpdater.set(b0Var, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                    NodeUpdater.set(b0Var, NodeSetters.SET_LOCALS, locals);
                    Integer integer = iHashCode;
                    NodeUpdater.set(b0Var, NodeSetters.SET_KEY_HASH, integer);
                    NodeUpdater.reconcileKeyHash(b0Var);
                    NodeUpdater.set(b0Var, NodeSetters.SET_MODIFIER, modifierZ);
                    FillModifier fillModifier = SizeModifiers.FILL_MAX_SIZE;
                    // Padding is built from 16, 0 and 16 plus the bottom inset read from
                    // insetsState, which is read again on every composition.
                    FixedPadding contentPadding = PaddingHelpers.paddingValues(16.0f, 0.0f, 16.0f,
                            ((InsetValues) insetsState.getValue()).bottom, 2);
                    float spacing = Dimens.ITEM_SPACING;
                    SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new Checks((byte) 6));
                    boolean zF = b0Var.changed(stateFlowHolder);
                    ObservableState visibleState = this.visibleState;
                    // The item lambda is rebuilt when any of the six inputs changed. The dialog
                    // and the context are compared by instance.
                    boolean z3 = zF | b0Var.changed(visibleState) | b0Var.changed(snapshotStateList)
                            | b0Var.changedInstance(addToPlaylistDialog) | b0Var.changedInstance(context)
                            | b0Var.changed(composeFunction0);
                    Object objK = b0Var.rememberedValue();
                    if (z3 || objK == aVar) {
                        objK = new PlaylistListLambda(context, composeFunction0, stateFlowHolder, visibleState,
                                snapshotStateList, addToPlaylistDialog, (byte) 0);
                        b0Var.updateRememberedValue(objK);
                    }
                    LazyLists.lazyColumn(fillModifier, null, contentPadding, arrangement, null, null, false, null,
                            (ComposeFunction1) objK, b0Var, 6, 490);
                    // True when the item list has at least one entry. An empty list passes false
                    // to androidx.compose.animation.a.c.
                    boolean hasSelection = !snapshotStateList.isEmpty();
                    EnterAnimation fadeIn = Transitions.fadeIn(null, 0.0f, 3);
                    // Each rememberedValue call reads the next slot, so the expand and shrink
                    // lambdas get separate instances that are created once and never rebuilt.
                    Object expandSize = b0Var.rememberedValue();
                    if (expandSize == aVar) {
                        expandSize = new SizeLambda((byte) 6);
                        b0Var.updateRememberedValue(expandSize);
                    }
                    EnterAnimation enter = fadeIn.plus(Transitions.expandVertically((ComposeFunction1) expandSize));
                    ExitAnimation fadeOut = Transitions.fadeOut(null, 0.0f, 3);
                    Object shrinkSize = b0Var.rememberedValue();
                    if (shrinkSize == aVar) {
                        shrinkSize = new SizeLambda((byte) 6);
                        b0Var.updateRememberedValue(shrinkSize);
                    }
                    ExitAnimation exit = fadeOut.plus(Transitions.shrinkVertically((ComposeFunction1) shrinkSize));
                    // The actions part gets a 16 padding value on one edge and is aligned
                    // bottom-center inside the box.
                    Modifier modifierD = PaddingHelpers.paddingEdges(emptyModifier, 0.0f, 0.0f, 0.0f, 16.0f, 7);
                    BoxAlignment alignment = Alignments.BOTTOM_CENTER;
                    androidx.compose.animation.a.c(hasSelection, BoxScopeImpl.INSTANCE.align(modifierD, alignment), enter,
                            exit, null,
                            ComposeHelpers.composableLambda(-14514838,
                                    new PlaylistActionsLambda(snapshotStateList, addToPlaylistDialog, list, (byte) 0),
                                    b0Var),
                            b0Var, 200064, 16);
                    // Closes the node opened by startReusableNode. It sits only in the executed
                    // branch, because the skip path never opened a node.
                    b0Var.end(true);
                } else {
                    b0Var.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Song song = (Song) this.primaryArg;
                ComposeFunction0 composeFunction0 = (ComposeFunction0) this.callback;
                ComposeFunction0 composeFunction02 = (ComposeFunction0) this.secondaryArg;
                SongDetailFragment songDetailFragment = (SongDetailFragment) this.itemList;
                SongEditor songEditor = (SongEditor) this.dialog;
                SongTagsHolder songTagsHolder = (SongTagsHolder) this.songs;
                Context context = (Context) this.context;
                int iIntValue = (Integer) obj3;
                boolean z2 = (iIntValue & 0x11) != 16;
                int i = iIntValue & 1;
                ComposerState b0Var = (ComposerState) obj2;
                if (b0Var.shouldExecute(i, z2)) {
                    // Unlike kind 0, this list is full-width only and uses fixed padding values of
                    // 16, 0, 16 and 16 rather than an inset.
                    Modifier modifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f);
                    SpacedArrangement arrangement = new SpacedArrangement(16.0f, true, new Checks((byte) 6));
                    FixedPadding contentPadding = PaddingHelpers.paddingValues(16.0f, 0.0f, 16.0f, 16.0f, 2);
                    ObservableState visibleState = this.visibleState;
                    // Any of the eight inputs changing rebuilds the item lambda. The state and the
                    // two callbacks use changed, and the rest are compared by instance.
                    boolean z3 = b0Var.changed(visibleState) | b0Var.changedInstance(song)
                            | b0Var.changed(composeFunction0) | b0Var.changed(composeFunction02)
                            | b0Var.changedInstance(songDetailFragment) | b0Var.changedInstance(songEditor)
                            | b0Var.changedInstance(songTagsHolder) | b0Var.changedInstance(context);
                    Object objK = b0Var.rememberedValue();
                    if (z3 || objK == aVar) {
                        objK = new SongDetailListLambda(song, visibleState, composeFunction0, composeFunction02,
                                songDetailFragment, songEditor, songTagsHolder, context, (byte) 1);
                        b0Var.updateRememberedValue(objK);
                    }
                    LazyLists.lazyColumn(modifier, null, contentPadding, arrangement, null, null, false, null,
                            (ComposeFunction1) objK, b0Var, 24966, 490);
                } else {
                    b0Var.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SongEditor songEditor = (SongEditor) this.primaryArg;
                EqualizerScreenModel equalizerModel = (EqualizerScreenModel) this.secondaryArg;
                TempoState tempoState = (TempoState) this.itemList;
                androidx.compose.material3.w firstSlider = (androidx.compose.material3.w) this.dialog;
                FloatStateHolder firstValue = (FloatStateHolder) this.context;
                androidx.compose.material3.w secondSlider = (androidx.compose.material3.w) this.callback;
                FloatStateHolder secondValue = (FloatStateHolder) this.songs;
                int iIntValue = (Integer) obj3;
                boolean z2 = (iIntValue & 0x11) != 16;
                int i = iIntValue & 1;
                ComposerState b0Var = (ComposerState) obj2;
                if (b0Var.shouldExecute(i, z2)) {
                    // The negated value is passed: true becomes false and false becomes true. A
                    // null value fails with NullPointerException when unboxed.
                    androidx.compose.animation.a.c(!(Boolean) this.visibleState.getValue(), null, null, null, null,
                            ComposeHelpers.composableLambda(-1522339439,
                                    new TempoPanelLambda(songEditor, equalizerModel, tempoState, firstSlider, firstValue,
                                            secondSlider, secondValue),
                                    b0Var),
                            b0Var, 196608, 30);
                } else {
                    b0Var.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * For kind 2, each slider and value pair is spread over dialog/context and callback/songs.
     */
    public PlaylistDialogContent(ObservableState transitionState2, SongEditor songEditor, EqualizerScreenModel equalizerModel, TempoState tempoState, androidx.compose.material3.w firstSlider, FloatStateHolder firstValue, androidx.compose.material3.w secondSlider, FloatStateHolder secondValue) {
        this.kind = 2;
        this.visibleState = transitionState2;
        this.primaryArg = songEditor;
        this.secondaryArg = equalizerModel;
        this.itemList = tempoState;
        this.dialog = firstSlider;
        this.context = firstValue;
        this.callback = secondSlider;
        this.songs = secondValue;
    }

    public PlaylistDialogContent(StateFlowHolder stateFlowHolder, Song song, ComposeFunction0 composeFunction0, ComposeFunction0 composeFunction02, SongDetailFragment songDetailFragment, SongEditor songEditor, SongTagsHolder songTagsHolder, Context context) {
        this.kind = 1;
        this.visibleState = stateFlowHolder;
        this.primaryArg = song;
        this.callback = composeFunction0;
        this.secondaryArg = composeFunction02;
        this.itemList = songDetailFragment;
        this.dialog = songEditor;
        this.songs = songTagsHolder;
        this.context = context;
    }
}
