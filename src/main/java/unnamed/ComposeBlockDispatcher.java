/*
 * Renders one of fifteen UI blocks (cases 0 to 13 plus default) from a single three-argument
 * callable. The byte caseIndex picks the branch, and the four Object fields carry that branch's
 * inputs, which it casts to the types it expects. invoke receives a scope receiver, the composer
 * and an Integer of change flags; many branches test those flags and either emit content or call
 * skipToGroupEnd. Across branches the same pattern repeats: objects are remembered in composer
 * slots and rebuilt only when their inputs report a change, and layout nodes are started, filled
 * through NodeUpdater setters and closed with endGroup(true). The grid-widget branch builds
 * another instance of this class to render its action row.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.LayoutDirection;

import com.velmelio.booming.R;
import com.velmelio.booming.core.appwidgets.component.WidgetShape;
import com.velmelio.booming.core.appwidgets.config.WidgetAction;
import com.velmelio.booming.core.appwidgets.widget.CardWidget;
import com.velmelio.booming.core.appwidgets.widget.GridWidget;
import com.velmelio.booming.core.model.audiodevice.AudioDevice;
import com.velmelio.booming.core.model.audiodevice.BitPerfectState;
import com.velmelio.booming.core.model.equalizer.BassBoostState;
import com.velmelio.booming.core.model.equalizer.EqState;
import com.velmelio.booming.core.model.equalizer.LoudnessGainState;
import com.velmelio.booming.core.model.equalizer.VirtualizerState;
import com.velmelio.booming.data.model.network.ScrobblingService;
import com.velmelio.booming.ui.screen.equalizer.EqualizerController;
import com.velmelio.booming.ui.screen.equalizer.EqualizerLabels;
import com.velmelio.booming.ui.screen.library.LibraryScreenActions;
import com.velmelio.booming.ui.screen.scrobbling.ScrobblingServiceLoginFragment;
import com.velmelio.booming.ui.screen.sound.SoundComponents;
import com.mikepenz.aboutlibraries.ui.compose.variant.LibraryActionMode;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Instances are immutable because all five fields are final and are set once by a constructor, so
 * one instance always renders the same branch with the same captured values; rendering with new
 * values needs a new instance.
 */
public final class ComposeBlockDispatcher implements ComposeFunction3 {
	/**
	 * Any value outside 0 to 13 falls through to the default branch, which renders tag chips; the
	 * four-argument constructor fixes this value at 4.
	 */
	public final byte caseIndex;
	/**
	 * first to fourth hold the branch's inputs in the order that branch casts them. If caseIndex
	 * and the stored types do not match, the cast fails with ClassCastException when invoke runs,
	 * not when the instance is built.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;

	/**
	 * Builds the labeled-content branch (case 4) with its four inputs typed, so callers of this
	 * constructor cannot pair them with a different caseIndex.
	 */
	public ComposeBlockDispatcher(ComposableLambda lambda1, ComposeFunction0 function0, ComposeFunction3 function3, Action action) {
		caseIndex = 4;
		first = lambda1;
		second = function0;
		third = function3;
		fourth = action;
	}

	// caseIndex selects which composable block this instance renders
	@Override
	public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
		// Fields and shared constants are copied to locals once, before the switch, so every
		// branch reads the same values. flag is always true and flagFalse always false; they serve
		// only as ternary results when a branch decides whether to run.
		byte caseIndex = this.caseIndex;
		ScopeHolder scopeHolder = ScopeHolder.INSTANCE;
		NodeFactory nodeFactory = androidx.compose.ui.node.b.k0;
		ComposeSpacing baseModifier = ComposeSpacing.INSTANCE;
		// nextSlot returns this sentinel when nothing has been stored at that position yet. Every
		// branch that caches an object tests for it, builds the object and stores it with
		// updateSlot, so later passes reuse the stored instance unless a changed check forces a
		// rebuild.
		Sentinel empty = ComposerConstants.EMPTY;
		boolean flag = true;
		Unit unit = Unit.INSTANCE;
		Object fourthValue = fourth;
		Object thirdValue = third;
		Object secondValue = second;
		Object firstValue = first;
		boolean flagFalse = false;
		switch(caseIndex) {
			// Playlist item: remembers a tracker and a holder, then, only when a playlist item is
			// present, registers an effect keyed on the item, tracker, holder and scheduler, and
			// finally lays the item out. This branch has no skip check and runs on every call.
			case 0: {
				FutureHandle futureHandle = null;
				PlaylistItem playlistItem = (PlaylistItem)firstValue;
				Modifier modifier = (Modifier)secondValue;
				ItemState itemState = (ItemState)thirdValue;
				StateFlowHolder stateHolder = (StateFlowHolder)fourthValue;
				ContentScope contentScope = (ContentScope)receiver;
				Composer composer = (Composer)composerArg;
				((Integer)changedArg).getClass();
				ActiveComposer activeComposer = (ActiveComposer)composer;
				// Only the empty-slot test guards this slot, so the tracker keeps the contentScope
				// and stateHolder captured on the first pass at this position.
				Object trackerSlot = activeComposer.nextSlot();
				if(trackerSlot == empty) {
					trackerSlot = new ItemTracker(contentScope, new ListenerAdapter(stateHolder, (byte)4));
					activeComposer.updateSlot(trackerSlot);
				}
				ItemTracker itemTracker = (ItemTracker)trackerSlot;
				Object holderSlot = activeComposer.nextSlot();
				if(holderSlot == empty) {
					// The holder wraps the tracker from the previous slot, so these two slots must
					// stay in this order.
					holderSlot = new ObservableHolder(new Wrapper(itemTracker));
					activeComposer.updateSlot(holderSlot);
				}
				ObservableHolder observableHolder = (ObservableHolder)holderSlot;
				// Each side of this if opens and closes a group with its own key, so the groups
				// stay balanced whichever side runs. A null item registers no effect at all.
				if(playlistItem != null) {
					activeComposer.startGroup(1743490539);
					activeComposer.startGroup(887527095);
					FutureHandle scheduler;
					// Under Robolectric the scheduler is a plain remembered object; on a device it
					// is tied to the View read from the composition local.
					if("robolectric".equals(Build.FINGERPRINT)) {
						activeComposer.startGroup(1345548711);
						Object schedulerSlot = activeComposer.nextSlot();
						if(schedulerSlot == empty) {
							schedulerSlot = new RobolectricScheduler();
							activeComposer.updateSlot(schedulerSlot);
						}
						scheduler = (RobolectricScheduler)schedulerSlot;
						activeComposer.endGroup(false);
					}
					else {
						activeComposer.startGroup(1345729441);
						View view = (View)activeComposer.consume(ViewHolder.LOCAL_VIEW);
						// A different View forces a fresh lookup, so the scheduler always belongs
						// to the view this content is currently attached to.
						boolean viewChanged = activeComposer.changed(view);
						Object schedulerSlot = activeComposer.nextSlot();
						if(viewChanged || schedulerSlot == empty) {
							// The scheduler is cached as a view tag so it is shared per view
							Object tag = view.getTag(R.id.compose_prefetch_scheduler);
							// A tag that is not a FutureHandle leaves futureHandle null, so a new
							// ViewScheduler replaces that tag and later lookups on the same view
							// find it.
							if(tag instanceof FutureHandle) {
								futureHandle = (FutureHandle)tag;
							}
							if(futureHandle == null) {
								futureHandle = new ViewScheduler(view);
								view.setTag(R.id.compose_prefetch_scheduler, futureHandle);
							}
							schedulerSlot = futureHandle;
							activeComposer.updateSlot(schedulerSlot);
						}
						scheduler = (FutureHandle)schedulerSlot;
						activeComposer.endGroup(false);
					}
					activeComposer.endGroup(false);
					// The same four values serve both as the effect's keys and as the change
					// inputs for rebuilding its block.
					Object[] keys = {playlistItem, itemTracker, observableHolder, scheduler};
					// Using | rather than || makes all four changed calls run on every pass
					// instead of stopping at the first one that returns true.
					boolean effectChanged = activeComposer.changed(playlistItem) | activeComposer.changedInstance(itemTracker) | activeComposer.changedInstance(observableHolder) | activeComposer.changedInstance(scheduler);
					Object effectSlot = activeComposer.nextSlot();
					if(effectChanged || effectSlot == empty) {
						EffectBlock effectBlock = new EffectBlock(playlistItem, itemTracker, observableHolder, scheduler, (byte)6);
						activeComposer.updateSlot(effectBlock);
						effectSlot = effectBlock;
					}
					// The remembered EffectBlock is passed to ComposeHelper.effect together with
					// the keys; on passes where none of the four inputs changed, the stored block
					// instance is reused.
					ComposeHelper.effect(keys, ((Function1)effectSlot), activeComposer);
					activeComposer.endGroup(false);
				}
				else {
					activeComposer.startGroup(1744076749);
					activeComposer.endGroup(false);
				}
				// With no item the caller's modifier is used unchanged. Otherwise an ItemModifier
				// for the item is appended after it, so the caller's modifiers come first in the
				// chain.
				Modifier playlistModifier = playlistItem == null ? modifier : modifier.then(new ItemModifier(playlistItem));
				if(playlistModifier != null) {
					modifier = playlistModifier;
				}
				// The content lambda captures the tracker and itemState, so a change in either
				// rebuilds it before it is handed to itemLayout with the holder and modifier.
				boolean contentChanged = activeComposer.changed(itemTracker) | activeComposer.changed(itemState);
				Object contentSlot = activeComposer.nextSlot();
				if(contentChanged || contentSlot == empty) {
					contentSlot = new ItemContent(itemTracker, itemState, (byte)0);
					activeComposer.updateSlot(contentSlot);
				}
				ItemLayouts.itemLayout(observableHolder, modifier, ((ComposableLambda)contentSlot), activeComposer, 8);
				return unit;
			}
			// Playlist selection: a full-width row with spacing 16 holds a column with a title and
			// a summary of the chosen playlists, followed by a confirm button.
			case 1: {
				Action confirmAction = (Action)firstValue;
				List playlists = (List)secondValue;
				Context context = (Context)thirdValue;
				ObservableState selectionState = (ObservableState)fourthValue;
				ColumnScope columnScope = (ColumnScope)receiver;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				columnScope.getClass();
				// Only bits 0x10 and 0x01 decide skipping here. With changed = 16 the mask gives
				// 16, so shouldRender is false and force is 0. With changed = 0 or 17,
				// shouldRender is true.
				boolean shouldRender = (changed & 0x11) != 16;
				int force = changed & 1;
				ActiveComposer activeComposer = (ActiveComposer)composer;
				// When shouldExecute returns false, skipToGroupEnd is called and nothing below
				// this check runs.
				if(activeComposer.shouldExecute(force, shouldRender)) {
					Arrangement arrangement = new Arrangement(16.0f, true, new Alignment((byte)6));
					Modifier rowModifier = ModifierSizes.fillWidth(baseModifier, 1.0f);
					Layout rowLayout = LayoutFactory.create(arrangement, AlignmentDefaults.ALIGN_TOP, activeComposer, 6);
					// The hash, scope and materialized modifier are read before startNode, then
					// written into the node by the setters below.
					int hash = Long.hashCode(activeComposer.compoundKeyHash);
					Scope scope = activeComposer.currentScope();
					Modifier materializedRow = ModifierSupport.materialize(activeComposer, rowModifier);
					CompositionCheck.INSTANCE.getClass();
					activeComposer.startNode();
					// When inserting is set, a new node is created from nodeFactory; otherwise the
					// existing node is reused with useNode.
					if(activeComposer.inserting) {
						activeComposer.createNode(nodeFactory);
					}
					else {
						activeComposer.useNode();
					}
					// The setters run in the order layout, scope, hash, commit, then modifier. The
					// column below keeps the same order but uses NodeHashes.setHash in place of
					// the separate hash setter and commit.
					NodeSetter setLayout = LayoutNodeKeys.SET_LAYOUT;
					NodeUpdater.set(activeComposer, setLayout, rowLayout);
					NodeSetter setScope = LayoutNodeKeys.SET_SCOPE;
					NodeUpdater.set(activeComposer, setScope, scope);
					Integer hashValue = hash;
					HashSetter setHash = LayoutNodeKeys.SET_HASH;
					NodeUpdater.set(activeComposer, setHash, hashValue);
					NodeUpdater.commit(activeComposer);
					NodeSetter setModifier = LayoutNodeKeys.SET_MODIFIER;
					NodeUpdater.set(activeComposer, setModifier, materializedRow);
					// The column is given this weight object as its only modifier, while the row
					// uses the full-width modifier built above.
					Offset weight = new Offset(true, 1.0f);
					ColumnLayout columnLayout = ColumnLayoutFactory.create(Arrangements.VERTICAL, AlignmentDefaults.ALIGN_START, activeComposer, 0);
					int columnHash = Long.hashCode(activeComposer.compoundKeyHash);
					Scope columnScopeValues = activeComposer.currentScope();
					Modifier materializedColumn = ModifierSupport.materialize(activeComposer, weight);
					activeComposer.startNode();
					if(activeComposer.inserting) {
						activeComposer.createNode(nodeFactory);
					}
					else {
						activeComposer.useNode();
					}
					NodeUpdater.set(activeComposer, setLayout, columnLayout);
					NodeUpdater.set(activeComposer, setScope, columnScopeValues);
					NodeHashes.setHash(columnHash, activeComposer, setHash, activeComposer);
					NodeUpdater.set(activeComposer, setModifier, materializedColumn);
					// Both texts pass the same numeric arguments and differ only in their content
					// and in the typography style read from the theme local.
					String title = ComposeStrings.stringResource(activeComposer, R.string.select_playlists_title);
					LocalKey themeKey = ThemeLocal.THEME;
					TextDialog.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((ThemeValues)activeComposer.consume(themeKey)).typography.titleStyle, activeComposer, 0, 24576, 114686);
					// The summary is built by ComposeHelper.describe from the context and the
					// playlists list captured in this instance.
					TextDialog.text(ComposeHelper.describe(context, playlists), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((ThemeValues)activeComposer.consume(themeKey)).typography.bodyStyle, activeComposer, 0, 24576, 114686);
					// This endGroup(true) closes the column node. The next one closes the row, so
					// the button below becomes the row's second child, after the column.
					activeComposer.endGroup(true);
					ChipPadding buttonPadding = ButtonStyles.CONTENT_PADDING;
					// The button is enabled only when the selection value is non-null and not
					// empty; a null value disables the button instead of failing.
					UiState selection = (UiState)selectionState.getValue();
					androidx.compose.material3.f.c(confirmAction, null, selection != null && !selection.isEmpty(), null, null, null, null, buttonPadding, null, ComposableLambdaWrapper.BUTTON_CONTENT, activeComposer, 0x30000000, 0x17A);
					activeComposer.endGroup(true);
				}
				else {
					activeComposer.skipToGroupEnd();
				}
				return unit;
			}
			// Lazy list item: registers an item effect, records the item's current index in the
			// counter, and hands the item to the content lambda together with a remembered
			// callback.
			case 2: {
				SnapshotStateList stateList = (SnapshotStateList)secondValue;
				Counter counter = (Counter)thirdValue;
				androidx.compose.runtime.internal.a itemContent = (androidx.compose.runtime.internal.a)fourthValue;
				LazyItemScope itemScope = (LazyItemScope)receiver;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				// Bits 0x06 clear means the receiver's state is not yet known, so it is compared
				// here. Bit 8 selects changedInstance instead of changed, and the result sets 4
				// for changed or 2 for unchanged. For example, changed = 0 with an unchanged scope
				// becomes 2.
				if((changed & 6) == 0) {
					changed |= ((changed & 8) == 0 ? ((ActiveComposer)composer).changed(itemScope) : ((ActiveComposer)composer).changedInstance(itemScope)) ? 4 : 2;
				}
				// A skip is allowed only when the flags masked with 0x13 equal exactly 18, which
				// is 0x10 plus the unchanged-receiver bit 2 with bit 1 clear. For example, 2 &
				// 0x13 = 2, so the block runs.
				boolean shouldRender = (changed & 0x13) != 18;
				int force = changed & 1;
				ActiveComposer activeComposer = (ActiveComposer)composer;
				if(activeComposer.shouldExecute(force, shouldRender)) {
					// firstValue is the list item itself. The item, the state list and the counter
					// are all inputs that rebuild the remembered ItemLambda when any of them
					// changes.
					boolean lambdaChanged = activeComposer.changed(stateList) | activeComposer.changedInstance(firstValue) | activeComposer.changedInstance(counter);
					Object lambdaSlot = activeComposer.nextSlot();
					if(lambdaChanged || lambdaSlot == empty) {
						lambdaSlot = new ItemLambda(stateList, firstValue, counter, (byte)5);
						activeComposer.updateSlot(lambdaSlot);
					}
					ComposeHelper.itemEffect(itemScope, firstValue, ((Function1)lambdaSlot), activeComposer);
					// The index is written on every executed pass, so the stored position comes
					// from the most recent composition of this item.
					StateMap states = counter.states;
					itemScope.getClass();
					states.put(firstValue, ((ItemIndex)itemScope).index);
					// The callback is remembered with no change inputs, so one instance serves
					// this position for as long as the slot lives.
					Object callbackSlot = activeComposer.nextSlot();
					if(callbackSlot == empty) {
						callbackSlot = new ItemCallback();
						activeComposer.updateSlot(callbackSlot);
					}
					itemContent.g(((ItemCallback)callbackSlot), firstValue, activeComposer, 0);
				}
				else {
					activeComposer.skipToGroupEnd();
				}
				return unit;
			}
			// Card widget body: artwork in the weighted space, a spacer, a text block, then an
			// optional progress bar and optional controls, each preceded by its own spacer. This
			// branch has no skip check.
			case 3: {
				WidgetContext widgetContext = (WidgetContext)firstValue;
				Spacer spacer = (Spacer)secondValue;
				WidgetOptions options = (WidgetOptions)thirdValue;
				CardWidget cardWidget = (CardWidget)fourthValue;
				WidgetColumnScope columnScope = (WidgetColumnScope)receiver;
				Composer composer = (Composer)composerArg;
				((Integer)changedArg).getClass();
				float padding = CardWidget.PADDING;
				columnScope.getClass();
				WidgetImages.image(widgetContext.artwork, spacer, WidgetColumnScope.weighted(WidgetRenderer.fill(scopeHolder)), null, null, composer, 0, 24);
				float spacing = CardWidget.SPACING;
				androidx.glance.layout.a.d(WidgetRenderer.spaced(scopeHolder, spacing), composer, 0);
				OutlineUtils.textBlock(widgetContext, spacer, SpacingUtils.textSize(16), SpacingUtils.textSize(13), 3, 0, false, composer, 3456, 96);
				// Each option has a distinct group key for its true side and for its false side,
				// and the false side is an empty group.
				if(options.showProgress) {
					ActiveComposer activeComposer = (ActiveComposer)composer;
					activeComposer.startGroup(1028848323);
					androidx.glance.layout.a.d(WidgetRenderer.spaced(scopeHolder, spacing), activeComposer, 0);
					// The bar width is the widget width minus spacing on both sides. A width of
					// 200 with spacing 8 gives 200 - 16 = 184; the added 0.0f terms leave the
					// value unchanged.
					MeasureUtil.widthBar(widgetContext, spacer, WidgetSize.width(((WidgetSize)activeComposer.consume(WidgetLocals.SIZE)).packed) - (2.0f * spacing + 0.0f) + 0.0f, null, activeComposer, 0, 8);
					activeComposer.endGroup(false);
				}
				else {
					ActiveComposer activeComposer = (ActiveComposer)composer;
					activeComposer.startGroup(1028987668);
					activeComposer.endGroup(false);
				}
				if(options.showControls) {
					ActiveComposer activeComposer = (ActiveComposer)composer;
					activeComposer.startGroup(1029029177);
					androidx.glance.layout.a.d(WidgetRenderer.spaced(scopeHolder, spacing), activeComposer, 0);
					// The controls come from the CardWidget captured in this instance and receive
					// the same context, spacer and options.
					cardWidget.controls(widgetContext, spacer, options, activeComposer, 0);
					activeComposer.endGroup(false);
				}
				else {
					ActiveComposer activeComposer = (ActiveComposer)composer;
					activeComposer.startGroup(1029147380);
					activeComposer.endGroup(false);
				}
				return unit;
			}
			// Labeled content: gets the label by invoking labelLambda with the composer, rejects a
			// blank label, and passes the label, box scope, content and action to the shared
			// labeled-content renderer.
			case 4: {
				ComposableLambda labelLambda = (ComposableLambda)firstValue;
				ComposeFunction0 function0 = (ComposeFunction0)secondValue;
				ComposeFunction3 function3 = (ComposeFunction3)thirdValue;
				Action action = (Action)fourthValue;
				BoxScope boxScope = (BoxScope)receiver;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				if((changed & 6) == 0) {
					// Unlike case 2, the box scope here is always compared with changed and never
					// by instance.
					changed |= ((ActiveComposer)composer).changed(boxScope) ? 4 : 2;
				}
				// flag is always true, so this is the same test as in the other branches: a skip
				// is possible only when the masked flags equal 18.
				boolean shouldRender = (changed & 0x13) == 18 ? false : flag;
				int force = changed & 1;
				ActiveComposer activeComposer = (ActiveComposer)composer;
				if(activeComposer.shouldExecute(force, shouldRender)) {
					// The label is computed on every executed pass, and a blank result reaches
					// Preconditions.fail before anything is emitted.
					String label = (String)labelLambda.invoke(activeComposer, 0);
					if(StringUtils.isBlank(label)) {
						Preconditions.fail("Label must not be blank");
					}
					function0.getClass();
					androidx.compose.runtime.internal.a labeledContent = ModifierSupport.LABELED_CONTENT;
					Boolean enabled = Boolean.TRUE;
					// The low three bits of changed move to bits 9 to 11. For example, changed = 4
					// gives 4 << 9 = 0x800, which survives the mask, and changed = 0x12 gives
					// 0x2400 & 0x1C00 = 0x400.
					Integer changedFlags = changed << 9 & 0x1C00;
					labeledContent.i(ComposeSpacing.INSTANCE, label, enabled, boxScope, function3, action, activeComposer, changedFlags);
				}
				else {
					activeComposer.skipToGroupEnd();
				}
				return unit;
			}
			// Loudness gain row, padded by the receiver: a control bound to floatState within the
			// gain range, enabled only when the equalizer state is usable, followed by a value
			// label in decibels.
			case 5: {
				LoudnessGainState loudnessGainState = (LoudnessGainState)firstValue;
				EqState eqState = (EqState)secondValue;
				MutableFloatState floatState = (MutableFloatState)thirdValue;
				EqualizerController controller = (EqualizerController)fourthValue;
				PointerKey contentPadding = (PointerKey)receiver;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				contentPadding.getClass();
				// The receiver is the padding applied to the row. getClass null-checks it, and
				// when the caller left bits 0x06 clear, comparing it sets bit 4 or 2.
				if((changed & 6) == 0) {
					changed |= ((ActiveComposer)composer).changed(contentPadding) ? 4 : 2;
				}
				boolean shouldRender = (changed & 0x13) != 18;
				int force = changed & 1;
				ActiveComposer activeComposer = (ActiveComposer)composer;
				if(activeComposer.shouldExecute(force, shouldRender)) {
					// The same arrangement as in case 1, with spacing 16, is used here for all
					// three equalizer rows.
					Arrangement arrangement = new Arrangement(16.0f, true, new Alignment((byte)6));
					VerticalBias verticalAlignment = AlignmentDefaults.ALIGN_CENTER;
					Modifier paddedModifier = ComposableLambdaWrapper.padding(baseModifier, contentPadding);
					Layout rowLayout = LayoutFactory.create(arrangement, verticalAlignment, activeComposer, 54);
					int hash = Long.hashCode(activeComposer.compoundKeyHash);
					Scope scope = activeComposer.currentScope();
					Modifier materializedRow = ModifierSupport.materialize(activeComposer, paddedModifier);
					CompositionCheck.INSTANCE.getClass();
					activeComposer.startNode();
					if(activeComposer.inserting) {
						activeComposer.createNode(nodeFactory);
					}
					else {
						activeComposer.useNode();
					}
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_LAYOUT, rowLayout);
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_SCOPE, scope);
					Integer hashValue = hash;
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_HASH, hashValue);
					NodeUpdater.commit(activeComposer);
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_MODIFIER, materializedRow);
					// The value is read once for the control, and the label below reads floatState
					// again on the same pass.
					float gain = floatState.floatValue();
					FloatRange gainRange = loudnessGainState.getGainRange();
					boolean usable = eqState.isUsable();
					Offset weight = new Offset(true, 1.0f);
					// FloatReader uses variant 0 here, 2 in the virtualizer row and 1 in the bass
					// boost row. It is rebuilt only when floatState compares as changed.
					boolean readerChanged = activeComposer.changed(floatState);
					Object readerSlot = activeComposer.nextSlot();
					if(readerChanged || readerSlot == empty) {
						readerSlot = new FloatReader(floatState, (byte)0);
						activeComposer.updateSlot(readerSlot);
					}
					Function1 onValueChange = (Function1)readerSlot;
					// SliderCallback captures both the controller and the state, so a new
					// controller instance or a changed state rebuilds it.
					boolean callbackChanged = activeComposer.changedInstance(controller) | activeComposer.changed(floatState);
					Object callbackSlot = activeComposer.nextSlot();
					if(callbackChanged || callbackSlot == empty) {
						callbackSlot = new SliderCallback(controller, floatState, (byte)0);
						activeComposer.updateSlot(callbackSlot);
					}
					// Compared with the virtualizer and bass boost rows, this call passes 0 where
					// they pass 10, and it uses different trailing flag values.
					androidx.compose.material3.v.a(gain, onValueChange, weight, usable, gainRange, 0, ((Action)callbackSlot), null, null, activeComposer, 0, 0x1A0);
					// Locale.ROOT keeps a dot as the decimal separator in every locale. For
					// example, 3.25f formats as "3.3 dB" and -2.0f as "-2.0 dB".
					EqualizerLabels.valueLabel(String.format(Locale.ROOT, "%.1f dB", Arrays.copyOf(new Object[]{Float.valueOf(floatState.floatValue())}, 1)), null, activeComposer, 0);
					activeComposer.endGroup(true);
				}
				else {
					activeComposer.skipToGroupEnd();
				}
				return unit;
			}
			// Virtualizer strength row: the same layout and caching as the loudness row, but with
			// the strength range and a percentage label.
			case 6: {
				VirtualizerState virtualizerState = (VirtualizerState)firstValue;
				EqState eqState = (EqState)secondValue;
				MutableFloatState floatState = (MutableFloatState)thirdValue;
				EqualizerController controller = (EqualizerController)fourthValue;
				PointerKey contentPadding = (PointerKey)receiver;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				contentPadding.getClass();
				if((changed & 6) == 0) {
					changed |= ((ActiveComposer)composer).changed(contentPadding) ? 4 : 2;
				}
				boolean shouldRender = (changed & 0x13) != 18;
				int force = changed & 1;
				ActiveComposer activeComposer = (ActiveComposer)composer;
				if(activeComposer.shouldExecute(force, shouldRender)) {
					Arrangement arrangement = new Arrangement(16.0f, true, new Alignment((byte)6));
					VerticalBias verticalAlignment = AlignmentDefaults.ALIGN_CENTER;
					Modifier paddedModifier = ComposableLambdaWrapper.padding(baseModifier, contentPadding);
					Layout rowLayout = LayoutFactory.create(arrangement, verticalAlignment, activeComposer, 54);
					int hash = Long.hashCode(activeComposer.compoundKeyHash);
					Scope scope = activeComposer.currentScope();
					Modifier materializedRow = ModifierSupport.materialize(activeComposer, paddedModifier);
					CompositionCheck.INSTANCE.getClass();
					activeComposer.startNode();
					if(activeComposer.inserting) {
						activeComposer.createNode(nodeFactory);
					}
					else {
						activeComposer.useNode();
					}
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_LAYOUT, rowLayout);
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_SCOPE, scope);
					Integer hashValue = hash;
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_HASH, hashValue);
					NodeUpdater.commit(activeComposer);
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_MODIFIER, materializedRow);
					float strength = floatState.floatValue();
					FloatRange strengthRange = virtualizerState.getStrengthRange();
					boolean usable = eqState.isUsable();
					Offset weight = new Offset(true, 1.0f);
					boolean readerChanged = activeComposer.changed(floatState);
					Object readerSlot = activeComposer.nextSlot();
					if(readerChanged || readerSlot == empty) {
						readerSlot = new FloatReader(floatState, (byte)2);
						activeComposer.updateSlot(readerSlot);
					}
					Function1 onValueChange = (Function1)readerSlot;
					boolean callbackChanged = activeComposer.changedInstance(controller) | activeComposer.changed(floatState);
					Object callbackSlot = activeComposer.nextSlot();
					if(callbackChanged || callbackSlot == empty) {
						callbackSlot = new SliderCallback(controller, floatState, (byte)2);
						activeComposer.updateSlot(callbackSlot);
					}
					androidx.compose.material3.v.a(strength, onValueChange, weight, usable, strengthRange, 10, ((Action)callbackSlot), null, null, activeComposer, 0x30000, 0x180);
					// The percentage is value * 100 / range max, truncated by the int cast. For
					// example, 333.3 with a max of 1000 gives 33.33, shown as "33%". A max of 0
					// yields Infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
					EqualizerLabels.valueLabel(((int)(floatState.floatValue() * 100.0f / ((FloatRangeInfo)virtualizerState.getStrengthRange()).max)) + "%", null, activeComposer, 0);
					activeComposer.endGroup(true);
				}
				else {
					activeComposer.skipToGroupEnd();
				}
				return unit;
			}
			// Bass boost row: identical to the virtualizer row except that its range comes from
			// bassBoostState and it passes variant byte 1 to FloatReader and SliderCallback.
			case 7: {
				BassBoostState bassBoostState = (BassBoostState)firstValue;
				EqState eqState = (EqState)secondValue;
				MutableFloatState floatState = (MutableFloatState)thirdValue;
				EqualizerController controller = (EqualizerController)fourthValue;
				PointerKey contentPadding = (PointerKey)receiver;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				contentPadding.getClass();
				if((changed & 6) == 0) {
					changed |= ((ActiveComposer)composer).changed(contentPadding) ? 4 : 2;
				}
				boolean shouldRender = (changed & 0x13) != 18;
				int force = changed & 1;
				ActiveComposer activeComposer = (ActiveComposer)composer;
				if(activeComposer.shouldExecute(force, shouldRender)) {
					Arrangement arrangement = new Arrangement(16.0f, true, new Alignment((byte)6));
					VerticalBias verticalAlignment = AlignmentDefaults.ALIGN_CENTER;
					Modifier paddedModifier = ComposableLambdaWrapper.padding(baseModifier, contentPadding);
					Layout rowLayout = LayoutFactory.create(arrangement, verticalAlignment, activeComposer, 54);
					int hash = Long.hashCode(activeComposer.compoundKeyHash);
					Scope scope = activeComposer.currentScope();
					Modifier materializedRow = ModifierSupport.materialize(activeComposer, paddedModifier);
					CompositionCheck.INSTANCE.getClass();
					activeComposer.startNode();
					if(activeComposer.inserting) {
						activeComposer.createNode(nodeFactory);
					}
					else {
						activeComposer.useNode();
					}
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_LAYOUT, rowLayout);
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_SCOPE, scope);
					Integer hashValue = hash;
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_HASH, hashValue);
					NodeUpdater.commit(activeComposer);
					NodeUpdater.set(activeComposer, LayoutNodeKeys.SET_MODIFIER, materializedRow);
					float strength = floatState.floatValue();
					FloatRange strengthRange = bassBoostState.getStrengthRange();
					boolean usable = eqState.isUsable();
					Offset weight = new Offset(true, 1.0f);
					boolean readerChanged = activeComposer.changed(floatState);
					Object readerSlot = activeComposer.nextSlot();
					if(readerChanged || readerSlot == empty) {
						readerSlot = new FloatReader(floatState, (byte)1);
						activeComposer.updateSlot(readerSlot);
					}
					Function1 onValueChange = (Function1)readerSlot;
					boolean callbackChanged = activeComposer.changedInstance(controller) | activeComposer.changed(floatState);
					Object callbackSlot = activeComposer.nextSlot();
					if(callbackChanged || callbackSlot == empty) {
						callbackSlot = new SliderCallback(controller, floatState, (byte)1);
						activeComposer.updateSlot(callbackSlot);
					}
					androidx.compose.material3.v.a(strength, onValueChange, weight, usable, strengthRange, 10, ((Action)callbackSlot), null, null, activeComposer, 0x30000, 0x180);
					// Same truncating percentage as the virtualizer row. For example, 750 out of
					// 1000 shows "75%".
					EqualizerLabels.valueLabel(((int)(floatState.floatValue() * 100.0f / ((FloatRangeInfo)bassBoostState.getStrengthRange()).max)) + "%", null, activeComposer, 0);
					activeComposer.endGroup(true);
				}
				else {
					activeComposer.skipToGroupEnd();
				}
				return unit;
			}
			// Action row: a start button and an end button that share one weighted modifier and
			// the Button shape. There is no skip check, so both buttons are emitted on every call,
			// even for a None action.
			case 8: {
				WidgetAction startAction = (WidgetAction)firstValue;
				WidgetContext widgetContext = (WidgetContext)secondValue;
				Spacer spacer = (Spacer)thirdValue;
				WidgetAction endAction = (WidgetAction)fourthValue;
				WidgetRowScope rowScope = (WidgetRowScope)receiver;
				Composer composer = (Composer)composerArg;
				((Integer)changedArg).getClass();
				float spacing = GridWidget.SPACING;
				rowScope.getClass();
				WidgetModifier buttonModifier = WidgetRenderer.weightedModifier(WidgetRowScope.weight());
				WidgetShape shape = WidgetShape.Button;
				WidgetRenderer.actionButton(startAction, buttonModifier, widgetContext, spacer, shape, composer, 24576);
				WidgetAction none = WidgetAction.None;
				// The gap appears only when both actions are something other than None. For
				// example, start = None with any end action gives no gap, while two real actions
				// are separated by GridWidget.SPACING.
				if(startAction != none && endAction != none) {
					ActiveComposer activeComposer = (ActiveComposer)composer;
					activeComposer.startGroup(240906957);
					androidx.glance.layout.a.d(WidgetRenderer.sized(GridWidget.SPACING), activeComposer, 0);
					activeComposer.endGroup(false);
				}
				else {
					ActiveComposer activeComposer = (ActiveComposer)composer;
					activeComposer.startGroup(240977110);
					activeComposer.endGroup(false);
				}
				WidgetRenderer.actionButton(endAction, buttonModifier, widgetContext, spacer, shape, composer, 24576);
				return unit;
			}
			// Grid widget body: a weighted box holding the grid content, then, when either action
			// is set, a spacer and a second weighted box that renders the action row through a
			// case 8 instance of this class.
			case 9: {
				WidgetOptions options = (WidgetOptions)firstValue;
				GridWidget gridWidget = (GridWidget)secondValue;
				WidgetContext widgetContext = (WidgetContext)thirdValue;
				Spacer spacer = (Spacer)fourthValue;
				WidgetColumnScope columnScope = (WidgetColumnScope)receiver;
				Composer composer = (Composer)composerArg;
				((Integer)changedArg).getClass();
				float spacing = GridWidget.SPACING;
				columnScope.getClass();
				androidx.glance.layout.a.c(WidgetColumnScope.weighted(WidgetRenderer.fill(scopeHolder)), 0, 0, EmptyComposable.create(-1745278059, new ComposableSwitchLambda(gridWidget, widgetContext, spacer, (byte)11), composer), composer, 3072, 6);
				WidgetAction startAction = options.startAction;
				WidgetAction endAction = options.endAction;
				WidgetAction none = WidgetAction.None;
				// This test uses || while case 8 uses &&. One non-None action is enough to show
				// the row, but the gap between the buttons needs both.
				if(startAction != none || endAction != none) {
					androidx.glance.layout.a.d(WidgetRenderer.spaced(scopeHolder, GridWidget.SPACING), composer, 0);
					// The arguments follow case 8's cast order: startAction as first, then
					// widgetContext, then spacer, then endAction as fourth.
					androidx.glance.layout.a.c(WidgetColumnScope.weighted(WidgetRenderer.fill(scopeHolder)), 0, 0, EmptyComposable.create(666938316, new ComposeBlockDispatcher(startAction, widgetContext, spacer, endAction, (byte)8), composer), composer, 3072, 6);
				}
				return unit;
			}
			// Library entry: hands the entry, action mode, style and actions to
			// MeasureUtil.libraryItem, with skipping decided by the same 0x11 mask as case 1.
			case 10: {
				LibraryEntry libraryEntry = (LibraryEntry)firstValue;
				LibraryActionMode libraryActionMode = (LibraryActionMode)secondValue;
				LibraryItemStyle itemStyle = (LibraryItemStyle)thirdValue;
				LibraryItemActions itemActions = (LibraryItemActions)fourthValue;
				ColumnScope columnScope = (ColumnScope)receiver;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				columnScope.getClass();
				boolean shouldRender = (changed & 0x11) != 16 ? true : flagFalse;
				int force = changed & 1;
				ActiveComposer activeComposer = (ActiveComposer)composer;
				if(activeComposer.shouldExecute(force, shouldRender)) {
					MeasureUtil.libraryItem(libraryEntry, libraryActionMode, itemStyle, null, itemActions, null, activeComposer, 0);
				}
				else {
					activeComposer.skipToGroupEnd();
				}
				return unit;
			}
			// Scrobbling login content: renders through LinkOpener with the theme value read from
			// themeState, and wraps a ComposableSwitchLambda (variant 14) that captures the
			// service, the login fragment and the screen actions.
			case 11: {
				ObservableState themeState = (ObservableState)firstValue;
				ScrobblingService scrobblingService = (ScrobblingService)secondValue;
				ScrobblingServiceLoginFragment scrobblingServiceLoginFragment = (ScrobblingServiceLoginFragment)thirdValue;
				LibraryScreenActions screenActions = (LibraryScreenActions)fourthValue;
				ContentColumnScope contentScope = (ContentColumnScope)receiver;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				contentScope.getClass();
				boolean shouldRender = (changed & 0x11) != 16 ? true : flagFalse;
				int force = changed & 1;
				ActiveComposer activeComposer = (ActiveComposer)composer;
				if(activeComposer.shouldExecute(force, shouldRender)) {
					LinkOpener.render(((ThemeSpec)themeState.getValue()), null, null, null, EmptyComposable.create(-1992003626, new ComposableSwitchLambda(scrobblingService, scrobblingServiceLoginFragment, screenActions, (byte)14), activeComposer), activeComposer, 24576, 14);
				}
				else {
					activeComposer.skipToGroupEnd();
				}
				return unit;
			}
			// Runs on every call with no skip check, and wraps DirectionalContent, which captures
			// the theme, float state, controller and song editor, in a composition-local provider.
			case 12: {
				androidx.compose.material3.w materialTheme = (androidx.compose.material3.w)firstValue;
				MutableFloatState floatState = (MutableFloatState)secondValue;
				EqualizerController controller = (EqualizerController)thirdValue;
				SongEditor songEditor = (SongEditor)fourthValue;
				LazyItemScope itemScope = (LazyItemScope)receiver;
				Composer composer = (Composer)composerArg;
				((Integer)changedArg).getClass();
				itemScope.getClass();
				// Content is always laid out left to right
				LocalProviders.provide(LayoutLocals.DIRECTION.provides(LayoutDirection.Ltr), EmptyComposable.create(-213732163, new DirectionalContent(materialTheme, floatState, controller, songEditor, (byte)19), composer), composer, 56);
				return unit;
			}
			// Audio device card: reads the current device and bit-perfect state, and remembers a
			// LaunchAudioEffectTask that is rebuilt only when the controller or context instance
			// changes.
			case 13: {
				EqualizerController controller = (EqualizerController)firstValue;
				Context context = (Context)secondValue;
				ObservableState deviceState = (ObservableState)thirdValue;
				ObservableState bitPerfectState = (ObservableState)fourthValue;
				ListItemScope itemScope = (ListItemScope)receiver;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				itemScope.getClass();
				boolean shouldRender = (changed & 0x11) != 16;
				int force = changed & 1;
				ActiveComposer activeComposer = (ActiveComposer)composer;
				if(activeComposer.shouldExecute(force, shouldRender)) {
					// Both state values are read on every executed pass and passed straight to
					// audioDeviceCard without any null check.
					AudioDevice audioDevice = (AudioDevice)deviceState.getValue();
					BitPerfectState bitPerfect = (BitPerfectState)bitPerfectState.getValue();
					boolean taskChanged = activeComposer.changedInstance(controller) | activeComposer.changedInstance(context);
					Object taskSlot = activeComposer.nextSlot();
					if(taskChanged || taskSlot == empty) {
						taskSlot = new LaunchAudioEffectTask(controller, context, (byte)1);
						activeComposer.updateSlot(taskSlot);
					}
					SoundComponents.audioDeviceCard(audioDevice, bitPerfect, ((Action)taskSlot), activeComposer, 0);
				}
				else {
					activeComposer.skipToGroupEnd();
				}
				return unit;
			}
			// Tag chips: one chip per tag in the entry's tag set, in that set's iteration order,
			// each colored through the dialog style's color lookup.
			default: {
				LibraryEntry libraryEntry = (LibraryEntry)firstValue;
				ChipColor defaultColor = (ChipColor)secondValue;
				LibraryDialogStyle dialogStyle = (LibraryDialogStyle)thirdValue;
				LibraryItemStyle itemStyle = (LibraryItemStyle)fourthValue;
				ChipRowScope rowScope = (ChipRowScope)receiver;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				rowScope.getClass();
				boolean shouldRender = (changed & 0x11) != 16 ? true : flagFalse;
				int force = changed & 1;
				ActiveComposer activeComposer = (ActiveComposer)composer;
				if(activeComposer.shouldExecute(force, shouldRender)) {
					for(LibraryTag tag: (Set<LibraryTag>)libraryEntry.tags) {
						// Look the color up by key first, then by name, then fall back to the default
						String key = tag.key;
						ChipColor tagColor;
						// The assignment inside the condition runs only when key is non-null. For
						// example, a key with a stored color uses that color; a null key, or a key
						// with no color, falls to the name; and a name with no color gives
						// defaultColor.
						if(key == null || (tagColor = dialogStyle.colors.lookup(key)) == null) {
							String name = tag.name;
							tagColor = dialogStyle.colors.lookup(name);
							if(tagColor == null) {
								tagColor = defaultColor;
							}
						}
						// The chip always shows the tag name, even when its color was found by
						// key.
						ChipRenderer.chip(tag.name, tagColor, dialogStyle, itemStyle.badgeColors, itemStyle.badgePadding, activeComposer, 0);
					}
				}
				else {
					activeComposer.skipToGroupEnd();
				}
				return unit;
			}
		}
	}

	/**
	 * General constructor used for every caseIndex, including the nested case 8 instance that case
	 * 9 builds. The byte comes last, after the four values in the cast order of the chosen branch.
	 */
	public ComposeBlockDispatcher(Object first, Object second, Object third, Object fourth, byte caseIndex) {
		this.caseIndex = caseIndex;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}
}
