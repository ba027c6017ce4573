/*
 * Creates a new formatter on each call for year-month-day followed by hour:minute, using the
 * device's default locale.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import java.text.SimpleDateFormat
import java.util.Locale

private object ScheduleDateFormatInitializer : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault())
    }
}
