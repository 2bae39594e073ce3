/*
 * Wraps a value that has passed its checks: compute returns it, and require keeps this object
 * while the condition holds. Once the condition fails, require returns a FailedValue carrying the
 * value, the message, the logger and the verification mode.
 */
package unnamed;

import androidx.window.core.VerificationMode;

public final class VerifiedValue extends ViewExtensions {
  public final Object value;
  public final VerificationMode verificationMode;
  public final TaggedStrategy logger;

  public VerifiedValue(Object obj,
      VerificationMode verificationMode,
      TaggedStrategy taggedStrategy) {
    this.value = obj;
    this.verificationMode = verificationMode;
    this.logger = taggedStrategy;
  }

  @Override
  public final Object compute() {
    return this.value;
  }

  @Override
  public final ViewExtensions require(String str,
      ComposeFunction1 condition) {
    Object value = this.value;
    if (((Boolean) condition.invoke(value)).booleanValue()) {
      return this;
    }
    return new FailedValue(value,
      str,
      this.logger,
      this.verificationMode);
  }
}
