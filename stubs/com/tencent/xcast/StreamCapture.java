// Stand-in for the media engine SDK: a phone maker's multi-stream camera capture. No maker's
// extension is present: no extra stream surface, configs change nothing in the session.
package com.tencent.xcast;

import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.tencent.avlab.sdk.XcastVariant;

import java.util.ArrayList;
import java.util.List;

class StreamCapture {
    enum Provider { HUAWEI }

    static StreamCapture getStreamCapture(Provider provider, long nativeCapture, VideoCapture2 capture) {
        return new StreamCapture();
    }

    List<Surface> generateSurfaceList() { return new ArrayList<>(); }

    /** 0: applied to the request (1 would ask for the session to be rebuilt). */
    int applyConfigToSession(CaptureRequest.Builder builder, XcastVariant config) { return 0; }

    void applyConfigToSession(CaptureRequest.Builder builder) { }

    void stop() { }

    void close() { }
}
