package gms.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

import parcel.AbstractSafeParcelable;

public final class ServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ParcelUtil(3);
    public final RequestOptions options;
    public final boolean includeAccount;
    public final boolean includeScopes;
    public final int[] scopeIds;
    public final int flags;
    public final int[] extraIds;

    public ServiceRequest(RequestOptions options, boolean includeAccount, boolean includeScopes, int[] scopeIds, int flags, int[] extraIds) {
        super();
        this.options = options;
        this.includeAccount = includeAccount;
        this.includeScopes = includeScopes;
        this.scopeIds = scopeIds;
        this.flags = flags;
        this.extraIds = extraIds;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields use ids 1 to 6, which the reader must match.
        int pos = c_2.I(dest, 20293);
        c_2.D(dest, 1, this.options, flags);
        c_2.x(dest, 2, this.includeAccount);
        c_2.x(dest, 3, this.includeScopes);
        // A null array is left out entirely rather than written as empty.
        if(this.scopeIds != null) {
            flags = c_2.I(dest, 4);
            dest.writeIntArray(this.scopeIds);
            c_2.K(dest, flags);
        }

        // Writes the field this.flags, not the parameter.
        c_2.B(dest, 5, this.flags);
        if(this.extraIds != null) {
            flags = c_2.I(dest, 6);
            dest.writeIntArray(this.extraIds);
            c_2.K(dest, flags);
        }

        c_2.K(dest, pos);
    }
}
