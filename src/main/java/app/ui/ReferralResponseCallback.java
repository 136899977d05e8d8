/*
 * Handles the bodies Volley delivers for three referral requests, picking the branch by the mode
 * fixed at construction and writing results straight into the public views and list of the
 * activity. onResponse casts the body to String and passes it to handleResponse, while
 * onErrorResponse undoes the same loading state per mode. Each branch expects a JSON object whose
 * statusCode is "0" on success; JSON errors are only logged, except in mode 1, which also shows a
 * toast.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.NewReferralsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.NewReferralItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Response and error listener for {@code NewReferralsActivity}: mode 0 loads the
 * referral list, mode 1 handles a submitted referral and shows the share dialog,
 * any other mode checks whether the mobile number is already registered.
 */
public final class ReferralResponseCallback implements Response.Listener, Response.ErrorListener {

    /**
     * Must match the request this instance is attached to, since both the success path and the
     * error path switch on it.
     */
    public final int mode;
    public final NewReferralsActivity activity;

    public ReferralResponseCallback(NewReferralsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void handleResponse(String response) {
        switch (mode) {
            case 0: {
                NewReferralsActivity activity = this.activity;
                // The spinner is hidden and the list shown before parsing, so the list appears
                // even when the body does not parse.
                activity.progressLayout.setVisibility(View.GONE);
                activity.referralsList.setVisibility(View.VISIBLE);
                System.out.println("Response  " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String statusCode = object.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")) {
                        JSONArray array = object.getJSONArray("data");
                        // Cleared only on status "0", so any other status keeps the rows of an
                        // earlier load.
                        activity.items.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jobj = array.getJSONObject(i);
                            // Each key read here must be present: getString throws JSONException
                            // on a missing key, which stops the loop and skips the count update
                            // below.
                            String id = jobj.getString("id");
                            String name = jobj.getString("name");
                            String email = jobj.getString("email");
                            String mobile = jobj.getString("contact");
                            String generatedBy = jobj.getString("referrer_id");
                            String referredWho = jobj.getString("referrer_type");
                            String createdOn = jobj.getString("total_referral_count");
                            // A row keeps only the name and the total_referral_count value, the
                            // latter held in the local named createdOn.
                            activity.items.add(new NewReferralItem(name, createdOn));
                        }
                        // A new adapter is set on every successful load instead of notifying the
                        // existing one.
                        activity.referralsList.setAdapter(new MultiTypeAdapter(activity, 7));
                    }

                    // Read outside the status check, so the count updates on any status as long as
                    // the key exists.
                    String referralCount = object.getString("referral_count");
                    activity.referralCountText.setText(referralCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                NewReferralsActivity activity = this.activity;
                // Dismissed first on success as on error, so it closes before any dialog or toast
                // appears.
                activity.listAdapter.dismiss();
                System.out.println("Response  " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String statusCode = object.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")) {
                        JSONObject object1 = object.getJSONObject("data");
                        String name = object1.getString("name");
                        String mobile = object1.getString("mobile");

                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable: the back key and taps outside the window do not close
                        // it.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.layout_referral_dialoge);

                        // A transparent window background means only the inflated layout is drawn.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView txtMsg = (TextView) dialog.findViewById(R.id.txtMsg);
                        TextView btnDone = (TextView) dialog.findViewById(R.id.share);
                        txtMsg.setText("You have referred " + name + " having mobile no: " + mobile + ". Share this app and ask them to login with same mobile number");
                        // The share listener receives this callback and the referred mobile
                        // number, not the dialog.
                        btnDone.setOnClickListener(new ReferralShareListener(this, mobile));
                        dialog.show();
                    } else {
                        Toast.makeText(activity, "Can not Register Details", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the other two modes, a parse failure here is also reported to the
                    // user.
                    Toast.makeText(activity, "Can not Register Details", Toast.LENGTH_SHORT).show();

                }
                return;
            }
            default: {
                // Registration check: status "0" with a data object means the number already
                // belongs to a user, so Submit is hidden and the message names that user.
                System.out.println("Response  " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String statusCode = object.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")) {

                        // If data is missing or not an object, the JSONException is caught and
                        // only logged, and neither view changes.
                        JSONObject data = object.getJSONObject("data");
                        if (data != null) {
                            activity.messageText.setVisibility(View.VISIBLE);
                            activity.submitButton.setVisibility(View.GONE);
                            activity.messageText.setText("Mobile number already registered with us under the name " + data.getString("name") + ". Referral of this mobile number is not permitted.");
                        } else {
                            activity.messageText.setVisibility(View.GONE);
                            activity.submitButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero status is a free number: Submit comes back, the message goes
                        // and the server's "message" shows. If that key is missing, the exception
                        // is only logged.
                        activity.messageText.setVisibility(View.GONE);
                        activity.submitButton.setVisibility(View.VISIBLE);
                        Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        // The cast expects a String body; any other body type throws ClassCastException.
        handleResponse((String) o);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Mirrors the UI cleanup of the success paths: mode 0 hides the spinner, mode 1 dismisses
        // and shows a toast, and any other mode only logs, leaving messageText and submitButton
        // unchanged.
        switch (mode) {
            case 0: {
                NewReferralsActivity activity = this.activity;
                activity.progressLayout.setVisibility(View.GONE);
                activity.referralsList.setVisibility(View.VISIBLE);
                error.printStackTrace();
                return;
            }
            case 1: {
                NewReferralsActivity activity = this.activity;
                activity.listAdapter.dismiss();
                Toast.makeText(activity, "Can not Register Details", Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                return;
            }
            default: {
                error.printStackTrace();
                return;
            }
        }
    }
}
