/*
 * A bottom-sheet panel that lists actions passed in as a Variant map stored in the arguments under
 * "data". show() creates the fragment, skips adding it when a sheet with the same tag is still
 * showing, hides the current top sheet and then adds the new one. onCreate reads the "items" list
 * and makes the fixed height grow with each item. A title or item listener set before the view
 * exists is stored and applied again in onViewCreated, which installs the RecyclerView adapter.
 * Dismissal is reported through a separate callback.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DpUtil

class IxlaZaListMoreActionDialog : PanelStackBottomSheetFragment() {

    companion object {
        /**
         * The new fragment is returned even when an existing same-tag sheet is showing, and in
         * that case it is never added.
         */
        fun show(
            host: BaseBottomSheetFragment.BottomSheetHost,
            value: Variant.Map
        ): IxlaZaListMoreActionDialog {
            val fragment = IxlaZaListMoreActionDialog().apply {
                arguments = Bundle().apply {
                    putVariant("data", value)
                }
            }
            val fragmentManager = host.baseActivity.supportFragmentManager
            // A sheet with the same tag that is still showing is left in place
            val existingDialog = (fragmentManager.findFragmentByTag("historical_meeting_list_more") as? BaseBottomSheetFragment)?.dialog
            if (existingDialog != null) {
                if (existingDialog.isShowing) {
                    return fragment
                }
                // A same-tag dialog that exists but is not showing is dismissed before the new
                // sheet is added.
                existingDialog.dismiss()
            }
            // Hide the topmost bottom sheet before adding this one
            (host.baseActivity.supportFragmentManager.fragments
                .lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment)?.dialog?.hide()
            fragmentManager.beginTransaction()
                .add(fragment, "historical_meeting_list_more").commit()

            return fragment
        }
    }

    /**
     * Passing null to setDismissListener clears it, and onDismiss then reports nothing.
     */
    private var dismissListener : MoreActionDismissCallback? = null

    // Title and item listener set right after show(), before the view exists; applied in onViewCreated.
    private var pendingTitle: String? = null
    private var pendingItemSelectListener: OptionItemViewHolder.ItemSelectCallback? = null

    private val layoutId = R.layout.historical_meeting_list_more_action

    /**
     * item数据
     */
    private var items: Variant.List? = null

    /**
     * Returns null until AppCommonStates.appCommonLoaded is true, or when the arguments or "data"
     * are missing. In those cases onCreate leaves items null and the height at its base.
     */
    private fun readParams(): Variant.Map? {
        if (AppCommonStates.appCommonLoaded) {
            return arguments?.getParcelable<Variant>("data")?.asMap()
        }
        return null
    }

    /**
     * The base height is 155 dp, and onCreate adds 56 dp for each item. For example, 3 items give
     * 155 + 3 × 56 = 323 dp, with each term converted to pixels separately.
     */
    private var dialogHeight = Dimens.getListHeight()

    private var adapter: ViewHolderAdapter<Variant>? = null

    override fun getFixedHeight(): Int {
        return dialogHeight
    }

    override fun showVerticalIndicator(): Boolean {
        return false
    }

    override fun getPanelLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readParams()?.let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "more action dialog params=$it", null,
                "IxlaZaListMoreActionDialog.kt", "onCreate", 44)
            try {
                // A missing or non-list "items" entry throws here and is logged, and items stays
                // null.
                items = it["items"].asList().copy()
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "more action dialog error, ${e.message}", null,
                    "IxlaZaListMoreActionDialog.kt", "onCreate", 48)
            }
            // The height grows only when the items were parsed.
            items?.let { item ->
                dialogHeight += Dimens.getItemHeight() * item.size()
            }
        }
    }

    fun setSheetTitle(title: String) {
        pendingTitle = title
        // The fragment's view is null before onCreateView and after onDestroyView. A call at those
        // times is kept and applied in onViewCreated.
        view?.let {
            it.findViewById<TextView>(R.id.tvTitle)?.run {
                text = title
            }
        }
    }
    fun setDismissListener(callback: MoreActionDismissCallback?) {
        dismissListener = callback
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    /**
     * The adapter is built only when both the view and the parsed items exist. Otherwise the
     * listener is kept and installed in onViewCreated.
     */
    fun setItemSelectListener(listener: OptionItemViewHolder.ItemSelectCallback) {
        // The listener is stored first, so onViewCreated can call this method again once the view
        // exists.
        pendingItemSelectListener = listener
        view?.let {
            it.findViewById<RecyclerView>(R.id.actionList)?.let { list ->
                items?.let { optionList ->
                    if ( adapter == null){
                        // The list gets a LinearLayoutManager and an adapter that builds one
                        // OptionItemViewHolder per row from the item layout, with the given
                        // listener and the parsed items.
                        list.layoutManager = LinearLayoutManager(list.context)
                        list.adapter = ViewHolderAdapter({ itemView ->
                            OptionItemViewHolder(itemView, listener)
                        }, R.layout.item_history_meeting_more_action, optionList)
                    }
                }

            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Dims the content behind the sheet to 60% each time the fragment starts.
            setDimAmount(0.6f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.ivClose)?.setOnThrottleClickListener {
            dismiss()
        }
        // Applies a title and listener that were set while view was null. The view is now
        // non-null, so both setters update the layout this time.
        pendingTitle?.let { setSheetTitle(it) }
        pendingItemSelectListener?.let { setItemSelectListener(it) }
    }

    object Dimens {
        /**
         * The pixel values are computed once, when Dimens is first used.
         */
        private val itemHeight: Int = DpUtil.dpToPxInt(56)
        private val listHeight: Int = DpUtil.dpToPxInt(155)

        fun getListHeight() = listHeight

        fun getItemHeight() = itemHeight

    }

    interface MoreActionDismissCallback {
        fun onDismissed()
    }
}
