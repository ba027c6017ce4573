/*
 * Exposes the inspector port info through a read-only content provider that answers one fixed URI.
 * query blocks its calling thread with runBlocking and fetches a Variant map from
 * AppInitializer.getNxInspectorPortInfo on the main dispatcher. toCursor then turns the map into a
 * cursor with at most one row holding result, port and instance_id. insert, update, delete and
 * getType do nothing and return null or 0.
 */
package com.tencent.wemeet.sdk.inspector

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.debugLog
import com.tencent.wemeet.sdk.util.log.infoLog
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.util.log.logInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class NXInspectorProvider : ContentProvider() {

    companion object {
    }

    /**
     * Nothing is set up here; all work happens per query.
     */
    override fun onCreate(): Boolean = true

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        0

    private fun toCursor(nx_inspector_port_m: Variant.Map): Cursor {
        LogTag.DEFAULT.infoLog { "NXInspectorPortInfo = $nx_inspector_port_m" }
        // 定义 Cursor 的列
        val columns = arrayOf("result", "port", "instance_id")
        // 创建 MatrixCursor
        val cursor = MatrixCursor(columns)
        // A null-backed or empty map yields a cursor that has the three columns but no rows.
        if (nx_inspector_port_m.isNullptr() || nx_inspector_port_m.isEmpty()) {
            return cursor
        }
        // Values are read as Boolean, Int and Int, in the column order declared above.
        val result = nx_inspector_port_m.getBoolean("result")
        val port = nx_inspector_port_m.getInt("port")
        val instanceId = nx_inspector_port_m.getInt("instance_id")
        cursor.addRow(arrayOf(result, port, instanceId))
        return cursor
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        LogTag.DEFAULT.infoLog { "uri: $uri" }
        // The whole URI string must match exactly, so any other authority, path or query string
        // returns null.
        when (uri.toString()) {
            "content://com.tencent.wemeet.app.nxinspector_provider/data" -> {
                return runBlocking {
                    "NXInspectorPortInfo".logDebug()
                    // 读取数据
                    var inspectorPortInfo = Variant.newMap()
                    // The lookup runs on the main thread; any exception is logged and leaves the
                    // empty map, which toCursor turns into an empty cursor.
                    withContext(Dispatchers.Main) {
                        try {
                            "NXInspectorPortInfo".logInfo()
                            inspectorPortInfo = AppInitializer.getNxInspectorPortInfo()
                        } catch (e: Exception) {
                            LogTag.DEFAULT.debugLog { "exception: $e" }
                        }
                    }
                    "NXInspectorPortInfo".logDebug()
                    // 转换为 cursor
                    return@runBlocking toCursor(inspectorPortInfo)
                }
            }
            else -> {
                return null
            }
        }
    }
}
