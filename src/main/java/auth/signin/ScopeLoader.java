/*
 * Task loader holding a set of scopes and a semaphore that starts with no permits, so an acquire
 * blocks until something releases.
 */
package auth.signin;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;

import loader.TaskLoader;

public final class ScopeLoader extends TaskLoader {
    public final Set scopes;
    public final Semaphore semaphore = new Semaphore(0);

    public ScopeLoader(Context context, Set set) {
        super(context);
        this.scopes = set;
    }
}
