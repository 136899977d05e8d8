// Stand-in for a Google Play services internal (parcel creator and request writer, not served here): only the members this app calls.
package gms.connection;

import android.os.Parcel;
import android.os.Parcelable;

/** No request is ever read back here: the creator has nothing to build. */
public final class ParcelUtil implements Parcelable.Creator {
    public final int kind;

    public ParcelUtil(int kind) {
        this.kind = kind;
    }

    /**
     * Writes nothing, where Play services' writer puts the request into dest.
     */
    public static void writeRequest(DialogButtonHolder request, Parcel dest, int flags) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
