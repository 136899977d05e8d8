/*
 * A named feature at a given version, as a parcelable value. Equality needs both the version and
 * the name to match. The hash uses only the version, which is consistent with equals because equal
 * objects share a version. writeToParcel stores the version as field 1 and the name as field 2.
 */
package gms.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Objects;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FeatureVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FeatureVersion> CREATOR = new androidx.activity.result.a_2(26);
    public final int version;
    public final String name;

    public FeatureVersion(int version, String name) {
        super();
        this.version = version;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        if(!(other instanceof FeatureVersion)) {
            return false;
        }

        FeatureVersion feature = (FeatureVersion) other;
        // Two features are equal only when their versions match and their names are equal.
        return feature.version == this.version && Objects.equals(feature.name, this.name);
    }

    @Override
    public final int hashCode() {
        return this.version;
    }

    @Override
    public final String toString() {
        // Builds "version:name", so version 3 with name "maps" gives "3:maps", and a null name
        // prints as "null". The capacity argument only sizes the buffer.
        return new StringBuilder(String.valueOf(this.name).length() + 12).append(this.version).append(":").append(this.name).toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        // With false, a null name leaves field 2 out instead of writing a null marker.
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
