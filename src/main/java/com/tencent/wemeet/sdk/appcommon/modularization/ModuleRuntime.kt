/*
 * Connects a module to its native runtime. Native code supplies a module name and a native handle
 * to initFromNative. That call builds the router, navigator and extension-view services from the
 * ModuleConfig and wraps the native service and view-model providers. It then registers the
 * instance under its name and adds the router mapping's schemes to SchemeManager.
 * nativeModuleRuntime stays zero until setup succeeds, and both initFromNative and
 * unInitFromNative check it. The public getters throw ModuleNotInitException whenever their
 * backing field is null.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import androidx.annotation.Keep
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.modularization.internal.ModuleRuntimeRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class ModuleRuntime protected constructor(private val moduleConfig: ModuleConfig) {

    /**
     * getModuleName must equal the name passed to initFromNative and unInitFromNative, since both
     * check it.
     */
    interface ModuleConfig {
        fun getModuleName(): String
        fun getRouterMapping(): RouterMapping
        fun getViewMapping(): ViewMapping
    }

    companion object {

        /**
         * Assigned only once, in initFromNative, by the first runtime that gets through
         * initializeUnchecked; reading it earlier throws because it is lateinit.
         */
        lateinit var app: ModuleRuntime
            private set

        /**
         * Lets callers test whether app exists before reading it.
         */
        internal val isAppModuleRuntimeSet get() = this::app.isInitialized

        internal const val MODULE_NAME_APP = "app"

        const val MODULE_ASSETS_DIR = "modules"

        /**
         * Each native getter takes the runtime handle and returns another handle, which the Kotlin
         * side wraps in ServiceProvider, ViewModelProvider or Service.
         */
        @JvmStatic
        protected external fun nativeGetServiceProvider(nativeRuntime: Long): Long

        @JvmStatic
        protected external fun nativeGetViewModelProvider(nativeRuntime: Long): Long

        @JvmStatic
        protected external fun nativeGetRouterService(nativeRuntime: Long): Long

        @JvmStatic
        protected external fun nativeGetNavigatorService(nativeRuntime: Long): Long

        @JvmStatic
        protected external fun nativeGetExtensionViewService(nativeRuntime: Long): Long
    }

    /**
     * Zero means not initialized; it becomes nonzero only after initializeUnchecked and the app
     * check pass, and unInitFromNative resets it.
     */
    internal var nativeModuleRuntime: Long = 0
        private set

    /**
     * 模块内路由服务
     */
    private var mRouterService: RouterService? = null

    /**
     * 模块内导航服务
     */
    private var mNavigatorService: NavigatorService? = null

    /**
     * 模块内视图拓展服务
     */
    private var mExtensionViewService: ExtensionViewService? = null

    /**
     * 模块内service服务
     */
    private var mServiceProvider: ServiceProvider? = null

    /**
     * 模块内vm服务
     */
    private var mViewModelProvider: ViewModelProvider? = null

    @Keep
    private fun initFromNative(name: String, nativeRuntime: Long) {

        // This check sits outside the try, so a second init throws a plain IllegalStateException
        // rather than the wrapped error.
        check(nativeModuleRuntime == 0L) { "module $name already initialized" }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "module $name init, $this, nativeRuntime: $nativeRuntime", null,
            "ModuleRuntime.kt", "initFromNative", 52)
        try {
            initializeUnchecked(name, nativeRuntime)
            // The first runtime to finish setup becomes app, and its name must be "app".
            if (!isAppModuleRuntimeSet) {
                // 首个初始化的模块一定是 app module
                app = this
                check(name == MODULE_NAME_APP)
            }
            nativeModuleRuntime = nativeRuntime

            onInitialized()
        } catch (thr: Throwable) {
            // 取出原始异常, 并保留其堆栈
            val error = thr.cause ?: thr
            // The new exception has no cause, so copying the stack trace of the cause (or of thr
            // itself) is what keeps the original throw site.
            throw RuntimeException("init module $name error: $error").apply { stackTrace = error.stackTrace }
        }
    }

    /**
     * The fields must be assigned before the routerService, navigatorService and
     * extensionViewService getters are used below, or those getters would throw
     * ModuleNotInitException.
     */
    private fun initializeUnchecked(name: String, nativeRuntime: Long) {
        mRouterService = RouterService(
            moduleConfig.getRouterMapping(),
            name
        )
        mNavigatorService = NavigatorService(
            moduleConfig.getRouterMapping(),
            name
        )
        mExtensionViewService = ExtensionViewService(
            moduleConfig.getViewMapping(),
            this
        )
        mServiceProvider = ServiceProvider(nativeGetServiceProvider(nativeRuntime))
        mViewModelProvider = ViewModelProvider(nativeGetViewModelProvider(nativeRuntime))

        // The name is checked before registering, so a mismatched config never enters
        // ModuleRuntimeRegistry.
        check(moduleConfig.getModuleName() == name)
        ModuleRuntimeRegistry.register(name, this)

        routerService.initNativeRouter(Service(nativeGetRouterService(nativeRuntime)))
        navigatorService.initNativeNavigator(Service(nativeGetNavigatorService(nativeRuntime)))
        extensionViewService.initNativeExtensionView(Service(nativeGetExtensionViewService(nativeRuntime)))

        SchemeManager.addAll(moduleConfig.getRouterMapping().SCHEME_MAP)
    }

    @Keep
    private fun unInitFromNative(name: String) {

        LoggerHolder.log(6, LogTag.DEFAULT.name, "module $name uninit, $this", null,
            "ModuleRuntime.kt", "unInitFromNative", 89)

        // If the runtime was never initialized, the call logs and returns without touching the
        // registry.
        if (nativeModuleRuntime == 0L) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "module $name has not init", null,
                "ModuleRuntime.kt", "unInitFromNative", 91)
            return
        }

        // Native links are released before the fields are nulled; after that, the matching getters
        // throw ModuleNotInitException.
        mRouterService?.unInitRouterService()
        mNavigatorService?.unInitNavigatorService()
        mExtensionViewService?.unInitNativeExtensionView()

        mRouterService = null
        mNavigatorService = null
        mExtensionViewService = null
        mViewModelProvider = null

        check(moduleConfig.getModuleName() == name)
        ModuleRuntimeRegistry.unregister(name, this)

        // Resetting the handle lets a later initFromNative pass the already-initialized check.
        nativeModuleRuntime = 0
    }

    /**
     * Runs after nativeModuleRuntime is set and inside the try, so any throw here is rethrown as
     * an init error.
     */
    protected open fun onInitialized() {

    }

    /**
     * Each getter reads its field on every access and throws ModuleNotInitException, carrying the
     * module name, when the field is null.
     */
    val routerService get() = getOrThrow(mRouterService)
    val navigatorService get() = getOrThrow(mNavigatorService)
    internal val extensionViewService get() = getOrThrow(mExtensionViewService)
    internal val serviceProvider get() = getOrThrow(mServiceProvider)
    internal val viewModelProvider get() = getOrThrow(mViewModelProvider)

    /**
     * 模块对应的 assets 目录名
     */
    private fun getModuleAssetDir(moduleName: String) = "$MODULE_ASSETS_DIR/$moduleName"

    internal val moduleName: String get() = moduleConfig.getModuleName()

    private fun <T> getOrThrow(instance: T?): T {
        return instance ?: throw ModuleRuntimeRegistry.ModuleNotInitException(moduleConfig.getModuleName())
    }

    /**
     * Any type other than -1 is forwarded to serviceProvider.getService.
     */
    fun getService(type: Int): Service {
        // -1 表示路由服务
        return if (type == -1) {
            providerRouterService
        } else {
            serviceProvider.getService(type)
        }
    }

    /**
     * Read from serviceProvider, not from mRouterService.
     */
    val providerRouterService: Service get() = serviceProvider.routerService
}
