/*
 * Frame layout that hosts the user-list chat screen inside a UserListChattingActivity. On
 * construction it inflates a container, subscribes to an event bus and shows the chat fragment in
 * that container. Back presses are throttled, then unwind the bottom-sheet stack and then a panel
 * stack before finishing the activity. Bus events either finish the activity or show a notice
 * fragment in the same container. Each action that touches the activity does nothing unless the
 * context resolves to a UserListChattingActivity.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.chat.activity.UserListChattingActivity
import com.tencent.wemeet.module.chat.activity.UserListChattingFragment
import com.tencent.wemeet.module.chat.fragment.NoticeFragment
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingPanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.UserChatActivityFinishEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.ChatNoticeEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import chat.binding.ChatContainerViewBinding

import org.greenrobot.eventbus.EventBus as EventDispatcher

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "chat")
class UserListChattingView : FrameLayout {
    private val backPressIntervalMs = 300L
    private var lastBackPressTime: Long = 0L
    var showing = false
    val binding: ChatContainerViewBinding

    /**
     * With no primary constructor, this init block runs inside whichever secondary constructor is
     * used, after the FrameLayout super call, so context is already set here.
     */
    init {
        binding = ChatContainerViewBinding.inflate(LayoutInflater.from(context), this)
        showing = true
        // Registration happens once here and unregistering happens in onDetachedFromWindow, so the
        // subscriber methods below receive events from construction until detach.
        EventDispatcher.getDefault().register(this)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "split view user list chatting open", null,
            "UserListChattingView.kt", "<init>", 38
        )
        addChattingFragment()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    )

    private fun finishActivity() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "finishActivity", null,
            "UserListChattingView.kt", "finishActivity", 99
        )
        if (context.asActivity() is UserListChattingActivity) {
            (context.asActivity() as UserListChattingActivity).finish()
        }
    }

    private fun addChattingFragment() {
        val bundle = Bundle().apply { putInt("from", 4) }
        if (context.asActivity() is UserListChattingActivity) {
            UserListChattingFragment.Companion.show(
                binding.containerView.id,
                context.asActivity() as UserListChattingActivity,
                bundle,
                true
            )
        }
    }

    fun handleBackPress() {
        val currentTime = System.currentTimeMillis()
        // Example: for presses at 1000 ms and 1200 ms, the second is dropped because 200 < 300; a
        // press at 1350 ms runs, since only accepted presses update lastBackPressTime.
        if (currentTime - lastBackPressTime < backPressIntervalMs) {
            return
        }
        lastBackPressTime = currentTime

        if (context.asActivity() is UserListChattingActivity) {
            val fragment = (context.asActivity() as UserListChattingActivity).supportFragmentManager
                .findFragmentById(binding.containerView.id)
            val curSheetFragment = fragment as? MeetingBaseBottomSheetFragment

            // A missing fragment, or one that is not a bottom sheet, leaves nothing to unwind, so
            // the activity closes.
            if (curSheetFragment == null) {
                finishActivity()
                return
            }

            // When the shared stack holds more than one sheet, only the top sheet is dismissed.
            if (MeetingBaseBottomSheetFragment.stackSize > 1) {
                curSheetFragment.dismissSheet(curSheetFragment)
            } else {
                if (curSheetFragment is MeetingPanelStackBottomSheetFragment) {
                    // This is the position of the panel container's current view among its
                    // children; a null container yields 0, which leads to finishing the activity.
                    val panelStackViewIndex =
                        curSheetFragment.panelStackContainer?.let { parent ->
                            curSheetFragment.panelStackContainer?.currentView.let {
                                parent.indexOfChild(it)
                            }
                        } ?: 0
                    // A current view past the first child means there is an earlier panel to pop
                    // back to.
                    if (panelStackViewIndex > 0) {
                        curSheetFragment.panelStackContainer?.pop()
                    } else {
                        finishActivity()
                    }
                } else {
                    finishActivity()
                }
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // showing is set to true in init and cleared once the view is attached.
        showing = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventDispatcher.getDefault().unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Runs on the main thread and closes the host activity whenever a UserChatActivityFinishEvent
     * is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChatActivityFinish(event: UserChatActivityFinishEvent) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onUserChatActivityFinish , event = $event", null,
            "UserListChattingView.kt", "onUserChatActivityFinish", 108
        )
        finishActivity()
    }

    /**
     * Shows the event's notice on the main thread, in the same container as the chat fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowChatNoticeInActivity(event: ChatNoticeEvent) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onShowChatNoticeInActivity", null,
            "UserListChattingView.kt", "onShowChatNoticeInActivity", 115
        )
        if (context.asActivity() is UserListChattingActivity) {
            NoticeFragment.show(
                binding.containerView.id,
                context.asActivity() as UserListChattingActivity,
                event.notice
            )
        }
    }

}
