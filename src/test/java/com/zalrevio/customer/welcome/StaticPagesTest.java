/*
 * Covers the static pages. The contact form must refuse a short phone number, then send the form
 * and clear its fields. The refund and privacy pages must load their bundled HTML assets. The
 * about page must show the app name and close on back.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Static pages: about, the contact form's checks, and the two policy pages from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void contactFormChecksThenSends() {
        ContactUs contact = run.start(ContactUs.class, new Intent());
        contact.nameEdit.setText("Asha Rao");
        // Five digits fail the 10-digit check, and the toast says so before anything is sent.
        contact.phoneEdit.setText("98765");
        contact.submitButton.performClick();
        assertEquals("Enter 10 Digit Mobile Number", ShadowToast.getTextOfLatestToast());
        contact.phoneEdit.setText(AppRun.MOBILE);
        contact.emailEdit.setText("asha@example.com");
        contact.subjectEdit.setText("Late delivery");
        contact.descriptionEdit.setText("My order came late.");
        contact.submitButton.performClick();
        // A full form sends; the success toast appears and the fields are emptied for the next
        // message.
        assertEquals("Sent Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("", contact.nameEdit.getText().toString());
        assertEquals("", contact.descriptionEdit.getText().toString());
    }

    @Test
    public void policyPagesLoadTheirAssetsAndAboutClosesOnBack() {
        RefundPolicy refund = run.start(RefundPolicy.class, new Intent());
        // getLastLoadedUrl shows the WebView loaded a file packed in the app's assets.
        assertEquals("file:///android_asset/refund.html", shadowOf((WebView) refund.findViewById(R.id.webView)).getLastLoadedUrl());
        CustomerPolicy policy = run.start(CustomerPolicy.class, new Intent());
        assertEquals("file:///android_asset/privs.html", shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        policy.findViewById(R.id.back_bt).performClick();
        assertTrue(policy.isFinishing());
        AboutUs about = run.start(AboutUs.class, new Intent());
        // shown over the content root collects every text on the page, so the app name can sit in
        // any view.
        assertTrue(AppRun.shown(about.findViewById(android.R.id.content)).contains(about.getString(R.string.app_name)));
        about.findViewById(R.id.back_bt).performClick();
        assertTrue(about.isFinishing());
    }
}
