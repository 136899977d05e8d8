// Stand-in for a Google Play services internal (API method call, not served here): only the members this app calls.
package apiinternal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
    public final Api api;
    public final GoogleApiClient client;
    public Result result;

    public ApiCall(Api api, GoogleApiClient client) {
        this.api = api;
        this.client = client;
    }

    public abstract Result createFailedResult(Status status);

    public abstract void doExecute(Api.AnyClient client) throws RemoteException;

    public void setResult(Result result) {
        this.result = result;
    }
}
