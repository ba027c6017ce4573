/*
 * Keeps two maps. The first is a process-wide map from module names to factories, filled through
 * register. The second is a per-instance map of live plugins. loadWebPlugin builds and attaches a
 * plugin for a module. handleCallback sends an action to the plugin named by the value's module
 * entry. onActivityResult passes results to every loaded plugin. removeWebPlugin and release
 * destroy plugins.
 */
package com.tencent.wemeet.components.webcore.plugin

import android.content.Intent

import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * WebView插件服务
 * 用于订阅[PluginFactory]，当[BaseBrowserView]加载插件的时候，PluginRegistry会找到与插件模块相对应的[PluginFactory]，
 * 然后创建[BasePlugin]与[BaseBrowserView]关联。 开发者想要监听Browser的页面事件，只需实现[BasePlugin]即可。
 *
 * @see PluginFactory
 */
class PluginRegistry {

    companion object {

        /**
         * 模块名称到插件工厂的映射表，外部开发者调用[register]
         * 来注册模块模块对应的[PluginFactory]工厂。
         *
         * @see register
         */
        private val factories = mutableMapOf<String, PluginFactory>()

        /**
         * 注册web plugin，在加载插件的时候会根据模块名称创建对应的插件与WebView关联。
         */
        fun register(module: String, factory: PluginFactory) {
            // The first registration wins, and a later factory for the same module is logged and
            // dropped.
            if (factories.contains(module)) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "WebPluginFactory already registered! module = $module", null,
                    "WebPluginService.kt", "registerWebPluginFactory", 49)
                return
            }
            factories[module] = factory
        }
    }

    /**
     * Live plugins for this registry, keyed by module name, with at most one plugin per name.
     */
    private val plugins = mutableMapOf<String, BasePlugin>()

    internal fun release() {
        plugins.forEach { (module: String, plugin: BasePlugin) ->
            plugin.onDestroy()
        }
        // Clearing after the loop leaves the registry empty for reuse, so a second release calls
        // no onDestroy again.
        plugins.clear()
    }

    internal fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        plugins.forEach { (module: String, plugin: BasePlugin) ->
            plugin.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Returns true only when value has a module key, a plugin is loaded under that name, and its
     * onExternalAction returns true. For example, a module entry of "media" with no media plugin
     * loaded returns false.
     */
    internal fun handleCallback(action: Int, value: Variant.Map): Boolean {
        if (value.has("module")) {
            val module = value.getString("module")
            plugins[module]?.let {
                return it.onExternalAction(action, value)
            }
        }
        return false
    }

    /**
     * Destroys and forgets the plugin loaded for the module; nothing happens when none is loaded.
     */
    internal fun removeWebPlugin(module: String) {
        plugins.remove(module)?.onDestroy()
    }

    internal fun loadWebPlugin(browserView: BaseBrowserView, module: String) {
        val factory = factories[module]
        if (factory != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "createWebPlugin, module = $module", null,
                "WebPluginService.kt", "onWebPluginLoaded\$webcore_productMainlandRelease", 18)
            val plugin = factory.createPlugin(browserView)
            // onAttach runs before the plugin is stored, so a plugin whose onAttach throws never
            // enters the map.
            plugin.onAttach()
            plugins[module] = plugin
        } else {
            // Without a registered factory nothing is created and the module stays unloaded.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "createWebPlugin failed. can't find factory, module = $module", null,
                "WebPluginService.kt", "onWebPluginLoaded\$webcore_productMainlandRelease", 14)
        }
    }
}
