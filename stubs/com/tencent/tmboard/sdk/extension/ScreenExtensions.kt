// Stand-in for the whiteboard SDK's screen helper: the screen width in pixels.
package com.tencent.tmboard.sdk.extension

import android.content.Context

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
