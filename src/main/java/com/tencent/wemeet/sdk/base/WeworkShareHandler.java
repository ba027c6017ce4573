/*
 * Abstract share handler: reports supported types, sends a BaseMessage for a WeworkType with a
 * SendListener, and launches by type.
 */
package com.tencent.wemeet.sdk.base;

import com.tencent.wework.api.model.BaseMessage;

import java.util.List;

public abstract class WeworkShareHandler {
  /**
   * Returns a raw List, so element types are not checked at compile time.
   */
  public abstract List getSupportedTypes();

  public abstract void share(BaseMessage request, WeworkSdk.WeworkType type, WeworkSdk.SendListener listener);

  public abstract void launch(WeworkSdk.WeworkType type);
}
