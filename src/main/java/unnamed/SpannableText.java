/*
 * Abstract base that declares Spannable and adds nothing, leaving every method to subclasses.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {
}
