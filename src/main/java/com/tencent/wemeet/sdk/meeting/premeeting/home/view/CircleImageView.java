package com.tencent.wemeet.sdk.meeting.premeeting.home.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * An image view drawn on an elevated, circular background.
 */
public class CircleImageView extends AppCompatImageView {
    private Animation.AnimationListener animationListener;
    int borderWidth;

    CircleImageView(Context context, int color) {
        super(context);
        final float density = this.getContext().getResources().getDisplayMetrics().density;
        // Converts 3.5dp to pixels, truncating. For example, density 2.0 gives 7 px and density
        // 1.5 gives 5 px.
        borderWidth = (int) (3.5f * density);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        // Elevation of 4dp casts the shadow. For example, density 3.0 gives 12 px.
        ViewCompat.setElevation(this, 4 * density);
        circle.getPaint().setColor(color);
        ViewCompat.setBackground(this, circle);

    }

    /**
     * Forwards the view's own animation events, so a listener hears them without being attached to
     * the Animation itself.
     */
    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    /**
     * Set the animation listener callback used to notify when this view's
     * animations are starting or ending.
     *
     * @param listener The animation listener to be notified
     */
    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Set the color of the circular background, if one is present.
     *
     * @param color the color to use
     */
    @Override
    public void setBackgroundColor(int color) {
        // Only the oval ShapeDrawable is recolored. Any other background leaves this call with no
        // effect, and the superclass is never called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    public void setBackgroundColorRes(int colorRes) {
        // Takes a color resource ID, not a color value. It is resolved against this view's
        // context.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
