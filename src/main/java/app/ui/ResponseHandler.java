/*
 * Volley response and error callbacks for the SaveName registration screen, with one instance per
 * request kind. Mode 0 handles a referral lookup that prefills name, email and a pending referral
 * value. Mode 1 handles a referral-name check that shows or hides a label. Every other mode
 * handles final registration: it saves the profile to prefs and closes the screen. onResponse
 * casts the body to String and forwards it to handleResponse, which switches on the same mode and
 * treats statusCode "0" as success.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.zalrevio.customer.application.PurchaseCapacityActivity;
import com.zalrevio.customer.welcome.SaveName;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * 0 means referral lookup, 1 means referral-name check, and any other value means
     * registration.
     */
    public final int mode;
    public final SaveName activity;

    public ResponseHandler(SaveName saveName, int i) {
        this.mode = i;
        this.activity = saveName;
    }

    /**
     * Each branch catches JSONException from a malformed body or a missing key, so such a reply is
     * logged (and, in modes 1 and others, toasted) instead of thrown.
     */
    public void handleResponse(String str) {
        SaveName saveName = this.activity;
        switch (this.mode) {
            case 0:
                Util.printConcat("Response  ", str, System.out);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // Success hides the referral entry layout and shows who referred the user. Any
                    // other status shows referralLay instead.
                    if (jSONObject.getString("statusCode").equalsIgnoreCase("0")) {
                        saveName.referralLay.setVisibility(8);
                        saveName.referredName.setVisibility(0);
                        JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                        StringBuilder m = new StringBuilder("You are referred by ");
                        m.append(jSONObject2.getString("user_name"));
                        m.append(" ( ");
                        m.append(jSONObject2.getString("contact"));
                        m.append(" ).");
                        saveName.referredName.setText(m.toString());
                        String string = jSONObject2.getString("email");
                        // getString renders a JSON null as the text "null", so that value is
                        // treated as no email.
                        if (string.equalsIgnoreCase("null")) {
                            saveName.emailEdit.setText("");
                        } else {
                            saveName.emailEdit.setText(string);
                        }
                        String string2 = jSONObject2.getString("referral_name");
                        // The limit of 2 splits at the first space only. Example: "Jo Ann Lee"
                        // gives first "Jo" and last "Ann Lee". A single word gives length 1, so it
                        // goes wholly into the first name and the last name is left empty.
                        String[] split = string2.split(" ", 2);
                        StringBuilder m2 = new StringBuilder("");
                        m2.append(jSONObject2.getString("ref_type"));
                        m2.append("000");
                        m2.append(jSONObject2.getString("ref_id"));
                        // Example: ref_type "2" and ref_id "15" give pendingValue "2" + "000" +
                        // "15" = "200015".
                        saveName.pendingValue = m2.toString();
                        if (split.length == 2) {
                            String str2 = split[0];
                            String str3 = split[1];
                            saveName.nameEdit.setText(str2);
                            saveName.lastNameEdit.setText(str3);
                        } else {
                            saveName.nameEdit.setText(string2);
                            saveName.lastNameEdit.setText("");
                        }
                    } else {
                        saveName.referralLay.setVisibility(0);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Util.printConcat("Response  ", str, System.out);
                try {
                    JSONObject jSONObject3 = new JSONObject(str);
                    if (jSONObject3.getString("statusCode").equalsIgnoreCase("0")) {
                        JSONObject jSONObject4 = jSONObject3.getJSONObject("data");
                        saveName.referralNameText.setVisibility(0);
                        StringBuilder m3 = new StringBuilder("Referral Name: ");
                        m3.append(jSONObject4.getString("name"));
                        saveName.referralNameText.setText(m3.toString());
                    } else {
                        saveName.referralNameText.setVisibility(8);
                        // On failure, the toast shows the server's own message text.
                        Toast.makeText(saveName.getApplicationContext(), jSONObject3.getString("message"), 0).show();
                    }
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    // A parse failure also hides the label and is reported as "Referral Not
                    // Found".
                    saveName.referralNameText.setVisibility(8);
                    Toast.makeText(saveName.getApplicationContext(), "Referral Not Found", 0).show();
                    return;
                }
            default:
                // userSession is dismissed before parsing, so it closes on success, on a failed
                // status and on a parse error alike.
                saveName.userSession.dismiss();
                Util.printConcat("Response  ", str, System.out);
                try {
                    JSONObject jSONObject5 = new JSONObject(str);
                    if (jSONObject5.getString("statusCode").equalsIgnoreCase("0")) {
                        // Example: first name "Jo" and an empty last name give "Jo " before the
                        // outer trim, and "Jo" after it.
                        saveName.prefs.setName((saveName.nameEdit.getText().toString().trim() + " " + saveName.lastNameEdit.getText().toString().trim()).trim());
                        saveName.prefs.setEmail(saveName.emailEdit.getText().toString().trim());
                        saveName.prefs.setActive();
                        String trim = "Instant Discount";
                        // Plans "2", "3" or "4" store the picked plan's name. Any other plan stores
                        // "Instant Discount".
                        if (saveName.membershipId.equalsIgnoreCase("2") || saveName.membershipId.equalsIgnoreCase("3") || saveName.membershipId.equalsIgnoreCase("4")) {
                            trim = saveName.membership.getText().toString().trim();
                        }
                        saveName.prefs.setMembershipName(trim);
                        // Name, email, active flag and membership name are already saved before
                        // user_details is read. If that key is missing, those saves stay in place
                        // while the failure toast shows.
                        JSONObject jSONObject6 = jSONObject5.getJSONObject("user_details");
                        saveName.prefs.setUserId(jSONObject6.getString("idcustomer"));
                        saveName.prefs.setMembershipId(jSONObject6.getString("idmembership_plan"));
                        // A visible referral-name label, set by mode 1, opens
                        // PurchaseCapacityActivity with request code 234. Otherwise the code sends
                        // a local "Login" broadcast and sets result -1 (RESULT_OK). Either way,
                        // the screen then finishes.
                        if (saveName.referralNameText.getVisibility() == 0) {
                            saveName.startActivityForResult(new Intent(saveName.getApplicationContext(), PurchaseCapacityActivity.class), 234);
                        } else {
                            Intent intent = new Intent("Login");
                            LocalBroadcastManager.getInstance(saveName).sendBroadcast(intent);
                            saveName.setResult(-1, new Intent());
                        }
                        saveName.finish();
                    } else {
                        Toast.makeText(saveName.getApplicationContext(), "Can not Register Details", 0).show();
                    }
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    Toast.makeText(saveName.getApplicationContext(), "Can not Register Details", 0).show();
                    return;
                }
        }
    }

    @Override
    public void onResponse(Object obj) {
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                handleResponse(str);
                return;
            case 1:
                handleResponse(str);
                return;
            default:
                handleResponse(str);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Mode 0 only logs. Mode 1 also hides the referral-name label. Every other mode closes
        // userSession and shows the same toast as a rejected registration.
        SaveName saveName = this.activity;
        switch (this.mode) {
            case 0:
                volleyError.printStackTrace();
                return;
            case 1:
                volleyError.printStackTrace();
                saveName.referralNameText.setVisibility(8);
                return;
            default:
                saveName.userSession.dismiss();
                Toast.makeText(saveName.getApplicationContext(), "Can not Register Details", 0).show();
                volleyError.printStackTrace();
                return;
        }
    }
}
