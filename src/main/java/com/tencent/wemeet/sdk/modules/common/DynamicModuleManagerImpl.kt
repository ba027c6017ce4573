/*
 * Registers modules with the base registry and starts their install through a split-install
 * manager. buildModuleKey returns the canonical path of the module directory when it already holds
 * entries. Otherwise it registers a ModuleLocation, starts an install request and returns an empty
 * string. loadModules and reportModuleError also end in installOrLoad. reportModuleError does so
 * only for names already in the inherited modules map, and reports through onModuleMessage
 * otherwise.
 */
package com.tencent.wemeet.sdk.modules.common

import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.module.ModuleInfo
import com.tencent.wemeet.sdk.module.ModuleLocation
import com.tencent.wemeet.sdk.module.ModuleRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.IOException
import splitinstall.SplitInstallManagerFactory
import splitinstall.SplitInstallRequest

class DynamicModuleManagerImpl : ModuleRegistry() {
    /**
     * Created once per instance from the application context, and every install request goes
     * through it.
     */
    private val splitInstaller = SplitInstallManagerFactory.create(AppGlobals.application.applicationContext)


    private fun getModuleDir(context: Context, info: ModuleInfo): File {
        return AppDirManager.getModuleDir(context, info.name, 9)
    }

    /**
     * One request covers the whole list, so N modules give N addModule calls and a single
     * startInstall. Each location gets index 30 when sub is true and 10 otherwise, and its dir is
     * the given file, which may be null.
     */
    private fun installOrLoad(modules: List<ModuleInfo>, sub: Boolean, file: File?) {
        var request = SplitInstallRequest.builder()
        modules.forEach {
            // Each module's name is what gets added to the install request.
            request.addModule(it.name)
            addModule(
                ModuleLocation(
                    metaData = it
                    , index = if (sub) 30 else 10
                    , dir = file)
            )
            LoggerHolder.log(6, LogTag.DEFAULT.name, "dynamic loader install dynamic module $it", null, "DynamicModuleManagerImpl.kt", "installOrLoad", 92)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "modules.size = ${modules.size}", null, "DynamicModuleManagerImpl.kt", "installOrLoad", 94)
        splitInstaller.startInstall(request.build())
    }

    override fun buildModuleKey(path: String, name: String, version: String): String {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dynamic loader install $path, $name, $version", null, "DynamicModuleManagerImpl.kt", "install", 100)
        val info = ModuleInfo(name, version)
        val app = AppGlobals.application
        val file = getModuleDir(app, info)

        try {
            // A directory that exists but lists no entries counts as not installed, so the install
            // path is taken.
            if (file.exists() && file.list() != null && file.list()!!.isNotEmpty()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "install module $name , $file has installed", null, "DynamicModuleManagerImpl.kt", "install", 105)
                return file.canonicalPath
            }
            // The location's dir is the caller's path, not the module directory checked above.
            installOrLoad(listOf(info), sub = false, file = File(path))
            LoggerHolder.log(4, LogTag.DEFAULT.name, "install module $name , $file not ready", null, "DynamicModuleManagerImpl.kt", "install", 109)
        } catch (e: IOException) {
            e.printStackTrace()
            onModuleMessage(
                name
                , 10
                , 1
                , 0
                , e.message ?: "get canonicalPath fail, path = $file"
            )
        }

        // Callers get an empty string both while an install is pending and after a failure.
        return ""
    }

    override fun loadModules(modules: List<ModuleInfo>) {
        installOrLoad(modules, false, null)
    }

    override fun reportModuleError(name: String, path: String, module_dll_name: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dynamic loader load dynamic module $name ${path} thread = ${Thread.currentThread().name}", null, "DynamicModuleManagerImpl.kt", "startLoad", 125)
        // Only registered names are reinstalled, with sub set to true and the given path as their
        // directory.
        if (modules.containsKey(name)) {
            return installOrLoad(listOf(getModule(name)!!.metaData), true, File(path))
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "module $name not installed !", null, "DynamicModuleManagerImpl.kt", "startLoad", 129)
            onModuleMessage(
                name
                , 30
                , 1
                , 0
                , "module $name not installed !"
            )
        }
    }
}
