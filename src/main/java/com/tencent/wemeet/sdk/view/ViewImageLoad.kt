package com.tencent.wemeet.sdk.view

import android.view.View
import com.tencent.wemeet.sdk.util.isActivityValid

/** True while the view's activity can still take an image load (not finishing or destroyed). */
fun View.canLoadImage(): Boolean = isActivityValid(context)
