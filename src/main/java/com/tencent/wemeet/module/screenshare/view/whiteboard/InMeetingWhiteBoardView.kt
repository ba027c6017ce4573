/*
 * Hosts the whiteboard surface together with its toolbar, "more" panel, page indicator and edit
 * button, and keeps them in step with the ViewModel. The @VMProperty methods push ViewModel state
 * into the children, and toolbar taps, panel choices and save results go back to the ViewModel as
 * events carrying map payloads. A static SparseArray of button configs is shared by item creation,
 * click dispatch, brush icons and theme refresh. Orientation picks one of two layout routines that
 * move the indicator and the edit controls and set the `portrait` flag. Saving asks the host
 * activity for a storage or media permission and then writes the board or boards.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.util.AttributeSet
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.tencent.wemeet.ktextensions.getMarginParams
import com.tencent.wemeet.ktextensions.setTopCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardToolbar.ButtonConfig
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import events.EventDispatcher
import app.model.SingleTapEvent
import immersive.ViewStateListener
import app.screenshare.binding.InMeetingWhiteBoardBinding
import app.media.ResultCallback
import extensions.baseActivity
import java.io.File

/**
 * Acts as its own click listener for the edit button, its own toolbar item callback and its own
 * immersive-state listener, so all three kinds of input end in methods of this class.
 */
@WemeetModule(name = "screen_share")
class InMeetingWhiteBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : RelativeLayout(context, attrs, style), MVVMView<StatefulViewModel>, View.OnClickListener,
    InMeetingWhiteBoardToolbar.OnItemClickCallback, ViewStateListener {

    // region 配置
    companion object {
        // key 为工具栏条目 id；ButtonConfig 的第一个参数是点击条目时发给 ViewModel 的事件 id
        private val toolbarItems = SparseArray<ButtonConfig>().apply {
            // The array lives in the companion object, so every instance shares it, and a put at
            // runtime changes it for all of them. SparseArray keeps its keys sorted, so
            // index-based iteration visits 1, 5, 6, 9, 10, 11, 12, 13, 15, 20, whatever the
            // insertion order. Every entry carries the same action id, so the ViewModel tells the
            // items apart by the "id" in the payload.
            put(
                1,
                ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_white_board_toolbar_fold
                )
            )
            put(
                5,
                ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_white_board_toolbar_brush_type_mark
                )
            )
            // Entry 6 also supplies the icon that button 5 shows when the selected brush has pen
            // type 2. See onSelectedBrushItem.
            put(
                6,
                ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_white_board_toolbar_brush_type_light
                )
            )
            put(
                10,
                ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_white_board_toolbar_eraser
                )
            )
            put(
                11,
                ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_white_board_toolbar_cancel
                )
            )
            put(
                12,
                ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_white_board_toolbar_redo
                )
            )
            put(
                15,
                ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_white_board_toolbar_clear
                )
            )
            put(
                13,
                ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_white_board_toolbar_more
                )
            )
            put(
                9,
                ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_white_board_toolbar_arrow
                )
            )
            // The icon of button 20 is replaced by onAddBoardEnable when adding a board is
            // disabled, and it is restored from this entry when adding is enabled again.
            put(
                20,
                ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_white_board_toolbar_add_board
                )
            )
        }
    }
    // endregion

    // region VMView Override
    override val viewModelType: Int = 299023846

    /**
     * Set by both layout routines even when they return early, so it holds the last orientation
     * applied. updateSystemBars and updateToolbarVisibility read it.
     */
    private var portrait: Boolean = true

    /**
     * The same instance serves as the gesture listener and, once a ViewModel is attached, as the
     * double-tap listener.
     */
    private val tapListener: SingleTapListener = SingleTapListener()

    private var gestureDetector = GestureDetector(context, tapListener)

    /**
     * Inflating with this view as the parent attaches the children at construction. Because
     * property initializers and the init block run in declaration order, the binding already
     * exists when init registers its listeners.
     */
    private val binding = InMeetingWhiteBoardBinding.inflate(LayoutInflater.from(context), this)

    @VMProperty(name = 410100)
    fun onBindToolbarCooperationItems(itemsConfig: Variant.List) {
        // Each list element is a map with "id" and "title". An id with no entry in toolbarItems is
        // added with a null config, because SparseArray.get returns null for a missing key.
        for (item in itemsConfig) {
            val map = item.asMap()
            val itemId = map["id"].asInt()
            binding.toolbar.addItem(itemId, map["title"].asString(), toolbarItems[itemId])
        }
        // The layout is reapplied after the items are added because both routines show or hide
        // items 11, 12 and 20, which exist only now.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeLayout()
        } else {
            applyPortraitLayout()
        }
    }

    /**
     * Only the shared config for key 5 changes here. The button itself is not redrawn. The new
     * icon shows up the next time entry 5 is read, either by onSelectedBrushItem with pen type 1
     * or by updateButtonsUIMode.
     */
    @VMProperty(name = 410130)
    fun onBindToolbarPenPaletteNewVersionUI(penPaletteNewVersionUI: Boolean) {
        // 开关打开时用 AI 笔图标替换标记笔图标
        val newMarkerDrawableRes = if (penPaletteNewVersionUI) {
            R.drawable.wm_screen_share_btn_selector_white_board_toolbar_brush_type_ai
        } else {
            R.drawable.wm_screen_share_btn_selector_white_board_toolbar_brush_type_mark
        }
        toolbarItems.put(
            5,
            ButtonConfig(
                actionId = 608033136,
                drawableRes = newMarkerDrawableRes
            )
        )
    }

    @VMProperty(name = 410131)
    fun onUpdateAIPenRedDot(showRedDot: Boolean) {
        binding.toolbar.setRedDotVisible(5, showRedDot)
    }

    @VMProperty(name = 410101)
    fun onMoreItemsProp(newValue: Variant.List) {
        // Item 14 gets an extra "file_name" key in its payload. Every other item sends only its
        // id. Both use the same event id as the toolbar.
        binding.moreView.setOnMoreItemsProp(newValue) { itemId ->
            if (itemId == 14) {
                getViewModel(this).handle(
                    608033136,
                    Variant.ofMap("id" to itemId, "file_name" to "")
                )
            } else {
                getViewModel(this).handle(
                    608033136,
                    Variant.ofMap("id" to itemId)
                )
            }
        }
    }

    @VMProperty(name = 410107)
    fun onSaveItemsProp(data: Variant.Map) {
        // If no ViewModel is attached when this property arrives, the save items are never passed
        // to the panel.
        if (isViewModelAttached(this)) {
            binding.moreView.setOnSaveItemsProp(data) { is_save_all ->
                getViewModel(this).handle(
                    546560695,
                    Variant.ofMap("is_save_all" to is_save_all)
                )
            }
        }
    }

    @VMProperty(name = 410105)
    fun onItemUndoEnable(enable: Boolean) {
        // findButton may return null. In that case the enabled state is simply not applied.
        binding.toolbar.findButton(11)?.isEnabled =
            enable
    }

    @VMProperty(name = 410106)
    fun onItemRedoEnable(enable: Boolean) {
        binding.toolbar.findButton(12)?.isEnabled =
            enable
    }

    /**
     * Kept so that updateButtonsUIMode can replay the brush selection after a theme change has
     * reset every button icon.
     */
    var mSelectedBrushItem: Variant.Map? = null

    @VMProperty(name = 410104)
    fun onSelectedBrushItem(newValue: Variant.Map) {
        mSelectedBrushItem = newValue.copy()
        val mainItem = newValue.getInt("tool_type_id")
        val subItemToSelect = newValue.getInt("unselected_tool_type_id")
        val brushName = newValue.getString("brush_pen_type_title")
        binding.toolbar.findButton(5)
            ?.text = brushName
        // Pen type 1 shows the entry-5 icon, which is the marker or the AI pen depending on the
        // palette flag. Pen type 2 shows the entry-6 light icon. Any other value keeps the current
        // icon, although the title text is still updated.
        when (newValue.getInt("brush_pen_type")) {
            1 -> binding.toolbar.findButton(5)
                ?.setTopCompoundDrawablesWithIntrinsicBounds(
                    toolbarItems[5].drawableRes
                )
            2 -> binding.toolbar.findButton(5)
                ?.setTopCompoundDrawablesWithIntrinsicBounds(
                    toolbarItems[6].drawableRes
                )
        }
        // The toolbar receives both the main tool id and the "unselected_tool_type_id" value.
        binding.toolbar.selectTool(mainItem, subItemToSelect)
    }

    @VMProperty(name = 410102)
    fun onBrushAttributeItems(newValue: Variant.Map) {
        val show = newValue["show"].asBoolean()
        // brush is true only when the key is present and equals 5 or 6. For example, {"show":
        // true, "cur_toolbar_item_id": 10} gives show = true and brush = false. The same map
        // without the key also gives brush = false.
        val brush = newValue.has("cur_toolbar_item_id")
                && (newValue["cur_toolbar_item_id"].asInt() == 5
                || newValue["cur_toolbar_item_id"].asInt() == 6)
        binding.toolbar.setPenBoardVisible(show, brush)
    }

    private var addBoardEnabled: Boolean = true

    /**
     * Only the icon and the text color change here. The button's enabled state is left alone, so
     * its clicks still reach onItemClick. The flag is stored so that updateButtonsUIMode can
     * restore this look after it resets all icons.
     */
    @VMProperty(name = 410123)
    fun onAddBoardEnable(enable: Boolean) {
        if (enable) {
            binding.toolbar.findButton(20)
                ?.setTopCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_screen_share_btn_selector_white_board_toolbar_add_board)
            binding.toolbar.findButton(20)
                ?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.wm_screen_share_btn_text_selector_whiteboard_toolbar
                    )
                )
        } else {
            binding.toolbar.findButton(20)
                ?.setTopCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_screen_share_white_board_toolbar_add_board_disable_v2)
            binding.toolbar.findButton(20)
                ?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.tencent.wemeet.sdk.util.R.color.wm_color_text_disabled
                    )
                )
        }
        addBoardEnabled = enable
    }

    @VMProperty(name = 410122)
    fun OnShowPageTurner(visible: Boolean) {
        binding.pageLayout.visibility = if (visible) View.VISIBLE else View.GONE
        // Remembered so that onImmersiveStateChanged can show the indicator with the bars only
        // when the ViewModel allows it.
        pageTurnerVisible = visible
    }

    private var pageTurnerVisible: Boolean = false

    @VMProperty(name = 410103)
    fun OnToolbarUpdate(newValue: Variant.Map) {
        updateToolbarVisibility(
            newValue.getBoolean("toolbar_hidden"),
            newValue.getBoolean("exit_edit_button_hidden")
        )
    }

    @VMProperty(name = 410127)
    fun OnSaveMobileWhiteBoardPage(data: Variant.Map) {
        // The flag chooses between saving all boards and saving only the current board, once
        // permission is granted.
        checkStoragePermissionAndSave(data.get("is_save_all").asBoolean())
    }

    /**
     * Checks only this view's own flag, not its ancestors. isShown, used in
     * onConfigurationChanged, also requires every parent to be visible.
     */
    override fun isVisible(): Boolean {
        return this.visibility == VISIBLE
    }

    /**
     * While the whiteboard is visible, the status bar is hidden and the navigation bar is shown
     * only in portrait. When it is hidden, both bars are shown again.
     */
    private fun updateSystemBars() {
        if (isVisible()) {
            NavigationBarUtil.setStatusBarVisible(getActivity(this), false)
            NavigationBarUtil.setNavigationBarVisible(
                getActivity(this),
                portrait
            )
        } else {
            NavigationBarUtil.setStatusBarVisible(getActivity(this), true)
            NavigationBarUtil.setNavigationBarVisible(getActivity(this), true)
        }
    }

    /**
     * 应用横屏下的 ui 调整
     */
    private fun applyLandscapeLayout() {
        // Only the flag is updated while hidden. setVisibility calls this routine again when the
        // view becomes visible.
        portrait = false
        if (!isVisible()) {
            return
        }
        // Undo, redo and add-board are shown in landscape. The portrait routine sets them to GONE.
        binding.toolbar.findItemLayout(11)?.visibility =
            VISIBLE
        binding.toolbar.findItemLayout(12)?.visibility =
            VISIBLE
        binding.toolbar.findItemLayout(20)?.visibility =
            VISIBLE
        binding.toolbar.setLandscapeLayout()
        val wbView = binding.whiteBoardContainer.binding.whiteBoard
        ViewUtils.setTopOffset(wbView, 0)
        val indicatorLp = binding.pageLayout.layoutParams as LayoutParams
        indicatorLp.removeRule(ALIGN_PARENT_BOTTOM)
        indicatorLp.addRule(ALIGN_PARENT_TOP)
        indicatorLp.topMargin =
            resources.getDimension(R.dimen.white_board_landscape_indicator_margin_top).toInt()
        // The left cutout inset is added so the indicator clears a notch. For example, if the
        // dimension resolves to 16 px and the cutout inset is 80 px, the start margin becomes 96
        // px.
        indicatorLp.marginStart =
            resources.getDimension(R.dimen.white_board_landscape_indicator_margin_start).toInt() + mInsetLeft
        binding.pageLayout.layoutParams = indicatorLp
        val editLp = binding.editButtonLayout.layoutParams as LayoutParams
        // The same left inset is added to the end margins of the edit button and of the exit rect.
        editLp.marginEnd =
            resources.getDimension(R.dimen.white_board_landscape_edit_icon_margin).toInt() + mInsetLeft
        binding.editButtonLayout.layoutParams = editLp

        val exitPortraitRectLp = binding.exitPortraitRect.layoutParams as LayoutParams
        exitPortraitRectLp.marginEnd =
            resources.getDimension(R.dimen.white_board_landscape_edit_icon_margin).toInt() + mInsetLeft
        binding.exitPortraitRect.layoutParams = exitPortraitRectLp

        refreshLayout()
    }

    /**
     * 应用竖屏下的 ui 调整
     */
    private fun applyPortraitLayout() {
        portrait = true
        if (!isVisible()) {
            return
        }
        binding.toolbar.findItemLayout(11)?.visibility =
            GONE
        binding.toolbar.findItemLayout(12)?.visibility =
            GONE
        binding.toolbar.findItemLayout(20)?.visibility =
            GONE
        binding.toolbar.setPortraitLayout()
        val wbView = binding.whiteBoardContainer.binding.whiteBoard
        // In portrait the whiteboard is pushed down by the title bar height. In landscape its top
        // offset is 0.
        val offset =
            resources.getDimension(R.dimen.white_board_title_bar_height).toInt()
        ViewUtils.setTopOffset(wbView, offset)
        val indicatorLp = binding.pageLayout.layoutParams as LayoutParams
        indicatorLp.removeRule(ALIGN_PARENT_TOP)
        indicatorLp.addRule(ALIGN_PARENT_BOTTOM)
        indicatorLp.marginStart =
            resources.getDimension(R.dimen.white_board_portrait_indicator_margin_start).toInt()
        // The bottom margin depends on the last value stored by updateToolbarVisibility.
        if (toolbarVisibility == VISIBLE) {
            indicatorLp.bottomMargin =
                resources.getDimension(R.dimen.white_board_portrait_indicator_margin_bottom).toInt()
        } else {
            indicatorLp.bottomMargin =
                resources.getDimension(R.dimen.white_board_portrait_indicator_margin_bottom_with_toolbar)
                    .toInt()
        }
        binding.pageLayout.layoutParams = indicatorLp
        val editLp = binding.editButtonLayout.layoutParams as LayoutParams
        editLp.marginEnd =
            resources.getDimension(R.dimen.white_board_portrait_edit_icon_margin).toInt()
        binding.editButtonLayout.layoutParams = editLp

        val exitPortraitRectLp = binding.exitPortraitRect.layoutParams as LayoutParams
        exitPortraitRectLp.marginEnd = 0
        binding.exitPortraitRect.layoutParams = exitPortraitRectLp

        refreshLayout()
    }

    /**
     * Only the "more" panel is asked to lay out again after the margins change.
     */
    private fun refreshLayout() {
        binding.moreView.requestLayout()
    }

    /**
     * The baseline that updateButtonsUIMode compares against. It is updated only when a change is
     * detected.
     */
    private var uiMode: Int = 0
    /**
     * The left safe inset from the display cutout, in pixels. It stays 0 below API 28, in
     * portrait, or until insets arrive.
     */
    var mInsetLeft = 0

    init {
        setHorizontalScrollBarEnabled(false)
        binding.editButtonLayout.setOnClickListener(this)
        binding.toolbar.onItemClickCallback = this
        this.uiMode = resources.configuration.uiMode
        // Relayout happens only on API 28+, in landscape, and only when the left inset differs
        // from the stored one, so repeated identical insets cause no extra layout passes. The
        // insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val cutoutLeft = insets.displayCutout?.safeInsetLeft ?: 0
                    if (cutoutLeft != mInsetLeft) {
                        mInsetLeft = cutoutLeft
                        applyLandscapeLayout()
                    }
                }
            }
            return@setOnApplyWindowInsetsListener insets
        }
    }
    // endregion

    fun hideWbView() {
        // Hiding goes through the overridden setVisibility, so the system bars are restored as
        // well.
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "tmboardKP:InmeetingWhiteBoardView recycle jni resource.",
            null,
            "InMeetingWhiteBoardView.kt",
            "hideWbView",
            167
        )
        visibility = GONE
        binding.whiteBoardContainer.binding.whiteBoard.visibility = GONE
    }

    /**
     * The whiteboard child always follows this view's visibility. On VISIBLE the orientation
     * layout is reapplied, because both layout routines return early while the view is hidden. The
     * system bars are updated on every change.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        binding.whiteBoardContainer.binding.whiteBoard.visibility = visibility
        if (visibility == VISIBLE) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyLandscapeLayout()
            } else {
                applyPortraitLayout()
            }
        }
        updateSystemBars()
    }

    // region WhiteBoardToolbar
    private fun setWbViewEnable(enable: Boolean) {
        binding.whiteBoardContainer.binding.whiteBoard.isEnabled = enable
    }

    private fun saveAllBoards() {
        // A relative path built from the standard Pictures directory name and the package name.
        // For a package "com.example.app" it reads "Pictures/com.example.app".
        val filePath = "${Environment.DIRECTORY_PICTURES}${File.separator}${context.packageName}"
        binding.whiteBoardContainer.binding.whiteBoard.saveAllBoard(filePath, object : ResultCallback {
            override fun onResult(success: Boolean) {
                // post delivers the result on the view's UI thread, whatever thread the callback
                // runs on.
                post {
                    getViewModel(this@InMeetingWhiteBoardView).handle(
                        775206257,
                        Variant.ofMap("result" to success)
                    )
                }
            }
        })
    }

    private fun saveCurrentBoard() {
        val filePath = "${Environment.DIRECTORY_PICTURES}${File.separator}${context.packageName}"
        binding.whiteBoardContainer.binding.whiteBoard.saveCurBoard(filePath, object : ResultCallback {
            override fun onResult(success: Boolean) {
                post {
                    getViewModel(this@InMeetingWhiteBoardView).handle(
                        775206257,
                        Variant.ofMap("result" to success)
                    )
                }
            }
        })
    }

    /**
     * Carries the save mode across the asynchronous permission request and keeps a reference to
     * the view until the callback is invoked.
     */
    private class PermissionCallback(
        private val isAll: Boolean,
        private val view: InMeetingWhiteBoardView
    ) : BaseActivity.PermissionCallbacks {

        override fun onGranted(permission: String) {
            if (isAll) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "tmboardKP:permission onGranted,try to save all board",
                    null,
                    "InMeetingWhiteBoardView.kt",
                    "onGranted",
                    351
                )
                view.saveAllBoards()
            } else {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "tmboardKP:permission onGranted,try to save current board",
                    null,
                    "InMeetingWhiteBoardView.kt",
                    "onGranted",
                    354
                )
                view.saveCurrentBoard()
            }
        }

        /**
         * A denial is only logged. No result event is sent to the ViewModel.
         */
        override fun onDenied(permission: String, shouldShowRationale: Boolean) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "tmboardKP:save current board permission onDenied",
                null,
                "InMeetingWhiteBoardView.kt",
                "onDenied",
                360
            )
        }
    }

    /**
     * A permission is used only when both the device API level and the app's target SDK reach its
     * level. For example, device 34 with target 33 asks for READ_MEDIA_IMAGES, and device 32 asks
     * for WRITE_EXTERNAL_STORAGE. The rationale and settings texts test only the API 33 threshold,
     * so the API 34 case uses the read-images texts.
     */
    private fun checkStoragePermissionAndSave(isAll: Boolean) {
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        val appName = PackageUtil.getAppName(baseActivity)
        val textRationale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && baseActivity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                baseActivity.getString(
                    com.tencent.wemeet.module.base.R.string.permission_read_images_rationale_toast,
                    appName
                )
            } else {
                baseActivity.getString(
                    com.tencent.wemeet.module.base.R.string.permission_storage_rationale,
                    appName
                )
            }
        val textSettings =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && baseActivity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                baseActivity.getString(com.tencent.wemeet.module.base.R.string.permission_read_images_settings_toast)
            } else {
                baseActivity.getString(com.tencent.wemeet.module.base.R.string.permission_storage_settings)
            }
        baseActivity.requestPermissionWithRationale(
            permission,
            textRationale,
            textSettings,
            PermissionCallback(isAll, this)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The edit button sends its event without a payload. Other view ids are ignored.
            R.id.btnWhiteBoardEdit -> getViewModel(this).handle(894808693)
        }
    }

    /**
     * The layout and the system bars are updated only while the view is actually on screen. The
     * ui-mode check runs in every case.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (isShown) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                applyPortraitLayout()
            } else {
                applyLandscapeLayout()
            }
            updateSystemBars()
        }
        updateButtonsUIMode(newConfig)
    }

    /**
     * Ids that have no entry in the map are ignored. The ButtonConfig's actionId is sent as the
     * event id.
     */
    override fun onItemClick(itemId: Int) {
        toolbarItems[itemId]?.let {
            getViewModel(this).handle(
                it.actionId,
                Variant.ofMap("id" to itemId)
            )
        }
    }

    private fun updateButtonsUIMode(newConfig: Configuration?) {
        // A differing uiMode, such as a switch between day and night mode, reloads every button's
        // icon and text color so the resources resolve for the new mode.
        if (newConfig == null) return
        // ui mode 改变时，重新设置工具栏按钮的图标和文字颜色
        if (newConfig.uiMode != uiMode) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "ui mode changed, new uiMode = ${newConfig.uiMode}, old uiMode = $uiMode",
                null,
                "InMeetingWhiteBoardView.kt",
                "updateButtonsUIMode",
                204
            )
            uiMode = newConfig.uiMode
            // The loop resets button 5 to the entry-5 icon and button 20 to its enabled icon. The
            // two replays below must run after it to restore the brush icon and the add-board
            // state.
            for (index in 0 until toolbarItems.size()) {
                val itemId = toolbarItems.keyAt(index)
                val config = toolbarItems.valueAt(index)
                binding.toolbar.findButton(itemId)?.apply {
                    setTopCompoundDrawablesWithIntrinsicBounds(config.drawableRes)
                    setTextColor(
                        ContextCompat.getColor(
                            this@InMeetingWhiteBoardView.context,
                            R.color.wm_screen_share_btn_text_selector_whiteboard_toolbar
                        )
                    )
                }
            }
            // 重新应用选中的画笔
            mSelectedBrushItem?.apply {
                onSelectedBrushItem(this)
            }
            // 更新添加白板的按钮
            onAddBoardEnable(addBoardEnabled)
        }
    }

    /**
     * Starts as GONE, so until the first toolbar update onImmersiveStateChanged controls the edit
     * button and the indicator.
     */
    private var toolbarVisibility = GONE
    private fun updateToolbarVisibility(hidden: Boolean, exitEditHidden: Boolean) {
        toolbarVisibility = if (hidden) {
            GONE
        } else {
            VISIBLE
        }
        binding.toolbar.visibility = toolbarVisibility
        // The ViewModel receives true when the toolbar is now shown.
        getViewModel(this).handle(719270338, Variant.ofBoolean(!hidden))

        binding.editButtonLayout.visibility = if (exitEditHidden) {
            GONE
        } else {
            VISIBLE
        }

        // 竖屏时更新翻页器位置
        val indicatorLp = binding.pageLayout.layoutParams as LayoutParams
        // The bottom margin is adjusted only in portrait. The params are reassigned in both
        // orientations, which requests a layout.
        if (portrait) {
            if (exitEditHidden) {
                indicatorLp.bottomMargin =
                    resources.getDimension(R.dimen.white_board_portrait_indicator_margin_bottom)
                        .toInt()
            } else {
                indicatorLp.bottomMargin =
                    resources.getDimension(R.dimen.white_board_portrait_indicator_margin_bottom_with_toolbar)
                        .toInt()
            }
        }
        binding.pageLayout.layoutParams = indicatorLp

        // The whiteboard's enabled state mirrors exitEditHidden.
        setWbViewEnable(exitEditHidden)
    }

    // 工具栏隐藏时，编辑按钮和翻页器随沉浸态的栏一起显示或隐藏
    override fun onImmersiveStateChanged(isShowingBar: Boolean) {
        // While the toolbar is visible, the edit button and the indicator are left as the other
        // methods set them.
        if (toolbarVisibility == VISIBLE) {
            return
        }
        binding.editButtonLayout.visibility = if (isShowingBar) View.VISIBLE else View.GONE
        binding.pageLayout.visibility =
            if (isShowingBar && pageTurnerVisible) View.VISIBLE else View.GONE
    }
    // endregion

    private inner class ImmersiveBarItem(
        override val barId: Int,
        private val view: View
    ) : ImmersiveBarsLayout.LayoutProxy {
        /**
         * A bar counts as gone when the whole whiteboard view is hidden or when its own view is
         * detached from the window.
         */
        override val isGone: Boolean get() = !isVisible() || !view.isAttachedToWindow

        override val size: Int get() = 0 // laid out relative to no other bar

        /**
         * The offset is the same for every edge: the view height plus its top and bottom margins.
         * For example, 120 + 8 + 8 = 136. Without margin params it is just the height.
         */
        override fun getOffset(edge: Int): Int = view.height + view.getMarginParams().let {
            it?.topMargin?.plus(it.bottomMargin) ?: 0
        }
    }

    /**
     * Each call builds a new proxy object around the same child view.
     */
    override fun getPortraitExitBarItem(): ImmersiveBarsLayout.LayoutProxy = ImmersiveBarItem(
        16,
        binding.exitPortraitRect
    )

    override fun getEditBarItem(): ImmersiveBarsLayout.LayoutProxy = ImmersiveBarItem(
        64,
        binding.editButtonLayout
    )

    override fun getToolbarBarItem(): ImmersiveBarsLayout.LayoutProxy = ImmersiveBarItem(
        32,
        binding.toolbar.getToolbarView()
    )

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // With a double-tap listener set, onSingleTapConfirmed fires only after the double-tap
        // timeout, so a double tap does not post a single-tap event.
        gestureDetector.setOnDoubleTapListener(tapListener)
        // Every touch on this view goes to the gesture detector and is reported as handled.
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }

        // Every touch on the whiteboard is reported as handled by this listener. An event is sent
        // to the ViewModel only while the pen board is showing.
        binding.whiteBoardContainer.binding.whiteBoard.setOnTouchListener { _, _ ->
            if (binding.toolbar.isPenBoardShowing()) {
                getViewModel(this).handle(798245385)
            }
            true
        }
    }

    private class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Confirmed single taps are broadcast as a SingleTapEvent through the global event
            // dispatcher rather than through the ViewModel.
            EventDispatcher.getInstance().post(SingleTapEvent())
            return super.onSingleTapConfirmed(e)
        }
    }
}
