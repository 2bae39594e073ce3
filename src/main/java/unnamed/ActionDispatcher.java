/*
 * Routes one Function1 callback to one of many unrelated actions. The byte kind chosen at
 * construction selects a switch branch, target holds the object that branch works on, and the
 * argument to invoke is cast to the type that branch expects. Branches return Unit.INSTANCE when
 * they only have side effects, or a computed value such as a Boolean, a list, a string or a
 * consumed float. Any throwable, checked ones included, is rethrown unchanged through
 * rethrowUnchecked rather than wrapped. A kind outside 0 to 28 falls through to the
 * drawable-drawing branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.runtime.Recomposer$State;

import com.velmelio.booming.data.local.room.PlaylistDaoImpl;
import com.velmelio.booming.data.local.room.PlaylistEntity;
import com.velmelio.booming.data.local.room.PlaylistWithSongs;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.playback.PlaybackService;
import com.velmelio.booming.ui.component.base.AbsRecyclerViewFragment;
import com.velmelio.booming.ui.dialogs.SAFDialog;
import com.velmelio.booming.ui.screen.library.playlists.PlaylistListFragment;
import com.velmelio.booming.ui.screen.library.songs.SongListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class ActionDispatcher implements Function1 {

 /**
  * Selects the switch branch in invoke and is fixed at construction.
  */
 public final byte kind;
 /**
  * The object the selected branch casts and acts on; its expected type differs per kind, so a
  * target paired with the wrong kind fails with ClassCastException only when invoke runs.
  */
 public final Object target;

 public ActionDispatcher(Object obj, byte b) {
  this.kind = b;
  this.target = obj;
 }

 @Override
 public final Object invoke(Object param) {
  // Everything below is wrapped so any throwable leaves through rethrowUnchecked unchanged.
  try {
   switch (this.kind) {
    case 0:
     PlaybackService playbackService = ((PlaybackService) this.target);
     PlaybackRequest request = (PlaybackRequest) param;
     int flags = PlaybackService.defaultFlags;
     // Throws NullPointerException on a null request before the player is touched; the other
     // branches use getClass the same way as a null check.
     request.getClass();

     OwnerView ownerView = playbackService.player;
     // Each read of player repeats this check, and an uninitialized player goes to
     // throwLateinitError instead of being dereferenced.
     if (ownerView == null) {
      AppUtils.throwLateinitError("player");
      throw null;
     }
     // Nothing happens unless the player is both playing and prepared.
     if (((PlayerState) ownerView.target).isPlaying()) {
      OwnerView preparedView = playbackService.player;
      if (preparedView == null) {
       AppUtils.throwLateinitError("player");
       throw null;
      }
      if (((PlayerState) preparedView.target).isPrepared()) {
       // Three outcomes, checked in this order: resume sets playWhenReady, fadeOut ramps the
       // volume to zero over fadeDuration, and otherwise the player stops at once.
       if (request.resume) {
        UpcomingItemsController controller = playbackService.player;
        if (controller == null) {
         AppUtils.throwLateinitError("player");
         throw null;
        }
        controller.getHost().setPlayWhenReady(true);
       } else if (request.fadeOut) {
        long fadeDuration = request.fadeDuration;
        ValueAnimator valueAnimator = playbackService.fadeAnimator;
        // Any earlier fade is cancelled and cleared first so it does not keep driving the volume
        // alongside the new one.
        if (valueAnimator != null) {
         valueAnimator.cancel();
        }
        playbackService.fadeAnimator = null;
        playbackService.cancelFadeState();

        OwnerView fadingView = playbackService.player;
        if (fadingView == null) {
         AppUtils.throwLateinitError("player");
         throw null;
        }

        // The ramp starts from the current volume, so at volume 0.6 with fadeDuration 300 it falls
        // from 0.6 to 0 over 300 ms; listeners of kinds 7 and 10 receive each update and the end.
        ValueAnimator animator = ValueAnimator.ofFloat(((PlayerState) fadingView.target).getVolume(), 0.0f);
        animator.setDuration(fadeDuration);
        animator.addUpdateListener(new VolumeUpdateListener(playbackService, (byte) 7));
        animator.addListener(new FadeEndListener(playbackService, (byte) 10));
        // Stored so a later request can cancel this animator.
        playbackService.fadeAnimator = animator;
        animator.start();
       } else {
        OwnerView stoppedView = playbackService.player;
        if (stoppedView == null) {
         AppUtils.throwLateinitError("player");
         throw null;
        }
        stoppedView.stop();
       }
      }
     }
     return Unit.INSTANCE;
    case 1:
     PlaylistDaoImpl playlistDao = (PlaylistDaoImpl) this.target;
     DbConnection connection = (DbConnection) param;
     connection.getClass();

     // Reads the same cursor twice. The first pass registers each distinct playlist_id with an
     // empty list, loadRelations then fills those lists, and the cursor is reset and read again to
     // build one PlaylistWithSongs per row.
     RowCursor statement = connection.query("SELECT * FROM PlaylistEntity");
     try {
      int idIndex = CollectionUtils.getColumnIndex(statement, "playlist_id");
      int nameIndex = CollectionUtils.getColumnIndex(statement, "playlist_name");
      int coverIndex = CollectionUtils.getColumnIndex(statement, "custom_cover_uri");
      int descriptionIndex = CollectionUtils.getColumnIndex(statement, "description");

      LongMultimap longMultimap = new LongMultimap(null);
      while (statement.moveToNext()) {
       long playlistId = statement.getLong(idIndex);
       // A repeated id keeps its first list, so each playlist has exactly one list.
       if (!longMultimap.containsKey(playlistId)) {
        longMultimap.put(playlistId, new ArrayList());
       }
      }

      // Rewind to build the entities once the related songs are loaded
      statement.reset();
      playlistDao.loadRelations(connection, longMultimap);
      ArrayList arrayList = new ArrayList();
      while (statement.moveToNext()) {
       // Cover and description map SQL NULL to Java null, while id and name are read without a
       // null check.
       PlaylistEntity playlistEntity = new PlaylistEntity(statement.getLong(idIndex), statement.getString(nameIndex), statement.isNull(coverIndex) ? null : statement.getString(coverIndex), statement.isNull(descriptionIndex) ? null : statement.getString(descriptionIndex));
       Object value = longMultimap.get(statement.getLong(idIndex));
       if (value != null) {
        arrayList.add(new PlaylistWithSongs(playlistEntity, (List) value));
       } else {
        // A row whose id has no list in the map fails with IllegalStateException instead of
        // producing a playlist without songs.
        throw new IllegalStateException("Required value was null.");
       }
      }
      return arrayList;
     } finally {
      // The cursor is closed whether the list is returned or an exception escapes.
      statement.close();
     }
    case 2:
     AbsRecyclerViewFragment playlistListFragment = ((PlaylistListFragment) this.target);
     List list = (List) param;
     // Does nothing while the fragment has no adapter; otherwise the list replaces the adapter's
     // items, the delegated property described by properties[0].
     PlaylistAdapter adapter = (PlaylistAdapter) playlistListFragment.getAdapter();
     if (adapter != null) {
      list.getClass();
      adapter.items.setValue(PlaylistAdapter.properties[0], list);
     }
     return Unit.INSTANCE;
    case 3:
     Cursor2 cursor = (Cursor2) this.target;
     int intValue = ((Integer) param);
     // Joins the label and the child's name, so label "A" and name "B" give "A: B".
     return cursor.getLabel(intValue) + ": " + cursor.getChild(intValue).getName();
    case 4:
     TouchEventSource touchEventSource = ((TouchEventSource) this.target);
     MotionEvent motionEvent = (MotionEvent) param;
     TouchCallback touchEventFlow = touchEventSource.callback;
     // Forwards the touch event to the callback, or goes to throwLateinitError while no callback
     // is set.
     if (touchEventFlow != null) {
      touchEventFlow.invoke(motionEvent);
      return Unit.INSTANCE;
     }
     AppUtils.throwLateinitError("onTouchEvent");
     throw null;
    case 5:
     PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) this.target;
     SerialDescriptorBuilder buildSerialDescriptor = (SerialDescriptorBuilder) param;
     buildSerialDescriptor.getClass();
     // Describes a polymorphic value as two elements: a string "type" and a "value" whose
     // descriptor name embeds the base descriptor's name, for example
     // kotlinx.serialization.Polymorphic<Foo>. The serializer's annotations are then copied onto
     // the descriptor.
     SerialDescriptorBuilder.addElement(buildSerialDescriptor, "type", StringSerializer.INSTANCE);
     SerialDescriptorBuilder.addElement(buildSerialDescriptor, "value", Assertions.createPolymorphic("kotlinx.serialization.Polymorphic<" + ((ViewLayout) polymorphicSerializer.descriptor).getName() + '>', SerializerRegistry.INSTANCE, new Cursor2[0]));
     List annotations = polymorphicSerializer.annotations;
     annotations.getClass();
     buildSerialDescriptor.annotations = annotations;
     return Unit.INSTANCE;
    case 6:
     io.ktor.utils.io.jvm.javaio.b streamAdapter = (io.ktor.utils.io.jvm.javaio.b) this.target;
     Throwable error = (Throwable) param;
     // A null cause does nothing.
     if (error != null) {
      // Any other cause is wrapped in a CancellationException that keeps the original as its cause
      // and uses its message, or "Channel was cancelled" when the message is null.
      CancellationException cancellationException = error instanceof CancellationException ? (CancellationException) error : null;
      if (cancellationException == null) {
       String message = error.getMessage();
       if (message == null) {
        message = "Channel was cancelled";
       }
       cancellationException = ChannelExceptions.createCancellation(message, error);
      }
      // Acts only while c is null, so after the first cause is stored, later calls change nothing
      // and do not close b_2 again.
      if (streamAdapter.c == null) {
       streamAdapter.c = new FailureHolder(cancellationException);
       streamAdapter.b_2.close();
      }
     }
     return Unit.INSTANCE;
    case 7:
     List songIds = (List) this.target;
     Song song = (Song) param;
     song.getClass();
     // Works as a filter: returns true when the song's id is in the target list; a null song
     // throws first.
     return songIds.contains(song.getId());
    case 8:
     ((ResultSink) this.target).deliver(param);
     return Unit.INSTANCE;
    case 9:
     androidx.compose.runtime.j recomposer = (androidx.compose.runtime.j) this.target;
     Throwable jobCause = (Throwable) param;
     // The job's cause becomes the cause of a new CancellationException used in either branch
     // below.
     CancellationException createCancellation = ChannelExceptions.createCancellation("Recomposer effect job completed", jobCause);
     // All reads and writes of e, s, f and v below happen under the d_2 monitor.
     synchronized (recomposer.d_2) {
      ResultCallback resultCallback = recomposer.e;
      // When e is set, the state moves to ShuttingDown, e is cancelled with the new exception, s
      // is cleared and a TaggedLambda of kind 14 is registered to run on cancel. When e is not
      // set, the exception is stored in f and the state goes straight to ShutDown.
      if (resultCallback != null) {
       recomposer.v.setValue(Recomposer$State.ShuttingDown);
       resultCallback.cancel(createCancellation);
       recomposer.s = null;
       resultCallback.invokeOnCancel(new TaggedLambda(recomposer, jobCause, (byte) 14));
      } else {
       recomposer.f = createCancellation;
       recomposer.v.setValue(Recomposer$State.ShutDown);
      }
     }
     return Unit.INSTANCE;
    case 10:
     ((ExecutionHandler) this.target).handle((ExecutionRequest) param);
     return Unit.INSTANCE;
    case 11:
     ViewStateHolder songInfoVM = (ViewStateHolder) this.target;
     SongInfoContent songInfoData = (SongInfoContent) param;
     songInfoData.getClass();
     songInfoVM.content = songInfoData;
     return Unit.INSTANCE;
    case 12:
     androidx.room.d roomHelper = (androidx.room.d) this.target;
     CallContext callContext = (CallContext) param;
     callContext.getClass();
     return roomHelper.g(callContext);

    case 13:
     SAFDialog sAFDialog = (SAFDialog) this.target;
     DialogHandle dialog = (DialogHandle) param;
     dialog.getClass();

     // getButton(-1) asks for the positive button; when it exists, its click listener is replaced
     // by a ClickHandler of kind 24.
     View positiveButton = dialog.getButton(-1);
     if (positiveButton != null) {
      positiveButton.setOnClickListener(new ClickHandler(sAFDialog, (byte) 24));
     }
     return Unit.INSTANCE;
    case 14:
     ValueFilter inputFilter = ((ValueFilterHolder) this.target).filter;
     // With no filter, every value passes.
     return inputFilter != null ? inputFilter.apply(param) : true;
    case 15:
     Scroller draggableState = (Scroller) this.target;
     float floatValue = (Float) param;
     // Adds the delta to the current position and to the fractional remainder carried from earlier
     // calls, then clamps the sum to between 0 and max. Example: current 10, remainder 0.3, delta
     // 2.5 and max 100 give requested 12.8 and consumed 2.8; that rounds to 3, so the new value is
     // 13 and the remainder becomes -0.2.
     float requested = floatValue + draggableState.getCurrent() + draggableState.remainder;
     float clamped = RangeMath.clamp(requested, 0.0f, ((IntValueHolder) draggableState.maxState).getValue());
     boolean withinRange = requested == clamped;
     float consumed = clamped - draggableState.getCurrent();
     int roundToInt = Math.round(consumed);
     ((IntValueHolder) draggableState.valueState).setValue(draggableState.getCurrent() + roundToInt);
     // Keep the fractional part for the next delta
     draggableState.remainder = consumed - roundToInt;
     // Reports the whole delta when nothing was clamped and only the consumed part otherwise; at
     // current 98 with max 100, remainder 0 and delta 5, it returns 2.
     return withinRange ? floatValue : consumed;
    case 16:
     Guard interruptionFilter = (Guard) this.target;
     PendingEvent notificationQueueEntry = (PendingEvent) param;
     if (interruptionFilter.accepts(notificationQueueEntry.key)) {
      notificationQueueEntry.dispatch();
     }
     return Unit.INSTANCE;
    case 17:
     BindingOwner presenterBindings = (BindingOwner) this.target;
     Binding compareModelBinding = (Binding) param;
     Bindings.bind(compareModelBinding, presenterBindings.value);
     return Unit.INSTANCE;
    case 18:
     MeasuredSizeProvider measuredSizeProvider = (MeasuredSizeProvider) this.target;
     ((List) param).add((Float) measuredSizeProvider.invoke());
     // Appends the provider's Float and returns true, as List.add does.
     return true;
    case 19:
     ValueFactory valueFactory = (ValueFactory) this.target;
     // The argument is only null-checked; the result comes from the factory alone.
     param.getClass();
     return valueFactory.invoke();
    case 20:
     ResultCallback continuation = (ResultCallback) this.target;
     Throwable completionCause = (Throwable) param;
     // Cancels the continuation with a null cause, whatever completionCause holds.
     continuation.cancel(null);
     return Unit.INSTANCE;
    case 21:
     final FlagState flagState = (FlagState) this.target;
     final LayerScope shadowScope = (LayerScope) param;
     // Elevation is 3 multiplied by the density, so a density of 2.5 gives 7.5.
     shadowScope.setShadowElevation(shadowScope.density.getDensity() * 3.0f);
     shadowScope.setShape(flagState.shape);
     shadowScope.setClip(flagState.clip);
     shadowScope.setAmbientShadowColor(-72057594037927936L);
     shadowScope.setSpotShadowColor(-72057594037927936L);
     return Unit.INSTANCE;
    case 22:
     final androidx.compose.animation.c animationNode = (androidx.compose.animation.c) this.target;
     final IntOffsetHelper layoutCoordinates = (IntOffsetHelper) param;
     return new PackedIntPair(animationNode.i);
    case 23:
     TextStyleState textStyleState = (TextStyleState) this.target;
     LayerScope layerScope = (LayerScope) param;
     layerScope.setScaleX(textStyleState.scaleX);
     layerScope.setScaleY(textStyleState.scaleY);
     layerScope.setAlpha(textStyleState.alpha);
     layerScope.setTranslationX(0.0f);
     layerScope.setTranslationY(0.0f);
     layerScope.setShadowElevation(textStyleState.shadowElevation);
     layerScope.setRotation(0.0f);

     // Unlike the setters above, cameraDistance, compositingStrategy and colorFilter are written
     // directly. Each sets its own bit in changedFlags only when the value differs, so unchanged
     // values leave the flags as they were.
     float newCameraDistance = textStyleState.cameraDistance;
     if (layerScope.cameraDistance != newCameraDistance) {
      layerScope.changedFlags |= 0x800;
      layerScope.cameraDistance = newCameraDistance;
     }
     layerScope.setTransformOrigin(textStyleState.transformOrigin);
     layerScope.setShape(textStyleState.shape);
     layerScope.setClip(textStyleState.clip);
     layerScope.setRenderEffect(null);
     layerScope.setAmbientShadowColor(textStyleState.ambientShadowColor);
     layerScope.setSpotShadowColor(textStyleState.spotShadowColor);
     byte newStrategy = textStyleState.compositingStrategy;
     if (layerScope.compositingStrategy != newStrategy) {
      layerScope.changedFlags |= 0x80000;
      layerScope.compositingStrategy = newStrategy;
     }
     LayerColorFilter newColorFilter = textStyleState.colorFilter;
     // Compares colorFilter by equality rather than identity, so an equal new instance does not
     // mark it changed.
     if (!AppUtils.objectsEqual(layerScope.colorFilter, newColorFilter)) {
      layerScope.changedFlags |= 0x100000;
      layerScope.colorFilter = newColorFilter;
     }
     return Unit.INSTANCE;
    case 24:
     SingleSubscriptionManager singleSubscriptionManager = (SingleSubscriptionManager) this.target;
     Subscription subscription = singleSubscriptionManager.subscription;
     subscription.getClass();
     if (!AppUtils.objectsEqual(singleSubscriptionManager.subscription, subscription)) {
      ErrorReporter.report("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
     }
     // Watched objects stay in the single soleWatched slot until a second one arrives; both then
     // move into a new WatchSet and the slot is cleared. Once watchSet exists, later objects go
     // straight into it.
     WatchSet watchSet = singleSubscriptionManager.watchSet;
     Object soleWatched = singleSubscriptionManager.soleWatched;
     if (watchSet != null) {
      if (soleWatched != null) {
       ErrorReporter.report("workingSoleWatchedObject must be null when workingWatchSet is non-null");
      }
      watchSet.add(param);
     } else {
      if (soleWatched == null) {
       singleSubscriptionManager.soleWatched = param;
      } else {
       // A second watched object: switch from the single slot to a set
       WatchSet emptySet = EmptyWatchSet.INSTANCE;
       WatchSet newWatchSet = new WatchSet();
       newWatchSet.add(soleWatched);
       newWatchSet.add(param);
       singleSubscriptionManager.watchSet = newWatchSet;
       singleSubscriptionManager.soleWatched = null;
      }
     }
     return Unit.INSTANCE;
    case 25:
     ExpectedValue storedValue = (ExpectedValue) this.target;
     // True only when the result's value equals the stored expected value.
     if (AppUtils.objectsEqual(((ValueResult) param).value, storedValue)) {
      return true;
     }
     return false;
    case 26:
     SyncedState statePublishStrategy = (SyncedState) this.target;
     // Under the lock, makes sure holder has a TransformRequest entry, creating one on first use
     // and putting it in the store under key, then publishes param with the holder's current
     // version and key.
     synchronized (statePublishStrategy.lock) {
      ValueHolder holder = (ValueHolder) statePublishStrategy.holder;
      holder.getClass();
      // The key must be non-null before anything is created or published.
      Object key = holder.key;
      key.getClass();
      int version = holder.version;
      TransformRequest transformRequestSynchronizer = holder.entry;
      if (transformRequestSynchronizer == null) {
       transformRequestSynchronizer = new TransformRequest();
       holder.entry = transformRequestSynchronizer;
       holder.getStore().put(key, transformRequestSynchronizer);
      }
      holder.publish(param, version, key, transformRequestSynchronizer);
     }
     return Unit.INSTANCE;
    case 27:
     AbsRecyclerViewFragment songListFragment = ((SongListFragment) this.target);
     List songs = (List) param;
     SongAdapter songAdapter = (SongAdapter) songListFragment.getAdapter();
     // Unlike kind 2, the list is assigned directly and the whole adapter is refreshed with
     // notifyDataSetChanged.
     if (songAdapter != null) {
      songs.getClass();
      songAdapter.songs = songs;
      songAdapter.notifyDataSetChanged();
     }
     return Unit.INSTANCE;
    case 28:
     ComposeLambda valueEmitter = (ComposeLambda) this.target;
     Formatter formatter = ListFactory.factory;
     ValuePair valuePair = (ValuePair) param;
     // Passes two values to the emitter: the current value of the pair's first state, and the
     // pair's second element run through the shared ListFactory formatter.
     valueEmitter.invoke(((ValueState) valuePair.first).getValue(), formatter.function.invoke(valuePair.second));
     return Unit.INSTANCE;
    default:
     Drawable drawable = (Drawable) this.target;
     DrawContext drawContext = (DrawContext) param;
     // The bounds are reset to the draw size on every call, and the float sizes are truncated, so
     // 300.7 by 200.2 gives bounds of 300 by 200.
     DrawCanvas canvas = drawContext.getCanvasHolder().getCanvas();
     // The size is packed as two float bit patterns in one long
     drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawContext.getSize() >> 32)), (int) Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)));
     // Draws onto the Android canvas obtained from the draw context's canvas.
     drawable.draw(CanvasAdapter.toAndroid(canvas));
     return Unit.INSTANCE;
   }

  } catch (Throwable th) {
   // Rethrows the original throwable itself rather than a wrapper.
   throw rethrowUnchecked(th);
  }
 }

 /**
  * An unchecked generic cast lets any Throwable, checked or not, be thrown as it is; the
  * RuntimeException return type only lets callers write throw in front of the call.
  */
 private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
  throw (T) th;
 }
}
