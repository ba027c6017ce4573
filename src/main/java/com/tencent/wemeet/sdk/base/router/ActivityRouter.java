/*
 * Router that resolves a target Activity from a source activity, RouterTarget and jump type
 * string.
 */
package com.tencent.wemeet.sdk.base.router;

import android.app.Activity;

import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget;

public interface ActivityRouter {
  Activity resolveActivity(Activity activity, RouterTarget target, String jumpType);
}
