/*
 * Routes a View click to one of many actions, chosen by the integer kind fixed at construction and
 * run against the single target object passed with it. Each case casts target to the type it
 * expects, so a kind paired with the wrong target throws ClassCastException only when the click
 * happens. The actions include finishing activities, relaying dialog button messages, collapsing a
 * toolbar's expanded action view, stepping through and submitting purchase-capacity amounts,
 * validating and sending a referral, opening a category grid dialog, canceling a bottom sheet and
 * updating a navigation menu. The two network cases show a loading dialog and then add a request
 * to the application's shared Volley queue, with listeners built around the calling activity.
 */
package app.click;

import com.android.volley.toolbox.StringRequest;
import androidx.appcompat.view.menu.MenuItemImpl;
import app.model.CategoryItem3;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.android.volley.RequestQueue;
import app.purchase.CapacityRequest;
import app.purchase.CapacityResponseListener;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.state.LoadingDialog;
import app.ui.CategoryAdapter;
import app.ui.DialogButtonListener;
import app.ui.ApiRequest;
import app.ui.ReferralResponseCallback;
import app.ui.Util;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.PurchaseCapacityActivity;
import com.zalrevio.customer.fcm.NotificationActivity;
import com.zalrevio.customer.welcome.AboutUs;
import com.zalrevio.customer.welcome.CustomerPolicy;
import com.zalrevio.customer.welcome.DashboardActivity;
import com.zalrevio.customer.welcome.DealsActivity;
import com.zalrevio.customer.welcome.LocationAutocomplete;
import com.zalrevio.customer.welcome.MyOrdersActivity;
import com.zalrevio.customer.welcome.MyReferralActivity;
import com.zalrevio.customer.welcome.NewReferralsActivity;
import com.zalrevio.customer.welcome.OrderDetailsActivity;
import com.zalrevio.customer.welcome.PassbookActivity;
import com.zalrevio.customer.welcome.PassbookDetailsActivity;
import com.zalrevio.customer.welcome.ReferWalletActivity;
import com.zalrevio.customer.welcome.RefundPolicy;
import com.zalrevio.customer.application.MyApplication;
import com.google.android.material.internal.NavigationMenuItemView;

// Shared click listener; kind selects which action is run on target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch case; any value outside 0 to 18 falls to the navigation-menu default.
     */
    public final int kind;
    /**
     * Must be of the type that kind's case casts it to.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Message msg;
        switch (kind) {
            // Each button's stored Message is copied with Message.obtain before sending, so the
            // template kept on the controller stays reusable for later clicks.
            case 0: {
                AlertController host = (AlertController) target;
                msg = null;
                if (v == host.mButtonPositive && host.mButtonPositiveMessage != null) {
                    msg = Message.obtain(host.mButtonPositiveMessage);
                } else if (v == host.mButtonNegative && host.mButtonNegativeMessage != null) {
                    msg = Message.obtain(host.mButtonNegativeMessage);
                } else if (v == host.mButtonNeutral && host.mButtonNeutralMessage != null) {
                    msg = Message.obtain(host.mButtonNeutralMessage);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                // Runs for every click in this case, even when the button had no message, so
                // mHandler always gets a message with what 1 carrying the dialog.
                host.mHandler.obtainMessage(1, host.mDialog).sendToTarget();
                return;
            }
            case 1: {
                MenuItemImpl searchMenuItem;
                // The click does nothing unless both mExpandedMenuPresenter and its mCurrentExpandedItem are non-null.
                Toolbar.ExpandedActionViewMenuPresenter expandedMenu = ((Toolbar) target).mExpandedMenuPresenter;
                if (expandedMenu == null) {
                    searchMenuItem = null;
                } else {
                    searchMenuItem = expandedMenu.mCurrentExpandedItem;
                }
                if (searchMenuItem != null) {
                    // Collapsing the expanded item ends this case.
                    searchMenuItem.collapseActionView();
                    return;
                }
                return;
            }
            case 2:
                PurchaseCapacityActivity host2 = (PurchaseCapacityActivity) target;
                // An empty amount only shows a toast and leaves categoryIndex unchanged.
                if (Util.getEditTextLength(host2.amountEdit) > 0) {
                    // With 3 categories, clicks at index 0 and 1 store the amount and advance, and
                    // the click at index 2 stores the last amount and submits.
                    if (host2.categoryIndex < host2.categories.size() - 1) {
                        ((CategoryItem3) host2.categories.get(host2.categoryIndex)).amount = host2.amountEdit.getText().toString().trim();
                        host2.categoryIndex++;
                        host2.updateCategoryText();
                        return;
                    }
                    // The last entry keeps its amount too, so that the submit sends it.
                    if (host2.categoryIndex < host2.categories.size()) {
                        ((CategoryItem3) host2.categories.get(host2.categoryIndex)).amount = host2.amountEdit.getText().toString().trim();
                    }
                    // The loading dialog is kept on the activity so the response listeners can
                    // reach it.
                    host2.progressDialog = LoadingDialog.show(host2, "Please Wait...");
                    RequestQueue queue = MyApplication.getInstance().getRequestQueue();
                    String str = "https://shop.example/store-api/public/api/submit-purchase-capacity";
                    StringRequest request = new CapacityRequest(host2, 1, str, new CapacityResponseListener(host2, 1), new CapacityResponseListener(host2, 1), 1);
                    // The timeout is 120000 ms, with Volley's default retry count and backoff
                    // multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                    return;
                }
                Toast.makeText(host2.getApplicationContext(), "Enter Amount", 0).show();
                return;
            // Kinds 3, 4, 5, 7, 8, 9, 10, 12, 13, 14, 15 and 16 only finish the target activity.
            case 3:
                ((NotificationActivity) target).finish();
                return;
            case 4:
                ((AboutUs) target).finish();
                return;
            case 5:
                ((CustomerPolicy) target).finish();
                return;
            case 6:
                DashboardActivity dashboardActivity = (DashboardActivity) target;
                Dialog dialog = new Dialog(dashboardActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                // setContentView.
                dialog.getWindow().requestFeature(1);
                dialog.setContentView(R.layout.category_dialog);
                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2).
                dialog.getWindow().setLayout(-1, -2);
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.closee);
                dashboardActivity.getApplicationContext();
                // The categories are laid out three to a row.
                recyclerView.setLayoutManager(new GridLayoutManager(dashboardActivity.getApplicationContext(), 3));
                recyclerView.setAdapter(new CategoryAdapter(dashboardActivity, dashboardActivity.categories, 1));
                // The close image gets a DialogButtonListener holding this dialog, built with kind
                // 3.
                imageView.setOnClickListener(new DialogButtonListener(dashboardActivity, dialog, 3));
                dialog.show();
                return;
            case 7:
                ((DealsActivity) target).finish();
                return;
            case 8:
                ((LocationAutocomplete) target).finish();
                return;
            case 9:
                ((MyOrdersActivity) target).finish();
                return;
            case 10:
                ((MyReferralActivity) target).finish();
                return;
            case 11:
                NewReferralsActivity newReferralsActivity = (NewReferralsActivity) target;
                // A name needs at least 3 characters and a phone number at least 10; each failure
                // shows its own toast and sends nothing.
                if (Util.getEditTextLength(newReferralsActivity.nameEdit) <= 2) {
                    Toast.makeText(newReferralsActivity.getApplicationContext(), "Enter Valid Name", 0).show();
                    return;
                } else if (Util.getEditTextLength(newReferralsActivity.phoneEdit) < 10) {
                    Toast.makeText(newReferralsActivity.getApplicationContext(), "Enter Valid Phone Number", 0).show();
                    return;
                } else {
                    // The submit button is disabled before the request is queued, so a second tap
                    // cannot queue a duplicate while this one is pending.
                    newReferralsActivity.submitButton.setEnabled(false);
                    // The loading dialog is stored in the activity's listAdapter field.
                    newReferralsActivity.listAdapter = LoadingDialog.show(newReferralsActivity, "Please Wait..");
                    RequestQueue referralQueue = MyApplication.getInstance().getRequestQueue();
                    String str2 = "https://shop.example/store-api/public/api/save-mobile-referral";
                    // The same ReferralResponseCallback type serves as both the success and error
                    // listener.
                    referralQueue.add(new ApiRequest(newReferralsActivity, 1, str2, new ReferralResponseCallback(newReferralsActivity, 1), new ReferralResponseCallback(newReferralsActivity, 1), 6));
                    return;
                }
            case 12:
                ((OrderDetailsActivity) target).finish();
                return;
            case 13:
                ((PassbookActivity) target).finish();
                return;
            case 14:
                ((PassbookDetailsActivity) target).finish();
                return;
            case 15:
                ((ReferWalletActivity) target).finish();
                return;
            case 16:
                ((RefundPolicy) target).finish();
                return;
            case 17:
                BottomSheetDialog sheetDialog = (BottomSheetDialog) target;
                // Clicks do nothing when the sheet is not cancelable or not showing.
                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
                    // The theme's windowCloseOnTouchOutside is read once, with true as the
                    // default, and cached by the flag so later clicks skip the lookup.
                    if (!sheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        sheetDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        // The TypedArray has to be recycled after use.
                        obtainStyledAttributes.recycle();
                        sheetDialog.canceledOnTouchOutsideSet = true;
                    }
                    if (sheetDialog.canceledOnTouchOutside) {
                        sheetDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 18:
                // The click calls N with 1 when X is 2 and with 2 when X is 1; any other X leaves
                // it unchanged.
                com.google.android.material.datepicker.l_2 datePicker = (com.google.android.material.datepicker.l_2) target;
                int i2 = datePicker.X;
                if (i2 == 2) {
                    datePicker.N(1);
                    return;
                } else if (i2 == 1) {
                    datePicker.N(2);
                    return;
                } else {
                    return;
                }
            default:
                // Here v, not just target, is cast, so this default only works for clicks on a
                // NavigationMenuItemView.
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) v;
                NavigationMenuPresenter presenter = (NavigationMenuPresenter) target;
                boolean shouldUpdate = true;
                NavigationMenuPresenter.NavigationMenuAdapter adapter = presenter.adapter;
                if (adapter != null) {
                    // Adapter updates are suspended while the menu performs the item's action, and
                    // they resume afterward whether or not it was handled.
                    adapter.updateSuspended = true;
                }
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                // Flag 0 passes no extra perform options.
                boolean handled = presenter.menu.performItemAction(itemData, presenter, 0);
                // The item is marked checked only when it exists, is checkable and the action was
                // handled; otherwise shouldUpdate turns false and the menu view is left as is.
                if (itemData != null && itemData.isCheckable() && handled) {
                    presenter.adapter.setCheckedItem(itemData);
                } else {
                    shouldUpdate = false;
                }
                NavigationMenuPresenter.NavigationMenuAdapter adapter2 = presenter.adapter;
                if (adapter2 != null) {
                    adapter2.updateSuspended = false;
                }
                if (shouldUpdate) {
                    // The menu view is refreshed only after a checked item changed.
                    presenter.updateMenuView(false);
                    return;
                }
                return;
        }
    }
}
