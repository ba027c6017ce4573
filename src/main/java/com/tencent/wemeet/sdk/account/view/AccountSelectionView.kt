/*
 * Shows a list of account choices taken from the hosting activity's intent extras and sends the
 * chosen one to a view model. onFinishInflate wires the back button, converts the extras to a
 * Variant, builds CorpInfo entries from its corp_detail list, stores the other login fields and
 * attaches a CorpListAdapter to the RecyclerView. The adapter keeps a single selected position. On
 * confirm, onClick reads that position, packs it with the stored fields into a Variant map and
 * passes the map to the view model's handle call. The VMProperty-annotated methods set the title,
 * the subtitle and the confirm button's text, progress and enabled state.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.appcommon.toVariant

open class AccountSelectionView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * Each of these handlers looks up its view by id on every call instead of keeping a reference.
     */
    @VMProperty(name = 1317)
    fun onBindTextTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    @VMProperty(name = 1318)
    fun onBindTextSubtitle(subtitle: String) {
        findViewById<TextView>(R.id.tvSubtitle).text = subtitle
    }

    @VMProperty(name = 1320)
    fun onBindBtnConfirmText(text: String) {
        findViewById<CommonProgressButton>(R.id.btnConfirm).setText(text)
    }

    @VMProperty(name = 1321)
    fun onBindBtnConfirmInProgress(enable: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnConfirm).setProgressEnable(enable)
    }

    @VMProperty(name = 1322)
    fun onBindBtnConfirmEnable(enable: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnConfirm).isEnabled = enable
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The header's left button finishes the hosting activity, so the screen closes without
        // sending any selection.
        findViewById<HeaderView>(R.id.headerView).apply {
            setLeftImage(R.drawable.back_normal)
            setLeftClickListener {
                this@AccountSelectionView.getActivity().finish()
            }
        }
        // params is null when the activity has no extras. Every field below then keeps its default
        // and the list stays empty.
        val params = this.getActivity().intent?.extras?.let {
            it.toVariant()
        }
        val corpList = mutableListOf<CorpInfo>()
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "onFinishInflate params: $params")
        }
        if (params != null) {
            authCode = params.getString("auth_code")
            // Each element is read as a map into one CorpInfo, in list order. Within an entry only
            // uid is checked with has, and it falls back to an empty string.
            params.get("corp_detail").asList().forEach {
                val item = it.asMap()
                val corpInfo = CorpInfo(
                    item.getString("corp_name"),
                    item.getString("corp_icon"),
                    item.getString("corp_title"),
                    item.getString("corp_desc"),
                    item.getString("corp_id"),
                    if (item.has("uid")) item.getString("uid") else "",
                    item.getBoolean("is_recommend"),
                    item.getInt("identity_type")
                )
                corpList.add(corpInfo)
            }
            isRegister = params.getBoolean("is_register")
            // Optional keys fall back to an empty string or 0L when absent, matching the field
            // defaults.
            registerAuthCode = if (params.has("register_auth_code")) params.getString(
                "register_auth_code"
            ) else ""
            phone = if (params.has("phone")) params.getString(
                "phone"
            ) else ""
            area = if (params.has("area")) params.getString(
                "area"
            ) else ""
            loginMode =
                if (params.has("login_mode")) params.getInteger("login_mode") else 0L
            from = if (params.has("from")) params.getInteger("from") else 0L
        }


        // mAdapter is assigned on every inflation, with an empty list when there were no extras.
        mAdapter = CorpListAdapter(corpList)
        findViewById<RecyclerView>(R.id.rvAccountList).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rvAccountList).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        findViewById<CommonProgressButton>(R.id.btnConfirm).setOnClickListener(this)
    }

    /**
     * One account row. An identityType of 2 selects the corporate layout and the remote icon in
     * the adapter, and any other value selects the personal layout.
     */
    private data class CorpInfo(
        val name: String,
        val icon: String,
        val title: String,
        val desc: String,
        val cid: String,
        val uid: String,
        val isRecommend: Boolean,
        val identityType: Int
    )

    private lateinit var mAdapter: CorpListAdapter
    /**
     * authCode stays null until the extras supply it, and onClick sends an empty string in that
     * case.
     */
    private var authCode: String? = null
    private var loginMode: Long = 0
    private var from: Long = 0
    private var isRegister: Boolean = false
    private var registerAuthCode = ""
    private var phone = ""
    private var area = ""


    override fun onClick(v: View) {
        val vId = v.id
        when (vId) {
            R.id.btnConfirm -> {
                // If no entry is recommended, the selected position lies past the end and
                // getOrNull returns null. The payload then carries identity_type 1 and no corp_id.
                val corpInfo =
                    if (this@AccountSelectionView::mAdapter.isInitialized) mAdapter.getSelectedItem() else null
                val bundleConfirmAccount = if (corpInfo != null) {
                    Variant.ofMap(
                        "identity_type" to corpInfo.identityType,
                        "corp_id" to corpInfo.cid
                    )
                } else {
                    Variant.ofMap(
                        "identity_type" to 1
                    )
                }
                // These keys are added in both branches, so the view model receives the stored
                // login context whether or not an account is selected.
                bundleConfirmAccount.set("auth_code", authCode ?: "")
                bundleConfirmAccount.set("is_register", isRegister)
                bundleConfirmAccount.set("phone", phone)
                bundleConfirmAccount.set("area", area)
                bundleConfirmAccount.set("register_auth_code", registerAuthCode)
                bundleConfirmAccount.set("login_mode", loginMode)
                bundleConfirmAccount.set("from", from)
                this@AccountSelectionView.getViewModel().handle(
                    1,
                    bundleConfirmAccount
                )
            }
        }
    }

    private class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: WebImageView = view.findViewById(R.id.ivLogo)
        val title: TextView = view.findViewById(R.id.tvTitle)
        val subtitle: TextView = view.findViewById(R.id.tvSubtitle)
    }


    private class CorpListAdapter(private val items: List<CorpInfo>) :
        RecyclerView.Adapter<AccountViewHolder>() {

        private var selectedPosition = 0

        // Preselects the first recommended entry; without one the position lies past the end.
        init {
            // Recommend flags of [false, true, true] stop the loop at 1, so the second entry
            // starts selected. Flags of [false, false] leave the position at 2.
            for (item in items) {
                if (item.isRecommend) {
                    break
                }
                selectedPosition++
            }
        }

        fun getSelectedItem() = items.getOrNull(selectedPosition)


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
            // View type 0, which getItemViewType returns for identityType 2, inflates the
            // corporate row. Every other type inflates the personal row.
            val layoutId = if (viewType == 0) R.layout.item_account_crop else R.layout.item_account_personal
            val itemView =
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return AccountViewHolder(itemView)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
            // The tag holds the position the holder was last bound to.
            if (holder.itemView.tag != position) {
                // Content and the click listener are bound only when the holder shows a new
                // position. Rebinding the same position only refreshes the selection state below.
                holder.itemView.tag = position
                val item = items[position]
                if(item.identityType == 2) {
                    holder.logo.setImageUrl(item.icon)
                    holder.title.text = item.title
                    holder.subtitle.text = item.desc
                } else {
                    // Non-corporate rows use a fixed default image and show the title in both text
                    // views.
                    holder.logo.setImageResource(R.drawable.login_head_default)
                    holder.title.text = item.title
                    holder.subtitle.text = item.title
                }
                // The listener captures the bound position. It marks this row selected directly
                // and sends the payload false to the previously selected row, so only that row's
                // selection state is redrawn.
                holder.itemView.setOnClickListener {
                    if (selectedPosition != position) {
                        val oldSelectedPosition = selectedPosition
                        selectedPosition = position
                        holder.itemView.isSelected = true
                        notifyItemChanged(oldSelectedPosition, false)
                    }
                }
            }

            // Every full bind reapplies the selection, so a row scrolled back into view matches
            // the current selectedPosition.
            holder.itemView.isSelected = selectedPosition == position

        }

        override fun onBindViewHolder(
            holder: AccountViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // Only the first payload is read. A Boolean sets the selection directly, and any other
            // value deselects the row. Without payloads the call falls through to the full bind
            // above.
            if (payloads.isNotEmpty()) {
                holder.itemView.isSelected = payloads.first() as? Boolean ?: false
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return if (item.identityType == 2) 0 else 1
        }

        override fun onViewRecycled(holder: AccountViewHolder) {
            super.onViewRecycled(holder)
            // Clearing the tag forces the next full bind to redraw content and the listener, so a
            // reused holder never skips binding because its old tag matches. cancelLoad then stops
            // any image load still pending for the logo.
            holder.itemView.tag = null
            holder.logo.cancelLoad()
        }
    }

    override val viewModelType: Int get() = 56
}
