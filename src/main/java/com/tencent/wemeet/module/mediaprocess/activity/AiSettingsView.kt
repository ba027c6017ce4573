/*
 * Runs the camera beauty settings panel as an MVVM view. It receives beauty, filter, pendant,
 * mirror and camera state from its view model through the @VMProperty methods, and sends user
 * choices back with numbered handle calls. Incoming maps become BeautyItem lists held by three
 * BeautyAdapter instances. The current type and level of each tab are cached in fields, so
 * refreshMenuState can rebuild slider, tips and list visibility whenever selectBeautyType changes.
 * Slider progress is always the level times ten. Mirror button margins depend on lite or full
 * mode, immersive mode, the tab and the orientation, and are recomputed on tab, tip height and
 * configuration changes.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tencent.wemeet.components.professional.view.UpgradeGuideView
import com.tencent.wemeet.components.reddot.RedDotView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.module.mediaprocess.view.MirrorSwitchPanel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.common.settings.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.BeautyDownloadCircleProgress
import com.tencent.wemeet.sdk.view.setCheckedChangeListener
import com.tencent.wemeet.sdk.view.setCheckedSilently
import com.tencent.wemeet.sdk.view.ViewUtils

import mediaprocess.binding.AiSettingsBinding

import com.bumptech.glide.load.MultiTransformation

import java.math.BigDecimal

import kotlinx.coroutines.launch

/**
 * 用户视频美颜控制面板 UI。
 */
@WemeetModule(name = "media_process")
class AiSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView, View.OnClickListener {

    /** 当前美颜、滤镜、挂件分别对应的选中项 id。 */
    private var beautyCurrentType = 1L
    /**
     * A type of 0 hides the filter slider in refreshMenuState and updateFilterLevel.
     * setFilterTypeAndLevel sends this field with every slider change, so a filter click must
     * update it before any new level goes out.
     */
    private var filterCurrentType = 1L
    /**
     * Compared with each item's type in onBindViewHolder to draw the selection marker while the
     * Pendant tab is active. It is set locally on click and again when updatePendantLevel arrives.
     */
    private var pendantCurrentType = 1L

    /** 轻量版美颜强度与完整版美颜、滤镜强度。 */
    private var liteBeautyLevel = 50
    /**
     * Held in view-model units rounded to one decimal. The slider shows it times ten, so a level
     * of 3.0 becomes progress 30, and progress 27 is sent back as 2.7.
     */
    private var beautyLevel = 3.0
    /**
     * Uses the same scale as beautyLevel: filterLevel 0.8 shows as progress 8.
     */
    private var filterLevel = 3.0
    /**
     * True when the view model asked to hide the filter slider. refreshMenuState keeps the filter
     * slider invisible while it is set, even when a filter is selected.
     */
    private var filterSliderHidden = false

    /** 美颜是否使用默认值。 */
    private var beautyUseDefaultValue = true

    /** 当前选中的功能 Tab。 */
    private var selectBeautyTypeField: BeautyType = BeautyType.Beauty

    /** 是否为前置摄像头，控制镜像按钮显隐。 */
    private var cameraFront = true

    /** 美颜总开关状态。 */
    private var totalSwitchOpen = true

    /** 是否展示滤镜 Tab。 */
    private var showFilterTab = true

    /** 是否展示挂件 Tab 卡片。 */
    private var showPendantTab = true

    /** 是否展示挂件素材列表。 */
    private var showPendantList = true

    /** 是否展示视频装扮 Tab。 */
    private var showVideoDecorationTab = true

    /** 滤镜是否可用。 */
    private var filterSwitchEnabled = true

    /** 挂件是否可用。 */
    private var pendantSwitchEnabled = true

    /** 视频装扮是否可用。 */
    private var videoDecorationEnabled = true

    /** 是否为轻量版美颜。 */
    var inLiteVersion = false
        /**
         * Changed only by getBeautyFilterVersion. The seek text, seek bar getters and mirror
         * layout all check it before looking at the selected tab.
         */
        private set

    /**
     * Cleared on configuration change so the next onLayout restores the slider progress and the
     * lite value label position once, after the views have their new widths.
     */
    private var layoutDone = false

    /**
     * Text colour for tabs the view model marks as not enabled; enabled tabs use the colour below.
     * A disabled tab stays visible and is only dimmed.
     */
    private var tabDisabledColor = "#4DFFFFFF".toColorOrDefault()
    private var tabEnabledColor = "#FFFFFF".toColorOrDefault()

    /**
     * Starts true. updateImmersiveMode changes it only when the hosting activity implements
     * MediaProcessCallback. While it is false, tab changes, pay guide changes and rotation lay out
     * the mirror button per tab.
     */
    internal var immersive: Boolean = true

    /**
     * Every assignment, even of the same value, runs refreshMenuState. Code that only needs the
     * value without a UI refresh reads selectBeautyTypeField instead.
     */
    internal var selectBeautyType: BeautyType
        get() = selectBeautyTypeField
        set(value) {
            selectBeautyTypeField = value
            refreshMenuState()
        }

    /**
     * Set in onFinishInflate; because the property is lateinit, any method that reads views before
     * then throws.
     */
    lateinit var binding: AiSettingsBinding
        private set

    /**
     * Three instances of one adapter class. onBindViewHolder decides the selected item from
     * selectBeautyType, so an adapter marks a selection only while its own tab is active.
     */
    private lateinit var beautyAdapter: BeautyAdapter
    private lateinit var filterAdapter: BeautyAdapter
    private lateinit var pendantAdapter: BeautyAdapter
    /**
     * These are the same list objects submitted to the adapters. refreshSeekBarVisibility indexes
     * them with positions from indexOfItem, so each must stay in step with its adapter's items.
     */
    private var beautyList = ArrayList<BeautyItem>()
    private var filterList = ArrayList<BeautyItem>()
    private var pendantList = ArrayList<BeautyItem>()
    /**
     * Keyed by pendant type and never cleared here. Download state survives pendant list reloads
     * and is applied whenever an item with that type is bound.
     */
    private var pendantDownloadInfo = mutableMapOf<Long, PendantDownInfo>()
    /**
     * Set from each pendant list update. When true, a load-more row is appended and scrolling to
     * the end of the pendant list asks the view model for more.
     */
    private var pendantLoadMoreEnabled = false
    /**
     * Stops repeated load-more requests. It is set when a request goes out and cleared when the
     * next pendant list arrives in bindPendantList.
     */
    private var pendantLoading = false
    /**
     * Measured height of the pendant tip view in pixels. A value of 0 means the tip is treated as
     * hidden when the mirror button is laid out in the Pendant tab.
     */
    private var pendantTipsHeight = 0
    private var pendantScrollListener: RecyclerView.OnScrollListener? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(51)

    /**
     * Applies the flags from updateTabVisibilityFlags to the filter tab in both the weight layout
     * and the immersive tool box. Visibility follows showFilterTab. filterSwitchEnabled only
     * switches between the enabled and dimmed colours and between an icon alpha of 1 and 0.3;
     * nothing here removes the tab's click handling.
     */
    private fun updateFilterTab() {
        binding.immersiveToolsBox.acolFilterToolBox.isVisible = showFilterTab
        binding.weightLayout.tvBeginFilterLabel.isVisible =
            showFilterTab
        binding.weightLayout.filterTips.isVisible =
            showFilterTab
        binding.weightLayout.tvBeginFilterLabel.setTextColor(
            if (filterSwitchEnabled) tabEnabledColor else tabDisabledColor
        )
        binding.immersiveToolsBox.filterText.setTextColor(
            if (filterSwitchEnabled) tabEnabledColor else tabDisabledColor
        )
        binding.immersiveToolsBox.filterIcon.alpha =
            if (filterSwitchEnabled) 1f else 0.3f
    }

    /**
     * Unlike the other tabs, the tool box card follows showPendantTab while the label and tips
     * follow showPendantList. The card can therefore show while the label in the weight layout is
     * hidden.
     */
    private fun updatePendantTab() {
        binding.immersiveToolsBox.acolPendantToolBox.isVisible = showPendantTab
        // 挂件tips文案和列表的展示控制保持一致
        binding.weightLayout.tvBeginPendantLabel.isVisible = showPendantList
        binding.weightLayout.pendantTips.isVisible = showPendantList

        binding.weightLayout.tvBeginPendantLabel.setTextColor(
            if (pendantSwitchEnabled) tabEnabledColor else tabDisabledColor
        )
        binding.immersiveToolsBox.pendantText.setTextColor(
            if (pendantSwitchEnabled) tabEnabledColor else tabDisabledColor
        )
        binding.immersiveToolsBox.pendantIcon.alpha =
            if (pendantSwitchEnabled) 1f else 0.3f
    }

    /**
     * Follows the same pattern as updateFilterTab, driven by showVideoDecorationTab and
     * videoDecorationEnabled.
     */
    private fun updateVideoDecorationTab() {
        binding.immersiveToolsBox.acolVideoDecorationToolBox.isVisible =
            showVideoDecorationTab
        binding.weightLayout.tvBeginVideoDecorationLabel.isVisible =
            showVideoDecorationTab
        binding.weightLayout.VideoDecorationTips.isVisible =
            showVideoDecorationTab
        binding.weightLayout.tvBeginVideoDecorationLabel.setTextColor(
            if (videoDecorationEnabled) tabEnabledColor else tabDisabledColor
        )
        binding.immersiveToolsBox.videoDecorationText.setTextColor(
            if (videoDecorationEnabled) tabEnabledColor else tabDisabledColor
        )
        binding.immersiveToolsBox.videoDecorationIcon.alpha =
            if (videoDecorationEnabled) 1f else 0.3f
    }

    /**
     * Each show flag defaults to true when its key is absent, so a payload without these keys
     * keeps every tab visible. The three enable flags are read without a has check.
     */
    private fun updateTabVisibilityFlags(data: Variant.Map) {
        showFilterTab = if (data.has("is_filter_switch_show")) data.getBoolean("is_filter_switch_show") else true
        showPendantTab = if (data.has("is_pendant_switch_show")) data.getBoolean("is_pendant_switch_show") else true
        showPendantList = if (data.has("is_pendant_list_show")) data.getBoolean("is_pendant_list_show") else true
        showVideoDecorationTab =
            if (data.has("is_video_decoration_list_show")) data.getBoolean("is_video_decoration_list_show") else true
        filterSwitchEnabled = data.getBoolean("is_filter_switch_enable")
        pendantSwitchEnabled = data.getBoolean("is_pendant_switch_enable")
        videoDecorationEnabled = data.getBoolean("is_video_decoration_list_enable")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "mShowFilterTab:$showFilterTab mShowPendantTab:$showPendantTab mPendantListShow:$showPendantList VideoDecorationTab:$showVideoDecorationTab",
            null, "UserFaceBeautyActivity.kt", "updateTabVisibilityFlags", 383
        )
    }

    /**
     * 不可展示的 Tab 被选中时回到美颜 Tab。
     */
    private fun resetInvalidBeautyType() {
        // The && pairs bind before ||, so each line pairs a tab with its own show flag. The
        // Pendant check uses showPendantTab, not showPendantList. Reassigning goes through the
        // setter and refreshes the menu.
        if (selectBeautyType == BeautyType.Pendant && !showPendantTab ||
            selectBeautyType == BeautyType.Filter && !showFilterTab ||
            selectBeautyType == BeautyType.VideoDecoration && !showVideoDecorationTab
        ) {
            selectBeautyType = BeautyType.Beauty
        }
    }

    /**
     * Packs the flag and the caller-supplied type into one map for action 25. Nothing here changes
     * the local immersive field; updateImmersiveMode does that.
     */
    fun notifyImmersiveSwitch(immersive: Boolean, type: Int) {
        val data = Variant.newMap()
        data.set("immersive", immersive)
        data.set("type", type)
        getViewModel().handle(25, data)
    }

    /**
     * 将强度条进度下发到当前 Tab 对应的美颜或滤镜。
     */
    fun applyCurrentProgress(currentProgress: Int) {
        // Pendant and video decoration have no slider, so their progress is dropped. In lite mode
        // the raw progress goes out through setFaceBeauty; in full mode it becomes a level of
        // progress / 10.
        when (selectBeautyType) {
            BeautyType.Beauty -> {
                if (inLiteVersion) {
                    setFaceBeauty(currentProgress)
                } else
                    setWeightBeautyTypeAndLevel(currentProgress)
            }

            BeautyType.Filter -> setFilterTypeAndLevel(currentProgress)
            else -> {}
        }
    }

    /**
     * Triggers the red dot view's own click handling as if it had been tapped.
     */
    private fun clickRedDot(view: RedDotView) {
        view.performClick()
    }

    /**
     * In full mode the text is left to updateSeekText, which ignores calls for a tab other than
     * the selected one. In lite mode the text is set here first, because updateSeekText only moves
     * the label there.
     */
    fun updateSeekTextProgress(progress: Int, type: BeautyType) {
        val text = progress.toString()
        if (!inLiteVersion) {
            updateSeekText(binding.weightLayout.seekText, progress, type)
            return
        }
        val seekTextSimple = binding.liteLayout.seekTextSimple
        seekTextSimple.text = text
        updateSeekText(seekTextSimple, progress, type)
    }

    /**
     * 刷新当前 Tab 下各子页面的显隐与强度条进度。
     */
    private fun refreshMenuState() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "handleShowBeautyOrFilter mSelectMenuIndex = $selectBeautyTypeField",
            null, "UserFaceBeautyActivity.kt", "handleShowBeautyOrFilter", 1070
        )
        // Every branch sets both sliders and the reset button, so switching tabs never leaves the
        // previous tab's slider showing.
        binding.weightLayout.apply {
            when (selectBeautyType) {
                BeautyType.Beauty -> {
                    //未选中美颜项时隐藏强度条
                    seekBeautyLevel.visibility =
                        if (beautyCurrentType == 0L) View.INVISIBLE else View.VISIBLE
                    // INVISIBLE rather than GONE keeps the slider's space in the layout, so the
                    // views around it do not shift between tabs.
                    seekFilterLevel.visibility = View.INVISIBLE
                    //重置按钮显示
                    tvResetBeauty.visibility = View.VISIBLE
                    // 按当前美颜强度回写进度
                    seekBeautyLevel.progress = (beautyLevel * 10).toInt()
                    //美颜下出现强度条
                    setSeekTextVisibility(View.VISIBLE)
                    // The notify redraws the selection markers, which depend on selectBeautyType,
                    // for the newly shown list.
                    beautyAdapter.notifyDataSetChanged()
                }

                BeautyType.Filter -> {
                    seekBeautyLevel.visibility = View.INVISIBLE
                    // The slider is hidden when no filter (type 0) is chosen or the view model hid
                    // it. For example, filterCurrentType 4 with filterSliderHidden false shows it.
                    seekFilterLevel.visibility =
                        if (filterCurrentType == 0L || filterSliderHidden) View.INVISIBLE else View.VISIBLE
                    //重置按钮隐藏
                    tvResetBeauty.visibility = View.GONE
                    //滤镜tab下出现强度条
                    setSeekTextVisibility(View.VISIBLE)
                    filterAdapter.notifyDataSetChanged()
                    // Progress is restored after the notify; filterLevel 0.8 gives progress 8.
                    seekFilterLevel.progress = (filterLevel * 10).toInt()
                }

                BeautyType.Pendant -> {
                    seekBeautyLevel.visibility = View.INVISIBLE
                    seekFilterLevel.visibility = View.INVISIBLE
                    tvResetBeauty.visibility = View.GONE
                    //挂件tab下不出现强度条
                    setSeekTextVisibility(View.INVISIBLE)
                    pendantAdapter.notifyDataSetChanged()
                }

                // Only visibility changes here. No adapter is notified, because this tab shows
                // VideoDecorationView instead of a list.
                BeautyType.VideoDecoration -> {
                    setSeekTextVisibility(View.INVISIBLE)
                    seekBeautyLevel.visibility = View.INVISIBLE
                    seekFilterLevel.visibility = View.INVISIBLE
                    tvResetBeauty.visibility = View.GONE
                }

                else -> {
                }
            }
            // Runs after the per-tab branch because setSeekBarVisible(true) reads the slider
            // visibilities just set to choose the name and value text.
            setSeekBarVisible(selectBeautyType == BeautyType.Beauty || selectBeautyType == BeautyType.Filter)
            //美颜tips文案是否展示
            beautyTips.visibility =
                if (selectBeautyTypeField == BeautyType.Beauty) View.VISIBLE else View.INVISIBLE
            //滤镜tips文案是否展示
            filterTips.visibility =
                if (selectBeautyTypeField == BeautyType.Filter) View.VISIBLE else View.INVISIBLE
            //挂件tips文案是否展示
            pendantTips.visibility =
                if (selectBeautyTypeField == BeautyType.Pendant && showPendantList) View.VISIBLE else View.INVISIBLE
            //视频装扮tips文案是否展示
            VideoDecorationTips.visibility =
                if (selectBeautyTypeField == BeautyType.VideoDecoration) View.VISIBLE else View.INVISIBLE
            //美颜Tab未选中时半透明
            tvBeginTimeLabel.alpha = if (selectBeautyTypeField == BeautyType.Beauty) 1f else 0.5f
            //滤镜Tab未选中时半透明
            tvBeginFilterLabel.alpha = if (selectBeautyTypeField == BeautyType.Filter) 1f else 0.5f
            //挂件Tab未选中时半透明
            tvBeginPendantLabel.alpha = if (selectBeautyTypeField == BeautyType.Pendant) 1f else 0.5f
            //视频装扮Tab未选中时半透明
            tvBeginVideoDecorationLabel.alpha =
                if (selectBeautyTypeField == BeautyType.VideoDecoration) 1f else 0.5f

            //隐藏“仅美颜”标签
            tvOnlyBeautyLabel.visibility = View.GONE
            //美颜列表是否可见展示
            rvBeautyList.visibility =
                if (selectBeautyTypeField == BeautyType.Beauty) View.VISIBLE else View.GONE
            //滤镜列表是否可见展示
            rvFilterList.visibility =
                if (selectBeautyTypeField == BeautyType.Filter) View.VISIBLE else View.GONE
            //挂件列表是否可见展示
            rvPendantList.visibility =
                if (selectBeautyTypeField == BeautyType.Pendant && showPendantList) View.VISIBLE else View.GONE
            // Lists use GONE so hidden lists take no space. The decoration view is toggled through
            // ViewUtils.setVisible with the same tab test.
            ViewUtils.setVisible(VideoDecorationView, selectBeautyTypeField == BeautyType.VideoDecoration)
        }
    }

    /**
     * 轻量版下显示或隐藏强度数值，并让数值跟随滑块位置。
     */
    fun setSeekTextSimpleVisibility(visible: Int) {
        val seekTextSimple = binding.liteLayout.seekTextSimple
        seekTextSimple.visibility = visible
        val progress = binding.liteLayout.seekBeautyLevelSimple.progress
        seekTextSimple.text = progress.toString()
        // Places the label's centre over the thumb: the slider's left edge, plus 16dp padding,
        // plus progress times the per-step width, minus half the label width. At 3x density the
        // padding is 48px. A 600px slider with max 100 gives a step of 5.04, so progress 50 puts
        // the centre 300px from the slider's left. The getters read the lite slider only in lite
        // mode.
        val padding = DimenUtil.dp2px(16f)
        val step = (seekBarWidth - padding * 2).toFloat() / seekBarMax
        seekTextSimple.x = seekBarLeft - seekTextWidth / 2 + padding + step * progress
    }

    /**
     * When a pay guide appears or disappears on its own tab outside immersive mode, the mirror
     * margins are recomputed. layoutPendantMargins and layoutVideoDecorationMargins choose a
     * larger bottom margin while a guide is visible.
     */
    private fun initListeners() {
        binding.weightLayout.viewPendantPayGuide.setVisibilityChangedListener(object : UpgradeGuideView.VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                if (!immersive && selectBeautyType == BeautyType.Pendant) {
                    applyMenuLayout(selectBeautyType)
                }
            }
        })
        binding.weightLayout.viewPendantPayGuide.setVisibilityChangedListener(object : UpgradeGuideView.VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                if (!immersive && selectBeautyType == BeautyType.Pendant) {
                    applyMenuLayout(selectBeautyType)
                }
            }
        })
        binding.weightLayout.viewVideoDecorationPayGuide.setVisibilityChangedListener(object : UpgradeGuideView.VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                if (!immersive && selectBeautyType == BeautyType.VideoDecoration) {
                    applyMenuLayout(selectBeautyType)
                }
            }
        })
        setMirrorLayoutListener(binding.mirrorSwitchPanel)
    }

    fun isCameraFront(): Boolean {
        return cameraFront
    }

    fun isLiteVersion(): Boolean {
        return inLiteVersion
    }

    /**
     * Hiding uses GONE on the whole wrap and touches nothing inside. Only showing refreshes the
     * name and value, so a hidden wrap keeps whatever text it last had.
     */
    fun setSeekBarVisible(visible: Boolean = true) {
        binding.weightLayout.flSeekWrap.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            refreshSeekBarVisibility()
        }
    }

    /**
     * 根据强度条可见性刷新名称与数值提示。
     */
    private fun refreshSeekBarVisibility() = binding.weightLayout.run {
        // shouldHide is true only when neither slider is VISIBLE. An INVISIBLE slider and a GONE
        // slider both count as not shown.
        val shouldHide =
            if ((seekBeautyLevel.visibility != View.VISIBLE)) {
                seekFilterLevel.visibility != View.VISIBLE
            } else {
                false
            }
        llSeekWrap.visibility =
            if (shouldHide) View.INVISIBLE else View.VISIBLE

        if (!shouldHide) {
            setSeekTextVisibility(View.VISIBLE)
            // If both sliders were visible, the filter block below runs second and its name and
            // value replace these.
            if (seekBeautyLevel.visibility == View.VISIBLE) {
                val index = beautyAdapter.indexOfItem(beautyCurrentType)
                // indexOfItem gives -1 for an unknown type, and the range check also covers a list
                // of a different size. In both cases the name is left unchanged instead of
                // throwing.
                if (index in 0 until beautyList.size) {
                    tvBeautyName.text = beautyList[index].title
                    updateSeekText(
                        seekText,
                        seekBeautyLevel.progress,
                        BeautyType.Beauty
                    )
                }
            }

            if (seekFilterLevel.visibility == View.VISIBLE) {
                val index = filterAdapter.indexOfItem(filterCurrentType)
                if (index in 0 until filterList.size) {
                    tvBeautyName.text = filterList[index].title
                    updateSeekText(
                        seekText,
                        seekFilterLevel.progress,
                        BeautyType.Filter
                    )
                }
            }

        } else {
            setSeekTextVisibility(View.INVISIBLE)
        }

    }

    /**
     * Called from onLayout. The text is updated before the progress, and only the slider of a
     * selected Beauty or Filter tab is touched. A beautyLevel of 2.5 restores progress 25.
     */
    private fun restoreSeekProgress() {
        if (selectBeautyTypeField == BeautyType.Beauty) {
            val seekBeautyLevel = binding.weightLayout.seekBeautyLevel
            val seekText = binding.weightLayout.seekText
            val progress = (beautyLevel * 10).toInt()
            updateSeekText(seekText, progress, BeautyType.Beauty)
            seekBeautyLevel.progress = progress
        }
        if (selectBeautyTypeField == BeautyType.Filter) {
            val seekFilterLevel = binding.weightLayout.seekFilterLevel
            val seekText = binding.weightLayout.seekText
            val progress = (filterLevel * 10).toInt()
            updateSeekText(seekText, progress, BeautyType.Filter)
            seekFilterLevel.progress = progress
        }
    }

    fun requestInit() {
        getViewModel().handle(0)
    }

    /**
     * A call made before a view model is attached is dropped and never reaches getViewModel.
     */
    fun notifyViewModelIfAttached() {
        if (isViewModelAttached()) {
            getViewModel().handle(37)
        }
    }

    private fun setMirrorPanelVisible(visible: Boolean) {
        binding.mirrorSwitchPanel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setSeekTextVisibility(visibility: Int) {
        binding.weightLayout.seekText.visibility = visibility
    }

    /**
     * Turns each map in beauty_list into an item with category 1, which the adapter uses to choose
     * icons, background and click action. max and min arrive as doubles and toInt truncates them,
     * so 9.9 becomes 9.
     */
    private fun bindBeautyList(data: Variant.Map) {
        val array = data.get("beauty_list").asList()
        val list = ArrayList<BeautyItem>()
        array.forEach {
            val map = it.asMap()
            val item = BeautyItem(
                type = map.getInteger("type"),
                maxValue = map.getDouble("max_value").toInt(),
                minValue = map.getDouble("min_value").toInt(),
                title = map.getString("title"),
                inUse = map.getBoolean("in_use"),
                category = 1
            )
            list.add(item)
        }
        beautyList = list
        beautyAdapter.submitList(beautyList)
    }

    /**
     * Works like bindBeautyList with category 2. The adapter treats the first filter item
     * differently from the rest for background and icon corners.
     */
    private fun bindFilterList(data: Variant.Map) {
        val array = data.get("filter_list").asList()
        val list = ArrayList<BeautyItem>()
        array.forEach {
            val map = it.asMap()
            val item = BeautyItem(
                type = map.getInteger("type"),
                maxValue = map.getDouble("max_value").toInt(),
                minValue = map.getDouble("min_value").toInt(),
                title = map.getString("title"),
                inUse = map.getBoolean("in_use"),
                category = 2
            )
            list.add(item)
        }
        filterList = list
        filterAdapter.submitList(filterList)
    }

    /**
     * Pendant items carry extra fields: the remote icon path, the enable flag and business type
     * sent back on click, the amount badge and the icon type.
     */
    private fun bindPendantList(data: Variant.Map) {
        val array = data.get("pendant_list").asList()
        val list = ArrayList<BeautyItem>()
        array.forEach {
            val map = it.asMap()
            val item = BeautyItem(
                type = map.getInteger("type"),
                maxValue = map.getDouble("max_value").toInt(),
                minValue = map.getDouble("min_value").toInt(),
                title = map.getString("title"),
                icon_path = map.getString("icon_path"),
                inUse = map.getBoolean("in_use"),
                category = 3,
                pendantEnabled = map.getBoolean("pendant_enable"),
                bizType = map.getInt("biz_type"),
                amountIcon = map.getString("amount_icon"),
                iconType = map.getInt("icon_type"),
                id = map.getString("id")
            )
            list.add(item)
        }
        // When load-more is enabled, a row of the load-more view type is appended.
        // pendantList.size and the scroll check therefore count that row.
        pendantLoadMoreEnabled =
            data.get("pendant_list_load_more_enable").asBoolean()
        val loadMoreText = data.get("pendant_load_more_text").asString()
        if (pendantLoadMoreEnabled) {
            val item = BeautyItem(
                viewType = BeautyViewModelType.LoadMore,
                loadMoreText = loadMoreText
            )
            list.add(item)
        }
        // Cleared on every list arrival so the next scroll to the end can request another page.
        pendantLoading = false
        pendantList = list
        pendantAdapter.submitList(pendantList)
    }

    /**
     * 刷新美颜、滤镜、挂件列表与 Tab 状态。
     */
    @VMProperty(name = RProp.AiSettingsVm_kBeautyInfo)
    fun updateWeightBeautyInfo(data: Variant.Map) {
        // Lists are bound first and the visibility flags read next. An invalid selected tab then
        // moves to Beauty before the tab views update, and refreshMenuState notifies the selected
        // tab's adapter so it shows its new list.
        bindBeautyList(data)
        bindFilterList(data)
        bindPendantList(data)

        updateTabVisibilityFlags(data)
        resetInvalidBeautyType()
        updateFilterTab()
        updatePendantTab()
        updateVideoDecorationTab()
        refreshMenuState()
    }

    /**
     * 美颜类型与强度变化。
     */
    @VMProperty(name = RProp.AiSettingsVm_kBeautyLevel)
    fun updateWeightBeautyLevel(data: Variant.Map) {
        logDebug("data=$data", "UserFaceBeautyActivity.kt", "updateWeightBeautyLevel", 432)
        // The type is read even when no level is given, but the cached fields change only inside
        // the level branch.
        val currentBeautyType = data.getInteger("beauty_current_type")
        val seekBeautyLevel = binding.weightLayout.seekBeautyLevel
        if (data.has("beauty_current_level")) {
            var beautyLevel = data.getDouble("beauty_current_level")
            // Type 8 levels are shifted by 5 so the slider centres on 50. A level of -2.3 becomes
            // 2.7, which is progress 27. setWeightBeautyTypeAndLevel reverses this as (27 - 50) /
            // 10 = -2.3.
            if (currentBeautyType.toInt() == 8) {
                beautyLevel += 5.0
            }
            // Going through the double's string form rounds the printed decimal half-up. 0.15
            // becomes 0.2, whereas BigDecimal of the raw double 0.15 sits just below 0.15 and
            // would give 0.1.
            val fixLevel = BigDecimal(beautyLevel.toString()).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "type = $currentBeautyType  level = $beautyLevel fixLevel = $fixLevel",
                null, "UserFaceBeautyActivity.kt", "updateWeightBeautyLevel", 443
            )
            // The type and level are cached even while another tab is shown, so refreshMenuState
            // can restore the slider when the user returns to Beauty.
            this@AiSettingsView.beautyCurrentType = currentBeautyType
            this@AiSettingsView.beautyLevel = fixLevel
            //仅在当前 Tab 为美颜时刷新强度条与列表
            if (selectBeautyTypeField == BeautyType.Beauty) {
                seekBeautyLevel.progress = (fixLevel * 10).toInt()
                // Type 0 means no beauty item is selected, so the slider is removed here;
                // refreshMenuState uses INVISIBLE for the same case.
                seekBeautyLevel.visibility = if (currentBeautyType == 0L) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                beautyAdapter.notifyDataSetChanged()
            }
        } else {
            // Without a level the slider is hidden whatever the tab. The refresh below then also
            // hides the name and value unless the filter slider is visible.
            seekBeautyLevel.visibility = View.GONE
        }
        refreshSeekBarVisibility()
    }

    /**
     * 滤镜类型与强度变化。
     */
    @VMProperty(name = RProp.AiSettingsVm_kFilterLevel)
    @SuppressLint("NotifyDataSetChanged")
    fun updateFilterLevel(data: Variant.Map) {
        logDebug("data=$data", "UserFaceBeautyActivity.kt", "updateFilterLevel", 460)
        val currentFilterType = data.getInteger("filter_current_type").toInt()

        val seekFilterLevel = binding.weightLayout.seekFilterLevel
        if (data.has("filter_current_level")) {
            val filterLevel = data.getDouble("filter_current_level")
            val sliderShown = if (data.has("filter_slider_hidden")) {
                !data.getBoolean("filter_slider_hidden")
            } else {
                true
            }

            // The slider hides when the view model hides it or when no filter (type 0) is chosen.
            // Type 3 with filter_slider_hidden absent shows it.
            val hideSeekBar = !(sliderShown && currentFilterType != 0)

            // Rounded the same way as beauty levels: one decimal, half-up on the printed value.
            val fixLevel = BigDecimal(filterLevel.toString()).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "type = $currentFilterType  level = $filterLevel fixLevel = $fixLevel  show = $hideSeekBar",
                null, "UserFaceBeautyActivity.kt", "updateFilterLevel", 469
            )
            // Cached whatever the selected tab, in the same way as updateWeightBeautyLevel.
            this@AiSettingsView.filterCurrentType = currentFilterType.toLong()
            this@AiSettingsView.filterLevel = fixLevel
            this@AiSettingsView.filterSliderHidden = !sliderShown
            //仅在当前 Tab 为滤镜时刷新强度条与列表
            if (selectBeautyTypeField == BeautyType.Filter) {
                // This uses INVISIBLE, but the no-level branch below uses GONE.
                seekFilterLevel.visibility = if (hideSeekBar) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                seekFilterLevel.progress = (fixLevel * 10).toInt()
                filterAdapter.notifyDataSetChanged()
            }
        } else {
            seekFilterLevel.visibility = View.GONE
        }
        refreshSeekBarVisibility()
    }

    /**
     * 轻量版美颜强度。
     */
    @VMProperty(name = RProp.AiSettingsVm_kFaceBeautyLevel)
    fun updateLiteBeautyLevel(level: Int) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "level = $level",
            null, "UserFaceBeautyActivity.kt", "updateLiteBeautyLevel", 164
        )
        // Lite mode keeps the raw slider progress, without the times-ten scaling used in full
        // mode. onLayout restores the lite slider from this cached value.
        liteBeautyLevel = level
        binding.liteLayout.seekBeautyLevelSimple.progress = level
    }

    /**
     * Forwarded unchanged to the activity if it implements MediaProcessCallback; otherwise it is
     * dropped. The mirror button info below is handled the same way.
     */
    @VMProperty(name = RProp.AiSettingsVm_kMirrorHorizSwitch)
    fun updateMirrorHorizonSwitch(value: Variant.Map) {
        (getActivity() as? MediaProcessCallback)?.onEventReceived(value)
    }

    @VMProperty(name = RProp.AiSettingsVm_kUiMirrorButtonInfo)
    fun updateMirrorBtnInfo(value: Variant.Map) {
        (getActivity() as? MediaProcessCallback)?.onConfigUpdated(value)
    }

    /**
     * 美颜总开关状态变化，同步开关与无障碍描述。
     */
    @VMProperty(name = RProp.AiSettingsVm_kBeautyFilterTotalSwitch)
    fun onWeightBeautyOpenOrClose(data: Variant.Map) {
        // The accessibility description is always refreshed to match the new state.
        val isOpen = data.get("is_switch_on").asBoolean()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "isopen = $isOpen  mTotalSwitchIsOpen =  $totalSwitchOpen  cbTotalSwitch = ${binding.totalSwitch.isChecked}",
            null, "UserFaceBeautyActivity.kt", "onWeightBeautyOpenOrClose", 494
        )
        binding.totalSwitch.contentDescription = resources.getString(
            if (isOpen) (R.string.wm_media_process_ai_settings_total_switch_desc_on)
            else (R.string.wm_media_process_ai_settings_total_switch_desc_off)
        )
        // The switch is rewritten when either the cached flag or the visible check state differs.
        // This also corrects a switch that drifted while the cache already matched.
        if (totalSwitchOpen != isOpen || binding.totalSwitch.isChecked != isOpen) {
            totalSwitchOpen = isOpen
            binding.totalSwitch.setCheckedSilently(isOpen, false)
        }
    }

    @VMProperty(name = RProp.AiSettingsVm_kBeautyIsUseDefault)
    fun onWeightBeautyIsUseDefaultValue(isDefault: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "isdefault = $isDefault",
            null, "UserFaceBeautyActivity.kt", "onWeightBeautyIsUseDefaultValue", 506
        )
        // Only item 0 of the beauty list is rebound, and only while the Beauty tab is shown.
        beautyUseDefaultValue = isDefault
        when (selectBeautyTypeField) {
            BeautyType.Beauty -> beautyAdapter.notifyItemChanged(0)
            else -> {}
        }
    }

    /**
     * 挂件下载进度，仅刷新对应的挂件项。
     */
    @VMProperty(name = RProp.AiSettingsVm_kPendantDownloadInfo)
    fun updateDownloadProgress(data: Variant.List) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "updateDownloadProgress $data",
            null, "UserFaceBeautyActivity.kt", "updateDownloadProgress", 408
        )
        // A LinkedHashSet drops repeated types within one update and keeps arrival order, so each
        // changed row is rebound once.
        val changeTypes = LinkedHashSet<Long>()
        data.forEach {
            val map = it.asMap()
            val type = map.get("type").asInteger()
            // A later entry for the same type in one update overwrites the earlier one.
            pendantDownloadInfo[type] = PendantDownInfo(
                isDownloading = map.get("downloading").asBoolean(),
                isDownloadNeed = map.get("download_needed").asBoolean(),
                downloadProgress = map.get("download_progress").asDouble()
            )
            changeTypes.add(type)
        }
        // State is stored on every tab, but rows are rebound only while the pendant list is shown.
        // Otherwise they pick up the state when they are next bound.
        if (selectBeautyTypeField == BeautyType.Pendant) {
            changeTypes.forEach { type ->
                val position = pendantAdapter.indexOfItem(type)
                // Types that are not in the current pendant list are skipped.
                if (position < 0) return@forEach
                pendantAdapter.notifyItemChanged(position, null)
            }
        }
    }

    @VMProperty(name = RProp.AiSettingsVm_kBeautyTabEnter)
    fun updateEnterTab(type: Int) {
        // An unknown type falls back to Beauty. The setter and resetInvalidBeautyType may each
        // refresh the menu, and then the mirror panel is laid out for the current immersive state.
        selectBeautyType = BeautyType.values().firstOrNull { it.type == type } ?: BeautyType.Beauty
        resetInvalidBeautyType()
        applyImmersive(immersive)
    }

    @VMProperty(name = RProp.AiSettingsVm_kPendantLevel)
    fun updatePendantLevel(data: Variant.Map) {
        // Passing through Int keeps only the low 32 bits of the value before widening it back to
        // Long.
        pendantCurrentType = data.getInteger("pendant_current_type").toInt().toLong()
        pendantAdapter.notifyDataSetChanged()
    }

    @VMProperty(name = RProp.AiSettingsVm_kDefaultCamera)
    fun updateCamera(cameraID: String) {
        getActivity().also {
            if (it is MediaProcessCallback) {
                it.onTitleChanged(cameraID)
            }
        }
    }

    @VMProperty(name = RProp.AiSettingsVm_kCameraFrontFlag)
    fun updateCameraFrontFlag(isfront: Boolean) {
        // The mirror panel is shown only for the front camera; isCameraFront returns this cached
        // flag.
        cameraFront = isfront
        setMirrorPanelVisible(isfront)
    }

    /**
     * 切换沉浸模式并通知页面。
     */
    @VMProperty(name = RProp.AiSettingsVm_kBeautyIsImmersive)
    fun updateImmersiveMode(isSwitchOn: Boolean) {
        // The panel check runs before the callback test. It still takes effect when the activity
        // is not a MediaProcessCallback and the rest of the method returns early.
        updateMirrorPanelVisibility()
        val callback = context.asActivity() as? MediaProcessCallback ?: return
        // immersive must be set before applyImmersive so that later relayouts from pay guides,
        // tips and rotation use the new mode.
        immersive = isSwitchOn
        callback.onSwitchChanged(isSwitchOn)
        applyImmersive(isSwitchOn)
    }

    private fun applyImmersive(immersive: Boolean) {
        if (immersive) {
            updateMirrorPanelMargins()
        } else {
            // Outside immersive mode the mirror position depends on the tab and lite mode. Inside
            // it, only the orientation matters.
            applyMenuLayout(selectBeautyTypeField)
        }
    }

    /**
     * 按当前版本与 Tab 调整镜像按钮位置。
     */
    private fun applyMenuLayout(selectBeautyType: BeautyType) {
        // Lite mode uses one fixed position, whatever the tab.
        if (inLiteVersion) {
            layoutDefaultMirrorPanel()
            return
        }
        layoutMirrorPanel(selectBeautyType)
    }

    /**
     * 轻量版下镜像按钮的边距。
     */
    private fun layoutDefaultMirrorPanel() {
        // The params object is changed in place. Both margins are zeroed and then set from two
        // dimension resources, and the orientation is not checked.
        val mirrorParams =
            binding.mirrorSwitchPanel.layoutParams as FrameLayout.LayoutParams
        mirrorParams.apply {
            bottomMargin = 0
            rightMargin = 0
        }
        mirrorParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp100)
        mirrorParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp15)
    }

    /**
     * 完整版下按 Tab 与横竖屏设置镜像按钮边距。
     */
    private fun layoutMirrorPanel(selectBeautyType: BeautyType) {
        // Margins start at zero, so an orientation other than portrait or landscape leaves the
        // button at its corner. The params are assigned back at the end, which makes the panel
        // request a new layout.
        val mirrorParams =
            binding.mirrorSwitchPanel.layoutParams as FrameLayout.LayoutParams
        mirrorParams.apply {
            bottomMargin = 0
            rightMargin = 0
        }
        when (selectBeautyType) {
            BeautyType.Beauty, BeautyType.Filter -> {
                // Beauty and Filter also reset the slider wrap's right margin for the current
                // orientation before the button margins are chosen.
                this.layoutBeautyPanelMargins()
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mirrorParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp265)
                    mirrorParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp5)
                } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mirrorParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp158)
                    mirrorParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp15)
                }
            }
            BeautyType.Pendant -> this.layoutPendantMargins(mirrorParams)
            BeautyType.VideoDecoration -> this.layoutVideoDecorationMargins(mirrorParams)
            else -> {}
        }
        binding.mirrorSwitchPanel.layoutParams = mirrorParams
    }

    /**
     * 按横竖屏设置美颜/滤镜强度条区域的右边距。
     */
    private fun layoutBeautyPanelMargins() {
        //美颜/滤镜等布局
        val leftParams =
            binding.weightLayout.flSeekWrap.layoutParams as RelativeLayout.LayoutParams
        leftParams.apply {
            rightMargin = 0
        }
        // The margin is zeroed first and then set per orientation; any other orientation keeps 0.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            leftParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp8)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            leftParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp305)
        }
    }

    /**
     * 挂件 Tab 下镜像按钮边距，需避开付费引导与积分提示。
     */
    private fun layoutPendantMargins(mirrorParams: FrameLayout.LayoutParams) {
        // A visible pay guide takes the fixed larger margin first. Otherwise a measured tip adds
        // its height to 242dp in portrait or 170dp in landscape. With neither, the smaller fixed
        // margin applies. At 3x density a 120px tip gives 726 + 120 = 846px in portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mirrorParams.apply {
                bottomMargin = if (binding.weightLayout.viewPendantPayGuide.isVisible) {
                    resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp270)
                } else {
                    if (mPendantTipsVisible) {
                        DensityUtil.dp2px(242) + pendantTipsHeight
                    } else {
                        resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp230)
                    }
                }
                rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp5)
            }
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mirrorParams.apply {
                bottomMargin = if (binding.weightLayout.viewPendantPayGuide.isVisible) {
                    resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp202)
                } else {
                    if (mPendantTipsVisible) {
                        DensityUtil.dp2px(170) + pendantTipsHeight
                    } else {
                        resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp158)
                    }
                }
                rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp15)
            }
        }
    }

    /**
     * 视频装扮 Tab 下镜像按钮边距。
     */
    private fun layoutVideoDecorationMargins(videoDecorationParams: FrameLayout.LayoutParams) {
        // Works like layoutPendantMargins without the tip case: the bottom margin depends only on
        // whether the decoration pay guide is visible.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoDecorationParams.apply {
                bottomMargin = if (binding.weightLayout.viewVideoDecorationPayGuide.isVisible) {
                    resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp270)
                } else {
                    resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp230)
                }
                rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp5)
            }
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoDecorationParams.apply {
                bottomMargin = if (binding.weightLayout.viewVideoDecorationPayGuide.isVisible) {
                    resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp202)
                } else {
                    resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp158)
                }
                rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp15)
            }
        }
    }

    /**
     * pendantTipsHeight is measured from the tip view on each global layout, so a tip that
     * collapses to height 0 counts as hidden.
     */
    private val mPendantTipsVisible: Boolean
        get() = pendantTipsHeight > 0

    /**
     * Lite mode takes precedence over the tab. Beauty and Filter share flSeekContainer's left
     * edge, and every other tab gives 0.
     */
    private val seekBarLeft: Int
        get() {
            if (inLiteVersion) {
                return binding.liteLayout.seekBeautyLevelSimple.left
            }
            if (selectBeautyTypeField == BeautyType.Beauty) {
                return binding.weightLayout.flSeekContainer.left
            }
            if (selectBeautyTypeField == BeautyType.Filter) {
                return binding.weightLayout.flSeekContainer.left
            }
            return 0
        }

    /**
     * Used as the divisor for the label step. In lite mode, where updateSeekText computes the
     * label position, it is the lite slider's max.
     */
    private val seekBarMax: Int
        get() {
            if (inLiteVersion) {
                return binding.liteLayout.seekBeautyLevelSimple.max
            }
            if (selectBeautyTypeField == BeautyType.Beauty) {
                return binding.weightLayout.seekBeautyLevel.max
            }
            if (selectBeautyTypeField == BeautyType.Filter) {
                return binding.weightLayout.seekFilterLevel.max
            }
            return 0
        }

    private val seekBarWidth: Int
        get() {
            if (inLiteVersion) {
                return binding.liteLayout.seekBeautyLevelSimple.width
            }
            if (selectBeautyTypeField == BeautyType.Beauty) {
                return binding.weightLayout.seekBeautyLevel.width
            }
            if (selectBeautyTypeField == BeautyType.Filter) {
                return binding.weightLayout.seekFilterLevel.width
            }
            return 0
        }

    /**
     * There is no tab check here: full mode always measures the shared seekText.
     */
    private val seekTextWidth: Int
        get() {
            if (inLiteVersion) {
                return binding.liteLayout.seekTextSimple.width
            }
            return binding.weightLayout.seekText.width
        }

    /**
     * 非前置摄像头时隐藏镜像按钮。
     */
    private fun updateMirrorPanelVisibility() {
        // This only hides the panel; updateCameraFrontFlag is what shows it again.
        if (!binding.activityUserFaceBeauty.isCameraFront()) {
            binding.mirrorSwitchPanel.visibility = View.GONE
        }
    }

    /**
     * 按横竖屏设置列表布局，并监听挂件列表滚动以加载更多。
     */
    private fun updateLayoutManagers(newConfig: Configuration) {
        // Portrait uses six-column vertical grids. Landscape uses single-row horizontal lists with
        // no span lookup.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.weightLayout.rvBeautyList.layoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
            binding.weightLayout.rvFilterList.layoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
            val pendantLayoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
            binding.weightLayout.rvPendantList.layoutManager = pendantLayoutManager
            // The lookup reads pendantAdapter only when the grid asks for span sizes during
            // layout. onFinishInflate calls this method before pendantAdapter is assigned, and
            // that order depends on this deferral.
            pendantLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 加载更多项占满一行
                    if (pendantAdapter.getItemViewType(position) == 1) {
                        return 6
                    }
                    return 1
                }
            }
        } else {
            binding.weightLayout.rvBeautyList.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.weightLayout.rvFilterList.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.weightLayout.rvPendantList.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        binding.weightLayout.rvPendantList.stopScroll()
        // Each call replaces the previous scroll listener on the list, so only one is attached.
        pendantScrollListener?.let { binding.weightLayout.rvPendantList.removeOnScrollListener(it) }
        pendantScrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // GridLayoutManager extends LinearLayoutManager, so this cast holds in both
                // orientations.
                val layoutManager = binding.weightLayout.rvPendantList.layoutManager
                val lastPosition =
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val itemCount = pendantList.size
                // Checked only when the scroll state changes, not on every scrolled pixel.
                // lastPosition + 2 > itemCount means the last index is visible. With 12 pendants
                // plus a load-more row, itemCount is 13, and a request goes out once position 12
                // is on screen.
                if (pendantLoadMoreEnabled &&
                    !pendantLoading &&
                    lastPosition + 2 > itemCount
                ) {
                    pendantLoading = true
                    getViewModel().handle(35)
                }
            }
        }.also { binding.weightLayout.rvPendantList.addOnScrollListener(it) }
    }

    /**
     * 美颜、滤镜、挂件列表共用的适配器。
     */
    private inner class BeautyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Keys are item types from the view model. A beauty type missing from this map falls back
         * to the natural-beauty drawable in refreshIconUI.
         */
        private val beautyIconMap = mapOf(
            // 美颜页
            0 to R.drawable.wm_media_process_icon_beauty_none,
            1 to R.drawable.wm_media_process_user_nature_beauty,
            2 to R.drawable.wm_media_process_user_beauty_whitness,
            5 to R.drawable.wm_media_process_user_beauty_face_slim,
            4 to R.drawable.wm_media_process_user_beauty_eye_scale,
            3 to R.drawable.wm_media_process_user_beauty_ruddy,
            6 to R.drawable.wm_media_process_user_beauty_face_beauty,
            7 to R.drawable.wm_media_process_user_beauty_face_v,
            9 to R.drawable.wm_media_process_user_beauty_face_short,
            8 to R.drawable.wm_media_process_user_beauty_chin,
            11 to R.drawable.wm_media_process_user_beauty_eye_lighten,
            17 to R.drawable.wm_media_process_user_beauty_eye_distance,
            18 to R.drawable.wm_media_process_user_beauty_eye_angle,
            10 to R.drawable.wm_media_process_user_beauty_nose_slim,
            20 to R.drawable.wm_media_process_user_beauty_nose_wing,
            21 to R.drawable.wm_media_process_user_beauty_nose_position,
            19 to R.drawable.wm_media_process_user_beauty_mouth_shape,
            22 to R.drawable.wm_media_process_user_beauty_lips_thickness,
            12 to R.drawable.wm_media_process_user_beauty_tooth_whiten,
            13 to R.drawable.wm_media_process_user_beauty_wrinkle_remove,
            14 to R.drawable.wm_media_process_user_beauty_pounch_remove,
            15 to R.drawable.wm_media_process_user_beauty_smile_line_remove,
            16 to R.drawable.wm_media_process_user_beauty_fore_head
        )
        /**
         * Filter types 0 through 17 have local drawables; any other type falls back to the normal
         * filter drawable.
         */
        private val filterIconMap = mapOf(
            // 滤镜页
            0 to R.drawable.wm_media_process_icon_beauty_none,
            1 to R.drawable.wm_media_process_filter_normal,
            2 to R.drawable.wm_media_process_filter_yinghong,
            3 to R.drawable.wm_media_process_filter_yunshang,
            4 to R.drawable.wm_media_process_filter_chunzhen,
            5 to R.drawable.wm_media_process_filter_bailan,
            6 to R.drawable.wm_media_process_filter_yuanqi,
            7 to R.drawable.wm_media_process_filter_chaotuo,
            8 to R.drawable.wm_media_process_filter_xiangfen,
            9 to R.drawable.wm_media_process_filter_white,
            10 to R.drawable.wm_media_process_filter_langman,
            11 to R.drawable.wm_media_process_filter_qingxin,
            12 to R.drawable.wm_media_process_filter_weimei,
            13 to R.drawable.wm_media_process_filter_fennen,
            14 to R.drawable.wm_media_process_filter_huaijiu,
            15 to R.drawable.wm_media_process_filter_landiao,
            16 to R.drawable.wm_media_process_filter_qingliang,
            17 to R.drawable.wm_media_process_filter_rixi,
        )
        /**
         * Linear search that returns the first position whose type matches, or -1. A load-more row
         * keeps the default type 0.
         */
        fun indexOfItem(id: Long): Int {
            items.forEachIndexed { i, item ->
                if (item.type == id) return i
            }
            return -1
        }

        /**
         * Starts empty so getItemCount and indexOfItem work before any list arrives.
         */
        private var items: List<BeautyItem> = ArrayList()

        /**
         * Only swaps the reference and notifies nothing. The RecyclerView shows the new items once
         * a caller notifies, as refreshMenuState does.
         */
        fun submitList(list: List<BeautyItem>) {
            this.items = list
        }

        override fun getItemCount() = items.size

        /**
         * The item's viewType decides the holder kind, so onCreateViewHolder and onBindViewHolder
         * must test the same LoadMore value.
         */
        override fun getItemViewType(position: Int): Int {
            return items[position].viewType.type
        }

        /**
         * Load-more rows only get their text. Regular rows get background, badge, label, icon,
         * download state and click handler, then the selection marker. The marker shows only when
         * the item's type equals the current type of the selected tab.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (getItemViewType(position) == BeautyViewModelType.LoadMore.type) {
                (holder as LoadMoreViewHolder2).run {
                    val item = items[position]
                    descView.text = item.loadMoreText
                }
                return
            }
            (holder as BeautyViewHolder).run {
                val item = items[position]
                // The background shows for every beauty and pendant item but only for the first
                // filter item; later filters use a cropped, rounded image instead.
                ViewUtils.setVisible(
                    bgView,
                    item.category == 3 ||
                        item.category == 1 ||
                        (item.category == 2 && position == 0)
                )
                bindAmountIcon(this, item)
                bindLabel(this, item)
                refreshIconUI(position, this, item)
                bindDownloadState(this, item)
                bindClick(this, item)

                val isSelect =
                    (selectBeautyType == BeautyType.Beauty && beautyCurrentType == item.type) ||
                    (selectBeautyType == BeautyType.Filter && filterCurrentType == item.type) ||
                    (selectBeautyType == BeautyType.Pendant && pendantCurrentType == item.type)
                // selectedView may be absent from the item layout, hence the ?. call.
                selectedView?.visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
            }
        }

        /**
         * Clearing the Glide request on hide stops a recycled row from showing a badge that was
         * still loading for its previous item.
         */
        private fun bindAmountIcon(viewHolder: BeautyViewHolder, item: BeautyItem) {
            if (item.amountIcon.isEmpty()) {
                ViewUtils.setVisible(viewHolder.amountView, false)
                GlideHelper.getRequestManager(context).clear(viewHolder.amountView)
                return
            }
            ViewUtils.setVisible(viewHolder.amountView, true)
            GlideHelper.getRequestManager(context)
                .load(item.amountIcon)
                .into(viewHolder.amountView)
        }

        /**
         * The listener is replaced on every bind, so it always captures the item now bound at this
         * position.
         */
        private fun bindClick(viewHolder: BeautyViewHolder, item: BeautyItem) {
            viewHolder.containerView.setOnClickListener {
                onItemClick(item, it)
            }
        }

        /**
         * Each branch sets the local current type before sending. Pendant clicks always send
         * action 13 and redraw the whole list, even for the selected pendant. Filter and beauty
         * clicks on the current type do nothing. Otherwise they send without notifying, so their
         * marker moves on the next rebind, such as the notify in updateFilterLevel or
         * updateWeightBeautyLevel.
         */
        private fun onItemClick(item: BeautyItem, view: View) {
            when (item.category) {
                3 ->  {
                    val data = Variant.newMap().apply {
                        set("pendant_current_type", item.type)
                        set("is_user_action",true)
                        set("pendant_enable", item.pendantEnabled)
                        set("show_tips", item.showTips)
                        set("pendant_current_biz_type", item.bizType)
                    }
                    pendantCurrentType = item.type
                    getViewModel().handle(13, data)
                    pendantAdapter.notifyDataSetChanged()
                }
                2 ->  {
                    if (filterCurrentType != item.type) {
                        val data = Variant.newMap()
                        data.set("filter_current_type", item.type)
                        data.set("is_user_action",true)
                        filterCurrentType = item.type
                        getViewModel().handle(9, data)
                    }
                }
                1 -> {
                    if (beautyCurrentType == item.type) return
                    val data = Variant.newMap()
                    data.set("beauty_current_type", item.type)
                    data.set("is_user_action",true)
                    beautyCurrentType = item.type
                    getViewModel().handle(11, data)
                }
            }
        }

        private fun bindLabel(viewHolder: BeautyViewHolder, item: BeautyItem) {
            val inUse = item.inUse
            // Pendants never show the in-use icon, whatever inUse says.
            viewHolder.selectedIconView?.visibility = if (item.category != 3 && inUse) View.VISIBLE else View.INVISIBLE
            // Type 0 shows the same resource string for both beauty and filter, in place of its
            // title.
            if (item.type.toInt() == 0) {
                //美颜恢复默认值
                if (item.category == 1) {
                    viewHolder.labelView.text =
                        resources.getString(com.tencent.wemeet.module.base.R.string.schedule_succ_no_value)
                    //滤镜关闭滤镜
                } else {
                    viewHolder.labelView.text =
                        resources.getString(com.tencent.wemeet.module.base.R.string.schedule_succ_no_value)
                }
            } else {
                viewHolder.labelView.text = item.title
            }
        }

        private fun refreshIconUI(
            position: Int,
            viewHolder: BeautyViewHolder,
            item: BeautyItem
        ) {
            // Beauty and filter items always resolve to a local drawable through the maps and
            // their fallbacks. For pendants only type 0 does, and 0 here means the remote
            // icon_path is loaded instead.
            val resId = when (item.category) {
                1 -> {
                    beautyIconMap[item.type.toInt()] ?: R.drawable.wm_media_process_user_nature_beauty
                }

                2 -> {
                    filterIconMap[item.type.toInt()] ?: R.drawable.wm_media_process_filter_normal
                }

                3 -> {
                    if (item.type.toInt() == 0) {
                        R.drawable.wm_media_process_icon_beauty_none
                    } else {
                        0
                    }
                }
                else -> {
                    0
                }
            }

            if (resId != 0) {
                // The previous Glide request is cleared first, so a pending load for a recycled
                // row cannot overwrite the local drawable.
                GlideHelper.getRequestManager(context)
                    .clear(viewHolder.iconView)

                // Filters after the first are center-cropped with 9dp corners on all four sides;
                // the first filter is set plainly and sits on its background.
                if (item.category == 2 && position > 0) {
                    val r = DensityUtil.dp2px(9f).toFloat()
                    val corners = GranularRoundedCorners(r, r, r, r)
                    val transformation = MultiTransformation(CenterCrop(), corners)
                    GlideHelper.getRequestManager(context)
                        .load(resId)
                        .transform(transformation)
                        .into(viewHolder.iconView)
                } else {
                    viewHolder.iconView.setImageResource(resId)
                }
            } else {
                // Exceptions thrown while starting the remote load are caught and logged, so one
                // bad path does not break binding of the list.
                runCatching {
                    GlideImageLoader.loadImage(
                        context,
                        item.icon_path,
                        ImageViewTarget(viewHolder.iconView, 0)
                    )
                }.onFailure {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "fetch icon_path fail -> $it",
                        null, "UserFaceBeautyActivity.kt", "refreshIconUI", 1401
                    )
                }
            }

        }

        private fun bindDownloadState(
            viewHolder: BeautyViewHolder,
            item: BeautyItem
        ) {
            // Rows without download info, including every non-pendant row, get both indicators
            // hidden so that recycled holders do not keep another item's state.
            if (item.category == 3) {
                val info = pendantDownloadInfo[item.type]
                if (info != null) {
                    val needProgress = info.isDownloading
                    viewHolder.needDownloadView?.setVisibility(
                        if (info.isDownloadNeed) View.VISIBLE else View.GONE
                    )
                    viewHolder.downloadProgressView?.setVisibility(
                        if (needProgress) View.VISIBLE else View.GONE
                    )
                    if (needProgress) {
                        viewHolder.downloadProgressView?.progress = info.downloadProgress
                    }
                    return
                }
            }
            viewHolder.needDownloadView?.visibility = View.GONE
            viewHolder.downloadProgressView?.visibility = View.GONE
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // The inflated layout depends only on the view type returned by getItemViewType.
            if (viewType == BeautyViewModelType.LoadMore.type) {
                val loadMoreView = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.wm_media_process_beauty_list_load_more_layout,
                        parent,
                        false
                    )
                return LoadMoreViewHolder2(loadMoreView)
            } else {
                val beautyView = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.wm_media_process_beauty_list_item_layout,
                        parent,
                        false
                    )
                return BeautyViewHolder(beautyView)
            }
        }
    }

    /**
     * Holder for the load-more row; only its description text is bound.
     */
    class LoadMoreViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
        val descView: TextView = view.findViewById(R.id.tv_desc)
    }

    /**
     * Views typed as nullable may be missing from the item layout. The non-null ones must exist
     * there, or constructing the holder fails.
     */
    class BeautyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bgView: View = view.findViewById(R.id.bgBeauty)
        val iconView: ImageView = view.findViewById(R.id.ivBeautyListPic)
        val labelView: TextView = view.findViewById(R.id.tvBeautyListTxt)
        val containerView: ViewGroup = view.findViewById(R.id.clBeautyistLayout)
        val selectedView: ImageView? = view.findViewById(R.id.ivSelected)
        val selectedIconView: ImageView? = view.findViewById(R.id.ivSelectedIcon)
        val needDownloadView: ImageView? = view.findViewById(R.id.ivBeautyNeedDownload)
        val downloadProgressView: BeautyDownloadCircleProgress? = view.findViewById(R.id.ivBeautyDownloadingCircle)
        val amountView: ImageView = view.findViewById(R.id.ivAmount)
    }

    /**
     * Shared by all three lists. category is set by the bind functions as 1 for beauty, 2 for
     * filter and 3 for pendant, and it drives icons, background, labels and clicks. A load-more
     * row sets only viewType and loadMoreText and keeps the other defaults, including type 0.
     */
    open class BeautyItem(
        val type: Long = 0,
        val maxValue: Int = 0,
        val minValue: Int = 0,
        val title: String = "",
        var defaultValue: Int = 0,
        var icon_path: String = "",
        var inUse: Boolean = false,
        var category: Int = 0,
        var showTips: Boolean = false,
        var tips_content: String = "",
        var pendantEnabled: Boolean = true,
        val bizType: Int = 0,
        val amountIcon: String = "",
        val iconType: Int = 0,
        val id: String = "",
        val viewType: BeautyViewModelType = BeautyViewModelType.Normal,
        val loadMoreText: String = ""
    )

    /**
     * Download state for one pendant, stored per type in pendantDownloadInfo and read in
     * bindDownloadState.
     */
    data class PendantDownInfo(
        val isDownloading: Boolean,
        val isDownloadNeed: Boolean,
        val downloadProgress: Double
    )

    /**
     * 切换轻量版/完整版面板，完整版时拉取美颜信息。
     */
    @VMProperty(name = RProp.AiSettingsVm_kBeautyFilterIsLiteVersion)
    fun getBeautyFilterVersion(inLiteBeautyMode: Boolean) {
        /**
         * Stored before the layouts switch so every later seek and mirror calculation uses the new
         * mode. Only full mode asks the view model for data with action 18, and the total switch
         * is hidden in lite mode.
         */
        inLiteVersion = inLiteBeautyMode
        if (inLiteBeautyMode) {
            binding.liteLayout.root.visibility = View.VISIBLE
            binding.weightLayout.root.visibility = View.GONE
            // 轻量模式tab，不受沉浸模式控制
            binding.flNonImmersiveToolsBox.visibility = View.VISIBLE
            binding.immersiveToolsBox.root.visibility = View.GONE
        } else {
            binding.liteLayout.root.visibility = View.GONE
            binding.weightLayout.root.visibility = View.VISIBLE
            getViewModel().handle(18)
        }
        binding.totalSwitch.isGone = inLiteVersion
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must come first, because everything below reads views through it.
        binding = AiSettingsBinding.bind(this)
        binding.weightLayout.apply {
            // Inflates a business tip view into the pendant tip container with a nested parameter
            // map. Its measured height later feeds the pendant mirror margins.
            nxPendantTips.inflateView(
                "business:integral_redeem_tip_view",
                Variant.ofMap("extra_param" to Variant.ofMap("business_id" to 4).variant,
                    "scene_id" to "integral_redeem").variant)
            // Global layout fires on every layout pass, so updatePendantTipsHeight acts only when
            // the height actually changes.
            nxPendantTips.viewTreeObserver.addOnGlobalLayoutListener {
                updatePendantTipsHeight()
            }
        }
        (getActivity() as? UserFaceBeautyActivity)?.setAiSettingsView(this)
        updateLayoutManagers(newConfig = resources.configuration)
        beautyAdapter = BeautyAdapter()
        binding.weightLayout.rvBeautyList.adapter = beautyAdapter
        filterAdapter = BeautyAdapter()
        binding.weightLayout.rvFilterList.adapter = filterAdapter
        // The filter and pendant lists start hidden; refreshMenuState shows the one for the
        // selected tab.
        binding.weightLayout.rvFilterList.isVisible = false
        pendantAdapter = BeautyAdapter()
        binding.weightLayout.rvPendantList.adapter = pendantAdapter
        binding.weightLayout.rvPendantList.isVisible = false
        // With no item animator, the frequent notifyItemChanged calls from download progress
        // redraw rows without the default change animation.
        binding.weightLayout.rvPendantList.itemAnimator = null
        // The throttled listener lets through at most one camera switch request per 1000 ms.
        binding.ivSwitchCamera.setOnThrottleClickListener(1000) {
            getViewModel().handle(14, Variant.newMap().apply {
                set("is_need_report", true)
            })
        }

        binding.liteLayout.beautyLiteReset.setOnClickListener(this@AiSettingsView)
        binding.weightLayout.tvBeginTimeLabel.setOnClickListener(this@AiSettingsView)
        binding.weightLayout.tvBeginFilterLabel.setOnClickListener(this@AiSettingsView)
        binding.weightLayout.tvBeginPendantLabel.setOnClickListener(this@AiSettingsView)
        binding.weightLayout.tvBeginVideoDecorationLabel.setOnClickListener(this@AiSettingsView)
        binding.weightLayout.tvResetBeauty.setOnClickListener(this@AiSettingsView)
        // Sends the new check state as a bare boolean with action 15.
        binding.totalSwitch.setCheckedChangeListener { _, isChecked ->
            val data = Variant.ofBoolean(isChecked)
            getViewModel().handle(15, data)
        }
        binding.weightLayout.viewPendantPayGuide.bindBusinessInfo(0)
        binding.weightLayout.viewVideoDecorationPayGuide.bindBusinessInfo(6, true)
        // The header's top padding equals the status bar height, so its content starts below the
        // status bar.
        ViewUtils.setTopPadding(binding.headerLayout, DensityUtil.getStatusBarHeightWithInsetTop())
        initListeners()
    }

    /**
     * On a change it calls applyMenuLayout for the current tab directly, whatever the immersive
     * flag is.
     */
    private fun updatePendantTipsHeight() {
        val height = binding.weightLayout.nxPendantTips.height
        if (height != pendantTipsHeight) {
            pendantTipsHeight = height
            applyMenuLayout(selectBeautyTypeField)
            logInfo(
                "pendantTip visible: $mPendantTipsVisible height: $pendantTipsHeight",
                "UserFaceBeautyActivity.kt", "onFinishInflate\$lambda\$22", 773
            )
        }
    }

    @VMProperty(name = RProp.AiSettingsVm_kBeautyMenuIndexSelected)
    fun onBeautyMenuTabSelect(tabIndex: Int) {
    }

    /**
     * Each path is optional. When present, the same path goes to the tab label's red dot and to
     * the immersive tool box's red dot.
     */
    @VMProperty(name = RProp.AiSettingsVm_kRedDotInfo)
    fun onBindRedDotInfo(data: Variant.Map) {
        if (data.has("beauty_red_dot_path")) {
            binding.weightLayout.ivBeginTimeLabel.setRedDotPath(data.getString("beauty_red_dot_path"))
            binding.immersiveToolsBox.beautyRedDot.setRedDotPath(data.getString("beauty_red_dot_path"))
        }
        if (data.has("filter_red_dot_path")) {
            binding.weightLayout.ivBeginFilterLabel.setRedDotPath(data.getString("filter_red_dot_path"))
            binding.immersiveToolsBox.filterRedDot.setRedDotPath(data.getString("filter_red_dot_path"))
        }
        if (data.has("pendant_red_dot_path")) {
            binding.weightLayout.ivBeginPendantLabel.setRedDotPath(data.getString("pendant_red_dot_path"))
            binding.immersiveToolsBox.pendantRedDot.setRedDotPath(data.getString("pendant_red_dot_path"))
        }
        if (data.has("video_decoration_red_dot_path")) {
            binding.weightLayout.ivBeginVideoDecorationLabel.setRedDotPath(data.getString("video_decoration_red_dot_path"))
            binding.immersiveToolsBox.videoDecorationRedDot.setRedDotPath(data.getString("video_decoration_red_dot_path"))
        }
    }

    /**
     * Tab labels do not change selectBeautyType here; they send action 27 with the tab type, and
     * the pendant label sends action 26 first. The reset button acts only in the Beauty tab, the
     * only tab where refreshMenuState shows it.
     */
    override fun onClick(view: View) {
        val id = view.id
        // The lite reset and the full-mode beauty reset both send action 17 with an empty map.
        if (id == R.id.beautyLiteReset) {
            getViewModel().handle(17, Variant.newMap())
            return
        }
        if (id == R.id.tvBeginTimeLabel) {
            getViewModel().handle(27, Variant.ofInt(BeautyType.Beauty.type))
            return
        }
        if (id == R.id.tvBeginFilterLabel) {
            getViewModel().handle(27, Variant.ofInt(BeautyType.Filter.type))
            return
        }
        if (id == R.id.tvBeginPendantLabel) {
            getViewModel().handle(26)
            getViewModel().handle(27, Variant.ofInt(BeautyType.Pendant.type))
            return
        }
        if (id == R.id.tvBeginVideoDecorationLabel) {
            getViewModel().handle(27, Variant.ofInt(BeautyType.VideoDecoration.type))
            return
        }
        if (id == R.id.tvResetBeauty) {
            when (selectBeautyTypeField) {
                BeautyType.Beauty -> {
                    getViewModel().handle(17, Variant.newMap())
                }
                else -> {}
            }
        }
    }

    @VMProperty(name = RProp.AiSettingsVm_kTabClick)
    fun onTabClick(type: Int) {
        // An unknown type returns without changing anything.
        val enterType = when (type) {
            BeautyType.Beauty.type -> BeautyType.Beauty
            BeautyType.Filter.type -> BeautyType.Filter
            BeautyType.Pendant.type -> BeautyType.Pendant
            BeautyType.VideoDecoration.type -> BeautyType.VideoDecoration
            else -> null
        } ?: return
        // Setting the tab refreshes the menu before the red dot click and the margin update run.
        selectBeautyType = enterType
        when (enterType) {
            BeautyType.Beauty -> {
                clickRedDot(binding.weightLayout.ivBeginTimeLabel)
            }
            BeautyType.Filter -> {
                clickRedDot(binding.weightLayout.ivBeginFilterLabel)
            }
            BeautyType.Pendant -> {
                // Has the same effect as clickRedDot, which also just performs a click.
                binding.weightLayout.ivBeginPendantLabel.performClick()
            }
            BeautyType.VideoDecoration -> {
                clickRedDot(binding.weightLayout.ivBeginVideoDecorationLabel)
            }
            else -> {}
        }
        // Applied whatever the immersive flag is, unlike updateEnterTab, which checks it.
        applyMenuLayout(enterType)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // A lab extra in the activity intent selects the starting tab. A value that is not a
        // number makes Integer.valueOf throw, which is logged and leaves the tab as it was.
        val map = getActivity().intent.extras?.toVariant()
        if (map != null && map.has("lab")) {
            try {
                updateEnterTab(Integer.valueOf(map.getString("lab")))
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "lab is error:$e",
                    null, "UserFaceBeautyActivity.kt", "onViewModelAttached", 867
                )
            }
        }
    }

    private fun setMirrorLayoutListener(panel: MirrorSwitchPanel) {
        panel.setOnMirrorSwitchCallback(object :
                MirrorSwitchPanel.MirrorSwitchCallback {
            // The panel's check mark flips at once, before the suspended call runs, and the panel
            // stays disabled while that call is in progress.
            override fun onMirrorSwitchClick() {
                binding.mirrorSwitchPanel.setMirrorSwitchChecked(
                    !binding.mirrorSwitchPanel.isMirrorSwitchChecked())
                getViewModelScope().launch {
                    onMirrorSwitchClickCoroutine(panel)
                }
            }
        })
    }

    private suspend fun onMirrorSwitchClickCoroutine(panel: MirrorSwitchPanel) {
        // finally re-enables the panel even when the call throws or the coroutine is cancelled.
        try {
            panel.disable()
            mirrorSwitchClick(panel)
            // The follow-up info query (VideoCaptureMessage.OP_QUERY_INFO) has a code in no file, so it is not sent.
        } finally {
            panel.enable()
        }
    }

    fun setFaceBeauty(progress: Int) {
        // Lite mode sends the raw progress with no scaling.
        getViewModel().handle(1, Variant.ofInt(progress))
    }

    fun setFilterTypeAndLevel(progress: Int) {
        val data = Variant.newMap()
        data.set("filter_current_type", filterCurrentType)
        // Progress 27 is sent as level 2.7, the inverse of the times-ten scaling used when showing
        // a level.
        data.set("filter_current_level", progress / 10.0)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "setFilterTypeAndLevel level = $progress  type = $filterCurrentType",
            null, "UserFaceBeautyActivity.kt", "setFilterTypeAndLevel", 712
        )
        getViewModel().handle(10, data)
    }

    fun setWeightBeautyTypeAndLevel(progress: Int) {
        val data = Variant.newMap()
        data.set("beauty_current_type", beautyCurrentType)
        // 类型 8 的强度以 50 为零点
        if (beautyCurrentType.toInt() == 8) {
            // Progress 73 is sent as 2.3, and progress 20 as -3.0.
            data.set("beauty_current_level", (progress - 50) / 10.0)
        } else {
            data.set("beauty_current_level", progress / 10.0)
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "mWeightBeautyType = $beautyCurrentType  level = $progress",
            null, "UserFaceBeautyActivity.kt", "setWeightBeautyTypeAndLevel", 704
        )
        getViewModel().handle(12, data)
    }

    /**
     * 更新强度数值：完整版刷新数值文本，轻量版让数值跟随滑块位置。
     */
    fun updateSeekText(seekText: TextView, progress: Int, type: BeautyType) {
        // In full mode only the text changes, and calls for a tab other than the selected one are
        // ignored.
        if (!inLiteVersion) {
            if (selectBeautyTypeField != type) {
                return
            }
            // Type 8 shows a signed offset from 50: progress 73 shows +23, 50 shows 0 and 20 shows
            // -30.
            if (type == BeautyType.Beauty && beautyCurrentType.toInt() == 8) {
                val value = progress - 50
                binding.weightLayout.seekText.text = if (value > 0) "+$value" else value.toString()
                return
            }
            binding.weightLayout.seekText.text = progress.toString()
            return
        }
        // In lite mode only the position changes, using the same formula as
        // setSeekTextSimpleVisibility.
        val padding = DimenUtil.dp2px(16f)
        val step = (seekBarWidth - padding * 2).toFloat() / seekBarMax
        seekText.x = seekBarLeft - seekTextWidth / 2 + padding + step * progress
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            updateLayoutManagers(newConfig = newConfig)
        }
        // Clearing layoutDone and requesting layout makes onLayout restore the progress and the
        // lite label position once the new widths are known.
        layoutDone = false
        requestLayout()
        if (!immersive) {
            applyMenuLayout(selectBeautyTypeField)
        } else {
            updateMirrorPanelMargins()
        }
    }

    /**
     * 沉浸模式下镜像按钮的边距。
     */
    private fun updateMirrorPanelMargins() {
        // Immersive mode uses fixed margins per orientation whatever the tab; any other
        // orientation keeps the zeroed margins.
        val mirrorParams =
            binding.mirrorSwitchPanel.layoutParams as FrameLayout.LayoutParams
        mirrorParams.apply {
            bottomMargin = 0
            rightMargin = 0
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mirrorParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp159)
            mirrorParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp15)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mirrorParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp16)
            mirrorParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_dp129)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs once after each reset of layoutDone, because the label position needs measured
        // widths. Lite mode sets the text, position and then progress from the cached level, and
        // skips the full-mode restore.
        if (!layoutDone) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "onlayout",
                null, "UserFaceBeautyActivity.kt", "onLayout", 904
            )
            layoutDone = true
            if (inLiteVersion) {
                val seekLite = binding.liteLayout.seekBeautyLevelSimple
                val tvLite = binding.liteLayout.seekTextSimple
                tvLite.text = liteBeautyLevel.toString()
                updateSeekText(tvLite, liteBeautyLevel, BeautyType.Beauty)
                seekLite.progress = liteBeautyLevel
                return
            }
            restoreSeekProgress()
        }
    }

    companion object
}
