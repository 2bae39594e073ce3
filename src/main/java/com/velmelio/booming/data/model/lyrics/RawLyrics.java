/*
 * Holds lyrics text in one of two closed shapes and carries it across a Parcel. Remote keeps an
 * optional plain and an optional synced Content plus an instrumental flag, while Stored keeps one
 * text, its provider and the flag. Each writeToParcel must write its fields in exactly the order
 * the matching creator reads them back. The presence-mask constructors let a serializer build
 * either shape from the fields it found. Equality and hashing go by value, so two instances
 * holding the same text compare equal.
 */
package com.velmelio.booming.data.model.lyrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Lyrics text before parsing: either fetched from a provider (Remote) or kept on the device (Stored).
 * Each kind has a generated serializer and a Parcelable creator beside it in this package.
 */
public abstract class RawLyrics implements Parcelable {
    /**
     * The private constructor keeps every subclass inside this class, so Remote and Stored are the
     * only kinds a caller can meet.
     */
    private RawLyrics() {
    }

    @Override
    public final int describeContents() {
        // Neither kind writes file descriptors, only strings and ints, so there are no special
        // contents to report.
        return 0;
    }

    /**
     * Lyrics fetched from a provider: a plain and a synced text, each optional, and whether the song is
     * instrumental.
     */
    public static final class Remote extends RawLyrics {
        public static final RawLyricsRemoteCompanion Companion = new RawLyricsRemoteCompanion();
        /**
         * Android's Parcel reading looks this field up by name to rebuild a Remote, so it must
         * stay public, static and called CREATOR.
         */
        public static final Parcelable.Creator CREATOR = new RawLyricsRemoteCreator();

        /**
         * Either text may be null, and writeContent marks a null text with a leading 0.
         */
        public final Content plain;
        public final Content synced;
        public final boolean instrumental;

        public Remote(Content plain, Content synced, boolean instrumental) {
            this.plain = plain;
            this.synced = synced;
            this.instrumental = instrumental;
        }

        /**
         * Used by the serializer; elements absent from the input keep their defaults (null, null, false),
         * which are the values it passes, so the presence mask needs no further handling.
         */
        public Remote(int presenceMask, Content plain, Content synced, boolean instrumental) {
            this(plain, synced, instrumental);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Mirrors RawLyricsRemoteCreator: a presence int before each Content, then the flag.
            writeContent(parcel, plain, flags);
            writeContent(parcel, synced, flags);
            parcel.writeInt(instrumental ? 1 : 0);
        }

        /**
         * The 1 or 0 marker tells the reader whether a Content follows. For example, a null plain
         * and a set synced write 0, then 1, source, lyrics, and finally the flag.
         */
        private static void writeContent(Parcel parcel, Content content, int flags) {
            if (content == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                content.writeToParcel(parcel, flags);
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Remote)) return false;
            Remote that = (Remote) other;
            return Objects.equals(plain, that.plain) && Objects.equals(synced, that.synced) && instrumental == that.instrumental;
        }

        @Override
        public int hashCode() {
            // This hashes the same fields equals compares, so equal instances hash alike, and a
            // null Content hashes as 0. With both texts null and instrumental false it gives
            // (0*31+0)*31+1237 = 1237.
            return (Objects.hashCode(plain) * 31 + Objects.hashCode(synced)) * 31 + Boolean.hashCode(instrumental);
        }

        @Override
        public String toString() {
            return "Remote(plain=" + plain + ", synced=" + synced + ", instrumental=" + instrumental + ")";
        }

        /**
         * One lyrics text and the provider it came from.
         */
        public static final class Content implements Parcelable {
            public static final RawLyricsRemoteContentCompanion Companion = new RawLyricsRemoteContentCompanion();
            public static final Parcelable.Creator CREATOR = new RawLyricsRemoteContentCreator();

            public final String source;
            public final String lyrics;

            public Content(String source, String lyrics) {
                this.source = source;
                this.lyrics = lyrics;
            }

            /**
             * Used by the serializer; both defaults are null, the value an absent element leaves.
             */
            public Content(String source, int presenceMask, String lyrics) {
                this(source, lyrics);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // Either string may be null, and writeString keeps that null across the Parcel.
                parcel.writeString(source);
                parcel.writeString(lyrics);
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Content)) return false;
                Content that = (Content) other;
                return Objects.equals(source, that.source) && Objects.equals(lyrics, that.lyrics);
            }

            @Override
            public int hashCode() {
                return Objects.hashCode(source) * 31 + Objects.hashCode(lyrics);
            }

            @Override
            public String toString() {
                return "Content(source=" + source + ", lyrics=" + lyrics + ")";
            }
        }
    }

    /**
     * Lyrics kept on the device, with the provider they came from and the instrumental flag.
     */
    public static final class Stored extends RawLyrics {
        public static final RawLyricsStoredCompanion Companion = new RawLyricsStoredCompanion();
        public static final Parcelable.Creator CREATOR = new RawLyricsStoredCreator();

        /**
         * Unlike Remote, there is a single text with no plain or synced split, and any of the
         * three fields may be null.
         */
        public final String lyrics;
        public final String provider;
        public final boolean instrumental;

        public Stored(String lyrics, String provider, boolean instrumental) {
            this.lyrics = lyrics;
            this.provider = provider;
            this.instrumental = instrumental;
        }

        /**
         * Used by the serializer; absent elements keep their defaults (null, false, null).
         */
        public Stored(int presenceMask, String lyrics, boolean instrumental, String provider) {
            // The serializer passes lyrics, instrumental and provider in that order, so the
            // arguments are reordered here into the field order.
            this(lyrics, provider, instrumental);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Same order as RawLyricsStoredCreator reads.
            parcel.writeString(lyrics);
            parcel.writeString(provider);
            parcel.writeInt(instrumental ? 1 : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Stored)) return false;
            Stored that = (Stored) other;
            return Objects.equals(lyrics, that.lyrics) && Objects.equals(provider, that.provider) && instrumental == that.instrumental;
        }

        @Override
        public int hashCode() {
            return (Objects.hashCode(lyrics) * 31 + Objects.hashCode(provider)) * 31 + Boolean.hashCode(instrumental);
        }

        @Override
        public String toString() {
            return "Stored(lyrics=" + lyrics + ", provider=" + provider + ", instrumental=" + instrumental + ")";
        }
    }
}
