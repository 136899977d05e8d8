package app.payment.webview;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.bumptech.glide.d_2;
import com.mkitpaymediatorbank.activity.MKITPayActivity;

import app.dom.HtmlDocument;
import app.dom.HtmlElement;

import app.select.CollectingVisitor;
import app.select.ElementList;
import app.select.SelectorParser;
import app.select.TagMatcher;

import app.traversal.GeoUtils;

import app.util.BuilderSettings;
import app.util.CharReader;
import app.util.CharToken;
import app.util.EndTag;
import app.util.HtmlParser;
import app.util.ListAdapter2;
import app.util.Refreshable;
import app.util.Token;
import app.util.Tokenizer;
import app.util.TreeBuilder;

import app.validation.ValidationError;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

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
        mKITPayActivity.handler.removeCallbacksAndMessages(null);

        String name = StandardCharsets.UTF_8.name();
        TreeBuilder treeBuilder = new TreeBuilder();
        StringReader stringReader = new StringReader(html);
        HtmlParser htmlParser = new HtmlParser(treeBuilder);

        if (name == null) {
            throw new ValidationError(String.format("The parameter '%s' must not be null.", "baseUri"));
        }

        HtmlDocument document = new HtmlDocument(name);
        treeBuilder.document = document;
        document.parser = htmlParser;

        treeBuilder.parser = htmlParser;
        treeBuilder.settings = BuilderSettings.DEFAULT;

        CharReader charReader = new CharReader(stringReader, 32768);
        treeBuilder.reader = charReader;
        treeBuilder.trackPosition = htmlParser.trackPosition;

        Refreshable parseSettings = (Refreshable) htmlParser.errors;
        boolean errorsEnabled = parseSettings.maxSize > 0;
        if (errorsEnabled || treeBuilder.trackPosition) {
            if (charReader.newlinePositions == null) {
                charReader.newlinePositions = new ArrayList<>(409);
                charReader.scanNewlines();
            }
        } else if (!errorsEnabled) {
            charReader.newlinePositions = null;
        }

        treeBuilder.currentToken = null;
        treeBuilder.tokenizer = new Tokenizer(treeBuilder.reader, parseSettings);
        treeBuilder.openElements = new ArrayList<>(32);
        treeBuilder.seenTags = new HashMap<>();
        treeBuilder.baseUri = name;
        treeBuilder.state = ListAdapter2.Initial;
        treeBuilder.originalState = null;
        treeBuilder.baseUriSet = false;
        treeBuilder.headElement = null;
        treeBuilder.formElement = null;
        treeBuilder.formattingElements = new ArrayList<>();
        treeBuilder.templateModes = new ArrayList<>();
        treeBuilder.pendingTableChars = new ArrayList<>();
        treeBuilder.emptyEnd = new EndTag();
        treeBuilder.framesetOk = true;
        treeBuilder.fosterInserts = false;

        Tokenizer tokenizer = treeBuilder.tokenizer;
        while (true) {
            if (!tokenizer.tokenReady) {
                tokenizer.state.read(tokenizer, tokenizer.reader);
            } else {
                StringBuilder pendingBuffer = tokenizer.charBuffer;
                CharToken charToken = tokenizer.charToken;
                Token token = charToken;
                if (pendingBuffer.length() != 0) {
                    String chars = pendingBuffer.toString();
                    pendingBuffer.delete(0, pendingBuffer.length());
                    charToken.data = chars;
                    tokenizer.pendingChars = null;
                } else {
                    String pending = tokenizer.pendingChars;
                    if (pending != null) {
                        charToken.data = pending;
                        tokenizer.pendingChars = null;
                    } else {
                        tokenizer.tokenReady = false;
                        token = tokenizer.emittedToken;
                    }
                }

                treeBuilder.process(token);
                token.reset();
                // Type 6 marks the end of the input.
                if (token.type == 6) {
                    break;
                }
            }
        }

        treeBuilder.reader.close();
        treeBuilder.reader = null;
        treeBuilder.tokenizer = null;
        treeBuilder.openElements = null;
        treeBuilder.seenTags = null;

        HtmlDocument parsed = treeBuilder.document;
        d_2.e("input");
        TagMatcher inputMatcher = SelectorParser.parse("input");
        d_2.a(inputMatcher);

        ArrayList inputs = new ElementList();
        GeoUtils.traverse(new CollectingVisitor(parsed, inputs, inputMatcher, 0), parsed);

        String TRANSACTION_ERROR = "108";
        String MESSAGE = "Something went wrong.";

        if (inputs.size() <= 0 || inputs.stream().noneMatch(el -> ((HtmlElement) el).attributes()
                .get("name")
                .equalsIgnoreCase("EncData"))) {
            MESSAGE = "Unable to complete transaction.";
            TRANSACTION_ERROR = "102";
            mKITPayActivity.finishWithError(TRANSACTION_ERROR, MESSAGE);
            return;
        }

        try {
            int indexOf = -1;
            for (int index = 0; index < inputs.size(); index++) {
                if (((HtmlElement) inputs.get(index)).attributes().get("name").equalsIgnoreCase("EncData")) {
                    indexOf = index;
                    break;
                }
            }
            if (indexOf < 0) {
                mKITPayActivity.finishWithError("102", "Unable to complete transaction.");
                return;
            }
            String value = ((HtmlElement) inputs.get(indexOf)).attributes().get("value");
            if (mKITPayActivity.skipDecryption) {
                mKITPayActivity.skipDecryption = false;
            } else {
                String secretKey = mKITPayActivity.config.secretKey;
                byte[] encrypted = Base64.decode(value.getBytes(), 0);
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey.getBytes(), "AES"));
                byte[] decrypted = cipher.doFinal(encrypted);
                String plain = new String(decrypted);
                value = new JSONObject(MKITPayActivity.extractResponse(mKITPayActivity, plain)).toString();
            }
            MKITPayActivity.finishWithResponse(mKITPayActivity, value);
        } catch (Exception e) {
            mKITPayActivity.finishWithError(TRANSACTION_ERROR, MESSAGE);
        }
    }
}
