package imageloader

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ChatImageUtil
import java.io.File

/**
 * Loads local chat images into message and preview views, and shows their loading and failed
 * states. A download status of [downloadedStatus] means the file at the message's path is there.
 */
object ChatImageLoader {
    private const val DOWNLOADED = 2

    @JvmStatic
    fun downloadedStatus(): Int = DOWNLOADED

    /**
     * With a known width and height the view is sized before loading; without one the view keeps
     * its size and the placeholder shows until the file is decoded.
     */
    @JvmStatic
    fun loadImage(context: Context, imageView: ImageView, path: String, width: Int, height: Int) {
        if (width != 0 && height != 0) {
            ChatImageUtil.applyImageSize(imageView, width, height)
        }
        GlideHelper.getRequestManager(context).load(File(path))
            .placeholder(R.drawable.wm_chat_image_msg_default_bg)
            .error(R.drawable.wm_chat_image_msg_default_bg)
            .into(imageView)
    }

    @JvmStatic
    fun setViewSize(imageView: ImageView, width: Int, height: Int) {
        ChatImageUtil.applyImageSize(imageView, width, height)
    }

    @JvmStatic
    fun showLoading(progress: View) {
        progress.visibility = View.VISIBLE
    }

    /**
     * A failed image keeps the drawable the caller set, at the default placeholder size.
     */
    @JvmStatic
    fun showError(imageView: ImageView) {
        ChatImageUtil.setDefaultSize(imageView)
    }
}
