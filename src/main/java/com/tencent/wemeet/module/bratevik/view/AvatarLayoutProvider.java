/*
 * Supplies layout params for portrait and for landscape from a Context, and takes an orientation
 * flag through a setter.
 */
package com.tencent.wemeet.module.bratevik.view;

import android.content.Context;

public interface AvatarLayoutProvider {
    public AvatarLayoutParams getPortraitLayoutParams(Context context);
    public AvatarLayoutParams getLandscapeLayoutParams(Context context);
    public void setLandscape(boolean isLandscape);
}
