// Stand-in for the media engine SDK: a video render target.
package com.tencent.xcast;

public interface IRenderControl {
    interface VideoViewEvent {
        void onImageSizeChange(int width, int height);
    }

    String getViewId();
    void setViewId(String viewId);
    VideoViewEvent getVideoViewEvent();
    void setVideoViewEvent(VideoViewEvent event);
    void clearContent();
    void setBackgroundColor(int color);
    void setRotation(XCRootView.Rotation rotation);
    void setVideoViewBounds(int left, int top, int right, int bottom);
    void setVideoViewMirrored(boolean mirrored);
    void setVideoViewScale(XCRootView.ScaleType scale);
    void onPause();
    void onResume();
    void onDestroy();
}
