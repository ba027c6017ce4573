/*
 * Keeps a name-keyed table of ModuleLocation entries behind synchronized accessors, and its
 * companion holds two process-wide registries, a primary and a fallback. Subclasses supply module
 * loading, key building and error reporting. A state change replaces the stored entry with a new
 * ModuleLocation rather than changing the old one. onModuleMessage and onModuleEvent walk the same
 * listener map and cast each value to the listener type for that call.
 */
package com.tencent.wemeet.sdk.module

/**
 * 模块注册表
 *
 * 模块注册中心，定义模块的注册和管理功能。
 */
abstract class ModuleRegistry {

    /**
     * 模块实例
     */
    private val modulesByName: HashMap<String, ModuleLocation> = HashMap()

    /** 模块发生事件时的监听器 */
    private val listeners: HashMap<String, Any> = HashMap()

    /**
     * 添加模块
     */
    @Synchronized
    fun addModule(module: ModuleLocation) {
        // Entries are keyed by metaData.name, so adding a module whose name is already present
        // replaces the earlier entry.
        modulesByName[module.metaData.name] = module
    }

    /**
     * 判断是否还有指定名称的模块
     */
    @Synchronized
    fun hasModule(name: String): Boolean {
        // This read is synchronized, like addModule and setModuleState.
        return modulesByName.containsKey(name)
    }

    /**
     * 通过名称获取模块
     */
    @Synchronized
    fun getModule(name: String): ModuleLocation? {
        return modulesByName[name]
    }

    /**
     * 获取所有组件实例
     */
    val modules: HashMap<String, ModuleLocation>
        /**
         * The getter returns the backing map itself, not a copy, so later calls to addModule or
         * setModuleState show up in it.
         */
        @Synchronized
        get() = modulesByName

    /**
     * 加载模块
     */
    abstract fun loadModules(allModules: List<ModuleInfo>)

    /**
     * 构建模块KEY
     */
    abstract fun buildModuleKey(stage: String, channel: String, moduleName: String): String

    /**
     * 上报模块错误
     */
    abstract fun reportModuleError(moduleName: String, reason: String, detail: String)

    /**
     * 触发IPC消息事件，直接通知所有监听器
     *
     * @param moduleName 模块名称
     * @param ipcType ipc类型
     * @param cmdId ipc指令ID
     * @param msg 消息内容
     */
    protected fun onModuleMessage(
        moduleName: String, ipcType: Int, cmdId: Int, module: Int, msg: String
    ) {
        // 同时通知对应进行状态的改变
        listeners.forEach {
            (it.value as ModuleMessageListener).onMessage(
                moduleName, ipcType, cmdId, module, msg
            )
        }
    }

    /**
     * 触发模块事件，直接通知所有监听器
     *
     * @param moduleName 模块名称
     */
    protected fun onModuleEvent(
        moduleName: String, module: Int, action: Int
    ) {
        // 同时通知对应进行状态的改变
        listeners.forEach {
            (it.value as ModuleEventListener).onMessage(moduleName, module, action)
        }
    }

    /** 更新已注册模块的状态 */
    @Synchronized
    fun setModuleState(name: String, state: Int) {
        // Unknown names are ignored, and the rebuilt entry keeps metaData and dir, so only the
        // state changes.
        if (modulesByName.containsKey(name)) {
            modulesByName[name]?.let {
                modulesByName[name] = ModuleLocation(it.metaData, state, it.dir)
            }
        }
    }

    /**
     * primaryInstance and fallbackInstance use !!, so reading either one before its setter has run
     * throws NullPointerException.
     */
    companion object {

        /**
         * 主Registry
         */
        private var primary: ModuleRegistry? = null

        /**
         * 备用Registry
         */
        private var fallback: ModuleRegistry? = null

        /** 主Registry，未设置时抛出异常 */
        val primaryInstance: ModuleRegistry
            get() = primary!!

        /** 备用Registry，未设置时抛出异常 */
        val fallbackInstance: ModuleRegistry
            get() = fallback!!

        /**
         * 判断当前是否已设置备用Registry
         */
        fun hasInstance(): Boolean {
            // Only the fallback slot is checked, and whether a primary is set does not affect the
            // result.
            return fallback != null
        }

        /**
         * 设置主Registry
         */
        fun setPrimary(registry: ModuleRegistry) {
            // Calling this again replaces the previously set registry.
            primary = registry
        }

        /**
         * 设置备用Registry
         */
        fun setFallback(registry: ModuleRegistry) {
            fallback = registry
        }
    }
}
