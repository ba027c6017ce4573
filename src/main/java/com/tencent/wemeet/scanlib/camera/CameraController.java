/*
 * Declares camera operations: closing, open and previewing checks, preview size, display
 * orientation, a SurfaceTexture preview target that may throw IOException, and starting the
 * preview.
 */
package com.tencent.wemeet.scanlib.camera;

import android.graphics.Point;
import android.graphics.SurfaceTexture;

import java.io.IOException;

public interface CameraController {
    void close();

    Point getPreviewSize();

    boolean isOpen();

    boolean isPreviewing();

    void setDisplayOrientation(int degrees);

    void setPreviewSize(Point previewSize);

    void setPreviewTexture(SurfaceTexture texture) throws IOException;

    void startPreview();
}
