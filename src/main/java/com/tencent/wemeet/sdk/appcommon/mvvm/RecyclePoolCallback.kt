/*
 * Listener for a view pool, handed the affected View at each of three lifecycle points, one method
 * per point.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View

interface RecyclePoolCallback {

    /**
     * View被回收到池子中时调用
     */
    fun recycleViewPool(view: View)

    /**
     * View从池子中复用时调用
     */
    fun reuseViewPool(view: View)

    /**
     * View被销毁时调用
     */
    fun destroyViewPool(view: View)
}
