/*
 * Read-only view of an app's installed, supported and logged-in flags plus name and version.
 */
package com.tencent.wemeet.sdk.base;

public interface WeworkState {
  boolean isInstalled();

  boolean isSupported();

  boolean isLoggedIn();

  String getAppName();

  String getAppVersion();
}
