/*
 * Supplies the QQ share bundle for an image share by overriding createShareBundle from QQSharing,
 * picking the image source from params.iconType.
 */
package com.tencent.wemeet.sdk.share.impl.img

import android.os.Bundle
import com.tencent.connect.share.QQShare
import com.tencent.wemeet.sdk.share.impl.QQSharing
import com.tencent.wemeet.sdk.share.impl.data.ShareIconType
import com.tencent.wemeet.sdk.sharing.SharingException
import sharing2.ShareParams

class QQImageSharing(private val params: ShareParams) : QQSharing(params) {

    override fun createShareBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE)
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, params.appName)
        when (params.iconType) {
            ShareIconType.ICON_TYPE_FILE -> {
                // With no thumb, the bundle carries only the share type and app name.
                params.thumb?.let {
                    bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, it.imgPath)
                }
            }
            ShareIconType.ICON_TYPE_URL -> {
                params.thumb?.let {
                    // For URL icons, the remote URL goes under the same local-image key that file
                    // icons use.
                    bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, it.remoteUrl)
                }
            }
            else -> {
                // Unsupported icon types report onError with code 0 and then throw a
                // SharingException with code 4, so no bundle is returned.
                onError?.invoke(0, "not support")
                throw SharingException(this, 4, "qq not support share image iconType:${params.iconType}")
            }
        }

        return bundle
    }
}
