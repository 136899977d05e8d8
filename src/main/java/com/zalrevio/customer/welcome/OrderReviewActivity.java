/*
 * Builds the order-review screen, which has an address panel, a horizontal date strip running from
 * today to 40 days ahead, and a list of delivery slots for the date at the strip's center.
 * onCreate binds the views and shows the "add address" prompt. It then builds the calendar by
 * merging builder defaults, an explicit style and any attributes saved on the view, and attaches a
 * snap helper, an adapter, a layout manager and a scroll listener. Finally it registers the click
 * and date handlers, shows a progress dialog and queues a delivery-slot request for the session's
 * store. onActivityResult fills selectedAddress and switches the address panels.
 * showSlotsForSelectedDate matches the entries of slotList against the date at the calendar's
 * center.
 */
package com.zalrevio.customer.welcome;

import com.zalrevio.customer.calendarview.CalendarAdapter;
import androidx.appcompat.app.AppCompatActivity;
import com.zalrevio.customer.calendarview.CalendarBuilder;
import com.zalrevio.customer.calendarview.CalendarFormats;
import com.zalrevio.customer.calendarview.CalendarScrollListener;
import com.zalrevio.customer.calendarview.HorizontalCalendar;
import app.model.AddressItem;
import app.model.DaySlots;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.zalrevio.customer.calendarview.CalendarSnapHelper;
import app.state.AppStateHolder;
import app.state.LoadingDialog;
import com.zalrevio.customer.calendarview.CalendarStyle;
import app.libraries.TaggedHolder;
import app.ui.DateSetHandler;
import app.ui.OrderReviewClickListener;
import app.ui.RowAdapter;
import app.ui.TaskDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrevio.customer.calendarview.CalendarItemStyle;

import com.zalrevio.customer.R;
import com.zalrevio.customer.calendarview.HorizontalCalendarView;
import com.zalrevio.customer.calendarview.HorizontalLayoutManager;
import com.zalrevio.customer.application.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressWarnings({"ConstantConditions", "rawtypes"})
public class OrderReviewActivity extends AppCompatActivity {
    public LinearLayout sendButton, addLayout, addAddressLayout;
    public ImageView drawerImage;
    // Raw list whose entries showSlotsForSelectedDate casts to DaySlots; onCreate creates it
    // empty.
    public ArrayList slotList;
    public TextView nameText, addressText, changeAddressText;
    public HorizontalCalendar calendarHelper;
    public LoadingDialog progressDialog;
    // The three selection fields start empty and are reset to empty again in onCreate.
    // selectedDate is then set to today's date as yyyy-MM-dd.
    public String selectedDate = "";
    public String selectedSlotTime = "";
    public String selectedSlotId = "";
    public RecyclerView slotRecycler;
    public AppStateHolder userSession;
    // Null until onActivityResult receives a non-null "AM" extra.
    public AddressItem selectedAddress;
    public Calendar startCalendar;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 23 with RESULT_OK is handled. Other results, including a cancelled
        // pick, leave the current address and panels as they are.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            selectedAddress = (AddressItem) data.getExtras().getSerializable("AM");
            // A null extra restores the "add address" prompt and hides the filled panel, so the
            // two layouts are never shown together.
            if (selectedAddress != null) {
                addAddressLayout.setVisibility(View.GONE);
                addLayout.setVisibility(View.VISIBLE);
                // For example, name "Home" and landmark "Gate 2" display as "Home - Gate 2".
                nameText.setText(selectedAddress.name + " - " + selectedAddress.landmark);
                addressText.setText(selectedAddress.address);
            } else {
                addAddressLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_review);
        sendButton = findViewById(R.id.send_button);
        selectedDate = "";
        selectedSlotTime = "";
        selectedSlotId = "";
        drawerImage = findViewById(R.id.drawer_img);
        nameText = findViewById(R.id.name_text);
        addLayout = findViewById(R.id.add_lay);
        addAddressLayout = findViewById(R.id.add_address);
        addressText = findViewById(R.id.address_text);
        changeAddressText = findViewById(R.id.change_add);
        slotRecycler = findViewById(R.id.slot_recycler);
        // The screen starts with no address chosen, so only the "add address" prompt is visible.
        addLayout.setVisibility(View.GONE);
        addAddressLayout.setVisibility(View.VISIBLE);
        slotRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        startCalendar = Calendar.getInstance();
        // The pattern yyyy-MM-dd matches the string compared against DaySlots.date in
        // showSlotsForSelectedDate.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(startCalendar.getTime());
        Calendar endCalendar = Calendar.getInstance();
        // The end of the range is 40 days after now. startCalendar also serves as the center date,
        // so the strip opens on today.
        endCalendar.add(Calendar.DATE, 40);
        CalendarBuilder calendarBuilder = new CalendarBuilder(this);
        calendarBuilder.startDate = startCalendar;
        calendarBuilder.endDate = endCalendar;
        calendarBuilder.centerDate = startCalendar;
        calendarBuilder.visibleItems = 5;
        if (startCalendar == null) {
            throw new IllegalStateException("HorizontalCalendar range was not specified, either startDate or endDate is null!");
        }
        // A mode left at 0 becomes 1. Later, mode 2 picks adapter type 1 and every other mode
        // picks type 0.
        if (calendarBuilder.mode == 0) {
            calendarBuilder.mode = 1;
        }
        // Default date formats for the calendar cells
        if (calendarBuilder.formats == null) {
            // Unset cell formats default to "dd" for the day number, "MMM" for the short month
            // name and "EEE" for the short weekday name.
            CalendarFormats calendarFormats = new CalendarFormats(calendarBuilder);
            calendarBuilder.formats = calendarFormats;
            if (calendarFormats.dayFormat == null) {
                calendarFormats.dayFormat = "dd";
            }
            if (calendarFormats.monthFormat == null) {
                calendarFormats.monthFormat = "MMM";
            }
            if (calendarFormats.weekFormat == null) {
                calendarFormats.weekFormat = "EEE";
            }
        }
        calendarBuilder.formats.getClass();
        CalendarItemStyle startDecor = new CalendarItemStyle(0, 0, 0, null);
        calendarBuilder.formats.getClass();
        CalendarItemStyle endDecor = new CalendarItemStyle(0, 0, 0, null);
        CalendarFormats calendarFormats2 = calendarBuilder.formats;
        calendarFormats2.getClass();
        // The zero sizes and null selector act as "unset", so the checks below can fill them from
        // the view's saved style.
        CalendarStyle calendarStyle = new CalendarStyle(0.0f, 0.0f, 0.0f, null);
        calendarStyle.monthFormat = calendarFormats2.monthFormat;
        calendarStyle.dayFormat = calendarFormats2.dayFormat;
        calendarStyle.weekFormat = calendarFormats2.weekFormat;
        calendarStyle.showMonth = true;
        calendarStyle.showWeek = true;
        calendarHelper = new HorizontalCalendar(calendarBuilder, calendarStyle, startDecor, endDecor);
        Calendar centerDate = calendarBuilder.centerDate;
        int calendarId = calendarHelper.layoutId;
        // The calendar view is looked up by the helper's layoutId inside the builder's root view,
        // so that layout must contain it.
        calendarHelper.calendarView = (HorizontalCalendarView) calendarBuilder.rootView.findViewById(calendarId);
        calendarHelper.calendarView.setHasFixedSize(true);
        calendarHelper.calendarView.setHorizontalScrollBarEnabled(false);
        HorizontalCalendarView horizontalCalendarView = calendarHelper.calendarView;
        horizontalCalendarView.getClass();
        // Values set on the view itself fill in what the style leaves unset
        CalendarStyle savedStyle = horizontalCalendarView.savedStyle;
        // Only fields still at null or 0.0f are copied from the saved style, so values already set
        // on calendarStyle take priority.
        if (savedStyle != null) {
            if (calendarStyle.selectorColor == null) {
                calendarStyle.selectorColor = savedStyle.selectorColor;
            }
            if (calendarStyle.dayTextSize == 0.0f) {
                calendarStyle.dayTextSize = savedStyle.dayTextSize;
            }
            if (calendarStyle.monthTextSize == 0.0f) {
                calendarStyle.monthTextSize = savedStyle.monthTextSize;
            }
            if (calendarStyle.weekTextSize == 0.0f) {
                calendarStyle.weekTextSize = savedStyle.weekTextSize;
            }
        }
        startDecor.fillDefaults(horizontalCalendarView.savedStartDecor);
        endDecor.fillDefaults(horizontalCalendarView.savedEndDecor);
        // The saved style and decors are cleared once merged, so they are applied to this calendar
        // only once.
        horizontalCalendarView.savedStyle = null;
        horizontalCalendarView.savedStartDecor = null;
        horizontalCalendarView.savedEndDecor = null;
        // This is integer division. With 5 visible cells the offset is 2, the index of the middle
        // cell.
        int centerOffset = calendarHelper.visibleCount / 2;
        horizontalCalendarView.centerOffset = centerOffset;
        CalendarSnapHelper calendarSnapHelper = new CalendarSnapHelper();
        calendarSnapHelper.slotSelector = calendarHelper;
        // The snap helper gets both the selector and the view before being attached, so snapping
        // can report the centered item.
        calendarSnapHelper.attachTo(calendarSnapHelper.calendarView = calendarHelper.calendarView);
        TaggedHolder taggedHolder = calendarHelper.holder;
        CalendarAdapter calendarAdapter;
        if (calendarHelper.mode == 2) {
            Calendar calendar = calendarHelper.startDate;
            Calendar calendar2 = calendarHelper.endDate;
            calendarAdapter = new CalendarAdapter(1, calendarHelper, taggedHolder, calendar, calendar2);
        } else {
            Calendar calendar3 = calendarHelper.startDate;
            Calendar calendar4 = calendarHelper.endDate;
            calendarAdapter = new CalendarAdapter(0, calendarHelper, taggedHolder, calendar3, calendar4);
        }
        calendarHelper.adapter = calendarAdapter;
        calendarHelper.calendarView.setAdapter(calendarAdapter);
        calendarHelper.calendarView.getContext();
        calendarHelper.calendarView.setLayoutManager(new HorizontalLayoutManager(this));
        calendarHelper.calendarView.addOnScrollListener(new CalendarScrollListener(calendarHelper));
        // Posting defers the initial selection until the view has processed its adapter and layout
        // manager, then centers the strip on today's position.
        calendarHelper.calendarView.post(() -> calendarHelper.selectPosition(calendarHelper.positionOf(centerDate)));
        slotList = new ArrayList();
        userSession = new AppStateHolder(0, getApplicationContext());
        drawerImage.setOnClickListener(new OrderReviewClickListener(this, 0));
        sendButton.setOnClickListener(new OrderReviewClickListener(this, 1));
        calendarHelper.listener = new DateSetHandler(this, 0);
        changeAddressText.setOnClickListener(new OrderReviewClickListener(this, 2));
        addAddressLayout.setOnClickListener(new OrderReviewClickListener(this, 3));
        progressDialog = new LoadingDialog(OrderReviewActivity.this);
        // ColorDrawable(0) is fully transparent, so only the progress_bar layout is visible over
        // the dimmed screen.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setTitle("");
        progressDialog.setContentView(R.layout.progress_bar);
        // The dialog cannot be cancelled by the user. Gravity 17 is Gravity.CENTER, and the
        // background behind it is dimmed to 40%.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().getAttributes().gravity = 17;
        WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
        params.dimAmount = 0.4f;
        progressDialog.getWindow().setAttributes(params);
        // The dialog is shown before the slot request is queued, so it covers the screen for the
        // whole request.
        progressDialog.show();
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        System.out.println("https://shop.example/api/public/api/get-delivery-slots/" + userSession.getStoreId());
        // Method 0 is a Volley GET. The response goes to TaskDispatcher type 0 and errors go to
        // DateSetHandler type 1.
        StringRequest jsonRequest = new StringRequest(0, "https://shop.example/api/public/api/get-delivery-slots/" + userSession.getStoreId(), new TaskDispatcher(0, OrderReviewActivity.this), new DateSetHandler(OrderReviewActivity.this, 1));
        // Timeout of 120000 ms, that is 120 seconds, with Volley's default retry count and backoff
        // multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonRequest);
    }

    // Shows the slots of the date at the calendar's center, hiding the list when no day matches
    public final void showSlotsForSelectedDate() {
        // -1 means "no day matched yet". Once a match is found, matchIndex keeps that index for
        // the remaining iterations.
        int matchIndex = -1;
        for (int i = 0; i < slotList.size(); i++) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            HorizontalCalendar slotSelector = calendarHelper;
            // The date at the calendar's center position is formatted as yyyy-MM-dd and compared
            // with each DaySlots.date, ignoring case. If several entries match, the slots of the
            // last one are shown.
            if (simpleDateFormat.format(slotSelector.adapter.getDateAt(slotSelector.calendarView.getPositionOfCenterItem()).getTime()).equalsIgnoreCase(((DaySlots) slotList.get(i)).date)) {
                slotRecycler.setAdapter(new RowAdapter(this, ((DaySlots) slotList.get(i)).slots, 4));
                matchIndex = i;
            }
            // Visibility is updated on every pass. With 3 entries and a match at index 1, the list
            // is hidden after index 0, shown after index 1 and stays shown after index 2. An empty
            // slotList runs no passes and leaves visibility unchanged.
            if (matchIndex == -1) {
                slotRecycler.setVisibility(View.GONE);
            } else {
                slotRecycler.setVisibility(View.VISIBLE);
            }
        }
    }
}
