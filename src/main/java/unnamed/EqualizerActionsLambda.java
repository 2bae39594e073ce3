/*
 * Builds the equalizer screen's action list on each render: nine items (external equalizer, share,
 * export, import, AutoEq import, AutoEq sync, engine choice, pro mode and reset). Each item gets a
 * localized title, an icon, a cached click handler and an enabled flag worked out from EqState,
 * and the items go to EqualizerList in that order. Handlers are kept in the composer's remembered
 * slots so they survive between renders, and each slot is rebuilt only when an object it captures
 * has changed. When the composer reports that no render is needed, the whole group is skipped.
 */
package unnamed;

import android.content.Context;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.equalizer.EqEngineMode;
import com.velmelio.booming.core.model.equalizer.EqState;
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqSyncState;
import com.velmelio.booming.ui.screen.equalizer.EqualizerScreenLambda;
import com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel;

import java.util.List;

public final class EqualizerActionsLambda implements ComposeFunction3 {
    public final EqualizerViewModel viewModel;
    public final Context context;
    public final EqState state;
    public final boolean presetsUsable;
    public final FileLauncher importLauncher;
    public final FileLauncher exportLauncher;
    /**
     * The share handler is created only when its slot is empty, so it keeps the holder it first
     * captured for as long as the slot lives. The export, engine and reset handlers capture
     * exportProfiles, selectEngine and resetEqualizer the same way.
     */
    public final StateFlowHolder shareProfiles;
    /**
     * Read as a List of profiles. Share and export are disabled while that list is empty.
     */
    public final ValueFlow profilesState;
    public final StateFlowHolder exportProfiles;
    /**
     * Read as an AutoEqSyncState. The sync action is disabled while it is Syncing.
     */
    public final ValueFlow autoEqSyncState;
    public final StateFlowHolder selectEngine;
    public final StateFlowHolder resetEqualizer;

    public EqualizerActionsLambda(EqualizerViewModel viewModel, Context context, EqState state, boolean presetsUsable, FileLauncher importLauncher, FileLauncher exportLauncher, StateFlowHolder shareProfiles, StateFlowHolder profilesState, StateFlowHolder exportProfiles, StateFlowHolder autoEqSyncState, StateFlowHolder selectEngine, StateFlowHolder resetEqualizer) {
        this.viewModel = viewModel;
        this.context = context;
        this.state = state;
        this.presetsUsable = presetsUsable;
        this.importLauncher = importLauncher;
        this.exportLauncher = exportLauncher;
        this.shareProfiles = shareProfiles;
        this.profilesState = profilesState;
        this.exportProfiles = exportProfiles;
        this.autoEqSyncState = autoEqSyncState;
        this.selectEngine = selectEngine;
        this.resetEqualizer = resetEqualizer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Bit 0 of flags goes to shouldRender together with changed. changed is false only when
        // bit 4 is set and bit 0 is clear: flags 16 gives false, while 17 or 0 give true.
        int flags = ((Number) obj3).intValue();
        boolean changed = (flags & 17) != 16;
        UiComposerImpl composer = (UiComposerImpl) obj2;
        if (composer.shouldRender(flags & 1, changed)) {
            String externalEqTitle = StringResources.stringResource(composer, R.string.action_external_eq);
            IconPainter externalEqIcon = PainterResourceLoader.painterResource(R.drawable.ic_equalizer_24dp, composer, 0);
            EqualizerViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.changed(viewModel);
            Context context = this.context;
            boolean externalEqChanged = viewModelChanged | composer.changed(context);
            // Remembered slots are read one after another in the same order on every render, and
            // each rememberedValue call is paired with its own update. Adding, removing or
            // reordering an item shifts which cached handler each read returns.
            Object externalEqRemembered = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // Rebuilt when the view model or the context changes, or on the first render, while
            // the slot still holds EMPTY.
            if (externalEqChanged || externalEqRemembered == empty) {
                externalEqRemembered = new ExternalEqAction(viewModel, context, (byte) 0);
                composer.updateRememberedValue(externalEqRemembered);
            }
            Action externalEqAction = (Action) externalEqRemembered;
            EqState state = this.state;
            // Both conditions are needed: the state must not be disabled for a reason, and presets
            // must be usable.
            boolean externalEqEnabled = !state.isDisabledByReason() && this.presetsUsable;
            ExternalEqItem externalEqItem = new ExternalEqItem(externalEqTitle, externalEqIcon, externalEqAction, false, externalEqEnabled, 8);

            String shareTitle = StringResources.stringResource(composer, R.string.share_profiles);
            IconPainter shareIcon = PainterResourceLoader.painterResource(R.drawable.ic_share_24dp, composer, 0);
            Object shareRemembered = composer.rememberedValue();
            if (shareRemembered == empty) {
                shareRemembered = new ActionLambda(this.shareProfiles, (byte) 26);
                composer.updateRememberedValue(shareRemembered);
            }
            Action shareAction = (Action) shareRemembered;
            boolean shareUsable = state.isUsable();
            ValueFlow profilesState = this.profilesState;
            // Share and export each need a usable state and at least one profile. An empty list
            // disables them even when the state is usable.
            boolean shareEnabled = shareUsable && !((List) profilesState.getValue()).isEmpty();
            ActionItem shareItem = new ActionItem(shareTitle, shareIcon, shareAction, shareEnabled, false, 36);

            String exportTitle = StringResources.stringResource(composer, R.string.export_profiles);
            IconPainter exportIcon = PainterResourceLoader.painterResource(R.drawable.ic_file_export_24dp, composer, 0);
            Object exportRemembered = composer.rememberedValue();
            if (exportRemembered == empty) {
                exportRemembered = new ActionLambda(this.exportProfiles, (byte) 27);
                composer.updateRememberedValue(exportRemembered);
            }
            Action exportAction = (Action) exportRemembered;
            boolean exportEnabled = state.isUsable() && !((List) profilesState.getValue()).isEmpty();
            ActionItem exportItem = new ActionItem(exportTitle, exportIcon, exportAction, exportEnabled, false, 36);

            String importTitle = StringResources.stringResource(composer, R.string.import_profiles);
            IconPainter importIcon = PainterResourceLoader.painterResource(R.drawable.ic_file_open_24dp, composer, 0);
            FileLauncher importLauncher = this.importLauncher;
            boolean importChanged = composer.changed(importLauncher) | composer.changed(context);
            FileLauncher exportLauncher = this.exportLauncher;
            boolean importLaunchersChanged = importChanged | composer.changed(exportLauncher);
            Object importRemembered = composer.rememberedValue();
            if (importLaunchersChanged || importRemembered == empty) {
                // Import and AutoEq import use the same handler class, with variant 1 and variant
                // 2. Both are keyed on the import launcher, the context and the export launcher.
                importRemembered = new ProfileImportLambda(importLauncher, context, exportLauncher, (byte) 1);
                composer.updateRememberedValue(importRemembered);
            }
            Action importAction = (Action) importRemembered;
            boolean importEnabled = state.isUsable();
            ActionItem importItem = new ActionItem(importTitle, importIcon, importAction, importEnabled, false, 36);

            String autoEqTitle = StringResources.stringResource(composer, R.string.import_autoeq_profile);
            IconPainter autoEqIcon = PainterResourceLoader.painterResource(R.drawable.ic_graphic_eq_24dp, composer, 0);
            boolean autoEqChanged = composer.changed(importLauncher) | composer.changed(context) | composer.changed(exportLauncher);
            Object autoEqRemembered = composer.rememberedValue();
            if (autoEqChanged || autoEqRemembered == empty) {
                autoEqRemembered = new ProfileImportLambda(importLauncher, context, exportLauncher, (byte) 2);
                composer.updateRememberedValue(autoEqRemembered);
            }
            Action autoEqAction = (Action) autoEqRemembered;
            boolean autoEqEnabled = state.isUsable();
            ActionItem autoEqItem = new ActionItem(autoEqTitle, autoEqIcon, autoEqAction, autoEqEnabled, false, 36);

            String syncTitle = StringResources.stringResource(composer, R.string.sync_autoeq_database);
            IconPainter syncIcon = PainterResourceLoader.painterResource(R.drawable.ic_restart_alt_24dp, composer, 0);
            boolean syncChanged = composer.changed(viewModel);
            Object syncRemembered = composer.rememberedValue();
            if (syncChanged || syncRemembered == empty) {
                syncRemembered = new AutoEqSyncLambda(viewModel, (byte) 2);
                composer.updateRememberedValue(syncRemembered);
            }
            Action syncAction = (Action) syncRemembered;
            // Besides needing a usable state, sync is disabled whenever the current sync state is
            // Syncing.
            boolean syncEnabled = state.isUsable() && !(((AutoEqSyncState) this.autoEqSyncState.getValue()) instanceof AutoEqSyncState.Syncing);
            ActionItem syncItem = new ActionItem(syncTitle, syncIcon, syncAction, syncEnabled, false, 36);

            String engineTitle = StringResources.stringResource(composer, R.string.set_eq_engine_title);
            IconPainter engineIcon = PainterResourceLoader.painterResource(R.drawable.ic_equalizer_24dp, composer, 0);
            Object engineRemembered = composer.rememberedValue();
            if (engineRemembered == empty) {
                engineRemembered = new ActionLambda(this.selectEngine, (byte) 28);
                composer.updateRememberedValue(engineRemembered);
            }
            Action engineAction = (Action) engineRemembered;
            // Engine selection depends only on the state not being disabled for a reason, not on
            // isUsable. Platform support for switching is passed to the item separately.
            boolean engineEnabled = !state.isDisabledByReason();
            boolean switchingSupported = EqEngineMode.Companion.isSwitchingSupported();
            ActionItem engineItem = new ActionItem(engineTitle, engineIcon, engineAction, engineEnabled, switchingSupported, 4);

            String proModeTitle = StringResources.stringResource(composer, R.string.eq_pro_mode);
            IconPainter proModeIcon = PainterResourceLoader.painterResource(R.drawable.ic_instant_mix_24dp, composer, 0);
            // The pro mode item receives the current flag, the usability, and whether the current
            // engine mode supports pro mode. Its one-argument toggle is rebuilt when the view
            // model changes.
            boolean proMode = state.getProMode();
            boolean proModeUsable = state.isUsable();
            boolean supportsProMode = state.getEngineMode().getSupportsProMode();
            boolean proModeChanged = composer.changed(viewModel);
            Object proModeRemembered = composer.rememberedValue();
            if (proModeChanged || proModeRemembered == empty) {
                proModeRemembered = new EqualizerScreenLambda(viewModel, (byte) 4);
                composer.updateRememberedValue(proModeRemembered);
            }
            UnaryFunction proModeToggle = (UnaryFunction) proModeRemembered;
            ProModeItem proModeItem = new ProModeItem(proMode, proModeTitle, proModeIcon, proModeToggle, proModeUsable, supportsProMode);

            String resetTitle = StringResources.stringResource(composer, R.string.reset_equalizer);
            IconPainter resetIcon = PainterResourceLoader.painterResource(R.drawable.ic_restart_alt_24dp, composer, 0);
            boolean resetEnabled = state.isUsable();
            Object resetRemembered = composer.rememberedValue();
            if (resetRemembered == empty) {
                resetRemembered = new ResetEqLambda(this.resetEqualizer, (byte) 0);
                composer.updateRememberedValue(resetRemembered);
            }
            Action resetAction = (Action) resetRemembered;
            // The list keeps the items in the order they were built. The reset item is created
            // inline as the last entry.
            EqualizerListKt.EqualizerList(ListFactory.listOf(new EqualizerItem[]{externalEqItem, shareItem, exportItem, importItem, autoEqItem, syncItem, engineItem, proModeItem, new ActionItem(resetTitle, resetIcon, resetAction, resetEnabled, false, 32)}), null, false, null, null, null, null, composer, 0, 126);
        } else {
            // Skipping leaves every remembered slot untouched, so the cached handlers carry over
            // to the next render.
            composer.skipToGroupEnd();
        }
        return ActionFileContract2.INSTANCE;
    }
}
