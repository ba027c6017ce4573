/*
 * Makes Glide hand out this package's builder and options types. as builds every typed builder
 * through GlideRequestBuilder's package-private constructor, and setRequestOptions copies any
 * plain RequestOptions onto a fresh GlideRequestOptions before storing them. The remaining
 * overrides forward to the superclass and only cast its result.
 */
package com.tencent.wemeet.sdk.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options of the right type are stored as given; anything else is copied onto a new
        // GlideRequestOptions, so the caller's object itself is never stored.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            GlideRequestOptions overridden = new GlideRequestOptions();
            overridden = overridden.apply(requestOptions);
            super.setRequestOptions(overridden);
        }
    }

    @Override
    public GlideRequestBuilder as(Class resourceClass) {
        // Passes this manager and its context to each new builder; the casts below hold only when
        // the superclass creates its builders through this method.
        return new GlideRequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public GlideRequestBuilder m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public GlideRequestBuilder n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public GlideRequestBuilder q() {
        return (GlideRequestBuilder) super.q();
    }

    @Override
    public GlideRequestBuilder load(File file) {
        // Each load overload delegates and casts, so callers get a GlideRequestBuilder for a File,
        // Integer, Object, String or byte[] model.
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public GlideRequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder load(Object resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder load(String resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder load(byte[] resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }
}
