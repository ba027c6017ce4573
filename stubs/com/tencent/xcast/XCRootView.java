// Stand-in for the media engine SDK: a render root with its video views. The renderer is not here: the root keeps its
// views and their settings, and draws nothing.
package com.tencent.xcast;

import android.graphics.Rect;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class XCRootView {
    public enum Rotation {
        XC_ROTATION_0(0), XC_ROTATION_90(90), XC_ROTATION_180(180), XC_ROTATION_270(270), XC_ROTATION_UNKNOWN(-1);

        public final int rotation;

        Rotation(int rotation) { this.rotation = rotation; }

        public int getRotationDegree() { return rotation; }
    }

    public enum ScaleType {
        XC_SCALE_TYPE_AUTO, XC_SCALE_TYPE_FIT, XC_SCALE_TYPE_CENTER, XC_SCALE_TYPE_CENTER_CROP, XC_SCALE_TYPE_CENTER_INSIDE;

        public int getScaleType() { return ordinal(); }
    }

    static final class VideoState {
        final Rect area = new Rect();
        boolean mirrored;
        Rotation rotation = Rotation.XC_ROTATION_UNKNOWN;
        ScaleType scaleType = ScaleType.XC_SCALE_TYPE_CENTER_INSIDE;
        int backgroundColor;
    }

    private static final Map<IRenderControl.VideoViewEvent, String> sizeListeners = new WeakHashMap<>();

    private final Map<String, VideoState> videos = new HashMap<>();
    private String rootId;
    private int background;
    private int width;
    private int height;
    private Surface surface;
    private boolean paused;

    public boolean createRootView(String id, int backgroundColor) {
        rootId = id;
        background = backgroundColor;
        return true;
    }

    public void destroyRootView() {
        videos.clear();
        surface = null;
        rootId = null;
    }

    public void pause() { paused = true; }
    public void resume() { paused = false; }

    public void bindRootSurface(Surface value, int w, int h) {
        surface = value;
        width = w;
        height = h;
    }

    /** The render target may also come as a SurfaceHolder or SurfaceTexture; it is kept as a Surface. */
    public void bindRootSurface(Object value, int w, int h) {
        Surface s = null;
        if (value instanceof Surface) s = (Surface) value;
        else if (value instanceof android.view.SurfaceHolder) s = ((android.view.SurfaceHolder) value).getSurface();
        else if (value instanceof android.graphics.SurfaceTexture) s = new Surface((android.graphics.SurfaceTexture) value);
        bindRootSurface(s, w, h);
    }

    public void unbindRootSurface() { surface = null; }

    public boolean addVideoView(String id, Rect area) {
        if (id == null || videos.containsKey(id)) return false;
        VideoState state = new VideoState();
        if (area != null) state.area.set(area);
        videos.put(id, state);
        return true;
    }

    public boolean removeVideoView(String id) { return videos.remove(id) != null; }

    public static synchronized void registerSizeChangeListener(IRenderControl.VideoViewEvent listener, String id) { sizeListeners.put(listener, id); }
    public static synchronized void unregisterSizeChangeListener(IRenderControl.VideoViewEvent listener) { sizeListeners.remove(listener); }
    public static synchronized void updateSizeChangeListener(IRenderControl.VideoViewEvent listener, String id) { sizeListeners.put(listener, id); }
    public static synchronized void updateSizeChangeListenerRotation(IRenderControl.VideoViewEvent listener, int rotation) {}

    public static class Config {
        private final XCRootView root;
        private String videoId;
        private String newVideoId;
        private Rect area;
        private Boolean mirrored;
        private Rotation rotation;
        private ScaleType scaleType;
        private Integer backgroundColor;
        private int rootWidth = -1;
        private int rootHeight = -1;

        public Config(XCRootView root) { this.root = root; }

        public Config bindVideoView(String id) { videoId = id; return this; }
        public Config setNewVideoId(String id) { newVideoId = id; return this; }
        public Config setArea(Rect value) { area = new Rect(value); return this; }
        public Config setMirrored(boolean value) { mirrored = value; return this; }
        public Config setRotation(Rotation value) { rotation = value; return this; }
        public Config setScaleType(ScaleType value) { scaleType = value; return this; }
        public Config setBackgroundColor(int value) { backgroundColor = value; return this; }
        public Config setRootViewSize(int w, int h) { rootWidth = w; rootHeight = h; return this; }

        public boolean commit() {
            if (rootWidth >= 0) {
                root.width = rootWidth;
                root.height = rootHeight;
            }
            if (videoId == null) {
                if (backgroundColor != null) root.background = backgroundColor;
                return true;
            }
            VideoState state = root.videos.get(videoId);
            if (state == null) return false;
            if (area != null) state.area.set(area);
            if (mirrored != null) state.mirrored = mirrored;
            if (rotation != null) state.rotation = rotation;
            if (scaleType != null) state.scaleType = scaleType;
            if (backgroundColor != null) state.backgroundColor = backgroundColor;
            if (newVideoId != null) {
                if (root.videos.containsKey(newVideoId)) return false;
                root.videos.put(newVideoId, root.videos.remove(videoId));
            }
            return true;
        }
    }
}
