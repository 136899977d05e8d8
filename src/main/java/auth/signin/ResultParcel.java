package auth.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelableBase;

/**
 * Carries a version code, a result code and optional extras.
 */
public final class ResultParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new androidx.activity.result.a_2(17);
    public final int versionCode;
    public final int resultCode;
    public final Bundle extras;

    public ResultParcel(int i, int i2, Bundle bundle) {
        this.versionCode = i;
        this.resultCode = i2;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = com.bumptech.glide.c_2.I(parcel, 20293);
        // Written under field ids 1, 2 and 3 in that order; readers of this parcel depend on these
        // ids.
        com.bumptech.glide.c_2.B(parcel, 1, versionCode);
        com.bumptech.glide.c_2.B(parcel, 2, resultCode);
        com.bumptech.glide.c_2.y(parcel, 3, extras);
        com.bumptech.glide.c_2.K(parcel, start);
    }
}
