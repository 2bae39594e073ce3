/*
 * Implements one Parcelable.Creator that serves 30 element types, chosen by a type byte fixed at
 * construction: codes 0 to 28 each name a type, and every other byte value falls to Song. newArray
 * and createFromParcel switch on the same byte, so one instance makes arrays and objects of a
 * single matching type. Many cases decode fields inline with successive reads. A Parcel is
 * consumed in sequence, so each read list must follow the writer's order exactly, and one missing
 * or extra read shifts every later value. The other cases hand the parcel to the type's own Parcel
 * constructor or CREATOR, or to a framework creator followed by a conversion.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.media3.common.DrmInitData;
import androidx.media3.session.legacy.MediaBrowserCompat$MediaItem;
import androidx.media3.session.legacy.MediaDescriptionCompat;
import androidx.media3.session.legacy.MediaMetadataCompat;
import androidx.media3.session.legacy.MediaSessionCompat$QueueItem;
import androidx.media3.session.legacy.MediaSessionCompat$Token;
import androidx.media3.session.legacy.PlaybackStateCompat;
import androidx.media3.session.legacy.RatingCompat;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.velmelio.booming.data.local.room.PlaylistEntity;
import com.velmelio.booming.data.local.room.PlaylistWithSongs;
import com.velmelio.booming.data.local.room.SongEntity;
import com.velmelio.booming.data.model.ExpandedSong;
import com.velmelio.booming.data.model.Genre;
import com.velmelio.booming.data.model.Playlist;
import com.velmelio.booming.data.model.QueueSong;
import com.velmelio.booming.data.model.ReleaseYear;
import com.velmelio.booming.data.model.Song;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;

/**
 * Since type is a signed byte, negative codes and codes 29 to 127 all reach the default branches
 * and behave as Song.
 */
public final class ParcelableFactory implements Parcelable.Creator {
   /**
    * This is the only state; both switches read it on every call, so it fixes the array element
    * type and the parsed class together.
    */
   public final byte type;

   public ParcelableFactory(byte type) {
      this.type = type;
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.type) {
         // Although it is listed first, default only matches bytes outside 0 to 28, which mirrors
         // the Song default in createFromParcel.
         default:
            return new Song[size];
         case 28:
            return new ResultReceiver[size];
         case 27:
            return new ReleaseYear[size];
         case 26:
            return new android.support.v4.media.RatingCompat[size];
         case 25:
            return new RatingCompat[size];
         case 24:
            return new QueueSong[size];
         case 23:
            return new PlaylistWithSongs[size];
         case 22:
            return new PlaylistEntity[size];
         case 21:
            return new Playlist[size];
         case 20:
            return new android.support.v4.media.session.PlaybackStateCompat[size];
         case 19:
            return new PlaybackStateCompat[size];
         case 18:
            return new ParcelableVolumeInfo[size];
         case 17:
            return new ParcelImpl[size];
         case 16:
            return new android.support.v4.media.session.MediaSessionCompat$Token[size];
         case 15:
            return new MediaSessionCompat$Token[size];
         case 14:
            return new android.support.v4.media.session.MediaSessionCompat$QueueItem[size];
         case 13:
            return new MediaSessionCompat$QueueItem[size];
         case 12:
            return new android.support.v4.media.MediaMetadataCompat[size];
         case 11:
            return new MediaMetadataCompat[size];
         case 10:
            return new android.support.v4.media.MediaDescriptionCompat[size];
         case 9:
            return new MediaDescriptionCompat[size];
         case 8:
            return new android.support.v4.media.MediaBrowserCompat$MediaItem[size];
         case 7:
            return new MediaBrowserCompat$MediaItem[size];
         case 6:
            return new IntentSenderRequest[size];
         case 5:
            return new Genre[size];
         case 4:
            return new ExpandedSong[size];
         case 3:
            return new DrmInitData[size];
         case 2:
            return new DateValidatorPointForward[size];
         case 1:
            return new BadgeState$State[size];
         case 0:
            return new ActivityResult[size];
      }
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // These are scratch locals shared across cases: callback is set only in case 28, and flag
      // holds the booleans that several layouts encode as an int, where any non-zero value means
      // true.
      ResultReceiverCallback callback = null;
      boolean flag = false;
      switch (this.type) {
         // Song layout, 17 reads in constructor order: a long, two strings, two ints, five longs,
         // a string, a long, four strings, then an int boolean.
         default: {
            Object creator = Song.CREATOR;
            long readLong = parcel.readLong();
            String string = parcel.readString();
            String string1 = parcel.readString();
            int int1 = parcel.readInt();
            int int2 = parcel.readInt();
            long readLong1 = parcel.readLong();
            long readLong2 = parcel.readLong();
            long readLong3 = parcel.readLong();
            long readLong4 = parcel.readLong();
            long readLong5 = parcel.readLong();
            String string2 = parcel.readString();
            long readLong6 = parcel.readLong();
            String string3 = parcel.readString();
            String string4 = parcel.readString();
            String string5 = parcel.readString();
            String string6 = parcel.readString();
            // Only 0 decodes as false; 1, -1 or any other value sets flag.
            if (parcel.readInt() != 0) {
               flag = true;
            }
            return new Song(readLong, string, string1, int1, int2, readLong1, readLong2, readLong3, readLong4, readLong5, string2, readLong6, string3, string4, string5, string6, flag);
         }
         // Only a binder is read here; a null binder leaves callback null, so the receiver comes
         // back with nothing in s.
         case 28: {
            ResultReceiver receiver = new ResultReceiver();
            IBinder readStrongBinder = parcel.readStrongBinder();
            // read only so that the holder class gets initialised
            int ignored = ResultReceiverConstants.VALUE;
            if (readStrongBinder != null) {
               // When the binder belongs to this process, queryLocalInterface gives the in-process
               // object, and that object is then used directly instead of through a proxy.
               IInterface localInterface = readStrongBinder.queryLocalInterface(ResultReceiverCallback.DESCRIPTOR);
               if (localInterface != null && localInterface instanceof ResultReceiverCallback) {
                  callback = (ResultReceiverCallback)localInterface;
               } else {
                  // When no local ResultReceiverCallback is found, the raw binder is stored in the
                  // binder field of a new ResultReceiverProxy.
                  ResultReceiverProxy proxy = new ResultReceiverProxy();
                  callback = proxy;
                  proxy.binder = readStrongBinder;
               }
            }

            receiver.s = callback;
            return receiver;
         }
         // ReleaseYear layout: an int, an element count, then that many parcelables. A count of 3
         // reads exactly three entries; a negative count makes new ArrayList throw
         // IllegalArgumentException before any entry is read.
         case 27: {
            int int5 = parcel.readInt();
            int int6 = parcel.readInt();
            ArrayList list = new ArrayList(int6);

            for (int n = 0; n != int6; ++n) {
               // Entries load with ReleaseYear's class loader, so their classes must be visible to
               // it; readParcelable can also yield null entries, and those are added as they are.
               list.add(parcel.readParcelable(ReleaseYear.class.getClassLoader()));
            }

            return new ReleaseYear(int5, list);
         }
         // The RatingCompat variants here and in case 25 share the same layout, an int followed by
         // a float; only the class that gets built differs.
         case 26: {
            int int3 = parcel.readInt();
            float float1 = parcel.readFloat();
            return new android.support.v4.media.RatingCompat(int3, float1);
         }
         case 25: {
            int int2 = parcel.readInt();
            float float2 = parcel.readFloat();
            return new RatingCompat(int2, float2);
         }
         case 24: {
            // QueueSong layout: a serializable Pair and an int boolean, then the first 16 Song
            // fields in Song's order, without Song's trailing flag; the leading flag becomes the
            // second constructor argument.
            Object creator = QueueSong.CREATOR;
            // readSerializable returns whatever object was written: a value that is not a Pair
            // fails this cast with ClassCastException, while null passes through.
            Pair pair = (Pair)parcel.readSerializable();
            if (parcel.readInt() != 0) {
               flag = true;
            }

            long long1 = parcel.readLong();
            String string7 = parcel.readString();
            String string8 = parcel.readString();
            int int4 = parcel.readInt();
            int int5 = parcel.readInt();
            long long2 = parcel.readLong();
            long long3 = parcel.readLong();
            long long4 = parcel.readLong();
            long long5 = parcel.readLong();
            long long6 = parcel.readLong();
            String string9 = parcel.readString();
            long long7 = parcel.readLong();
            String string10 = parcel.readString();
            String string11 = parcel.readString();
            String string12 = parcel.readString();
            String string13 = parcel.readString();
            return new QueueSong(pair, flag, long1, string7, string8, int4, int5, long2, long3, long4, long5, long6, string9, long7, string10, string11, string12, string13);
         }
         case 23: {
            // The PlaylistEntity is parsed in place by its own CREATOR. A count and that many
            // SongEntity records follow, each read directly with no null marker, so a count of 2
            // means two SongEntity records back to back.
            PlaylistEntity entity = PlaylistEntity.CREATOR.createFromParcel(parcel);
            int int9 = parcel.readInt();
            ArrayList list1 = new ArrayList(int9);

            for (int int11 = 0; int11 != int9; ++int11) {
               list1.add(SongEntity.CREATOR.createFromParcel(parcel));
            }
            return new PlaylistWithSongs(entity, list1);
         }
         case 22: {
            Object creator = PlaylistEntity.CREATOR;
            // PlaylistEntity layout: a long and three strings, passed on in read order.
            long id = parcel.readLong();
            String name = parcel.readString();
            String name1 = parcel.readString();
            String name2 = parcel.readString();
            return new PlaylistEntity(id, name, name1, name2);
         }
         case 21: {
            Object creator = Playlist.CREATOR;
            // The id is read before the name, but the constructor takes the name first; the order
            // of the reads, not the argument list, sets the wire order.
            long id = parcel.readLong();
            String name = parcel.readString();
            return new Playlist(name, id);
         }
         case 20: {
            // Here and in case 19, each PlaybackStateCompat variant parses itself through its
            // Parcel constructor; this factory only picks the class.
            android.support.v4.media.session.PlaybackStateCompat object2 = new android.support.v4.media.session.PlaybackStateCompat(parcel);
            return object2;
         }
         case 19: {
            PlaybackStateCompat object = new PlaybackStateCompat(parcel);
            return object;
         }
         case 18: {
            // Five ints fill the fields in the order s, u, v, w, t, so t is the last value in the
            // data.
            ParcelableVolumeInfo volumeInfo = new ParcelableVolumeInfo();
            volumeInfo.s = parcel.readInt();
            volumeInfo.u = parcel.readInt();
            volumeInfo.v = parcel.readInt();
            volumeInfo.w = parcel.readInt();
            volumeInfo.t = parcel.readInt();
            return volumeInfo;
         }
         case 17: {
            // ParcelImpl reads its own contents from the parcel.
            ParcelImpl parcelImpl = new ParcelImpl(parcel);
            return parcelImpl;
         }
         case 16: {
            // A null class loader selects the default loader of readParcelable; the value is
            // accepted as any Parcelable and passed to the compat token unchanged.
            Parcelable token = parcel.readParcelable((ClassLoader)null);
            android.support.v4.media.session.MediaSessionCompat$Token compatToken = new android.support.v4.media.session.MediaSessionCompat$Token(token);
            return compatToken;
         }
         case 15: {
            // This variant needs a framework MediaSession.Token: any other type fails the cast,
            // and a null token makes Objects.requireNonNull throw NullPointerException. The second
            // constructor argument is always null here.
            MediaSession.Token sessionToken = (MediaSession.Token)parcel.readParcelable((ClassLoader)null);
            MediaSessionCompat$Token compatToken = new MediaSessionCompat$Token(Objects.requireNonNull(sessionToken), null);
            return compatToken;
         }
         case 14: {
            // Queue items in this case and case 13 parse themselves through their Parcel
            // constructors, as do the metadata classes in cases 12 and 11.
            android.support.v4.media.session.MediaSessionCompat$QueueItem queueItem = new android.support.v4.media.session.MediaSessionCompat$QueueItem(parcel);
            return queueItem;
         }
         case 13: {
            MediaSessionCompat$QueueItem queueItem = new MediaSessionCompat$QueueItem(parcel);
            return queueItem;
         }
         case 12: {
            android.support.v4.media.MediaMetadataCompat metadata = new android.support.v4.media.MediaMetadataCompat(parcel);
            return metadata;
         }
         case 11: {
            MediaMetadataCompat metadata = new MediaMetadataCompat(parcel);
            return metadata;
         }
         case 10: {
            // The data holds a framework MediaDescription, which is read with the framework
            // creator and then handed to the static method a of the compat class; case 9 does the
            // same for the media3 legacy class.
            MediaDescription description = MediaDescription.CREATOR.createFromParcel(parcel);
            android.support.v4.media.MediaDescriptionCompat descriptionCompat = android.support.v4.media.MediaDescriptionCompat.a(description);
            return descriptionCompat;
         }
         case 9: {
            MediaDescription description = MediaDescription.CREATOR.createFromParcel(parcel);
            MediaDescriptionCompat descriptionCompat = MediaDescriptionCompat.a(description);
            return descriptionCompat;
         }
         case 8: {
            // The media items here and in case 7 parse themselves through their Parcel
            // constructors.
            android.support.v4.media.MediaBrowserCompat$MediaItem mediaItem = new android.support.v4.media.MediaBrowserCompat$MediaItem(parcel);
            return mediaItem;
         }
         case 7: {
            MediaBrowserCompat$MediaItem mediaItem = new MediaBrowserCompat$MediaItem(parcel);
            return mediaItem;
         }
         case 6: {
            // IntentSenderRequest layout: an IntentSender, an Intent, then two ints; each
            // parcelable is read with its own class's loader.
            Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
            // getClass throws NullPointerException when the sender reads back as null, so a
            // missing sender fails at this point; the Intent is not checked and may be null.
            senderParcelable.getClass();
            IntentSender sender = (IntentSender)senderParcelable;
            Intent intent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
            int int6 = parcel.readInt();
            int int7 = parcel.readInt();
            IntentSenderRequest request = new IntentSenderRequest(sender, intent, int6, int7);
            return request;
         }
         case 5: {
            Object creator = Genre.CREATOR;
            // Genre layout: a long, a string and an int.
            long id = parcel.readLong();
            String name = parcel.readString();
            int count = parcel.readInt();
            return new Genre(id, name, count);
         }
         case 4: {
            Object creator = ExpandedSong.CREATOR;
            // ExpandedSong matches the first 15 reads of Song. Where Song reads a fourth string,
            // it reads two ints and a long instead, then the int boolean, making 19 reads for 19
            // arguments.
            long id = parcel.readLong();
            String albumId = parcel.readString();
            String albumName = parcel.readString();
            int discNumber = parcel.readInt();
            int duration = parcel.readInt();
            long size = parcel.readLong();
            long width = parcel.readLong();
            long height = parcel.readLong();
            long genreId = parcel.readLong();
            long folderId = parcel.readLong();
            String title = parcel.readString();
            long dateModified = parcel.readLong();
            String trackNumber = parcel.readString();
            String artistId = parcel.readString();
            String artistName = parcel.readString();
            int songCount = parcel.readInt();
            int year = parcel.readInt();
            long bookmark = parcel.readLong();
            // The flag is assigned directly rather than through an if, so 0 gives false and any
            // non-zero value gives true.
            flag = parcel.readInt() != 0;
            return new ExpandedSong(id, albumId, albumName, discNumber, duration, size, width, height, genreId, folderId, title, dateModified, trackNumber, artistId, artistName, songCount, year, bookmark, flag);
         }
         case 3: {
            // DrmInitData parses itself from the parcel.
            DrmInitData drmInitData = new DrmInitData(parcel);
            return drmInitData;
         }
         case 2: {
            // A single long is the only field.
            long point = parcel.readLong();
            DateValidatorPointForward validator = new DateValidatorPointForward(point);
            return validator;
         }
         case 1: {
            // Badge state layout, 30 reads: an int, seven serializable Integers, an int, a string,
            // three ints, two strings, an int, ten serializable Integers, a Boolean, a Locale, a
            // Boolean and a last Integer.
            int s2 = parcel.readInt();
            // Each serializable boxed value can read back as null, and it is stored without a
            // check.
            Integer t2 = (Integer)parcel.readSerializable();
            Integer u2 = (Integer)parcel.readSerializable();
            Integer v2 = (Integer)parcel.readSerializable();
            Integer w2 = (Integer)parcel.readSerializable();
            Integer x2 = (Integer)parcel.readSerializable();
            Integer y2 = (Integer)parcel.readSerializable();
            Integer z2 = (Integer)parcel.readSerializable();
            int A2 = parcel.readInt();
            String B2 = parcel.readString();
            int C2 = parcel.readInt();
            int D2 = parcel.readInt();
            int E2 = parcel.readInt();
            String G2 = parcel.readString();
            String H2 = parcel.readString();
            int I2 = parcel.readInt();
            Integer K2 = (Integer)parcel.readSerializable();
            Integer M2 = (Integer)parcel.readSerializable();
            Integer N2 = (Integer)parcel.readSerializable();
            Integer O2 = (Integer)parcel.readSerializable();
            Integer P2 = (Integer)parcel.readSerializable();
            Integer Q2 = (Integer)parcel.readSerializable();
            Integer R2 = (Integer)parcel.readSerializable();
            // U comes before S and T in the data; the assignments below are grouped by name, so
            // any change must keep this read sequence rather than the assignment order.
            Integer U2 = (Integer)parcel.readSerializable();
            Integer S2 = (Integer)parcel.readSerializable();
            Integer T2 = (Integer)parcel.readSerializable();
            Boolean bool = (Boolean)parcel.readSerializable();
            Locale F2 = (Locale)parcel.readSerializable();
            Boolean V2 = (Boolean)parcel.readSerializable();
            Integer k2 = (Integer)parcel.readSerializable();
            BadgeState$State state = new BadgeState$State(0);
            state.A = 255;
            state.C = -2;
            state.D = -2;
            state.E = -2;
            state.L = true;
            state.s = s2;
            state.t = t2;
            state.u = u2;
            state.v = v2;
            state.w = w2;
            state.x = x2;
            state.y = y2;
            state.z = z2;
            state.A = A2;
            state.B = B2;
            state.C = C2;
            state.D = D2;
            state.E = E2;
            state.G = G2;
            state.H = H2;
            state.I = I2;
            state.K = K2;
            state.M = M2;
            state.N = N2;
            state.O = O2;
            state.P = P2;
            state.Q = Q2;
            state.R = R2;
            state.U = U2;
            state.S = S2;
            state.T = T2;
            state.L = bool;
            state.F = F2;
            state.V = V2;
            state.W = k2;
            return state;
         }
         case 0: {
            // ActivityResult layout: the result code, then a presence int. Only a non-zero marker
            // is followed by an Intent; with 0 the data is null and nothing more is read. The
            // constructor takes the Intent before the code.
            int readInt = parcel.readInt();
            Intent data = parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null;
            return new ActivityResult(data, readInt);
         }
      }
   }
}
