/*
 * Exercises the product search screen: typed and spoken queries, results in the grid, and the
 * history kept in preferences. The search helper types a whole query and waits for the spinner to
 * hide before the checks run. Two tests type key by key or stop the server partway, so stale
 * replies and network errors are covered too.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** The shopper types a product name and the matching products show in the grid. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
        run.atStore();
    }

    @After
    public void stop() {
        run.stop();
    }

    private SearchActivity search(String text) {
        SearchActivity search = run.start(SearchActivity.class, new Intent(run.app, SearchActivity.class));
        search.searchEdit.setText(text);
        // Waits on the spinner going away rather than on a row count, so the helper also works for
        // searches with no hits.
        assertTrue(run.idleUntil(() -> search.progressBar.getVisibility() == View.GONE));
        return search;
    }

    /**
     * getChildAt gives null for a row that is not laid out, so callers wait for the rows first.
     */
    private static String title(SearchActivity search, int row) {
        return ((TextView) search.recyclerView.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void typingANameShowsTheMatchingProductsAndKeepsThemAsHistory() {
        SearchActivity search = search("basmati");
        // a first search: no history is stored, so the history layout stays hidden
        assertEquals(View.GONE, search.historyLay.getVisibility());
        assertTrue(search.recyclerView.isShown());
        assertEquals(1, search.recyclerView.getChildCount());
        assertEquals("India Gate Basmati Rice Classic 1 Kg", title(search, 0));
        assertEquals("₹199", ((TextView) search.recyclerView.getChildAt(0).findViewById(R.id.price)).getText().toString());
        // The default 0 cannot contain a product name, so the check only passes once history has
        // been written with the found product.
        assertTrue(run.prefs().getString("history", "0").contains("India Gate Basmati"));
    }

    @Test
    public void aSearchForTextTypedPastDoesNotLand() {
        SearchActivity search = run.start(SearchActivity.class, new Intent(run.app, SearchActivity.class));
        // typed faster than the replies come, the reply for "a" last
        run.server.lag.put("/store-api/public/api/find-products/1/a", 1000);
        // Each append is its own text change, so a query goes out for every prefix from a to
        // apple. Only the single apple row may remain, even after the delayed reply for a has
        // arrived.
        for (char key : "apple".toCharArray()) search.searchEdit.append(String.valueOf(key));
        assertTrue(run.idleUntil(() -> search.recyclerView.getChildCount() == 1));
        run.settle();
        assertEquals(1, search.recyclerView.getChildCount());
        assertEquals("Royal Gala Apple 1 Kg", title(search, 0));
    }

    @Test
    public void theLastSearchIsShownWhenTheScreenOpensAgain() {
        search("apple");
        // Reopening the screen without typing must show the history layout and the apple row from
        // the earlier search.
        SearchActivity again = run.start(SearchActivity.class, new Intent(run.app, SearchActivity.class));
        assertEquals(View.VISIBLE, again.historyLay.getVisibility());
        assertEquals("Royal Gala Apple 1 Kg", title(again, 0));
    }

    @Test
    public void theSpokenPhraseIsSearched() {
        SearchActivity search = run.start(SearchActivity.class, new Intent(run.app, SearchActivity.class));
        search.micImg.performClick();
        ShadowActivity.IntentForResult speech = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        // The recogniser result lists two phrases. Only the first, spinach, must land in the box
        // and be searched.
        ArrayList<String> phrases = new ArrayList<>(java.util.List.of("spinach", "spin it"));
        shadowOf(search).receiveResult(speech.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, phrases));
        assertEquals("spinach", search.searchEdit.getText().toString());
        assertTrue(run.idleUntil(() -> search.recyclerView.getChildCount() == 1));
        assertEquals("Spinach 250 G", title(search, 0));
    }

    @Test
    public void noHitsEmptyTheGridAndKeepTheHistory() {
        search("apple");
        SearchActivity search = search("pizza");
        assertEquals(0, search.recyclerView.getChildCount());
        // A search with no hits empties the grid but leaves the earlier apple result in history.
        assertTrue(run.prefs().getString("history", "0").contains("Royal Gala Apple"));
    }

    @Test
    public void aNetworkErrorEmptiesTheGridInsteadOfSpinning() {
        SearchActivity search = search("apple");
        assertEquals(1, search.recyclerView.getChildCount());
        // Stops the server partway through the test. The next query must fail, empty the grid,
        // hide the spinner and show the categories view.
        run.stop();
        search.searchEdit.setText("banana");
        assertTrue(run.idleUntil(() -> search.recyclerView.getChildCount() == 0));
        assertEquals(View.GONE, search.progressBar.getVisibility());
        assertEquals(View.VISIBLE, search.catsLay.getVisibility());
    }
}
