/*
 * Handles each button of the search screen by the action code fixed at construction, calling back
 * into SearchActivity to finish, start voice input, clear, search or open the cart.
 */
package app.ui;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.SearchActivity;

import java.util.Locale;

/**
 * Clicks of the search screen: 0 back, 1 voice input (answered in onActivityResult under 1234),
 * 2 clears the search text, 3 searches the current text again, 4 opens the cart.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity searchActivity, int n) {
        this.action = n;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        switch (this.action) {
            case 0:
                searchActivity.finish();
                return;
            case 1: {
                // Asks the system speech recognizer for free-form input in the device's default
                // language.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                searchActivity.startActivityForResult(intent, 1234);
                return;
            }
            case 2:
                // setText also runs the text watcher of searchEdit.
                searchActivity.searchEdit.setText("");
                return;
            case 3:
                // Calls searchProducts directly, so unlike typing it runs even when the text
                // matches the last search; the text is passed without trimming.
                searchActivity.searchProducts(searchActivity.searchEdit.getText().toString());
                return;
            default:
                searchActivity.startActivity(new Intent(searchActivity.getApplicationContext(), CartActivity.class));
                return;
        }
    }
}
