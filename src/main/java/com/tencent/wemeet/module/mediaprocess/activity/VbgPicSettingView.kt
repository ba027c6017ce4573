/*
 * Hosts the virtual-background picker: a camera preview, a mirror switch panel and two grids, one
 * for the main background list and one for custom backgrounds. State comes in through the
 * @VMProperty methods, which parse Variant maps into VbgPicItem lists that both adapters read;
 * user actions go back out as viewModel.handle calls with a numeric event and a Variant payload.
 * An exposure tracker follows the main grid's settled scroll range, times how long each position
 * stays visible, queues those seen for over 1000 ms and reports them in batches. Binding exists
 * only after onFinishInflate, so every method touching binding relies on inflation having
 * finished.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tencent.wemeet.components.reddot.CommonRedDotView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.module.mediaprocess.view.MirrorSwitchPanel
import com.tencent.wemeet.module.mediaprocess.view.utils.FixedHeightLayoutManager
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.define.resource.common.settings.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.RotationUtil
import com.tencent.wemeet.sdk.util.applyMirror
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DpUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import com.tencent.wemeet.uikit.widget.popup.setPopupTextWithOutMaxWidth
import com.tencent.wemeet.uikit.widget.popup.setShowCloseIcon
import com.tencent.xcast.XCRootView
import com.bumptech.glide.load.MultiTransformation
import mediaprocess.binding.VbgPicSettingBinding

@WemeetModule(name = "media_process")
class VbgPicSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {

    /**
     * Assigned once in onFinishInflate; reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: VbgPicSettingBinding
        private set
    /**
     * Null until onFinishInflate, so a list update that arrives before inflation only refills the
     * backing list and skips the adapter call through ?.
     */
    private var mainAdapter: BaseListAdapter<VbgPicItem>? = null
    private var customAdapter: BaseListAdapter<VbgPicItem>? = null
    /**
     * Receives the upload abilities from handleUploadBkgAblity and onClose when the add item is
     * clicked; every call is skipped while it is null.
     */
    private var listener: MediaProcessStateListener? = null

    /**
     * Size of the list whose positions the exposure tracker accepts. The main list and the custom
     * list both overwrite it, and hiding the custom list restores the main list size.
     */
    private var itemCount = 0
    /**
     * Edges of the range that updateVisibleRange last recorded; lastVisiblePosition stays -1 until
     * the first recorded range, and that value selects the initial flush branch.
     */
    private var firstVisiblePosition = 0
    private var lastVisiblePosition = -1

    /**
     * Both are zero until initSizes runs in onFinishInflate; loadImage uses the radius for rounded
     * corners and bindNormal uses both for the selection outline.
     */
    private var strokeWidth: Int = 0
    private var cornerRadius: Float = 0f

    private var cameraId: String = ""

    /**
     * Written only by parseItems for items flagged as current-meeting custom;
     * showScheduledBackgroundBubble creates a balloon only while it is non-empty.
     */
    private var tipsBalloonText: String = ""

    /**
     * items feeds mainAdapter and holds title rows as well as normal rows, so its positions are
     * adapter positions; customItems feeds customAdapter and holds normal rows only.
     */
    private val items = ArrayList<VbgPicItem>()
    private val customItems = ArrayList<VbgPicItem>()

    /**
     * Filled by showScheduledBackgroundBubble; until then mirrorHorizonSwitch sets an empty label.
     */
    private var mirrorOpenText = ""
    private var mirrorCloseText = ""

    /**
     * Runs scrollToSelected, which shows the current popover on the selected item or moves it
     * there; it is always posted with a 1000 ms delay.
     */
    private val hideBalloonRunnable = Runnable { scrollToSelected() }

    /**
     * visibleTimestamps maps a position to the time it became visible, shownPositions holds
     * positions in the current range, and pendingPositions queues positions waiting to be
     * reported; the queue does not filter duplicates.
     */
    private var visibleTimestamps = HashMap<Int, Long>()
    private var shownPositions = HashSet<Int>()
    private var pendingPositions = ArrayList<Int>()

    override val viewModelType get(): Int {
        return 244376079
    }

    /**
     * Converts to pixels at runtime, so the values follow the device density: 4 dp radius and 2 dp
     * stroke.
     */
    private fun initSizes() {
        cornerRadius = DpUtil.dpToPx(4).toFloat()
        strokeWidth = DpUtil.dpToPx(2)
    }

    /**
     * Either test is enough: a screen wider than tall counts as landscape whatever the
     * configuration says, and a landscape configuration counts even when the screen is taller.
     */
    private fun isLandscape(): Boolean {
        val deviceUtil = DeviceUtil
        return deviceUtil.screenWidth > deviceUtil.screenHeight ||
            (context != null && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Turns each map of dataList into a VbgPicItem. Optional flags default to false, isEnable
     * defaults to true, and the optional strings and ints fall back to "" or 0 when the key is
     * missing or holds another Variant type. type, path, index and isSelected are read without a
     * fallback. Every item gets the same isShowDelete. Parsing also overwrites tipsBalloonText as
     * a side effect.
     */
    private fun parseItems(
        dataList: Variant.List,
        isShowDelete: Boolean = false
    ): List<VbgPicItem> = dataList.map {
        val map = it.asMap()
        VbgPicItem().apply {
            isEnable = map.getBooleanOr(KEY_IS_ENABLE, true)
            // The has check comes first, so a missing key yields false instead of reaching
            // getBoolean.
            isVideo = map.has(KEY_IS_VIDEO) && map.getBoolean(KEY_IS_VIDEO)
            isSelected = map.getBoolean(KEY_IS_SELECTED)
            isNew = map.has(KEY_IS_NEW) && map.getBoolean(KEY_IS_NEW)
            isEnterprise = map.has(KEY_IS_ENTERPRISE) && map.getBoolean(KEY_IS_ENTERPRISE)
            type = map.getInt(KEY_TYPE)
            text = map.getStringOr(KEY_TEXT, "")
            path = map.getString(KEY_PATH)
            index = map.getInt(KEY_INDEX)

            // The last flagged item wins. With two flagged items, the second one's text is kept,
            // and if the second one has no tips text, getStringOr turns it into "".
            if (map.has(KEY_IS_CURRENT_MEETING_CUSTOM) && map.getBoolean(KEY_IS_CURRENT_MEETING_CUSTOM)) {
                tipsBalloonText = map.getStringOr(KEY_TIPS_BALLON_TEXT, "")
            }
            fromAppId = map.getStringOr(KEY_APP_ID, "")
            fromAppName = map.getStringOr(KEY_APP_NAME, "")
            redDotPath = map.getStringOr(KEY_RED_DOT_PATH, "")
            bizType = map.getIntOr(KEY_BIZ_TYPE, 0)
            amountIcon = map.getStringOr(KEY_AMOUNT_ICON, "")
            md5 = map.getStringOr(KEY_MD5, "")
            iconType = map.getIntOr(KEY_ICON_TYPE, 0)
            this.isShowDelete = isShowDelete
        }
    }

    /**
     * Each entry of value is one group: a "title" key adds a Title row, and the group's "list"
     * items follow it. For example, groups {title A, list [x, y]} and {list [z]} become [Title A,
     * x, y, z], and itemCount becomes 4. Title rows therefore count as positions, and
     * reportExposedItems filters them out later.
     */
    @VMProperty(name = 293522697)
    @SuppressLint("NotifyDataSetChanged")
    fun bkgListUpdate(value: Variant.List) {
        val result = ArrayList<VbgPicItem>()
        value.copy().forEach {
            val map = it.asMap()
            if (map.has("title")) {
                result.add(
                    VbgPicItem(
                        text = map.getString("title"),
                        itemType = VbgPicItemType.Title
                    )
                )
            }
            result.addAll(parseItems(map.get(KEY_LIST).copy().asList()))
        }
        // items is a val passed to mainAdapter's constructor, so it is refilled in place rather
        // than replaced.
        items.clear()
        items.addAll(result)
        // The diff compares rows by index and by equality, so only rows whose index or fields
        // changed are rebound.
        mainAdapter?.updateItems(items, BkgItemDiffCallback())
        itemCount = result.size
    }

    /**
     * The panel as a whole is shown only for the three camera ids listed. updateMirrorVisibility
     * then sets the switch inside the panel from the id read back from the video view, after
     * setViewId has been given the new id.
     */
    @VMProperty(name = 1069458885)
    fun handleCameraUpdate(cameraID: String) {
        if (cameraID != cameraId) {
            cameraId = cameraID
        }
        binding.glUserVbgSettingVideoView.setViewId(cameraID)
        if (cameraId == "front" || cameraId == "ext_preview" || cameraId == "ext_mark_preview") {
            binding.mirrorSwitchPanel.visibility = View.VISIBLE
        } else {
            binding.mirrorSwitchPanel.visibility = View.GONE
        }
        updateMirrorVisibility(binding.glUserVbgSettingVideoView.viewId)
        RotationUtil.setControlRotation(binding.glUserVbgSettingVideoView)
    }

    /**
     * A missing flag counts as false, so a map without either key reports both abilities as
     * unavailable.
     */
    @VMProperty(name = 737408788)
    fun handleUploadBkgAblity(map: Variant.Map) {
        val data = map.copy()
        val canUploadPic = data.has(KEY_ENABLE_PIC) && data.getBoolean(KEY_ENABLE_PIC)
        val canUploadVideo = data.has(KEY_ENABLE_VIDEO) && data.getBoolean(KEY_ENABLE_VIDEO)
        listener?.onStateChanged(canUploadPic, canUploadVideo)
    }

    /**
     * mirror_on drives the switch, the perspective tab, the text colour and the label.
     * render_mirror_with_perspective is applied to the preview separately, so the preview can be
     * mirrored differently from what the switch shows. Panel visibility repeats the camera-id rule
     * from handleCameraUpdate, using the id the video view holds.
     */
    @VMProperty(name = RProp.VirtualBgSettingsVm_kMirrorHorizSwitch)
    fun mirrorHorizonSwitch(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mirror horizon switch: $data", null, "UserSettingVirtualbackground.kt", "mirrorHorizonSwitch", 220)
        val mirrorOn = data.get("mirror_on").asBoolean()
        val valMirrorHorizonPerspectiveEffect = data.get("render_mirror_with_perspective").asBoolean()
        binding.mirrorSwitchPanel.setMirrorSwitchChecked(mirrorOn)
        binding.mirrorSwitchPanel.showPerspectiveTabVisible(mirrorOn)
        binding.glUserVbgSettingVideoView.applyMirror(valMirrorHorizonPerspectiveEffect)
        if (binding.glUserVbgSettingVideoView.viewId == "front" || binding.glUserVbgSettingVideoView.viewId == "ext_preview" || binding.glUserVbgSettingVideoView.viewId == "ext_mark_preview") {
            binding.mirrorSwitchPanel.visibility = View.VISIBLE
        } else {
            binding.mirrorSwitchPanel.visibility = View.GONE
        }
        binding.mirrorSwitchPanel.updateMirrorTextColor(mirrorOn)
        binding.mirrorSwitchPanel.setMirrorText(if (mirrorOn) mirrorOpenText else mirrorCloseText)
    }

    /**
     * Shows exactly one of the two grids, chosen by isShowCustomVbg. The empty-state image and
     * text follow none_custom_vbg on their own and can show beside either grid. The custom list is
     * parsed only while it is shown; otherwise customItems keeps its old rows and exposure bounds
     * fall back to the main list size.
     */
    @VMProperty(name = 348863285)
    @SuppressLint("NotifyDataSetChanged")
    fun onReceiveCustomVbgManagerData(uiData: Variant.Map) {
        val isShowCustomVbg = uiData.getBoolean(KEY_IS_SHOW_CUSTOM_VBG)
        val customVbgListValue = uiData.get(KEY_CUSTOM_VBG_LIST).asList()
        val tipsContext = uiData.getString(KEY_TIPS_CONTEXT)
        val btnContext = uiData.getString(KEY_BTN_CONTEXT)
        val noneCustomVbg = uiData.getBoolean(KEY_NONE_CUSTOM_VBG)
        val isShowDelete = uiData.getBoolean(KEY_IS_SHOW_DELETE)

        binding.btnContentText.text = btnContext
        binding.tipsText.text = tipsContext

        ViewUtils.setVisible(binding.rvVirtualBackgroundList, !isShowCustomVbg)
        ViewUtils.setVisible(binding.rvCustomVbg, isShowCustomVbg)
        ViewUtils.setVisible(binding.tvDesNoneCustomVbg, noneCustomVbg)
        binding.tvDesNoneCustomVbg.text = uiData.getString(KEY_DES_NONE_CUSTOM_VBG_CONTENT)
        ViewUtils.setVisible(binding.ivNoneCustomVbg, noneCustomVbg)

        if (isShowCustomVbg) {
            // The delete flag from the payload is stamped on every custom item, and layoutCover
            // reads it for types 4 and 5.
            val customVbgListData = parseItems(customVbgListValue, isShowDelete)
            customItems.clear()
            customItems.addAll(customVbgListData)
            customAdapter?.updateItems(customItems, CustomBkgItemDiffCallback())
            itemCount = customVbgListData.size
        } else {
            itemCount = items.size
        }
    }

    /**
     * Sets the mirror labels at once for the switch's current state. A balloon is built only when
     * the flag is true and tipsBalloonText is non-empty, so list data carrying the tip must arrive
     * first. The balloon is shown 1000 ms later through hideBalloonRunnable, and it closes itself
     * after 10 seconds.
     */
    @VMProperty(name = 917170418)
    fun showScheduledBackgroundBubble(uiData: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showScheduledBackgroundBubble $uiData", null, "UserSettingVirtualbackground.kt", "showScheduledBackgroundBubble", 242)
        mirrorOpenText = uiData.getString("mirror_open_btn")
        mirrorCloseText = uiData.getString("mirror_close_btn")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mMirrorCloseText $mirrorCloseText $mirrorOpenText", null, "UserSettingVirtualbackground.kt", "showScheduledBackgroundBubble", 245)
        binding.mirrorSwitchPanel.setMirrorText(if (binding.mirrorSwitchPanel.isMirrorSwitchChecked()) mirrorOpenText else mirrorCloseText)
        if (uiData.has(KEY_IS_NEED_SHOW_BUBBLE_TIPS) &&
            uiData.getBoolean(KEY_IS_NEED_SHOW_BUBBLE_TIPS)
        ) {
            val newpopovers = WMPopovers(
                activity, Gravity.TOP,
                false
            )
            if (tipsBalloonText != "") {
                newpopovers.setPopupTextWithOutMaxWidth(tipsBalloonText)
                newpopovers.setShowCloseIcon(true)
                newpopovers.setAutoDismissDelay(10000L)
                // An earlier balloon is dismissed before its reference is replaced.
                popovers?.dismiss()
                popovers = newpopovers
                // The delay gives the grid time to lay out, so scrollToSelected can find a holder
                // for the selected row; if none exists by then, the balloon is not shown.
                postDelayed(hideBalloonRunnable, 1000)
            }
        }
    }

    fun setVbgPicSettingListener(l: MediaProcessStateListener?) {
        listener = l
    }

    /**
     * Ends the visible window of every tracked position: those visible for over 1000 ms are
     * queued. realDel false leaves shownPositions as it is, and everything queued is then sent.
     * The keys are copied first because markPositionHidden removes entries from the map it would
     * otherwise be iterating.
     */
    fun flushAndReport() {
        for (position in ArrayList(visibleTimestamps.keys)) {
            markPositionHidden(position, false)
        }
        reportExposedItems()
    }

    /**
     * Sends only when a view model is attached; otherwise the call is a no-op.
     */
    fun notifyViewAttached() {
        if (isViewModelAttached()) {
            viewModel.handle(215490312)
        }
    }

    /**
     * Has no isViewModelAttached check, unlike the two methods around it, so the caller must make
     * sure the view model is attached first.
     */
    fun requestInitialState() {
        viewModel.handle(120991195)
    }

    fun requestRefresh() {
        if (isViewModelAttached()) {
            viewModel.handle(625067980)
        }
    }

    /**
     * Order matters here: binding first, then sizes, listeners and both adapters. refreshLayout
     * comes after the adapters because its span lookups read mainAdapter. The scroll listener goes
     * only on the main grid, so exposure is tracked for the main list alone.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VbgPicSettingBinding.bind(this)
        initSizes()

        binding.backButton.setOnClickListener(::onCloseClick)
        binding.glUserVbgSettingVideoView.setVideoViewScale(XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE)

        binding.mirrorSwitchPanel.setOnMirrorSwitchCallback(object : MirrorSwitchPanel.MirrorSwitchCallback {
            override fun onMirrorSwitchClick() {
                // The switch is flipped locally before the event is sent, so the view model
                // receives the new state; a later mirrorHorizonSwitch update sets the switch again
                // from the view model's answer.
                binding.mirrorSwitchPanel.setMirrorSwitchChecked(!binding.mirrorSwitchPanel.isMirrorSwitchChecked())
                viewModel.handle(
                    1042671091,
                    Variant.ofMap("switch_enable" to binding.mirrorSwitchPanel.isMirrorSwitchChecked())
                )
            }
        })

        binding.btnContentText.setOnClickListener(::onMoreClick)

        // The view type is the ordinal of itemType, and createViewHolder maps it back, so every
        // VbgPicItemType needs a branch in the when.
        mainAdapter = object : BaseListAdapter<VbgPicItem>(items) {
            override fun createViewHolder(
                inflater: BaseListAdapter.Inflater,
                viewType: Int
            ): BindableViewHolder<*> = when (VbgPicItemType.fromOrdinal(viewType)) {
                VbgPicItemType.Normal -> BkgItemViewHolder(inflater.inflate(R.layout.wm_media_process_dialog_wemeet_select_virtual_background_item))
                VbgPicItemType.Title -> TitleViewHolder(inflater.inflate(R.layout.wm_media_process_item_virtual_background_title))
            }

            override fun getItemViewType(position: Int): Int =
                (items[position] as VbgPicItem).itemType.ordinal
        }

        // The custom grid holds no title rows, so every view type gets the normal item holder.
        customAdapter = object : BaseListAdapter<VbgPicItem>(customItems) {
            override fun createViewHolder(
                inflater: BaseListAdapter.Inflater,
                viewType: Int
            ): BindableViewHolder<*> {
                return BkgItemViewHolder(inflater.inflate(R.layout.wm_media_process_dialog_wemeet_select_virtual_background_item))
            }
        }

        binding.rvVirtualBackgroundList.adapter = mainAdapter
        binding.rvCustomVbg.adapter = customAdapter
        refreshLayout()

        binding.rvVirtualBackgroundList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The range is recomputed only once scrolling settles, so positions passed over
                // during a fling never start a visible window.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                updateVisibleRange()
            }
        })

        binding.payGuideView.bindBusinessInfo(4, true)
        applyMirrorPanelMargin()
    }

    /**
     * The back button leads only to requestRefresh, which sends nothing while no view model is
     * attached.
     */
    private fun onCloseClick(v: View?) {
        context.asActivity()
        requestRefresh()
    }

    private fun onMoreClick(v: View?) {
        viewModel.handle(268259604)
    }

    /**
     * Untracked positions outside the new range are marked hidden: queued if visible for over 1000
     * ms, and dropped from shownPositions either way. The retainAll then drops any remaining
     * out-of-range entries, those under 1000 ms, without queuing them. Example: old range 0..7,
     * new range 2..9. Positions 0 and 1 are queued only if seen long enough, 2..7 keep their start
     * times, and 8 and 9 start now.
     */
    private fun updateVisibleRange() {
        // Both GridLayoutManager and the layout manager from setupFixedHeightLayouts are assigned
        // here, and the cast needs whichever is current to be a LinearLayoutManager.
        val layoutManager = binding.rvVirtualBackgroundList.layoutManager as LinearLayoutManager
        // An empty grid yields -1 for both positions; markPositionVisible ignores -1 through its
        // bounds check, and lastVisiblePosition returns to -1, so the initial branch runs again
        // next time.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        val iterator = ArrayList(visibleTimestamps.keys).iterator()
        while (iterator.hasNext()) {
            val pos = iterator.next()
            if (!(pos in firstVisible..lastVisible)) {
                markPositionHidden(pos, true)
            }
        }

        // Items still on screen after a scroll keep their timestamps. Only items that newly came
        // into the range start their 1000 ms window.
        visibleTimestamps.keys.retainAll { it in firstVisible..lastVisible }
        shownPositions.clear()
        for (pos in firstVisible..lastVisible) {
            val since = visibleTimestamps[pos]
            // markPositionVisible always stamps the current time, so an earlier start time is
            // written back right after it for positions that were already in view.
            markPositionVisible(pos)
            if (since != null) visibleTimestamps[pos] = since
        }

        // The first settled range queues every shown position at once, whatever the duration, and
        // clears the timestamps before the edges are recorded.
        if (lastVisiblePosition == -1) {
            flushVisiblePositions()
            firstVisiblePosition = firstVisible
            lastVisiblePosition = lastVisible
            return
        }

        // Edge updates only: a range that grew at the top stamps the new first row, and one that
        // shrank there marks the row just above as hidden. With the example above, position 1 no
        // longer has a timestamp, so only its shownPositions entry is removed.
        if (firstVisible != firstVisiblePosition) {
            if (firstVisible < firstVisiblePosition) {
                markPositionVisible(firstVisible)
            } else {
                markPositionHidden(firstVisible - 1, true)
            }
            firstVisiblePosition = firstVisible
        }

        if (lastVisible != lastVisiblePosition) {
            if (lastVisible < lastVisiblePosition) {
                markPositionHidden(lastVisible + 1, true)
            } else {
                markPositionVisible(lastVisible)
            }
            lastVisiblePosition = lastVisible
        }
    }

    /**
     * Example: a position visible since t = 0 and hidden at t = 1500 is queued and untracked.
     * Hidden at t = 800, it is not queued and keeps its timestamp, so flushAndReport can still
     * count it later. With itemCount 0 the range 0..-1 is empty and nothing happens.
     */
    private fun markPositionHidden(position: Int, realDel: Boolean) {
        if (position in 0..itemCount - 1) {
            visibleTimestamps[position]?.let {
                if (System.currentTimeMillis() - it > 1000) {
                    addPendingPosition(position)
                    visibleTimestamps.remove(position)
                }
            }
            if (realDel) shownPositions.remove(position)
        }
    }

    /**
     * Positions outside 0 to itemCount - 1 are ignored, which covers the -1 of an empty grid and
     * rows beyond the current list size.
     */
    private fun markPositionVisible(position: Int) {
        if (position in 0..(itemCount - 1)) {
            visibleTimestamps[position] = System.currentTimeMillis()
            shownPositions.add(position)
        }
    }

    /**
     * The queue is sent as soon as it holds five entries; duplicates count toward the five.
     */
    private fun addPendingPosition(position: Int) {
        pendingPositions.add(position)
        if (pendingPositions.size >= 5) {
            reportExposedItems()
        }
    }

    /**
     * Maps queued adapter positions to the items' own index values and skips positions beyond the
     * main list and title rows. Example: items [Title, a(index 10), b(index 11)] with pending [0,
     * 2, 5] sends [11]. When every position is filtered out, an empty list is still sent, because
     * only an empty queue returns early.
     */
    private fun reportExposedItems() {
        if (pendingPositions.isEmpty()) return

        val snapshot = items.map { it.copy() }.toMutableList()
        val positionList = Variant.newList()

        for (pos in pendingPositions) {
            if (pos < snapshot.size &&
                snapshot[pos].itemType == VbgPicItemType.Normal
            ) {
                positionList.add(items[pos].index)
            }
        }

        sendExposedItems(positionList)
        // The queue is cleared after sending, so no position is reported twice from one batch.
        pendingPositions.clear()
    }

    /**
     * Queues every shown position regardless of how long it was visible. Twelve shown positions
     * send two batches of five and leave two pending. The timestamps are then cleared, so the next
     * windows start fresh.
     */
    fun flushVisiblePositions() {
        val result = HashSet(shownPositions)
        for (pos in result) {
            addPendingPosition(pos)
        }
        visibleTimestamps.clear()
    }

    /**
     * On split-capable hardware the orientation picks a 4-column or 8-column grid; otherwise a
     * 6-column fixed-height grid is used. Each call builds new layout managers for both grids.
     * applyMirrorPanelMargin runs last, so its margin is applied after the one set by the layout
     * setup.
     */
    fun refreshLayout() {
        if (SplitWindowManager.isSplitHardwareSupported()) {
            if (isLandscape()) {
                setupLandscapeLayout()
            } else {
                setupPortraitLayout()
            }
        } else {
            setupFixedHeightLayouts()
        }
        binding.rvVirtualBackgroundList.layoutManager?.requestLayout()
        binding.rvCustomVbg.layoutManager?.requestLayout()
        applyMirrorPanelMargin()
    }

    /**
     * Only split-capable hardware gets the margin: 10 dp in portrait or landscape, and 0 for an
     * undefined orientation.
     */
    private fun applyMirrorPanelMargin() {
        if (!SplitWindowManager.isSplitHardwareSupported()) return
        val right = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> DimenUtil.dpToPx(10f)
            Configuration.ORIENTATION_LANDSCAPE -> DimenUtil.dpToPx(10f)
            else -> 0
        }
        ViewUtils.setMargin(binding.mirrorSwitchPanel, right)
    }

    /**
     * Sets the switch inside the panel, while handleCameraUpdate and mirrorHorizonSwitch set the
     * panel itself; both use the same three camera ids.
     */
    private fun updateMirrorVisibility(cameraID: String) {
        when (cameraID) {
            "front", "ext_preview", "ext_mark_preview" -> {
                binding.mirrorSwitchPanel.setMirrorSwitchVisibility(View.VISIBLE)
            }

            else -> binding.mirrorSwitchPanel.setMirrorSwitchVisibility(View.GONE)
        }
    }

    /**
     * Portrait uses a 255 dp panel, 205 dp grids and 4 columns. The custom grid has no span lookup
     * because it never holds title rows.
     */
    private fun setupPortraitLayout() {
        val backButtonParams = binding.backButton.layoutParams as MarginLayoutParams
        backButtonParams.topMargin = DpUtil.dpToPx(45)
        backButtonParams.leftMargin = 0
        binding.backButton.layoutParams = backButtonParams

        val margin = DpUtil.dpToPx(16)
        val mirrorSwitchPanelParams = binding.mirrorSwitchPanel.layoutParams as MarginLayoutParams
        mirrorSwitchPanelParams.rightMargin = margin

        binding.selectLayout.layoutParams.height = DpUtil.dpToPx(255)
        updateMargins(16, 16)
        binding.rvVirtualBackgroundList.layoutParams.height = DpUtil.dpToPx(205)
        binding.rvCustomVbg.layoutParams.height = DpUtil.dpToPx(205)
        binding.selectLayout.setBackgroundResource(R.drawable.wm_media_process_bg_virtual_background_panel)
        binding.rvVirtualBackgroundList.setPadding(16.dp, 0, 16.dp, 0)
        binding.rvCustomVbg.setPadding(16.dp, 0, 16.dp, 0)
        val layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        // Title rows take the full row. Example: [Title, a, b, c, d, e] lays out as Title, then a
        // to d, then e alone.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemType = VbgPicItemType.fromOrdinal(mainAdapter?.getItemViewType(position) ?: 0)
                return if (itemType == VbgPicItemType.Title) 4 else 1
            }
        }
        binding.rvVirtualBackgroundList.layoutManager = layoutManager
        val customLayoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        binding.rvCustomVbg.layoutManager = customLayoutManager
    }

    /**
     * Takes dp values and converts them; the icon gets the start margin and the text button the
     * end margin.
     */
    private fun updateMargins(startMargin: Int, endMargin: Int) {
        (binding.icon.layoutParams as LayoutParams).apply {
            marginStart = DpUtil.dpToPx(startMargin)
            binding.icon.layoutParams = this
        }
        (binding.btnContentText.layoutParams as LayoutParams).apply {
            marginEnd = DpUtil.dpToPx(endMargin)
            binding.btnContentText.layoutParams = this
        }
    }

    /**
     * Landscape uses a 150 dp panel, 100 dp grids, 8 columns and a wider left padding of 44 dp
     * against 16 dp on the right.
     */
    private fun setupLandscapeLayout() {
        val margin = DpUtil.dpToPx(10)
        val backButtonParams = binding.backButton.layoutParams as MarginLayoutParams
        backButtonParams.topMargin = DpUtil.dpToPx(10)
        binding.backButton.layoutParams = backButtonParams
        val mirrorSwitchPanelParams = binding.mirrorSwitchPanel.layoutParams as MarginLayoutParams
        mirrorSwitchPanelParams.rightMargin = margin
        binding.selectLayout.layoutParams.height = DpUtil.dpToPx(150)
        updateMargins(44, 27)
        binding.rvVirtualBackgroundList.layoutParams.height = DpUtil.dpToPx(100)
        binding.rvCustomVbg.layoutParams.height = DpUtil.dpToPx(100)
        binding.selectLayout.setBackgroundColor(Color.parseColor("#DB000000"))
        val padding = DpUtil.dpToPx(44)
        val padding1 = DpUtil.dpToPx(16)
        binding.rvVirtualBackgroundList.setPadding(padding, 0, padding1, 0)
        binding.rvCustomVbg.setPadding(padding, 0, padding1, 0)
        val layoutManager = GridLayoutManager(context, 8, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemType = VbgPicItemType.fromOrdinal(mainAdapter?.getItemViewType(position) ?: 0)
                return if (itemType == VbgPicItemType.Title) 8 else 1
            }
        }
        binding.rvVirtualBackgroundList.layoutManager = layoutManager
        val customLayoutManager = GridLayoutManager(context, 8, GridLayoutManager.VERTICAL, false)
        binding.rvCustomVbg.layoutManager = customLayoutManager
    }

    /**
     * Sets only padding and layout managers, with 6 columns and 250 dp passed to
     * FixedHeightLayoutManager; panel height, margins and background keep their inflated values.
     */
    private fun setupFixedHeightLayouts() {
        val padding = DpUtil.dpToPx(16)
        binding.rvVirtualBackgroundList.setPadding(padding, 0, padding, 0)
        binding.rvCustomVbg.setPadding(padding, 0, padding, 0)
        val layoutManager = FixedHeightLayoutManager(
            context,
            6,
            GridLayoutManager.VERTICAL,
            false,
            DpUtil.dpToPx(250)
        )
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemType = VbgPicItemType.fromOrdinal(mainAdapter?.getItemViewType(position) ?: 0)
                return if (itemType == VbgPicItemType.Title) 6 else 1
            }
        }
        binding.rvVirtualBackgroundList.layoutManager = layoutManager
        val customLayoutManager = FixedHeightLayoutManager(
            context,
            6,
            GridLayoutManager.VERTICAL,
            false,
            DpUtil.dpToPx(250)
        )
        binding.rvCustomVbg.layoutManager = customLayoutManager
    }

    /**
     * Routes binding to bindNormal and the adapter's item-changed callback to handleClick.
     */
    private inner class BkgItemViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, arg: Any?) {
            bindNormal(position, arg as VbgPicItem)
        }

        override fun onItemChanged(position: Int, arg: Any?) {
            handleClick(position, arg as VbgPicItem)
        }

        /**
         * Types 0 and 8 use static drawables and clear any Glide request first, so a load still
         * running for a recycled holder cannot overwrite them. Type 1 loads the blur drawable, and
         * every other type loads item.path; both are centre-cropped with rounded corners. The
         * placeholder and error image for path loads is the type 0 background.
         */
        private fun loadImage(imageView: ImageView, item: VbgPicItem) {
            val radiusBitmapTransformation = GranularRoundedCorners(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            val transformation = MultiTransformation(CenterCrop(), radiusBitmapTransformation)

            when (item.type) {
                0 -> {
                    GlideHelper.getRequestManager(context).clear(imageView)
                    imageView.setImageResource(R.drawable.wm_media_process_bg_virtual_background_item)
                }

                1 -> {
                    GlideHelper.getRequestManager(context).clear(imageView)
                    GlideHelper.getRequestManager(context)
                        .load(R.drawable.wm_media_process_bg_virtual_background_blur_item)
                        .transform(transformation)
                        .into(imageView)
                }

                8 -> {
                    GlideHelper.getRequestManager(context).clear(imageView)
                    imageView.setImageResource(R.drawable.wm_media_process_bg_virtual_background_add_item)
                }

                else -> {
                    GlideHelper.getRequestManager(context)
                        .load(item.path)
                        .placeholder(R.drawable.wm_media_process_bg_virtual_background_item)
                        .error(R.drawable.wm_media_process_bg_virtual_background_item)
                        .transform(transformation)
                        .into(imageView)
                }
            }
        }

        /**
         * Runs posted, after layout, so itemView.height is measured. The size is a height divided
         * by 9 in integers, then multiplied by 4: a height of 90 gives 40, and 100 gives 44. The
         * new hint is always hidden for these items.
         */
        private fun layoutCover(imageItemDel: ImageView, item: VbgPicItem, imageItemNewHint: ImageView) {
            ViewUtils.setVisible(imageItemDel, item.isShowDelete)

            val height = itemView.height / 9 * 4
            imageItemDel.layoutParams.height = height
            imageItemDel.layoutParams.width = height
            imageItemNewHint.visibility = View.GONE
        }

        /**
         * Only types 0, 1 and 8 show text and icon. Type 0 changes icon and colour when selected,
         * type 1 uses one icon in both states, and type 8 greys the text while disabled.
         */
        private fun updateIconAndText(imageIcon: ImageView, textView: TextView, item: VbgPicItem) {
            when (item.type) {
                0 -> {
                    textView.visibility = View.VISIBLE
                    imageIcon.visibility = View.VISIBLE

                    textView.text = item.text
                    imageIcon.setImageResource(
                        if (item.isSelected) {
                            R.drawable.wm_media_process_ic_virtual_none_select
                        } else {
                            R.drawable.wm_media_process_ic_virtual_none
                        }
                    )

                    textView.setTextColor(
                        if (item.isSelected) {
                            getColor(R.color.wm_media_process_tv_color_006fff)
                        } else {
                            Color.WHITE
                        }
                    )
                }

                1 -> {
                    textView.visibility = View.VISIBLE
                    imageIcon.visibility = View.VISIBLE

                    textView.text = item.text
                    imageIcon.setImageResource(
                        if (item.isSelected) {
                            R.drawable.wm_media_process_ic_virtual_blur_normal
                        } else {
                            R.drawable.wm_media_process_ic_virtual_blur_normal
                        }
                    )

                    textView.setTextColor(Color.WHITE)
                }

                8 -> {
                    textView.visibility = View.VISIBLE
                    imageIcon.visibility = View.VISIBLE

                    textView.text = item.text
                    if (item.isEnable) {
                        imageIcon.setImageResource(R.drawable.wm_media_process_ic_virtual_add)
                        textView.setTextColor(Color.WHITE)
                    } else {
                        imageIcon.setImageResource(R.drawable.wm_media_process_ic_virtual_add)
                        textView.setTextColor(Color.parseColor("#B0B6C3"))
                    }
                }

                else -> {
                    textView.visibility = View.GONE
                    imageIcon.visibility = View.GONE
                }
            }
        }

        /**
         * Every branch sets both visible and hidden states because holders are recycled. The mask
         * covers disabled items, and a selected item gets a blue outline drawable. Clearing the
         * amount icon cancels any pending load from the previous row.
         */
        private fun bindNormal(position: Int, item: VbgPicItem) {
            val itemSelectBkgImage = itemView.findViewById<View>(R.id.itemSelector)
            val imageItemPic = itemView.findViewById<ImageView>(R.id.itemImage)
            val imageItemMask = itemView.findViewById<ImageView>(R.id.itemImageCover)
            val imageItemIcon = itemView.findViewById<ImageView>(R.id.itemImageIcon)
            val textView = itemView.findViewById<TextView>(R.id.itemImageTxt)
            val imageItemNewHint = itemView.findViewById<ImageView>(R.id.itemNewHint)
            val imageTypeTag = itemView.findViewById<ImageView>(R.id.itemTypeTag)
            val imageItemDel = itemView.findViewById<ImageView>(R.id.itemDel)
            val amountIcon = itemView.findViewById<ImageView>(R.id.ivAmount)
            val redDot = itemView.findViewById<CommonRedDotView>(R.id.itemRedDot)

            ViewUtils.setVisible(imageItemMask, !item.isEnable)
            updateIconAndText(imageItemIcon, textView, item)
            loadImage(imageItemPic, item)

            if (item.isSelected) {
                val gradient = GradientDrawable().apply {
                    cornerRadius = this@VbgPicSettingView.cornerRadius
                    setStroke(strokeWidth, Color.parseColor("#006FFF"))
                }
                itemSelectBkgImage.background = gradient
            } else {
                itemSelectBkgImage.setBackgroundResource(0)
            }

            if (item.amountIcon.isEmpty()) {
                ViewUtils.setVisible(amountIcon, false)
                GlideHelper
                    .getRequestManager(context)
                    .clear(amountIcon)
            } else {
                ViewUtils.setVisible(amountIcon, true)
                GlideHelper
                    .getRequestManager(context)
                    .load(item.amountIcon)
                    .into(amountIcon)
            }
            imageTypeTag.visibility = if (item.isVideo) View.VISIBLE else View.GONE
            // 类型 4、5 的项在布局完成后再决定删除按钮的显示和尺寸
            if (item.type == 4 || item.type == 5) {
                itemView.post {
                    layoutCover(imageItemDel, item, imageItemNewHint)
                }
            } else {
                imageItemDel.visibility = View.GONE
                imageItemNewHint.visibility = if (item.isNew) View.VISIBLE else View.GONE
            }

            // 添加项（类型 8）处理红点逻辑
            if (item.type == 8) {
                // A blank path hides the dot; other types reset the path to "", so a recycled
                // holder drops the previous row's dot.
                ViewUtils.setVisible(redDot, !item.redDotPath.isBlank())
                redDot.setRedDotPath(item.redDotPath)
            } else {
                redDot.visibility = View.GONE
                redDot.setRedDotPath("")
            }

            // The delete icon sends sendItemSelected, not setBkg. The listener is set on every
            // row, but the icon is visible only for types 4 and 5 with isShowDelete.
            imageItemDel.setOnClickListener {
                sendItemSelected(item)
            }
        }

        /**
         * The add item (type 8) only asks the listener to close, without notifying the view model;
         * every other type selects the background through setBkg.
         */
        fun handleClick(position: Int, item: VbgPicItem) {
            if (item.type == 8) {
                listener?.onClose()
                return
            }

            setBkg(item)
        }
    }

    /**
     * Sets only the group title text; title rows have no click handling here.
     */
    private inner class TitleViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, arg: Any?) {
            val bkgItem = arg as VbgPicItem
            bindTitle(position, bkgItem)
        }

        private fun bindTitle(position: Int, item: VbgPicItem) {
            val titleTextView = itemView.findViewById<TextView>(R.id.tvTitle)
            titleTextView.text = item.text
        }
    }

    /**
     * Sends the full item description, including app id, app name, enable flag and md5, so the
     * view model can tell which background was picked.
     */
    private fun setBkg(item: VbgPicItem) =
        viewModel.handle(
            462362898,
            Variant.ofMap(
                KEY_IS_VIDEO to item.isVideo,
                KEY_IS_SELECTED to item.isSelected,
                KEY_TYPE to item.type,
                KEY_TEXT to item.text,
                KEY_PATH to item.path,
                KEY_INDEX to item.index,
                KEY_APP_ID to item.fromAppId,
                KEY_APP_NAME to item.fromAppName,
                KEY_IS_ENABLE to item.isEnable,
                KEY_MD5 to item.md5
            )
        )

    /**
     * Queued exposures are flushed and sent before the selection event, so they reach the view
     * model first.
     */
    private fun sendItemSelected(item: VbgPicItem) {
        flushAndReport()
        viewModel.handle(
            497827054,
            Variant.ofMap(
                KEY_IS_VIDEO to item.isVideo,
                KEY_IS_SELECTED to item.isSelected,
                KEY_TYPE to item.type,
                KEY_TEXT to item.text,
                KEY_PATH to item.path,
                KEY_INDEX to item.index
            )
        )
    }

    /**
     * Carries the items' index values collected by reportExposedItems, not adapter positions.
     */
    private fun sendExposedItems(value: Variant.List) {
        viewModel.handle(
            231969138,
            value
        )
    }

    /**
     * The new entry's index is the main list size including title rows: one title and six
     * backgrounds give index 7.
     */
    fun sendAddedBackground(type: Int, path: String) =
        viewModel.handle(
            754415160,
            Variant.ofMap(
                KEY_IS_VIDEO to false,
                KEY_IS_SELECTED to true,
                KEY_TYPE to type,
                KEY_TEXT to "",
                KEY_PATH to path,
                KEY_INDEX to items.size
            )
        )

    /**
     * Finds the first selected row of the main adapter, or -1 if there is none. Nothing happens
     * when the grid has no holder for that position, for example when the row is off screen. A
     * balloon already showing is only re-anchored; otherwise it is shown on the row.
     */
    private fun scrollToSelected() {
        val selectedIndex = mainAdapter?.items?.indexOfFirst { (it as VbgPicItem).isSelected } ?: -1
        binding.rvVirtualBackgroundList
            .findViewHolderForAdapterPosition(selectedIndex)
            ?.let {
                popovers?.run {
                    if (isShowing()) {
                        updateAnchor(it.itemView)
                        return
                    }
                }
                popovers?.show(it.itemView)
            }
    }

    /**
     * The one current balloon: replaced in showScheduledBackgroundBubble and cleared on detach.
     */
    private var popovers: WMPopovers? = null

    /**
     * 配置发生变化会重走此方法
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // After the new layout, a showing balloon is dismissed and scheduled again 1000 ms later.
        // The reference is kept, so scrollToSelected shows it again on the row's new position. The
        // pending callback is removed first so only one is queued.
        super.onConfigurationChanged(newConfig)
        refreshLayout()
        val newPopovers = popovers
        if (newPopovers != null && newPopovers.isShowing()) {
            removeCallbacks(hideBalloonRunnable)
            popovers?.dismiss()
            postDelayed(hideBalloonRunnable, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        // The pending callback is removed before the balloon is released, so scrollToSelected
        // cannot run on a detached view.
        removeCallbacks(hideBalloonRunnable)
        if (popovers?.isShowing() == true) {
            popovers?.dismiss()
        }
        popovers = null
        super.onDetachedFromWindow()
    }

    /**
     * Rows count as the same item when their index matches and as unchanged when they are equal;
     * title rows built with the default index compare equal under this rule.
     */
    private class BkgItemDiffCallback : BaseBindableAdapter.DiffItemCallback {
        companion object {
            private fun isSameItem(oldItem: VbgPicItem, newItem: VbgPicItem): Boolean {
                return oldItem.index == newItem.index
            }

            private fun isSameContent(oldItem: VbgPicItem, newItem: VbgPicItem): Boolean {
                return oldItem == newItem
            }
        }

        override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return isSameItem(oldItem as VbgPicItem, newItem as VbgPicItem)
        }

        override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return isSameContent(oldItem as VbgPicItem, newItem as VbgPicItem)
        }
    }

    /**
     * Applies the same rules as BkgItemDiffCallback, but to the custom list.
     */
    private class CustomBkgItemDiffCallback : BaseBindableAdapter.DiffItemCallback {
        companion object {
            private fun isSameItem(oldItem: VbgPicItem, newItem: VbgPicItem): Boolean {
                return oldItem.index == newItem.index
            }

            private fun isSameContent(oldItem: VbgPicItem, newItem: VbgPicItem): Boolean {
                return oldItem == newItem
            }
        }

        override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return isSameItem(oldItem as VbgPicItem, newItem as VbgPicItem)
        }

        override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return isSameContent(oldItem as VbgPicItem, newItem as VbgPicItem)
        }
    }

    // Variant 类型值：1 为布尔
    private fun Variant.Map.getBooleanOr(key: String, default: Boolean): Boolean {
        // A value of another type falls back to default: is_enable stored as an integer counts as
        // true.
        return if (this.has(key) && this.get(key).type() == 1) {
            this.get(key).asBoolean()
        } else {
            default
        }
    }

    // Variant 类型值：3 为整数
    private fun Variant.Map.getIntOr(key: String, default: Int): Int {
        return if (this.has(key) && this.get(key).type() == 3) {
            this.get(key).asInt()
        } else {
            default
        }
    }

    // Variant 类型值：2 为字符串
    private fun Variant.Map.getStringOr(key: String, default: String): String {
        return if (this.has(key) && this.get(key).type() == 2) {
            this.get(key).asString()
        } else {
            default
        }
    }

    /**
     * These strings are the map keys shared with the view model, both when reading payloads and
     * when building the event maps.
     */
    companion object {
        private const val KEY_LIST = "list"
        private const val KEY_TYPE = "type"
        private const val KEY_MD5 = "md5"
        private const val KEY_IS_VIDEO = "is_video"
        private const val KEY_IS_SELECTED = "is_selected"
        private const val KEY_TEXT = "text"
        private const val KEY_PATH = "path"
        private const val KEY_INDEX = "index"
        private const val KEY_IS_NEW = "is_new"
        private const val KEY_IS_ENABLE = "is_enable"
        private const val KEY_IS_ENTERPRISE = "is_enterprise"

        private const val KEY_ENABLE_PIC = "enable_pic"
        private const val KEY_ENABLE_VIDEO = "enable_video"
        private const val KEY_IS_SHOW_CUSTOM_VBG = "is_show_custom_vbg"
        private const val KEY_BTN_CONTEXT = "btn_context"
        private const val KEY_TIPS_CONTEXT = "tips_context"
        private const val KEY_CUSTOM_VBG_LIST = "custom_vbg_list"
        private const val KEY_IS_NEED_SHOW_BUBBLE_TIPS = "is_need_show_ballon_tips"
        private const val KEY_NONE_CUSTOM_VBG = "none_custom_vbg"
        private const val KEY_DES_NONE_CUSTOM_VBG_CONTENT = "des_none_custom_vbg_content"
        private const val KEY_IS_SHOW_DELETE = "is_show_delete"
        private const val KEY_APP_ID = "app_id"
        private const val KEY_APP_NAME = "app_name"
        private const val KEY_IS_CURRENT_MEETING_CUSTOM = "is_current_meeting_custom"
        private const val KEY_TIPS_BALLON_TEXT = "tips_ballon_text"
        private const val KEY_RED_DOT_PATH = "red_dot_path"
        private const val KEY_BIZ_TYPE = "biz_type"
        private const val KEY_AMOUNT_ICON = "amount_icon"
        private const val KEY_ICON_TYPE = "icon_type"

        /**
         * Converts a dp literal to pixels, so 16.dp equals DpUtil.dpToPx(16).
         */
        private val Int.dp: Int
            get() = DpUtil.dpToPx(this)
    }
}
