/*
 * Declares an abstract raw Callable implementation with an empty body.
 */
package com.tencent.wemeet.scanlib.camera;

import java.util.concurrent.Callable;

public abstract class CameraStopPreviewCallable implements Callable {
}
