/*
 * Connects a native extension view service to the local or remote view factory for one module.
 * initNativeExtensionView must run exactly once before events can arrive; it stores the service
 * and subscribes to event 0 (create) and event 1 (destroy). On a create event, createExtension
 * chooses the factory from the params. onViewCreated then writes the new reference into the same
 * params under "view" and calls the native service with code 1. The destroy event only logs, and
 * unInitNativeExtensionView drops every subscription.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.os.RemoteException
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ExtensionViewService(
    private val viewMapping: ViewMapping,
    private val currentModuleRuntime: ModuleRuntime
) {
    private val currentModuleName: String
        get() = currentModuleRuntime.moduleName

    /**
     * Set only by initNativeExtensionView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nativeExtensionViewService: Service

    /**
     * Lazy, so only a factory that is actually chosen gets constructed.
     */
    private val remoteFactory: RemoteExtensionFactory by lazy {
        RemoteExtensionFactory()
    }
    private val localFactory: ExtensionFactory by lazy {
        ExtensionFactory()
    }

    /**
     * True only if extra_data exists, holds remote_extension, and that flag is true; extra_data
     * with remote_extension false goes to the local factory.
     */
    private fun isRemoteExtension(params: Variant.Map): Boolean {
        return params.has("extra_data")
                && params.get("extra_data").asMap().has("remote_extension")
                && params.get("extra_data").asMap().getBoolean("remote_extension")
    }

    @Throws(RemoteException::class)
    fun createExtension(
        params: Variant.Map,
        viewMapping: ViewMapping
    ): Long {
        return if (isRemoteExtension(params)) {
            remoteFactory.createExtension(params, viewMapping, currentModuleRuntime)
        } else localFactory.createExtension(params, viewMapping, currentModuleRuntime)
    }

    /**
     * Mutates the caller's map, so native receives the original request fields plus the view
     * reference.
     */
    private fun onViewCreated(params: Variant.Map, viewRef: Long) {
        params.set("view", viewRef)
        // notify native side that the view was created
        nativeExtensionViewService.call(1, params)
    }

    fun initNativeExtensionView(nativeExtensionViewService: Service) {
        // A second call fails with IllegalStateException, which stops duplicate subscriptions.
        check(!this::nativeExtensionViewService.isInitialized)
        this.nativeExtensionViewService = nativeExtensionViewService
        // create view event
        nativeExtensionViewService.subscribe(0, object :
            Service.OnEventCallback {
            @Throws(RemoteException::class)
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "$params, currentModule: $currentModuleName",
                    null,
                    "ExtensionViewService.kt",
                    "onEvent",
                    35
                )
                // Uses the constructor's viewMapping; a RemoteException or failed check propagates
                // out of the callback and skips the notification.
                val view = createExtension(params, viewMapping)
                onViewCreated(params, view)
            }

        })
        // destroy view event
        nativeExtensionViewService.subscribe(
            1,
            object : Service.OnEventCallback {
                // Destroy events are only logged; no view or stored context is released here.
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "$params, currentModule: $currentModuleName",
                        null,
                        "ExtensionViewService.kt",
                        "onEvent",
                        48
                    )
                }
            })
    }

    /**
     * Must follow initNativeExtensionView, otherwise the lateinit read throws.
     */
    fun unInitNativeExtensionView() {
        nativeExtensionViewService.unsubscribeAll()
    }

    /**
     * VIEW_TYPE and EXTENSION_ID are the keys ExtensionFactory reads from the create params.
     */
    companion object {
        const val MODULE_RUNTIME = "module_runtime"
        const val EXTENSION_PTR = "extension_ptr"
        const val REMOTE_REF = "remote_ref"
        const val VIEW_TYPE = "view_type"
        const val EXTENSION_ID = "extension_id"
        const val LAYOUT_RES_ID = "layout_res_id"
    }
}
