/*
 * Client-side binder proxy for a remote media session. Each call writes the interface token into a
 * fresh Parcel and sends a transaction over remote with its own code. It then rethrows any
 * exception the reply carries and reads the result. Both parcels are recycled in a finally block,
 * so they are returned even when the call fails. remote must be set before any call except
 * asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.media3.session.legacy.PlaybackStateCompat;

public final class MediaSessionProxy implements MediaSessionBinder {
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final int getFlags() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         // The receiving stub compares this token before it dispatches the transaction.
         data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
         // Flags of 0 make this a blocking two-way call, so the reply is filled in before transact
         // returns.
         this.remote.transact(37, data, reply, 0);
         // readException throws the exception the remote side wrote, if any, before the result is
         // read.
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   @Override
   public final PlaybackStateCompat getPlaybackState() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      PlaybackStateCompat result;
      try {
         data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
         this.remote.transact(28, data, reply, 0);
         reply.readException();
         // A leading int of 0 marks a null state; otherwise a PlaybackStateCompat follows in the
         // reply.
         if (reply.readInt() != 0) {
            result = (PlaybackStateCompat) PlaybackStateCompat.CREATOR.createFromParcel(reply);
         } else {
            result = null;
         }
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   @Override
   public final void registerCallback(ControllerCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
         // The callback is written as a live binder object, not as copied data. Any
         // ControllerCallback that is not a ControllerCallbackStub fails this cast.
         data.writeStrongBinder((ControllerCallbackStub) callback);
         this.remote.transact(4, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public final int getRatingType() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
         this.remote.transact(47, data, reply, 0);
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   @Override
   public final void unregisterCallback(ControllerCallback callback) {
      // This method declares no RemoteException, so every throwable, checked or not, leaves
      // through rethrowUnchecked unchanged.
      try {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            data.writeStrongBinder((ControllerCallbackStub) callback);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (Throwable thrown) {
         // rethrowUnchecked never returns normally; the throw only lets the method end without a
         // return value.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final boolean isActive() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
         data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
         this.remote.transact(45, data, reply, 0);
         reply.readException();
         // Any nonzero int reads as true.
         if (reply.readInt() != 0) {
            result = true;
         } else {
            result = false;
         }
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   // Rethrows any throwable, including checked ones, without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
