// Stand-in for AppCompat's AutoNightModeManager callback (not served here): MultiReceiver kind 0 calls update().
package app.click;

public interface Refreshable {
    void update();
}
