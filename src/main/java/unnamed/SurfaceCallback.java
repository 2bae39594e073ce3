/*
 * Single class that serves as two different callbacks, with kind choosing the behaviour of run. As
 * a SurfaceChangeListener, run either sends a list of playlist items as bundles to the session
 * binder (kind 0) or passes a surface and its size to the binder. As a ValueConsumer, accept wraps
 * the surface in a holder on the SurfaceHost and notifies the listener. holder and surface are
 * cast to different types depending on the path taken.
 */
package unnamed;

import android.os.RemoteException;
import android.view.Surface;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class SurfaceCallback implements SurfaceChangeListener, ValueConsumer {

    public final byte kind;
    public final Object holder;
    public final int height;
    public final Object surface;
    public final int width;

    public SurfaceCallback(Object holder, Object surface, int width, int height, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run(SessionBinder renderer, int outputIndex) throws RemoteException {
        switch (kind) {
            // In this branch, width and height act as the bounds of the item range being replaced.
            // Each item is converted to a bundle using the session version.
            case 0 -> {
                var self = (ControllerBase) this.holder;
                var cueGroups = (List<PlaylistItem>) this.surface;
                var layers = ImmutableList.n();
                for (int i = 0; i < cueGroups.size(); i++) {
                    layers.add(cueGroups.get(i).toBundle(self.getSessionVersion(), true));
                }
                var cueGroup = layers.build();
                var wrap = new BundleListWrapper(cueGroup);
                // Sessions at version 2 or above get one replace call. Older ones first insert at
                // height and then remove width..height, so the insertion does not shift the
                // indices being removed.
                if (self.getSessionVersion() >= 2) {
                    renderer.replaceItems(self.callerStub, outputIndex, this.width, this.height, wrap);
                } else {
                    renderer.addItems(self.callerStub, outputIndex, this.height, wrap);
                    renderer.removeItems(self.callerStub, outputIndex, this.width, this.height);
                }
            }
            // Any kind other than 0 sets the surface and its size.
            default -> {
                var self = (ControllerBase) this.holder;
                var sur = (Surface) this.surface;
                renderer.setSurface(self.callerStub, outputIndex, sur, this.width, this.height);
            }
        }
    }

    @Override
    public void accept(Object arg) {
        var self = (SurfaceHost) this.holder;
        var sur = (Surface)this.surface;
        var listener = (SurfaceListener)arg;
        var holder = self.supplier.get();
        // Fails with NullPointerException if the supplier returns null, before the holder or the
        // listener is touched.
        holder.getClass();
        // A null surface is reported to the listener before the stored holder is cleared. A
        // non-null one is wrapped and stored first, so the listener receives the same holder that
        // is kept.
        if (sur == null) {
            listener.onSurfaceChanged(null);
            self.surfaceHolder = null;
        } else {
            self.surfaceHolder = new SurfaceHolderAdapter(sur, this.width, this.height);
            listener.onSurfaceChanged(self.surfaceHolder);
        }
    }
}
