/*
 * Maps a DataStore CorruptionException to a returned object.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler {
    Object handleCorruption(CorruptionException ex);
}
