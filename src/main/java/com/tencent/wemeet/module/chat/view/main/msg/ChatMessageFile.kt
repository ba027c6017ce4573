/*
 * Draws one file message in a chat list: the file icon, name, size, a cancel button and a progress
 * bar laid over the whole view. The view model pushes content maps into onUpdateContent, which
 * sets the side, icon, texts, button and progress. Taps on the view and on the cancel button send
 * events back to the view model. onPreviewNavigate gets an action map and either passes it to the
 * parent message row, opens an image preview, or opens a download route, taking a different path
 * on the chat record page. onMeasure and onLayout size the overlay and centre the two text views
 * vertically.
 */
package com.tencent.wemeet.module.chat.view.main.msg

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.view.util.FileIconResolver
import com.tencent.wemeet.module.chat.view.util.ImageFileChecker
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.EllipsizeTextView
import com.tencent.wemeet.sdk.view.setVisible
import app.chat.openRoute
import chat.binding.ChatMainMessagePartFileBinding
import chat.ui.ChatFileOpener
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads

@WemeetModule(name = "chat")
class ChatMessageFile @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : RelativeLayout(ctx, attrs, style),
    MVVMStatefulView,
    MessageBaseInfo,
    View.OnClickListener {

    /**
     * Inflated with this view as parent, so the bound children are attached straight to this
     * layout.
     */
    private val binding = ChatMainMessagePartFileBinding.inflate(LayoutInflater.from(context), this)
    override val viewModelMetadata = ViewModelMetadata(1064356176)
    /**
     * Title last given to the name view; onUpdateContent compares the incoming title against it
     * before setting the text again.
     */
    private var lastTitle:String? = ""

    init {
        setClipToPadding(false)
        // The view listens to its own clicks; onClick only reacts when the source is this view
        // itself.
        setOnClickListener(this)

        // Widens the cancel button's tap area by 20 so the small button is easier to hit.
        binding.msgFileDownloadCancel.expandTouchArea(20)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onClick(v: View?) {
        if (v == this) {
            getViewModel().handle(1061769)
        }
    }

    /**
     * A missing key gives 0.0 instead of a failed read, so a map with no progress value shows an
     * empty bar.
     */
    private fun getDoubleOrZero(map: Variant.Map, key: String):Double {
        return if (map.has(key)) map.getDouble(key) else 0.0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Runs after super.onLayout, so the text views are moved after RelativeLayout has placed
        // them.
        val height = bottom - top
        layoutTextViews(height)

        if (binding.msgFileProgress.visibility != View.GONE) {
            // The progress overlay is forced to cover the full view, from the top-left corner to
            // the view's own width and height, whatever its layout rules say.
            binding.msgFileProgress.layout(0, 0, right - left, height)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (binding.msgFileProgress.visibility != View.GONE) {
            // Measured with this view's own specs so the overlay can match its size.
            binding.msgFileProgress.measure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun layoutTextViews(parentHeight: Int) {
        var contentHeight = 0
        binding.msgFileName.getVisibleView()?.run {
            contentHeight += measuredHeight + (layoutParams as RelativeLayout.LayoutParams).let {
                it.topMargin + it.bottomMargin
            }
        }

        binding.msgFileSize.getVisibleView()?.run {
            contentHeight += measuredHeight + (layoutParams as RelativeLayout.LayoutParams).let {
                it.topMargin + it.bottomMargin
            }
        }

        // Centres the visible text block inside the padding. Example: height 100, padding 10 above
        // and below, content 40 gives 10 + (100 - 40 - 20) / 2 = 30.
        var top = paddingTop + (parentHeight - contentHeight - paddingTop - paddingBottom) / 2

        binding.msgFileName.getVisibleView()?.run {
            // Each visible view is moved with offsetToBelow, and the result becomes the top for
            // the next view.
            top = offsetToBelow(top)
        }
        binding.msgFileSize.getVisibleView()?.run {
            top = offsetToBelow(top)
        }
    }

    private fun View.getVisibleView(): View? {
        // Only GONE is skipped; an INVISIBLE view still takes up height in the centring.
        if (visibility == View.GONE) return null
        return this
    }

    private fun setViews(isSelf: Boolean) {
        // Own messages put the content at the end and the cancel button at the start; other
        // messages are mirrored.
        var rule = if (isSelf) RelativeLayout.ALIGN_PARENT_END else RelativeLayout.ALIGN_PARENT_START
        (binding.content.layoutParams as RelativeLayout.LayoutParams).run {
            // Both rules are removed before one is added, because addRule does not clear the
            // opposite rule, and a view aligned to both edges would stretch across the parent.
            removeRule(RelativeLayout.ALIGN_PARENT_END)
            removeRule(RelativeLayout.ALIGN_PARENT_START)
            addRule(rule)
        }

        rule = if (isSelf) RelativeLayout.ALIGN_PARENT_START else RelativeLayout.ALIGN_PARENT_END
        (binding.msgFileDownloadCancel.layoutParams as RelativeLayout.LayoutParams).run {
            removeRule(RelativeLayout.ALIGN_PARENT_END)
            removeRule(RelativeLayout.ALIGN_PARENT_START)
            addRule(rule)
        }

        // Only one icon view is shown; onUpdateContent sets the drawable on the same side.
        binding.msgFileIconRight.setVisible(isSelf)
        binding.msgFileIconLeft.setVisible(!isSelf)
    }

    @VMProperty(name = 798421)
    fun onUpdateContent(data: Variant.Map) {
        val isSelf = MessageBaseInfo.isSelfMessage(data)
        (parent as? MessageBaseInfo.MessageView)?.run {
            setAvatar(data)
            setHeader(data)
            setAlignment(isSelf)
            setFooter(data)
        }
        setViews(isSelf)

        val iconType = data.getInt("ChatFileMessageInfoFields_kIntegerInfoIconType")
        val icon = if (isSelf) binding.msgFileIconRight else binding.msgFileIconLeft
        icon.background = FileIconResolver.getFileIcon(context, iconType)

        //标题未变化时不重复设置
        if (lastTitle != null && lastTitle != data.getString("ChatFileMessageInfoFields_kStringInfoTitle")) {
            lastTitle = data.getString("ChatFileMessageInfoFields_kStringInfoTitle")
            // Middle ellipsizing keeps both the start and the end of a long title visible.
            binding.msgFileName.setContent(
                data.getString("ChatFileMessageInfoFields_kStringInfoTitle"),
                EllipsizeTextView.EllipsizeMode.MIDDLE
            )
        }

        binding.msgFileSize.text = data.getString("ChatFileMessageInfoFields_kStringInfoSubTitle")
        // The button's visibility changes only when both the button map and its flag are present;
        // otherwise it keeps its last state. INVISIBLE keeps its space, so the layout does not
        // shift.
        if (data.has("ChatFileMessageInfoFields_kPtrInfoOperationBtn")) {
            val df = data.get("ChatFileMessageInfoFields_kPtrInfoOperationBtn").asMap()
            if (df.has("ChatFileMessageBtnInfoFields_kBooleanBtnInfoVisible")) {
                val visible = df.getBoolean("ChatFileMessageBtnInfoFields_kBooleanBtnInfoVisible")
                binding.msgFileDownloadCancel.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            }
        }

        val progressShow =
            data.getBoolean("ChatFileMessageInfoFields_kBooleanInfoProgressVisible")
        // The fraction is scaled to a whole percent and truncated: 0.42 gives 42, and 0.999 gives
        // 99. A hidden bar is reset to 0.
        val progress = if (progressShow) {
            (getDoubleOrZero(data, "ChatFileMessageInfoFields_kDoubleInfoProgress") * 100).toInt()
        } else {
            0
        }
        binding.msgFileProgress.setVisible(progressShow)
        binding.msgFileProgress.progress = progress
        // The listener is set again on every update. The message id is read from the parent at
        // click time; with no parent row or no id, nothing is sent.
        binding.msgFileDownloadCancel.setOnThrottleClickListener {
            (parent as? MessageBaseInfo.MessageView)?.getMessageId()?.let { id ->
                getViewModelScope().launch {
                    val params = Variant.newMap()
                    params.set("ChatFileMessageFileMessageOperationBtnClickFields_kStringMsgId", id)
                    getViewModel().handle(727403, params)
                }
            }
        }
    }

    @VMProperty(name = 883938)
    fun onPreviewNavigate(data: Variant.Map) {
        val nData = data.copy()

        // On the chat record page, actions are handled by handleAction: 1 opens the download page
        // and 2 navigates to the file. Elsewhere, 1 hands the map to the parent row, and 2 needs a
        // file_info map; without one it logs and stops.
        if (isChatRecordPage()) {
            handleAction(nData)
            return
        }

        when (nData.getInt("action")) {
            1 -> {
                val parent = (parent as? MessageBaseInfo.MessageView)
                parent?.setBaseInfo(nData)
            }
            2 -> {
                val m = nData.getMap("file_info")
                if (m == null) {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "ChatMessageFile.kt", "onPreviewNavigate", 174)
                    return
                }

                val path = m.getString("path")
                navigateTargetActivity(nData, path)
            }
        }
    }
    //当前页面是否为聊天记录页面
    private fun isChatRecordPage():Boolean {
        val act = getActivity()
        val intent = act.intent
        val proutParams = intent?.extras?.toVariant()
        // Compares the router uri stored in the host activity's intent extras. Missing extras or a
        // missing uri count as an empty string, so the check is false.
        return (proutParams?.getString("com.tencent.wemeet.sdk.base.router.uri") ?: "") == "wemeet://page/chat_record"
    }

    private fun handleAction(data: Variant.Map) {
        // Maps without an action are ignored; other action values fall through the when and do
        // nothing.
        if (data.has("action")) {
            val m = data.get("file_info").asMap()
            val action = data.get("action").asInt()
            when (action) {
                1 -> openDownloadPage(data)
                2 -> navigateTargetActivity(data, m.getString("path"))
            }
        }
    }

    private fun navigateTargetActivity(data: Variant.Map, filePath: String) {
        // An empty path is logged and ignored.
        if (filePath.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "navigate target activity filepath is empty", null, "ChatMessageFile.kt", "navigateTargetActivity", 181)
            return
        }
        val suffix = ImageFileChecker.getFileExtension(filePath)
        // Files with an image extension open in the preview, which gets a weak reference to the
        // activity; other files go to the download page on the chat record page, or to the parent
        // row elsewhere.
        if (suffix.isNotEmpty() && ImageFileChecker.isImageType(suffix)) {
            ChatFileOpener.previewImage(
                WeakReference(getActivity()),
                filePath,
            )
            return
        }
        if (isChatRecordPage()) {
            openDownloadPage(data)
        } else {
            (parent as? MessageBaseInfo.MessageView)?.setBaseInfo(data)
        }
    }

    override fun onViewModelAttached(model: StatefulViewModel) {
        super.onViewModelAttached(model)
    }

    private fun openDownloadPage(data: Variant.Map) {
        val ctx = context
        // The route opens only when the context's activity is a bottom sheet host; for any other
        // activity nothing happens. The message map is passed in the bundle under im_file_extra.
        when (val act = ctx.asActivity()) {
            is BaseBottomSheetFragment.BottomSheetHost -> {
                val fmt = Bundle()
                fmt.putVariant("im_file_extra", data)
                ctx.openRoute("wemeet://page/chatrecord/chat_file_download", fmt)
            }
        }
    }
}
