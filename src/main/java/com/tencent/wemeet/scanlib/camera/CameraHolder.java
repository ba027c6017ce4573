/*
 * Holds an android.hardware.Camera instance and its integer id in two mutable fields, with plain
 * getters and setters and no checks.
 */
package com.tencent.wemeet.scanlib.camera;

import android.hardware.Camera;

public final class CameraHolder {
    private Camera camera;
    private int cameraId;

    public final int getCameraId() {
        return this.cameraId;
    }

    public final Camera getCamera() {
        return this.camera;
    }

    public final void setCameraId(int i) {
        this.cameraId = i;
    }

    public final void setCamera(Camera camera) {
        this.camera = camera;
    }
}
