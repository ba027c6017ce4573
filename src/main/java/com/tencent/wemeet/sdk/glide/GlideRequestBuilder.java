/*
 * Narrows the return type of Glide's RequestBuilder. Each override forwards to the superclass and
 * casts the result back to GlideRequestBuilder, so a chain of calls keeps this type from start to
 * finish and callers never cast. Instances come from GlideRequestManager.as, which passes the
 * requested resource class as the transcode class. The casts rely on the superclass returning this
 * builder or a clone of it, and Object.clone keeps the runtime class.
 */
package com.tencent.wemeet.sdk.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class GlideRequestBuilder
		extends RequestBuilder
		implements Cloneable {

	/**
	 * Package-private, so builders are made by the request manager in this package, which supplies
	 * the Glide instance, itself and its context.
	 */
	GlideRequestBuilder(
			Glide glide,
			RequestManager requestManager,
			Class transcodeClass,
			Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Like every override below, this adds no behaviour of its own: the argument reaches the
	 * superclass unchanged and only the declared return type differs.
	 */
	@Override
	public GlideRequestBuilder v0(RequestListener requestListener) {
		return (GlideRequestBuilder) super.v0(requestListener);
	}

	@Override
	public GlideRequestBuilder apply(BaseRequestOptions selected) {
		// Accepts any BaseRequestOptions, so plain RequestOptions can be merged in as well as
		// GlideRequestOptions.
		return (GlideRequestBuilder) super.apply(selected);
	}

	@Override
	public GlideRequestBuilder c() {
		return (GlideRequestBuilder) super.c();
	}

	@Override
	public GlideRequestBuilder d() {
		return (GlideRequestBuilder) super.d();
	}

	@Override
	public GlideRequestBuilder e() {
		return (GlideRequestBuilder) super.e();
	}

	@Override
	public GlideRequestBuilder clone() {
		// The copy keeps the runtime class, so it casts back and can be changed without touching
		// the original builder.
		return (GlideRequestBuilder) super.clone();
	}

	@Override
	public GlideRequestBuilder decode(Class decodeClass) {
		return (GlideRequestBuilder) super.decode(decodeClass);
	}

	@Override
	public GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
		return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
	}

	@Override
	public GlideRequestBuilder i() {
		return (GlideRequestBuilder) super.i();
	}

	@Override
	public GlideRequestBuilder j() {
		return (GlideRequestBuilder) super.j();
	}

	@Override
	public GlideRequestBuilder downsample(DownsampleStrategy strategy) {
		return (GlideRequestBuilder) super.downsample(strategy);
	}

	@Override
	public GlideRequestBuilder l(int errorId) {
		return (GlideRequestBuilder) super.l(errorId);
	}

	@Override
	public GlideRequestBuilder m(Drawable errorDrawable) {
		return (GlideRequestBuilder) super.m(errorDrawable);
	}

	@Override
	public GlideRequestBuilder n(int placeholderId) {
		return (GlideRequestBuilder) super.n(placeholderId);
	}

	@Override
	public GlideRequestBuilder o() {
		return (GlideRequestBuilder) super.o();
	}

	@Override
	public GlideRequestBuilder I0(RequestListener requestListener) {
		return (GlideRequestBuilder) super.I0(requestListener);
	}

	@Override
	public GlideRequestBuilder load(File model) {
		// The five load overloads, for File, Integer, Object, String and byte[], mirror the
		// superclass overloads one for one and only narrow the type.
		return (GlideRequestBuilder) super.load(model);
	}

	@Override
	public GlideRequestBuilder load(Integer model) {
		return (GlideRequestBuilder) super.load(model);
	}

	@Override
	public GlideRequestBuilder load(Object model) {
		return (GlideRequestBuilder) super.load(model);
	}

	@Override
	public GlideRequestBuilder load(String model) {
		return (GlideRequestBuilder) super.load(model);
	}

	@Override
	public GlideRequestBuilder load(byte[] model) {
		return (GlideRequestBuilder) super.load(model);
	}

	@Override
	public GlideRequestBuilder Y() {
		return (GlideRequestBuilder) super.Y();
	}

	@Override
	public GlideRequestBuilder Z() {
		return (GlideRequestBuilder) super.Z();
	}

	@Override
	public GlideRequestBuilder a0() {
		return (GlideRequestBuilder) super.a0();
	}

	@Override
	public GlideRequestBuilder b0() {
		return (GlideRequestBuilder) super.b0();
	}

	@Override
	public GlideRequestBuilder override(int width, int height) {
		return (GlideRequestBuilder) super.override(width, height);
	}

	@Override
	public GlideRequestBuilder f0(int resourceId) {
		return (GlideRequestBuilder) super.f0(resourceId);
	}

	@Override
	public GlideRequestBuilder priority(Priority priority) {
		return (GlideRequestBuilder) super.priority(priority);
	}

	@Override
	public GlideRequestBuilder set(Option option, Object obj) {
		return (GlideRequestBuilder) super.set(option, obj);
	}

	@Override
	public GlideRequestBuilder signature(Key signature) {
		return (GlideRequestBuilder) super.signature(signature);
	}

	@Override
	public GlideRequestBuilder sizeMultiplier(float sizeMultiplier) {
		return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public GlideRequestBuilder o0(boolean skipCache) {
		return (GlideRequestBuilder) super.o0(skipCache);
	}

	@Override
	public GlideRequestBuilder r0(Transformation transformation) {
		return (GlideRequestBuilder) super.r0(transformation);
	}

	@Override
	public GlideRequestBuilder u0(boolean isTransformationRequired) {
		return (GlideRequestBuilder) super.u0(isTransformationRequired);
	}

}
