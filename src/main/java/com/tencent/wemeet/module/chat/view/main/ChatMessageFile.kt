/*
 * Renders one chat file message as a RelativeLayout holding an icon, a file name, a size line and
 * a progress bar. The view model pushes content through onUpdateContent and navigation requests
 * through onPreviewNavigate, and a click on the item is forwarded back to the view model. During
 * layout, RelativeLayout places the children first. The name and size views are then stacked and
 * centred vertically, and the progress bar is stretched over the whole item.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.module.chat.view.util.FileIconResolver
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import v9.ChatMessageFileBinding
import app.chat.openRoute

/**
 * 聊天文件消息项
 */
@WemeetModule(name = "chat")
class ChatMessageFile @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : RelativeLayout(ctx, attrs, style), MVVMStatefulView, MessageBaseInfo, View.OnClickListener {

    private val binding: ChatMessageFileBinding =
        ChatMessageFileBinding.inflate(LayoutInflater.from(ctx), this)

    override val viewModelMetadata = ViewModelMetadata(1064356176)

    init {
        // Children are allowed to draw into the padding area instead of being clipped at it.
        clipToPadding = false
        setOnClickListener(this)
    }

    /**
     * Only the background drawable changes between the selected and unselected states; the content
     * is left as it is.
     */
    fun setItemSelected(selected: Boolean) {
        val resId = (if (selected) {
            R.drawable.chat_message_file_select_bg
        } else {
            R.drawable.chat_message_file_bg
        })
        binding.root.setBackgroundResource(resId)
    }

    // 将文件名和文件大小在父视图中垂直居中排列
    private fun centerContentVertically(parentH: Int) {
        val paddingTop = paddingTop
        // Example: with parentH 120, paddingTop 10 and paddingBottom 10, usableH is 100.
        val usableH = parentH - paddingTop - paddingBottom

        // 2. 计算所有可见子视图的总高度（含 margin）
        var totalChildrenH = 0

        // name
        binding.msgFileName.getVisibleView()?.let { child ->
            val lp = child.layoutParams as LayoutParams
            totalChildrenH += child.measuredHeight + lp.topMargin + lp.bottomMargin
        }

        // size
        binding.msgFileSize.getVisibleView()?.let { child ->
            val lp = child.layoutParams as LayoutParams
            totalChildrenH += child.measuredHeight + lp.topMargin + lp.bottomMargin
        }

        // 3. 父容器内容区域剩余空间平均分给上下
        val freeV = usableH - totalChildrenH
        // Continuing the example, children totalling 60 give freeV 40 and startY 10 + 40 / 2 = 30.
        // If the children are taller than usableH, freeV is negative and startY moves above the
        // top padding.
        val startY = paddingTop + freeV / 2


        // The value returned by offsetToBelow for the name becomes the start for the size view, so
        // the size sits under the name; a GONE name leaves the size starting at startY.
        var offsetY = startY

        // name
        binding.msgFileName.getVisibleView()?.let { child ->
            offsetY = child.offsetToBelow(offsetY)
        }

        // size
        binding.msgFileSize.getVisibleView()?.let { child ->
            child.offsetToBelow(offsetY)
        }
    }

    /**
     * Only GONE removes a view from the stack; INVISIBLE views still take up height.
     */
    private fun View.getVisibleView() = if (visibility == View.GONE) null else this

    override fun onClick(v: View?) {
        // Clicks from any view other than the item itself are ignored.
        if (v != this) return
        viewModel.handle(1061769)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // This runs after super.onLayout, so the centred positions replace the ones RelativeLayout
        // computed on every layout pass.
        centerContentVertically(b - t)
        if (binding.msgFileProgress.visibility != GONE) {
            // The progress bar covers the item's full bounds, starting at its own origin.
            binding.msgFileProgress.layout(
                0, 0, (r - l), (b - t)
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (binding.msgFileProgress.visibility != GONE) {
            // The progress bar is measured again with the item's own specs so that it can fill the
            // item.
            binding.msgFileProgress.measure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    @VMProperty(name = 883938)
    fun onPreviewNavigate(data: Variant.Map) {
        // Action 1 forwards the map to a MessageView parent. Action 2 opens the file preview page.
        // Any other value does nothing.
        when (data.getInt("action")) {
            1 -> {
                val parent = parent
                if (parent is MessageBaseInfo.MessageView) {
                    parent.setBaseInfo(data)
                }
            }
            2 -> {
                val map = data.getMap("file_info")
                if (map == null) {
                    // When file_info is missing, the call is only logged and no navigation
                    // happens.
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        null,
                        null,
                        "ChatMessageFile.kt",
                        "onPreviewNavigate",
                        115
                    )
                } else {
                    val params = Bundle().apply {
                        // The preview page receives the file path under the key im_file_path.
                        putString("im_file_path", map.getString("path"))
                    }
                    val path = "wemeet://page/chat_file_preview"
                    context.openRoute(path, params, Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }
    }


    @VMProperty(name = 798421)
    fun onUpdateContent(data: Variant.Map) {
        val parent = parent
        // Header and alignment are applied only when the parent is a MessageView; otherwise only
        // the file content is updated.
        if (parent is MessageBaseInfo.MessageView) {
            parent.setHeader(data)
            parent.setAlignment(data)
        }
        // The icon comes from FileIconResolver and is keyed by the integer icon type.
        val iconType = data.getInt("ChatFileMessageInfoFields_kIntegerInfoIconType")
        binding.msgFileIcon.background = FileIconResolver.getFileIcon(context, iconType)
        binding.msgFileName.text = data.getString("ChatFileMessageInfoFields_kStringInfoTitle")
        binding.msgFileSize.text = data.getString("ChatFileMessageInfoFields_kStringInfoSubTitle")
        val b = data.getBoolean("ChatFileMessageInfoFields_kBooleanInfoProgressVisible")
        // The fraction is scaled to a percentage and truncated, so 0.42 becomes 42 and 0.999
        // becomes 99. A hidden bar is reset to 0.
        val p = if (b) {
            (data.readDouble("ChatFileMessageInfoFields_kDoubleInfoProgress") * 100).toInt()
        } else {
            0
        }
        setVisible(binding.msgFileProgress, b)
        binding.msgFileProgress.progress = p
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    /**
     * A missing key reads as 0.0, so an absent progress value shows as 0.
     */
    private fun Variant.Map.readDouble(k: String) = if (has(k)) getDouble(k) else 0.0


}
