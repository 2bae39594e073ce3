/*
 * Passes platform MediaController.TransportControls to its media3 legacy superclass and adds no
 * behaviour.
 */
package unnamed;

import android.media.session.MediaController;

public class TransportControlsCompat extends androidx.media3.session.legacy.c {
    public TransportControlsCompat(MediaController.TransportControls transportControls) {
        super(transportControls);
    }
}
