/*
 * Narrows Glide's RequestOptions so that chained option calls keep returning GlideRequestOptions.
 * Each override forwards to the superclass unchanged and casts the result. GlideRequestManager
 * converts every plain options object it is given into this type. The class is final, so the
 * runtime type the casts depend on cannot be a further subclass.
 */
package com.tencent.wemeet.sdk.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideRequestOptions apply(BaseRequestOptions selected) {
        return (GlideRequestOptions) super.apply(selected);
    }

    /**
     * Every override from here on follows the same pattern: no behaviour is added, only the return
     * type is narrowed.
     */
    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions clone() {
        // The copy keeps the runtime class, so it casts back and can be changed apart from the
        // original.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class decodeClass) {
        return (GlideRequestOptions) super.decode(decodeClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions l(int errorId) {
        return (GlideRequestOptions) super.l(errorId);
    }

    @Override
    public GlideRequestOptions m(Drawable errorDrawable) {
        return (GlideRequestOptions) super.m(errorDrawable);
    }

    @Override
    public GlideRequestOptions n(int placeholderId) {
        return (GlideRequestOptions) super.n(placeholderId);
    }

    @Override
    public GlideRequestOptions Y() {
        return (GlideRequestOptions) super.Y();
    }

    @Override
    public GlideRequestOptions Z() {
        return (GlideRequestOptions) super.Z();
    }

    @Override
    public GlideRequestOptions a0() {
        return (GlideRequestOptions) super.a0();
    }

    @Override
    public GlideRequestOptions b0() {
        return (GlideRequestOptions) super.b0();
    }

    @Override
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        // Both sizes reach the superclass unchanged; no bounds are checked here.
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions f0(int resourceId) {
        return (GlideRequestOptions) super.f0(resourceId);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions set(Option option, Object obj) {
        return (GlideRequestOptions) super.set(option, obj);
    }

    @Override
    public GlideRequestOptions signature(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions o0(boolean skipCache) {
        return (GlideRequestOptions) super.o0(skipCache);
    }

    @Override
    public GlideRequestOptions r0(Transformation transformation) {
        return (GlideRequestOptions) super.r0(transformation);
    }

    @Override
    public final GlideRequestOptions t0(Transformation... args) {
        // Takes a variable number of transformations and passes the array to the superclass as it
        // is.
        return (GlideRequestOptions) super.t0(args);
    }

    @Override
    public GlideRequestOptions u0(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.u0(isTransformationRequired);
    }

}
