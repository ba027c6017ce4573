package com.tencent.wemeet.sdk.app

import android.app.Activity

/**
 * Posted when the first activity of the process starts: the application comes to the foreground.
 */
class ApplicationForegroundEvent(val activity: Activity)

/**
 * Posted when the last started activity of the process stops: the application goes to the
 * background.
 */
class ApplicationBackgroundEvent(val activity: Activity)
