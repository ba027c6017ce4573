/*
 * Builds extension views from a parameter map and hands back a nonzero reference to them in
 * GlobalViewRefTable. createExtension turns the view type into a LayoutIdImpl to get a view
 * creator from ViewMapping, then delegates to createExtensionInternal. That method finds the
 * parent view by reference and records a copy of the params under the module name in the parent
 * lifecycle's viewCreatedContexts. It then calls inflate, which walks the context chain to an
 * ActivityStorage. The view is created with that storage's mutable context wrapper, or with the
 * parent's own context for ids in srcExtensionList.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.content.Context
import android.content.ContextWrapper
import android.content.MutableContextWrapper
import android.os.RemoteException
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.NXExtensionView
import com.tencent.wemeet.sdk.appcommon.mvvm._MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.mvvmContext
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import storage.ActivityStorage

open class ExtensionFactory {

    /**
     * Extension ids matched here by exact string are created with the parent view's own context
     * instead of the stored mutable wrapper.
     */
    private val srcExtensionList = listOf("extension:company_contacts.add_contacts_switch")

    /**
     * The wrapper is resolved before the list check, so even listed extensions need an
     * ActivityStorage holding a MutableContextWrapper somewhere in the context chain.
     */
    private fun inflate(
        context: Context,
        viewCreator: ViewMapping.ViewCreator,
        parent: ViewGroup,
        extensionViewId: String
    ): View {
        // unwrap the context until the one holding the mutable extension context is found
        var c: Context = context
        // Stops at the first context that is an ActivityStorage, or at a wrapper whose base is
        // itself, so the walk cannot loop forever.
        while (c !is ActivityStorage && c is ContextWrapper && c != c.baseContext) {
            c = c.baseContext
        }
        // Throws if no ActivityStorage is found in the chain, or if its tag is not a
        // MutableContextWrapper.
        val wrapper =
            (c as? ActivityStorage)!!.getStorage(R.id.tag_extension_mutable_context) as MutableContextWrapper
        return if (srcExtensionList.contains(extensionViewId)) {
            viewCreator.createView(context, parent)
        } else {
            viewCreator.createView(wrapper, parent)
        }
    }

    /**
     * Fails with IllegalStateException if the parent view is missing or the final reference is 0;
     * the log call is made before any view exists.
     */
    @Throws(RemoteException::class)
    open fun createExtension(
        params: Variant.Map,
        viewMapping: ViewMapping,
        currentModuleRuntime: ModuleRuntime
    ): Long {
        val viewType = params.getString(ExtensionViewService.VIEW_TYPE)
        val layoutId = LayoutIdImpl(viewType)
        val viewCreator = viewMapping.getTargetLayout(layoutId, params)
        val moduleName = currentModuleRuntime.moduleName
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "viewCreator = $viewCreator, module = $moduleName, layoutId = $layoutId",
            null,
            "ExtensionFactory.kt",
            "createExtension",
            38
        )
        val view = createExtensionInternal(
            viewType,
            params,
            moduleName,
            currentModuleRuntime,
            viewCreator
        )
        // MVVM view groups and NXExtensionView instances are looked up with getRef, while any
        // other view is registered with addRef.
        val ref = if (view is _MVVMViewGroup<*, *> || view is NXExtensionView) {
            GlobalViewRefTable.getRef(view)
        } else {
            GlobalViewRefTable.addRef(view)
        }
        check(ref != 0L)
        return ref
    }

    /**
     * Requires params to hold "parent_view" as an integer ref to a _MVVMViewGroup;
     * currentModuleRuntime may be null only when the created view is not an NXExtensionView.
     */
    protected fun createExtensionInternal(
        viewType: String,
        params: Variant.Map,
        currentModuleName: String,
        currentModuleRuntime: ModuleRuntime?,
        viewCreator: ViewMapping.ViewCreator
    ): View {
        val parentRef = params.get("parent_view").asInteger()
        val parentView = GlobalViewRefTable.get(parentRef)
        check(parentView is _MVVMViewGroup<*, *>) { "parent view = $parentView, ref = $parentRef" }
        val extensionViewLifecycle = parentView.mvvmContext.lifecycle.requireExtensionViewLifecycle()
        val viewCreatedContexts = extensionViewLifecycle.viewCreatedContexts
        // One entry per module name: a second creation for the same module overwrites a pending
        // copy. Only the NXExtensionView branch below removes it again.
        viewCreatedContexts[currentModuleName] = params.copy()
        val uptimeBeforeInflate = SystemClock.elapsedRealtime()
        val extensionId = params.getString(ExtensionViewService.EXTENSION_ID)
        val context = parentView.context
        val view = inflate(context, viewCreator, parentView as ViewGroup, extensionId)

        val uptimeAfterInflate = SystemClock.elapsedRealtime()
        // MVVM views only get the extension id and keep their stored context entry.
        // NXExtensionView takes the stored copy, which must be a Variant.VariantSubclass, and the
        // native module runtime. Any other view is returned untouched.
        if (view is MVVMView<*>) {
            view.mvvmContext.extensionId = extensionId
        } else if (view is NXExtensionView) {
            val variant = viewCreatedContexts.remove(currentModuleName)!! as Variant.VariantSubclass
            view.init(currentModuleRuntime!!.nativeModuleRuntime, viewType, variant.variant)
        }
        return view
    }

    private companion object {
        private const val INFLATE_TRACE_ENABLED = false
    }
}
