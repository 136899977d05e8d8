// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package engine;

import coordination.Coordinator;

// Glide's Engine.DecodeJobFactory: what each new JobFactory (DecodeJob) is built from.
public final class DecodeJobFactory {
    public Object pool;
    public Coordinator coordinator;
}
