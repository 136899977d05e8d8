// Stand-in for Google Play services GoogleSignInOptions (not served here): only the members this app calls.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Api;

public final class GoogleSignInOptions implements Api.ApiOptions.Optional, Parcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel in) {
            return new GoogleSignInOptions();
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written or read, so parcelled options come back empty, unlike Play services,
     * which keeps their scopes and flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
