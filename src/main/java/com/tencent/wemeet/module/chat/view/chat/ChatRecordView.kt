/*
 * Runs a chat record screen as an MVVM view that sends user actions to its view model and redraws
 * from the properties the view model pushes back. Once inflation finishes, the header,
 * pull-to-refresh and list callbacks are wired up. When the view model is attached, the activity's
 * intent extras are sent to it and the meeting id is kept for image previews. Property updates set
 * the header and empty-state text, swap between the list and the empty label by item count, close
 * the activity after a successful clear, and route file taps to a download or preview page.
 */
package com.tencent.wemeet.module.chat.view.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.activity.ChattingImagePreviewActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.setRightTextStyle
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import download.FileDownloadHost
import databinding.ChatRecordBinding
import app.chat.openRoute
import com.tencent.wemeet.module.chat.view.im.ImageInfo as ChatImageInfo

@WemeetModule(name = "chat")
class ChatRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attrs, style), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 446373322
    /**
     * Inflates the layout into this view at construction, so the child views exist before
     * onFinishInflate wires them.
     */
    val binding = ChatRecordBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until onViewModelAttached finds extras; it is read only when an image preview is
     * launched.
     */
    private var meetingId: String? = null;

    private fun requestClearAll() {
        viewModel.handle(148724830)
    }

    private fun initHeader() {
        with(binding.headerView) {
            setDefaultAction(activity)
            setRightTextStyle(0)
            setRightTextColor(ContextCompat.getColor(context, R.color.main_theme_red))
            // The outcome of clearing comes back through onClearMsgList, not from this call.
            setRightClickListener {
                requestClearAll()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is turned off only in onUpdateMsgList, so it keeps spinning until the
            // next list update arrives.
            binding.refreshLayout.isRefreshing = true
            viewModel.handle(1183612549)
        }
        // Item and file taps pass the tapped map to the view model, while image taps open the
        // preview here.
        binding.recordList.setCallback(object : ChatRecordListView.Callback {
            override fun onItemClick(data: Variant.Map) {
                viewModel.handle(452351214, data)
            }

            override fun onImageClick(image: ChatImageInfo) {
                openImagePreview(image)
            }

            override fun onFileClick(data: Variant.Map) {
                viewModel.handle(838861331, data)
            }

            override fun onDismiss() {
                viewModel.handle(984804081)
            }
        })
    }

    private fun openImagePreview(imageInfo: ChatImageInfo) {
        // Notifies the view model before the preview activity starts.
        viewModel.handle(300504044)
        val intent = Intent(context, ChattingImagePreviewActivity::class.java)
        intent.putExtra("imageInfo", imageInfo)
        intent.putExtra("meetingId", meetingId)
        intent.putExtra("situation",2)
        context.startActivity(intent)
    }

    @VMProperty(name = 334703650)
    fun onBindUiData(data: Variant.Map) {
        binding.headerView.setMiddleText(data.getString("record_title"))
        binding.headerView.setRightText(data.getString("record_clear_all"))
        binding.emptyLabel.text = data.getString("record_empty")
    }

    @VMProperty(name = 578535246)
    fun onUpdateMsgList(newValue: Variant.Map) {
        // Stops the spinner on every list update, including updates that no pull started.
        binding.refreshLayout.isRefreshing = false
        binding.recordList.onMessagesUpdated(newValue)
        // Picks the empty state from the item count after the update is applied: with 0 items the
        // label shows and the list is hidden.
        if (binding.recordList.getItemCount() == 0) {
            binding.emptyLabel.visibility = View.VISIBLE
            binding.recordList.visibility = View.GONE
        } else {
            binding.emptyLabel.visibility = View.GONE
            binding.recordList.visibility = View.VISIBLE
        }
    }

    @VMProperty(name = 996329043)
    fun onClearMsgList(clearRet: Boolean) {
        // On success this shows the empty state, drops the items and finishes the host activity.
        // On failure it only logs at level 6 and leaves the view unchanged.
        if (clearRet) {
            binding.emptyLabel.visibility = View.VISIBLE
            binding.recordList.visibility = View.GONE
            binding.recordList.clearItems()
            activity.finish()
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "clear msg list error", null,
                "ChatRecordView.kt", "onClearMsgList", 124)
        }
    }

    @VMProperty(name = 284125781)
    fun onTargetNavigation(data: Variant.Map) {
        // A map without an action key is ignored.
        if (!data.has("action")) {
            return
        }
        val extraInfo = data.copy()
        // Read before the action is known, but only action 2 uses it.
        val fileInfo = extraInfo.get("file_info").asMap()
        // 1 opens the download page, 2 opens the file preview
        when (extraInfo.get("action").asInt()) {
            // Action 1 opens the download route only when the host activity implements the
            // download listener, otherwise nothing happens. Any other action value is ignored.
            1 -> {
                val hostActivity = context.asActivity()
                if (hostActivity is FileDownloadHost.FileDownloadHostListener) {
                    val bundle = Bundle()
                    bundle.putVariant("im_file_extra", extraInfo)
                    context.openRoute(
                        "wemeet://page/chatrecord/chat_file_download",
                        bundle
                    )
                }
            }
            // Only the file path goes to the preview route, which is opened with the new-task
            // flag.
            2 -> {
                val openBundle = Bundle()
                openBundle.putString("im_file_path", fileInfo.getString("path"))
                context.openRoute(
                    "wemeet://page/chat_file_preview",
                    openBundle,
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are attached after inflation; they reach the view model only when tapped,
        // which is after it is attached.
        initHeader()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Runs only if the intent has extras: they become a Variant for the view model, and
        // meeting_id is saved for previews.
        activity.intent?.extras?.toVariant()?.also { params ->
            viewModel.handle(307767982, params)
            meetingId = params.getString("meeting_id")
        }
    }

}
