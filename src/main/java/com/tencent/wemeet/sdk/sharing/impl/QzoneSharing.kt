/*
 * Shares the same link fields to Qzone instead of a QQ chat. It reuses the parent's field
 * truncation and uiListener. It puts a non-blank remote thumbnail URL into a one-element list,
 * because Qzone takes imageUrl as a string array list.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.sharing.SharingParams

class QzoneSharing(private val params: SharingParams) : QQWebpageSharing(params) {
    override fun isAppInstalled(context: Context): Boolean {
        return QQSdk.tencent.isQQInstalled(context)
    }

    override fun doShare(activity: Activity) {
        val bundle = Bundle().apply {
            putInt("req_type", 1)
            putString("title", params.title)         // 标题
            putString("summary", params.summary) // 摘要
            putString("targetUrl", params.url)      // 内容地址
            putString("appName", params.appName)             // 应用名称

            // If the URL is null or blank, no imageUrl key is written and the share goes out
            // without an image.
            params.thumb.remoteUrl?.let { remoteUrl ->
                if (remoteUrl.isNotBlank()) {
                    val remoteUrlList = arrayListOf(remoteUrl)
                    putStringArrayList("imageUrl", remoteUrlList)
                }
            }
        }
        QQSdk.tencent.shareToQzone(activity, bundle, getListener())
    }
}
