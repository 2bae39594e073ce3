/*
 * Concrete Base64Config subclass that passes the URL-safe, MIME, line length and padding settings
 * straight to its parent.
 */
package unnamed;

import kotlin.io.encoding.Base64;

public final class DefaultBase64Config extends Base64Config {
    public DefaultBase64Config(boolean urlSafe, boolean mimeScheme, int lineLength, Base64.PaddingOption paddingOption) {
        super(urlSafe, mimeScheme, lineLength, paddingOption);
    }
}
