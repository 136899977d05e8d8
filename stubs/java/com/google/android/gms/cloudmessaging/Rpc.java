// Stand-in for Google Play services cloudmessaging Rpc (not served here): only the members this app calls.
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** There is no Play services messenger here: every request fails. */
public final class Rpc {
    public final Context context;

    public Rpc(Context context) {
        this.context = context;
    }

    public Task send(Bundle data) {
        return Tasks.forException(new RemoteException("MISSING_INSTANCEID_SERVICE"));
    }
}
