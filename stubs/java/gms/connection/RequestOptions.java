// Stand-in for a Google Play services internal (telemetry configuration, not served here): only the members this app calls.
package gms.connection;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestOptions implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no fields, unlike a real parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
