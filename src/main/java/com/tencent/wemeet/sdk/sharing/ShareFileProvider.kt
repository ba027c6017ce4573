/*
 * Maps local files to content URIs through androidx FileProvider under the authority
 * "<package>.fileprovider", both from the companion and through the FileUriMapper interface.
 * Constructing an instance registers it with FileUriProvider, so the mapper becomes available once
 * the system creates the provider. Each content-provider call is first reported to
 * AutoStartMonitor with the same arguments, then passed unchanged to FileProvider, whose result is
 * returned.
 */
package com.tencent.wemeet.sdk.sharing

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import androidx.core.content.FileProvider

import com.tencent.qmethod.pandoraex.monitor.AutoStartMonitor

import java.io.File

import app.fileprovider.FileUriProvider
import app.fileprovider.FileUriMapper

class ShareFileProvider : FileProvider(), FileUriMapper {

    companion object {
        /**
         * 获取Provider的uri
         */
        fun getUri(context: Context, file: File): Uri {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority, so the authority string must match the provider
            // declared in the manifest.
            return getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
        }
    }

    init {
        // Every instance registers itself with FileUriProvider when constructed.
        FileUriProvider.setProvider(this)
    }

    /**
     * Same result as the companion getUri, exposed through FileUriMapper.
     */
    override fun getUri(context: Context, file: File): Uri? {
        return getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        // The monitor call runs before delegation, so it records the request even when
        // FileProvider then rejects it.
        AutoStartMonitor.providerDelete(this, uri, selection, selectionArgs)
        return super.delete(uri, selection, selectionArgs)
    }

    override fun getType(uri: Uri): String? {
        AutoStartMonitor.providerGetType(this, uri)
        return super.getType(uri)
    }

    override fun insert(uri: Uri, values: ContentValues): Uri? {
        AutoStartMonitor.providerInsert(this, uri, values)
        return super.insert(uri, values)
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        AutoStartMonitor.providerQuery(this, uri, projection, selection, selectionArgs, sortOrder)
        // FileProvider answers only with its display-name and size columns, whatever projection is
        // requested.
        return super.query(uri, projection, selection, selectionArgs, sortOrder)
    }

    override fun update(
        uri: Uri,
        values: ContentValues,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        AutoStartMonitor.providerUpdate(this, uri, values, selection, selectionArgs)
        return super.update(uri, values, selection, selectionArgs)
    }

}
