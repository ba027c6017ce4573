// Stand-in for the face-effects engine (a renderer: plain, frames pass through unchanged): the avatar engine; frames pass unchanged, no sample image is written.
package com.tencent.youtu;

import java.nio.ByteBuffer;

public class YT3DAvatar {
    public enum IMAGE_ROTATION { ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270 }
    public enum PIXEL_FORMAT { NV12, NV21, RGBA }

    public static final int NOT_RENDERED = -1;

    public YT3DAvatar(String workDir, String trackerBundlePath, String licence, boolean useGpu) {}

    public static String getVersion() { return "0"; }

    public int loadAsset(String bundlePath, String configName) { return NOT_RENDERED; }
    public int processFrame(ByteBuffer buffer, PIXEL_FORMAT format, int width, int height, IMAGE_ROTATION rotation) { return 0; }
    public int renderSample(String outputPath, int drawFlags, float faceScale) { return NOT_RENDERED; }
    public void destroy() {}
}
