/*
 * Hosts the member-selection panel (R.id.panelSelectMember) in a bottom sheet registered under the
 * tag "dialog_select_member". showReplacing creates it, hides the topmost existing bottom sheet's
 * dialog and stores a callback on the new fragment. The callback is handed to the panel once the
 * view exists. The activity is given to the panel in onActivityCreated and taken back in
 * onDestroyView. The keyboard listener hides the keyboard and clears focus on the search field.
 */
package com.tencent.wemeet.module.chat.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.ResetableEditText
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView
import com.tencent.wemeet.sdk.meeting.inmeeting.StatBottomSheetFragment
import com.tencent.wemeet.sdk.util.KeyboardUtil

class SelectMemberFragment : StatBottomSheetFragment() {

    private var callback: SelectMemberFragmentView.Callback? = null

    companion object {
        fun show(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag("dialog_select_member", host)
        }

        fun showReplacing(
            host: BaseBottomSheetFragment.BottomSheetHost,
            callback: SelectMemberFragmentView.Callback
        ): Boolean {
            // Returns false and adds nothing while a fragment under the same tag still has a
            // showing dialog, so only one selector is open at a time. A found fragment whose
            // dialog is not showing has that dialog dismissed before the new fragment is added.
            val existing = host.castActivity().supportFragmentManager.findFragmentByTag("dialog_select_member")
            if ((existing as? BaseBottomSheetFragment)?.dialog?.isShowing == true) {
                return false
            }
            (existing as? BaseBottomSheetFragment)?.dialog?.dismiss()
            val supportFragmentManager = host.castActivity().supportFragmentManager
            // 隐藏最上层底部弹窗的对话框
            supportFragmentManager.fragments.findLast { it is BaseBottomSheetFragment }
                ?.let { it as? BottomSheetFragment }?.dialog?.hide()
            // commitNowAllowingStateLoss runs the add synchronously, so the fragment is attached
            // before true is returned. It also does not throw if the activity has already saved
            // its state.
            val ft = supportFragmentManager.beginTransaction()
            ft.add(
                SelectMemberFragment().also {
                    // The callback is set before the transaction commits because bindPanelCallback
                    // only reads it in onViewCreated. A callback set after the view exists stays
                    // stored but never reaches the panel.
                    it.setCallback(callback)
                },
                "dialog_select_member"
            ).commitNowAllowingStateLoss()
            return true
        }
    }

    override fun getLayoutId() = R.layout.fragment_select_member

    override fun getDialogStatView(): DialogStatView? = view?.findViewById(R.id.dummyDialogStat)

    override fun isFullScreen() = false

    override fun getDialogTheme() = 1

    fun setCallback(callback: SelectMemberFragmentView.Callback?) {
        this.callback = callback
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.findViewById<SelectMemberFragmentView>(R.id.panelSelectMember)?.setActivity(activity)
    }

    override fun onDestroyView() {
        // Clears the panel's activity reference before the view is torn down, undoing the
        // assignment made in onActivityCreated.
        view?.findViewById<SelectMemberFragmentView>(R.id.panelSelectMember)?.setActivity(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupKeyboardBehavior()
        bindPanelCallback()
    }

    private fun setupKeyboardBehavior() {
        setKeyboardListener(object : BottomSheetDialog.KeyboardListener {

            override fun hideKeyboardIfShown() = KeyboardUtil.hideKeyboardIfShown(activity as Activity)

            override fun hideKeyboard() {
                // Hides the soft keyboard for the search field and drops its focus, so the field
                // is not left focused after the keyboard is dismissed.
                view?.findViewById<ResetableEditText>(R.id.reSearchPrivateChat)?.let {
                    KeyboardUtil.hideKeyboard(it)
                    it.clearFocus()
                }
            }
        })
    }

    private fun bindPanelCallback() {
        callback?.let { cb ->
            view?.findViewById<SelectMemberFragmentView>(R.id.panelSelectMember)?.setCallback(cb)
        }
    }
}
