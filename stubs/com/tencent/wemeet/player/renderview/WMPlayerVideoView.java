// Stand-in for com.tencent.wemeet.player.renderview.WMPlayerVideoView (the player library's
// render view, not served by a registry): a FrameLayout holding a SurfaceView that a player draws
// into, letterboxed to the video size the player reports.
package com.tencent.wemeet.player.renderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.tencent.thumbplayer.api.player.ITPPlayer;

public class WMPlayerVideoView extends FrameLayout {
    private final SurfaceView surfaceView;
    private int videoWidth;
    private int videoHeight;

    public WMPlayerVideoView(Context context) {
        this(context, null);
    }

    public WMPlayerVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMPlayerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Hands this view's surface to the player; null detaches nothing and is ignored. */
    public void setPlayer(ITPPlayer player) {
        if (player != null) {
            player.setSurfaceHolder(surfaceView.getHolder());
        }
    }

    /** Records the video size so the surface keeps the video's aspect ratio inside this view. */
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        if (videoWidth <= 0 || videoHeight <= 0 || w <= 0 || h <= 0) {
            surfaceView.layout(0, 0, w, h);
            return;
        }
        int fitW = w;
        int fitH = (int) ((long) w * videoHeight / videoWidth);
        if (fitH > h) {
            fitH = h;
            fitW = (int) ((long) h * videoWidth / videoHeight);
        }
        int l = (w - fitW) / 2;
        int t = (h - fitH) / 2;
        surfaceView.layout(l, t, l + fitW, t + fitH);
    }
}
