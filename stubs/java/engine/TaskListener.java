// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package engine;

// Glide's EngineJobListener.
public interface TaskListener {
}
