/*
 * Exposes the view a layout manager is currently recycling, or null.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View

interface MVVMRecycleLayoutManager {
    val recyclingView: View?
}
