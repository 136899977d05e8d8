/*
 * Pairs the context that asks for a permission with the request code that the answer is matched
 * by.
 */
package com.zalrevio.customer.utils;

import android.content.Context;

/**
 * Keeps the context that asks for a permission and the request code its answer comes back with.
 */
public class PermissionRequester {
    public final Context context;
    public final int requestCode;

    public PermissionRequester(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }
}
