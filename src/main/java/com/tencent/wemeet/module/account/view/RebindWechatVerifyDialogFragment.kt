/*
 * Shows a bottom sheet that lists ways to verify before rebinding WeChat, built from a Variant map
 * passed in through the fragment arguments under "data". The companion show() skips showing when
 * this sheet is already visible, hides the topmost other sheet, and adds a new instance. After the
 * view is created, updateUI turns each button entry of the map into a BusinessCardEditState row,
 * reusing its fields to hold the icon code, enabled flag and action id. VerifyAdapter draws those
 * rows, and a tap forwards the row's action id to the host activity through VerifyActionListener.
 */
package com.tencent.wemeet.module.account.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.binding.ArrowItemBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.visible

/**
 * 重新绑定微信验证方式选择dialog
 */
class RebindWechatVerifyDialogFragment : BottomSheetFragment() {
    /**
     * Uses the typed getParcelable on API 33 and later and the untyped one below it; yields null
     * when arguments or "data" are absent, which leaves the list empty.
     */
    private fun getVerifyData(): Variant.Map? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("data", Variant::class.java)?.asMap()
        } else {
            arguments?.getParcelable<Variant>("data")?.asMap()
        }
    }

    /**
     * The host activity must implement VerifyActionListener: a non-null activity of another type
     * makes this cast throw, and only a null activity gives null.
     */
    private fun getListener(): VerifyActionListener? {
        return activity as VerifyActionListener?
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun showVerticalIndicator(): Boolean {
        return false
    }

    override fun getFixedHeight(): Int {
        return DimenUtil.getPixelSize(R.dimen.bottom_sheet_normal_height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUI()
    }

    private fun updateUI() {
        // dismissAllowingStateLoss lets the close button work even after the host has saved its
        // state.
        view?.findViewById<View>(R.id.closeBtn)?.setOnThrottleClickListener {
            dismissAllowingStateLoss()
        }
        val recyclerView: RecyclerView? = view?.findViewById(R.id.recyclerVerifyView)
        val verifyData: ArrayList<BusinessCardEditState> = arrayListOf()
        // Without data, the title keeps its layout text and the sheet shows no rows.
        getVerifyData()?.apply {
            view?.findViewById<TextView>(R.id.tvVerifyTitle)?.setText(getString("RebindWechatShowVerifySheetFields_kStringTitle"))
            for (button in get("RebindWechatShowVerifySheetFields_kArrayButtons").asList()) {
                val buttonData = button.asMap()
                verifyData.add(BusinessCardEditState().apply {
                    // selectedIndex stores the icon code here: 0 draws the phone icon and 1 the
                    // WeChat icon in onBindViewHolder.
                    selectedIndex = buttonData.getInt("RebindWechatShowVerifySheetFields_kIntegerButtonsIcon")
                    title = buttonData.getString("RebindWechatShowVerifySheetFields_kStringButtonsTitle")
                    // The subtitle is optional; an empty content later hides the subtitle view.
                    if (buttonData.has("RebindWechatShowVerifySheetFields_kStringButtonsSubtitle")) {
                        content = buttonData.getString("RebindWechatShowVerifySheetFields_kStringButtonsSubtitle")
                    } else {
                        content = ""
                    }
                    // checked stores the enable flag, which drives both the row's clickability and
                    // its arrow.
                    checked = buttonData.getBoolean("RebindWechatShowVerifySheetFields_kBooleanButtonsEnable")
                    // position stores the action id that is sent to the listener, not the row's
                    // index in the adapter.
                    position = buttonData.getInt("RebindWechatShowVerifySheetFields_kIntegerButtonsAction")
                })
            }
        }
        val adapter = VerifyAdapter(verifyData)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_wechat_rebind_authentication_method, container, false)
    }

    /**
     * Declared inner so that row clicks can reach the fragment's getListener().
     */
    inner class VerifyAdapter(private var items: ArrayList<BusinessCardEditState>) :
        RecyclerView.Adapter<VerifyViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerifyViewHolder {
            return VerifyViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.recycler_item_rebind_wechat_method,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            logInfo(items.size.toString())
            return items.size
        }

        override fun onBindViewHolder(holder: VerifyViewHolder, position: Int) {
            val item = items[position]
            ArrowItemBinding.bind(holder.itemView).run {
                container.setOnThrottleClickListener {
                    // The listener is looked up at tap time and receives the row's action id with
                    // an empty map, for example action 2 for a row whose entry carried 2.
                    getListener()?.onVerifyItemClick(item.position, Variant.ofMap())
                }
                container.isEnabled = item.checked
                // Icon codes other than 0 and 1 leave the icon view unchanged.
                when (item.selectedIndex) {
                    0 -> {
                        icon.setImageResource(R.drawable.vector_phone)
                    }
                    1 -> {
                        icon.setImageResource(R.drawable.vector_wechat)
                    }
                }
                title.text = item.title
                subTitle.text = item.content
                subTitle.visible = item.content.isNotEmpty()
                nextArrow.visible = item.checked
            }
        }
    }

    class VerifyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {

        /**
         * The tag "dialog_rebind_wechat_verify" finds an earlier instance. If its dialog is
         * showing, the call does nothing. If the dialog exists but is hidden, it is dismissed and
         * a fresh sheet is added.
         */
        fun show(host: BaseBottomSheetFragment.BottomSheetHost, value: Variant.Map) {
            val fragmentManager = host.baseActivity.supportFragmentManager
            val existingDialog =
                (fragmentManager.findFragmentByTag("dialog_rebind_wechat_verify") as? BaseBottomSheetFragment)?.dialog
            if (existingDialog != null) {
                if (existingDialog.isShowing) {
                    return
                }
                existingDialog.dismiss()
            }
            // hide the topmost bottom sheet before showing this one
            val topSheet = host.baseActivity.supportFragmentManager.fragments.lastOrNull {
                it is BaseBottomSheetFragment
            }
            (topSheet as? BottomSheetFragment)?.dialog?.hide()
            // commit() schedules the add, so the new sheet appears only after the fragment manager
            // runs the transaction.
            fragmentManager.beginTransaction().apply {
                add(
                    RebindWechatVerifyDialogFragment().apply {
                        arguments = Bundle().apply {
                            putVariant("data", value)
                        }
                    }, "dialog_rebind_wechat_verify"
                ).commit()
            }
        }
    }

    /**
     * Implemented by the hosting activity to act on the chosen verification action.
     */
    interface VerifyActionListener {
        fun onVerifyItemClick(position: Int, data: Variant.Map)
    }
}
