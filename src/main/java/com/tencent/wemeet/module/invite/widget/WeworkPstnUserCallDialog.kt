/*
 * A bottom-sheet dialog that asks the user to confirm a call to one person. setData fills the
 * avatar, name, title and button labels from a Variant.Map and keeps that person's map. The call
 * button passes the map to the ConfirmListener and then dismisses. setData must run before the
 * call button is tapped, because the stored map is lateinit.
 */
package com.tencent.wemeet.module.invite.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import dialogutil.BinderCallback
import invite.binding.WeworkUserDialogBinding

@SuppressLint("ClickableViewAccessibility")
class WeworkPstnUserCallDialog(ctx: Context) :
    BottomSheetDialog(ctx, R.style.InviteBottomSheetStyle) {

    /**
     * Set only when the context resolves to a BaseActivity; otherwise it stays null.
     */
    private var mActivity: BaseActivity? = null

    init {
        ctx.asActivity().let {
            if (it is BaseActivity) mActivity = it
        }
    }

    /**
     * This is assigned only by setData; reading it earlier throws.
     */
    private lateinit var mUiData: Variant.Map

    private val binding: WeworkUserDialogBinding

    /**
     * This init runs after the one above, in declaration order. setContentView must come before
     * findViewById, because the lookup searches the content view.
     */
    init {
        setContentView(R.layout.invite_wework_pstn_user_view)
        binding =
            WeworkUserDialogBinding.bind(
                findViewById<FrameLayout>(R.id.llTag)!!
            )
        BinderCallback.setup(this)
        initView()
    }

    private var onListener: ConfirmListener? = null

    interface ConfirmListener {
        fun onConfirm(item: Variant.Map)
    }

    private fun initView() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnCall.setOnClickListener {
            // With no listener set, the tap only dismisses the dialog.
            onListener?.onConfirm(mUiData)
            dismiss()
        }
    }

    fun setData(data: Variant.Map) {
        // Only the first entry of user_array is used, and an empty array throws.
        mUiData = data.get("user_array").asList()[0].asMap().copy()
        val name = mUiData.getString("name")
        val url = mUiData.getString("avatar")
        val title = data.getString("title")
        val btnCancel = data.getString("cancel_btn_text")
        val btnCall = data.getString("sure_btn_text")
        // Glide loads the avatar cropped to a circle and shows the bundled drawable if loading
        // fails.
        Glide.with(context)
            .load(url)
            .circleCrop()
            .error(R.drawable.invite_wework_user_avatar)
            .into(binding.weworkUserDialogAvatar)
        binding.weworkUserDialogName.text = name
        binding.btnCancel.text = btnCancel
        binding.btnCall.text = btnCall
        binding.weworkUserDialogTitle.text = title
    }

    /**
     * Returns the dialog itself so the call can be chained.
     */
    fun setListener(onListener: ConfirmListener): WeworkPstnUserCallDialog {
        this.onListener = onListener
        return this
    }

    override fun show() {
        super.show()
        // These are set after super.show(), so the back key cancels the dialog but a touch outside
        // does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }
}
