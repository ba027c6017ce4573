/*
 * Maps integer directory-type codes to absolute paths for app storage. resolveDir sends the cache
 * code to the AppDirs cache directory and the log code to AppPlatformExt.getLogDir(). Every other
 * code becomes a named subfolder of the AppDirs data directory, which is looked up once and kept
 * in baseDir. getDir, getDirPath and getModuleDir are thin wrappers over resolveDir that return a
 * File, a path string with a trailing separator, or a module subfolder.
 */
package com.tencent.wemeet.sdk.module

import android.content.Context

import androidx.annotation.IntDef

import app.storage.AppDirs

import com.tencent.wemeet.sdk.wmp.AppPlatformExt

import java.io.File

object AppDirManager {
    /**
     * Empty means not yet resolved; the first non-cache lookup fills it, and later calls reuse
     * that path whatever Context they pass.
     */
    private var baseDir = ""
    /**
     * @see AppDirType
     */
    private fun resolveDir(context: Context, @AppDirType type: Int): String {
        // 如果是cache目录，直接返回
        if (type == AppDirType.CACHE2) return AppDirs.getCacheDir(context).absolutePath

        // 获取基本目录
        if (baseDir.isEmpty()) baseDir = AppDirs.getDataDir(context).absolutePath

        // Codes outside the listed cases fall to else and get the data directory itself.
        return when (type) {
            AppDirType.CACHE2 -> AppDirs.getCacheDir(context).absolutePath

            // With baseDir "/data/app" this yields "/data/app/strings"; a base already ending in
            // the separator does not get a second one.
            AppDirType.STRINGS -> baseDir.appendSeparatorIfNeeded() + "strings"
            AppDirType.COLORS -> baseDir.appendSeparatorIfNeeded() + "colors"
            AppDirType.RAW -> baseDir.appendSeparatorIfNeeded() + "raw"

            AppDirType.ROUTER -> baseDir.appendSeparatorIfNeeded() + "router"

            AppDirType.MODULES_ASSETS -> baseDir.appendSeparatorIfNeeded() + "modules_assets"
            AppDirType.MODULES_EXT -> baseDir.appendSeparatorIfNeeded() + "modules_ext"
            AppDirType.FEATURES -> baseDir.appendSeparatorIfNeeded() + "features"
            AppDirType.FEATURES_EXT -> baseDir.appendSeparatorIfNeeded() + "features_ext"

            // The log path comes from the platform, not from baseDir.
            AppDirType.LOG -> AppPlatformExt.getLogDir()

            AppDirType.XCAST_AUDIO -> baseDir.appendSeparatorIfNeeded() + "xcast_audio"

            AppDirType.MMKV -> baseDir.appendSeparatorIfNeeded() + "mmkv"
            else -> baseDir
        }
    }


    private fun String.appendSeparatorIfNeeded(): String {
        val separator = File.separatorChar
        // Checks the final character so that joining never doubles the separator.
        return if (last() == separator) this else "${this}${separator}"
    }

    fun getDir(ctx: Context, @AppDirType type: Int): File = File(resolveDir(ctx, type))
    fun getDirPath(ctx: Context, @AppDirType type: Int): String {
        // Always adds a trailing separator, e.g. "/data/app/strings/", so callers can append file
        // names directly.
        return "${resolveDir(ctx, type)}${File.separatorChar}"
    }

    fun getModuleDir(context: Context, moduleName: String, type: Int): File {
        val moduleDir = getDir(context, type)
        // Returns a File under the resolved directory; nothing is created on disk.
        return File(moduleDir, moduleName)
    }

    /**
     * With IntDef, lint flags annotated parameters that are given values outside the listed codes.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        AppDirType.CACHE2,
        AppDirType.STRINGS,
        AppDirType.COLORS,
        AppDirType.RAW,
        AppDirType.ROUTER,
        AppDirType.LOG,
        AppDirType.MODULES_ASSETS,
        AppDirType.MODULES_EXT,
        AppDirType.FEATURES,
        AppDirType.FEATURES_EXT,
        AppDirType.XCAST_AUDIO,
        AppDirType.MMKV
    )
    /**
     * Private, so its constants are visible only inside AppDirManager.
     */
    private annotation class AppDirType {
        companion object {
            /**
             * 数据目录 - cache
             */
            const val CACHE2: Int = 2

            /**
             * 数据目录 - strings
             */
            const val STRINGS: Int = 3

            /**
             * 数据目录 - colors
             */
            const val COLORS: Int = 4

            /**
             * 数据目录 - raw
             */
            const val RAW: Int = 5

            /**
             * 数据目录 - router
             */
            const val ROUTER: Int = 7

            /**
             * 数据目录 - modules_assets
             */
            const val MODULES_ASSETS: Int = 8

            /**
             * 数据目录 - modules_ext
             */
            const val MODULES_EXT: Int = 9

            /**
             * 数据目录 - features
             */
            const val FEATURES: Int = 10

            /**
             * 数据目录 - features_ext
             */
            const val FEATURES_EXT: Int = 11

            /**
             * 数据目录 - 日志目录
             * @see com.tencent.wemeet.sdk.wmp.AppPlatformExt.getLogDir
             */
            const val LOG: Int = 12

            /**
             * 数据目录 - xcast_audio
             */
            const val XCAST_AUDIO: Int = 13

            /**
             * 数据目录 - mmkv
             */
            const val MMKV: Int = 14
        }
    }
}
