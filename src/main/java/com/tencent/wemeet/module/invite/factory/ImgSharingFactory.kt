/*
 * Turns an integer share type into a Sharing implementation built from the given params. Type 1,
 * types 2 and 10, type 3 and type 11 each pick one image-sharing class, and any other type logs an
 * error and returns null.
 */
package com.tencent.wemeet.module.invite.factory

import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.ImageSharing
import com.tencent.wemeet.sdk.sharing.impl.QQLocalImageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeChatImageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkImageSharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class ImgSharingFactory {

  companion object {

    fun create(shareType: Int, params: SharingParams): Sharing? {
      return when (shareType) {
        1 -> {
          QQLocalImageSharing(params)
        }
        2, 10 -> {
          WeChatImageSharing(params)
        }
        3 -> {
          WeworkImageSharing(params)
        }
        11 -> {
          ImageSharing(params)
        }
        else -> {
          // Callers must handle this null. The trailing arguments pass the file and function name
          // to the logger as the source location.
          LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal shareType $shareType", null, "ImgSharingFactory.kt", "create", 22)
          null
        }
      }
    }
  }
}
