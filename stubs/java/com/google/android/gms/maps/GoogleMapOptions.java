// Stand-in for Google Play services maps GoogleMapOptions (not served here): only the members this app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

/** The stand-in reads no map attributes: the options are the defaults. */
public final class GoogleMapOptions implements Parcelable {
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new Parcelable.Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel in) {
            return new GoogleMapOptions();
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };

    public static GoogleMapOptions createFromAttributes(Context context, AttributeSet attrs) {
        return new GoogleMapOptions();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written here, so a parcelled copy comes back with default options, unlike the
     * library.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
