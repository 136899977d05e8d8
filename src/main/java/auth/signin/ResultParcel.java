/*
 * Safe-parcelable carrier of a version code, a result code and an optional Bundle, written as
 * fields 1 to 3; reading back goes through CREATOR.
 */
package auth.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ResultParcel extends AbstractSafeParcelable {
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
        // finishObjectHeader needs the position returned here to back-fill the object size, so
        // every field must be written between the two calls.
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, versionCode);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, resultCode);
        // With false, a null bundle is left out of the parcel rather than written as a null field.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(parcel, 3, extras, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
