/*
 * Holds one shared VerificationMode constant, set to QUIET when the class initializes.
 */
package unnamed;

import androidx.window.core.VerificationMode;

public abstract class WindowConfig {
        public static final VerificationMode VERIFICATION_MODE;

        static {
            VerificationMode mode = VerificationMode.QUIET;
            VERIFICATION_MODE = mode;
        }
    }
