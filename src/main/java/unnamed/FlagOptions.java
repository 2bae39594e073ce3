/*
 * Reads two bits of i, and each option is allowed when its bit is clear; i = 2 allows primary
 * only.
 */
package unnamed;

public abstract class FlagOptions {
  public final boolean allowsPrimary;
  public final boolean allowsSecondary;

  public FlagOptions(int i) {
    var equals = (i & 1) == 0;
    var equals2 = (i & 2) == 0;
    this.allowsPrimary = equals;
    this.allowsSecondary = equals2;
  }
}
