package com.tencent.wemeet.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view the avatar, logo and icon layouts declare. The circular crop itself comes from
 * the ImageView extensions in CircularImageView.kt (setCircularBitmap, setCircularImageResource).
 */
public class CircularImageView extends AppCompatImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
