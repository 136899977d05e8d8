/*
 * Receives the page HTML that script in the web view sends back, finds the input named EncData and
 * ends the activity's payment with either its value or an error. Unless the activity's one-shot
 * skipDecryption flag is set, the value is Base64-decoded, AES-decrypted with the configured
 * secret key, passed through extractResponse and re-serialised as JSON. The page read is requested
 * by PaymentWebViewClient after it posts a delayed PaymentTimeout, and showHTML clears the
 * activity's handler first so that timeout cannot also finish the activity.
 */
package app.payment.webview;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.mkitpaymediatorbank.activity.MKITPayActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class PaymentJsInterface {
    public final MKITPayActivity activity;

    public PaymentJsInterface(MKITPayActivity mKITPayActivity) {
        this.activity = mKITPayActivity;
    }

    // Parses the page HTML sent back by the web view and passes its "EncData" input value on to the activity.
    @JavascriptInterface
    public void showHTML(String html) {
        MKITPayActivity mKITPayActivity = this.activity;
        // Removes every pending callback and message, not just the timeout, before any outcome is
        // chosen.
        mKITPayActivity.handler.removeCallbacksAndMessages(null);

        // jsoup parses the page; the charset name goes in as the base URI, as the page has none.
        Document parsed = Jsoup.parse(html, StandardCharsets.UTF_8.name());
        Elements inputs = parsed.select("input");

        // These defaults are what the catch block reports, so any later failure ends as 108.
        String TRANSACTION_ERROR = "108";
        String MESSAGE = "Something went wrong.";

        // jsoup returns an empty string for a missing attribute, so inputs without a name never
        // match; an empty page or no EncData input ends with code 102.
        if (inputs.size() <= 0 || inputs.stream().noneMatch(el -> ((Element) el).attributes()
                .get("name")
                .equalsIgnoreCase("EncData"))) {
            MESSAGE = "Unable to complete transaction.";
            TRANSACTION_ERROR = "102";
            mKITPayActivity.finishWithError(TRANSACTION_ERROR, MESSAGE);
            return;
        }

        try {
            int indexOf = -1;
            // With several EncData inputs (case-insensitive), the first one in document order
            // wins.
            for (int index = 0; index < inputs.size(); index++) {
                if (((Element) inputs.get(index)).attributes().get("name").equalsIgnoreCase("EncData")) {
                    indexOf = index;
                    break;
                }
            }
            if (indexOf < 0) {
                mKITPayActivity.finishWithError("102", "Unable to complete transaction.");
                return;
            }
            String value = ((Element) inputs.get(indexOf)).attributes().get("value");
            // The flag lets exactly one response through undecrypted and is cleared so the next
            // one is decrypted again.
            if (mKITPayActivity.skipDecryption) {
                mKITPayActivity.skipDecryption = false;
            } else {
                String secretKey = mKITPayActivity.config.secretKey;
                // Flag 0 is Base64.DEFAULT; malformed input throws and lands in the catch.
                byte[] encrypted = Base64.decode(value.getBytes(), 0);
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey.getBytes(), "AES"));
                byte[] decrypted = cipher.doFinal(encrypted);
                // Decodes with the platform default charset before the JSON is extracted.
                String plain = new String(decrypted);
                value = new JSONObject(MKITPayActivity.extractResponse(mKITPayActivity, plain)).toString();
            }
            MKITPayActivity.finishWithResponse(mKITPayActivity, value);
        } catch (Exception e) {
            mKITPayActivity.finishWithError(TRANSACTION_ERROR, MESSAGE);
        }
    }
}
