/*
 * Gives the payment web view a chrome client whose JavaScript alert handling only defers to
 * WebChromeClient's default behaviour.
 */
package app.payment.webview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class PaymentChromeClient extends WebChromeClient {
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
