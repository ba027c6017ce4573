// Stand-in for the media engine SDK: a single video view. The renderer is not here: the view keeps its id, event
// listener and display settings, and shows its background only.
package com.tencent.xcast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GLSingleVideoView extends FrameLayout implements IRenderControl {
    private String viewId = "";
    private VideoViewEvent videoViewEvent;
    private XCRootView.Rotation rotation = XCRootView.Rotation.XC_ROTATION_UNKNOWN;
    private XCRootView.ScaleType scaleType = XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE;
    private boolean applyMirror;
    private static boolean forceUseNewView;

    public GLSingleVideoView(Context context) { super(context); }
    public GLSingleVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public String getViewId() { return viewId; }
    @Override public void setViewId(String value) { viewId = value == null ? "" : value; }
    @Override public VideoViewEvent getVideoViewEvent() { return videoViewEvent; }
    @Override public void setVideoViewEvent(VideoViewEvent event) { videoViewEvent = event; }
    @Override public void clearContent() {}
    @Override public void setRotation(XCRootView.Rotation value) { rotation = value; }
    @Override public void setVideoViewBounds(int left, int top, int right, int bottom) {}
    @Override public void setVideoViewMirrored(boolean mirrored) { applyMirror = mirrored; }
    @Override public void setVideoViewScale(XCRootView.ScaleType value) { scaleType = value; }
    @Override public void onPause() {}
    @Override public void onResume() {}
    @Override public void onDestroy() {}

    /** The engine's switch to its newer renderer; the stand-in only keeps the flag. */
    public static void setForceUseNewView(boolean value) { forceUseNewView = value; }

    public boolean getApplyMirror() { return applyMirror; }
    public void setApplyMirror(boolean value) { applyMirror = value; }
}
