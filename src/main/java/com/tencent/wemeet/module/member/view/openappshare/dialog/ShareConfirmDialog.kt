/*
 * Shows a centered confirmation dialog for sharing to an app, filling its title, button labels,
 * app name, description, icon and an optional avatar row from a ConfirmDialogUIData. Construction
 * inflates and binds the layout, and the overridden setContentView wires both buttons to the
 * listener and renders the data. Callers attach a ButtonsClickListener, may call refreshUI to swap
 * in new data, then show or dismiss, both guarded against a finishing or stopped activity.
 */
package com.tencent.wemeet.module.member.view.openappshare.dialog

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.openappshare.ConfirmDialogUIData
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseDialog
import viewbinding.OpenAppShareConfirmDialogBinding

class ShareConfirmDialog(activity: BaseActivity, themeStyle: Int, data: ConfirmDialogUIData) :
    BaseDialog(activity, themeStyle) {
    interface ButtonsClickListener {
        fun onCancel()
        fun onConfirm()
    }

    companion object {
        /**
         * Takes 92% of the full system screen width, truncated, so a 1080 px wide screen gives 993
         * px.
         */
        fun getDialogWidth(): Int {
            return (Resources.getSystem().displayMetrics.widthPixels * DIALOG_WIDTH_PROPORTION).toInt()
        }

        const val DIALOG_WIDTH_PROPORTION = 0.92f
    }

    private var mActivity = activity

    private var mData: ConfirmDialogUIData = data

    private var mBinding: OpenAppShareConfirmDialogBinding? = null

    init {
        val inflater = View.inflate(context, R.layout.dialog_open_app_share_confirm, null)
        // The binding is assigned before setContentView because the override below uses it to wire
        // the buttons and render; in reverse order both steps would silently do nothing.
        mBinding = OpenAppShareConfirmDialogBinding.bind(inflater)
        setContentView(inflater)
    }

    private var mListener: ButtonsClickListener? = null

    /**
     * Re-renders every field from mData; the avatar row is shown only when the list is non-empty
     * and is otherwise removed from layout with GONE.
     */
    private fun updateUI() {
        mBinding?.btnCancel?.text = mData.cancelButtonTitle
        mBinding?.btnConfirm?.text = mData.confirmButtonTitle
        mBinding?.tvTitle?.text = mData.title
        if (mData.avatarList.isNotEmpty()) {
            mBinding?.membersRecyclerView?.visibility = View.VISIBLE
            mBinding?.membersRecyclerView?.updateMembers(mData.avatarList)
        } else {
            mBinding?.membersRecyclerView?.visibility = View.GONE
        }
        mBinding?.tvAppTitle?.text = mData.appTitle
        mBinding?.tvAppDesc?.text = mData.appDesc
        mBinding?.tvAppName?.text = mData.iconName
        mBinding?.ivAppIcon?.let {
            Glide.with(it)
                .load(mData.iconUrl)
                .into(it)
        }
    }

    fun setOnButtonsClickListener(listener: ButtonsClickListener): ShareConfirmDialog {
        this.mListener = listener
        return this
    }

    /**
     * Sizes and centers the window immediately, but defers super.show until the activity window is
     * attached and skips it if the activity has stopped running; any failure is only printed.
     */
    override fun show() {
        val window = window
        val params = window?.attributes
        params?.width = getDialogWidth()
        window?.setGravity(Gravity.CENTER_VERTICAL)
        mActivity.postOnUiThreadAfterWindowAttached {
            try {
                if (context.isActivityNotRunning()) {
                    return@postOnUiThreadAfterWindowAttached
                }
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dismiss() {
        // No dismissal is attempted once the activity is finishing.
        if (mActivity.isFinishing) return
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshUI(data: ConfirmDialogUIData) {
        mData = data
        updateUI()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        mBinding?.btnCancel?.setOnClickListener { mListener?.onCancel() }
        mBinding?.btnConfirm?.setOnClickListener { mListener?.onConfirm() }

        updateUI()
    }
}
