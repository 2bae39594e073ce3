/*
 * Bundles unrelated interface implementations and static helpers in one class, with the type byte
 * switching the behaviour of toString and the extractor-sink methods. The role methods return a
 * new DynamicColorRole on each call, passing palette and tone selectors, contrast levels and a
 * tone pair function, several of which receive this instance. The static helpers convert between
 * strings and okio ByteStrings, pack float offsets into longs for gradient brushes, create back
 * stack entries and marshal bundles. getInstance and forName share the static
 * TlsCipherSuite.INSTANCES map.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle$State;

import com.google.android.material.color.utilities.Variant;
import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import okio.ByteString;

/**
 * Shared implementation whose behaviour depends on {@link #type}; also defines the
 * color roles of the dynamic scheme and several static helpers.
 */
public class MaterialColorFactory implements ScaleCalculator, SampleSource, ExtractorSink, OpenHelperFactory,
        PositionMapper, ErrorContextProvider, SignatureSource {
    /**
     * Read only by the switches: 17 makes endTracks, track and seekMap throw, 6 gives toString a
     * fixed name, and other values take the default branches.
     */
    public final byte type;

    public MaterialColorFactory(FactoryContext context) {
        // The context is ignored and type is always 20, which takes the default branch of every
        // switch.
        type = 20;
    }

    public static boolean isMonochrome(DynamicColorScheme scheme) {
        return scheme.variant == Variant.MONOCHROME;
    }

    public static ByteString fromBytes(byte[] bytes) {
        // A null array throws NullPointerException here, before the range check.
        int length = bytes.length;
        ByteRangeChecks.checkOffsetAndCount(bytes.length, 0L, length);
        return new ByteString(ArrayUtils.copyRange(0, length, bytes));
    }

    public static RadialGradientBrush create(List list, long center, float radius) {
        return new RadialGradientBrush(list, null, center, radius);
    }

    private final void setExtra(SeekMap seekMap) {}

    public static LinearGradientBrush createWithBounds(List list, float startY, float endY, int defaultsMask) {
        // Bit 2 of defaultsMask replaces startY with 0 and bit 4 replaces endY with positive
        // infinity; e.g. mask 6 ignores both and spans y from 0 to infinity.
        float start = (defaultsMask & 2) != 0 ? 0.0F : startY;
        float end = (defaultsMask & 4) != 0 ? Float.POSITIVE_INFINITY : endY;
        // Offsets are packed with x in the high and y in the low 32 bits
        long startOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(start) & 0xffffffffL;
        // x is 0 in both offsets, so start and end differ only in y and the gradient runs
        // vertically.
        long endOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(end) & 0xffffffffL;
        return new LinearGradientBrush(list, null, startOffset, endOffset);
    }

    public static BackStackEntry createEntry(NavigationContext context, Destination destination, Bundle defaultArgs,
            Lifecycle$State initialNavState, ViewModelStoreProvider viewModelStoreProvider) {
        // Each entry gets a fresh random UUID string as its id; a null destination or initial
        // state throws, while defaultArgs and the provider are not checked.
        String id = UUID.randomUUID().toString();
        id.getClass();
        destination.getClass();
        initialNavState.getClass();
        return new BackStackEntry(context, destination, defaultArgs, initialNavState, viewModelStoreProvider, id, null);
    }

    /**
     * Decodes standard or URL-safe Base64, ignoring whitespace; returns null for invalid input.
     */
    public static ByteString decodeBase64(String base64String) {
        base64String.getClass();
        byte[] alphabet = Base64Alphabet.STANDARD;
        int length;
        // Trailing '=' padding and whitespace are cut so length counts only characters that can
        // carry data; e.g. "TWE=" gives length 3, and an empty or all-padding string gives 0 and
        // decodes to an empty ByteString.
        for (length = base64String.length(); length > 0; length--) {
            char charAt = base64String.charAt(length - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
        }
        // Six bits per kept character, rounded down, bounds the output; for length 3 that is 18 /
        // 8 = 2 bytes. Inner whitespace makes it too large, which the trim at the end corrects.
        int outLength = (int) (length * 6L / 8L);
        byte[] out = new byte[outLength];
        int pos = 0;
        int count = 0;
        int word = 0;
        int outPos = 0;
        while (true) {
            invalid: {
                if (pos < length) {
                    int charAt = base64String.charAt(pos);
                    // Maps A-Z to 0-25, a-z to 26-51, 0-9 to 52-61, '+' or '-' to 62 and '/' or
                    // '_' to 63, so standard and URL-safe text both decode.
                    if (65 <= charAt && charAt < 91) {
                        charAt -= 65;
                    } else if (97 <= charAt && charAt < 123) {
                        charAt -= 71;
                    } else if (48 <= charAt && charAt < 58) {
                        charAt += 4;
                    } else if (charAt != 43 && charAt != 45) {
                        if (charAt != 47 && charAt != 95) {
                            // Inner newline, carriage return, space and tab are skipped without
                            // counting; any other character, including '=' inside the data, leaves
                            // the block and the result is null.
                            if (charAt != 10 && charAt != 13 && charAt != 32 && charAt != 9) {
                                break invalid;
                            }
                            pos++;
                            continue;
                        }
                        charAt = 63;
                    } else {
                        charAt = 62;
                    }
                    // Each character shifts 6 more bits into word; after every fourth one its low
                    // 24 bits hold three whole bytes, written high byte first, and older bits
                    // shifted out of the int are not needed.
                    word = word << 6 | charAt;
                    count++;
                    if (count % 4 == 0) {
                        out[outPos] = (byte) (word >> 16);
                        int third = outPos + 2;
                        out[outPos + 1] = (byte) (word >> 8);
                        outPos += 3;
                        out[third] = (byte) word;
                    }
                    pos++;
                    continue;
                }
                // count % 4 gives the characters left after the last full group: 0 adds nothing, 2
                // add one byte, 3 add two, and 1 carries only 6 bits, so it falls through to the
                // null result.
                int remainder = count % 4;
                if (remainder != 1) {
                    if (remainder != 2) {
                        if (remainder == 3) {
                            // Three leftover characters hold 18 bits; one more shift of 6 aligns
                            // them to 24 so the top two bytes are the data, e.g. "TWE" gives 0x4D
                            // and 0x61.
                            int shifted = word << 6;
                            int next = outPos + 1;
                            out[outPos] = (byte) (shifted >> 16);
                            outPos += 2;
                            out[next] = (byte) (shifted >> 8);
                        }
                    } else {
                        // Two leftover characters hold 12 bits; shifting left 12 then right 16
                        // keeps their top 8 as the one byte and drops the last 4 bits.
                        out[outPos] = (byte) (word << 12 >> 16);
                        outPos++;
                    }
                    // The buffer is returned as is when sized exactly; otherwise it is trimmed to
                    // outPos, which happens when inner whitespace was skipped.
                    if (outPos == outLength) {
                        break;
                    }
                    out = Arrays.copyOf(out, outPos);
                    break;
                }
            }
            // Reached only through the invalid break, so bad input returns null rather than
            // throwing.
            out = null;
            break;
        }
        if (out != null) {
            return new ByteString(out);
        }
        return null;
    }

    public static ByteString decodeHex(String hexString) {
        // An odd length goes to Checks.reportInvalid; the null return is reached only if that call
        // returns normally.
        if (hexString.length() % 2 == 0) {
            byte[] bArr = new byte[(hexString.length() / 2)];
            int length = bArr.length;
            int i = 0;
            while (i < length) {
                int index = i * 2;
                // Each byte is the first digit's value shifted left 4 plus the second's; e.g.
                // values 10 and 5 give 165, stored as byte -91.
                bArr[i] = (byte) ((AnimationSpecs.hexDigitValue(hexString.charAt(index)) << 4) + AnimationSpecs.hexDigitValue(hexString.charAt(index + 1)));
                i++;
            }
            return new ByteString(bArr);
        }
        Checks.reportInvalid("Unexpected hex string: ".concat(hexString));
        return null;
    }

    public static SpringMotion parseFloatWithUnit(String value) {
        // Null, empty or digit-free input returns null.
        if (!TextUtils.isEmpty(value)) {
            int length = value.length();
            // Scans from the end for the last digit: the text up to it is the number and the rest,
            // if any, is the unit, e.g. "12.5dp" gives 12.5 and "dp".
            for (int i = length - 1; i > -1; i--) {
                if (Character.isDigit(value.charAt(i))) {
                    int end = i + 1;
                    try {
                        float parseFloat = Float.parseFloat(value.substring(0, end));
                        String unit = null;
                        if (i != length - 1) {
                            unit = value.substring(end, length);
                        }
                        return new SpringMotion(parseFloat, unit);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public static byte[] toBundleBytes(ImmutableList list, long value) {
        ArrayList arrayList = new ArrayList<>(list.size());
        for (BundleableItem item : (ImmutableList<BundleableItem>) list) {
            Bundle bundle = item.toBundle();
            Bitmap bitmap = item.icon;
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Icons are added as PNG bytes under ICON_KEY; checkState fails if compress
                // returns false, and PNG ignores the quality 0.
                Assertions.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream));
                bundle.putByteArray(BundleableItem.ICON_KEY, stream.toByteArray());
            }
            arrayList.add(bundle);
        }
        Bundle bundle = new Bundle();
        // Items go under key "c" and the long under "d"; a reader must use the same keys.
        bundle.putParcelableArrayList("c", arrayList);
        bundle.putLong("d", value);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] marshall = parcel.marshall();
        // The parcel is recycled only after marshall() has produced the returned array.
        parcel.recycle();
        return marshall;
    }

    public static ByteString encodeUtf8(String string) {
        string.getClass();
        ByteString byteString = new ByteString(Objects.requireNonNull(string.getBytes(TextCharsets.UTF_8)));
        byteString.utf8 = string;
        return byteString;
    }

    private final void reset() {
    }

    public static LinearGradientBrush createWithOffsets(List list, float startX, float endX) {
        // Mirrors createWithBounds with the axes swapped: y is 0 in both offsets and x sits in the
        // high 32 bits, so the gradient runs horizontally from startX to endX.
        long startOffset = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long endOffset = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        return new LinearGradientBrush(list, null, startOffset, endOffset);
    }

    public static TlsCipherSuite getInstance(String javaName) {
        // Always builds a new suite and replaces any cached one under javaName, unlike forName,
        // which returns an existing entry.
        TlsCipherSuite suite = new TlsCipherSuite(javaName);
        TlsCipherSuite.INSTANCES.put(javaName, suite);
        return suite;
    }

    public static DynamicColorRole inverseSurfaceToken() {
        return new DynamicColorRole(
                "inverse_surface",
                new PaletteSelector((byte) 3),
                new PaletteSelector((byte) 5),
                false,
                null,
                null,
                null);
    }

    public static boolean isFidelityOrContent(DynamicColorScheme scheme) {
        Variant variant = scheme.variant;
        return variant == Variant.FIDELITY || variant == Variant.CONTENT;
    }

    public DynamicColorRole primaryToken() {
        // Primary, secondary, tertiary and error all use contrast levels 3.0, 4.5, 7.0, 7.0; the
        // four container roles use 1.0, 1.0, 3.0, 4.5.
        return new DynamicColorRole(
                "primary",
                new PaletteSelector((byte) 12),
                new PaletteFunction((byte) 19),
                true,
                new PaletteSelector(this),
                new ContrastLevels(3.0, 4.5, 7.0, 7.0),
                new TonePairFunction(this, (byte) 0));
    }

    public DynamicColorRole primaryContainerToken() {
        return new DynamicColorRole(
                "primary_container",
                new ToneSelector((byte) 6),
                new ToneSelector(this, (byte) 7),
                true,
                new PaletteSelector(this),
                new ContrastLevels(1.0, 1.0, 3.0, 4.5),
                new TonePairFunction(this, (byte) 3)
        );
    }

    public DynamicColorRole secondaryToken() {
        return new DynamicColorRole(
                "secondary",
                new SchemeToneFunction((byte) 13),
                new SchemeToneFunction((byte) 14),
                true,
                new PaletteSelector(this),
                new ContrastLevels(3.0, 4.5, 7.0, 7.0),
                new TonePairFunction(this, (byte) 10)
        );
    }

    public DynamicColorRole secondaryContainerToken() {
        return new DynamicColorRole(
                "secondary_container",
                new ToneSelector((byte) 0),
                new ToneSelector(this, (byte) 1),
                true,
                new PaletteSelector(this),
                new ContrastLevels(1.0, 1.0, 3.0, 4.5),
                new TonePairFunction(this, (byte) 2)
        );
    }

    public DynamicColorRole tertiaryToken() {
        return new DynamicColorRole(
                "tertiary",
                new PaletteFunction((byte) 20),
                new PaletteFunction((byte) 21),
                true,
                new PaletteSelector(this),
                new ContrastLevels(3.0, 4.5, 7.0, 7.0),
                new TonePairFunction(this, (byte) 1)
        );
    }

    public DynamicColorRole tertiaryContainerToken() {
        return new DynamicColorRole(
                "tertiary_container",
                new SchemeToneFunction((byte) 8),
                new SchemeToneFunction(this, (byte) 9),
                true,
                new PaletteSelector(this),
                new ContrastLevels(1.0, 1.0, 3.0, 4.5),
                new TonePairFunction(this, (byte) 8)
        );
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // Scales uniformly by the larger of the width and height ratios
    @Override
    public long computeScaleFactor(long srcSize, long dstSize) {
        // Width is in the high and height in the low 32 bits; e.g. source 100x50 and target
        // 200x200 give ratios 2 and 4, so both halves of the result are 4. A zero source dimension
        // yields infinity or NaN.
        float max = Math.max(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL)));
        return (long) Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 0xffffffffL;
    }

    @Override
    public long adjustPosition(long position) {
        return position;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int skipData(long position) {
        return 0;
    }

    // Always reports the end of the stream
    @Override
    public int readData(FormatHolder formatHolder, SampleBuffer buffer, int readFlags) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public DatabaseOpenHelper create(DatabaseConfig config) {
        // The config fields are cast to concrete types, so a config holding other types fails with
        // ClassCastException.
        return new PlatformDatabaseOpenHelper((Context) config.context, (String) config.name,
                (DatabaseCallback) config.callback, config.useNoBackupDirectory);
    }

    @Override
    public void endTracks() {
        // Only type 17 rejects extractor output; every other type ignores it.
        switch (type) {
            case 17:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public TrackSink track(int id, int trackType) {
        switch (type) {
            case 17:
                throw new UnsupportedOperationException();
            default:
                // Each call returns a new DiscardingTrackSink, so no sink is shared between
                // tracks.
                return new DiscardingTrackSink();
        }
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        switch (type) {
            case 17:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    public DynamicColorRole errorToken() {
        return new DynamicColorRole(
                "error",
                new SchemeToneFunction((byte) 25),
                new SchemeToneFunction((byte) 26),
                true,
                new PaletteSelector(this),
                new ContrastLevels(3.0, 4.5, 7.0, 7.0),
                new TonePairFunction(this, (byte) 16)
        );
    }

    public DynamicColorRole errorContainerToken() {
        return new DynamicColorRole(
                "error_container",
                new PaletteSelector((byte) 10),
                new PaletteSelector((byte) 11),
                true,
                new PaletteSelector(this),
                new ContrastLevels(1.0, 1.0, 3.0, 4.5),
                new TonePairFunction(this, (byte) 18)
        );
    }

    @Override
    public String toString() {
        // Any type but 6 falls back to Object.toString, as the class has no other superclass.
        switch (type) {
            case 6:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    /**
     * Synchronizing on this factory keeps the lookup and insert together for concurrent calls on
     * the same instance.
     */
    public synchronized TlsCipherSuite forName(String javaName) {
        javaName.getClass();
        LinkedHashMap instances = TlsCipherSuite.INSTANCES;
        TlsCipherSuite suite = (TlsCipherSuite) instances.get(javaName);
        if (suite == null) {
            // Fall back to the same suite registered under the other protocol prefix
            suite = (TlsCipherSuite) instances.get(StringMatching.startsWith(javaName, "TLS_", false) ? "SSL_".concat(javaName.substring(4))
                    : StringMatching.startsWith(javaName, "SSL_", false) ? "TLS_".concat(javaName.substring(4)) : javaName);
            if (suite == null) {
                suite = new TlsCipherSuite(javaName);
            }
            // Whatever was found or made is cached under the requested name; e.g. asking for TLS_X
            // when only SSL_X is cached returns that SSL_X object and also stores it under TLS_X.
            // A name with neither prefix just repeats the first lookup.
            instances.put(javaName, suite);
        }
        return suite;
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    public MaterialColorFactory(byte type) {
        // Lets callers pick the behaviour, e.g. 17 for an extractor sink that throws or 6 for the
        // CompositionErrorContext name.
        this.type = type;
    }
}
