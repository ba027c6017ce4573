/*
 * Decodes the banner image at url, then waits for the banner view to be measured and scales the
 * bitmap to the view's width before showing it. The holder's preDrawListener field holds the
 * pending listener between calls, and any earlier one is removed first, so only one scale is
 * pending.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.graphics.BitmapFactory
import android.view.ViewTreeObserver
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

internal suspend fun HistoryMeetingInfoView.ViewHolderOperateBanner.loadOperateBanner(url: String) {
    // 解析网络加载的banner
    val options = BitmapFactory.Options()
    val bitmap = BitmapUtil.decodeFileAsync(url, options)

    // If the decode fails or gives a zero-sized bitmap, nothing is done and the banner's
    // visibility stays as it was.
    if (bitmap != null && bitmap.width != 0 && bitmap.height != 0) {
        preDrawListener?.let {
            binding.banner.viewTreeObserver.removeOnPreDrawListener(it)
            preDrawListener = null
        }
        preDrawListener = (ViewTreeObserver.OnPreDrawListener {
            val bannerWidth = binding.banner.measuredWidth
            // Before layout the width is 0, so the listener stays registered and tries again on
            // the next pre-draw. For example, a width of 1080 with a 540-pixel bitmap gives a
            // scale of 2.0.
            if (bannerWidth > 0) {
                val scale = bannerWidth.toFloat() / bitmap.width
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "banner bitmap.width:${bitmap.width} scale:$scale bannerWidth:$bannerWidth",
                    null,
                    "HistoryMeetingInfoView.kt",
                    "invokeSuspend\$lambda\$2",
                    597
                )
                binding.banner.setImageBitmap(BitmapUtil.scaleBitmap(bitmap, scale))
                // 缩放完成后移除监听，否则会被多次触发
                binding.banner.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
            // Returning true lets the current frame draw.
            true
        })
        binding.banner.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        ViewUtils.setVisible(binding.banner, true)
    }
}
