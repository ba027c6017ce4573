/*
 * Declares the single supported ABI, arm64-v8a, as a shared static array.
 */
package com.tencent.wemeet.app;

public abstract class AbiConfig {
  public static final String[] supportedAbis = new String[] { "arm64-v8a" };
}
