/*
 * Implements a like button for the in-meeting corner area: it turns presses into view-model
 * actions and plays a like animation. After the corner provider calls registerButton, the stored
 * entry holds this view and receives icon and visibility updates. The LikeAnimPlayer arrives
 * through onPlayerReady and is then driven by layer-info maps from the view model. Methods
 * annotated with @VMProperty receive the count text, entrance visibility, disabled-icon flag, log
 * switch and layer info, keyed by the companion's constants. Each handler does nothing while the
 * view or entry it needs is still null.
 */
package com.tencent.wemeet.module.gift.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_gift.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.view.LikeAnimPlayer
import com.tencent.wemeet.sdk.view.setLogEnabled
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlinx.coroutines.launch
import org.libpag.PAGView

@WemeetModule(name = "member")
class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, InMeetingCornerButtonProvider,
    LikeAnimPlayer.AnimPlayerListener, InMeetingCornerButtonProvider.ButtonView {

    override val viewModelType: Int
        get() = VMType.MEETING_VIDEO_MASK

    private var iconView: ImageView? = null

    private var countView: TextView? = null

    private var cornerEntry: InMeetingCornerButtonProvider.CornerButton? = null

    private var animPlayer: LikeAnimPlayer? = null

    /**
     * Set to true on ON_STOP and back to false on ON_START by onActivityLifecycleEvent.
     */
    private var stopped = false

    // 按压时整体缩放到 1.1 倍
    private var pressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 100
        addUpdateListener {
            val value = it.animatedValue as Float
            // The animator runs from 0 to 1 in 100 ms, and this maps the value to a scale of 1 +
            // value × 0.100000024. So 0 gives 1.0, 0.5 gives about 1.05 and 1 gives about 1.1,
            // applied to both axes of the whole layout.
            val scale = value * 0.100000024f + 1f
            scaleX = scale
            scaleY = scale
        }
    }

    /**
     * Computed as countView's top margin plus its height plus its bottom margin, and 0 while
     * countView is still null before inflation.
     */
    override val buttonId: Int get() {
        return countView?.run { ViewUtils.getTopMargin(this) + height + ViewUtils.getBottomMargin(this) } ?: 0
    }

    override fun onPlayerReady(player: LikeAnimPlayer) {
        animPlayer = player
        // Keeps the player for later layer-info and visibility calls. Only the end callback acts:
        // it launches a coroutine in viewModelScope that reports completion with true, and the
        // other callbacks are left empty.
        player.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationEnd(pagView: PAGView) {
                viewModelScope.launch {
                    viewModel.handle(VMSignal.MEETING_GIFT_LIKE_PAG_STATUS, Variant.ofBoolean(true))
                }
            }

            override fun onAnimationCancel(pagView: PAGView) {}

            override fun onAnimationRepeat(pagView: PAGView) {}

            override fun onAnimationStart(pagView: PAGView) {}

            override fun onAnimationUpdate(pagView: PAGView) {}
        })
    }

    override fun registerButton(entry: InMeetingCornerButtonProvider.CornerButton) {
        // Binds this view to the entry and sets the default selector icon before storing the
        // entry, so later visibility and icon updates reach it.
        entry.bindView(this)
        entry.setIcon(BaseR.drawable.like_icon_selector)
        cornerEntry = entry
    }

    override fun bindIcon(host: View, icon: Drawable) {
        // The host argument is not consulted; the drawable goes straight to iconView when iconView
        // exists.
        iconView?.setImageDrawable(icon)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // Events other than ON_STOP and ON_START leave stopped unchanged.
        if (event == Lifecycle.Event.ON_STOP) {
            stopped = true
        } else if (event == Lifecycle.Event.ON_START) {
            stopped = false
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child views are looked up only after inflation finishes; before that, the count, icon
        // and buttonId code sees nulls.
        iconView = findViewById(R.id.likeIcon)
        countView = findViewById(R.id.likeCount)
    }

    @VMProperty(SIGNAL_LAYER_INFO)
    fun onLayerInfo(params: Variant.Map) {
        // Ignored until onPlayerReady has supplied a player.
        animPlayer?.run { playWithCallback(params) }
    }

    @VMProperty(SIGNAL_LIKE_COUNT_UPDATE)
    fun onLikeCountUpdate(text: String) {
        countView?.text = text
    }

    @VMProperty(SIGNAL_LIKE_ENTRANCE_UPDATE)
    fun onLikeEntranceUpdate(isLikeEntranceUpdate: Boolean) {
        // The same flag sets the visibility of both the corner entry and the animation player.
        cornerEntry?.setVisible(isLikeEntranceUpdate)
        animPlayer?.run { ViewUtils.setVisible(this, isLikeEntranceUpdate) }
    }

    @VMProperty(SIGNAL_LIKE_ICON_DISABLE)
    fun onLikeIconDisable(isLikeIconDisable: Boolean) {
        // True swaps in the disabled drawable, and false restores the default selector set in
        // registerButton.
        cornerEntry?.setIcon(if (isLikeIconDisable) BaseR.drawable.video_like_disable else BaseR.drawable.like_icon_selector)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // Returning true on ACTION_DOWN keeps the gesture coming to this view, so the matching UP
        // or CANCEL arrives. Down plays the press scale forward and sends the start-long-press
        // action. Up or cancel reverses the scale and sends the end action. Moves and other
        // actions fall to the base handler.
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressAnimator.start()
                viewModel.handle(VMSignal.MEETING_GIFT_LIKE_SEND)
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pressAnimator.reverse()
                viewModel.handle(VMSignal.MEETING_GIFT_LIKE_CLICK)
                true
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    @VMProperty(SIGNAL_ENABLE_LOG)
    fun setEnableLog(enable: Boolean) {
        LikeAnimPlayer.setLogEnabled(enable)
    }

    private companion object {

        object VMSignal {
            const val MEETING_GIFT_LIKE_PAG_STATUS = WRViewModel.Action_InMeetingGift_kBooleanLikeAnimationComplete

            const val MEETING_GIFT_LIKE_CLICK = WRViewModel.Action_InMeetingGift_kLikeEndLongPress

            const val MEETING_GIFT_LIKE_SEND = WRViewModel.Action_InMeetingGift_kLikeStartLongPress
        }

        object VMType {
            const val MEETING_VIDEO_MASK = 1029672455
        }

        private const val SIGNAL_ENABLE_LOG = WRViewModel.Prop_InMeetingGift_kBooleanLikeEnableLog

        private const val SIGNAL_LIKE_COUNT_UPDATE = WRViewModel.Prop_InMeetingGift_kStringLikeCountUpdate

        private const val SIGNAL_LIKE_ENTRANCE_UPDATE = WRViewModel.Prop_InMeetingGift_kBooleanLikeAllEntranceVisible

        private const val SIGNAL_LIKE_ICON_DISABLE = WRViewModel.Prop_InMeetingGift_kBooleanLikeIconDisable

        private const val SIGNAL_LAYER_INFO = WRViewModel.Prop_InMeetingGift_kMapWMLayerInfo
    }
}
