/*
 * Turns a list of Bundles read from a binder into MediaItems and passes them, with the calling
 * controller, to the controller record's handleMediaItems. Each bundle is decoded with the
 * controller's interface version and collected into an ImmutableList, so the handler only ever
 * sees a complete list. If reading or decoding throws a RuntimeException, the error is logged and
 * the value the concurrent helper builds from it is returned instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BundleListHandler implements SessionTask {
   /**
    * Chooses the switch branch; 0, 1 and every other value run the same steps, so it does not
    * change the outcome.
    */
   public final byte type;
   /**
    * Source of the bundle list, read again on every loadMediaItems call.
    */
   public final IBinder binder;

   public BundleListHandler(IBinder binder, byte type) {
      this.type = type;
      this.binder = binder;
   }

   @Override
   public final Object loadMediaItems(ControllerInfoHolder connectedControllerRecord, SessionControllerInfo controller, int sequenceNumber) {
      byte i = this.type;
      ImmutableList mediaItems;
      switch (i) {
         case 0:
            try {
               // Retrieval sits inside the try, so a failing read is handled the same way as a
               // malformed bundle.
               List bundleList = BundleListRetriever.getList(this.binder);
               ImmutableListBuilder builder = ImmutableList.n();

               for(int index = 0; index < bundleList.size(); ++index) {
                  Bundle bundle = (Bundle)bundleList.get(index);
                  // One bad bundle throws and abandons the whole list; no partial list reaches the
                  // handler.
                  MediaItem item = MediaItem.fromBundle(controller.interfaceVersion, bundle);
                  builder.add(item);
               }

               mediaItems = builder.build();
            } catch (RuntimeException e) {
               AppLog.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
               return com.google.common.util.concurrent.e.c(e);
            }

            // Reached only once every bundle has decoded.
            return connectedControllerRecord.handleMediaItems(controller, mediaItems);
         case 1:
            try {
               List bundleList = BundleListRetriever.getList(this.binder);
               ImmutableListBuilder builder = ImmutableList.n();

               for(int index = 0; index < bundleList.size(); ++index) {
                  Bundle bundle = (Bundle)bundleList.get(index);
                  MediaItem item = MediaItem.fromBundle(controller.interfaceVersion, bundle);
                  builder.add(item);
               }

               mediaItems = builder.build();
            } catch (RuntimeException e) {
               AppLog.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
               return com.google.common.util.concurrent.e.c(e);
            }

            return connectedControllerRecord.handleMediaItems(controller, mediaItems);
         default:
            try {
               List bundleList = BundleListRetriever.getList(this.binder);
               ImmutableListBuilder builder = ImmutableList.n();

               for(int index = 0; index < bundleList.size(); ++index) {
                  Bundle bundle = (Bundle)bundleList.get(index);
                  MediaItem item = MediaItem.fromBundle(controller.interfaceVersion, bundle);
                  builder.add(item);
               }

               mediaItems = builder.build();
            } catch (RuntimeException e) {
               AppLog.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
               return com.google.common.util.concurrent.e.c(e);
            }

            return connectedControllerRecord.handleMediaItems(controller, mediaItems);
      }
   }
}
