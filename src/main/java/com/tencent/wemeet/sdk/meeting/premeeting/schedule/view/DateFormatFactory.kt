/*
 * Supplies a new SimpleDateFormat on every call, formatting as yyyyMMdd HH:mm in the device's
 * default locale at call time.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import java.text.SimpleDateFormat
import java.util.Locale

@WemeetModule(name = "app")
private object DateFormatFactory : () -> SimpleDateFormat {
  override fun invoke(): SimpleDateFormat {
    return SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault())
  }
}
