/*
 * Abstract WebView base whose only constructor passes a null Context to the WebView constructor.
 */
package unnamed;

import android.webkit.WebView;

public abstract class BaseWebView extends WebView {

    protected BaseWebView() {
        super(null);
    }
}
