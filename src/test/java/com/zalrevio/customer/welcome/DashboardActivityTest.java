package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4: the home dashboard. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    static Intent at(Intent intent) {
        return intent.putExtra("STORE", "1").putExtra("ADD", "12 MG Road, Bengaluru");
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    @Test
    public void dashboardShowsItsSections() {
        run.signIn();
        DashboardActivity dash = run.start(DashboardActivity.class, at(new Intent()));
        assertTrue(run.idleUntil(() -> dash.sections.size() > 0));
        run.settle();
        System.out.println("TEXTS " + texts(dash.recyclerView, new ArrayList<>()));
        System.out.println("SECTIONS " + dash.sections.size());
    }
}
