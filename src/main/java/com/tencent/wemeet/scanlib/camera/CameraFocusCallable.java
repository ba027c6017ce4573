/*
 * Declares an abstract raw Callable subtype that has no members of its own.
 */
package com.tencent.wemeet.scanlib.camera;

import java.util.concurrent.Callable;

public abstract class CameraFocusCallable implements Callable {
}
