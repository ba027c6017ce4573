/*
 * Resolves the app version string, first from a value stored in shared preferences under a key
 * built from two build-info fields. If none is stored, it builds the version from the assets JSON
 * and stores it under that key. The result is kept in memory for later calls.
 */
package com.tencent.wemeet.sdk.wmp

import android.content.Context
import com.tencent.wemeet.sdk.util.SynchronizedLazyArgHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import org.json.JSONObject

/**
 * 构建信息
 */
object BuildInfo {
    /**
     * The lambda opens raw/build_info.json from assets, reads all of it, parses it into a
     * JSONObject and closes the reader through use.
     */
    private val buildInfoLoader = SynchronizedLazyArgHolder.create { context: Context ->
        val open = context.resources.assets.open("raw${File.separator}build_info.json")
        BufferedReader(InputStreamReader(open)).use { reader ->
            JSONObject(reader.readText())
        }
    }
    /**
     * Once set, getAppVersion returns this value without reading preferences or assets.
     */
    private var cachedVersion: String? = null

    private fun getAppVersionByCommitId(context: Context, commitId: String): String {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "commitId = $commitId", null, "BuildInfo.kt", "getAppVersionByCommitId", 64)
        // An empty key skips the preferences lookup and yields "", so the caller falls back to
        // assets.
        return if (commitId.isNotEmpty()) {
            context.getSharedPreferences("sp_version_info", Context.MODE_PRIVATE).getString(commitId, "")!!
        } else {
            ""
        }
    }

    internal fun getAppVersion(ctx: Context): String {
        cachedVersion?.let {
            return it
        }

        // 用最新的commit id来匹配历史保存的版本号
        val rfs = getBuildInfoValue(ctx, "commit_id")
        val qb = getBuildInfoValue(ctx, "qci_build_id")
        // For example, "abc" and "12" give the key "abc12".
        val newCommitId = rfs + qb
        val versionByCommitId = getAppVersionByCommitId(ctx, newCommitId)

        if (versionByCommitId.isNotBlank()) {
            cachedVersion = versionByCommitId
            LoggerHolder.log(6, LogTag.DEFAULT.name, "version from commitId = $cachedVersion", null, "BuildInfo.kt", "getAppVersion\$wmp_productRelease", 39)
            return versionByCommitId
        }

        // For example, app_version "3.1" and build_id "405" give "3.1.405". JSONObject.getString
        // throws if either key is missing.
        val version = buildInfoLoader.get(ctx).getString("app_version") + "." + buildInfoLoader.get(ctx).getString("build_id")
        if (version.isNotBlank()) {
            cachedVersion = version
            if (newCommitId.isNotEmpty()) {
                ctx.getSharedPreferences("sp_version_info", Context.MODE_PRIVATE).apply {
                    edit().putString(newCommitId, version).apply()
                    // Removing the previously recorded key when it differs keeps only the latest
                    // mapping alongside the marker entry.
                    val oldTinkerId = getString("sp_key_old_tinker_id", null)
                    if (oldTinkerId != null && oldTinkerId != newCommitId) {
                        edit().remove(oldTinkerId).apply()
                    }
                    edit().putString("sp_key_old_tinker_id", newCommitId).apply()
                }
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "version from assets = $cachedVersion", null, "BuildInfo.kt", "getAppVersion\$wmp_productRelease", 59)
        return version
    }

    /**
     * Throws JSONException when the key is absent from build_info.json.
     */
    fun getBuildInfoValue(ctx: Context, key: String): String {
        val buildInfo = buildInfoLoader.get(ctx)
        return buildInfo.getString(key)
    }
}
