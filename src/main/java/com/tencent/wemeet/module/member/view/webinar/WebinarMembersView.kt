/*
 * Builds a webinar member panel from a generated view binding and keeps it in step with a stateful
 * view model. The init block links the search bar to its result list and links the tab strip to
 * the list and control containers. Methods marked with VMProperty take pushed values such as the
 * lock state, the title, the search bar visibility, the settings button visibility and a tips
 * bubble, and apply them to the bound views. Taps on the settings button go back to the view model
 * through handle. Orientation decides where the buttons sit and how much top padding the title
 * gets, and the tipsToolbar field holds at most one live bubble at a time.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import com.google.android.material.appbar.AppBarLayout
import com.tencent.wemeet.ktextensions.isPortrait
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.util.dpToPx
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.sdk.view.hide
import com.tencent.wemeet.sdk.view.setTopPadding
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.show
import app.listcontrol.ControllerHost
import app.listcontrol.WebinarMemberController
import viewbinding.WebinarUserListMembersBinding

@WemeetModule(name = "member")
class WebinarMembersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    BottomSheetPanel,
    ControllerHost<WebinarMemberController> {
    override val viewModelType: Int
        get() = 453286669
    // If you update layout view in the future, please use binding.
    val binding =
        WebinarUserListMembersBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This must be assigned before controller is read, because the getter returns it directly and
     * an unset lateinit property throws.
     */
    lateinit var membersController: WebinarMemberController
    /**
     * A single Behavior instance is kept so that the same object can be removed from the app bar
     * and later put back on it.
     */
    private val appBarBehavior = AppBarLayout.Behavior()
    private var tipsToolbar: ArrowTipsBubbleToolbar? = null

    init {
        binding.webinarSearchBar.setEngine(binding.webinarSearchResult)
        // While search results are showing, the app bar loses its coordinator behavior and the
        // banner, tabs, list, floating self-info and controls are hidden. Hiding the results
        // restores all of them.
        binding.webinarSearchResult.visibleListener = { visible ->
            (binding.appBar.layoutParams
                    as CoordinatorLayout.LayoutParams).behavior =
                if (visible) null else appBarBehavior
            binding.webinarBannerList.setVisible(!visible)
            binding.webinarTabsContainer.setVisible(!visible)
            binding.webinarListContainer.setVisible(!visible)
            findViewById<View?>(R.id.floatingSelfInfo)?.setVisible(!visible)
            binding.webinarControlContainer.setVisible(!visible)
        }
        // Both containers get tab events from the same tab strip, so switching tabs updates the
        // list and the control area together.
        binding.tabs.addTabListener(binding.webinarListContainer)
        binding.tabs.addTabListener(binding.webinarControlContainer)
        binding.handsupTips.setOnClickListener { v ->
            run {
                val intent = Intent(context, ModuleBase.inMeetingActivityClass)
                intent.putExtra("child_view_page", "handup")
                ContextCompat.startActivity(context, intent, null)
            }
        }
        // This listener is replaced by onSettingChanged once that property arrives, and the
        // replacement also dismisses the tips bubble first.
        binding.userlistMeetingSetting.setOnThrottleClickListener(1000) {
            viewModel.handle(194335)
        }

    }

    override val controller: WebinarMemberController
        get() = membersController

    override fun getPanelCloseButton(): View {
        return binding.userListClose
    }

    override fun getPanelBackButton(): View? {
        return null
    }

    val isSearchBarActive: Boolean
        get() = binding.webinarSearchBar.isActive()


    @VMProperty(name = 1073810)
    fun onLockStatusChanged(info: Variant.Map) {
        // The description is shown only when the map reports a locked meeting, but its text is set
        // in both cases.
        val isLocked =
            info.getBoolean("WebinarMembersMeetingLockedFields_kBooleanLockInfoIsLocked")
        binding.lockStateDescription.visibility = if (isLocked) View.VISIBLE else View.GONE
        binding.lockStateDescription.text =
            info.getString("WebinarMembersMeetingLockedFields_kStringLockInfoTitle")
    }

    @VMProperty(name = 674593)
    fun onSetSearchBarVisible(isShow: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onSetSearchBarVisible：$isShow", null,
            "WebinarMembersView.kt", "onSetSearchBarVisible", 155)
        // When the search bar is hidden, the title bottom margin, the list container top margin
        // and the banner top margin are all set to zero. Each safe cast skips a view whose layout
        // params are of a different type.
        if (isShow) {
            binding.webinarSearchBar.show()
        } else {
            /// 调整标题栏布局
            (binding.titleLayout.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                0.dp
            (binding.webinarListContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.topMargin =
                0.dp
            (binding.webinarBannerList.layoutParams as? LinearLayout.LayoutParams)?.topMargin = 0.dp
            binding.webinarSearchBar.hide()
        }
    }

    @VMProperty(name = 1006502)
    fun onSettingChanged(isVisible: Boolean) {
        binding.userlistMeetingSetting.setVisible(isVisible)
        // Clicks are throttled to one per 1000 ms. Any open tips bubble is closed before the click
        // is passed to the view model.
        binding.userlistMeetingSetting.setOnThrottleClickListener(1000) {
            dismissTipsToolbar()
            viewModel.handle(194335)
        }
    }

    @VMProperty(name = 661246)
    fun onShowWebinarSettingsIconTips(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null,
            "WebinarMembersView.kt", "onShowWebinarSettingsIconTips", 179)
        val tipsContent =
            data.getString("WebinarMembersWebinarShowSettingsIconTipsFields_kStringTipsContent")
        val tipsDismissTimeout =
            data.getInt("WebinarMembersWebinarShowSettingsIconTipsFields_kIntegerTipsDismissTimeout")
        val tipsShow =
            data.getBoolean("WebinarMembersWebinarShowSettingsIconTipsFields_kBooleanTipsShow")

        // A false tipsShow only closes the current bubble. Otherwise the old bubble is closed
        // anyway, so that two bubbles are never on screen together.
        if (!tipsShow) {
            dismissTipsToolbar()
            return
        }

        dismissTipsToolbar()
        val newTipsToolbar = ArrowTipsBubbleToolbar(
            context,
            80,
            BaseR.layout.layout_shadow_arrow_tips_bubble_toolbar,
            true
        ).also {
            it.text = tipsContent
            it.delayMillis = tipsDismissTimeout.toLong()
            // When the bubble is dismissed, whether by timeout, by its close button or by
            // dismissTipsToolbar, the field is cleared so that a stale reference is not dismissed
            // again.
            it.onDismissListener = PopupWindow.OnDismissListener { tipsToolbar = null }
            it.onViewCloseClickListener = View.OnClickListener { tipsToolbar?.dismiss() }
            it.setOffsets(16.0f.dpToPx(), 0.0f.dpToPx(), (-3.0f).dpToPx(), 0.0f.dpToPx())
        }

        tipsToolbar = newTipsToolbar
        // Showing is posted to the anchor button's queue so it runs after the current pass, and it
        // reads the field, so a bubble dismissed in the meantime is not shown.
        binding.userlistMeetingSetting.post {
            tipsToolbar?.show(binding.userlistMeetingSetting)
        }
    }

    @VMProperty(name = 1012973)
    fun onTitleChanged(titleStr: String) {
        binding.titleDescription.setText(titleStr)
    }

    /**
     * The search engine is attached only after super has bound the view model, and it is detached
     * again on detach, so both follow the view model's lifecycle.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.webinarSearchBar.attachEngine()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        binding.webinarSearchBar.detachEngine()
    }

    /**
     * In portrait the title always gets a fixed 20 dp top padding. In other orientations it gets
     * the status bar inset, for example 24 px when statusBar.top is 24.
     */
    fun applyStatusBarInset(isPortrait: Boolean, statusBar: Insets) {
        if (isPortrait) {
            binding.titleLayout.setTopPadding(20.dp)
        } else {
            binding.titleLayout.setTopPadding(statusBar.top)
        }
    }

    /**
     * In portrait the close button is shown at the end and settings sits at the start. In
     * landscape the close button is hidden and settings moves to the end. Old rules are cleared
     * first, and a title relayout is requested so the new rules take effect. This always returns
     * true.
     */
    override fun updateListButtonLayout(): Boolean {
        val meetingSettingButtonLayoutParam = clearRule(binding.userlistMeetingSetting)
        val closeButtonLayoutParam = clearRule(binding.userListClose)
        if (isPortrait()) {
            binding.userListClose.show()
            closeButtonLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_END)
            meetingSettingButtonLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_START)
        } else {
            binding.userListClose.hide()
            meetingSettingButtonLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_END)
            closeButtonLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_START)
        }
        binding.titleLayout.requestLayout()
        return true
    }

    override fun onPanelClosed() {
        super.onPanelClosed()
        // Closing the panel also passes an input state change to the search bar.
        binding.webinarSearchBar.onInputStateChanged(6)
    }

    private fun dismissTipsToolbar() {
        tipsToolbar?.dismiss()
        tipsToolbar = null
    }

    // Removes the horizontal parent alignment rules so they can be set again.
    private fun clearRule(view: View): RelativeLayout.LayoutParams {
        // The cast throws if the view's parent is not a RelativeLayout. Both the relative (start
        // and end) and absolute (left and right) rules are removed, so neither kind can remain and
        // clash with the rules added afterwards.
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        return layoutParams
    }
}
