// Stand-in for a merged Parcelable.Creator (R8 merged GMS safe-parcel creators into ActivityResult's; not served here): kinds 17 and 26 as the app's CREATOR fields use them.
package androidx.activity.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import auth.signin.ResultParcel;
import gms.connection.FeatureVersion;

/**
 * Kind 17 reads a ResultParcel, any other kind a FeatureVersion. Both read the safe-parcel layout
 * SafeParcelWriter writes: an object header, then per field a header int (id in the low 16 bits,
 * size in the high 16, 0xFFFF meaning the size follows as an int) and the data.
 */
public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = readSize(parcel, parcel.readInt());
        end += parcel.dataPosition();
        int first = 0;
        int second = 0;
        String name = null;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = readSize(parcel, header);
            fieldEnd += parcel.dataPosition();
            int id = header & 0xFFFF;
            if (id == 1) {
                first = parcel.readInt();
            } else if (id == 2 && this.kind == 17) {
                second = parcel.readInt();
            } else if (id == 2) {
                name = parcel.readString();
            } else if (id == 3) {
                extras = parcel.readBundle();
            }
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
        if (this.kind == 17) {
            return new ResultParcel(first, second, extras);
        }
        return new FeatureVersion(first, name);
    }

    @Override
    public Object[] newArray(int size) {
        if (this.kind == 17) {
            return new ResultParcel[size];
        }
        return new FeatureVersion[size];
    }

    private static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            return parcel.readInt();
        }
        return header >>> 16;
    }
}
