package com.tencent.wemeet.sdk.util;

import android.content.Context;

import com.tencent.wemeet.sdk.base.widget.AvatarStyle;

public interface ImageLoader {

    void loadImageWithCallback(Context context, String url, ImageTarget target, boolean withPlaceholder, boolean isRoundImageShape,
                               AvatarStyle avatarStyle);

    void loadImage(Context context, String url, ImageTarget target,
                   boolean isRound, boolean withPlaceholder, boolean useGlide);

    abstract class Companion {
        /**
         * Bridge for default arguments: bit 8 sets isRound to false, bit 16 sets withPlaceholder
         * to false, and bit 32 sets useGlide to true.
         */
        public static void loadImage(ImageLoader imageLoader, Context context, String url, ImageTarget target, boolean isRound, boolean withPlaceholder, boolean useGlide, int bits, Object obj) {
            // Any non-null trailing object throws, so callers pass null here.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadImage");
            }
            boolean isRound2;
            boolean withPlaceholder2;
            if ((8 & bits) != 0) {
                isRound2 = false;
            } else {
                isRound2 = isRound;
            }
            if ((16 & bits) != 0) {
                withPlaceholder2 = false;
            } else {
                withPlaceholder2 = withPlaceholder;
            }
            if ((32 & bits) != 0) {
                useGlide = true;
            }
            imageLoader.loadImage(context, url, target, isRound2, withPlaceholder2, useGlide);
        }


    }
}
