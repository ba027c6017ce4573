/*
 * Shows the accounts listed in the hosting activity's intent extras as a selectable list, and
 * sends the chosen one, together with the login context from the same extras, to the view model.
 * onFinishInflate parses the extras into CorpInfo rows and the view's own fields, then builds a
 * CorpAdapter and applies any requested preselection. Touching a row moves the adapter's
 * selection. Releasing the touch triggers confirmLogin, which reads that selection back through
 * getSelectedItem and calls viewModel.handle. Title and subtitle arrive separately from the view
 * model through the VMProperty binders, which need binding to exist, so they only work after
 * inflation.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import databinding.AccountSelectionBinding
import databinding.ItemAccountCropBinding
import com.tencent.wemeet.sdk.base.app.BaseSDKContext

@WemeetModule(name = "login")
open class AccountSelectionView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    private lateinit var binding: AccountSelectionBinding
    private var mAdapter: CorpAdapter? = null
    /**
     * Null only when no extras were present. confirmLogin sends "" in that case.
     */
    private var authCode: String? = null
    /**
     * Row id to preselect, taken from "selected_corp_id". An empty value leaves the
     * recommended-row preselection in place (see CorpAdapter.setCorpId).
     */
    private var selectedCorpId: String = ""
    private var isRegister: Boolean = false
    private var registerAuthCode: String = ""
    private var phone: String = ""
    private var area: String = ""
    private var loginMode: Long = 0
    /**
     * Defaults to 2 when extras exist but lack "from", and stays 0 when there are no extras at
     * all. It is sent back unchanged as "from".
     */
    private var fromSource: Long = 0
    /**
     * An Int, so it stores System.currentTimeMillis() truncated by toInt(). Comparisons only stay
     * meaningful because both sides are truncated the same way.
     */
    var lastClickTime = 0

    companion object {
        private const val clickIntervalMs = 1000
    }

    override val viewModelType: Int
        get() = 566116138

    /**
     * Every setup step runs here because the binding and the activity's intent are only available
     * once the layout has been inflated and attached.
     */
    override protected fun onFinishInflate() {
        super.onFinishInflate()
        // Must come first: the header, the VMProperty binders and the RecyclerView setup all
        // dereference this lateinit property.
        binding = AccountSelectionBinding.bind(this)

        binding.header.setLeftImage(
            R.drawable.back_normal, R.string.abt_common_back,
        )
        binding.header.setLeftClickListener {
            activity.finish()
        }

        // Converts the launching activity's extras into a Variant map. When the activity has no
        // intent or no extras, every field keeps its default and the list stays empty.
        val params = activity.intent?.extras?.toVariant()
        val corpList = ArrayList<CorpInfo>()
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isDebugLogEnabled()) {
            LoggerHolder.log(7, tag.name, "onFinishInflate params: $params", null,
                "AccountSelectionView.kt", "onFinishInflate", 79)
        }
        if (null != params) {
            authCode = params.getString("auth_code")
            selectedCorpId = if (params.has("selected_corp_id")) params.getString("selected_corp_id")
            else ""
            // "corp_detail" and the keys read below without a has() check are treated as required.
            // Only the keys that are guarded by has() fall back to defaults, for example payTag
            // -1, payTagStatus 1 and accountStatusAlpha 1.0.
            val corpDetailList = params.get("corp_detail").asList()
            for (corpDetail in corpDetailList) {
                val item = corpDetail.asMap()
                corpList.add(
                    CorpInfo(
                        name = item.getString("corp_name"),
                        icon = item.getString("corp_icon"),
                        title = item.getString("corp_title"),
                        desc = item.getString("corp_desc"),
                        cid = item.getString("corp_id"),
                        uid = if (item.has("uid")) item.getString("uid")
                        else "",
                        isRecommend = item.getBoolean("is_recommend"),
                        identityType = item.getInt("identity_type"),
                        payTag = if (item.has("pay_tag")) item.getInt("pay_tag")
                        else -1,
                        payTagUrl = if (item.has("pay_tag_url")) item.getString("pay_tag_url")
                        else "",
                        accoutStatusDesc = if (item.has("account_status_desc")) item.getString("account_status_desc")
                        else "",
                        payTagName = item.getString("pay_tag_name"),
                        isLogined = item.getBoolean("is_logined"),
                        accountStatusTextColor = if (item.has("account_status_color")) item.getString("account_status_color")
                        else "",
                        accountStatusBgColor = if (item.has("account_status_bg_color")) item.getString("account_status_bg_color")
                        else "",
                        accountStatusStrokeColor = if (item.has("account_status_stroke_color")) item.getString("account_status_stroke_color")
                        else "",
                        accountStatusAlpha = if (item.has("account_status_alpha")) item.getDouble("account_status_alpha")
                        else 1.0,
                        corpType = if (item.has("corp_type")) item.getString("corp_type")
                        else "",
                        payTagStatus = if (item.has("pay_tag_status")) item.getInt("pay_tag_status")
                        else 1,
                    )
                )
            }
            // Unlike the other top-level keys, "is_register" is read without a has() check.
            isRegister = params.getBoolean("is_register")
            registerAuthCode =
                if (params.has("register_auth_code")) params.getString("register_auth_code") else ""
            phone =
                if (params.has("phone")) params.getString("phone") else ""
            area =
                if (params.has("area")) params.getString("area") else ""
            loginMode =
                if (params.has("login_mode")) params.getInteger("login_mode") else 0
            fromSource =
                if (params.has("from")) params.getInteger("from") else 2
        }

        // The adapter is built only after parsing, so its init block sees the full list. Its
        // confirm callback is the only path into confirmLogin.
        mAdapter = CorpAdapter(corpList) {
            confirmLogin()
        }
        // Must run before the adapter is attached, so the first bind already sees the final
        // selectedIndex.
        mAdapter?.setCorpId(selectedCorpId)
        binding.recyclerView.setAdapter(mAdapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false))
    }

    /**
     * Packs the selected row plus the login context captured in onFinishInflate into one map and
     * hands it to the view model under a fixed event id.
     */
    private fun confirmLogin() {
        // Clicks less than clickIntervalMs (1000 ms) after lastClickTime are dropped. lastClickTime
        // holds the low 32 bits of the time in ms of the last accepted click, or 0 before any.
        if (lastClickTime != 0 && System.currentTimeMillis().toInt() - lastClickTime in 0 until clickIntervalMs) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "Click too frequently", null,
                "AccountSelectionView.kt", "confirmLogin", 125)
            return
        }
        lastClickTime = System.currentTimeMillis().toInt()

        // Null when nothing is selected, for example when no row is recommended and no
        // selected_corp_id matched. The selected index then equals the list size.
        val info = mAdapter?.getSelectedItem()
        // With no selection, only identity_type 1 is sent, and corp_id and corp_type are left out
        // of the map.
        val params = if (info != null) {
            Variant.ofMap(
                "identity_type" to info.identityType,
                "corp_id" to info.cid,
                "corp_type" to info.corpType,
            )
        } else {
            Variant.ofMap(
                "identity_type" to 1,
            )
        }
        // The context fields are added after the branch, so both map shapes carry the same login
        // context.
        params.set("auth_code", authCode ?: "")
        params.set("is_register", isRegister)
        params.set("phone", phone)
        params.set("area", area)
        params.set("register_auth_code", registerAuthCode)
        params.set("login_mode", loginMode)
        params.set("from", fromSource)
        viewModel.handle(862037232, params)
    }

    /**
     * Sends a caller-built map under the same event id as confirmLogin, but skips the click
     * throttle and adds none of the stored login fields.
     */
    protected fun sendLoginParams(params: Variant.Map) {
        viewModel.handle(862037232, params)
    }

    /**
     * Filled by the view model. Because binding is lateinit, a call that arrives before
     * onFinishInflate throws.
     */
    @VMProperty(name = 623124165)
    fun onBindTextSubtitle(subtitle: String) {
        binding.subtitle.text = subtitle
    }

    @VMProperty(name = 608267384)
    fun onBindTextTitle(title: String) {
        binding.title.text = title
    }

    /**
     * Holds one selection index over an immutable list of rows. The index is changed by init, by
     * setCorpId and by touches, and confirmLogin reads it through getSelectedItem.
     */
    private class CorpAdapter(
        private val items: List<CorpInfo>,
        private val onConfirm: (() -> Unit)?,
    ) : RecyclerView.Adapter<CorpViewHolder>() {
        /**
         * Counted up in init. For rows [A, B(recommended), C] it stops at 1. With no recommended
         * row it ends at items.size, which getSelectedItem turns into null.
         */
        private var selectedIndex = 0
        private var corpId: String = ""

        init {
            // Preselect the first recommended item
            for (item in items) {
                if (item.isRecommend) {
                    break
                }
                ++selectedIndex
            }
        }


        /**
         * Returns 0 for identityType 2 and 1 for everything else. onCreateViewHolder inflates the
         * same layout for both types.
         */
        override fun getItemViewType(position: Int): Int {
            return if (items[position].identityType == 2) {
                0 // QY
            } else {
                1 // GR
            }
        }

        /**
         * A payload-only update comes from notifyItemChanged(old, false) in the touch handler. It
         * toggles just the selected state, without redoing the full bind. A payload that is not a
         * Boolean deselects the row.
         */
        override fun onBindViewHolder(holder: CorpViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isNotEmpty()) {
                holder.frameContainer.isSelected = (payloads.first() as? Boolean) ?: false
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        override fun onBindViewHolder(holder: CorpViewHolder, position: Int) {
            // A holder whose tag already equals this position was fully bound before, so only its
            // selection is refreshed. onViewRecycled clears the tag, which forces a full bind when
            // a holder is reused.
            if (holder.itemView.tag == position) {
                holder.frameContainer.isSelected = selectedIndex == position
                return
            }
            holder.itemView.tag = position

            val data = items[position]
            // Rows with identityType 2 always load their icon from a URL. Other rows fall back to
            // a bundled default head when icon is empty, and that head depends on payTag.
            if (data.identityType == 2) {
                holder.logo.setImageUrl(data.icon)
                holder.titleAndInfo.mFirstColor = (
                    ContextCompat.getColor(
                        holder.itemLayout.context, R.color.account_select_company_item_first_color
                    )
                )
                // The title is always set. The description shows only when both texts are
                // non-empty: title "" with desc "x" gives an empty second line.
                if (data.title.isNotEmpty() && data.desc.isNotEmpty()) {
                    holder.titleAndInfo.setFirstText(data.title)
                    holder.titleAndInfo.setSecondText(data.desc)
                } else {
                    holder.titleAndInfo.setFirstText(data.title)
                    holder.titleAndInfo.setSecondText("")
                }
            } else {
                // Personal rows with payTag 17 use the membership color unless payTagStatus is 2.
                // Rows without "pay_tag_status" default to 1 and so get the membership color.
                if (data.payTag == 17 && data.payTagStatus != 2) {
                    holder.titleAndInfo.mFirstColor = (
                        ContextCompat.getColor(
                            holder.itemLayout.context, R.color.account_select_membership_item_first_color
                        )
                    )
                } else {
                    holder.titleAndInfo.mFirstColor = (
                        ContextCompat.getColor(
                            holder.itemLayout.context, R.color.account_select_personal_item_first_color
                        )
                    )
                }
                if (data.icon.isEmpty()) {
                    if (data.payTag == 1) {
                        holder.logo.setImageResource(R.drawable.login_profession_head_default)
                    } else {
                        holder.logo.setImageResource(R.drawable.login_head_default)
                    }
                } else {
                    holder.logo.setImageUrl(data.icon)
                }
                if (data.title.isNotEmpty() && data.desc.isNotEmpty()) {
                    holder.titleAndInfo.setFirstText(data.title)
                    holder.titleAndInfo.setSecondText(data.desc)
                } else {
                    holder.titleAndInfo.setFirstText(data.title)
                    holder.titleAndInfo.setSecondText("")
                }
            }

            // With a non-empty status description, each non-empty color field must be parseable by
            // Color.parseColor. Color fields default to "" when absent and are then not applied.
            // The background must also be a GradientDrawable, or the cast throws.
            if (data.accoutStatusDesc.isNotEmpty()) {
                holder.accountStatus.visibility = View.VISIBLE
                holder.accountStatus.setText(data.accoutStatusDesc)
                (holder.accountStatus.background as GradientDrawable).apply {
                    if (data.accountStatusBgColor.isNotEmpty()) setColor(Color.parseColor(data.accountStatusBgColor))
                    if (data.accountStatusStrokeColor.isNotEmpty()) setStroke(1, Color.parseColor(data.accountStatusStrokeColor))
                }
                if (data.accountStatusTextColor.isNotEmpty()) holder.accountStatus.setTextColor(Color.parseColor(data.accountStatusTextColor))
                // The alpha from "account_status_alpha" is applied only to rows that show a
                // status. The else branch resets it to 1, so a reused holder does not keep a
                // dimmed frame.
                holder.frame.alpha = data.accountStatusAlpha.toFloat()
            } else {
                holder.frame.alpha = 1.0f
                holder.accountStatus.visibility = View.GONE
            }

            // Sets the pay tag image and the frame background by identityType and payTag. For
            // identityType 2, any payTag other than 11, 2, 15 or 16 hides the tag image.
            if (data.identityType == 2) {
                holder.payTagImg.visibility = View.VISIBLE
                when (data.payTag) {
                    11 -> {
                        holder.payTagImg.setImageResource(R.drawable.list_pay_tag_team_whole)
                        holder.frame.setBackgroundResource(R.drawable.bg_business_normal)
                    }

                    2 -> {
                        holder.payTagImg.setImageResource(R.drawable.list_pay_tag_company_whole)
                        holder.frame.setBackgroundResource(R.drawable.bg_enterprise_normal)
                    }

                    15 -> {
                        holder.payTagImg.setImageResource(R.drawable.list_pay_tag_company_free_whole)
                        holder.frame.setBackgroundResource(R.drawable.bg_enterprise_normal)
                    }

                    16 -> {
                        holder.payTagImg.setImageResource(R.drawable.list_pay_tag_education_whole)
                        holder.frame.setBackgroundResource(R.drawable.bg_edu_normal)
                    }

                    else -> {
                        holder.payTagImg.visibility = View.GONE
                    }
                }
            } else if (data.payTag != 1) {
                //gr
                if (data.payTag == 17) {
                    // 会籍账号
                    if (data.payTagStatus != 2) {
                        holder.payTagImg.setImageResource(R.drawable.list_pay_tag_membership_whole)
                        holder.frame.setBackgroundResource(R.drawable.bg_membership_normal)
                    } else {
                        holder.payTagImg.setImageResource(R.drawable.list_pay_tag_personal_whole)
                        holder.frame.setBackgroundResource(R.drawable.bg_personal_normal)
                    }
                } else {
                    holder.payTagImg.setImageResource(R.drawable.list_pay_tag_personal_whole)
                    holder.frame.setBackgroundResource(R.drawable.bg_personal_normal)
                }
            } else {
                //专业版
                holder.payTagImg.setImageResource(R.drawable.list_pay_tag_profession_whole)
                holder.frame.setBackgroundResource(R.drawable.bg_business_normal)
            }


            // selectedCorpId is resolved in setCorpId, before any row binds, and overrides the
            // recommended preselection with the first matching row. A bind only applies it when
            // no row is selected yet.
            if (corpId.isNotEmpty() && corpId == data.cid && getSelectedItem() == null) {
                selectedIndex = position
            }

            // The red dot is shown on rows whose "is_logined" flag is false.
            holder.redDot.visibility = if (data.isLogined) View.GONE else View.VISIBLE

            holder.frameContainer.isSelected = selectedIndex == position
            // The listener returns true and so consumes every event. Any non-UP action, including
            // DOWN, moves the selection to this row immediately and sends the false payload to the
            // previous row. UP then calls performClick.
            holder.itemView.setOnTouchListener { v, e ->
                val tag = LogTag.DEFAULT
                if (BaseSDKContext.isDebugLogEnabled()) {
                    LoggerHolder.log(7, tag.name, "holder.itemView.setOnTouchListener:$v, event:$e", null,
                        "AccountSelectionView.kt", "onBindViewHolder\$lambda\$1", 306)
                }
                if (e != null && e.action == MotionEvent.ACTION_UP) {
                    v?.performClick()
                } else {
                    // Touching the row that is already selected changes nothing. Otherwise the
                    // previous index is saved first, so exactly that one row can be notified to
                    // deselect.
                    if (selectedIndex != position) {
                        val old = selectedIndex
                        selectedIndex = position
                        holder.frameContainer.isSelected = true
                        notifyItemChanged(old, false)
                    }
                }
                true
            }

            // Reached through performClick from the touch listener. It confirms whatever
            // selectedIndex holds, which is this row after the touch.
            holder.itemView.setOnClickListener {
                val tag = LogTag.DEFAULT
                if (BaseSDKContext.isDebugLogEnabled()) {
                    LoggerHolder.log(7, tag.name, "holder.itemView.setOnClickListener:$it", null,
                        "AccountSelectionView.kt", "onBindViewHolder\$lambda\$3", 321)
                }
                onConfirm?.invoke()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * getOrNull turns an out-of-range index, such as items.size with no recommended row, or
         * any index into an empty list, into null.
         */
        fun getSelectedItem(): CorpInfo? {
            return items.getOrNull(selectedIndex)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorpViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_account_crop, parent, false)
            return CorpViewHolder(view)
        }

        /**
         * Clearing the tag defeats the position cache in onBindViewHolder. Cancelling the logo
         * load stops an image request from landing on a reused holder.
         */
        override fun onViewRecycled(holder: CorpViewHolder) {
            super.onViewRecycled(holder)
            holder.itemView.tag = null
            holder.logo.cancelLoad()
        }

        /**
         * Only the first row whose cid matches wins. An empty id, or one that matches no row,
         * keeps the init preselection. The id is also kept for the per-bind check.
         */
        fun setCorpId(corpId: String) {
            this.corpId = corpId
            val index = items.indexOfFirst { it.cid == corpId }
            if (corpId.isNotEmpty() && index >= 0) selectedIndex = index
        }
    }

    /**
     * One entry of "corp_detail". Optional keys are stored as "", -1, 1 or 1.0 when absent, so the
     * binding code tests for emptiness or for specific values rather than for null.
     */
    private data class CorpInfo(
        val name: String,
        val icon: String,
        val title: String,
        val desc: String,
        val cid: String,
        val uid: String,
        val isRecommend: Boolean,
        val identityType: Int,
        val payTag: Int,
        val payTagUrl: String,
        val accoutStatusDesc: String,
        val payTagName: String,
        val isLogined: Boolean,
        val accountStatusTextColor: String,
        val accountStatusBgColor: String,
        val accountStatusStrokeColor: String,
        val accountStatusAlpha: Double,
        val corpType: String,
        val payTagStatus: Int,
    )

    /**
     * Binds the row layout once per holder and exposes its views. frame carries the background and
     * alpha, while frameContainer carries the selected state.
     */
    private class CorpViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemAccountCropBinding.bind(view)

        val logo = binding.ivLogo
        val accountStatus = binding.tvAccountStatus
        val titleAndInfo = binding.tvTitleAndInfo
        val redDot = binding.redDot
        val payTagImg = binding.payTagImg
        val frame: View = binding.frame

        val itemLayout = binding.itemAccountLayout
        val frameContainer: View = binding.frameContainer
    }
}
