/*
 * Declares an empty abstract class implementing the raw Callable interface.
 */
package com.tencent.wemeet.scanlib.camera;

import java.util.concurrent.Callable;

public abstract class CameraOpenCallable implements Callable {
}
