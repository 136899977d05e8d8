/*
 * Drives a payment web view for a host activity chosen by type. For type 0 it shows the activity's
 * progress bar while a page loads and hides it when loading ends or an HTTP error arrives. A
 * redirect to RESPONSE_URL finishes the activity with the paymentResponse query parameter. When
 * readPageOnLoad is set, the first finished page gets a 5-second PaymentTimeout and an injected
 * script that passes the whole page to showHTML on the object exposed as HtmlViewer. Other types
 * cast the host to MKITUpiPayActivity.
 */
package app.payment.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import com.mkitpaymediatorbank.activity.MKITPayActivity;
import com.mkitpaymediatorbank.activity.MKITUpiPayActivity;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

public final class PaymentWebViewClient extends WebViewClient {
    /**
     * Held as AppCompatActivity and cast in each callback according to type, so it must match the
     * type given.
     */
    public final AppCompatActivity host;
    // 0 serves MKITPayActivity, any other value MKITUpiPayActivity.
    public int type;

    /**
     * The single-argument form always selects type 0.
     */
    public PaymentWebViewClient(MKITPayActivity mKITPayActivity) {
        this(mKITPayActivity, 0);
    }

    public PaymentWebViewClient(AppCompatActivity host, int i) {
        this.type = i;
        this.host = host;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        int mode = this.type;
        AppCompatActivity owner = this.host;
        switch (mode) {
            case 0 -> {
                super.onPageFinished(view, url);
                MKITPayActivity mKITPayActivity = (MKITPayActivity) owner;
                // 8 is View.GONE.
                mKITPayActivity.progressBar.setVisibility(8);
                if (mKITPayActivity.readPageOnLoad) {
                    // Cleared before posting so later page loads, such as redirects, neither
                    // re-inject the script nor post another timeout.
                    mKITPayActivity.readPageOnLoad = false;
                    // The page has 5000 ms to answer through showHTML, which removes this
                    // callback.
                    mKITPayActivity.handler.postDelayed(new PaymentTimeout(mKITPayActivity), 5000L);
                    // innerHTML excludes the html element's own tag, so it is wrapped back in html
                    // tags before being sent.
                    mKITPayActivity.webView.loadUrl("javascript:HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                }
            }
            default -> {
                super.onPageFinished(view, url);
                MKITUpiPayActivity mKITUpiPayActivity = (MKITUpiPayActivity) owner;
                // Always fails with a NullPointerException.
                throw null;
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.type) {
            case 0 -> {
                super.onPageStarted(view, url, favicon);
                MKITPayActivity mKITPayActivity = (MKITPayActivity) this.host;
                // 0 is View.VISIBLE.
                mKITPayActivity.progressBar.setVisibility(0);
                // A substring match anywhere in the URL, so query strings and prefixes also count.
                if (!url.contains(MKITPayActivity.RESPONSE_URL)) {
                    return;
                }
                // 4 is View.INVISIBLE; it keeps its layout space while the response page is
                // hidden.
                mKITPayActivity.webView.setVisibility(4);
                try {
                    // getQueryParameter returns the decoded value, e.g.
                    // paymentResponse=%7B%22a%22%3A1%7D gives {"a":1}, which finishes with
                    // {"a":1}; an absent parameter gives null and ends as 108.
                    String response = Uri.parse(url).getQueryParameter("paymentResponse");
                    if (response != null) {
                        // Parsing and re-serialising rejects non-JSON text by throwing
                        // JSONException, which the catch turns into 108.
                        MKITPayActivity.finishWithResponse((MKITPayActivity) this.host, new JSONObject(response).toString());
                        return;
                    }
                    ((MKITPayActivity) this.host).finishWithError("108", "Something went wrong.");
                } catch (Exception e) {
                    mKITPayActivity.finishWithError("108", "Something went wrong.");
                }
            }
            default -> {
                super.onPageStarted(view, url, favicon);
                MKITUpiPayActivity mKITUpiPayActivity = (MKITUpiPayActivity) this.host;
                // Always fails with a NullPointerException.
                throw null;
            }
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        int mode = this.type;
        AppCompatActivity owner = this.host;
        switch (mode) {
            case 0 -> {
                // An HTTP error only hides the progress bar; the payment is not finished and the
                // page stays loaded.
                super.onReceivedHttpError(view, request, errorResponse);
                ((MKITPayActivity) owner).progressBar.setVisibility(8);
            }
            default -> {
                super.onReceivedHttpError(view, request, errorResponse);
                MKITUpiPayActivity mKITUpiPayActivity = (MKITUpiPayActivity) owner;
                // Always fails with a NullPointerException.
                throw null;
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.type) {
            case 0 -> {
                // Defers to WebViewClient's default for both types, which forwards to the String
                // overload below.
                return super.shouldOverrideUrlLoading(view, request);
            }
            default -> {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.type) {
            case 0 -> {
                // Every URL is loaded in this same view and reported as handled, so no link leaves
                // for another app.
                view.loadUrl(url);
                return true;
            }
            default -> {
                // A substring match, like the RESPONSE_URL check.
                if (url.contains(MKITUpiPayActivity.UPI_URL)) {
                    MKITUpiPayActivity mKITUpiPayActivity = (MKITUpiPayActivity) this.host;
                    // Always fails with a NullPointerException.
                    throw null;
                }
                view.loadUrl(url);
                return true;
            }
        }
    }
}
