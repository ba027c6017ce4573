/*
 * Listener notified with the new IndicatorData when indicator data changes.
 */
package com.tencent.wemeet.sdk.base.widget;

public interface IndicatorListener {
  /**
   * 数据发生了改变
   */
  void onIndicatorChanged(IndicatorData indicatorData);
}
