/*
 * A ConstraintLayout that hosts an emoji grid driven by a stateful view model. Property updates
 * from the model show, hide, dim or refill the grid, and a tap on an emoji is sent back to the
 * model through a listener that is built lazily. onFinishInflate must run before any property
 * update or attach, because every one of them uses the lateinit binding. It also arms a one-shot
 * flag that the first onViewModelAttached uses to ask the model for data. Attach installs the
 * emoji listener and detach clears it, and each visibility change is also posted on the default
 * EventBus.
 */
package com.tencent.wemeet.module.member.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingHost
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmOverloads
import app.model.EmojiPanelVisibleChangedEvent
import app.torvirio.getBaseActivity
import viewbinding.InteractiveEmojiPanelBinding

@WemeetModule(name = "member")
class InteractiveEmojiPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    companion object

    // 是否需要初始化更新数据
    private var needsInitialLoad: Boolean = false
    /**
     * Cached listener that lives from attach to detach; detach sets it back to null, so the next
     * attach builds a new one.
     */
    private var emojiCallback: MemberNameListener? = null

    private lateinit var binding: InteractiveEmojiPanelBinding

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(237505649)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = InteractiveEmojiPanelBinding.inflate(LayoutInflater.from(context), this, true)
        // The item size dimension is passed as both size arguments of the spacing decoration.
        binding.emojiPanel.addItemDecoration(
            SpacingItemDecoration(
                6,
                resources.getDimensionPixelSize(R.dimen.interactive_item_size),
                resources.getDimensionPixelSize(R.dimen.interactive_item_size)
            )
        )
        // The flag is set only after the binding exists, so the first attach after inflation asks
        // for data.
        needsInitialLoad = true
    }

    /**
     * Returns the same listener until onViewModelDetached clears it. Only name updates reach the
     * view model; tag updates are not forwarded.
     */
    private fun getEmojiCallback(): MemberNameListener? {
        if (emojiCallback == null) {
            emojiCallback = object : MemberNameListener {
                override fun onMemberNameUpdated(position: Int, emojiId: String) {
                    // forward the selected emoji id to the view model
                    this@InteractiveEmojiPanelView.getViewModel()
                        .handle(1056057, Variant.ofString(emojiId))
                }

                override fun onMemberTagUpdated(position: Int, emojiId: String) {

                }
            }
        }
        return emojiCallback
    }

    private fun bindInMeetingService() {
        val host = ProviderRegistry.ServiceLocator(InMeetingHost::class.java)
            .resolve(getBaseActivity())
        host.showLoading()
    }

    @VMProperty(name = 899737)
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(dataList: Variant.List) {
        // An empty list hides the grid; a later non-empty list shows the grid again.
        if (dataList.isEmpty()) {
            binding.emojiPanel.visibility = GONE
            return
        }
        binding.emojiPanel.visibility = VISIBLE
        binding.emojiPanel.castedAdapter.replaceAll(dataList.copy())
    }


    @VMProperty(name = 117885)
    fun updateState(enable: Boolean) {
        // When disabled, the whole panel is drawn at 40% opacity; this method does not block
        // touches.
        alpha = if (enable) 1f else 0.4f
    }

    @VMProperty(name = 840057)
    fun updateVisibleState(visible: Boolean) {
        ViewUtils.setVisible(this, visible)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "more menu layout Prop_InMeetingEmojiReply_kBooleanInteractiveEmojiVisible=${visible}",
            null,
            "InteractiveEmojiPanelView.kt",
            "updateVisibleState",
            95
        )
        // The event is posted after the view's visibility is set, so subscribers get the value
        // that was just applied.
        EventBus.getDefault().post(EmojiPanelVisibleChangedEvent(visible))
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // 首次挂载 View，触发数据加载
        if (needsInitialLoad) {
            getViewModel()
                .handle(822933, Variant.ofBoolean(true))
            // Clearing the flag means a later re-attach of the same inflated view does not request
            // the initial load again.
            needsInitialLoad = false
        }

        bindInMeetingService()
        // The listener is installed on every attach because onViewModelDetached removes it.
        binding.emojiPanel.setEmojiIconCallback(getEmojiCallback())
    }

    override fun onViewModelDetached() {
        emojiCallback = null
        binding.emojiPanel.setEmojiIconCallback(null)
    }
}
