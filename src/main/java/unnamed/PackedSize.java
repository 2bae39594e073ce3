/*
 * Holds a size as one long: the high 32 bits and the low 32 bits each carry a float's bit pattern,
 * and one reserved value means unspecified.
 */
package unnamed;

public final class PackedSize {
  public final long packed;

  public PackedSize(long j) {
    this.packed = j;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof PackedSize && this.packed == ((PackedSize) obj).packed;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.packed);
  }

  @Override
  public final String toString() {
    return asString(this.packed);
  }

  public static String asString(long j) {
    if (j != 9205357640488583168L) {
      return FormatUtils.concat5("Size(", DecimalFormatting.formatFloat(Float.intBitsToFloat((int) (j >> 32))), ", ", DecimalFormatting.formatFloat(Float.intBitsToFloat((int) (j & 0xffff_ffffL))), ")");
    }
    return "Size.Unspecified";
  }

  /**
   * Compares raw bits, so sides that differ only in the sign of zero are not equal.
   */
  public final static boolean areEqual(long first,
      long second) {
    return first == second;
  }

  public final static float minOf(long j) {
    // Clearing bit 31 of each half drops the float sign, so halves of -3.0 and 2.0 give 2.0.
    return Math.min(
      Float.intBitsToFloat((int) (j >> 32 & 0x7fff_ffffL)),
      Float.intBitsToFloat((int) (j & 0x7fff_ffffL)));
  }

  // The unspecified size counts as empty, as does any side of zero or less
  public final static boolean isEmpty(long j) {
    // A NaN side compares false against zero, so it does not make the size empty.
    return j == 9205357640488583168L
        | Float.intBitsToFloat((int) (j >> 32)) <= 0.0f
        | Float.intBitsToFloat((int) (j & 0xffff_ffffL)) <= 0.0f;
  }
}
