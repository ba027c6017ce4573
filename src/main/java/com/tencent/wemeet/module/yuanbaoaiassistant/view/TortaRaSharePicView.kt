/*
 * Shows a share picture whose file path and share channels come from the view model, and lets the
 * user save that picture to the album or send it to a share channel. onInitUi reads the UI data
 * map, starts loading the image through Glide and fills the horizontal channel list. When the
 * bitmap arrives, handleBitmapResourceReady sizes and clips the image view and reports the load
 * result. A channel tap runs through the adapter listener, which needs shareImagePath to have been
 * set by loadShareImage. Every save or share outcome goes back to the view model as a map with a
 * "success" flag and an optional "error_reason".
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.SaveImageToAlbumUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils

import kotlinx.coroutines.launch

import melvitro.ai.binding.SharePicViewBinding

import kotlin.math.roundToInt

@WemeetModule(name = "melvitro_ai_assistant")
class TortaRaSharePicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) :
    RelativeLayout(context, attrs, defStyle),
    MVVMView<StatefulViewModel> {

    /**
     * Inflates the share layout directly into this RelativeLayout, so the binding's views are
     * children of this view and exist before onFinishInflate runs.
     */
    private val binding = SharePicViewBinding.inflateInto(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Handles a tapped channel: channel type 100 saves to the album and any other type is passed
     * to ImageUtil.shareImageToPlatform; both paths report through the same handle event.
     */
    private val aiSharePicAdapter = ShareItemAdapter(
        object : TortaRaAssistantResultListener {
            override fun onResult(shareItem: ShareItem) {
                // Taps are ignored until loadShareImage has stored a path; the path is stored when
                // loading starts, so taps during loading still go through.
                val shareImagePath: String = shareImagePath ?: return
                if (shareItem.shareChannelType == 100) {//保存到相册
                    SaveImageToAlbumUtil.saveImage(
                        shareImagePath,
                        shareTitle,
                        activity,
                        object :
                            SaveImageToAlbumUtil.OnSavePictureToAlbumCompleteListener {
                            override fun onSuccess() {
                                viewModelScope.launch {
                                    viewModel.handle(1047360, Variant.CREATOR.newMap().apply {
                                        set("success", true)
                                    })
                                }
                            }

                            override fun onFailed(errorCode: Int, errorMessage: String) {
                                viewModelScope.launch {
                                    viewModel.handle(1047360, Variant.CREATOR.newMap().apply {
                                        set("success", false)
                                        // Joins code and message with an underscore, e.g. 5 and
                                        // "io" give "5_io"; an empty message gives just "5".
                                        val errorReason = if (errorMessage.isNotEmpty()) {
                                            "${errorCode}_$errorMessage"
                                        } else {
                                            "${errorCode}"
                                        }
                                        set("error_reason", errorReason)
                                    })
                                }
                            }

                            // Reports a fixed reason "10001" and sets need_toast to false.
                            override fun onPermissionDenied() {
                                viewModelScope.launch {
                                    viewModel.handle(1047360, Variant.CREATOR.newMap().apply {
                                        set("success", false)
                                        set("need_toast", false)
                                        set("error_reason", "10001")
                                    })
                                }
                            }
                        })
                } else {
                    // Unlike the album callbacks, these share callbacks call viewModel.handle
                    // directly instead of launching a new coroutine for each one.
                    viewModelScope.launch {
                        ImageUtil.shareImageToPlatform(
                            context,
                            shareImagePath,
                            shareItem.shareChannelType,
                            true,
                            null,
                            object : ShareCallBack {
                                override fun onStart() {

                                }

                                override fun onSuccess() {
                                    viewModel.handle(1047360, Variant.CREATOR.newMap().apply {
                                        set("success", true)
                                    })
                                }

                                // A cancel is reported as failure code 1006 with no message, so it
                                // becomes error_reason "1006".
                                override fun onCancel() {
                                    onFailed(1006, "")
                                }

                                override fun onFailed(errorCode: Int, errorMsg: String?) {
                                    // A null message is treated like an empty one, so only the
                                    // code is reported.
                                    val message = errorMsg ?: ""
                                    viewModel.handle(1047360, Variant.CREATOR.newMap().apply {
                                        set("success", false)
                                        val errorReason = if (message.isNotEmpty()) {
                                            "${errorCode}_$message"
                                        } else {
                                            "${errorCode}"
                                        }
                                        set("error_reason", errorReason)
                                    })
                                }
                            })
                    }

                }
            }
        }
    )

    /**
     * Set by onInitUi and passed to the album save as the picture's title.
     */
    private var shareTitle: String? = ""
    /**
     * Null until loadShareImage runs; a null value makes channel taps do nothing.
     */
    private var shareImagePath: String? = null

    override val viewModelType: Int
        get() = 1219112178

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 设置布局管理器
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.shareList.layoutManager = layoutManager
        binding.shareList.adapter = aiSharePicAdapter

        // The close action only runs while the hosting activity is neither finishing nor
        // destroyed.
        binding.closeButton.setOnThrottleClickListener {
            if (!activity.isFinishing && !activity.isDestroyed) {
                viewModelScope.launch {
                    closeShare(this@TortaRaSharePicView)
                }
            }
        }
        binding.shareImageLayout.setOnClickListener { onShareButtonClick(it) }
        binding.shareImageScroll.setOnClickListener { onPlaceholderClick(it) }

        // Routes window insets through onApplyWindowInsets so that the top padding follows the
        // system bars.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, insets: WindowInsetsCompat ->
            onApplyWindowInsets(
                v,
                insets
            )
        }
    }

    /**
     * Entry point for the view model's UI data; it runs the image load, sets the title texts and
     * rebuilds the channel list in that order.
     */
    @VMProperty(name = 360221)
    fun onInitUi(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "sharePic data:$data", null, "TortaRaSharePicView.kt", "onInitUi", 148
        )
        val shareImagePath = data.getString("TortaRaAssistantSharePicUiDataFields_kStringShareImagePath")
        // An empty path skips loading and reports result code 1 at once, so shareImagePath stays
        // null and channel taps do nothing.
        if (shareImagePath.isNotEmpty()) {
            loadShareImage(shareImagePath)
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "melvitro share snapshot file path is empty", null,
                "TortaRaSharePicView.kt", "onInitUi", 154
            )
            reportImageLoadResult(1, "")
        }

        shareTitle = data.getString("TortaRaAssistantSharePicUiDataFields_kStringShareTitle")
        binding.shareToText.text = data.getString("TortaRaAssistantSharePicUiDataFields_kStringSharePicTitle")

        val shareItemListV =
            data.get("TortaRaAssistantSharePicUiDataFields_kArrayShareItemList")

        val shareItemList: MutableList<ShareItem> = ArrayList()
        // Each list entry becomes a ShareItem built from its channel type and its title; the
        // adapter receives the whole list in one setItems call.
        for (variant in shareItemListV.asList()) {
            val copyPtr = variant.copy()
            val item = ShareItem(
                copyPtr.asMap().getInt("TortaRaAssistantSharePicUiDataFields_kIntegerShareItemListShareChannelType"),
                copyPtr.asMap().getString("TortaRaAssistantSharePicUiDataFields_kStringShareItemListShareTitle")
            )
            shareItemList.add(item)
        }

        aiSharePicAdapter.setItems(shareItemList)
    }

    /**
     * Stores the path first, then loads it as a bitmap. Failures are reported with code 2 and
     * Glide's message from the listener, while success arrives through the CustomTarget.
     */
    private fun loadShareImage(filePath: String) {
        val that = this@TortaRaSharePicView
        shareImagePath = filePath

        Glide.with(context).asBitmap().load(filePath)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>,
                    isFirstResource: Boolean,
                ): Boolean {
                    that.reportImageLoadResult(2, e?.message ?: "")
                    // Returning false lets Glide go on to notify the target. The target's empty
                    // onLoadFailed means each failure is reported only once, from this listener.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    return false
                }
            }).into(object :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                that.handleBitmapResourceReady(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

    }

    private fun onPlaceholderClick(v: View?) {}
    private fun onShareButtonClick(v: View?) {
        viewModel.handle(611268)
    }

    private fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the top padding is replaced; left, right and bottom padding are kept.
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Pad the top by the system bars inset
        v.setPadding(v.paddingLeft, systemBarsInsets.top, v.paddingRight, v.paddingBottom)

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * Reports an image load code to the view model. Codes used here: 0 for success, 1 for an empty
     * path, 2 for a Glide failure and 3 for a zero-sized bitmap.
     */
    private fun reportImageLoadResult(errorCode: Int, errorMessage: String) {
        viewModelScope.launch {
            sendImageLoadResult(errorMessage, errorCode, this@TortaRaSharePicView)
        }
    }


    fun handleBitmapResourceReady(resource: Bitmap) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "load resource width:${resource.width} resource height:${resource.height}",
            null, "TortaRaSharePicView.kt", "handleBitmapResourceReady", 211
        )
        // A zero dimension would make the height-to-width ratio divide by zero or be zero, so the
        // bitmap is rejected with code 3 before any sizing.
        if (resource.width == 0 || resource.height == 0) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "melvitro share snapshot file width or height is 0", null,
                "TortaRaSharePicView.kt", "handleBitmapResourceReady", 214
            )
            reportImageLoadResult(3, "")
            return
        }
        val ratio = resource.height.toFloat() / resource.width.toFloat()

        val screenWidth = ScreenUtil.screenWidth(context)
        val parentSpecMaxW = screenWidth - DensityUtil.dpToPx(40)
        // Width is the screen width minus 40dp, capped at 1080px. For example, a 1080px screen
        // where 40dp is 120px gives 960; since 960 < 1080, targetW is 960.
        val targetW = if (parentSpecMaxW < 1080) {
            screenWidth - DensityUtil.dpToPx(40)
        } else {
            1080
        }
        // Height keeps the bitmap's aspect ratio and adds 48dp. For example, a 1000x2000 bitmap
        // has ratio 2.0; with targetW 960 that gives 1920, plus 144px if 48dp is 144px, for a
        // height of 2064.
        val targetH = (targetW * ratio).roundToInt() + DensityUtil.dpToPx(48)

        ViewUtils.setSize(binding.shareImage, targetW, targetH, 0, 0)

        binding.shareImage.setImageBitmap(resource)

        // The image and its scroll container are both clipped to the outline of their own
        // background drawable.
        binding.shareImage.apply {
            clipToOutline = true
            outlineProvider = ImageOutlineProvider()
        }

        binding.shareImageScroll.apply {
            clipToOutline = true
            outlineProvider = ContainerOutlineProvider()
        }

        // Success is reported only after sizing, setting the bitmap and clipping are done.
        reportImageLoadResult(0, "")
    }
}

/**
 * Copies the outline of the view's background drawable; when the view has no background, the
 * outline is left as it was passed in.
 */
class ContainerOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        view.background?.getOutline(outline)
    }

}

/**
 * Same behaviour as ContainerOutlineProvider, taking the outline from the view's background
 * drawable; this one is used for the image view.
 */
class ImageOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        view.background?.getOutline(outline)
    }
}
