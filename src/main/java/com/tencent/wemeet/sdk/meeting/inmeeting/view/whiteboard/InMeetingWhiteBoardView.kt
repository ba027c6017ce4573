/*
 * Hosts an in-meeting drawing board panel: user input is turned into numbered actions for a bound
 * view model, and the view model pushes state back through the methods annotated with VMProperty.
 * Toolbar items arrive as a list. Each is added to the toolbar, and items 11 and 12 also become
 * tags on the portrait title-bar icons, so taps from either place reach onItemClick and the
 * buttonConfigs lookup. The layout methods share the `portrait` flag with updateFullscreenState,
 * so a layout must be applied before the fullscreen state is updated. Saving runs from the "more"
 * sheet (item 14) through a storage permission request, then action 2, then a pushed save request,
 * then the board save, and the result goes back as action 9.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.whiteboard

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.os.Environment
import android.util.AttributeSet
import android.util.SparseArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.tmboard.sdk.view.SaveResultCallback
import com.tencent.tmboard.sdk.view.WhiteBoardView
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.extensions.baseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.base.widget.actionsheet.RightIconConfig
import com.tencent.wemeet.sdk.event.SingleTapEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.util.AppInfoUtil
import com.tencent.wemeet.sdk.util.StatusBarUtil
import com.tencent.wemeet.sdk.view.ViewHelper

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * A ConstraintLayout that is also the click listener for its own exit, edit and portrait undo/redo
 * views, and the toolbar's item, color and thickness callback.
 */
@WemeetModule(name = "app")
class InMeetingWhiteBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    MVVMView<StatefulViewModel>, InMeetingWhiteBoardToolbar.ItemClickCallback {
    @WemeetModule(name = "app")
    companion object {
        /**
         * Maps a toolbar item id to its button config; onItemClick sends the config's first value
         * (actionId) as the action, so every id registered here sends action 2, and an id with no
         * entry gets null and sends nothing.
         */
        private val buttonConfigs = SparseArray<InMeetingWhiteBoardToolbar.ButtonConfig>()

        init {
            buttonConfigs.put(1, InMeetingWhiteBoardToolbar.ButtonConfig(2,  R.drawable.white_board_fold_default))
            buttonConfigs.put(5, InMeetingWhiteBoardToolbar.ButtonConfig(2,  R.drawable.btn_selector_white_board_brush))
            buttonConfigs.put(6, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_light_brush))
            buttonConfigs.put(10, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_eraser))
            buttonConfigs.put(11, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_toolbar_cancel))
            buttonConfigs.put(12, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_toolbar_redo))
            buttonConfigs.put(13, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_more))
            buttonConfigs.put(9, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_arrow))
            buttonConfigs.put(9, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_arrow))
        }
    }

    override val viewModelType = 86

    private var curToolbarItemId: Int = -1
    /**
     * Written by the layout methods even while the panel is hidden, so a later
     * updateFullscreenState call knows whether to keep the status bar.
     */
    private var portrait = true

    /**
     * One listener serves both detector roles: the constructor registers it for gestures, and
     * onViewModelAttached adds it as the double-tap listener.
     */
    private val gestureListener: GestureListener = GestureListener()
    private val gestureDetector: GestureDetector = GestureDetector(context, gestureListener)

    /**
     * The portrait undo/redo icons get their listener here, but they carry no tag until the
     * toolbar items arrive, so onClick ignores them until then.
     */
    init {
        inflate(context, R.layout.panel_in_meeting_white_board, this)
        isHorizontalScrollBarEnabled = false

        findViewById<TextView>(R.id.tvWhiteBoardExitPortrait).setOnClickListener(this)
        findViewById<Button>(R.id.btnWhiteBoardExitLandscape).setOnClickListener(this)
        findViewById<ImageView>(R.id.btnWhiteBoardRedoPortrait).setOnClickListener(this)
        findViewById<ImageView>(R.id.btnWhiteBoardCancelPortrait).setOnClickListener(this)
        findViewById<Button>(R.id.btnWhiteBoardEdit).setOnClickListener(this)
        findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).setOnItemClickCallback(this)
    }

    /**
     * Touch handling is wired only once a view model exists, because the board's listener calls
     * viewModel.handle.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        gestureDetector.setOnDoubleTapListener(gestureListener)

        // Returning true consumes every event that reaches the container, and each one is fed to
        // the detector so that a confirmed single tap posts a SingleTapEvent.
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            return@setOnTouchListener true
        }
        // A touch on the board while the brush bubble is open sends action 8 to the view model.
        // The listener returns false, so the board view's own touch handling still receives these
        // events.
        findViewById<WhiteBoardView>(R.id.wbView).setOnTouchListener { _, event ->
            if (findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).isBubbleWindowVisible()) {
                viewModel.handle(8)
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Hides the panel first, which also restores fullscreen through setVisibility, and then
     * releases the board's native resources; destroy below follows the same order.
     */
    fun recycle() {
        WeMeetLog.i("Log", "tmboardKP:InmeetingWhiteBoardView recycle jni resource.")
        visibility = View.GONE
        findViewById<WhiteBoardView>(R.id.wbView).recycle()
    }

    fun destroy() {
        WeMeetLog.i("Log", "tmboardKP:InmeetingWhiteBoardView destroy")
        visibility = View.GONE
        findViewById<WhiteBoardView>(R.id.wbView).destroy()
    }

    /**
     * The board view's visibility is kept the same as the panel's. On VISIBLE the layout is
     * applied again for the current orientation, because both layout methods skip their view
     * changes while the panel is hidden. The fullscreen state is updated for every visibility
     * value.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        findViewById<WhiteBoardView>(R.id.wbView).visibility = visibility
        if (visibility == View.VISIBLE) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyLandscapeLayout()
            } else {
                applyPortraitLayout()
            }
        }
        updateFullscreenState()
    }

    /**
     * Acts only while the panel is on screen; a hidden panel picks up the orientation the next
     * time setVisibility(VISIBLE) runs.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (isShown) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                applyPortraitLayout()
            } else {
                applyLandscapeLayout()
            }
            updateFullscreenState()
        }
    }

    /**
     * Example: visible in landscape means portrait is false, so fullscreen is off and the status
     * bar is hidden; visible in portrait shows the status bar; hidden restores fullscreen with the
     * status bar visible.
     */
    private fun updateFullscreenState() {
        if (visibility == View.VISIBLE) {
            StatusBarUtil.setFullScreen(activity, false)
            StatusBarUtil.setStatusBarVisible(activity, portrait)
        } else {
            StatusBarUtil.setFullScreen(activity, true)
            StatusBarUtil.setStatusBarVisible(activity, true)
        }
    }

    /**
     * In landscape the undo and redo buttons (toolbar tags 11 and 12) live in the toolbar, there
     * is no title bar, and the board starts at the top with offset 0.
     */
    private fun applyLandscapeLayout() {
        portrait = false
        if (visibility == View.VISIBLE) {
            // Verbose logging only outside the publish_release build type.
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "orientation is landscape > update white board ui.")
            }
            findViewById<ConstraintLayout>(R.id.clWhiteBoardExitPortraitRect).visibility = View.GONE
            findViewById<Button>(R.id.btnWhiteBoardExitLandscape).visibility = View.VISIBLE
            findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).findButtonByTag(11)?.visibility =
                View.VISIBLE
            findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).findButtonByTag(12)?.visibility =
                View.VISIBLE
            findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).applyCompactStyle()
            ViewHelper.setTopOffset(findViewById<WhiteBoardView>(R.id.wbView), 0)
        }
    }

    /**
     * In portrait the title bar, with its own undo/redo icons, is shown, so the toolbar copies are
     * hidden and the board is pushed down by the title bar height so that nothing is drawn under
     * it.
     */
    private fun applyPortraitLayout() {
        portrait = true
        if (visibility == View.VISIBLE) {
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "orientation is portrait > update white board ui.")
            }
            findViewById<ConstraintLayout>(R.id.clWhiteBoardExitPortraitRect).visibility =
                View.VISIBLE
            findViewById<Button>(R.id.btnWhiteBoardExitLandscape).visibility = View.GONE
            findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).findButtonByTag(11)?.visibility =
                View.GONE
            findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).findButtonByTag(12)?.visibility =
                View.GONE
            findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).applyFullStyle()
            ViewHelper.setTopOffset(
                findViewById<WhiteBoardView>(R.id.wbView),
                resources.getDimension(R.dimen.white_board_title_bar_height).toInt()
            )
        }
    }

    /**
     * The board's enabled state follows exitEditButtonHidden: with the edit button shown the board
     * is disabled. Example: toolbar_hidden=false and exit_edit_button_hidden=true show the
     * toolbar, hide the edit button and enable the board.
     */
    private fun updateToolbarVisibility(toolbarHidden: Boolean, exitEditButtonHidden: Boolean) {
        findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).visibility =
            if (toolbarHidden) View.GONE else View.VISIBLE
        findViewById<Button>(R.id.btnWhiteBoardEdit).visibility =
            if (exitEditButtonHidden) View.GONE else View.VISIBLE
        setWbViewEnable(exitEditButtonHidden)
    }

    private fun setWbViewEnable(enable: Boolean) {
        findViewById<WhiteBoardView>(R.id.wbView).isEnabled = enable
    }

    /**
     * Uses baseActivity's permission flow with a rationale that includes the app name. On grant it
     * sends action 2 with id 14, the same id the "more" sheet item carries, plus an empty file
     * name, which hands the save request back to the view model. A denial is only logged.
     */
    private fun requestStoragePermission() {
        val appName = AppInfoUtil.getAppName(baseActivity)
        val rationale = baseActivity.getString(R.string.permission_storage_rationale, appName)
        val settings = baseActivity.getString(R.string.permission_storage_settings)
        baseActivity.requestPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            rationale,
            settings,
            object : BaseActivity.PermissionCallback {
                override fun onPermissionGranted(permission: String) {
                    WeMeetLog.i("Log", "tmboardKP:permission onGranted,try to save current board")
                    val vm = this@InMeetingWhiteBoardView.viewModel
                    vm.handle(2, Variant.ofMap("id" to 14, "file_name" to ""))
                }

                override fun onPermissionDenied(permission: String, shouldShowRationale: Boolean) {
                    WeMeetLog.e("Log", "tmboardKP:save current board permission onDenied")
                }
            }
        )
    }

    /**
     * The target is a relative path made of the Pictures directory name and the package name. post
     * delivers the result flag as action 9 on the UI thread, whatever thread the board calls
     * onResult on.
     */
    private fun saveCurrentBoard() {
        val currentBoardSaveDir =
            Environment.DIRECTORY_PICTURES + File.separator + context.packageName
        findViewById<WhiteBoardView>(R.id.wbView).saveCurrentBoard(currentBoardSaveDir,
            object : SaveResultCallback {
                override fun onResult(flag: Boolean) {
                    if ("publish_release" != "publish_release") {
                        WeMeetLog.d("Log", "tmboardKP: save current board result:$flag")
                    }
                    post {
                        val vm = this@InMeetingWhiteBoardView.viewModel
                        vm.handle(9, Variant.ofBoolean(flag))
                    }
                }
            }
        )
    }

    /**
     * Each item is added to the toolbar with its title and its buttonConfigs entry, which may be
     * null. Example: item {id:11} also tags the portrait undo icon with 11, so tapping it calls
     * onItemClick(11), which sends action 2 with id 11. The layout is applied again at the end so
     * that newly added buttons 11 and 12 get the right visibility for the orientation.
     */
    @VMProperty(name = 270029)
    fun onBindToolbarCooperationItems(itemsConfig: Variant.List) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "onBindToolbarCooperationItems: $itemsConfig")
        }

        itemsConfig.forEach {
            val item = it.asMap()
            val itemId = item["id"].asInt()

            when (itemId) {
                11 -> {
                    findViewById<ImageView>(R.id.btnWhiteBoardCancelPortrait).tag = itemId
                    findViewById<ImageView>(R.id.btnWhiteBoardCancelPortrait).setOnClickListener(this)
                }
                12 -> {
                    findViewById<ImageView>(R.id.btnWhiteBoardRedoPortrait).tag = itemId
                    findViewById<ImageView>(R.id.btnWhiteBoardRedoPortrait).setOnClickListener(this)
                }
            }

            findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).addButton(
                itemId,
                item["title"].asString(),
                buttonConfigs[itemId]
            )
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeLayout()
        } else {
            applyPortraitLayout()
        }
    }

    /**
     * Shows or hides the toolbar's brush bubble with the color and thickness choices the view
     * model supplies; while it is visible, touching the board sends action 8.
     */
    @VMProperty(name = 270031)
    fun onBrushAttributeItems(newValue: Variant.Map) {
        val show = newValue["show"].asBoolean()
        val colorList = newValue["color_list"].asList()
        val thicknessList = newValue["thickness_list"].asList()
        curToolbarItemId = newValue["cur_toolbar_item_id"].asInt()
        findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).showBrushBubble(
            show,
            colorList,
            thicknessList
        )
    }

    /**
     * Keeps the portrait undo icon and the toolbar undo button (tag 11) enabled together; the
     * toolbar lookup is null-safe because the button exists only after the items arrive.
     */
    @VMProperty(name = 270034)
    fun onItemUndoEnable(enable: Boolean) {
        findViewById<ImageView>(R.id.btnWhiteBoardCancelPortrait).isEnabled = enable
        findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).findButtonByTag(11)?.isEnabled = enable
    }

    /**
     * Same pairing for redo: the portrait icon and toolbar button tag 12.
     */
    @VMProperty(name = 270035)
    fun onItemRedoEnable(enable: Boolean) {
        findViewById<ImageView>(R.id.btnWhiteBoardRedoPortrait).isEnabled = enable
        findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).findButtonByTag(12)?.isEnabled = enable
    }

    /**
     * Builds and shows an action sheet with one row per entry, and the context cast means the view
     * must sit in an InMeetingActivity. It returns without showing anything if the helper gives no
     * sheet. Each entry is copied before it is handed to its click listener.
     */
    @VMProperty(name = 270030)
    fun onMoreItemsProp(newValue: Variant.List) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "white board more button items: $newValue")
        }

        val actionSheet = ActionSheetHelper.getActionSheet(context as InMeetingActivity)
        actionSheet ?: return
        for (i in 0 until newValue.sizeDeprecated()) {
            val button = newValue[i].asMap().copy()
            // The limit-free icon and tip appear only when the key exists and is true; without it
            // the icon resource is 0 and the tip is empty. The tip color is parsed whenever its
            // key is present, otherwise it is 0.
            val isShowLimitFreeIcon = button.has("is_show_limit_free_icon") && button.getBoolean(
                "is_show_limit_free_icon"
            )
            val limitFreeIconRes = if (isShowLimitFreeIcon) {
                R.drawable.bg_limit_free
            } else {
                0
            }
            val limitFreeTipsContent = if (isShowLimitFreeIcon) {
                button.getString("limit_free_tips")
            } else {
                ""
            }
            val limitFreeTextColor =
                if (button.has("limit_free_tips_color")) button.getString("limit_free_tips_color")
                    .parseColor() else 0

            actionSheet.addButtonWithTextInRightIcon(
                button.getString("title"),
                0,
                0,
                RightIconConfig(
                    limitFreeIconRes,
                    limitFreeTipsContent,
                    limitFreeTextColor
                ),
                MoreItemClickListener(button, this, newValue)
            )
        }
        // This listener dismisses the sheet whenever a sheet button is pressed.
        actionSheet.setOnButtonClickListener(MoreDialogDismissListener(actionSheet))
        actionSheet.addCancelButton(R.string.cancel)
        actionSheet.showAnimated()
    }

    /**
     * Lets the toolbar move the selection highlight from one item to the other in a single update.
     */
    @VMProperty(name = 270033)
    fun onSelectedBrushItem(newValue: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "white board tools item selected: $newValue")
        }
        val selectedItemId = newValue.getInt("selected_item_id")
        val unselectedItemId = newValue.getInt("unselected_item_id")
        findViewById<InMeetingWhiteBoardToolbar>(R.id.wbToolbar).updateItemSelectStatus(
            selectedItemId,
            unselectedItemId
        )
    }

    /**
     * Both flags are read from the pushed map and applied together, so the toolbar, the edit
     * button and the board's enabled state change at once.
     */
    @VMProperty(name = 270032)
    fun OnToolbarUpdate(newValue: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "white board tool state update: $newValue")
        }

        updateToolbarVisibility(
            newValue.getBoolean("toolbar_hidden"),
            newValue.getBoolean("exit_edit_button_hidden")
        )
    }

    /**
     * Starts the board save whenever this property is pushed; the confirm value is only logged.
     */
    @VMProperty(name = 270037)
    fun OnSaveCurBoard(confirm: Boolean) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "save current board confirm($confirm).")
        }
        saveCurrentBoard()
    }

    /**
     * With show=false this dismisses whatever sheet the helper returns. Otherwise it lists one row
     * per clear type, and tapping a row sends action 10 with that type.
     */
    @VMProperty(name = 270038)
    fun OnShowToolbarClearItems(data: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "showClearItems : $data")
        }
        if (!data["show"].asBoolean()) {
            val actionSheet = ActionSheetHelper.getActionSheet(context as InMeetingActivity)
            actionSheet?.dismissAnimated()
        } else {
            val clearItems = data["clear_type_list"].asList()
            val actionSheet = ActionSheetHelper.getActionSheet(context as InMeetingActivity)
            actionSheet ?: return
            clearItems.forEach {
                val item = it.asMap()
                val clearType = item["clear_type"].asInt()
                actionSheet.addButton(
                    item["clear_text"].asString(),
                    0,
                    ClearTypeClickListener(clearType, actionSheet, this, clearItems)
                )
            }
            actionSheet.setOnButtonClickListener(ClearDialogDismissListener(actionSheet))
            actionSheet.addCancelButton(R.string.cancel)
            actionSheet.showAnimated()
        }
    }

    /**
     * Both exit controls, portrait and landscape, send action 0, and the edit button sends action
     * 1.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvWhiteBoardExitPortrait -> {
                val vm = viewModel
                vm.handle(0)
            }
            R.id.btnWhiteBoardExitLandscape -> {
                val vm = viewModel
                vm.handle(0)
            }
            R.id.btnWhiteBoardEdit -> {
                val vm = viewModel
                vm.handle(1)
            }
        }
        // The portrait undo/redo icons are sent on as toolbar items by their Int tag; an untagged
        // icon does nothing.
        val targets = arrayOf(
            findViewById<ImageView>(R.id.btnWhiteBoardCancelPortrait).id,
            findViewById<ImageView>(R.id.btnWhiteBoardRedoPortrait).id
        )
        if (v?.id in targets) {
            (v?.tag as? Int)?.let { onItemClick(it) }
        }
    }

    /**
     * Example: id 10 finds the eraser config and sends action 2 with {id:10}; an id with no config
     * returns without sending anything.
     */
    override fun onItemClick(toolbarItemId: Int) {
        val config = buttonConfigs[toolbarItemId] ?: return
        val vm = viewModel
        vm.handle(config.actionId, Variant.ofMap("id" to toolbarItemId))
    }

    /**
     * The selected value is sent on unchanged as action 3 under "color_int".
     */
    override fun onColorSelected(colorRes: Int) {
        val vm = viewModel
        vm.handle(3, Variant.ofMap("color_int" to colorRes))
    }

    /**
     * The selected value is sent on unchanged as action 4 under "thickness".
     */
    override fun onThicknessSelected(thicknessRes: Int) {
        val vm = viewModel
        vm.handle(4, Variant.ofMap("thickness" to thicknessRes))
    }

    /**
     * Posts a SingleTapEvent on the default EventBus for each confirmed single tap, then returns
     * the superclass result.
     */
    @WemeetModule(name = "app")
    class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            EventBus.getDefault().post(SingleTapEvent())
            return super.onSingleTapConfirmed(e)
        }
    }

    /**
     * Item 14, the save item, asks for storage permission instead of sending its action directly;
     * the grant callback then sends the same action 2 with id 14. Every other item sends action 2
     * with its id at once.
     */
    @WemeetModule(name = "app")
    private class MoreItemClickListener(
        private val map: Variant.Map,
        private val target: InMeetingWhiteBoardView,
        private val list: Variant.List
    ) : ActionSheet.ActionSheetButtonListener {
        override fun onItemClick(v: View, position: Int, button: ActionSheet.ActionSheetItem) {
            // Saving the board needs the storage permission first.
            if (map.getInt("id") == 14) {
                target.requestStoragePermission()
                return
            }
            val vm = target.viewModel
            vm.handle(2, Variant.ofMap("id" to map.getInt("id")))
        }
    }

    /**
     * Closes the "more" sheet after any of its buttons is pressed.
     */
    @WemeetModule(name = "app")
    private class MoreDialogDismissListener(private val actionSheet: ActionSheet) :
        ActionSheet.ActionSheetButtonListener {
        override fun onItemClick(v: View, position: Int, button: ActionSheet.ActionSheetItem) {
            actionSheet.dismissAnimated()
        }
    }

    /**
     * Sends action 10 with the clear type captured when the row was built.
     */
    @WemeetModule(name = "app")
    private class ClearTypeClickListener(
        private val clearType: Int,
        private val actionSheet: ActionSheet,
        private val target: InMeetingWhiteBoardView,
        private val list: Variant.List
    ) : ActionSheet.ActionSheetButtonListener {
        override fun onItemClick(v: View, position: Int, button: ActionSheet.ActionSheetItem) {
            val vm = target.viewModel
            vm.handle(10, Variant.ofMap("clear_type" to clearType))
        }
    }

    /**
     * Closes the clear-type sheet after any of its buttons is pressed.
     */
    @WemeetModule(name = "app")
    private class ClearDialogDismissListener(private val actionSheet: ActionSheet) :
        ActionSheet.ActionSheetButtonListener {
        override fun onItemClick(v: View, position: Int, button: ActionSheet.ActionSheetItem) {
            actionSheet.dismissAnimated()
        }
    }
}
