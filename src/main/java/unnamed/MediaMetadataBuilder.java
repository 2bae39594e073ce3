/*
 * Builder contract: set extras, media type and artwork URI, then call build to get a
 * MetadataRecord.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface MediaMetadataBuilder {
    void setExtras(Bundle extras);
    void setMediaType(int i);
    void setArtworkUri(Uri artworkUri);
    MetadataRecord build();
}
