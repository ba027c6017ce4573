/*
 * Router that opens a URL with full-screen and pre-open flags plus a report id.
 */
package com.tencent.wemeet.sdk.base.router;

import android.content.Context;

public interface UrlRouter {
  void openUrl(
    Context context, 
    String url, 
    boolean isFullScreen, 
    String wwCustomizeWindowReportId, 
    boolean isPreOpenWeWork);
}
