/*
 * Contract for persisting one value: write it to an output target, read it back from a file
 * stream, and supply a default.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;
import java.io.IOException;

public interface DataSerializer {
    void writeTo(Object value, OutputTarget output) throws IOException;

    /**
     * Unreadable stored data is reported as the DataStore library's CorruptionException.
     */
    Object readFrom(FileInputStream fileInputStream) throws CorruptionException;

    Object getDefaultValue();
}
