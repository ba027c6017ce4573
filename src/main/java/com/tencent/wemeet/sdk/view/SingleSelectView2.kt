/*
 * Shows a single-choice list from view-model data as an action sheet dialog, and reports the
 * chosen id or a close back to that view model. Each UI-data update stores the title and items and
 * then opens the sheet, unless one is already showing. After the sheet is shown, its window and
 * inner layout are set up for the current orientation: a full-height panel at the end edge in
 * landscape, or a bottom sheet in portrait. A configuration change runs the same layout step again
 * on the open sheet. Detaching the view closes the sheet.
 */
package com.tencent.wemeet.sdk.view

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.select.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.collections.firstOrNull

/**
 * Bound to the view model through MVVMView, so property updates reach onUIDataUpdate and actions
 * go out through getViewModel().handle.
 */
class SingleSelectView2(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * Holds the sheet that is open now or was opened last; it is replaced on each new show and
     * cleared only when detaching finds it still showing.
     */
    private var actionSheet: ActionSheetInterface? = null
    /**
     * Kept across updates, so an update without a title key reuses the previous title.
     */
    private var title: String? = null
    /**
     * Each entry is read as a map holding a title, a selected flag and an id; when it is null the
     * sheet gets no item buttons.
     */
    private var items: Variant.List? = null

    init {
        // Only inflates the layout resource into this view; the list itself is shown in the
        // separate dialog window.
        inflate(context, R.layout.single_select_dialog_view, this)
    }

    /**
     * Makes the dialog window cover the whole screen with no padding or background of its own, so
     * the sheet's views decide where the visible panel sits.
     */
    private fun applyDialogWindowLayout(dialog: Dialog, isLand: Boolean) {
        dialog.window?.run {
            attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                horizontalMargin = 0f
            }
            decorView?.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Layout-stable plus layout-fullscreen lets the content draw under the status bar; the
            // landscape branch adds status-bar height as padding to make up for this.
            decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; }

        // Landscape puts the window at the end edge. Portrait puts it at the bottom and uses
        // cutout mode 0.
        if (isLand) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                dialog.window?.attributes?.layoutInDisplayCutoutMode = 1
            }
            dialog.window?.setGravity(Gravity.END)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Turns the light-status-bar flag on for a light theme and off otherwise, keeping
                // the other visibility bits through or/and-not.
                if (AppThemeUtil.isLightTheme()) {
                    dialog.window?.decorView?.systemUiVisibility =
                        dialog.window?.decorView?.systemUiVisibility!! or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    dialog.window?.decorView?.systemUiVisibility =
                        dialog.window?.decorView?.systemUiVisibility!! and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                dialog.window?.attributes?.layoutInDisplayCutoutMode = 0
            }
            dialog.window?.setGravity(Gravity.BOTTOM)
        }
        // 全面屏
        dialog.window?.run {
            // This flag is needed before the transparent status and navigation bar colours below
            // take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // Assigning the attributes back to the window makes it apply the fields that were
            // changed in place above.
            attributes = attributes
        }
    }

    /**
     * Does nothing while a sheet is showing, so title or item changes made in that time are not
     * shown until the next show.
     */
    private fun showActionSheet() {
        if (actionSheet?.isShowing() == true) {
            LoggerHolder.d("Current ActionSheet is showing")
            return
        }

        // The orientation is read once here and used both for the window setup and for the sheet's
        // landscape mode.
        var orientationisLand = false
        val configuration: Configuration = resources.configuration
        val orientation: Int = configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationisLand = true
        }

        actionSheet = ActionSheetHolder.createActionSheet(this, 0)
        actionSheet?.also { actionSheet ->
            applyDialogWindowLayout(actionSheet as Dialog, orientationisLand)
            // Adds one button per item in list order, with its selected state. Each button's
            // callback sends that item's id, not its position.
            items?.forEach { item->
                val per = item.asMap()
                val first = per.getString("SelectContentFields_kStringListTitle")
                val second = per.getBoolean("SelectContentFields_kBooleanListSelected")
                val third = per.getInteger("SelectContentFields_kIntegerListId")

                actionSheet.addButton(
                    first,
                    0,
                    0,
                    0,
                    second
                ) { _, _, _ ->
                    onItemSelected(third).also {
                        // The click is logged at error level after the selection is sent.
                        LoggerHolder.e("SingleSelectView2: click $third")
                    }
                }
            }
            actionSheet.setMainTitle(title)
            // Any button click dismisses the sheet. Dismissing in any way, including cancel, then
            // sends the close action through the dismiss listener.
            actionSheet.setOnButtonClickListener { _, _, _ ->
                actionSheet.dismissAnimated()
            }
            actionSheet.setOnDialogDismissListener {
                // The view model gets this close action after a selection too, because selecting
                // also dismisses the sheet.
                getViewModel().handle(WRViewModel.Action_Select_kMapClose)
            }
            actionSheet.addCancelButton(R.string.cancel)
            actionSheet.setLandscape(orientationisLand)
            // The sheet must be showing before the next call, because adjustActionSheetLayout
            // returns early when it is not.
            actionSheet.showAnimated()
            adjustActionSheetLayout(orientationisLand)
        }
    }

    // 横屏或竖屏穿屏设置
    private fun adjustActionSheetLayout(isLandscape: Boolean) {
        // Config changes with no sheet open are ignored here. The next showActionSheet applies the
        // layout for the orientation at that time.
        if (actionSheet?.isShowing() != true) {
            return
        }

        actionSheet?.let {
            it.setLandscape(isLandscape)
            applyDialogWindowLayout(it as Dialog, isLandscape)
            // Looks up the sheet's inner views by id. The cancel button's parent is cast to
            // RelativeLayout, and both branches cast the first child's params to
            // RelativeLayout.LayoutParams.
            val layoutActionSheetAction = it.getRootView()!!.findViewById<RelativeLayout>(R.id.actionSheetActionView)
            val layoutActionSheetContent = layoutActionSheetAction.findViewById<LinearLayout>(R.id.actionSheetContentView)
            // The first child of the content view gets the background and top padding in both
            // orientations.
            val layoutActionSheetAction2 = layoutActionSheetContent.children.firstOrNull()
            val buttonCancelLayout = layoutActionSheetContent.findViewById<FrameLayout>(R.id.actionSheetBtnCancel)
            val layoutContainer = buttonCancelLayout.parent as RelativeLayout
            val layoutActionSheetContainer = layoutContainer.children.firstOrNull()

            // 横屏适配
            if (isLandscape) {
                // Landscape uses the square-cornered background, while portrait uses the
                // round-cornered one.
                val background = ResourcesCompat.getDrawable(
                    (it as Dialog).context.resources,
                    R.drawable.actionsheet_bottom_bg_normal,
                    null)

                layoutActionSheetAction2?.background = background
                // The top padding is 16dp plus the status bar height, because in landscape the
                // root stops fitting system windows and the content would otherwise start under
                // the status bar.
                val statusBarHeight = NavigationBarUtil.getStatusBarHeight()
                layoutActionSheetAction2?.setPadding(
                    layoutActionSheetAction2.paddingStart,
                    DimenUtil.dp(16f) + statusBarHeight,
                    layoutActionSheetAction2.paddingEnd,
                    layoutActionSheetAction2.paddingBottom
                )

                (layoutActionSheetContainer?.layoutParams as RelativeLayout.LayoutParams).height =
                    ViewGroup.LayoutParams.MATCH_PARENT
                (buttonCancelLayout.layoutParams as RelativeLayout.LayoutParams).let {
                    // The cancel button is pinned to the bottom of the now full-height container.
                    it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    it.topMargin = 0
                }
                // Turning off fitsSystemWindows and clearing the root's padding leaves placing the
                // panel to the layout params set below.
                it.getRootView()?.fitsSystemWindows = false
                it.getRootView()?.setPadding(0, 0, 0, 0)

                // Handles the action view's params when they are RelativeLayout or FrameLayout
                // params. For any other type the panel keeps its previous size and placement.
                if (layoutActionSheetAction.layoutParams is RelativeLayout.LayoutParams) {
                    (layoutActionSheetAction.layoutParams as RelativeLayout.LayoutParams).let {
                        it.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        it.addRule(RelativeLayout.ALIGN_PARENT_END)
                        it.width = DimenUtil.dp(324f)
                        it.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // Setting the params again makes the view lay itself out with the changed
                    // values.
                    layoutActionSheetAction.layoutParams =
                        layoutActionSheetAction.layoutParams as RelativeLayout.LayoutParams
                } else if (layoutActionSheetAction.layoutParams is FrameLayout.LayoutParams) {
                    (layoutActionSheetAction.layoutParams as FrameLayout.LayoutParams).let {
                        it.gravity = Gravity.END
                        it.width = DimenUtil.dp(324f)
                        it.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    layoutActionSheetAction.layoutParams =
                        layoutActionSheetAction.layoutParams as FrameLayout.LayoutParams
                }
            } else {
                // Portrait undoes each landscape change: round-cornered background, 16dp top
                // padding with no status bar part, and a container height taken from the padding
                // dimen.
                val background = ResourcesCompat.getDrawable(
                    (it as Dialog).context.resources,
                    R.drawable.actionsheet_bottom_bg_roundcorner_normal,
                    null)
                layoutActionSheetAction2?.background = background
                layoutActionSheetAction2?.setPadding(
                    layoutActionSheetAction2.paddingStart,
                    DimenUtil.dp(16f),
                    layoutActionSheetAction2.paddingEnd,
                    layoutActionSheetAction2.paddingBottom
                )

                (layoutActionSheetContainer?.layoutParams as RelativeLayout.LayoutParams).height =
                    DimenUtil.dimenToPx(R.dimen.common_action_sheet_layout_padding)
                (buttonCancelLayout.layoutParams as RelativeLayout.LayoutParams).let {
                    // The bottom rule set in landscape is removed, and the cancel button goes back
                    // to sitting below the list with a dimen-based top margin.
                    it.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    it.topMargin = DimenUtil.dimenToPx(R.dimen.common_action_sheet_layout_padding)
                }
                // The root fits system windows again, so the bottom sheet keeps clear of the
                // system bars.
                it.getRootView()?.fitsSystemWindows = true
                it.getRootView()?.setPadding(0, 0, 0, 0)

                // The panel becomes full width and wraps its content at the bottom, reversing the
                // fixed-width end-edge placement.
                if (layoutActionSheetAction.layoutParams is RelativeLayout.LayoutParams) {
                    (layoutActionSheetAction.layoutParams as RelativeLayout.LayoutParams).let {
                        it.removeRule(RelativeLayout.ALIGN_PARENT_END)
                        it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    layoutActionSheetAction.layoutParams =
                        layoutActionSheetAction.layoutParams as RelativeLayout.LayoutParams
                } else if (layoutActionSheetAction.layoutParams is FrameLayout.LayoutParams) {
                    (layoutActionSheetAction.layoutParams as FrameLayout.LayoutParams).let {
                        it.gravity = Gravity.BOTTOM
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    layoutActionSheetAction.layoutParams =
                        layoutActionSheetAction.layoutParams as FrameLayout.LayoutParams
                }
            }
        }
    }

    /**
     * Sends the item's id under the select-id key. Public, and called from each item button's
     * callback.
     */
    fun onItemSelected(currentIndex: Long) {
        getViewModel().handle(WRViewModel.Action_Select_kMapSelect,
            Variant.ofMap("SelectSelectFields_kIntegerId" to currentIndex))
    }

    /**
     * A null config does nothing. Landscape and portrait re-run the layout on the open sheet, and
     * any other orientation is only logged.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        newConfig?.let {
            when (it.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    adjustActionSheetLayout(true)
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    adjustActionSheetLayout(false)
                }
                else -> {
                    LoggerHolder.e("onConfigurationChanged: unknown orientation")
                }
            }
        }
    }

    /**
     * Dismisses and clears the sheet only while it is showing. That dismissal still sends the
     * close action through the dismiss listener.
     */
    override fun onDetachedFromWindow() {
        actionSheet?.let {
            if (it.isShowing()) {
                it.dismissAnimated()
                actionSheet = null
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * Called with the view model's UI-data map. Keys that are absent leave the stored title or
     * items unchanged.
     */
    @VMProperty(name = WRViewModel.Prop_Select_kMapUIData)
    fun onUIDataUpdate(data: Variant.Map) {
        LoggerHolder.e("SingleSelectView2: $data")
        if (data.has("SelectUIDataFields_kStringTitle"))
            title = data.getString("SelectUIDataFields_kStringTitle")
        if (data.has("SelectUIDataFields_kMapList"))
            items = data.get("SelectUIDataFields_kMapList").asList()
        // Each update tries to open the sheet, so a new update can open it again after it was
        // dismissed.
        showActionSheet()
    }

    /**
     * Fixed type number for the view model this view is bound to.
     */
    override val viewModelType: Int
        get() = 192
}
