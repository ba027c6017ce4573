/*
 * Shows a picker of stored custom-layout scenes as two lists, all scenes and recent scenes, next
 * to a large preview image, and reports the user's choices to a view model. The view model pushes
 * data in through the @VMProperty methods: item lists, label texts, downloaded thumbnails, corner
 * icons and preview images. The thumbnails and corner icons are patched into the item maps held by
 * the two SenseListAdapter instances, and those rows are then rebound. Row holders derived from
 * BaseSenseViewHolder bind those maps. When a row is selected, its holder updates singleSelectPos
 * or recentSelectPos, the tooltip and realSelectedId, and realSelectedId decides which preview
 * image onImageUpdated accepts. onMeetingLeft saves the tab, both selections and the tooltip to a
 * Bundle and onMeetingJoined reads them back; onFinishInflate must run before any of this because
 * it creates the binding that every other method reads.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.togethermode

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getDrawableCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.meeting_custom_layout_stored_list.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.NpaGridLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.NpaLinearLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingStateCallback
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.HorizontalSpacingDecoration
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

import app.binding2.SeatItemBinding
import app.binding2.TogetherModeLayoutBinding

import com.bumptech.glide.request.target.Target

@WemeetModule(
    name = "app"
)
/**
 * Listens to its own ValueAnimator for the landscape header slide and gets the save and restore
 * calls through MeetingStateCallback.
 */
class MeetingCustomLayoutStoredListView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView,
    ValueAnimator.AnimatorUpdateListener, MeetingStateCallback {

    /**
     * The id is what onMeetingLeft stores and onMeetingJoined matches back; ALL_TOGETHER is 0, so
     * a Bundle without the key restores the all-scenes tab, because Bundle.getInt returns 0 for an
     * absent key.
     */
    enum class SenseType(val id: Int) {
        ALL_TOGETHER(0), RECENT_TOGETHER(1)
    }

    companion object {
        /**
         * Held in the companion, so every instance of this view reads and flips the same flag;
         * true means the header has been slid away by startAnimation.
         */
        private var isAnimating = false
        /**
         * Used as realSelectedId for an item whose id field exists but is empty, so the selected
         * id stays non-empty and onImageUpdated still drops previews for other ids.
         */
        private var EMPTY_ID: String = "empty"
    }

    private val orientation get(): Int = resources.configuration.orientation
    lateinit var binding: TogetherModeLayoutBinding
    /**
     * Runs from 0 to 1 over 300 ms; onAnimationUpdate turns the fraction into the two
     * translations, and reverseAnimation plays it back toward 0.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 300
        addUpdateListener(this@MeetingCustomLayoutStoredListView)
    }
    /**
     * Both adapters use the same row layout and differ only in the holder class, which decides
     * which selected index a row compares against.
     */
    private val allTogetherAdapter = SenseListAdapter({
        AllTogetherViewHolderAdapter(it)
    }, R.layout.layout_item_together_mode).apply { setHasStableIds(true) }
    private val recentTogetherAdapter = SenseListAdapter(
        { RecentTogetherViewHolderAdapter(it) }, R.layout.layout_item_together_mode
    ).apply {
        setHasStableIds(true)
    }
    /**
     * Index of the selected row in allTogetherAdapter, -1 while nothing is selected;
     * itemBackground compares positions against it to choose the pressed background.
     */
    private var singleSelectPos = -1
    /**
     * Same role as singleSelectPos, for recentTogetherAdapter.
     */
    private var recentSelectPos = -1
    /**
     * Id sent with the apply action; it stays empty until an item is selected, and it is also
     * empty when the selected map has no id key.
     */
    private var realSelectedId: String = ""

    override val viewModelMetadata get() = ViewModelMetadata.ofApp(126)

    /**
     * Finds rows whose item id equals the downloaded image id and writes the local path into that
     * row's CornerIconPath field, which bindItem reads for the corner icon. Every matching row is
     * patched and rebound, and if no row matches, the list is left as it is.
     */
    private fun updateCornerImage(adapter: SenseListAdapter, newData: Variant.Map) {
        adapter.items.forEachIndexed { index, v ->
            if ((v as Variant.Map).getString("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataId") == newData.getString(
                    "MeetingCustomLayoutStoredListUpdateCornerImageFields_kStringImageDataId"
                )
            ) {
                (adapter.items[index] as Variant.Map)
                    .set(
                        "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataCornerIconPath",
                        newData.getString("MeetingCustomLayoutStoredListUpdateCornerImageFields_kStringImageDataPath")
                    )
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 更新下载好的缩略图
     * */
    @VMProperty(name = WRViewModel.Prop_MeetingCustomLayoutStoredList_kMapUpdateCornerImage)
    fun onCornerDownloaded(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, data.toString(), null,
            "MeetingCustomLayoutStoredListView.kt", "onCornerDownloaded", 591
        )
        // Both lists are updated because the same scene id can appear in the all list and the
        // recent list.
        updateCornerImage(allTogetherAdapter, data)
        updateCornerImage(recentTogetherAdapter, data)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every other method reads binding, so a view model callback or configuration change that
        // arrives before this point would read the lateinit field before it is set.
        binding = TogetherModeLayoutBinding.bind(this)
        binding.ivLeft.setOnThrottleClickListener {
            activity.finish()
        }
        binding.tvApply.setOnThrottleClickListener {
            // The apply action carries realSelectedId, which can still be empty if nothing was
            // selected yet; nothing is sent while the view model is detached.
            if (isViewModelAttached)
                viewModel.handle(WRViewModel.Action_MeetingCustomLayoutStoredList_kApplyLayout, Variant.ofString(realSelectedId))
        }

        binding.clDefaultImage.setOnThrottleClickListener {
            // Only landscape toggles the slide, and in portrait a tap does nothing. The flag flips
            // first, so the first tap starts the forward slide and the next tap plays it back.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isAnimating = !isAnimating
                if (isAnimating) {
                    startAnimation()
                } else {
                    reverseAnimation()
                }
            }
        }
        binding.rvAllTogetherSenceList.apply {
            // With item animations off, the clear-and-insert in onListChanged and the per-row
            // notifyItemChanged calls redraw rows without change animations.
            itemAnimator = null
            adapter = allTogetherAdapter
        }
        binding.rvRecentTogetherSenceList.apply {
            itemAnimator = null
            // 默认不显示
            visible = false
            adapter = recentTogetherAdapter
        }
        // Sets up the initial layout managers from the current configuration;
        // onConfigurationChanged repeats this on every rotation.
        updateLayoutManagers(resources.configuration)
        // The tab bar stays hidden until onHistoryListChanged receives a non-empty recent list.
        binding.llTogetherControlTops.visible = false
        binding.tvAllSence.setOnThrottleClickListener {
            updateSenseTabs(SenseType.ALL_TOGETHER)
        }
        binding.tvRecentSence.setOnThrottleClickListener {
            updateSenseTabs(SenseType.RECENT_TOGETHER)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Sets the flags on the host activity's decor view, so content lays out behind the
            // system bars for the whole window, not only this view.
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutManagers(newConfig)
    }

    /**
     * Reads the fraction from the animator field. For example, with a header bottom of 200 and a
     * fraction of 0.5, the header moves up 100. With a view height of 1000 and a container top of
     * 700, the landscape container moves down 150, so at 1 its top reaches this view's bottom
     * edge. clLandControlContainer is nullable in the binding, and when it is null the container
     * offset is 0.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animator.animatedValue as Float
        val imageY = -value * binding.headerView.bottom
        val editY = value * ((binding.clLandControlContainer?.let { height - it.top }) ?: 0)
        setImageTranslationY(imageY)
        setEditTranslationY(editY)
    }

    /**
     * 更新底部有背景的item图片
     * */
    private fun updateItemImage(adapter: SenseListAdapter, newData: Variant.Map) {
        // Uses the same matching as updateCornerImage, but stores the path under the
        // UpdateItemImage path key. bindItem checks that key first and, when it is set, loads the
        // downloaded thumbnail instead of the remote image url.
        adapter.items.forEachIndexed { index, v ->
            if ((v as Variant.Map).getString("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataId") == newData.getString(
                    "MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataId"
                )
            ) {
                (adapter.items[index] as Variant.Map)
                    .set(
                        "MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataPath",
                        newData.getString("MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataPath")
                    )
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 更新下载好的缩略图
     * */
    @VMProperty(name = WRViewModel.Prop_MeetingCustomLayoutStoredList_kMapUpdateItemImage)
    fun onItemDownloaded(newData: Variant.Map) {
        // Both lists get the thumbnail, since a scene can be listed in each.
        updateItemImage(allTogetherAdapter, newData)
        updateItemImage(recentTogetherAdapter, newData)
    }

    /**
     * 顶部区域列表更新
     * */
    @VMProperty(name = WRViewModel.Prop_MeetingCustomLayoutStoredList_kArrayHistoryItemData)
    fun onHistoryListChanged(data: Variant.List) {
        // Shows the tab bar only when recent scenes exist; an empty list clears the recent adapter
        // and hides the tabs but does not switch the visible list.
        binding.llTogetherControlTops.visible = data.isNotEmpty()
        val oldSize = recentTogetherAdapter.items.size
        recentTogetherAdapter.items.clear()
        // Removal is announced before anything is added, so the adapter's count stays consistent:
        // oldSize rows are removed first, then the new rows are inserted from index 0.
        recentTogetherAdapter.notifyItemRangeRemoved(0, oldSize)
        data.forEachIndexed { index, any ->
            recentTogetherAdapter.items.add(any.asMap().copy())
            // Takes the first item in state 1 as the recent selection only while recentSelectPos
            // is -1, so a restored or user-picked index is kept across new lists. For example,
            // states [0, 1, 1] with recentSelectPos -1 give index 1 and that item's tooltip.
            if (any.asMap()
                    .getInt("MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataState") == 1 && recentSelectPos == -1
            ) {
                recentSelectPos = index
                binding.tvToolTips.text = any.asMap()
                    .getString("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataToolTip")
            }
        }
        recentTogetherAdapter.notifyItemRangeInserted(0, recentTogetherAdapter.items.size)
    }

    /**
     * Puts the preview image for the selected scene into ivTogetherImage, unless one of the two
     * checks below drops the update.
     */
    @VMProperty(name = WRViewModel.Prop_MeetingCustomLayoutStoredList_kMapUpdateDisplayImage)
    fun onImageUpdated(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, data.toString(), null,
            "MeetingCustomLayoutStoredListView.kt", "onImageUpdated", 638
        )
        // The view model can still push after the host activity is destroyed, and Glide rejects
        // loads for a destroyed activity, so the update is only logged.
        if (binding.ivTogetherImage.context.asActivity()?.isDestroyed == true) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "activity destroyed but VM not detached", null,
                "MeetingCustomLayoutStoredListView.kt", "onImageUpdated", 640
            )
            return
        }
        val itemDisplay = data.getString(
            "MeetingCustomLayoutStoredListUpdateDisplayImageFields_kStringImageDataId"
        )
        // Drops a preview that belongs to a different scene than the last selected one. The check
        // needs both ids to be non-empty, so every preview is accepted before any selection or
        // after selecting a map with no id key.
        if (realSelectedId.isNotEmpty() && itemDisplay.isNotEmpty() && itemDisplay != realSelectedId) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "current selected $realSelectedId , itemDisplay: $itemDisplay", null,
                "MeetingCustomLayoutStoredListView.kt", "onImageUpdated", 645
            )
            return
        }
        val url = data.getString(
            "MeetingCustomLayoutStoredListUpdateDisplayImageFields_kStringImageDataPath"
        )
        GlideImageLoader.loadImage(
            binding.ivTogetherImage.context,
            url,
            ImageViewTarget(
                binding.ivTogetherImage,
                R.drawable.ic_together_model_none
            )
        )
        // Chooses the overlays from the two strings. If both are empty, the table and speaker
        // labels show. If there is an id but no url yet, only the spinner shows. If a url is
        // present, all three are hidden. For example, id "a" with url "" shows only the spinner.
        binding.ivTableLayout.visible = url.isEmpty() && itemDisplay.isEmpty()
        binding.ivSpeakerLayout.visible = url.isEmpty() && itemDisplay.isEmpty()
        binding.loadingProgress.visible = url.isEmpty() && itemDisplay.isNotEmpty()
    }

    private fun startAnimation() {
        animator.start()
    }

    private fun reverseAnimation() {
        // Ends the forward run at its end value before reversing, so the slide always plays back
        // from the fully open position to 0.
        animator.apply {
            removeAllListeners()
            end()
            addUpdateListener(this@MeetingCustomLayoutStoredListView)
            reverse()
        }
    }

    private fun setImageTranslationY(offset: Float) {
        binding.headerView.translationY = offset
    }

    private fun setEditTranslationY(offset: Float) {
        binding.clLandControlContainer?.translationY = offset
    }

    /**
     * Replaces every row of the all-scenes list. If singleSelectPos is still -1, the first item in
     * state 1 becomes the selection and sets the tooltip; every state-1 item is logged by index.
     */
    @VMProperty(name = WRViewModel.Prop_MeetingCustomLayoutStoredList_kArrayInitItemDatas)
    fun onListChanged(data: Variant.List) {
        val oldSize = allTogetherAdapter.items.size
        allTogetherAdapter.items.clear()
        allTogetherAdapter.notifyItemRangeRemoved(0, oldSize)
        data.forEachIndexed { index, v ->
            allTogetherAdapter.items.add(v.asMap().copy())
            if (v.asMap()
                    .getInt("MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataState") == 1
            ) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "onListChanged: $index", null,
                    "MeetingCustomLayoutStoredListView.kt", "onListChanged", 574
                )
                // Keeps an existing selection, so only the first state-1 item counts, and only
                // when nothing was selected before.
                if (singleSelectPos == -1) {
                    singleSelectPos = index
                    binding.tvToolTips.text = v.asMap()
                        .getString("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataToolTip")
                }
            }
        }
        // Announces all new rows at once after the loop, so the adapter already holds the full
        // list when the first row is rebound.
        allTogetherAdapter.notifyItemRangeInserted(0, allTogetherAdapter.items.size)
    }

    /**
     * Fills the fixed texts: the title, the apply button, both tab names, and the table and
     * speaker labels that onImageUpdated shows over an empty preview.
     */
    @VMProperty(name = WRViewModel.Prop_MeetingCustomLayoutStoredList_kMapInitUIData)
    fun onUiDataChanged(data: Variant.Map) {
        binding.tvTitle.text =
            data.getString("MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataTitle")
        binding.tvApply.text =
            data.getString("MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataApplyText")
        binding.tvAllSence.text =
            data.getString("MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataAllTogetherText")
        binding.tvRecentSence.text =
            data.getString("MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataRecentTogetherText")
        binding.ivTableLayout.text =
            data.getString("MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataTableLayoutText")
        binding.ivSpeakerLayout.text =
            data.getString("MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataSpeakerLayoutText")
    }

    /**
     * In portrait, both lists become vertical grids; in landscape, they become horizontal strips
     * with HorizontalSpacingDecoration(8) between items. Both lists always get the same setup, so
     * switching tabs keeps the same look.
     */
    private fun updateLayoutManagers(config: Configuration) {
        // The landscape spacing of an earlier call goes, so it is neither added twice nor kept on
        // the portrait grid.
        listOf(binding.rvAllTogetherSenceList, binding.rvRecentTogetherSenceList).forEach {
            while (it.itemDecorationCount > 0) it.removeItemDecorationAt(0)
        }
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // support window split
            val isSplitSupported = SplitWindowManager.isSplitSupportedOnDevice()
            // Uses six columns when SplitWindowManager reports split support on the device, and
            // three otherwise.
            val spanCount = if (isSplitSupported) 6 else 3
            binding.rvAllTogetherSenceList.apply {
                layoutManager = NpaGridLayoutManager(
                    this@MeetingCustomLayoutStoredListView.context, spanCount, RecyclerView.VERTICAL, false
                )

            }
            binding.rvRecentTogetherSenceList.apply {
                layoutManager = NpaGridLayoutManager(
                    this@MeetingCustomLayoutStoredListView.context, spanCount, RecyclerView.VERTICAL, false
                )
            }
        } else {
            binding.rvAllTogetherSenceList.apply {
                layoutManager = NpaLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(HorizontalSpacingDecoration(8, context))
            }
            binding.rvRecentTogetherSenceList.apply {
                layoutManager = NpaLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(HorizontalSpacingDecoration(8, context))
            }

        }
    }

    /**
     * Sends action 1044692 with 0 for the all tab and 1 for the recent tab, the same values as
     * SenseType.id; nothing is sent while the view model is detached.
     */
    private fun notifySenseTypeChanged(newType: SenseType) {
        if (isViewModelAttached) {
            viewModel.handle(
                1044692,
                Variant.ofInt(if (newType == SenseType.ALL_TOGETHER) 0 else 1)
            )
        }
    }

    private fun updateSenseTabs(type: SenseType) {
        // The change check must come before the when block, because currentSenseType is read from
        // the list visibility that the block then switches. Calling this with the tab already
        // shown only restyles the tabs and sends nothing.
        if (type != currentSenseType) {
            notifySenseTypeChanged(type)
        }
        when (type) {
            SenseType.ALL_TOGETHER -> {
                binding.rvAllTogetherSenceList.visible = true
                binding.rvRecentTogetherSenceList.visible = false

                binding.tvAllSence.setTextColor(Color.WHITE)
                binding.tvRecentSence.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.together_mode_normal
                    )
                )
                binding.tvAllSenceBg.setBackgroundResource(R.drawable.bg_together_tab_selected)
                // Resource 0 removes the background from the tab that is not selected.
                binding.tvRecentSenceBg.setBackgroundResource(0)
            }
            SenseType.RECENT_TOGETHER -> {
                binding.rvAllTogetherSenceList.visible = false
                binding.rvRecentTogetherSenceList.visible = true

                binding.tvRecentSence.setTextColor(Color.WHITE)
                binding.tvAllSence.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.together_mode_normal
                    )
                )
                binding.tvRecentSenceBg.setBackgroundResource(R.drawable.bg_together_tab_selected)
                binding.tvAllSenceBg.setBackgroundResource(0)
            }
        }
    }

    /**
     * Not stored anywhere: it is read from which list is visible, so whenever the all list is
     * hidden, the recent tab is reported.
     */
    private val currentSenseType get() = if (binding.rvAllTogetherSenceList.visible) SenseType.ALL_TOGETHER else SenseType.RECENT_TOGETHER

    /**
     * Saves both selection indices, the tab id and the tooltip text; the keys must match the ones
     * onMeetingJoined reads.
     */
    override fun onMeetingLeft(outState: Bundle) {
        outState.apply {
            putInt("single_select_pos_on_config_changed", singleSelectPos)
            putInt("recent_select_pos_on_config_changed", recentSelectPos)
            putInt("scene_type_config_changed", currentSenseType.id)
            putString("tool_tips_text", binding.tvToolTips.text.toString())
        }
    }

    override fun onMeetingJoined(savedInstanceState: Bundle) {
        // A Bundle without these entries gives 0 from getInt, so both indices become 0 rather than
        // -1, and getString gives null, which leaves the tooltip empty.
        singleSelectPos = savedInstanceState
            .getInt("single_select_pos_on_config_changed")
        recentSelectPos = savedInstanceState
            .getInt("recent_select_pos_on_config_changed")
        binding.tvToolTips.text = savedInstanceState.getString("tool_tips_text")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onResotreInstanceState: ${singleSelectPos}", null,
            "MeetingCustomLayoutStoredListView.kt", "onRestoreInstanceState", 193
        )
        // Turns the stored id back into a SenseType; any other value gives null, which skips the
        // tab update and is logged in the when below.
        val preSenceType = savedInstanceState.getInt("scene_type_config_changed")
            .let { type ->
                when (type) {
                    SenseType.ALL_TOGETHER.id -> SenseType.ALL_TOGETHER
                    SenseType.RECENT_TOGETHER.id -> SenseType.RECENT_TOGETHER
                    else -> null
                }
            }
        preSenceType?.let { updateSenseTabs(it) }
        // Uses a restored index only if the list already holds that row. For example,
        // singleSelectPos 2 needs at least 3 items; with fewer, nothing is reselected.
        val allSelectedItem = if (allTogetherAdapter.items.size > singleSelectPos && singleSelectPos != -1) {
            allTogetherAdapter.items[singleSelectPos] as Variant.Map
        } else null
        val recentSelectedItem =
            if (recentTogetherAdapter.items.size > recentSelectPos && recentSelectPos != -1) {
                recentTogetherAdapter.items[recentSelectPos] as Variant.Map
            } else null
        // Re-selects only the item of the restored tab, which resends its id with event
        // Action_MeetingCustomLayoutStoredList_kStringSelectedLayout.
        when (preSenceType) {
            SenseType.ALL_TOGETHER -> allSelectedItem?.let { selectItem(it) }
            SenseType.RECENT_TOGETHER -> recentSelectedItem?.let { selectItem(it) }
            else -> LoggerHolder.log(
                1, LogTag.DEFAULT.name, "unknown $preSenceType", null,
                "MeetingCustomLayoutStoredListView.kt", "onRestoreInstanceState", 220
            )
        }
    }

    /**
     * Only sets realSelectedId and reports the id. Unlike BaseSenseViewHolder.select, it leaves
     * the tooltip, the preview spinner and both stored positions as they are.
     */
    private fun selectItem(value: Variant.Map) {
        updateRealSelectedId(value)
        if (isViewModelAttached) {
            viewModel.handle(
                WRViewModel.Action_MeetingCustomLayoutStoredList_kStringSelectedLayout,
                Variant.ofString(value.getString("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataId"))
            )
        }
    }

    /**
     * 同一个item选中状态处理
     * */
    private inner class AllTogetherViewHolderAdapter(itemView: View) :
        BaseSenseViewHolder(itemView) {
        /**
         * Row holder for the all-scenes list, whose selected row is tracked by singleSelectPos in
         * the outer view; a change reported for a row runs updateSelection.
         */
        override fun onBind(position: Int, data: Any) {
            bindItem(position, data as Variant.Map)
        }

        override fun onItemChanged(position: Int, data: Any) {
            updateSelection(position, data as Variant.Map)
        }

        override fun itemBackground(position: Int): Int {
            if (singleSelectPos == position) return R.drawable.bg_item_together_pressed
            return R.drawable.bg_item_together
        }

        override fun bindItem(position: Int, item: Variant.Map) {
            super.bindItem(position, item)
        }

        /**
         * After the base select, records this row as selected and gives it the pressed background
         * right away, without waiting for a rebind.
         */
        override fun select(position: Int, item: Variant.Map) {
            super.select(position, item)
            singleSelectPos = position
            seatBinding.image.setBackgroundResource(R.drawable.bg_item_together_pressed)
        }

        /**
         * A change on the row that is already selected only runs the base handler. Otherwise the
         * old row is queued for a rebind and this row is selected. For example, with
         * singleSelectPos 1 and a change at 4, row 1 is queued and singleSelectPos becomes 4, so
         * when row 1 is rebound, itemBackground returns the normal drawable for it.
         */
        fun updateSelection(position: Int, item: Variant.Map) {
            super.onItemChanged(position, item)
            if (singleSelectPos == position) return
            allTogetherAdapter.notifyItemChanged(singleSelectPos)
            select(position, item)
        }
    }

    /**
     * 最近的实景Holder
     * */
    private inner class RecentTogetherViewHolderAdapter(itemView: View) :
        BaseSenseViewHolder(itemView) {
        /**
         * Works like AllTogetherViewHolderAdapter, but uses recentSelectPos and rebinds rows of
         * recentTogetherAdapter.
         */
        override fun onBind(position: Int, data: Any) {
            bindItem(position, data as Variant.Map)
        }

        override fun onItemChanged(position: Int, data: Any) {
            updateSelection(position, data as Variant.Map)
        }

        override fun itemBackground(position: Int): Int {
            if (recentSelectPos == position) {
                return R.drawable.bg_item_together_pressed
            }
            return R.drawable.bg_item_together
        }

        override fun bindItem(position: Int, item: Variant.Map) {
            super.bindItem(position, item)
        }

        override fun select(position: Int, item: Variant.Map) {
            super.select(position, item)
            recentSelectPos = position
            seatBinding.image.setBackgroundResource(R.drawable.bg_item_together_pressed)
        }

        fun updateSelection(position: Int, item: Variant.Map) {
            super.onItemChanged(position, item)
            // Returns early when this row is already selected, so the current row is neither
            // rebound nor reported again.
            if (recentSelectPos == position) return
            recentTogetherAdapter.notifyItemChanged(recentSelectPos)
            select(position, item)
        }


    }

    /**
     * Shared binding and selection logic for both row types; each subclass supplies itemBackground
     * and keeps its own selected index.
     */
    private abstract inner class BaseSenseViewHolder(itemView: View) :
        BindableViewHolder<Any>(itemView) {
        protected val seatBinding = SeatItemBinding.bind(itemView)
        protected open fun bindItem(position: Int, item: Variant.Map) {
            // A downloaded thumbnail path, written by updateItemImage, takes priority over the
            // remote image url.
            val url = item.getString(
                "MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataPath"
            )
            // A local thumbnail needs no spinner and is drawn with 5 dp rounded corners, like the
            // remote image.
            if (url.isNotEmpty()) {
                seatBinding.loadingProgress.visible = false
                Glide.with(seatBinding.image.context)
                    .load(url)
                    .placeholder(R.drawable.together_model_item_bg)
                    .error(R.drawable.together_model_item_default)
                    .transform(
                        RoundedCorners(
                            DimenUtil.dpToPx(5f),
                        )
                    )
                    .into(seatBinding.image)
            } else {
                // No thumbnail yet: shows the row spinner and, if the item has an id, loads the
                // remote image url; the listener hides the spinner whether the load succeeds or
                // fails.
                seatBinding.loadingProgress.visible = true
                if (item.getString("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataId")
                        .isNotEmpty()
                ) {
                    Glide.with(seatBinding.image.context)
                        .load(
                            item.getString(
                                "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataImageUrl"
                            )
                        )
                        .placeholder(R.drawable.together_model_item_bg)
                        .error(R.drawable.together_model_item_default)
                        .transform(
                            RoundedCorners(DimenUtil.dpToPx(5f))
                        )
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                seatBinding.loadingProgress.visible = false
                                // Returning false lets Glide still put the error drawable into the
                                // view.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                seatBinding.loadingProgress.visible = false
                                // Returning false lets Glide set the loaded drawable on the view
                                // itself.
                                return false
                            }
                        })
                        .into(seatBinding.image)
                } else {
                    // An item without an id gets the default drawable and no spinner.
                    seatBinding.loadingProgress.visible = false
                    seatBinding.image.setImageResource(R.drawable.together_model_item_default)
                }
            }
            // The background comes from the subclass, so the selected row shows the pressed
            // drawable every time it is rebound.
            seatBinding.image.setBackgroundResource(itemBackground(position))
            seatBinding.imageName.text =
                item.getString("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataContent")
            seatBinding.seatNumText.text =
                item.getInteger("MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataSeatNum")
                    .toString()
            // The seat count text shows whenever the key exists, but the whole seat layout hides
            // when the count is 0, so a key with value 0 still hides the seat area.
            seatBinding.seatNumText.visible =
                item.has("MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataSeatNum")

            seatBinding.seatLayout.visible =
                item.getInt("MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataSeatNum") != 0
            val imagePath =
                if (item.has("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataCornerIconPath"))
                    item.getString(
                        "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataCornerIconPath"
                    ) else ""
            val imageUrl =
                if (item.has("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataCornerIconUrl")) item.getString(
                    "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataCornerIconUrl"
                ) else ""
            // Visibility follows the remote corner icon url, while the picture comes from the
            // local path set by updateCornerImage; until that path arrives, the placeholder is
            // shown.
            seatBinding.payTypeIcon.visible = imageUrl.isNotEmpty()
            if (imagePath.isNotEmpty()) {
                GlideImageLoader.loadImage(
                    seatBinding.payTypeIcon.context,
                    imagePath,
                    ImageViewTarget(
                        seatBinding.payTypeIcon,
                        com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R.drawable.picture_icon_placeholder
                    )
                )
            } else {
                seatBinding.payTypeIcon.setImageDrawable(
                    this@MeetingCustomLayoutStoredListView.context.getDrawableCompat(
                        com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R.drawable.picture_icon_placeholder
                    )
                )
            }
        }

        /**
         * Returns the pressed or the normal background for a row, chosen by comparing the row's
         * position with the subclass's selected index.
         */
        abstract fun itemBackground(position: Int): Int

        open fun select(position: Int, item: Variant.Map) {
            // Sets the tooltip, shows the preview spinner and shows the name only for an item with
            // an id, then reports the id with event
            // Action_MeetingCustomLayoutStoredList_kStringSelectedLayout.
            binding.tvToolTips.text =
                item.getString("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataToolTip")
            val id = item.getString("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataId")
            binding.loadingProgress.visible = true
            binding.tvTogetherImageName?.apply {
                text = item.getString("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataContent")
                visible = id.isNotEmpty()
            }
            updateRealSelectedId(item)
            if (isViewModelAttached) {
                viewModel.handle(WRViewModel.Action_MeetingCustomLayoutStoredList_kStringSelectedLayout, Variant.ofString(id))
            }
        }
    }
    /*** 更新当前展示已选中的图片 */
    private fun updateRealSelectedId(item: Variant.Map){
        // An item with the id key yields that id, or EMPTY_ID when the id is empty. A map without
        // the key resets the selection to "", which turns off the id check in onImageUpdated.
        realSelectedId = if (item.has("MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataId")){
            item.getString(
                "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataId"
            ).ifEmpty { EMPTY_ID }
        }else{
            ""
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, realSelectedId, null,
            "MeetingCustomLayoutStoredListView.kt", "updateRealSelectedImageData", 250
        )
    }

    /**
     * Adds position-based stable ids on top of ViewHolderAdapter; the item count is left to the
     * base class.
     */
    private inner class SenseListAdapter(
        viewHolderCreator: (View) -> BindableViewHolder<Any>,
        layoutRes: Int,
    ) : ViewHolderAdapter<Any>(viewHolderCreator, layoutRes) {

        override fun getItemCount(): Int = super.getItemCount()

        override fun getItemId(position: Int): Long {
            // Ids follow positions, so after a list is replaced, row n keeps id n even if it now
            // shows a different scene.
            return position.toLong()
        }
    }
}
