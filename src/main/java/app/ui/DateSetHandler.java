/*
 * Stores a date chosen for an order on OrderReviewActivity as a yyyy-MM-dd string, then asks the
 * activity to show slots for it. It also dismisses the activity's progress dialog when a Volley
 * request fails.
 */
package app.ui;

import android.util.Log;

import com.zalrevio.customer.welcome.OrderReviewActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DateSetHandler implements Response.ErrorListener {
    public final OrderReviewActivity activity;

    /**
     * The int argument is accepted but not stored.
     */
    public DateSetHandler(OrderReviewActivity orderReviewActivity, int i) {
        this.activity = orderReviewActivity;
    }

    public final void onDateSet(Calendar calendar) {
        OrderReviewActivity orderReviewActivity = this.activity;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The pattern gives a four-digit year, then a two-digit month and day, zero-padded and
        // joined by hyphens.
        orderReviewActivity.selectedDate = simpleDateFormat.format(calendar.getTime());
        System.out.println(simpleDateFormat.format(calendar.getTime()));
        Log.e("Assadsada", String.valueOf(simpleDateFormat.format(calendar.getTime())));
        // Called last, once selectedDate holds the new value.
        orderReviewActivity.showSlotsForSelectedDate();
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        requestError.printStackTrace();
        this.activity.progressDialog.dismiss();
    }
}
