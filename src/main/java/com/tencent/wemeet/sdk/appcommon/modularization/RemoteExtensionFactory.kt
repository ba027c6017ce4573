/*
 * Creates an extension view through MainExtensionViewServiceStub. It allocates a remote ref and
 * resolves the view type to a layout resource id. It then rewrites params so that extension_ptr
 * holds the ref, while the real pointer is parked in GlobalRemoteExtensionManager. After the call
 * the real pointer is restored into params. The ref is returned on success, or 0 on failure.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.os.DeadObjectException
import android.os.RemoteException
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MainExtensionViewServiceStub
import com.tencent.wemeet.sdk.appcommon.reference.GlobalRemoteExtensionManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class RemoteExtensionFactory : ExtensionFactory() {
    private fun Variant.Map.toRemoteExtension(ref: Long) {
        val extensionPtr = get("extension_ptr").copy()
        this.set("extension_ptr", ref)
        this.set("remote_ref", ref)
        GlobalRemoteExtensionManager.putRemoteExtensionPtr(ref, extensionPtr)
    }

    @Throws(RemoteException::class)
    override fun createExtension(
        params: Variant.Map,
        viewMapping: ViewMapping,
        currentModuleRuntime: ModuleRuntime,
    ): Long {
        val viewType = params.getString( "view_type")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "createRemoteView $viewType", null, "ExtensionFactory.kt", "createExtension", 116)
        val ptr = GlobalRemoteExtensionManager.getRemoteRef()
        val targetLayout = viewMapping.getTargetLayout(LayoutIdImpl(viewType), params)
        // Only DefaultViewCreator is accepted, because only its resId is passed on; any other
        // creator throws UnsupportedOperationException.
        val creator = targetLayout as? ViewMapping.DefaultViewCreator
            ?: throw UnsupportedOperationException("only layout res creator is supported for remote extension: viewType = $viewType, creator = $targetLayout")
        val layoutId = creator.resId

        params.toRemoteExtension(ptr)
        params.set("layout_res_id", layoutId)
        params.set("view_type", viewType)
        params.set("module_runtime", currentModuleRuntime.moduleName)

        // A DeadObjectException counts as a failed creation; other RemoteExceptions propagate as
        // declared.
        val viewCreated = try {
            MainExtensionViewServiceStub.createView(params.variant)
        } catch (e: DeadObjectException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "remote extension is dead, ref = $ptr", e, "ExtensionFactory.kt", "createExtension", 133)
            false
        }

        // Uses the ref still in extension_ptr to fetch and restore the original pointer, so the
        // caller's map ends with its own value.
        params.set("extension_ptr", GlobalRemoteExtensionManager.getRemoteExtensionPtr(params.get("extension_ptr").asInteger()))

        LoggerHolder.log(6, LogTag.DEFAULT.name, "onViewCreated $viewType, $viewCreated", null, "ExtensionFactory.kt", "createExtension", 139)
        // 0L signals failure; otherwise the ref identifies the created extension.
        return if (!viewCreated) {
            0L
        } else {
            ptr
        }
    }
}
