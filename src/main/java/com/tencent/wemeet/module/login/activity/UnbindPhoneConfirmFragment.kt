/*
 * A bottom-sheet panel that asks the user to confirm unbinding a phone. onCreate reads
 * bind_account_list_size from the arguments and sizes the sheet, and getFixedHeight reports that
 * size. Launcher.showFresh adds a new instance under a fixed tag after hiding the topmost sheet.
 * It returns early when a sheet with that tag is already showing. Dragging is off, so both
 * indicators are hidden. The window background is set to a translucent color and window animations
 * are cleared.
 */
package com.tencent.wemeet.module.login.activity

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.log.logInfo

class UnbindPhoneConfirmFragment : PanelStackBottomSheetFragment() {

    private val layoutRes = R.layout.fragment_unbind_phone_confirm
    override fun getPanelLayoutId() = layoutRes

    /**
     * The height stays 0 when the fragment has no arguments; onCreate is the only place that
     * assigns it.
     */
    private var sheetHeight = 0

    /**
     * This always returns false, so neither drag indicator is shown.
     */
    fun getAllowsDragging(): Boolean {
        return false
    }

    /** The drag indicators show only on a sheet that can be dragged. */
    override fun showVerticalIndicator() = getAllowsDragging()

    override fun showHorizontalIndicator() = getAllowsDragging()

    companion object Launcher {
        fun show(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag("unbind_phone_confirm_fragment", host)
        }

        fun showFresh(host: BaseBottomSheetFragment.BottomSheetHost, routerParams: Bundle?) {
            // The activity's fragment manager is used, not a child one, so the tag lookup covers
            // sheets added anywhere in that activity.
            val activityFm = host.getBaseActivity().supportFragmentManager

            // 如果sheet已经在显示，直接return
            val activeSheet = activityFm.findFragmentByTag("unbind_phone_confirm_fragment") as? BaseBottomSheetFragment
            // Only a visible dialog stops the launch. A tagged sheet whose dialog is hidden or
            // missing is dismissed next and replaced.
            if(activeSheet?.dialog?.isShowing == true) {
                return
            }

            // dismiss掉上一个sheet
            activeSheet?.dialog?.dismiss()

            // 隐藏当前最上层的sheet
            val activeMainSheet = activityFm.fragments.lastOrNull {  it is BaseBottomSheetFragment } as? BottomSheetFragment
            // hide() keeps the lower sheet alive so it can be shown again. lastOrNull finds the
            // last BaseBottomSheetFragment, but if it is not a BottomSheetFragment the cast gives
            // null and nothing is hidden.
            activeMainSheet?.dialog?.hide()

            // Committing now makes the tag findable at once for the next showFresh call. The
            // allowing-state-loss variant does not throw after the activity's state is saved.
            // Arguments are set only when routerParams is non-null.
            activityFm.beginTransaction().add(UnbindPhoneConfirmFragment().apply {
                routerParams?.let(::setArguments)
            }, "unbind_phone_confirm_fragment").commitNowAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Animations are also cleared in onViewCreated and onConfigurationChanged, so each of
        // these points leaves the window with no animation style.
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#66000000")))


        dialog?.window?.setWindowAnimations(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // When there are no arguments this is null and sheetHeight stays 0.
        val routerParamsVariant = arguments?.toVariant()
        logInfo("router params $routerParamsVariant")
        if (routerParamsVariant != null) {

            // A missing key counts as zero bound accounts.
            var bindCount = if (routerParamsVariant.has("bind_account_list_size")) {
                routerParamsVariant["bind_account_list_size"].asInt()
            } else {
                0
            }

            // Each account adds 84 dp to a 182 dp base, capped at 560 dp. For example, 0 gives
            // 182, 2 gives 350, 4 gives 518, and 5 or more give 560.
            sheetHeight = if (bindCount > 4) {
                DisplayUtil.dpToPx(560f)
            } else {
                DisplayUtil.dpToPx((84f * bindCount + 182f))
            }

        }

    }

    /**
     * The value is in pixels, because both branches above go through DisplayUtil.dpToPx.
     */
    override fun getFixedHeight(): Int = sheetHeight
}
