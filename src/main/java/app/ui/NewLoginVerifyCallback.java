/*
 * Serves the login screen in two roles. As the listener for the FCM token task it stores the
 * token. As the Volley listener for OTP verification it turns a successful reply into a stored
 * session. On statusCode "0" the access token, user details, status, membership and referral id go
 * into the "userinfo_x" preferences, and the screen then either opens SaveName or broadcasts
 * "Login" and returns RESULT_OK, finishing in both cases. A non-zero status empties the six OTP
 * boxes, and a JSON error shows a failure toast.
 */
package app.ui;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import app.state.AppStateHolder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.NewLoginActivity;
import com.zalrevio.customer.welcome.SaveName;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class NewLoginVerifyCallback implements OnCompleteListener<String>,
        Response.Listener {
    public final NewLoginActivity activity;

    public NewLoginVerifyCallback(NewLoginActivity newLoginActivity) {
        this.activity = newLoginActivity;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // A failed token fetch is only logged, and nothing is written to preferences.
        if (!task.isSuccessful()) {
            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
            return;
        }
        String string2 = (String)task.getResult();
        NewLoginActivity newLoginActivity = this.activity;
        AppStateHolder session = newLoginActivity.session;
        // Each write reopens "userinfo_x" in private mode 0 and stores the handle on the session,
        // so session.preferences points at that file afterwards.
        SharedPreferences sharedPreferences = ((Context)session.context).getSharedPreferences("userinfo_x", 0);
        session.preferences = sharedPreferences;
        Util.savePreference(sharedPreferences, "fb_id", string2);
        // The token is formatted into the msg_token_fmt string resource for the debug log.
        String string3 = newLoginActivity.getString(R.string.msg_token_fmt, new Object[]{string2});
        Log.d("TAG", string3);
    }

    @Override
    public final void onResponse(Object object) {
        object = (String)object;
        // Progress is hidden before parsing, so it disappears on every outcome, including a JSON
        // error.
        this.activity.progressLayout.setVisibility(8);
        try {
            JSONObject jSONObject = new JSONObject((String)object);
            if (jSONObject.getString("statusCode").equalsIgnoreCase("0")) {
                LocalBroadcastManager localBroadcastManager;
                this.activity.otpLayout.setVisibility(8);
                // From here jSONObject is the "data" object. Any missing key below throws
                // JSONException into the catch, and values written before it stay saved: a reply
                // without "status" still keeps the token, mobile, name and email.
                jSONObject = jSONObject.getJSONObject("data");
                AppStateHolder session = this.activity.session;
                String accessToken = jSONObject.getString("access_token");
                SharedPreferences sharedPreferences = ((Context)session.context).getSharedPreferences("userinfo_x", 0);
                session.preferences = sharedPreferences;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("bearer_token", accessToken);
                // apply writes to disk in the background, but later reads of these preferences see
                // the value at once.
                editor.apply();
                // "user-details" sits inside "data", while "my-referral-id" below is read from
                // "data" itself.
                Object object2 = jSONObject.getJSONObject("user-details");
                this.activity.session.setMobile(((JSONObject)object2).getString("contact"));
                this.activity.session.setName(((JSONObject)object2).getString("name"));
                this.activity.session.setEmail(((JSONObject)object2).getString("email"));
                session = this.activity.session;
                String status = ((JSONObject)object2).getString("status");
                sharedPreferences = ((Context)session.context).getSharedPreferences("userinfo_x", 0);
                session.preferences = sharedPreferences;
                editor = sharedPreferences.edit();
                editor.putString("status", status);
                editor.apply();
                this.activity.session.setMembershipId(((JSONObject)object2).getString("idmembership_plan"));
                this.activity.session.setMembershipName(((JSONObject)object2).getString("membership_type"));
                session = this.activity.session;
                String referralId = jSONObject.getString("my-referral-id");
                sharedPreferences = ((Context)session.context).getSharedPreferences("userinfo_x", 0);
                session.preferences = sharedPreferences;
                editor = sharedPreferences.edit();
                editor.putString("referral", referralId);
                editor.apply();
                // If hasSavedSession returns "0" (case ignored), SaveName opens for a result with
                // request code 234; any other value completes the login here.
                if (this.activity.hasSavedSession().equalsIgnoreCase("0")) {
                    Toast.makeText(this.activity.getApplicationContext(), "Verification Successfully", 0).show();
                    object = new Intent(this.activity.getApplicationContext(), SaveName.class);
                    this.activity.startActivityForResult((Intent)object, 234);
                } else {
                    // The user id and the active flag are set only on this branch.
                    this.activity.session.setUserId(((JSONObject)object2).getString("idcustomer"));
                    this.activity.session.setActive();
                    // A local broadcast with action "Login" reaches only receivers registered
                    // through LocalBroadcastManager in this process.
                    object = new Intent("Login");
                    localBroadcastManager = LocalBroadcastManager.getInstance(this.activity);
                    localBroadcastManager.sendBroadcast((Intent)object);
                    object2 = new Intent();
                    this.activity.setResult(-1, (Intent)object2);
                }
                // finish runs after both branches, closing the login screen even while SaveName
                // opens for a result.
                this.activity.finish();
            } else {
                // On a wrong OTP the OTP step stays visible and all six digit boxes are emptied so
                // the code can be entered again.
                this.activity.otpLayout.setVisibility(0);
                this.activity.otpDigit1.setText("");
                this.activity.otpDigit2.setText("");
                this.activity.otpDigit3.setText("");
                this.activity.otpDigit4.setText("");
                this.activity.otpDigit5.setText("");
                this.activity.otpDigit6.setText("");
                Toast.makeText(this.activity.getApplicationContext(), "Wrong OTP", 0).show();
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            // On a JSON error the user sees a toast and the screen stays as it is.
            Toast.makeText(this.activity.getApplicationContext(), "VERIFICATION FAILED", 0).show();
        }
    }
}
