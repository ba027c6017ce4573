/*
 * Provides debug-time checks: checkTrue tests a condition, and checkMainThread tests that the
 * caller runs on the Android main looper. Both return at once unless CheckFlags marks the build
 * debuggable and not release, and the defaults here (isRelease true, isDebuggable unset) keep
 * every check off. When checks are on, a failure is logged, or thrown as AssertionError if
 * throwOnFailure is set.
 */
package com.tencent.wework.foundation.common;

import android.os.Looper;

import app.util.AppLogger;

public abstract class CheckUtil {
  private static CheckFlags flags = new CheckFlags();
  private static class CheckFlags {
    public static boolean isRelease = true;
    public static boolean isDebuggable;
    public static boolean throwOnFailure;
  }

  public static boolean assertEnabled = true;

  public static boolean strictMode = false;

  public static void checkTrue(final boolean condition, final String message) {
    if (!CheckFlags.isDebuggable || CheckFlags.isRelease) {
      // Checks only run in debuggable, non-release builds.
      return;
    }

    if (!CheckFlags.throwOnFailure) {
      if (condition == false) {
        AppLogger.logInfo("checkTrue", "checkTrue message: ", message);
      }
    } else {
      if (!condition) {
        // Even with throwOnFailure set, a false condition is dropped without logging when
        // assertEnabled is false.
        if(assertEnabled ) {
          throw new AssertionError(message);
        }
      }
    }
  }

  public static void checkMainThread() {
    if (!CheckFlags.isDebuggable || CheckFlags.isRelease) {
      // Checks only run in debuggable, non-release builds.
      return;
    }

    if (!CheckFlags.throwOnFailure) {
      if (Looper.myLooper() != Looper.getMainLooper()) {
          AppLogger.logInfo("Check","must run in main thread");
      }
    } else {
      // Delegating here makes the throwing path also honour assertEnabled.
      checkTrue(Looper.myLooper() == Looper.getMainLooper(), "must run in main thread");
    }
  }
}
