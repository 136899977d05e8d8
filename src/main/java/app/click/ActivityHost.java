package app.click;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: an AppCompatActivity with nothing added.
 */
public class ActivityHost extends AppCompatActivity {
}
