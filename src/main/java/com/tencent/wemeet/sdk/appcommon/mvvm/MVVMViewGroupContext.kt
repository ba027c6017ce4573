/*
 * A view context for MVVMViewGroup that keeps a table from ref id to child View. The table is
 * strong by default. weakenChildrenRefTable swaps it once for a weak version, and later calls
 * leave it unchanged.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.reference.IndirectRefTable
import com.tencent.wemeet.sdk.appcommon.reference.IndirectWeakRefTable

/**
 * [MVVMViewGroup] 持有的 [MVVMViewContext],
 * 用于保存内部 [android.view.View] 的引用
 *
 * 通过 [mvvmContext] 便能方便的拿到对应的 context
 */
class MVVMViewGroupContext(
    lifecycle: MVVMLifecycle,
    navigatorContext: Variant,
    viewCreatedContext: Variant.Map,
) : MVVMViewContext(lifecycle, navigatorContext, viewCreatedContext) {

    /**
     * 保存 refId -> View 映射
     */
    var childrenRefTable = IndirectRefTable<View>()
        /**
         * Only weakenChildrenRefTable can replace the table, so callers always read the current
         * strong or weak version.
         */
        private set

    fun weakenChildrenRefTable() {
        // An already weak table is kept as is, so repeated calls do not wrap it again.
        if (childrenRefTable is IndirectWeakRefTable<*>) return
        this.childrenRefTable = childrenRefTable.weaken()
    }

}
