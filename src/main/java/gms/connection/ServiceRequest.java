/*
 * A parcelable service request carrying options, two inclusion flags, optional scope and extra id
 * arrays, and an int of flags. writeToParcel writes them as safe-parcel fields 1 to 6.
 */
package gms.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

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
        int pos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.options, flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, this.includeAccount);
        SafeParcelWriter.writeBoolean(dest, 3, this.includeScopes);
        // A null array is skipped entirely, so the field is absent rather than empty on the other
        // side. A non-null empty array is still written.
        if(this.scopeIds != null) {
            SafeParcelWriter.writeIntArray(dest, 4, this.scopeIds, false);
        }

        SafeParcelWriter.writeInt(dest, 5, this.flags);
        if(this.extraIds != null) {
            SafeParcelWriter.writeIntArray(dest, 6, this.extraIds, false);
        }

        SafeParcelWriter.finishObjectHeader(dest, pos);
    }
}
