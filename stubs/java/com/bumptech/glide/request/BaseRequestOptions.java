// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected int placeholderId;
    protected Transformation<Bitmap> transformation;

    public T placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return self();
    }

    public T centerCrop() {
        return transform(new CenterCrop());
    }

    public T transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return self();
    }

    /** What the other options set overrides what this one holds. */
    public T apply(BaseRequestOptions<?> other) {
        // A placeholder of 0 counts as unset here, so other.placeholder(0) changes nothing; Glide
        // tracks set options by flags and would copy it.
        if (other.placeholderId != 0) {
            this.placeholderId = other.placeholderId;
        }
        if (other.transformation != null) {
            this.transformation = other.transformation;
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
