/*
 * Contract for providers that expose an Android Bundle together with a MapHolder descriptor.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider extends BaseProvider {
    Bundle getBundle();
    MapHolder getDescriptor();
}
