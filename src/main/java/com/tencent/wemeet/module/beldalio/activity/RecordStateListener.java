/*
 * Single-method callback that receives the recording and paused flags in one call.
 */
package com.tencent.wemeet.module.beldalio.activity;

public interface RecordStateListener {
  void onRecordStateChanged(boolean isRecording, boolean isPaused);
}
