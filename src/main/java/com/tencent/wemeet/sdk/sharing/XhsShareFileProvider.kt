/*
 * A FileProvider that registers itself with FileUriProvider when constructed, then turns files
 * into content Uris under an authority built from the app's package name.
 */
package com.tencent.wemeet.sdk.sharing

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.fileprovider.FileUriProvider
import app.fileprovider.FileUriMapper
import java.io.File

/**
 * 小红书分享使用的 FileProvider，创建时把自身注册为文件 Uri 的提供者
 */
class XhsShareFileProvider : FileProvider(), FileUriMapper {

    init {
        FileUriProvider.setProvider(this)
    }

    override fun getUri(context: Context, file: File): Uri {
        // For package com.example.app the authority is com.example.app.xhs_provider.
        return getUriForFile(context, context.packageName + ".xhs_provider", file)
    }

    companion object
}
