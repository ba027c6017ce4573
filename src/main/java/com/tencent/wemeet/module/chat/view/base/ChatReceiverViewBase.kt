/*
 * Shows who a chat message will be sent to, as a horizontal row of receiver views. View-model
 * properties supply the receiver name, hint, type and corner tip, and the receiver type decides
 * whether an icon or the receiver's avatar is shown. While a view model is attached, the view is
 * registered on the default EventBus, and the map in a sticky MapHolder event is passed to the
 * view model and then removed. Subclasses decide whether the corner tip may appear and which color
 * the send-to label uses.
 */
package com.tencent.wemeet.module.chat.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

import chat.binding.ChatReceiverViewBinding

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.MapHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

import org.greenrobot.eventbus.EventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 接收者View，显示接收者的信息
 */
@WemeetModule(name = "chat")
abstract class ChatReceiverViewBase @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(ctx, attrs, style), MVVMStatefulView {

    companion object {
        private const val TAG_DEFAULT = "ChatReceiverViewBase.kt"
    }

    override val viewModelMetadata = ViewModelMetadata(468761729)

    /**
     * Inflating with this as the parent places the binding's views directly inside this layout,
     * which the init block then lays out horizontally.
     */
    protected val binding: ChatReceiverViewBinding = ChatReceiverViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = HORIZONTAL
    }

    /**
     * The type icon goes at the start and a down arrow at the end; a resource id of 0 leaves the
     * start slot empty, which is how the avatar case drops the icon.
     */
    private fun setLeftIcon(textView: TextView, leftDrawableRes: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            leftDrawableRes,
            0,
            R.drawable.wm_chat_down_arrow,
            0
        )
    }

    private fun updatePrivateToUser(userInfo: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$userInfo", null, TAG_DEFAULT, "updatePrivateToUser", 68)
        // Only a non-null, non-empty map is forwarded to the view model; anything else is just
        // logged.
        if (!userInfo.isNullptr() && !userInfo.isEmpty()) {
            userInfo.let {
                getViewModel().handle(213502, it)
            }
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "userInfo is null or empty", null, TAG_DEFAULT, "updatePrivateToUser", 70)
        }
    }

    private fun setTextOrHide(textView: TextView, text: String?) {
        textView.text = text
        val isEmpty = text.isNullOrEmpty()
        ViewUtils.setVisible(textView, !isEmpty)
    }

    /**
     * For example, type 6 maps to 0, so the avatar and hint are shown and filled while the send-to
     * label is hidden. Type 3, or any unlisted value, falls through to the send-all icon, which
     * hides the avatar and hint.
     */
    private fun applyReceiverType(data: Variant.Map) {
        val type = data.getInt("chat_receiver_type")
        // 0 表示不显示图标，改为显示接收人头像
        val senderKind = when (type) {
            1 -> 0
            2 -> R.drawable.wm_chat_icon_send_all
            4 -> R.drawable.wm_chat_icon_send_guest
            5 -> R.drawable.wm_chat_icon_send_all
            6, 7 -> 0
            else -> R.drawable.wm_chat_icon_send_all
        }
        binding.receiverName.let { textView ->
            setLeftIcon(textView = textView, leftDrawableRes = senderKind)
        }
        binding.receiverUserAvatar.let { avatarView ->
            ViewUtils.setVisible(view = avatarView, visible = senderKind == 0)
        }
        binding.receiverSendTo.let { sendTo ->
            ViewUtils.setVisible(view = sendTo, visible = senderKind != 0)
        }
        binding.receiverHint.let { hintView ->
            ViewUtils.setVisible(view = hintView, visible = senderKind == 0)
        }

        // The avatar is filled only in the case where it has just been made visible.
        if (senderKind == 0) {
            binding.receiverUserAvatar.setUser(data)
        }
    }

    override fun onStatelessInit(param: Variant.Map) {
        super.onStatelessInit(param)

        // 初始化文字
        val text = param.getString("send_to_text")
        // The send-to label text is set once here, from the stateless init map, and is not updated
        // by any property handler.
        binding.receiverSendTo.setText(text)
    }

    @VMProperty(name = 552105)
    fun onUpdateCornerTip(tip: String) {
        val text: String?
        if (shouldShowCornerTip()) {
            text = tip
        } else {
            text = null
        }
        setTextOrHide(binding.receiverCornerTip, text)
    }

    @VMProperty(name = 995385)
    fun onReceiverUser(param: Variant.Map) {
        setTextOrHide(binding.receiverName, param.getString("chat_receiver_name"))
        setTextOrHide(binding.receiverHint, param.getString("chat_receiver_hint"))
        // This must run after the hint text is set, because it overrides the hint's visibility by
        // receiver type. An empty hint is therefore still shown when the receiver type selects the
        // avatar.
        applyReceiverType(param)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The color comes from the subclass's resource id and is resolved without a theme, once
        // inflation has finished.
        binding.receiverSendTo.setTextColor(ResourcesCompat.getColor(resources, getSendToTextColor(), null))
    }

    /**
     * Because the subscription is sticky, the last posted MapHolder is delivered right after
     * registration. It is then consumed, as the other sticky handlers consume theirs (posting it
     * again to the same bus delivered it to this handler without end).
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onUserListMemberUpdateEvent(event: MapHolder) {
        updatePrivateToUser(event.data)
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // Paired with unregister in onViewModelDetached, so bus events reach this view only while
        // a view model is attached.
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 是否显示角标提示
     */
    protected abstract fun shouldShowCornerTip(): Boolean

    /**
     * 控制接收人的文字颜色
     */
    @ColorRes
    protected abstract fun getSendToTextColor(): Int
}
