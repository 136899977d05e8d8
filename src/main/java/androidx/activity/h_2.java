/*
 * Packs one deferred action into a Runnable: run() switches on the selector b and uses d and e as
 * the two operands and c as an integer argument. The cases deliver a synchronous activity result
 * through an ActivityResultRegistry, report an IntentSender failure, compute permission grant
 * results, report a font retrieval failure, notify emoji init callbacks, trim a membership
 * description to two lines with a "Read More" tail, and, for any other selector, settle a bottom
 * sheet. The constructors fill the same three fields in different orders, so the caller must pair
 * the selector with operands of the types run() casts to, or run() throws ClassCastException.
 */
package androidx.activity;

import app.libraries.TaggedHolder;
import app.model.DealItem;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;
import androidx.emoji2.text.EmojiCompat;
import app.ui.MembershipViewHolder2;
import app.ui.MultiTypeAdapter;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.welcome.DealsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class h_2 implements Runnable {

    // Selects which action run() performs
    public int b;
    /**
     * First operand: the registry, activity, adapter or bottom sheet behavior, depending on b.
     */
    public final Object d;
    /**
     * Second operand: the result, exception, permission array, tagged holder, callback list or
     * child view, depending on b.
     */
    public final Object e;
    /**
     * Integer argument: request code, failure reason, init state, list position or settle state,
     * depending on b.
     */
    public final int c;

    public h_2(ActivityResultRegistry dispatcher, int resultCode, Object data, int index) {
        this.b = index;
        this.d = dispatcher;
        this.c = resultCode;
        this.e = data;
    }
    /**
     * General form: i becomes c, i2 selects the action, and obj and obj2 become d and e.
     */
    public h_2(int i, int i2, Object obj, Object obj2) {
        this.b = i2;
        this.d = obj;
        this.e = obj2;
        this.c = i;
    }

    /**
     * Delegates to the list constructor, so b becomes 4 and position is stored in c.
     */
    public h_2(int position, ArrayList dealList) {
        this(dealList, position, null);
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach run(); a null list
     * throws before any field is set.
     */
    public h_2(List list, int metadata, Throwable exception) {
        this.b = 4;
        if (list == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        } else {
            this.e = new ArrayList<>(list);
            this.c = metadata;
            this.d = exception;
        }
    }

    public h_2(EmojiCompat.InitCallback initCallback, int metadata) {
        // Wraps one callback in a one-element list; a null callback fails in requireNonNull with
        // the given message.
        this(Arrays.asList(Objects.requireNonNull(initCallback,"initCallback cannot be null")), metadata, null);
    }


    @Override
    public final void run() {
        int kind = this.b;
        int startIndex = 0;
        Object fragmentManager = this.d;
        int position = this.c;
        Object viewHolder = this.e;
        switch(kind) {
            case 0:
                ActivityResultRegistry registry = (ActivityResultRegistry)fragmentManager;
                Object result = ((ActivityResultContract.SynchronousResult)viewHolder).getValue();
                // A request code with no registered key drops the result.
                String key = (String)registry.mRcToKey.get(position);
                if (key != null) {
                    ActivityResultRegistry.CallbackAndContract entry = (ActivityResultRegistry.CallbackAndContract)registry.mKeyToCallback.get(key);
                    if (entry!=null) {
                        ActivityResultCallback callback = entry.mCallback;
                        if (callback != null) {
                            // The callback fires only if the key was still marked launched; remove
                            // returns false on a repeat, so a second delivery for the same launch
                            // is ignored.
                            if (registry.mLaunchedKeys.remove(key)) {
                                ((ActivityResultCallback)callback).onActivityResult(result);
                            }
                            return;
                        }
                    }
                    // With no callback, the result is kept in mParsedPendingResults so it can be picked up later.
                    registry.mPendingResults.remove(key);
                    registry.mParsedPendingResults.put(key, result);
                }

                return;
            // Reports the failure as result code 0 with an Intent that carries the
            // SendIntentException under the intent-sender request action.
            case 1:
                ((ActivityResultRegistry)fragmentManager).dispatchResult(position, 0, (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException)viewHolder));
                break;
            case 2:
                String[] p = (String[])viewHolder;
                int[] grantResults = new int[p.length];

                Activity context1 = (Activity)fragmentManager;
                PackageManager pm = context1.getPackageManager();
                String pkgName = context1.getPackageName();
                int size = p.length;

                // grantResults[i] is the PackageManager answer for p[i], in the same order; an
                // empty array gives an empty result.
                for(int i = 0; i < size; ++i) {
                    String permission = p[i];
                    int grantResult = pm.checkPermission(permission, pkgName);
                    grantResults[i] = grantResult;
                }

                ((ActivityCompat.OnRequestPermissionsResultCallback)fragmentManager).onRequestPermissionsResult(position, p, grantResults);
                return;
            case 3:
                // A null FontCallback in the holder's payload is ignored; otherwise it gets reason
                // c.
                androidx.core.content.res.ResourcesCompat.FontCallback rm = (androidx.core.content.res.ResourcesCompat.FontCallback)((TaggedHolder)viewHolder).payload;
                if (rm != null) {
                    rm.onFontRetrievalFailed(position);
                }
                break;
            case 4:
                List list = (List)viewHolder;
                int count;

                // Only c equal to 1 calls onInitialized on each callback in list order; any other
                // value only calls getClass, which notifies nothing but throws on a null element.
                if (position != 1) {
                    for(count = list.size(); startIndex < count; ++startIndex) {
                        ((EmojiCompat.InitCallback)list.get(startIndex)).getClass();
                    }
                } else {
                    for(count = list.size(); startIndex < count; ++startIndex) {
                        ((EmojiCompat.InitCallback)list.get(startIndex)).onInitialized();
                    }
                }

                return;

            case 5:
                MembershipViewHolder2 holder = (MembershipViewHolder2) viewHolder;
                // Descriptions of two lines or fewer are left untouched.
                if(holder.descText.getLineCount()>2) {
                    TextView textView = holder.descText;
                    // Offset just past the last visible character of line index 1, the second
                    // line.
                    int endOfSecondLine = holder.descText.getLayout().getLineVisibleEnd(1);
                    textView.setMaxLines(2);
                    MultiTypeAdapter adapter = ((MultiTypeAdapter) fragmentManager);
                    // Each lookup picks a fixed description by deal id, compared
                    // case-insensitively; ids 1 to 4 each map to one text, and any other id leaves
                    // txt4 empty.
                    String txt1 = ((DealItem) ((DealsActivity) adapter.activity).dealList.get(position)).id.equalsIgnoreCase("1")
                            ? "Instant Wish Basket में ग्राहक को तुरंत छूट मिल जाती है| Discount के बाद ग्राहक को शेष राशि देनी होगी | Instant Wish Basket में हर प्रोडक्ट पर अलग - अलग Discount मिलता है जो प्रोडक्ट खरीदते समय ग्राहक को मिल जाता है |" : "";
                    String txt2 = ((DealItem) ((DealsActivity) adapter.activity).dealList.get(position)).id.equalsIgnoreCase("2")
                            ? "Product Wish Basket में कैशबैक तुरंत Wallet में जमा हो जाती है|ग्राहक तो बिना डिस्काउंट का प्रोडक्ट प्राइस देना होगा, मतलब प्रोडक्ट MRP पर ही खरीदना होगा|ग्राहक अपने Wallet से मनचाहे ब्रांड का मनचाहा प्रोडक्ट रिडीम कर सकता है|इलेक्ट्रॉनिक प्रोडक्ट 1000 रूपये से २ लाख रूपये तक उपलब्ध हैं, जिसकी लिस्ट नीचे दी गयी है" : txt1;
                    String txt3 = ((DealItem) ((DealsActivity) adapter.activity).dealList.get(position)).id.equalsIgnoreCase("3")
                            ? "Land Wish Basket में ग्राहक की छूट तुरंत Wallet में जमा हो जाती है | ग्राहक तो बिना डिस्काउंट का प्रोडक्ट प्राइस देना होगा, मतलब प्रोडक्ट MRP पर ही खरीदना होगा | ग्राहक अपने Wallet से प्लाट ले सकता है " : txt2;
                    String txt4 = ((DealItem) ((DealsActivity) adapter.activity).dealList.get(position)).id.equalsIgnoreCase("4")
                            ? "Co-Partner Wish Basket Discount में ग्राहक की छूट Wallet में जमा हो जाती है|ग्राहक तो बिना डिस्काउंट का प्रोडक्ट प्राइस देना होगा, मतलब प्रोडक्ट MRP पर ही खरीदना होगा|ग्राहक के Wallet में 25000 रूपये जमा हो जाने पर Co - Partner की सुविधा उपलब्ध हो जायेगी" : txt3;

                    // Cut the text so that "...  Read More" fits at the end of the second line
                    int seeMoreLength = ("  Read More").length();
                    // seeMoreLength is 11 and the suffix below is 14 characters, so prefix plus
                    // suffix end exactly at endOfSecondLine; for example, 80 gives a 66-character
                    // prefix and an 80-character result. substring throws if endOfSecondLine is
                    // under 14 or past the chosen text's length.
                    String endLetter = (txt4.isEmpty() ? textView.getText().toString() : txt4).substring(0, endOfSecondLine-(seeMoreLength+3));
                    String ellipsizeStr = "...  Read More";

                    String str = endLetter + ellipsizeStr;
                    SpannableString spn = new SpannableString(str);
                    // Colors only the nine characters of "Read More" with holo_blue_dark, leaving
                    // the dots and spaces in the default color.
                    int readMoreIndex = str.indexOf("Read More");

                    spn.setSpan(new ForegroundColorSpan(((DealsActivity) adapter.activity).getResources().getColor(android.R.color.holo_blue_dark)), readMoreIndex, readMoreIndex + ("Read More").length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spn);
                }
                return;
            default:
                // Any selector other than 0 to 5 lands here and settles the child view toward
                // state c, with the third argument false.
                BottomSheetBehavior this_1 = (BottomSheetBehavior)fragmentManager;
                View child = (View)viewHolder;
                this_1.startSettling(child, position, false);
                return;
        }

    }
}
