/*
 * Maps a Context to the app's internal files, cache and external directories, building subpaths as
 * File objects without creating them. Public getters wrap the private Context accessors, and
 * getDataDir and getCacheRoot are aliases for the files and cache directories. The external files
 * lookups use a non-null assertion, so getConfigDir and getWemeetboxLogDir throw
 * NullPointerException when the Context returns null. The share logo directory instead falls back
 * to the internal cache when external cache is unavailable.
 */
package app.storage

import android.content.Context
import java.io.File

/** 相关目录统一入口。 */
object AppDirs {
    /** 内部文件目录：/data/user/0/<pkg>/files */
    private fun getFilesDir(ctx: Context): File = ctx.filesDir

    /** 内部文件目录：/data/user/0/<pkg>/files */
    fun getDataDir(ctx: Context): File = getFilesDir(ctx)

    /** 日志目录：/data/user/0/<pkg>/files/Global/Logs/ */
    fun getLogsDir(ctx: Context): File = File(getFilesDir(ctx), "Global/Logs/")

    /** 内部缓存目录：/data/user/0/<pkg>/cache */
    fun getCacheRoot(ctx: Context): File = getCacheDir(ctx)

    /** 缓存目录：/data/user/0/<pkg>/cache */
    fun getCacheDir(ctx: Context): File = ctx.cacheDir

    /** 外部存储缓存目录（可能为 null） */
    private fun getExternalCacheDirPublic(ctx: Context): File? = ctx.externalCacheDir

    /** 外部存储私有目录（按类型分：wemeet_config/wemeetbox_log） */
    private fun getExternalFilesDir(ctx: Context, type: String): File = ctx.getExternalFilesDir(type)!!

    /** 常用类型快捷方法 */
    fun getConfigDir(ctx: Context): File = getExternalFilesDir(ctx, "wemeet_config")
    /**
     * Same external files lookup as getConfigDir with a different type name, so each type resolves
     * to its own subdirectory.
     */
    fun getWemeetboxLogDir(ctx: Context): File = getExternalFilesDir(ctx, "wemeetbox_log")

    /** 临时目录（不在此创建，仅返回路径）：/data/user/0/<pkg>/cache/Temp */
    fun getTempDir(ctx: Context): File = File(getCacheDir(ctx), "Temp")

    /** 分享 logo 目录：/Android/data/<pkg>/cache/share_logo */
    fun getShareLogoDir(ctx: Context): File = File(getExternalCacheDirPublic(ctx) ?: getCacheDir(ctx), "share_logo")
}
