/*
 * Wraps construction of a BlendModeColorFilter from a color int and BlendMode.
 */
package com.tencent.wemeet.sdk.base.widget;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/**
 * BlendMode工具
 */
public abstract class BlendModeUtils {
  /**
   * BlendModeColorFilter exists only from Android API level 29, so callers must guard older
   * devices.
   */
  public static BlendModeColorFilter createColorFilter(int color, BlendMode mode) {
    return new BlendModeColorFilter(color, mode);
  }
}
