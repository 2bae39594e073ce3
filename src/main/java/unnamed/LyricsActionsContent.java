/*
 * Composes the overflow action bar of the lyrics editor. When editable is set, it builds six menu
 * items (save, download, search, paste, select all and undo) and hands them to OverflowActionBar;
 * otherwise it emits an empty group. Each item's callback is remembered in the composer and
 * rebuilt only when the inputs it is checked against change, so callbacks keep their identity
 * across recompositions. Save and download are enabled only while the lyrics ui state is not
 * loading and the changed state reads false. The whole body is skipped when the composer reports
 * nothing to redo.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.screen.lyrics.LyricsClipboardAction;
import com.velmelio.booming.ui.screen.lyrics.LyricsViewModel;

public final class LyricsActionsContent implements ComposeFunction3 {
   public final boolean editable;
   public final LyricsViewModel host;
   public final Song song;
   public final SnapshotStateMap textState;
   public final LyricsSaver saver;
   public final LyricsStore store;
   public final ClipboardHandle clipboard;
   public final TextSelection selection;
   public final StateFlowHolder saveEnabled;
   public final StateFlowHolder undoAvailable;
   public final ObservableState changed;
   public final StateFlowHolder hasLyrics;
   public final StateFlowHolder canDownload;
   public final StateFlowHolder searchState;
   public final SelectAllHandler selectAllHandler;

   public LyricsActionsContent(LyricsStore store, LyricsSaver saver, SelectAllHandler selectAllHandler,
         StateFlowHolder saveEnabled, StateFlowHolder undoAvailable, StateFlowHolder hasLyrics,
         StateFlowHolder canDownload, StateFlowHolder searchState, SnapshotStateMap textState,
         TextSelection selection, ObservableState changed, ClipboardHandle clipboard, Song song,
         LyricsViewModel host, boolean editable) {
      this.editable = editable;
      this.host = host;
      this.song = song;
      this.textState = textState;
      this.saver = saver;
      this.store = store;
      this.clipboard = clipboard;
      this.selection = selection;
      this.saveEnabled = saveEnabled;
      this.undoAvailable = undoAvailable;
      this.changed = changed;
      this.hasLyrics = hasLyrics;
      this.canDownload = canDownload;
      this.searchState = searchState;
      this.selectAllHandler = selectAllHandler;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      ProviderFactoryScope scope = (ProviderFactoryScope) scopeArg;
      Composer composer = (Composer) composerArg;
      int changedFlags = (Integer) changedArg;
      scope.getClass();
      // Masked flags equal to 16 mean nothing relevant changed; e.g. flags 16 give false, while 17
      // or 0 give true.
      boolean shouldRender = (changedFlags & 0x11) != 16;
      int force = changedFlags & 1;
      ComposerImpl impl = (ComposerImpl) composer;
      if (impl.shouldExecute(force, shouldRender)) {
         if (this.editable) {
            // Each branch opens a replace group with its own key, so switching editable replaces
            // the whole group rather than patching it.
            impl.startReplaceGroup(1164252856);
            String saveTitle = StringResources_androidKt.stringResource(impl, R.string.action_save);
            Painter saveIcon = PainterResources_androidKt.painterResource(R.drawable.ic_save_24dp, impl, 0);
            StateFlowHolder saveEnabled = this.saveEnabled;
            boolean loading = ((LyricsUiState) saveEnabled.getValue()).isLoading();
            ObservableState changedState = this.changed;
            // For example, loading false with changed false enables save, while either value being
            // true disables it.
            boolean saveAllowed = !loading && !(Boolean) changedState.getValue();
            LyricsViewModel host = this.host;
            boolean hostChanged = impl.changedInstance(host);
            Song song = this.song;
            // The changed checks are combined with | rather than ||, so every check runs and the
            // composer records each input, even after one has already reported a change.
            boolean songChanged = hostChanged | impl.changedInstance(song);
            SnapshotStateMap textState = this.textState;
            boolean saveInputsChanged = songChanged | impl.changed(textState);
            Object saveCallback = impl.rememberedValue();
            EmptySentinel empty = ComposerConstants.EMPTY;
            if (saveInputsChanged || saveCallback == empty) {
               saveCallback = new LyricsEditorCallback(host, song, textState, (byte) 1);
               impl.updateRememberedValue(saveCallback);
            }
            ComposeFunction0 onSave = (ComposeFunction0) saveCallback;
            MenuActionItem saveItem = new MenuActionItem(saveTitle, saveIcon, onSave, saveAllowed, false, 16);
            String downloadTitle = StringResources_androidKt.stringResource(impl, R.string.download_lyrics);
            Painter downloadIcon = PainterResources_androidKt.painterResource(R.drawable.ic_download_24dp, impl, 0);
            // This repeats the save condition, reading both states again.
            boolean downloadAllowed = !((LyricsUiState) saveEnabled.getValue()).isLoading()
                  && !(Boolean) changedState.getValue();
            // The download and search callbacks capture only state holders, so they are built
            // once, when the slot still holds the empty sentinel, and are never rebuilt after
            // that.
            Object downloadCallback = impl.rememberedValue();
            if (downloadCallback == empty) {
               downloadCallback = new LyricsDialogAction(hasLyrics, canDownload, (byte) 1);
               impl.updateRememberedValue(downloadCallback);
            }
            ComposeFunction0 onDownload = (ComposeFunction0) downloadCallback;
            MenuActionItem downloadItem = new MenuActionItem(downloadTitle, downloadIcon, onDownload, downloadAllowed,
                  false, 16);
            String searchTitle = StringResources_androidKt.stringResource(impl, R.string.search_lyrics);
            Painter searchIcon = PainterResources_androidKt.painterResource(R.drawable.ic_search_24dp, impl, 0);
            Object searchCallback = impl.rememberedValue();
            if (searchCallback == empty) {
               searchCallback = new StateToggleAction(searchState, (byte) 13);
               impl.updateRememberedValue(searchCallback);
            }
            ComposeFunction0 onSearch = (ComposeFunction0) searchCallback;
            MenuIconItem searchItem = new MenuIconItem(searchTitle, searchIcon, onSearch, false, false, 52);
            String pasteTitle = StringResources_androidKt.stringResource(impl, android.R.string.paste);
            Painter pasteIcon = PainterResources_androidKt.painterResource(R.drawable.ic_content_paste_24dp, impl, 0);
            LyricsSaver saver = this.saver;
            boolean saverChanged = impl.changedInstance(saver);
            LyricsStore store = this.store;
            boolean storeChanged = saverChanged | impl.changedInstance(store);
            ClipboardHandle clipboard = this.clipboard;
            // The paste callback is rebuilt when the saver, the store or the clipboard changes.
            boolean pasteInputsChanged = storeChanged | impl.changed(clipboard);
            Object pasteCallback = impl.rememberedValue();
            if (pasteInputsChanged || pasteCallback == empty) {
               pasteCallback = new LyricsClipboardAction(saver, store, clipboard, (byte) 1);
               impl.updateRememberedValue(pasteCallback);
            }
            ComposeFunction0 onPaste = (ComposeFunction0) pasteCallback;
            MenuIconItem pasteItem = new MenuIconItem(pasteTitle, pasteIcon, onPaste, false, false, 52);
            String selectAllTitle = StringResources_androidKt.stringResource(impl, R.string.select_all_title);
            Painter selectAllIcon = PainterResources_androidKt.painterResource(R.drawable.ic_select_all_24dp, impl, 0);
            TextSelection selection = this.selection;
            // The select-all callback is checked against the selection and the clipboard only;
            // selectAllHandler is captured but not compared, so a new handler on its own does not
            // rebuild the callback.
            boolean selectInputsChanged = impl.changed(selection) | impl.changed(clipboard);
            Object selectAllCallback = impl.rememberedValue();
            if (selectInputsChanged || selectAllCallback == empty) {
               selectAllCallback = new LyricsSelectionAction(selectAllHandler, selection, clipboard, (byte) 1);
               impl.updateRememberedValue(selectAllCallback);
            }
            ComposeFunction0 onSelectAll = (ComposeFunction0) selectAllCallback;
            MenuIconItem selectAllItem = new MenuIconItem(selectAllTitle, selectAllIcon, onSelectAll, false, false, 52);
            String undoTitle = StringResources_androidKt.stringResource(impl, R.string.undo_changes);
            Painter undoIcon = PainterResources_androidKt.painterResource(R.drawable.ic_restart_alt_24dp, impl, 0);
            boolean undoStateChanged = impl.changed(saveEnabled) | impl.changed(textState);
            StateFlowHolder undoAvailable = this.undoAvailable;
            // The undo callback is rebuilt when any of its four captured values changes.
            boolean undoInputsChanged = undoStateChanged | impl.changed(undoAvailable) | impl.changed(clipboard);
            Object undoCallback = impl.rememberedValue();
            if (undoInputsChanged || undoCallback == empty) {
               LyricsUndoAction undoAction = new LyricsUndoAction(saveEnabled, undoAvailable, textState, clipboard,
                     (byte) 1);
               impl.updateRememberedValue(undoAction);
               undoCallback = undoAction;
            }
            ComposeFunction0 onUndo = (ComposeFunction0) undoCallback;
            // Items appear in the bar in this list order; the undo item is built inline, with 48
            // instead of 52 as its last argument.
            OverflowKt.OverflowActionBar(ListFactory.listOf(new MenuItem[]{saveItem, downloadItem, searchItem, pasteItem,
                  selectAllItem, new MenuIconItem(undoTitle, undoIcon, onUndo, false, false, 48)}), null, true, null,
                  null, null, null, impl, 384, 122);
            impl.endReplaceGroup(false);
         } else {
            impl.startReplaceGroup(1166568587);
            impl.endReplaceGroup(false);
         }
      } else {
         // Skipping leaves the previously emitted bar in place.
         impl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
