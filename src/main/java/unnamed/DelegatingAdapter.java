/*
 * One adapter class stands in for many single-method callbacks. Each implemented method casts the
 * stored delegate to the one type that callback needs and forwards to it, so which methods work
 * depends on what the delegate is. Methods with several variants branch on the kind byte set at
 * construction. Beyond the delegate and kind, the only state written is in onApplyWindowInsets,
 * which stores the latest insets in the delegate holder and its consumers. A delegate of the wrong
 * type for the method called fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.decoder.SimpleDecoderOutputBuffer;

import com.google.android.material.internal.CheckableImageButton;
import com.google.common.collect.ImmutableList;
import com.velmelio.booming.ui.dialogs.SAFDialog;
import com.velmelio.booming.ui.dialogs.songs.DeleteSongsDialog;

import java.util.ArrayList;
import java.util.List;

import org.jcodec.containers.mp4.IBoxFactory;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.Header;
import org.jcodec.containers.mp4.boxes.UdtaBox;

public final class DelegatingAdapter implements ParcelCallback, StateEventListener, SessionEventListener, OutputBufferListener, AnnounceListener, SampleWriter, ResultCallback, ItemTransform, WindowInsetsListener, ValueConsumer, AttachListenerCallback, Releasable, IBoxFactory {

    public final Object delegate;
    public final byte kind;

    public DelegatingAdapter(Object owner, byte kind) {
        this.kind = kind;
        this.delegate = owner;
    }

    /**
     * Fixes kind to 11 and keeps only the controller; the owner argument is not stored.
     */
    public DelegatingAdapter(DialogController controller, ListenerOwner owner) {
        this.kind = (byte) 11;
        this.delegate = controller;
    }

    @Override
    public void accept(Object o) {
        ((ResultHandler) delegate).handle((LoadResult) o);
    }

    /**
     * Forwards only the payload; the tracks flags are dropped.
     */
    @Override
    public void onEvent(PlayerHandle payload, EventFlags tracks) {
        ((ValueConsumer) delegate).accept(payload);
    }

    @Override
    public void dispatch(ControllerStub stub, int seq) throws RemoteException {
        // The delegate must be the ImmutableList to send, and seq is passed through unchanged.
        stub.sendList(seq, (ImmutableList) delegate);
    }

    @Override
    public void announceContentDescription() {
        // Passes the delegate's start icon button, with its current content description, to
        // ViewAnnouncer.
        CheckableImageButton btn = ((StartIconView) delegate).startIconView;
        ViewAnnouncer.announce(btn, btn.getContentDescription());
    }

    /**
     * The delegate must be a MidiDecoder, and the buffer must be a SimpleDecoderOutputBuffer, or
     * the cast fails.
     */
    @Override
    public void onOutputBuffer(OutputBuffer buffer) {
        ((MidiDecoder) delegate).releaseOutputBuffer((SimpleDecoderOutputBuffer) buffer);
    }

    @Override
    public void onActivityResult(Object src) {
        SAFDialog context = (SAFDialog) delegate;
        Uri uri = (Uri) src;
        Fragment parent = context.getParentFragment();
        // The result only matters when this dialog's parent fragment is a DeleteSongsDialog;
        // otherwise songsDialog stays null and the method returns below.
        DeleteSongsDialog songsDialog = parent instanceof DeleteSongsDialog ? (DeleteSongsDialog) parent : null;
        if (songsDialog == null) {
            context.getActivity();
            songsDialog = null;
        }
        // A null uri or a missing parent dialog ends here, and nothing is deleted.
        if (uri == null || songsDialog == null) {
            return;
        }
        Context ctx = context.getContext();
        if (ctx != null) {
            // keep read and write access to the picked tree
            ctx.getContentResolver().takePersistableUriPermission(uri, 3);
        } else {
            // Without a context the permission is never taken, so clearing uri stops the delete
            // below.
            uri = null;
        }
        if (uri != null) {
            // The delete of the parent dialog's pendingSongs starts only after the permission was
            // taken.
            songsDialog.startDelete(songsDialog.pendingSongs);
        }
    }

    @Override
    public void writeOutput(long j, SampleBytes buffer) {
        byte kind = this.kind;
        SampleSource sampleSource = (SampleSource) delegate;
        // Kind 13 writes through writeSamples, and every other kind uses writeTail; both write
        // into the source's sampleBuffer.
        switch (kind) {
            case 13:
                OutputWriter.writeSamples(j, buffer, sampleSource.sampleBuffer);
                break;
            default:
                OutputWriter.writeTail(j, buffer, sampleSource.sampleBuffer);
                break;
        }
    }

    @Override
    public Object transform(Object o1, Object o2) {
        ItemContext context = ((ItemSource) delegate).context;
        // The first argument is wrapped with the source's context and passed with the list to
        // a0.g, whose result is returned.
        return com.google.common.collect.a0.g(new WrappedItem(context, o1), (List) o2);
    }

    public void register() {
        byte kind = this.kind;
        Object delegate = this.delegate;
        // Kind 14 registers an apply observer and then notifies global observers; any other kind
        // registers a write observer and sends no notification.
        switch (kind) {
            case 14:
                DispatchFunction observer = (DispatchFunction) delegate;
                synchronized (GlobalSnapshots.GLOBAL_LOCK) {
                    // The observer field is reassigned while GLOBAL_LOCK is held, so two
                    // registrations cannot both read the same old value and lose one update.
                    GlobalSnapshots.globalApplyObservers = kotlin.collections.a.M0(GlobalSnapshots.globalApplyObservers, observer);
                }
                // Notification runs only after the lock has been released.
                GlobalSnapshots.notifyGlobalObservers();
                break;
            default:
                ComposeLambda observer2 = (ComposeLambda) delegate;
                synchronized (GlobalSnapshots.GLOBAL_LOCK) {
                    GlobalSnapshots.globalWriteObservers = kotlin.collections.a.M0(GlobalSnapshots.globalWriteObservers, observer2);
                }
                break;
        }
    }

    @Override
    public Object handle(PlaybackState playbackState, EventFlags tracks, int mediaItemIndex) {
        byte kind = this.kind;
        Object delegate = this.delegate;
        // Kind 1 resolves against a Resolver delegate, kind 2 may reset and re-dispatch, and any
        // other kind seeks with the QueueItem delegate.
        switch (kind) {
            case 1:
                return playbackState.resolve(tracks, (Resolver) delegate);
            case 2:
                // Kind 2 returns UNCHANGED whether or not the reset branch ran.
                Object value = ConstantResults.UNCHANGED;
                SessionEventListener sessionEventListener = (SessionEventListener) delegate;
                // Only a state that is not running is reset. The listener then receives its
                // position, and the state is dispatched with a new Sink.
                if (!playbackState.isRunning()) {
                    playbackState.reset();
                    sessionEventListener.onEvent(playbackState.position, tracks);
                    Sink mediaSourceEventListeners = new Sink(0);
                    StateUtil.dispatch(playbackState, tracks, mediaItemIndex, mediaSourceEventListeners);
                }
                return value;
            default:
                // The QueueItem delegate goes through ImmutableList.u before seeking, and the two
                // trailing arguments are fixed.
                return playbackState.seekTo(tracks, ImmutableList.u((QueueItem) delegate), -1, -9223372036854775807L);
        }
    }

    @Override
    public Box newBox(Header header) {
        return UdtaBox.a((IBoxFactory) delegate, header);
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View v, WindowInsetsData insets) {
        InsetsHolder holder = (InsetsHolder) delegate;
        ArrayList consumers = holder.consumers;
        InsetsImpl impl = insets.impl;
        // Each value merges the insets of two type masks: here as currently visible, and on the
        // next line ignoring visibility.
        EdgeInsets visible = EdgeInsets.merge(impl.getInsets(519), impl.getInsets(64));
        EdgeInsets ignoringVisibility = EdgeInsets.merge(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Consumers are updated only when either merged value differs from what the holder last
        // stored, so repeated identical insets trigger no updates.
        if (!visible.equals(holder.insets) || !ignoringVisibility.equals(holder.ignoringVisibilityInsets)) {
            holder.insets = visible;
            holder.ignoringVisibilityInsets = ignoringVisibility;
            // notify the consumers from last to first
            for (int i = consumers.size() - 1; i >= 0; i--) {
                InsetsConsumer consumer = (InsetsConsumer) consumers.get(i);
                consumer.insets = visible;
                consumer.ignoringVisibilityInsets = ignoringVisibility;
                consumer.update();
            }
        }
        // The incoming insets are returned unchanged.
        return insets;
    }
}
