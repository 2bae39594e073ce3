/*
 * Holds a kind byte and serves as both a DoubleTransform and a ConsumerLambda. It also carries
 * static helpers that build a message by appending their arguments to a prefix and throw it. The
 * four-argument constructor ignores its arguments and fixes kind at 23.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class ModeDispatcher implements DoubleTransform, ConsumerLambda {
  public final byte kind;

  public ModeDispatcher(ControlSource source, int index, int count, boolean flag) {
    this.kind = (byte) 23;
  }

  /**
   * Always throws Kotlin's NoWhenBranchMatchedException.
   */
  public static void throwNoWhenBranch() {
    throw new NoWhenBranchMatchedException();
  }

  @Override
  public double transform(double d) {
    float[] fArr = ColorTokens.PRIMARIES;
    return ColorTokens.transfer(ColorTokens.TRANSFER_PARAMS, d);
  }

  public static void throwIllegalState(Object obj, Object obj2, String str) {
    // The message is str followed by obj and obj2, with null shown as null; throwIllegalState(3,
    // "x", "Bad ") fails with "Bad 3x".
    String str2 = new StringBuilder(str).append(obj).append(obj2).toString();
    throw new IllegalStateException(str2.toString());
  }

  public static void throwIllegalArgument(String str, Object obj) {
    String str2 = new StringBuilder(str).append(obj).toString();
    throw new IllegalArgumentException(str2);
  }

  /**
   * The three values are appended after str in order before the exception is thrown.
   */
  public static void throwIllegalArgumentDetailed(String str, Object obj, Object obj2, Object obj3) {
    throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
  }

  @Override
  public void invoke(Object obj) {
    // Whatever the kind, every branch only calls getClass. The only effects are a
    // ClassCastException for an argument that is not a Control and a NullPointerException for
    // null.
    Control control = (Control) obj;
    switch (this.kind) {
      case 5:
        control.getClass();
        return;
      case 6:
        control.getClass();
        return;
      case 7:
        control.getClass();
        return;
      case 8:
        control.getClass();
        return;
      case 9:
        control.getClass();
        return;
      case 10:
        control.getClass();
        return;
      case 11:
        control.getClass();
        return;
      case 12:
        control.getClass();
        return;
      case 13:
        control.getClass();
        return;
      case 14:
        control.getClass();
        return;
      case 15:
        control.getClass();
        return;
      case 16:
        control.getClass();
        return;
      case 17:
        control.getClass();
        return;
      case 18:
        control.getClass();
        return;
      case 19:
        control.getClass();
        return;
      case 20:
        control.getClass();
        return;
      case 21:
        control.getClass();
        return;
      case 22:
        control.getClass();
        return;
      case 23:
        control.getClass();
        return;
      case 24:
        control.getClass();
        return;
      case 25:
        control.getClass();
        return;
      case 26:
        control.getClass();
        return;
      case 27:
        control.getClass();
        return;
      case 28:
        control.getClass();
        return;
      default:
        control.getClass();
        return;
    }
  }

  public ModeDispatcher(byte b) {
    this.kind = b;
  }
}
