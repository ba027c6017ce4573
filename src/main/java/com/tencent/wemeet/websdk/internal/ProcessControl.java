/*
 * Interface to send messages, navigate, load scripts, release or dispose, and report a process
 * pattern.
 */
package com.tencent.wemeet.websdk.internal;

public interface ProcessControl {
  void sendMessage(String message);
  void navigate(String page);
  void loadScript(String script);
  void release();
  void dispose();
  int getProcessPattern();
}
