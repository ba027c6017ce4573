/*
 * Binds a whiteboard toolbar and a "more" menu to a view model, and can save the current board as
 * an image. View-model properties arrive through the @VMProperty methods and add buttons, enable
 * or disable them and show the selected tool; toolbar and menu clicks go back through
 * viewModel.handle with the item id. The brush title and type from onSelectedBrushItem are kept in
 * fields, so a later rebuild of the items keeps the chosen brush. The companion toolbarItems table
 * maps item ids to button configs and is shared by every instance. Saving merges the watermark
 * provider's video bitmap with the bitmap from saveListener, crops it to this view and writes it
 * to the gallery, so setInMeetingCooperationSaveListener must be called before a save.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Environment
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.tencent.wemeet.ktextensions.setTopCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.R.string as BaseString
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingHost
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.screenshare.binding.InMeetingCooperationViewBinding
import extensions.baseActivity
import app.provider.WaterMarkProvider
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@WemeetModule(name = "screen_share")
class InMeetingCooperationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), InMeetingWhiteBoardToolbar.OnItemClickCallback,
    MVVMStatefulView {
    /**
     * Last brush title from onSelectedBrushItem; while it is still empty,
     * onBindToolbarCooperationItems uses the view model's own title for item 5.
     */
    private var brushPenTypeTitle: String = ""

    /**
     * Last brush type from onSelectedBrushItem: 1 picks icon entry 5 and 2 picks icon entry 6; -1
     * means no selection has arrived yet.
     */
    private var brushPenType: Int = -1

    /**
     * Inflating with attachToParent true adds the layout's views straight into this
     * RelativeLayout.
     */
    val binding = InMeetingCooperationViewBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * Toolbar clicks come back to onItemClick, which turns them into view-model actions.
     */
    init {
        binding.cooperationToolbar.onItemClickCallback = this
        binding.cooperationToolbar.disableLightMode = true
    }

    /**
     * Supplies the board bitmap when a save is granted; while it is null, onGranted only logs and
     * nothing is saved.
     */
    private var saveListener: CooperationBitmapProvider? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(538187970)

    @VMProperty(name = 410100)
    fun onBindToolbarCooperationItems(itemsConfig: Variant.List) {
        // Each entry is a map with at least "id" and "title"; the drawable comes from toolbarItems
        // by that id.
        itemsConfig.forEach {
            val item = it.asMap()
            val id = item["id"].asInt()
            if (id == 5) {
                // Example: if an earlier selection set the title "X" with brushPenType 2, item 5
                // is added with "X" and icon entry 6 instead of the view model's title.
                if (brushPenTypeTitle.isEmpty()) {
                    binding.cooperationToolbar.addItem(
                        id,
                        item["title"].asString(),
                        toolbarItems[id]
                    )
                } else {
                    binding.cooperationToolbar.addItem(
                        id,
                        brushPenTypeTitle,
                        if (brushPenType == 2) {
                            toolbarItems[6]
                        } else {
                            toolbarItems[5]
                        }
                    )
                }
            } else {
                binding.cooperationToolbar.addItem(
                    id,
                    item["title"].asString(),
                    toolbarItems[id]
                )
            }
        }
        // Undo and redo buttons are shown only in landscape; any other orientation hides them.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            scheduleShowUndoRedo()
        } else {
            scheduleHideUndoRedo()
        }
    }

    @VMProperty(name = 410130)
    fun onBindToolbarPenPaletteNewVersionUI(enable: Boolean) {
        // This changes the shared companion table, so it affects every instance, and only later
        // reads of entry 5 (addItem, onSelectedBrushItem, onItemClick) use the new drawable.
        toolbarItems.put(
            5,
            if (enable) {
                InMeetingWhiteBoardToolbar.ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_cooperation_toolbar_brush_type_ai
                )
            } else {
                InMeetingWhiteBoardToolbar.ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_cooperation_toolbar_brush_type_mark
                )
            }
        )
    }

    @VMProperty(name = 410105)
    fun onItemUndoEnable(enable: Boolean) {
        val undoBtn = binding.cooperationToolbar.findButton(11)
        // Before the items are bound there is no button 11; the value is not stored and is not
        // applied later.
        if (undoBtn == null) {
            return
        }
        undoBtn.isEnabled = enable
    }

    @VMProperty(name = 410106)
    fun onItemRedoEnable(enable: Boolean) {
        val redoBtn = binding.cooperationToolbar.findButton(12)
        // As with undo, the value is dropped if button 12 does not exist yet.
        if (redoBtn == null) {
            return
        }
        redoBtn.isEnabled = enable
    }

    // 更多菜单
    @VMProperty(name = 410101)
    fun onMoreItemsProp(newValue: Variant.List) {
        // The menu callback gets the id of the tapped item.
        binding.moreView.setOnMoreItemsProp(newValue) {
            // 保存当前白板
            if (it == 14) {
                // Id 14 first starts the save flow; viewModel.handle below still runs for id 14
                // and for every other id, once the permission call returns.
                checkAndRequestSavePermission()
            }
            viewModel.handle(
                608033136,
                Variant.ofMap("id" to it)
            )
        }
    }

    private fun checkAndRequestSavePermission() {
        // Both the device API level and the app's target SDK must reach a level for its permission
        // to be used. Example: a device on API 34 with an app targeting 33 gets READ_MEDIA_IMAGES.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

        val appName = PackageUtil.instance.getAppName(baseActivity)
        // The rationale and settings texts check only the TIRAMISU level, so on API 34 and above
        // they still use the read-images wording.
        val rationale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && baseActivity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                baseActivity.getString(BaseString.permission_read_images_rationale_toast, appName)
            } else {
                baseActivity.getString(
                    BaseString.permission_storage_rationale,
                    appName
                )
            }
        val toast =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && baseActivity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                baseActivity.getString(BaseString.permission_read_images_settings_toast)
            } else {
                baseActivity.getString(BaseString.permission_storage_settings)
            }
        baseActivity.requestPermissionWithRationale(
            permission,
            rationale,
            toast,
            object :
                BaseActivity.PermissionCallbacks {
                override fun onGranted(permission: String) {
                    // The video bitmap comes from the watermark provider resolved for the hosting
                    // activity.
                    val videoBitmap =
                        ProviderRegistry.ServiceLocator(WaterMarkProvider::class.java).resolve(baseActivity)
                            .waterMarkVideoBitmap
                    // getCooperationBitmap is called only after the permission is granted;
                    // mergeBitmap recycles that bitmap afterwards.
                    val cooperationBitmap = saveListener?.getCooperationBitmap()
                    if (videoBitmap != null && cooperationBitmap != null) {
                        val mergeBitmap = mergeBitmap(videoBitmap, cooperationBitmap)
                        if (mergeBitmap != null) {
                            saveVideoBitmap(mergeBitmap, this@InMeetingCooperationView)
                        } else {
                            LoggerHolder.log(
                                3, LogTag.DEFAULT.name, "save current board mergeBitmap == null",
                                null, "InMeetingCooperationView.kt", "onGranted", 257
                            )
                        }
                    } else {
                        LoggerHolder.log(
                            3, LogTag.DEFAULT.name,
                            "save current board videoBitmap == null or cooperationBitmap == null",
                            null, "InMeetingCooperationView.kt", "onGranted", 260
                        )
                    }
                }

                // A denial is only logged; no toast or retry happens here.
                override fun onDenied(permission: String, isPermanentlyDenied: Boolean) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "save current board permission onDenied",
                        null, "InMeetingCooperationView.kt", "onDenied", 265
                    )
                }
            })
    }

    private fun saveVideoBitmap(videoBitmap: Bitmap, cooperationWbView: View) {
        // The current time in milliseconds is the file name, so two saves in the same millisecond
        // get the same name.
        val fileName = "${System.currentTimeMillis()}"
        // Exceptions thrown in this coroutine go to CooperationSaveExceptionHandler, which shows
        // the failure toast.
        viewModelScope.launch(CooperationSaveExceptionHandler(this)) {
            // NonCancellable lets the write and the result toast finish even if viewModelScope is
            // cancelled mid-save.
            withContext(NonCancellable) {
                val saveBitmap = withContext(Dispatchers.IO) {
                    // Cuts out this view's area, using its x and y in the parent plus its size.
                    // Example: x=0, y=120 and a 1080x600 view keep rows 120 to 719; an area
                    // reaching past the bitmap makes createBitmap throw, which leads to the
                    // failure toast.
                    val bitmap = Bitmap.createBitmap(
                        videoBitmap, cooperationWbView.x.toInt(),
                        cooperationWbView.y.toInt(), cooperationWbView.width, cooperationWbView.height
                    )
                    // Writes into Pictures/<package name>; the Boolean result picks the toast
                    // below.
                    StorageUtils.saveImageToGallery(
                        AppGlobals.application,
                        bitmap, "${Environment.DIRECTORY_PICTURES}${File.separator}${context.packageName}",
                        fileName
                    )
                }
                // Toasts are shown on the main thread after the IO work.
                withContext(Dispatchers.Main) {
                    if (saveBitmap) {
                        WmToast.makeText(
                            AppGlobals.application,
                            context.getString(R.string.cooperation_save_img_suc),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        WmToast.makeText(
                            AppGlobals.application,
                            context.getString(R.string.cooperation_save_img_fail),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }.invokeOnCompletion {
            // Recycles the merged bitmap after success, failure or cancellation, so callers must
            // not use it after saving.
            videoBitmap.recycle()
        }
    }

    /**
     * Draws the board onto videoBitmap itself at (0,0) and returns that same object, so the video
     * bitmap must be mutable. Returns null if videoBitmap is null or drawing throws; with a null
     * board it returns videoBitmap unchanged.
     */
    fun mergeBitmap(videoBitmap: Bitmap?, cooperationBitmap: Bitmap?): Bitmap? {
        try {
            val canvas = videoBitmap?.let {
                // Android's Canvas constructor throws for an immutable bitmap; the catch below
                // turns that into a null result.
                Canvas(it)
            }
            if (cooperationBitmap != null && canvas != null) {
                canvas.drawBitmap(cooperationBitmap, 0f, 0f, Paint())
            }
        } catch (e: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "get bitmap error : $e",
                null, "InMeetingCooperationView.kt", "mergeBitmap", 282
            )
            return null
        } finally {
            // The board bitmap is recycled on both success and failure, so callers must not reuse
            // it.
            if (cooperationBitmap != null && !cooperationBitmap.isRecycled) {
                cooperationBitmap.recycle()
            }
        }
        return videoBitmap
    }

    @VMProperty(name = 410104)
    fun onSelectedBrushItem(newValue: Variant.Map) {
        // The selected and unselected tool ids are passed unchanged to selectTool at the end.
        val toolTypeId = newValue.getInt("tool_type_id")
        val unselectedToolTypeId = newValue.getInt("unselected_tool_type_id")
        // Stored so that a later onBindToolbarCooperationItems rebuild keeps this title and icon.
        brushPenTypeTitle =
            newValue.getString("brush_pen_type_title")
        binding.cooperationToolbar.findButton(5)
            ?.let { button ->
                button.text = brushPenTypeTitle
            }
        brushPenType = newValue.getInt("brush_pen_type")
        // Any type other than 1 or 2 keeps button 5's current icon but still updates its title.
        when (brushPenType) {
            1 -> {
                binding.cooperationToolbar.findButton(5)
                    ?.let { button ->
                        button.setTopCompoundDrawablesWithIntrinsicBounds(
                            toolbarItems[5].drawableRes
                        )
                    }
            }

            2 -> {
                binding.cooperationToolbar.findButton(5)
                    ?.let { button ->
                        button.setTopCompoundDrawablesWithIntrinsicBounds(
                            toolbarItems[6].drawableRes
                        )
                    }
            }
        }
        binding.cooperationToolbar.selectTool(toolTypeId, unselectedToolTypeId)
    }

    @VMProperty(name = 410131)
    fun onUpdateAIPenRedDot(show: Boolean) {
        binding.cooperationToolbar.setRedDotVisible(5, show)
    }

    @VMProperty(name = 410102)
    fun onBrushAttributeItems(newValue: Variant.Map) {
        // The pen board opens in brush mode only if "cur_toolbar_item_id" is present and is 5 or
        // 6. Example: 10 or a missing key gives false.
        val show = newValue["show"].asBoolean()
        val brushToolSelected = if (newValue.has("cur_toolbar_item_id")) {
            newValue["cur_toolbar_item_id"].asInt() in listOf(5, 6)
        } else {
            false
        }
        binding.cooperationToolbar.setPenBoardVisible(show, brushToolSelected)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only portrait hides undo and redo; landscape and undefined orientations show them.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            scheduleHideUndoRedo()
        } else {
            scheduleShowUndoRedo()
        }
    }

    private fun scheduleShowUndoRedo() {
        // Does nothing while this view is not visible; onVisibilityChanged runs the same choice
        // again when it becomes visible.
        if (visibility != View.VISIBLE) {
            return
        }
        // The layout switch is posted to run after the current message, so refreshLayouts below
        // asks for a layout before the toolbar has switched.
        post {
            showUndoRedoButtons()
        }
        refreshLayouts()
    }

    private fun showUndoRedoButtons() {
        binding.cooperationToolbar.setLandscapeLayout()
        binding.cooperationToolbar.findItemLayout(11)?.setVisibility(View.VISIBLE)
        binding.cooperationToolbar.findItemLayout(12)?.setVisibility(View.VISIBLE)
    }

    private fun scheduleHideUndoRedo() {
        // Same visibility guard and posting order as scheduleShowUndoRedo.
        if (visibility != View.VISIBLE) {
            return
        }
        post {
            hideUndoRedoButtons()
        }
        refreshLayouts()
    }

    private fun hideUndoRedoButtons() {
        binding.cooperationToolbar.setPortraitLayout()
        binding.cooperationToolbar.findItemLayout(11)?.setVisibility(View.GONE)
        binding.cooperationToolbar.findItemLayout(12)?.setVisibility(View.GONE)
    }

    @VMProperty(name = 995057)
    fun updateToolbar(show: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[Signal Cooperation] updateToolbar:$show",
            null, "InMeetingCooperationView.kt", "updateToolbar", 380
        )
        // GONE takes the toolbar out of the layout, unlike updateToolbarVisible, which keeps its
        // space.
        binding.cooperationToolbar.visibility = if (show) View.VISIBLE else View.GONE
        binding.clearMenuView.requestLayout()
        refreshLayouts()
        // The host gets the toolbar's resulting visibility constant as the argument to
        // setOrientation.
        ProviderRegistry.ServiceLocator(InMeetingHost::class.java).resolve(baseActivity)
            .setOrientation(binding.cooperationToolbar.visibility)
    }

    @VMProperty(name = 543687)
    fun updateToolbarVisible(show: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[Signal Cooperation] update toolbar visible:$show",
            null, "InMeetingCooperationView.kt", "updateToolbarVisible", 395
        )
        // INVISIBLE keeps the space in the layout; onVisibilityChanged acts only on VISIBLE, so
        // hiding does not change the undo and redo buttons.
        binding.root.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun refreshLayouts() {
        binding.moreView.requestLayout()
        binding.clearMenuView.requestLayout()
    }

    /**
     * Runs only for exceptions that escape the save coroutine; it prints the stack trace and shows
     * the same failure toast as a false save result.
     */
    private class CooperationSaveExceptionHandler(private val view: View) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            WmToast.makeText(
                AppGlobals.application,
                view.context.getString(R.string.cooperation_save_img_fail),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onItemClick(itemIndex: Int) {
        // Ids missing from toolbarItems are ignored; the rest send the entry's actionId with the
        // clicked id.
        val itemConfig = toolbarItems[itemIndex]
        if (itemConfig != null) {
            viewModel.handle(
                itemConfig.actionId,
                Variant.ofMap("id" to itemIndex)
            )
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This callback also fires when an ancestor changes visibility, so only this view becoming
        // VISIBLE re-applies the undo and redo layout.
        if (changedView == this && visibility == View.VISIBLE) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                scheduleShowUndoRedo()
            } else {
                scheduleHideUndoRedo()
            }
        }
    }

    companion object {
        /**
         * Button configs keyed by toolbar item id, with nine entries; entry 6 is not bound as an
         * item here and supplies button 5's icon when brushPenType is 2. Because it lives in the
         * companion, changes made by onBindToolbarPenPaletteNewVersionUI are seen by every
         * instance.
         */
        private val toolbarItems = SparseArray<InMeetingWhiteBoardToolbar.ButtonConfig>().apply {
            put(
                17,
                InMeetingWhiteBoardToolbar.ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_cooperation_toolbar_close
                )
            )
            put(
                5,
                InMeetingWhiteBoardToolbar.ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_cooperation_toolbar_brush_type_mark
                )
            )
            put(
                6,
                InMeetingWhiteBoardToolbar.ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_cooperation_toolbar_brush_type_light
                )
            )
            put(
                10,
                InMeetingWhiteBoardToolbar.ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_cooperation_toolbar_eraser
                )
            )    // 橡皮擦
            // Item 11 is the button that onItemUndoEnable enables or disables.
            put(
                11,
                InMeetingWhiteBoardToolbar.ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_cooperation_toolbar_cancel
                )
            )
            put(
                15,
                InMeetingWhiteBoardToolbar.ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_cooperation_toolbar_clear
                )
            )
            // Item 12 is the button that onItemRedoEnable enables or disables.
            put(
                12,
                InMeetingWhiteBoardToolbar.ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_cooperation_toolbar_redo
                )
            )
            put(
                13,
                InMeetingWhiteBoardToolbar.ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_cooperation_toolbar_more
                )
            )
            put(
                9,
                InMeetingWhiteBoardToolbar.ButtonConfig(
                    608033136,
                    R.drawable.wm_screen_share_btn_selector_cooperation_toolbar_arrow
                )
            )
        }
    }

    /**
     * Must be set before a save is granted; a later call replaces the earlier provider.
     */
    fun setInMeetingCooperationSaveListener(listener: CooperationBitmapProvider) {
        this.saveListener = listener
    }

}
