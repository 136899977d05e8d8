/*
 * Turns a plan choice into a server call and sends the reply back to the screen that offered the
 * upgrade. One instance serves as both the button's click listener and the request's success
 * listener, so onClick must run before onResponse. onClick stores a loading dialog in a field of
 * the host, and onResponse dismisses that same field. The mode is read in both switches, first to
 * pick the host's request class and error listener and then to pick whose session and success
 * dialog to update. The two switches must therefore stay in step case for case.
 */
package app.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.DashboardActivity;
import com.zalrevio.customer.welcome.MyProfileActivity;
import com.zalrevio.customer.welcome.ProductDetailsActivity;

import org.json.JSONObject;

import app.cart.ApiRequest;
import app.cart.ProductAdapter;
import app.cart.ProductAdapter2;
import app.cart.ProfileUpdateRequest;
import app.libraries.TaggedHolder;
import app.state.LoadingDialog;
import app.ui.DashboardResponseHandler;
import app.ui.JsonPostRequest;
import app.ui.OrderRequest;
import app.ui.ProductDetailsErrorListener;

/**
 * The send button of the membership upgrade dialog, and the listener of the request it sends. The
 * mode names the host: 1 ProductAdapter, 2 ProductAdapter2, 3 DashboardActivity, 4
 * MyProfileActivity, 5 ProductDetailsActivity. The click closes the dialog, shows "Please
 * Wait..." and posts the plan id with the user's token; a success stores the plan and shows the
 * host's "membership has been updated" dialog with the plan name.
 */
public final class MembershipUpgradeClickListener implements View.OnClickListener, Response.Listener {
    // The upgrade URL is not in the code: the shop API host and path of the cart requests, with a plain endpoint name.
    public static final String URL = "https://shop.example/store-api/public/api/upgrade-membership";

    /**
     * Only 1 to 4 have their own cases; 5 and any other value fall to the default branch, which
     * treats the host as a ProductDetailsActivity.
     */
    public final int mode;
    /**
     * Must be of the type that mode names, because both methods cast it without a check; a
     * mismatch throws ClassCastException on click.
     */
    public final Object host;
    public final Dialog dialog;
    public final String planId;
    public final String planName;

    public MembershipUpgradeClickListener(Object host, Dialog dialog, String planId, String planName, int mode) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
        this.planId = planId;
        this.planName = planName;
    }

    @Override
    public final void onClick(View view) {
        // The plan dialog closes before the request starts, so it cannot be tapped again while the
        // upgrade is in flight.
        this.dialog.dismiss();
        StringRequest request;
        // Each host has its own body builder (plan id plus the Bearer header) and its own error
        // listener, which dismisses the host's loading dialog.
        switch (this.mode) {
            case 1: {
                ProductAdapter adapter = (ProductAdapter) this.host;
                // Stored on the adapter rather than in a local, because onResponse and the error
                // listener reach it only through this field.
                adapter.prefs = LoadingDialog.show(adapter.activity, "Please Wait...");
                request = new ProfileUpdateRequest(adapter, URL, this, new TaggedHolder(0, adapter), this.planId, 1);
                break;
            }
            case 2: {
                ProductAdapter2 adapter2 = (ProductAdapter2) this.host;
                adapter2.loadingDialog = LoadingDialog.show(adapter2.activity, "Please Wait...");
                request = new ApiRequest(adapter2, URL, this, new TaggedHandler(21, adapter2), this.planId, 1);
                break;
            }
            case 3: {
                DashboardActivity dashboard = (DashboardActivity) this.host;
                dashboard.dashboardState = LoadingDialog.show(dashboard, "Please Wait...");
                request = new OrderRequest(dashboard, URL, this, new DashboardResponseHandler(dashboard, 3), this.planId, 1);
                break;
            }
            case 4: {
                MyProfileActivity profile = (MyProfileActivity) this.host;
                profile.progressDialog = LoadingDialog.show(profile, "Please Wait...");
                request = new OrderRequest(profile, URL, this, new TaggedHandler(27, profile), this.planId, 3);
                break;
            }
            default: {
                ProductDetailsActivity details = (ProductDetailsActivity) this.host;
                details.waitDialog = LoadingDialog.show(details, "Please Wait...");
                request = new JsonPostRequest(details, URL, this, new ProductDetailsErrorListener(details, 0), this.planId, 0);
                break;
            }
        }
        // Allows each attempt 120000 ms (two minutes) before it times out, and keeps Volley's
        // default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request runs on the application's shared queue. Its reply arrives later through
        // onResponse, or through the error listener chosen above.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public final void onResponse(Object response) {
        // Stays false unless the parse below succeeds. A non-string response, invalid JSON or a
        // missing statusCode key all lead to the "Failed" toast rather than a crash.
        boolean upgraded = false;
        try {
            // Success means a statusCode of "0", compared case-insensitively. For example,
            // {"statusCode":"0"} gives true, while {"statusCode":"1"} or a body without statusCode
            // gives false.
            upgraded = new JSONObject((String) response).getString("statusCode").equalsIgnoreCase("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (this.mode) {
            case 1: {
                ProductAdapter adapter = (ProductAdapter) this.host;
                // Dismissed in both outcomes, before the result is shown. This relies on onClick
                // having filled this field for the same host.
                adapter.prefs.dismiss();
                if (upgraded) {
                    // The session is updated before the success dialog appears, so later screens
                    // already see the new plan id.
                    adapter.session.setMembershipId(this.planId);
                    adapter.showUpgradeSuccessDialog(this.planName);
                } else {
                    Toast.makeText(adapter.activity, "Failed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                ProductAdapter2 adapter2 = (ProductAdapter2) this.host;
                adapter2.loadingDialog.dismiss();
                if (upgraded) {
                    adapter2.session.setMembershipId(this.planId);
                    adapter2.showUpgradeSuccessDialog(this.planName);
                } else {
                    Toast.makeText(adapter2.activity, "Failed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3: {
                DashboardActivity dashboard = (DashboardActivity) this.host;
                dashboard.dashboardState.dismiss();
                if (upgraded) {
                    dashboard.session.setMembershipId(this.planId);
                    dashboard.showMembershipUpgraded(this.planName);
                } else {
                    Toast.makeText(dashboard, "Failed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                MyProfileActivity profile = (MyProfileActivity) this.host;
                profile.progressDialog.dismiss();
                if (upgraded) {
                    profile.session.setMembershipId(this.planId);
                    profile.showMembershipUpgradeDialog(this.planName);
                } else {
                    Toast.makeText(profile, "Failed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                ProductDetailsActivity details = (ProductDetailsActivity) this.host;
                details.waitDialog.dismiss();
                if (upgraded) {
                    // On this host the session object sits in the field named prefs, not session.
                    details.prefs.setMembershipId(this.planId);
                    details.showUpgradeSuccessDialog(this.planName);
                } else {
                    Toast.makeText(details, "Failed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
