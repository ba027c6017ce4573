/*
 * Maps the _MVVMViewGroup child callbacks for extension view items onto plain ViewGroup
 * operations. Adding a child applies its properties and then adds its view, removing a child
 * removes its view, and updating reapplies the properties. A full child-list change clears the
 * container and re-adds every item in list order through overridable start, iterate and end hooks.
 * The lifecycle overrides only forward to the inherited defaults, and the default attach order
 * puts the parent first.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * customView extensionView 的容器, 类比 ViewGroup 与 View
 */
interface MVVMViewGroup<V> : _MVVMViewGroup<V, ExtensionViewItem> where V: ViewGroup, V: MVVMViewGroup<V> {

    /**
     * Child items for this container are always built by ExtensionViewItem.Factory.
     */
    override val viewItemFactory: _MVVMViewGroup.ViewItemFactory<ExtensionViewItem> get() = ExtensionViewItem.Factory

    fun getAttachOrder(): ViewTreeAttachOrder = ViewTreeAttachOrder.ParentFirst

    /// region override

    /**
     * 子元素 ExtensionViewItem 添加到当前 ViewGroup 的回调.
     */
    override fun onChildViewAdd(childItem: ExtensionViewItem) {
        // 默认直接 addView 到容器.
        val viewGroup = asViewGroup()
        // Properties are applied before addView, so the view enters the hierarchy already
        // configured.
        childItem.applyPropertiesToView()
        viewGroup.addView(childItem.view)
    }

    /**
     * Taking a child leaves its view in the container; only remove or a full change takes it out.
     */
    override fun onChildViewTake(childItem: ExtensionViewItem) {
        // do nothing
    }

    /**
     * 子元素 ExtensionViewItem 从当前 ViewGroup 删除的回调.
     */
    override fun onChildViewRemove(childItem: ExtensionViewItem) {
        // 默认直接 removeView 从容器.
        asViewGroup().removeView(childItem.view)
    }

    /**
     * 子元素 ExtensionViewItem 已在本容器中, 需要根据当前参数重新 apply 到 View.
     */
    override fun onChildViewUpdate(childItem: ExtensionViewItem) {
        childItem.applyPropertiesToView()
    }

    /**
     * Unlike onChildViewAdd, each view here is added first and then configured through
     * onChildViewUpdate. For example, children [a, b] give removeAllViews, add a, apply a, add b,
     * apply b, so child indices follow the list. An empty list leaves the container empty.
     */
    override fun onChildViewsChanged(children: List<ExtensionViewItem>) {
        // 默认: 全部 removeAllView, 并且重新 addView.
        val viewGroup = asViewGroup()
        onChildViewsChangedStart()
        children.forEach { childItem ->
            onChildViewsChangedIterate(childItem, viewGroup)
            onChildViewUpdate(childItem)
        }
        onChildViewsChangedEnd()
    }

    fun onChildViewsChangedStart() {
        asViewGroup.removeAllViews()
    }

    fun onChildViewsChangedEnd() {
        // do nothing
    }

    /**
     * An override that skips addView keeps the item out of the container, but onChildViewUpdate
     * still applies its properties.
     */
    fun onChildViewsChangedIterate(childItem: ExtensionViewItem, parentGroup: V) {
        parentGroup.addView(childItem.view)
    }

    /// endregion

    override fun onStatelessInit(createParams: Variant.Map) {
        super.onStatelessInit(createParams)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onStateChange(state: Variant.Map) {
        super.onStateChange(state)
    }

    override fun onStateChange(state: StatefulData) {
        super.onStateChange(state)
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

}
