/*
 * Hosts a cooperative whiteboard with a drawing toolbar plus standalone undo and redo buttons, and
 * binds them to a view model through numbered VMProperty callbacks. The view model pushes toolbar
 * items, brush bubble data, undo/redo enabled state, selection changes and "more" menu entries,
 * and user actions go back as getViewModel().handle(eventId, map). Orientation decides which copy
 * of undo/redo is shown: landscape keeps them inside a compact toolbar, while portrait shows the
 * standalone buttons. Undo/redo taps on the standalone buttons only work after
 * onBindToolbarCooperationItems has run, because that is where their tags and click listeners are
 * set.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.whiteboard

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.tencent.tmboard.sdk.view.WhiteBoardView
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseActivityResolver
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetRightIcon
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.util.AppInfoUtil

@WemeetModule(name = "app")
class InMeetingCooperationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener, MVVMView<StatefulViewModel>,
    InMeetingWhiteBoardToolbar.ItemClickCallback {

    /**
     * Holds -1 until onBrushAttributeItems stores the view model's "cur_toolbar_item_id".
     */
    private var currentToolbarItemId = -1

    override val viewModelType: Int = 135

    init {
        inflate(context, R.layout.panel_in_meeting_cooperation_view, this)
        // Registering this view as the toolbar callback routes toolbar taps and brush bubble
        // choices to onItemClick, onColorSelected and onThicknessSelected.
        findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).setOnItemClickCallback(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // A rotation while hidden is skipped here and caught up by onVisibilityChanged when the
        // view becomes visible again.
        if (!isShown) {
            return
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitLayout()
        } else {
            applyLandscapeLayout()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Reacts only when this view's own visibility turns VISIBLE, not when an ancestor changes.
        if (changedView == this && visibility == View.VISIBLE) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyLandscapeLayout()
            } else {
                applyPortraitLayout()
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The listener returns true for every event, so each touch on the board view counts as
        // consumed by this listener.
        findViewById<WhiteBoardView>(R.id.cooperationWbView).setOnTouchListener { v, event ->
            if (findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).isBubbleWindowVisible()) {
                // While the toolbar's bubble window is open, any touch on the board sends event 8
                // to the view model.
                this.getViewModel().handle(8)
            }
            true
        }
    }

    private fun applyLandscapeLayout() {
        // Checks only this view's own visibility flag, unlike the isShown check in
        // onConfigurationChanged, which also needs visible ancestors.
        if (visibility != View.VISIBLE) {
            return
        }
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "orientation is landscape > update white board ui.")
        }
        // Posting defers the switch until the current UI message finishes, for example after
        // onBindToolbarCooperationItems has added all toolbar buttons.
        post {
            findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).applyCompactStyle()
            // In landscape, undo and redo live inside the compact toolbar, so the standalone
            // buttons and their background are hidden below.
            findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).findButtonByTag(WB_ITEM_ID_UNDO)?.visibility = View.VISIBLE
            findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).findButtonByTag(WB_ITEM_ID_REDO)?.visibility = View.VISIBLE

            findViewById<View>(R.id.editBtnGroupBg).visibility = View.GONE
            findViewById<ImageButton>(R.id.btnRedo).visibility = View.GONE
            findViewById<ImageButton>(R.id.btnUndo).visibility = View.GONE
        }
    }

    private fun applyPortraitLayout() {
        if (visibility != View.VISIBLE) {
            return
        }
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "orientation is portrait > update white board ui.")
        }
        post {
            // Portrait is the mirror of landscape: a full-style toolbar without undo/redo, and the
            // standalone buttons with their background shown.
            findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).applyFullStyle()
            findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).findButtonByTag(WB_ITEM_ID_UNDO)?.visibility = View.GONE
            findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).findButtonByTag(WB_ITEM_ID_REDO)?.visibility = View.GONE

            findViewById<View>(R.id.editBtnGroupBg).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnRedo).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnUndo).visibility = View.VISIBLE
        }
    }

    @VMProperty(name = 270029)
    fun onBindToolbarCooperationItems(itemsConfig: Variant.List) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "onBindToolbarCooperationItems: $itemsConfig")
        }
        itemsConfig.forEach { it ->
            val item = it.asMap()
            val id = item["id"].asInt()
            when (id) {
                WB_ITEM_ID_UNDO -> {
                    // The tag carries the item id so onClick can forward it, e.g. btnUndo tagged
                    // 11 leads to onItemClick(11).
                    findViewById<ImageButton>(R.id.btnUndo).tag = id
                    findViewById<ImageButton>(R.id.btnUndo).setOnClickListener(this)
                }
                WB_ITEM_ID_REDO -> {
                    findViewById<ImageButton>(R.id.btnRedo).tag = id
                    findViewById<ImageButton>(R.id.btnRedo).setOnClickListener(this)
                }
            }
            // SparseArray returns null for ids missing from BUTTON_CONFIGS, so such buttons are
            // added with a null config.
            findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).addButton(id, item["title"].asString(), BUTTON_CONFIGS[id])
        }

        // Re-applying the orientation layout after adding buttons hides whichever undo/redo copy
        // does not belong to the current orientation.
        val configuration = resources.configuration

        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeLayout()
        } else {
            applyPortraitLayout()
        }
    }

    @VMProperty(name = 270031)
    fun onBrushAttributeItems(newValue: Variant.Map) {
        val show = newValue["show"].asBoolean()
        val colorList = newValue["color_list"].asList()
        val thicknessList = newValue["thickness_list"].asList()
        currentToolbarItemId = newValue["cur_toolbar_item_id"].asInt()

        // The color and thickness lists are passed through unchanged; "show" decides whether the
        // bubble is displayed.
        findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).showBrushBubble(show, colorList, thicknessList)
    }

    @VMProperty(name = 270034)
    fun onItemUndoEnable(enable: Boolean) {
        // Both undo controls are kept in sync because either one may be visible depending on
        // orientation.
        findViewById<ImageButton>(R.id.btnUndo).isEnabled = enable
        findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).findButtonByTag(WB_ITEM_ID_UNDO)?.isEnabled = enable
    }

    @VMProperty(name = 270035)
    fun onItemRedoEnable(enable: Boolean) {
        findViewById<ImageButton>(R.id.btnRedo).isEnabled = enable
        findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).findButtonByTag(WB_ITEM_ID_REDO)?.isEnabled = enable
    }

    private fun requestStoragePermission() {
        // The rationale text includes the app name; the hosting activity is resolved again for
        // each call below.
        val appName = AppInfoUtil.getAppName(BaseActivityResolver.resolve(this))
        BaseActivityResolver.resolve(this).requestPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseActivityResolver.resolve(this).getString(R.string.permission_storage_rationale, appName),
            BaseActivityResolver.resolve(this).getString(R.string.permission_storage_settings), object : BaseActivity.PermissionCallback {
                override fun onPermissionGranted(permission: String) {
                    (this@InMeetingCooperationView.getActivity() as InMeetingActivity).saveBoard()
                }

                override fun onPermissionDenied(permission: String, permanent: Boolean) {
                    // A denial, permanent or not, is only logged.
                    WeMeetLog.e("Log", "save current board permission onDenied")
                }
            }
        )
    }

    @VMProperty(name = 270030)
    fun onMoreItemsProp(newValue: Variant.List) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "white board more button items: $newValue")
        }
        val sheet = ActionSheetHelper.getActionSheet(context as InMeetingActivity)
        if (sheet != null) {
            val count = newValue.sizeDeprecated()
            for (i in 0 until count) {
                val item = newValue[i].asMap().copy()
                val isShowLimitFreeIcon = item.has("is_show_limit_free_icon") && item.getBoolean("is_show_limit_free_icon")
                // With the flag true, the right icon is bg_limit_free with the item's tips text;
                // without it, the icon is 0 and the tips are "".
                val limitFreeIcon = if (isShowLimitFreeIcon) R.drawable.bg_limit_free else 0
                val limitFreeTips = if (isShowLimitFreeIcon) item.getString("limit_free_tips") else ""
                // The tips color is parsed whenever the key is present, even when the icon flag is
                // false, and is 0 otherwise.
                val limitFreeTipsColor = if (item.has("limit_free_tips_color")) item.getString("limit_free_tips_color").parseColor() else 0
                sheet.addButtonWithTextInRightIcon(item.getString("title"), 0, 0, ActionSheetRightIcon(limitFreeIcon, limitFreeTips, limitFreeTipsColor), object : ActionSheet.ActionSheetButtonListener {
                    override fun onButtonClick(sheetView: View, sheetId: Int, sheetItem: ActionSheet.ActionSheetItem) {
                        // Item 14 saves the board and needs storage access first
                        if (item.getInt("id") == 14) {
                            requestStoragePermission()
                        }
                        // Every entry, item 14 included, also sends event 2 with its id; the
                        // permission request is asynchronous, so this event goes out before the
                        // grant result arrives.
                        getViewModel().handle(2, Variant.ofMap("id" to item.getInt("id")))
                    }
                })
            }
            // This sheet-wide listener dismisses the sheet after any button is clicked.
            sheet.setOnButtonClickListener { sheetView, sheetId, item -> sheet.dismissAnimated() }
            sheet.addCancelButton(R.string.cancel)
            sheet.showAnimated()
        }
    }

    @VMProperty(name = 270033)
    fun onSelectedBrushItem(newValue: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "white board tools item selected: $newValue")
        }
        val selectedItemId = newValue.getInt("selected_item_id")
        val unselectedItemId = newValue.getInt("unselected_item_id")
        // Passing both ids lets the toolbar highlight the new tool and clear the old one in one
        // call.
        findViewById<InMeetingWhiteBoardToolbar>(R.id.cooperationToolbar).updateItemSelectStatus(selectedItemId, unselectedItemId)
    }

    override fun onItemClick(itemId: Int) {
        // Ids with no config entry are ignored; otherwise the event id comes from the config, e.g.
        // tapping the eraser (10) sends handle(2, {"id": 10}).
        val buttonConfig = BUTTON_CONFIGS[itemId] ?: return
        getViewModel().handle(buttonConfig.onClickEventId, Variant.ofMap("id" to itemId))
    }

    override fun onColorSelected(thickness: Int) {
        // The value received is sent as event 3 under the key "color_int".
        getViewModel().handle(3, Variant.ofMap("color_int" to thickness))
    }

    override fun onThicknessSelected(colorInt: Int) {
        // The value received is sent as event 4 under the key "thickness".
        getViewModel().handle(4, Variant.ofMap("thickness" to colorInt))
    }

    override fun onClick(v: View?) {
        // Only the standalone redo and undo buttons have this view as their click listener, and
        // they are the only ids accepted here.
        val wbItemRedoUndo = arrayOf(findViewById<ImageButton>(R.id.btnRedo).id, findViewById<ImageButton>(R.id.btnUndo).id)
        if (v != null && wbItemRedoUndo.contains(v.id)) {
            // The tag is the item id stored during binding, so the tap follows the same path as a
            // toolbar tap.
            onItemClick(v.tag as Int)
        }
    }

    fun clearWhiteBoard() {
        // Clearing is delegated to the board's container view.
        findViewById<CooperationWhiteBoardViewContainer>(R.id.coopWbViewContainer).clear()
    }

    companion object {
        /**
         * These item ids are shared with the view model's item lists; ids not listed, such as 14,
         * still reach addButton and action sheets.
         */
        private const val WB_ITEM_ID_BRUSH = 5
        private const val WB_ITEM_ID_LIGHT_BRUSH = 6
        private const val WB_ITEM_ID_ARROW = 9
        private const val WB_ITEM_ID_ERASER = 10
        private const val WB_ITEM_ID_UNDO = 11
        private const val WB_ITEM_ID_REDO = 12
        private const val WB_ITEM_ID_MORE = 13
        private const val WB_ITEM_ID_CLOSE = 17

        // Toolbar item id -> button config
        private val BUTTON_CONFIGS = SparseArray<InMeetingWhiteBoardToolbar.ButtonConfig>().apply {
            // Every entry uses 2 as its click event id, so all toolbar taps reach the view model
            // as event 2 with the item id.
            put(WB_ITEM_ID_CLOSE, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_close))
            put(WB_ITEM_ID_BRUSH, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_brush))
            put(WB_ITEM_ID_LIGHT_BRUSH, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_light_brush))
            put(WB_ITEM_ID_ERASER, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_eraser))
            put(WB_ITEM_ID_UNDO, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_toolbar_cancel))
            put(WB_ITEM_ID_REDO, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_toolbar_redo))
            put(WB_ITEM_ID_MORE, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_more))
            put(WB_ITEM_ID_ARROW, InMeetingWhiteBoardToolbar.ButtonConfig(2, R.drawable.btn_selector_white_board_arrow))
        }
    }
}
