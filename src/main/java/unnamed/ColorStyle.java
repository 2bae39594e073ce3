/*
 * Foreground style backed by one packed color value: the alpha is read out of that color, the
 * color itself is returned as is, and no brush is offered.
 */
package unnamed;

public final class ColorStyle implements ForegroundStyle {
  public final long color;

  /**
   * Only the unspecified value is rejected; any other long is accepted.
   */
  public ColorStyle(long j) {
    this.color = j;
    // 16L is the packed unspecified color
    if (j != 16L) {
      return;
    }
    Requirements.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ColorStyle)) {
      return false;
    }
    // Equality goes through ColorValues.areEqual on the packed values instead of comparing them
    // with ==.
    if (ColorValues.areEqual(this.color, ((ColorStyle) obj).color)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.color);
  }

  @Override
  public final String toString() {
    return FormatUtils.concat3("ColorStyle(value=", AlphaUtils.describe(this.color), ")");
  }

  @Override
  public final float getAlpha() {
    return AlphaUtils.alpha(this.color);
  }

  @Override
  public final long getColor() {
    return this.color;
  }

  @Override
  public final BrushSpec getBrush() {
    return null;
  }
}
