/*
 * Holds decoding state for a bitmap made of palette-indexed runs, and fills an int pixel array one
 * interlaced field at a time. Each run's two-bit colour index selects one of the four palette
 * entries, and paletteColor and withAlpha help build those entries.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class RunLengthPixelDecoder {
    public boolean isVisible;
    public boolean isEnabled;
    public int[] positions;
    public int width;
    public int height;
    public Rect bounds;
    public long startTime = -9223372036854775807L;
    public long endTime = -9223372036854775807L;
    public final int[] palette = new int[4];
    public int focusedIndex = -1;
    public int pressedIndex = -1;

    public RunLengthPixelDecoder() {
    }

    public static int paletteColor(int index, int[] styleColors) {
        // Out-of-range indexes fall back to the first style colour, so styleColors must not be
        // empty.
        return index >= 0 && index < styleColors.length ? styleColors[index] : styleColors[0];
    }

    public static int withAlpha(int color, int alpha) {
        // alpha is a level from 0 to 15; multiplying by 17 spreads it over 0 to 255, so 15 gives
        // 0xFF in the top byte.
        return (color & 16777215) | ((alpha * 17) << 24);
    }

    // Decodes one field: every second row, each row made of variable-length run codes
    public final void decodeRuns(BitReader reader, boolean topField, Rect dest, int[] pixels) {
        int width = dest.width();
        int height = dest.height();
        // The top field starts at row 0 and the other at row 1.
        int currentRow = (!topField) ? 1 : 0;
        int writeIndex = currentRow * width;
        while (true) {
            int x = 0;
            while (true) {
                int depth = 1;
                int code = 0;
                int colorIndex;
                int len;
                while (true) {
                    // Nibbles are read until the code reaches the threshold (1, 4, 16, 64) or
                    // depth passes 64. The low two bits give the colour and the rest the length,
                    // and a code below 4 fills the rest of the row. For example, nibbles 0 then 5
                    // give code 5: colour 1, length 1.
                    if (code >= depth || depth > 64) {
                        colorIndex = code & 3;
                        len = (code < 4) ? width : (code >> 2);
                        break;
                    }
                    // Running out of bits in the middle of a code ends decoding for this field.
                    if (reader.bitsLeft() < 4) {
                        colorIndex = -1;
                        len = 0;
                        break;
                    }
                    code = code << 4 | reader.readBits(4);
                    depth <<= 2;
                }
                if (colorIndex < 0) {
                    return;
                }
                // A run never crosses the end of the row; any excess length is dropped.
                int run = Math.min(len, width - x);
                if (run > 0) {
                    int end = writeIndex + run;
                    Arrays.fill(pixels, writeIndex, end, this.palette[colorIndex]);
                    x += run;
                    writeIndex = end;
                }
                if (x >= width) {
                    currentRow += 2;
                    if (currentRow >= height) {
                        return;
                    }
                    writeIndex = currentRow * width;
                    // Each row begins on a byte boundary, so the leftover bits are skipped.
                    reader.skipToByteBoundary();
                    break;
                }
            }
        }
    }
}
