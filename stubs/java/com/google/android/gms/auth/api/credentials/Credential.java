// Stand-in for Google Play services Credential (not served here): only the members this app calls.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike Play services' Credential, which also carries a name, profile picture, password and
 * account type, this stub holds and parcels only the id.
 */
public final class Credential implements Parcelable {
    public static final String EXTRA_KEY = "com.google.android.gms.credentials.Credential";
    public static final Parcelable.Creator<Credential> CREATOR = new Parcelable.Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel in) {
            return new Credential(in.readString());
        }

        @Override
        public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };

    public final String id;

    Credential(String id) {
        this.id = id;
    }

    /** For a phone number hint, the number. */
    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final class Builder {
        public final String id;

        public Builder(String id) {
            this.id = id;
        }

        public Credential build() {
            return new Credential(id);
        }
    }
}
