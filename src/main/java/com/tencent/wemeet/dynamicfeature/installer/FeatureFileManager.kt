/*
 * Builds the paths of a module's files under an app directory supplied by AppDirManager. useExtDir
 * picks one of two directory types. module.apk, lib, oat and ov.lock all sit under the directory
 * for the module name. getOatDir creates directories when they are needed, and rollback clears a
 * module's directory and deletes its APK, logging failures instead of throwing them.
 */
package com.tencent.wemeet.dynamicfeature.installer

import android.content.Context
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.util.StorageUtils
import java.io.File

internal object FeatureFileManager {
    private fun getModuleDir(context: Context, moduleName: String, useExtDir : Boolean): String {
        // directory type differs for the external modules dir
        val appDir = AppDirManager.getDirPath(context, if(useExtDir) 11 else 10)
        // The name is appended with no separator, so appDir must end with one for the module to
        // become a subdirectory.
        return appDir + moduleName
    }

    fun getModuleApkFile(context: Context, name: String, useExtDir : Boolean): File {
        return File(getModuleDir(context, name, useExtDir), "module.apk")
    }

    fun getModuleApkPath(context: Context, name: String, useExtDir : Boolean): String {
        // This gives the same location as getModuleApkFile, but as a String.
        return getModuleDir(context, name, useExtDir) + File.separatorChar + "module.apk"
    }

    fun getDebugApkFile(context: Context, name: String): File {
        // The debug APK always lives under directory type 10 in a "debug" folder, whatever the
        // storage choice.
        return File(File(AppDirManager.getDir(context, 10), "debug"), "$name.apk")
    }

    fun getLibDir(context: Context, name: String, useExtDir : Boolean): File {
        return File(getModuleDir(context, name, useExtDir), "lib")
    }

    fun getOatDir(context: Context, name: String, useExtDir : Boolean): File {
        // The module directory is created with a single-level mkdir, and the oat directory with
        // mkdirs. Permissions are set only when mkdirs creates the directory now. The File is
        // returned even if creating it failed.
        var file = File(getModuleDir(context, name, useExtDir))
        if (!file.exists()) {
            file.mkdir()
        }
        file = File(file.absolutePath, "oat")
        if (!file.exists()) {
            if(file.mkdirs()) {
                file.setWritable(true)
                file.setReadable(true)
            }
        }
        return file
    }

    fun getOvLockFile(context: Context, name: String, useExtDir : Boolean): File {
        return File(getModuleDir(context, name, useExtDir), "ov.lock")
    }

    fun isModulesExtPath(path : String) : Boolean {
        // This is a plain substring test, so "modules_ext" anywhere in the path matches.
        return path.contains("modules_ext")
    }

    fun rollback(context: Context, name: String, useExtDir : Boolean = true) {
        LOGI("install failed and rollback ...")
        try {
            // The module directory here comes from AppDirManager.getModuleDir with types 9 and 8,
            // not from the local getModuleDir with types 11 and 10.
            val moduleDir = AppDirManager.getModuleDir(context, name, if(useExtDir) 9 else 8)
            StorageUtils.clearDirectory(moduleDir)
            StorageUtils.deleteFileSafely(FeatureFileManager.getModuleApkFile(context, name, useExtDir))
        } catch (e: Throwable) {
            LOGW("rollback failed, exception: ${e.message}")
            e.printStackTrace()
        }
    }
}
