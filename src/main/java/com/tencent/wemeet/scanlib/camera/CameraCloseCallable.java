/*
 * Declares an abstract class on the raw Callable type with no body.
 */
package com.tencent.wemeet.scanlib.camera;

import java.util.concurrent.Callable;

public abstract class CameraCloseCallable implements Callable {
}
