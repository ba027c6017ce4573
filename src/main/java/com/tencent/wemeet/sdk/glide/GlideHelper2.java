/*
 * Gets a Glide request manager for a Context or a View and casts it to GlideRequestManager. The
 * cast holds only if Glide creates that subclass.
 */
package com.tencent.wemeet.sdk.glide;

import android.content.Context;
import android.view.View;

public abstract class GlideHelper2 {

    public static GlideRequestManager getRequestManager(Context context) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(context);
    }

    public static GlideRequestManager getRequestManager(View view) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(view);
    }
}
