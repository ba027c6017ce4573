/*
 * Shows one image chat message and decides what tapping it does. onUpdateContent drives each
 * refresh: it updates the host row, calls bindImage to choose an image source, then sets the
 * progress icon, percentage text and mask from the message status. The clickAction field is
 * written by bindImage and by the Glide callbacks, and read by onClick, which either opens the
 * preview activity or passes a request to the view model. onLayout re-centres the visible progress
 * icon and text as one vertical group.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.activity.ChattingImagePreviewActivity
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.visible
import com.bumptech.glide.load.DataSource
import imageloader.ChatImageLoader
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo.MessageView as ChatItemHost
import com.bumptech.glide.load.engine.GlideException
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmOverloads
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import v9.ChatImageBinding
import com.bumptech.glide.request.target.Target

@WemeetModule(name = "chat")
@QAPMInstrumented
class ChatMessageImage @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(ctx, attrs, style), MVVMStatefulView, MessageBaseInfo, View.OnClickListener {

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(725666236)

    /**
     * Passing this as the parent attaches the inflated children straight into this FrameLayout.
     */
    private val binding = ChatImageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Zero means a tap does nothing; it stays zero while a thumbnail URL is still loading or when
     * no image source exists.
     */
    @ClickAction
    private var clickAction = 0

    /**
     * These helpers return 0.0, 0 or null when the key is absent, so missing fields are never
     * read.
     */
    private fun Variant.Map.getDoubleOrZero(key: String) = if (this.has(key)) this.getDouble(key) else 0.0
    private fun Variant.Map.getIntOrZero(key: String) = if (this.has(key)) this.getInt(key) else 0
    private fun Variant.Map.getStringOrNull(key: String) = if (this.has(key)) this.getString(key) else null

    /**
     * Reports support whatever the show flag is.
     */
    override fun isSupported(show: Boolean): Boolean {
        return true
    }

    init {
        // Taps anywhere on this view reach onClick.
        setOnClickListener(this)
    }

    /**
     * The cast requires FrameLayout params, which holds for children of this FrameLayout; any
     * other params type throws ClassCastException.
     */
    private fun View.getVerticalMargins(): Int {
        val p = layoutParams as FrameLayout.LayoutParams
        return p.topMargin + p.bottomMargin
    }

    /**
     * Stacks the icon above the text and centres the pair. Example: height 200, padding 10 each
     * side, icon 40 with 8 of margins, text 20 with 4 of margins gives content 72 and top = 10 +
     * (200 - 72 - 20) / 2 = 64.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val text = binding.msgImageProgressText.getVisibleView()
        val image = binding.msgImageProgressIcon.getVisibleView()
        var contentHeight = 0

        if (image != null) contentHeight += image.height + image.getVerticalMargins()
        if (text != null) contentHeight += text.height + text.getVerticalMargins()

        val childHeight = b - t
        var top = paddingTop +
                (childHeight - contentHeight - paddingTop - paddingBottom) / 2

        // The icon's returned offset becomes the top for the text, so the text sits below it.
        image?.let { top = it.offsetToBelow(top) }
        text?.offsetToBelow(top)
    }

    /**
     * Only GONE views are dropped; INVISIBLE ones still count toward the centred height.
     */
    private fun View.getVisibleView(): View? {
        return if (visibility == View.GONE) null else this
    }

    override fun onClick(v: View?) = QAPMActionInstrumentation.onClickEventEnter(v, this).run {
        // Only taps on this view itself act, and a zero clickAction matches neither branch.
        if (v == this@ChatMessageImage) {
            when (clickAction) {
                CA_PREVIEW -> openPreview()
                CA_ORI_THUMB -> requestOriginalImage()
            }
        }
        QAPMActionInstrumentation.onClickEventExit()
    }

    private fun requestOriginalImage() {
        // Hands the request to the view model; this view changes nothing itself here.
        getViewModel().handle(551322)
    }

    private fun openPreview() {
        // Does nothing unless the parent is a ChatItemHost with a non-null message id.
        val item = parent as? ChatItemHost ?: return
        val messageId: String = item.getMessageId() ?: return
        val intent = Intent(context, ChattingImagePreviewActivity::class.java)
        intent.putExtra("messageId", messageId)
        intent.putExtra("situation", 1)
        context.startActivity(intent)
    }

    @IntDef(
        value = [
            CA_PREVIEW,
            CA_ORI_THUMB,
        ]
    )
    /**
     * Source retention: the constraint only guides lint and leaves nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    private annotation class ClickAction

    /**
     * Order matters: the host is updated first, then the image; progress is set here only when
     * bindImage is not waiting on a Glide load, since that load manages progress itself.
     */
    @VMProperty(name = 574345)
    fun onUpdateContent(data: Variant.Map) {
        val isSelf = MessageBaseInfo.isSelfMessage(data)
        val status = data.getInt("ChatMsgBaseInfoFields_kIntegerBaseInfoMsgStatus")
        // update host
        val item = parent
        if (item is ChatItemHost) {
            item.setHeader(data)
            item.setAlignment(isSelf)
            item.setMessageStatus(isSelf, data)
        }

        // update thumb, returns whether the thumb is still loading
        val isLoading = bindImage(isSelf, data)

        // binding progress icon & text
        if (!isLoading) {
            // not loading
            if (status != 1) {
                // hide both
                updateProgress(false, null)
            } else {
                // sending
                updateProgress(true) {
                    // The progress is a fraction, read only when the lambda runs; 0.42 shows as
                    // "42%".
                    data.getDoubleOrZero("ChatImageMessageInfoFields_kDoubleInfoProgress")
                }
            }
        }

        // update mask view visible
        binding.msgImageContent.setMaskVisible(status == 1)
    }

    /**
     * The icon follows isVisible, but the text appears only when a callback is also given;
     * otherwise it is hidden, giving an icon without a number.
     */
    private fun updateProgress(
        isVisible: Boolean, cb: (() -> Double)? = null
    ) {
        val iconView = binding.msgImageProgressIcon
        iconView.setVisible(isVisible)
        if (isVisible && cb != null) {
            // toInt truncates, so 0.999 shows as 99%.
            val progress = (cb() * 100).toInt()
            binding.msgImageProgressText.run {
                visible()
                text = String.format("%d%%", progress)
            }
        } else {
            binding.msgImageProgressText.gone()
        }
    }


    /**
     * Sources are tried in order: the sender's own original path, a thumbnail whose download
     * status is 2, then a thumbnail URL. Returns true only when a Glide load was started.
     */
    private fun bindImage(isSelf: Boolean, data: Variant.Map): Boolean {
        // send
        val sendPath = data.getStringOrNull("ChatImageMessageInfoFields_kStringInfoSendOrigPath")
        if (isSelf && sendPath != null && sendPath.isNotEmpty()) {
            clickAction = CA_PREVIEW
            // Missing original dimensions fall back to 0.
            val width = data.getIntOrZero("ChatImageMessageInfoFields_kIntegerInfoOrigWidth")
            val height = data.getIntOrZero("ChatImageMessageInfoFields_kIntegerInfoOrigHeight")
            ChatImageLoader.loadImage(context, binding.msgImageContent, sendPath, width, height)
            return false
        }

        val thumbStatus = data.getInt("ChatImageMessageInfoFields_kIntegerInfoThumbDownloadStatus")
        val thumbPath = data.getStringOrNull("ChatImageMessageInfoFields_kStringInfoThumbPath")
        // isNullOrEmpty covers both an absent key and an empty path.
        if (thumbStatus == 2 && !thumbPath.isNullOrEmpty()) {
            clickAction = CA_PREVIEW
            val width = data.getInt("ChatImageMessageInfoFields_kIntegerInfoThumbWidth")
            val height = data.getInt("ChatImageMessageInfoFields_kIntegerInfoThumbHeight")
            ChatImageLoader.loadImage(context, binding.msgImageContent, thumbPath, width, height)
            return false
        }

        // thumb
        clickAction = 0
        val thumbWidth = data.getInt("ChatImageMessageInfoFields_kIntegerInfoThumbWidth")
        val thumbHeight = data.getInt("ChatImageMessageInfoFields_kIntegerInfoThumbHeight")
        val thumbUrl = data.getStringOrNull("ChatImageMessageInfoFields_kStringInfoThumbUrl")
        if (!thumbUrl.isNullOrEmpty()) {
            // has thumb url
            updateProgress(true, null) // show the progress icon without a percentage
            // The listener runs after this method has returned, so clickAction and progress change
            // later, on completion.
            Glide
                .with(context)
                .load(thumbUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any, target: Target<Drawable>?,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        clickAction = CA_PREVIEW
                        updateProgress(false, null)
                        // The size is applied only when both thumbnail dimensions are nonzero.
                        if (thumbWidth != 0 && thumbHeight != 0) {
                            ChatImageLoader.setViewSize(
                                binding.msgImageContent, thumbWidth, thumbHeight
                            )
                        }
                        // Returning false lets Glide put the drawable into the view as usual.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                    ): Boolean {
                        // After a failure, a tap sends the request to the view model instead of
                        // opening the preview.
                        clickAction = CA_ORI_THUMB
                        updateProgress(false, null)
                        binding.msgImageContent.setImageResource(R.drawable.ic_thumb_refresh)
                        ChatImageLoader.showError(binding.msgImageContent)
                        // Returning true stops Glide's own failure handling, so the refresh icon
                        // set here stays.
                        return true
                    }
                })
                .into(binding.msgImageContent)
            // True tells onUpdateContent to leave the progress views alone.
            return true
        } else {
            // no thumb url
            binding.msgImageContent.setImageResource(R.drawable.ic_thumb_damaged)
            // clickAction stays zero, so a damaged image does not respond to taps.
            ChatImageLoader.showError(binding.msgImageContent)
        }
        return false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sets the colour of the mask that onUpdateContent shows while the status is 1.
        binding.msgImageContent.setMaskColor(ContextCompat.getColor(context, R.color.black_trans60))
    }

    companion object {
        /**
         * Both values are nonzero so that zero can mean no action.
         */
        private const val CA_PREVIEW = 1
        private const val CA_ORI_THUMB = 2
    }
}
