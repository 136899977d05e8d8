/*
 * Passes the base loader a data class chosen by the mode flag: InputStream when it is 1,
 * ParcelFileDescriptor for any other value.
 */
package app.loader;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import app.click.StreamLoaderBase;

import java.io.InputStream;

public final class DualStreamLoaderFactory extends StreamLoaderBase {
    public DualStreamLoaderFactory(Context context, int i) {
        super(context, i != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
