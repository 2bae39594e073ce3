/*
 * Draws the equalizer screen's profile area as one composable body: a padded column with a title,
 * a mode selector and, below it, the content for the selected ProfilesMode. The mode is read from
 * profilesModeState, and the selector's remembered callbacks write to it, so picking a segment
 * recomposes this body into the other branch. EQ mode shows a lazy list built from the profile
 * list, the current profile and the band, save and delete callbacks. AutoEq mode shows a search
 * field above either a sync or empty state or a lazy list of AutoEq results and profiles.
 */
package com.velmelio.booming.ui.screen.equalizer;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.equalizer.EqProfile;
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqSyncState;

import java.util.List;

import unnamed.Alignments;
import unnamed.AlignmentLambda;
import unnamed.BiasAlign;
import unnamed.BoxPolicies;
import unnamed.BoxPolicy;
import unnamed.BoxScopeImpl;
import unnamed.CallbackLambda;
import unnamed.ColumnArrangement;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposableLambdas;
import unnamed.ComposeContextImpl;
import unnamed.ComposeFunction0;
import unnamed.ComposeFunction1;
import unnamed.ComposeFunction3;
import unnamed.ComposerConstants;
import unnamed.CompositionLocalsMap;
import unnamed.ContentLambda;
import unnamed.CornerShapes;
import unnamed.Dimens;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.EnumEntryList;
import unnamed.FillModifier;
import unnamed.FocusModifiers;
import unnamed.FocusRequestHandle;
import unnamed.GroupErrors;
import unnamed.HorizontalAlign;
import unnamed.IconPainter;
import unnamed.KeyHashHelper;
import unnamed.KeyHashSetter;
import unnamed.LayoutConstants;
import unnamed.LazyLists;
import unnamed.ListContentLambda;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeSetters;
import unnamed.NodeUpdater;
import unnamed.PaddingSpec;
import unnamed.Paddings;
import unnamed.ProgressIndicators;
import unnamed.ProgressLambda;
import unnamed.ReadableState;
import unnamed.RoundedShape;
import unnamed.SelectorComposables;
import unnamed.SharedHelpers;
import unnamed.SizeModifiers;
import unnamed.Spacers;
import unnamed.SpacedArrangement;
import unnamed.StateFlowHolder;
import unnamed.StringResources;
import unnamed.TextComposables;
import unnamed.ThemeLocals;
import unnamed.ThemeValues;
import unnamed.UiModifier;
import unnamed.Unit;

/**
 * Holds every value and callback the body needs as final fields. The constructor only stores them,
 * and invoke reads them at composition time.
 */
public final class EqualizerScreenContent implements ComposeFunction3 {
    /**
     * Despite its name this is a List, handed to the EQ-mode list content together with profile
     * and the three EQ callbacks.
     */
    public final List modifier;
    public final EqProfile profile;
    public final ComposeFunction1 onBandChange;
    public final ComposeFunction1 onProfileSave;
    public final ComposeFunction1 onProfileDelete;
    /**
     * Single holder of the selected mode: the selector callbacks write it and invoke switches on
     * its value.
     */
    public final StateFlowHolder profilesModeState;
    /**
     * Used only as the search field's query-change callback in AutoEq mode, not by the list items.
     */
    public final ComposeFunction1 onImportAutoEq;
    public final List autoEqProfiles;
    public final List autoEqResults;
    public final AutoEqSyncState autoEqSyncState;
    public final ComposeFunction1 onAutoEqSelect;
    public final ComposeFunction1 onAutoEqSearch;
    public final ComposeFunction1 onAutoEqDelete;
    /**
     * onSyncAutoEq and onImportLocalAutoEq are used only by the empty-state content shown when
     * AutoEq mode has nothing to list.
     */
    public final ComposeFunction0 onSyncAutoEq;
    public final ComposeFunction0 onImportLocalAutoEq;

    public EqualizerScreenContent(List modifier, EqProfile profile, ComposeFunction1 onBandChange, ComposeFunction1 onProfileSave, ComposeFunction1 onProfileDelete, StateFlowHolder profilesModeState, ComposeFunction1 onImportAutoEq, List autoEqProfiles, List autoEqResults, AutoEqSyncState autoEqSyncState, ComposeFunction1 onAutoEqSelect, ComposeFunction1 onAutoEqSearch, ComposeFunction1 onAutoEqDelete, ComposeFunction0 onSyncAutoEq, ComposeFunction0 onImportLocalAutoEq) {
        this.modifier = modifier;
        this.profile = profile;
        this.onBandChange = onBandChange;
        this.onProfileSave = onProfileSave;
        this.onProfileDelete = onProfileDelete;
        this.profilesModeState = profilesModeState;
        this.onImportAutoEq = onImportAutoEq;
        this.autoEqProfiles = autoEqProfiles;
        this.autoEqResults = autoEqResults;
        this.autoEqSyncState = autoEqSyncState;
        this.onAutoEqSelect = onAutoEqSelect;
        this.onAutoEqSearch = onAutoEqSearch;
        this.onAutoEqDelete = onAutoEqDelete;
        this.onSyncAutoEq = onSyncAutoEq;
        this.onImportLocalAutoEq = onImportLocalAutoEq;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The third argument is the change bitmask supplied by the caller; the second must be the
        // composer.
        int changed = (Integer) p2;
        BiasAlign center = Alignments.center;
        // shouldRun is false only when bit 4 is set and bit 0 is clear. For example, changed 16
        // gives 16 & 0x11 = 16, so false, while 17 and 0 both give true. Bit 0 is passed on
        // separately as forceFlag.
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposeContextImpl composer = (ComposeContextImpl) p1;
        // When shouldExecute returns false the whole body is skipped with skipToGroupEnd, and the
        // output from the previous pass stays in place.
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            UiModifier paddedModifier = Paddings.paddingSymmetric(baseModifier, 24.0F, 0.0F, 2);
            ColumnArrangement top = LayoutConstants.top;
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            // Column node holding the whole screen content
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, centerHorizontally, composer, 0);
            // The key hash, the current composition locals and the materialized modifier are read
            // before the node is started, because they are written into the node right after it is
            // created or reused.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalsMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = androidx.compose.ui.node.b.k0;
            // On first composition a new layout node is created from the shared factory. On
            // recomposition the existing node at this position is reused instead.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The node setters run in this order: measure policy, composition locals, composite
            // key hash, then modifier. The nested AutoEq column and the syncing box below reuse
            // the same setters in the same order.
            NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.SetResolvedCompositionLocals;
            NodeUpdater.set(composer, setLocals, localMap);
            Integer keyHashValue = keyHash;
            KeyHashSetter keyHashSetter = NodeSetters.SetCompositeKeyHash;
            NodeUpdater.set(composer, keyHashSetter, keyHashValue);
            NodeUpdater.commitKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SetModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            // The title style comes from the theme read through the LocalTheme composition local,
            // so a theme change recomposes the title.
            TextComposables.text(StringResources.stringResource(composer, R.string.select_profile), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ThemeValues) composer.consume(ThemeLocals.LocalTheme)).textStyles.title, composer, 0, 0, 131070);
            Spacers.spacer(composer, SizeModifiers.height(baseModifier, 16.0F));
            // The selector shows every ProfilesMode entry in enum order.
            EnumEntryList entries = ProfilesMode.getEntries();
            // Both selector callbacks are remembered once, with no change checks, because
            // rememberedValue returns the Empty marker only on first composition. Each callback
            // therefore keeps the profilesModeState holder seen then, even if a different holder
            // is passed in later.
            Object rememberedSelect = composer.rememberedValue();
            StateFlowHolder modeState = this.profilesModeState;
            EmptyMarker empty = ComposerConstants.Empty;
            if (rememberedSelect == empty) {
                // Variant 0 writes the tapped mode into the holder.
                rememberedSelect = new ProfilesModeCallback(modeState, (byte) 0);
                composer.updateRememberedValue(rememberedSelect);
            }
            ComposeFunction1 onModeSelect = (ComposeFunction1) rememberedSelect;
            Object rememberedCheck = composer.rememberedValue();
            if (rememberedCheck == empty) {
                // Variant 1 answers whether a mode is the one currently held, which is how the
                // selected segment is marked.
                rememberedCheck = new ProfilesModeCallback(modeState, (byte) 1);
                composer.updateRememberedValue(rememberedCheck);
            }
            // ProfilesModeLabel turns each entry into its localized string for the segment labels.
            SelectorComposables.segmentedButtonRow(onModeSelect, entries, (ComposeFunction1) rememberedCheck, null, new ProfilesModeLabel(), null, null, false, composer, 390, 232);
            Spacers.spacer(composer, SizeModifiers.height(baseModifier, 8.0F));
            // Reading the holder's value here makes this body recompose when the mode changes. A
            // null value would throw in the switch.
            ProfilesMode mode = (ProfilesMode) modeState.getValue();
            switch (mode) {
                case EQ:
                    {
                        // Each branch sits in its own replace group with a distinct key. Switching
                        // mode therefore replaces the branch content instead of matching it
                        // against the other branch's slots. Every startReplaceGroup is closed by
                        // end(false).
                        composer.startReplaceGroup(-1997642490);
                        PaddingSpec contentPadding = Paddings.paddingValues(0.0F, 0.0F, 0.0F, 24.0F, 7);
                        float spacing = Dimens.itemSpacing;
                        SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new AlignmentLambda((byte) 6));
                        List profiles = this.modifier;
                        // The list content is rebuilt only when one of its five inputs changed
                        // since the last pass or nothing has been remembered yet. Otherwise the
                        // lambda from the previous pass is reused.
                        boolean invalid = composer.changedInstance(profiles);
                        EqProfile profile = this.profile;
                        invalid = invalid | composer.changedInstance(profile);
                        ComposeFunction1 onBandChange = this.onBandChange;
                        invalid = invalid | composer.changed(onBandChange);
                        ComposeFunction1 onProfileSave = this.onProfileSave;
                        invalid = invalid | composer.changed(onProfileSave);
                        ComposeFunction1 onProfileDelete = this.onProfileDelete;
                        invalid = invalid | composer.changed(onProfileDelete);
                        Object content = composer.rememberedValue();
                        if (invalid || content == empty) {
                            content = new ListContentLambda(profiles, profile, onBandChange, onProfileSave, onProfileDelete, (byte) 2);
                            composer.updateRememberedValue(content);
                        }
                        // The EQ list draws its items through the remembered content lambda. The
                        // padding spec and the spaced arrangement built on Dimens.itemSpacing set
                        // its padding and item gaps.
                        LazyLists.lazyColumn(null, null, contentPadding, arrangement, null, null, false, null, (ComposeFunction1) content, composer, 384, 491);
                        composer.end(false);
                        break;
                    }
                case AutoEq:
                    {
                        // AutoEq mode builds a nested full-size column node with the same steps as
                        // the outer one. It is closed by the end(true) that follows the inner
                        // branches.
                        composer.startReplaceGroup(-1996505348);
                        FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                        ColumnPolicy autoEqPolicy = ColumnPolicies.columnMeasurePolicy(top, centerHorizontally, composer, 0);
                        int autoEqKeyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalsMap autoEqLocals = composer.currentCompositionLocalMap();
                        UiModifier autoEqModifier = ModifierMaterializer.materialize(composer, fillMaxSize);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, autoEqPolicy);
                        NodeUpdater.set(composer, setLocals, autoEqLocals);
                        KeyHashHelper.setKeyHash(autoEqKeyHash, composer, keyHashSetter, composer);
                        NodeUpdater.set(composer, setModifier, autoEqModifier);
                        // The search query starts as an empty string and survives recomposition as
                        // remembered state. It is local to this body, not a constructor value.
                        Object rememberedQuery = composer.rememberedValue();
                        if (rememberedQuery == empty) {
                            rememberedQuery = androidx.compose.runtime.m.g("");
                            composer.updateRememberedValue(rememberedQuery);
                        }
                        ReadableState queryState = (StateFlowHolder) rememberedQuery;
                        // The focus requester is remembered once and attached to the search field.
                        // It is also handed to the empty-state action content.
                        Object rememberedFocus = composer.rememberedValue();
                        if (rememberedFocus == empty) {
                            rememberedFocus = new FocusRequestHandle();
                            composer.updateRememberedValue(rememberedFocus);
                        }
                        FocusRequestHandle focusRequester = (FocusRequestHandle) rememberedFocus;
                        String query = (String) queryState.getValue();
                        RoundedShape shape = CornerShapes.roundedCorner(12.0F);
                        UiModifier fieldModifier = FocusModifiers.focusRequester(SizeModifiers.fillMaxWidth(baseModifier, 1.0F), focusRequester);
                        // The query-change callback captures onImportAutoEq and the query state,
                        // and is rebuilt only when that callback changes. The query state is
                        // created once, so it needs no check.
                        ComposeFunction1 onSearch = this.onImportAutoEq;
                        boolean searchChanged = composer.changed(onSearch);
                        Object onQueryChange = composer.rememberedValue();
                        if (searchChanged || onQueryChange == empty) {
                            onQueryChange = new CallbackLambda(onSearch, queryState, (byte) 28);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        kotlin.collections.b.g(query, (ComposeFunction1) onQueryChange, fieldModifier, false, null, null, LayoutConstants.searchLabel, null, LayoutConstants.searchIcon, null,
                                false, null, null, null, false, 0, 0, shape, null, composer, 817889280, 0, 6290808);
                        List autoEqProfiles = this.autoEqProfiles;
                        boolean noProfiles = autoEqProfiles.isEmpty();
                        List autoEqResults = this.autoEqResults;
                        // The sync or empty view shows only when there are no AutoEq profiles, no
                        // results and an empty query. For example, with both lists empty, typing
                        // "a" makes the query length 1 and switches to the list branch even though
                        // it has nothing to show.
                        if (noProfiles && autoEqResults.isEmpty() && ((String) queryState.getValue()).length() == 0) {
                            composer.startReplaceGroup(-1834055188);
                            AutoEqSyncState syncState = this.autoEqSyncState;
                            // While syncing, a full-size box centers a progress spinner.
                            if (syncState instanceof AutoEqSyncState.Syncing) {
                                composer.startReplaceGroup(-1834095922);
                                BoxPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false);
                                int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
                                CompositionLocalsMap boxLocals = composer.currentCompositionLocalMap();
                                UiModifier boxModifier = ModifierMaterializer.materialize(composer, fillMaxSize);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                                NodeUpdater.set(composer, setLocals, boxLocals);
                                KeyHashHelper.setKeyHash(boxKeyHash, composer, keyHashSetter, composer);
                                NodeUpdater.set(composer, setModifier, boxModifier);
                                boolean indeterminate = ((AutoEqSyncState.Syncing) syncState).isIndeterminate();
                                BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                                // An indeterminate sync shows a plain spinner. Otherwise the
                                // spinner reads its progress through a lambda over the Syncing
                                // state, rebuilt whenever a new state instance arrives so it never
                                // reads an old one.
                                if (indeterminate) {
                                    composer.startReplaceGroup(-815143009);
                                    ProgressIndicators.circularIndeterminate(boxScope.align(baseModifier, center), 0L, 0L, null, null, 0.0F, 0.0F, 0.0F, 0.0F, composer, 0, 510);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(-814981251);
                                    boolean stateChanged = composer.changedInstance(syncState);
                                    Object progress = composer.rememberedValue();
                                    if (stateChanged || progress == empty) {
                                        progress = new ProgressLambda(syncState, (byte) 1);
                                        composer.updateRememberedValue(progress);
                                    }
                                    ProgressIndicators.circularDeterminate((ComposeFunction0) progress, boxScope.align(baseModifier, center), 0L, 0L, null, null, 0.0F, null, 0.0F, 0.0F, composer, 0);
                                    composer.end(false);
                                }
                                // end(true) closes the box node, then end(false) closes the
                                // Syncing replace group.
                                composer.end(true);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-1833206687);
                                IconPainter icon = LazyLists.painterResource(R.drawable.ic_equalizer_24dp, composer, 0);
                                String title = StringResources.stringResource(composer, R.string.no_autoeq_profiles);
                                String message;
                                // After a successful sync the message is formatted with the synced
                                // count; for example, a count of 1200 is placed into the search
                                // prompt. In every other non-syncing state the message asks the
                                // user to import or sync the database.
                                if (syncState instanceof AutoEqSyncState.Success) {
                                    composer.startReplaceGroup(-1832970901);
                                    message = StringResources.stringResourceFormatted(R.string.import_or_type_to_search_autoeq_profiles,
                                            new Object[]{((AutoEqSyncState.Success) syncState).getCount()}, composer);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(633620828);
                                    message = StringResources.stringResource(composer, R.string.import_or_sync_autoeq_database);
                                    composer.end(false);
                                }
                                // The empty state fills the available size. Its actions come from
                                // a remembered composable lambda that captures the sync and
                                // local-import callbacks, the sync state and the focus requester.
                                SharedHelpers.emptyState(icon, title, fillMaxSize, message, null, 0.0F,
                                        ComposableLambdas.rememberComposableLambda(-2008156632, new ContentLambda(onSyncAutoEq, syncState, onImportLocalAutoEq, focusRequester, (byte) 10), composer), composer, 1573256, 48);
                                composer.end(false);
                            }
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1829315691);
                            PaddingSpec listPadding = Paddings.paddingValues(0.0F, 0.0F, 0.0F, 24.0F, 7);
                            float listSpacing = Dimens.itemSpacing;
                            SpacedArrangement listArrangement = new SpacedArrangement(listSpacing, true, new AlignmentLambda((byte) 6));
                            UiModifier listModifier = Paddings.paddingEach(baseModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13);
                            boolean listInvalid = composer.changedInstance(autoEqResults);
                            ComposeFunction1 onAutoEqSelect = this.onAutoEqSelect;
                            // The non-short-circuit | makes every check run on each pass. The list
                            // content is rebuilt if any of its five inputs changed.
                            listInvalid = listInvalid | composer.changed(onAutoEqSelect) | composer.changedInstance(autoEqProfiles);
                            ComposeFunction1 onAutoEqSearch = this.onAutoEqSearch;
                            listInvalid = listInvalid | composer.changed(onAutoEqSearch);
                            ComposeFunction1 onAutoEqDelete = this.onAutoEqDelete;
                            listInvalid = composer.changed(onAutoEqDelete) | listInvalid;
                            Object listContent = composer.rememberedValue();
                            if (listInvalid || listContent == empty) {
                                ListContentLambda created = new ListContentLambda(autoEqResults, autoEqProfiles, onAutoEqSelect, onAutoEqSearch, onAutoEqDelete, (byte) 3);
                                composer.updateRememberedValue(created);
                                listContent = created;
                            }
                            LazyLists.lazyColumn(listModifier, null, listPadding, listArrangement, null, null, false, null, (ComposeFunction1) listContent, composer, 390, 490);
                            composer.end(false);
                        }
                        // Closes the AutoEq column node and then its replace group.
                        composer.end(true);
                        composer.end(false);
                        break;
                    }
                default:
                    // Any mode other than EQ or AutoEq throws here, so a new ProfilesMode entry
                    // needs its own case.
                    throw GroupErrors.noBranchError(composer, 351207798, false);
            }
            // Closes the outer column node opened before the title.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
