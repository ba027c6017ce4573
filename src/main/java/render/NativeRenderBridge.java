/*
 * Sets the JNI mode once. init clamps the requested mode, records it and registers natives.
 * getJniMode returns the recorded value and logs at level 1 when read before init.
 */
package render;

import com.tencent.wemeet.nxui.render.jni.RenderJNI;
import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;

public final class NativeRenderBridge {

  private static boolean initialized = false;

  public static final NativeRenderBridge INSTANCE = new NativeRenderBridge();

  /**
   * Holds 1 until init runs, so early readers get 1.
   */
  private static int jniMode = 1;

  private NativeRenderBridge() {
  }

  public final int getJniMode() {
    if (!initialized) {
      LoggerHolder.log(1, LogTag.Companion.getDEFAULT().getName(), "not initialized", null, "RenderJNI.kt",
          "getJniMode$framework_productRelease", 2495);
    }
    return NativeRenderBridge.jniMode;
  }

  public final void init(int mode) {
    if (initialized) {
      // only impl once
      return;
    }

    // supported modes are 1..3; anything else falls back to 1
    if (mode < 1 || mode > 3) {
      LogTag tag = LogTag.Companion.getDEFAULT();
      String message = "illegal mode: " + mode;
      LoggerHolder.log(1, tag.getName(), message, null, "RenderJNI.kt", "init", 2506);
      mode = 1;
    }

    // Example: init(5) logs "illegal mode: 5" and stores 1. The mode and flag are set before
    // registerNatives, so its getJniMode call does not log "not initialized". Any later init call
    // returns early, whatever mode it passes.
    NativeRenderBridge.jniMode = mode;
    initialized = true;
    RenderJNI.registerNatives(getJniMode());
    LogTag tag = LogTag.Companion.getDEFAULT();
    String message = "RenderJNI: registerNatives = " + mode;
    LoggerHolder.log(6, tag.getName(), message, null, "RenderJNI.kt", "init", 2514);
  }
}
