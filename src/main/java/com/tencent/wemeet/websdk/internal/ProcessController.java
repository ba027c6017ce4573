/*
 * Interface to start, stop, reset, set a mode and report a process pattern.
 */
package com.tencent.wemeet.websdk.internal;

public interface ProcessController {
  void stop();
  void start();
  void setMode(String mode);
  void reset();
  int getProcessPattern();
}
