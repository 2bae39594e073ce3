/*
 * Builds a FormatSupport from three flags, but warns and returns null when a secondary flag is set
 * while formatSupported is false.
 */
package unnamed;

public final class FormatSupportBuilder {
  public boolean formatSupported;
  public boolean secondaryGapless;
  public boolean secondarySpatial;

  public FormatSupport build() {
    if (!formatSupported && (secondaryGapless || secondarySpatial)) {
      Checks.warn(
          "Secondary offload attribute fields are true but primary isFormatSupported is false");
      return null;
    }

    return new FormatSupport(this);
  }
}
