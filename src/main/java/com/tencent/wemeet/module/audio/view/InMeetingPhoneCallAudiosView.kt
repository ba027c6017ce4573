/*
 * A view-model-bound overlay that lists call participants in a vertical RecyclerView and moves
 * them toward the in-meeting avatar spot on request. The view model pushes the list through
 * onAudioVmUserList, which copies it into the adapter's backing list and refreshes every row.
 * Activity resume and stop are forwarded to the view model as visible and hidden. The cached
 * orientation sets the list's resting top margin and tells row holders when to restyle.
 * onHideAndAnimation runs a 300 ms animation that scales the list and slides its top margin.
 */
package com.tencent.wemeet.module.audio.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import audio.binding.InMeetingAudiosBinding
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DpUtil
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * 会中-音频呼出页
 *
 */
@WemeetModule(name = "audio")
class InMeetingPhoneCallAudiosView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet
) : FrameLayout(ctx, attrs), MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 412642714

    /**
     * Inflates the layout straight into this FrameLayout, so the binding's views are children of
     * this view.
     */
    private val binding =
        InMeetingAudiosBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The adapter holds this same list instance, so updateUserList must change it in place rather
     * than replace it.
     */
    private val userList = Variant.CREATOR.newList()
    private val mAdapter =
        ViewHolderAdapter({ itemView -> AudioViewHolder(itemView) }, R.layout.wm_audio_in_meeting_phone_call_audios_item, userList)

    /**
     * Read by getDefaultMarginTop and compared by each AudioViewHolder; updated in
     * onConfigurationChanged.
     */
    private var orientation: Int

    init {
        binding.rvAudioMembers.apply {
            // With no item animator, the full refreshes below redraw rows without change
            // animations.
            itemAnimator = null
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
        orientation = resources.configuration.orientation
    }

    private fun showWhenResumed() {
        // The view model is touched only once attached; a lifecycle event that arrives earlier is
        // dropped.
        if (isViewModelAttached) {
            viewModel.setVisible(true)
        }
    }

    private fun hideWhenStopped() {
        if (isViewModelAttached) {
            viewModel.setVisible(false)
        }
    }

    /**
     * Only ON_RESUME and ON_STOP change visibility; ON_PAUSE and ON_START leave the view model as
     * it is.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> showWhenResumed()
            Lifecycle.Event.ON_STOP -> hideWhenStopped()
            else -> {}
        }
    }

    // 将成员列表缩放到会中头像尺寸并移动到目标位置
    private fun playEntryAnimation() {
        val defaultSize = DimenUtil.getDimenPx(R.dimen.wm_audio_phone_call_audio_avatar_size)
        val destSize = DimenUtil.getDimenPx(com.tencent.wemeet.module.base.R.dimen.in_meeting_audio_avatar_size)
        // For example, a 96 px default avatar and a 48 px in-meeting avatar give a ratio of 0.5,
        // which halves the list's drawn size.
        val ratio = destSize.toFloat() / defaultSize

        val animatorX = ObjectAnimator.ofFloat(binding.rvAudioMembers, "scaleX", 1f, ratio)
        val animatorY = ObjectAnimator.ofFloat(binding.rvAudioMembers, "scaleY", 1f, ratio)
        animatorX.interpolator = PathInterpolator(0.3f, 0.0f, 0.0f, 1.0f)
        animatorY.interpolator = PathInterpolator(0.3f, 0.0f, 0.0f, 1.0f)

        val animatorMarginTop = ValueAnimator.ofInt(getDefaultMarginTop(), getDestMarginTop())
        animatorMarginTop.interpolator = PathInterpolator(0.3f, 0.0f, 0.0f, 1.0f)
        // On each frame the cast params get the new top margin and are set again, which asks for a
        // new layout; the cast needs a parent whose params carry margins.
        animatorMarginTop.addUpdateListener {
            binding.rvAudioMembers.layoutParams =
                (binding.rvAudioMembers.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = it.animatedValue as Int
                }
        }

        val animator = AnimatorSet()
        animator.playTogether(animatorX, animatorY, animatorMarginTop)
        // The set's duration applies to all three animators, so they start and end together.
        animator.duration = 300
        animator.start()
    }

    private fun updateUserList(newList: Variant.List) {
        // Clears and refills the shared list in place, then rebinds every row.
        userList.clear()
        userList.addAll(newList)
        mAdapter.notifyDataSetChanged()
    }

    // 统一获取默认上边距的方法
    private fun getDefaultMarginTop(): Int {
        // In landscape the margin is a fixed 6 dp. In portrait it is the navigation bar height
        // plus 44 + 150 - 6 - 70 = 118 dp.
        return if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DpUtil.dp2px(6)
        } else {
            NavigationBarUtil.getNavigationBarHeight() +
                    DpUtil.dp2px(44) +
                    DpUtil.dp2px(150) -
                    DpUtil.dp2px(6) -
                    DpUtil.dp2px(70)
        }
    }

    // 获取目标 marginTop
    private fun getDestMarginTop(): Int {
        // Half the screen height, minus 44 dp, half the in-meeting avatar size, the status bar
        // height and 22 dp. This is the margin the entry animation ends on.
        return ScreenUtil.getScreenHeight(activity) / 2 -
                DpUtil.dp2px(44) -
                DimenUtil.getDimenPx(com.tencent.wemeet.module.base.R.dimen.in_meeting_audio_avatar_size) / 2 -
                NavigationBarUtil.getStatusBarHeight() -
                DpUtil.dp2px(22)
    }


    // 成员列表的 ViewHolder
    internal inner class AudioViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {


        /**
         * Starts at 0, which differs from the portrait and landscape constants, so the first bind
         * always records the current orientation.
         */
        private var orientation: Int = 0

        /**
         * Every row reports itself as not enabled.
         */
        override val isEnabled: Boolean
            get() = false

        override fun onBind(position: Int, item: Variant) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "AudioViewOnBind $position $item", null,
                "InMeetingPhoneCallAudiosView.kt", "onBind", 167
            )
            (itemView as? PhoneCallAudioItemView)?.apply {
                // Rows whose view is not a PhoneCallAudioItemView are skipped without error.
                setUserId(item)
                applyPhoneCallLayout()
                // When the screen orientation differs from the one this holder last saw, the
                // layout is applied again and the new value is stored.
                if (this@AudioViewHolder.orientation != this@InMeetingPhoneCallAudiosView.orientation) {
                    applyPhoneCallLayout()
                    this@AudioViewHolder.orientation =
                        this@InMeetingPhoneCallAudiosView.orientation
                }
            }
        }
    }

    @VMProperty(name = 49466915)
    fun onAudioVmUserList(newValue: Variant.List, oldValue: Variant.List) {
        // The old value is not needed; the whole list is replaced.
        updateUserList(newValue)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientation = newConfig.orientation
        // Rebinds all rows so that each holder sees the new orientation.
        mAdapter.notifyDataSetChanged()
        // Resets the list to the resting margin for the new orientation, replacing any margin the
        // entry animation left.
        ViewUtils.setMarginTop(binding.rvAudioMembers, getDefaultMarginTop())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sets the resting margin once the view is inflated, using the orientation captured in
        // init.
        ViewUtils.setMarginTop(binding.rvAudioMembers, getDefaultMarginTop())
    }

    @VMProperty(name = 1003103684)
    fun onHideAndAnimation(value: Variant) {
        // Every push of this property starts the animation; its value is not read.
        playEntryAnimation()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Logs each visibility change with the caller's full stack trace.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "setVisibility = $visibility, trace = ${Thread.currentThread().stackTrace.toList()}", null,
            "InMeetingPhoneCallAudiosView.kt", "setVisibility", 72
        )
    }

    companion object
}
