/*
 * Declares an abstract class that implements raw Callable and adds nothing.
 */
package com.tencent.wemeet.scanlib.camera;

import java.util.concurrent.Callable;

public abstract class CameraStartPreviewCallable implements Callable {
}
