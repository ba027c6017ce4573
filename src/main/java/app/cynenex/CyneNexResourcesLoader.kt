/*
 * Adds the APK files of registered dynamic modules to an AssetManager so their resources can be
 * read, through the ResourceLoader that createInstaller returns. Below API level N, the
 * AssetManager itself is asked, by reflection through AssetManagerReflect, which paths it already
 * holds, and only missing ones are added. From N on, loadedAssetsByPath records which path was
 * added to which AssetManager instead. Both branches take their path list from
 * collectResourcePaths and add paths with FeatureLoader.addAssetPath.
 */
package app.cynenex

import android.app.Activity
import android.content.res.AssetManager
import android.os.Build
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.dynamicfeature.installer.FeatureFileManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.module.ModuleRegistry
import com.tencent.wemeet.sdk.module.ResourceLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

/**
 * 处理资源加载
 */
object CyneNexResourcesLoader {
    /**
     * Built during object initialization, before loadedAssetsByPath exists. This works because the
     * wrapper touches that map only when loadResource runs.
     */
    private val installer: ResourceLoader = createInstaller()

    /**
     * 路径 hash - assetManager hash
     */
    private val loadedAssetsByPath = HashMap<Int, HashSet<Int>>()

    /**
     * Compares hash codes only, so a path counts as loaded for any AssetManager whose hashCode was
     * recorded under that path's hash.
     */
    private fun isResourceLoaded(path: String, assets: AssetManager): Boolean {
        return loadedAssetsByPath.containsKey(path.hashCode()) &&
                loadedAssetsByPath[path.hashCode()]!!.contains(assets.hashCode())
    }

    /**
     * 将尚未装载的插件资源路径加入 asset manager
     */
    private fun checkOrUpdateResources(assetManager: AssetManager) {
        val resourceDirs = collectResourcePaths()
        if (resourceDirs.isEmpty()) {
            return
        }
        val loadedResourcesDirs = getLoadedResourcesDirs(assetManager)
        // Returns without changes when every module path is already present, so no log lines are
        // written in that case.
        if (loadedResourcesDirs.containsAll(resourceDirs)) {
            return
        }
        for (dir in resourceDirs) {
            if (dir in loadedResourcesDirs) {
                continue
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "load resource path = $dir", null,
                "CyneNexResourcesLoader.kt", "checkOrUpdateResources", 83)
            FeatureLoader.addAssetPath(assetManager, File(dir))
        }
    }

    private fun getLoadedResourcesDirs(assetManager: AssetManager): List<String> {
        val loadedPath = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // SDK 28 及以上从 ApkAssets 读取路径
            val apkAssets =
                AssetManagerReflect.getApkAssetsMethod()?.let { ReflectMonitor.invoke(it, assetManager) } as Array<*>
            // Each ApkAssets element's own path getter supplies one loaded path, in the array's
            // order.
            apkAssets.forEach {
                loadedPath.add(AssetManagerReflect.getAssetPathMethod()?.let { it1 -> ReflectMonitor.invoke(it1, it) } as String)
            }
        } else {
            val paths =
                AssetManagerReflect.getStringBlocksField()?.get(assetManager) as Array<*>
            if (paths.isEmpty()) {
                return loadedPath
            }
            // 资源路径的 cookie 从 1 开始
            paths.indices.forEach { index ->
                try {
                    // Three string blocks mean three lookups. A lookup that throws is logged and
                    // skipped, so the result can be shorter than the block count and that path may
                    // be added again.
                    loadedPath.add(AssetManagerReflect.getCookieNameMethod()?.let { ReflectMonitor.invoke(it, assetManager, index + 1) } as String)
                } catch (e: Throwable) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "get resource error ${e.message} ", null,
                        "CyneNexResourcesLoader.kt", "getLoadedResourcesDirs", 110)
                }
            }
        }
        return loadedPath
    }

    private fun collectResourcePaths(): List<String> {
        val paths = ArrayList<String>()
        // Iterates a copy of the registry map, so changes to the registry during the loop do not
        // affect it.
        val copyModules = HashMap(ModuleRegistry.fallbackInstance.modules)
        copyModules.forEach { (_, moduleLocation) ->
            val module = moduleLocation
            val moduleInfo = module.metaData
            val moduleDir = module.dir
            // Modules without a dir are skipped. The APK path is derived from the module's name
            // and whether its dir is a module ext path, not from the dir itself.
            if (null != moduleDir) {
                val absolutePath = moduleDir.absolutePath
                val isExtPath = FeatureFileManager.isModulesExtPath(absolutePath)
                val targetPath = FeatureFileManager.getModuleApkPath(AppGlobals.application, moduleInfo.name, isExtPath)
                paths.add(targetPath)
            }
        }
        return paths
    }

    fun createInstaller(): ResourceLoader {
        return object : ResourceLoader {
            override fun loadResource(assets: AssetManager?, activity: Activity?) {
                // A null AssetManager is ignored without logging, so nothing is added or recorded
                // for it.
                if(assets == null){
                    return
                }
                CyneNexResourcesLoader.loadResource(assets, activity)
            }
        }
    }

    internal fun loadResource(assets: AssetManager, activity: Activity? ) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            checkOrUpdateResources(assets)
        } else {
            // Only this map is consulted, so paths that other code already added to this
            // AssetManager are not detected here.
            collectResourcePaths().forEach { path ->
                if (isResourceLoaded(path, assets)) {
                    return@forEach
                }
                LoggerHolder.log(6, LogTag.DEFAULT.name, "install resource, path = $path <---> $assets", null,
                    "CyneNexResourcesLoader.kt", "loadResource\$dynamic_feature_loader_productRelease", 56)
                FeatureLoader.addAssetPath(assets, File(path))
                // Recording happens after addAssetPath returns, so a path whose add throws is
                // attempted again on the next call.
                path.hashCode().let {
                    val loaded = loadedAssetsByPath.getOrPut(it) { HashSet() }
                    loaded.add(assets.hashCode())
                }
            }
        }
    }
}
