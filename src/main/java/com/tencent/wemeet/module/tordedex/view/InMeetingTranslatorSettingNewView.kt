/*
 * Shows the in-meeting interpretation settings as two panes in one ConstraintLayout: a main pane
 * with the target sub-language button, the default-channel switch and a two-way speaking-channel
 * radio group, and a channel selection pane. The view model pushes state into the @VMProperty
 * methods, and user actions go back through getViewModel().handle with a numeric action id and an
 * optional Variant. sendSinkChannelList opens the selector and toggleChannelSelectView closes it,
 * and both end in animateViewSwap. In portrait, each of these also chains two global layout
 * listeners that animate the newly shown pane from one natural height to another. Two guards,
 * isUpdatingDefaultSwitch and the enabled state of speakSwitchListener, stop state pushed by the
 * view model from being sent back as a user action.
 */
package com.tencent.wemeet.module.tordedex.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.tordedex.binding.WmSimInterpretTranslatorSettingNewViewBinding
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.isPortrait
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.hide
import com.tencent.wemeet.sdk.view.setHeight
import com.tencent.wemeet.sdk.view.setMarginStart
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wemeet.sdk.view.show

// 内联设置面板
@WemeetModule(name = "sim_interpret")
class InMeetingTranslatorSettingNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    MVVMStatefulView,
    SimultaneousChannelSelectView.SinkChannelSelectListener,
    SimultaneousChannelSelectView.ChannelSelectToggleListener{

    /**
     * Read only by updateTitleMargins. It is set in onFinishInflate and onConfigurationChanged,
     * and while it is still UNDEFINED it falls into the portrait branch there.
     */
    private var orientation = Configuration.ORIENTATION_UNDEFINED

    /**
     * Inflated with this view as the parent, so the layout's children exist before onFinishInflate
     * runs and every later method reaches them through binding.
     */
    private val binding = WmSimInterpretTranslatorSettingNewViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
    )

    companion object {
    }

    /**
     * A new metadata object is built from the fixed id on each read of this property.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(772936253)

    /**
     * 拿到目标子语言列表数据
     */
    private var sinkChannelList: Variant.List = Variant.newList()
    /**
     * Filled by updateUIData and handed to the selection pane in sendSinkChannelList. It stays
     * empty if the selector opens before the first UI data update.
     */
    private var customLangTips: String = ""
    /**
     * Used as the selection pane's title. It reads the same key as sinkTitle1, so the main pane
     * heading and the selector title match.
     */
    private var selectSinkChannelLabel: String = ""

    /**
     * Shared by the radio group callback and onUpdateSpeakChannel, so that onUpdateSpeakChannel
     * can mute outgoing speak-channel actions while it checks a button itself.
     */
    private val speakSwitchListener = SpeakSwitchListener()

    /**
     * True only while onDefaultSinkChannelSwitch writes the switch. The checked-change listener
     * then returns early and does not send the pushed value back as action 163411.
     */
    private var isUpdatingDefaultSwitch = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must be read before updateTitleMargins, which branches on this field.
        orientation = resources.configuration.orientation

        updateTitleMargins()

        /**
         * 选择目标子语言
         */
        binding.selectSinkChannel.setOnClickListener {
            // The view model hears of the click first; then the selector pane is filled from the
            // last stored sinkChannelList and swapped in.
            getViewModel().handle(621837)
            sendSinkChannelList()
        }

        /**
         * 目标子语言作为默认值
         */
        binding.defaultSwitchItem.setOnClickListener {
            // Flipping isChecked here fires the switch's own listener, so a tap on the row sends
            // the same action as a tap on the switch.
            binding.defaultSwitch.isChecked = !binding.defaultSwitch.isChecked
        }
        binding.defaultSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isUpdatingDefaultSwitch) return@setOnCheckedChangeListener
            // A user toggle reaches the view model with the new state as a boolean Variant.
            getViewModel().handle(163411, Variant.ofBoolean(isChecked))
        }

        /**
         * 选择说话频道
         */
        binding.speakSwitchGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.speakSwitchLang1) {
                // The button is already checked when this callback runs. Each branch refreshes the
                // colours and forwards to speakSwitchListener, which decides whether action 888070
                // is sent.
                binding.speakSwitchLang1.isChecked = true
                updateSpeakTextColors()
                speakSwitchListener.onCheckedChanged(group, checkedId)
            } else if (checkedId == R.id.speakSwitchLang2) {
                binding.speakSwitchLang2.isChecked = true
                updateSpeakTextColors()
                speakSwitchListener.onCheckedChanged(group, checkedId)
            }
        }
    }

    /**
     *  更新 UI 文案等数据
     */
    @VMProperty(name = 709379)
    fun updateUIData(params: Variant.Map) {
        binding.sinkTitle1.text =
            params["SimultaneousTranslatorSettingUiDataFields_kStringLabelSelectSinkChannel"].asString()
        binding.speakSwitchTitle.text =
            params["SimultaneousTranslatorSettingUiDataFields_kStringLabelSpeakChannel"].asString()
        binding.defaultSwitchTitle.text =
            params["SimultaneousTranslatorSettingUiDataFields_kStringLabelEnableDefaultChannel"].asString()
        // Kept for the selector pane and not shown on this pane.
        customLangTips = params["SimultaneousTranslatorSettingUiDataFields_kStringLabelCustomLangTips"].asString()

        selectSinkChannelLabel =
            params["SimultaneousTranslatorSettingUiDataFields_kStringLabelSelectSinkChannel"].asString()

        val speakChannelTexts =
            params["SimultaneousTranslatorSettingUiDataFields_kStringSwitchList"].asList()
        // The labels are applied only when exactly two entries arrive, one per radio button. With
        // any other count, both buttons keep their previous text.
        if (speakChannelTexts.sizeDeprecated() == 2) {
            binding.speakSwitchLang1.text = speakChannelTexts[0].asString()
            binding.speakSwitchLang2.text = speakChannelTexts[1].asString()
        }
    }

    /**
     * 默认子语言 开启/关闭 状态
     */
    @VMProperty(name = 482127)
    fun onDefaultSinkChannelSwitch(params: Variant.Map) {
        val visible = params["SimultaneousTranslatorSettingDefaultChannelSwitchInfoFields_kBooleanVisible"].asBoolean()
        // GONE removes the row from layout rather than leaving empty space.
        binding.defaultSwitchItem.visibility = if (visible) VISIBLE else GONE
        val enable = params["SimultaneousTranslatorSettingDefaultChannelSwitchInfoFields_kBooleanEnable"].asBoolean()
        // The guard is raised around the write, so the switch listener ignores this change instead
        // of echoing it as a user toggle.
        isUpdatingDefaultSwitch = true
        binding.defaultSwitch.isChecked = enable
        isUpdatingDefaultSwitch = false
    }

    /**
     * 所有可选的目标子语言列表
     */
    @VMProperty(name = 1070157)
    fun updateSinkChannelList(langList: Variant.List) {

        // A new list arriving while the selector is open closes it first, so the selector never
        // shows entries that differ from the stored list.
        if (binding.simultaneousChannelSelectView.visibility == VISIBLE) {
            toggleChannelSelectView()
        }

        // Stored as a copy. onSinkChannelSelected indexes into this stored list.
        sinkChannelList = langList.copy()
        // The button shows the text of the first checked entry. If no entry is checked, the button
        // keeps its previous text.
        for (item in sinkChannelList) {
            val i = item.asMap()
            if (i["SimultaneousTranslatorSettingSinkChannelListFields_kBooleanLanguageItemChecked"].asBoolean()) {
                binding.selectSinkChannel.text =
                    i["SimultaneousTranslatorSettingSinkChannelListFields_kStringLanguageItemText"].asString()
                break
            }
        }
    }

    /**
     * 更新当前说话频道，更新期间暂停开关监听
     */
    @VMProperty(name = 502180)
    fun onUpdateSpeakChannel(index: Int) {
        // With the listener muted, checking a button here only updates the UI. The group callback
        // still runs and recolours, but speakSwitchListener returns before it sends action 888070.
        speakSwitchListener.setEnabled(false)
        when (index) {
            0 -> {
                binding.speakSwitchLang1.isChecked = true
            }

            1 -> {
                binding.speakSwitchLang2.isChecked = true
            }

            else -> {
                // Any index other than 0 or 1 is only logged. The current selection stays as it
                // is, and the colours are still refreshed below.
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "error speak channel: $index",
                    null,
                    "InMeetingTranslatorSettingNewView.kt",
                    "onUpdateSpeakChannel",
                    238
                )
            }
        }
        // Re-enabled after the when block, so later taps by the user are forwarded again.
        speakSwitchListener.setEnabled(true)
        updateSpeakTextColors()
    }

    /**
     * Shows the main pane and hides the selector at once, with no timed swap and no height
     * animation.
     */
    fun showMainView() {
        binding.mainView.show()
        binding.simultaneousChannelSelectView.hide()
    }

    private fun sendSinkChannelList() {
        // Rebuilds each entry with the keys name, checked and is_custom, in the same order as
        // sinkChannelList. An index reported back by the selector therefore maps to the same entry
        // in onSinkChannelSelected.
        val list = Variant.newList()
        sinkChannelList.forEach { it ->
            it.asMap().let { map ->
                val name = map["SimultaneousTranslatorSettingSinkChannelListFields_kStringLanguageItemText"].asString()
                val checked =
                    map["SimultaneousTranslatorSettingSinkChannelListFields_kBooleanLanguageItemChecked"].asBoolean()
                val isCustom =
                    map["SimultaneousTranslatorSettingSinkChannelListFields_kBooleanLanguageItemIsCustom"].asBoolean()
                list.add(
                    Variant.ofMap(
                        "name" to name,
                        "checked" to checked,
                        "is_custom" to isCustom
                    )
                )
            }
        }
        // This view is passed twice: once as the selection listener and once as the toggle
        // listener.
        binding.simultaneousChannelSelectView.bindData(
            selectSinkChannelLabel,
            list.variant,
            customLangTips,
            this,
            this
        )

        // In portrait the selector's height is animated. On the selector's next layout, it is
        // measured at its current width with no height limit to find its natural height, and a
        // SelectHeightChangeListener is then added to mainView's observer.
        if (this.isPortrait()) {
            binding.simultaneousChannelSelectView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // 移除监听器
                        binding.simultaneousChannelSelectView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // 计算控件所需的高度
                        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                            binding.simultaneousChannelSelectView.width,
                            MeasureSpec.EXACTLY
                        )
                        // UNSPECIFIED with size 0 lets the pane report the full height its content
                        // wants, rather than the height it was last given.
                        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                            0,
                            MeasureSpec.UNSPECIFIED
                        )
                        binding.simultaneousChannelSelectView.measure(widthMeasureSpec, heightMeasureSpec)
                        val targetHeight = binding.simultaneousChannelSelectView.measuredHeight
                        // Example: if mainView's natural height is 400 px and the selector needs
                        // 600 px, the added listener animates the selector's height from 400 to
                        // 600.
                        binding.mainView.viewTreeObserver.addOnGlobalLayoutListener(
                            SelectHeightChangeListener(
                                this@InMeetingTranslatorSettingNewView,
                                targetHeight
                            )
                        )
                    }
                }
            )
        }

        // The swap starts right away. The layout listeners above run on later layout passes.
        animateViewSwap(binding.mainView, binding.simultaneousChannelSelectView)
    }

    private fun animateViewSwap(hideView: View, showView: View) {
        // Used by both end actions. The height animators in the listener classes use the same 150
        // ms.
        val duration = 150L
        // 动画结束后隐藏当前视图
        hideView.apply {
            visibility = View.VISIBLE
            // No property is animated, so this only delays: the old pane stays visible for the
            // duration and becomes GONE in the end action.
            animate()
                .setDuration(duration)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    visibility = View.GONE
                }
                .start()
        }
        // 如果是竖屏，则需要额外调整下要显示 view 的高度和上一个 view 一致
        if(this.isPortrait()){
            // In portrait the incoming pane takes the outgoing pane's current pixel height.
            // resetViewHeights later returns both panes to WRAP_CONTENT.
            showView.setHeight(hideView.height)
        }
        // 动画结束后显示下一个视图
        showView.apply {
            // The incoming pane stays GONE for the same duration and becomes VISIBLE at the end,
            // so both panes switch at about the same moment.
            visibility = View.GONE
            animate()
                .setDuration(duration)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    visibility = View.VISIBLE
                }
                .start()
        }
    }

    override fun onSinkChannelSelected(index: Int) {
        // 通知选中的目标子语言
        val item = sinkChannelList[index].asMap()
        // index comes from the selector and matches sinkChannelList, because sendSinkChannelList
        // built the selector's list in the same order. The item's id Variant is passed through
        // unchanged.
        getViewModel().handle(
            1058361,
            item["SimultaneousTranslatorSettingSinkChannelListFields_kIntegerLanguageItemId"]
        )
    }

    /**
     * Closes the selector, called from the selector or from updateSinkChannelList. In portrait it
     * mirrors the opening path: mainView's natural height becomes the target, and
     * ReceivedHeightChangeListener animates mainView from the selector's natural height to that
     * target.
     */
    override fun toggleChannelSelectView() {
        if (this.isPortrait()) {
            binding.mainView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // 移除监听器
                        binding.mainView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // 计算控件所需的高度
                        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                            binding.mainView.width,
                            MeasureSpec.EXACTLY
                        )
                        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                            0,
                            MeasureSpec.UNSPECIFIED
                        )
                        binding.mainView.measure(widthMeasureSpec, heightMeasureSpec)
                        val targetHeight = binding.mainView.measuredHeight
                        binding.simultaneousChannelSelectView.viewTreeObserver.addOnGlobalLayoutListener(
                            ReceivedHeightChangeListener(
                                this@InMeetingTranslatorSettingNewView,
                                targetHeight
                            )
                        )
                    }
                }
            )
        }
        animateViewSwap(binding.simultaneousChannelSelectView, binding.mainView)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Falls back to portrait when any link in the chain is null.
        orientation = context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        super.onConfigurationChanged(newConfig)
        updateTitleMargins()
        // Heights fixed in pixels by the swap and the animators would not fit the new width, so
        // both panes go back to WRAP_CONTENT.
        resetViewHeights()
    }

    private fun updateTitleMargins() {
        // Only LANDSCAPE gets the wider margins. PORTRAIT, UNDEFINED and any other value take the
        // 10 dp branch.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏模式
            binding.settingTitle.setMarginStart(DensityUtil.dpToPx(36))
            // The selector's title is looked up by id inside the selector child view.
            binding.simultaneousChannelSelectView.findViewById<View>(R.id.channelSelectTitle).setMarginStart(DensityUtil.dpToPx(32))
        } else {
            // 竖屏模式
            binding.settingTitle.setMarginStart(DensityUtil.dpToPx(10))
            binding.simultaneousChannelSelectView.findViewById<View>(R.id.channelSelectTitle).setMarginStart(DensityUtil.dpToPx(10))
        }
        updateLayoutOrientation()
    }

    private fun updateLayoutOrientation() {
        // Unlike updateTitleMargins, this branches on each view's own isPortrait() result, not on
        // the orientation field. Portrait lays the items out in a row and landscape in a column.
        binding.selectItem.orientation = if (binding.selectItem.isPortrait()) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL

        // 根据横竖屏调整默认值开关的位置
        val defaultSwitchItem = binding.defaultSwitchItem
        // In portrait the switch row gets a 12 dp top margin and no start margin. In landscape it
        // is the other way round.
        defaultSwitchItem.setMarginStart(if (defaultSwitchItem.isPortrait()) DensityUtil.dpToPx(0) else DensityUtil.dpToPx(12))
        defaultSwitchItem.setMarginTop(if (defaultSwitchItem.isPortrait()) DensityUtil.dpToPx(12) else DensityUtil.dpToPx(0))
    }

    /**
     * 切换横竖屏时，重置动画隐藏的两个 View 的高度
     */
    private fun resetViewHeights(){
        binding.simultaneousChannelSelectView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.mainView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 开关监听状态封装类
     */
    private inner class SpeakSwitchListener : RadioGroup.OnCheckedChangeListener {
        /**
         * Starts true, so user taps are forwarded until onUpdateSpeakChannel mutes it.
         */
        private var isListening = true

        fun setEnabled(enabled: Boolean) {
            isListening = enabled
        }

        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            if (!isListening) return

            // The first button maps to index 0 and the second to 1, the same numbering that
            // onUpdateSpeakChannel receives. Any other id sends nothing.
            when (checkedId) {
                R.id.speakSwitchLang1 -> {
                    this@InMeetingTranslatorSettingNewView.getViewModel().handle(888070, Variant.ofInt(0))
                }

                R.id.speakSwitchLang2 -> {
                    this@InMeetingTranslatorSettingNewView.getViewModel().handle(888070, Variant.ofInt(1))
                }
            }
        }
    }

    // 文字颜色统一控制方法
    private fun updateSpeakTextColors() {
        // When the first button is not checked, the second gets the checked colouring, even if
        // neither button is checked.
        if (binding.speakSwitchLang1.isChecked) {
            binding.speakSwitchLang1.setTextColor(getColor(com.tencent.wemeet.module.base.R.color.black))
            binding.speakSwitchLang2.setTextColor(getColor(com.tencent.wemeet.uikit.R.color.white))
        } else {
            binding.speakSwitchLang2.setTextColor(getColor(com.tencent.wemeet.module.base.R.color.black))
            binding.speakSwitchLang1.setTextColor(getColor(com.tencent.wemeet.uikit.R.color.white))
        }
    }

    @VMProperty(name = 736574)
    fun onSinkAndSpeakTitle(title: String) {
        // An empty title keeps the text already shown.
        if (title.isNotEmpty()) {
            binding.settingTitle.text = title
        }
    }

    /**
     * Used when returning to mainView in portrait. It is added one layout pass after the mainView
     * target was measured, and it removes itself on its first call, so the animation starts only
     * once.
     */
    private class ReceivedHeightChangeListener(
        private val view: InMeetingTranslatorSettingNewView,
        private val targetHeight: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // 移除监听器
            view.binding.simultaneousChannelSelectView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // 计算控件所需的高度
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                view.binding.simultaneousChannelSelectView.width,
                MeasureSpec.EXACTLY
            )
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
            )
            view.binding.simultaneousChannelSelectView.measure(widthMeasureSpec, heightMeasureSpec)
            // The start value is the selector's natural height. Example: a 600 px selector and a
            // 400 px mainView give an animation of mainView's height from 600 down to 400 over 150
            // ms.
            val size = view.binding.simultaneousChannelSelectView.measuredHeight
            // 创建动画改变主视图高度
            val animator = ValueAnimator.ofInt(size, targetHeight)
            animator.duration = 150
            animator.addUpdateListener {
                updateMainViewHeight(view, it)
            }
            // 开始动画
            animator.start()
        }

        private fun updateMainViewHeight(view: InMeetingTranslatorSettingNewView, animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            // Each frame writes a fixed pixel height and requests layout, which makes mainView
            // grow or shrink. It keeps the final value until resetViewHeights runs.
            view.binding.mainView.layoutParams.height = value
            view.binding.mainView.requestLayout()
        }
    }

    /**
     * Mirrors ReceivedHeightChangeListener for opening the selector: it starts from mainView's
     * natural height and animates the selector's height to targetHeight.
     */
    private class SelectHeightChangeListener(
        private val view: InMeetingTranslatorSettingNewView,
        private val targetHeight: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // 移除监听器
            view.binding.mainView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // 计算控件所需的高度
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                view.binding.mainView.width,
                MeasureSpec.EXACTLY
            )
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
            )
            view.binding.mainView.measure(widthMeasureSpec, heightMeasureSpec)
            val size = view.binding.mainView.measuredHeight
            val animator = ValueAnimator.ofInt(size, targetHeight)
            animator.duration = 150
            animator.addUpdateListener {
                updateChannelSelectHeight(view, it)
            }
            // 开始动画
            animator.start()
        }

        private fun updateChannelSelectHeight(view: InMeetingTranslatorSettingNewView, animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            // Each frame fixes the selector's pixel height, and the last frame leaves it at
            // targetHeight.
            view.binding.simultaneousChannelSelectView.layoutParams.height = value
            view.binding.simultaneousChannelSelectView.requestLayout()
        }
    }

}
