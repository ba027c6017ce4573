/*
 * Contract for a view group that builds its children from Variant.Map items through its
 * ViewItemFactory. The group is told when single children are added, updated, removed or taken,
 * and when the child list changes as a whole.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.ViewGroup

import com.tencent.wemeet.sdk.appcommon.Variant

interface _MVVMViewGroup<V, ViewItem> : MVVMStatefulView where V : ViewGroup, V : _MVVMViewGroup<V, ViewItem> {

    /**
     * Receives the parent group so that a created item can refer back to it.
     */
    interface ViewItemFactory<ViewItem> {
        /**
         * 创建子项
         */
        fun createViewItem(parent: _MVVMViewGroup<*, ViewItem>, item: Variant.Map): ViewItem
    }

    /**
     * 在添加子项时需要返回构造子项的工厂方法
     */
    val viewItemFactory: ViewItemFactory<ViewItem>

    fun onChildViewAdd(childItem: ViewItem)
    fun onChildViewUpdate(childItem: ViewItem)
    fun onChildViewRemove(childItem: ViewItem)
    fun onChildViewTake(childItem: ViewItem)

    fun onChildViewsChanged(childrenItems: List<ViewItem>)
}
