/*
 * Scroll node that also reports the Orientation it scrolls along.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public interface OrientedScrollable extends ScrollNode {
   Orientation getOrientation();
}
