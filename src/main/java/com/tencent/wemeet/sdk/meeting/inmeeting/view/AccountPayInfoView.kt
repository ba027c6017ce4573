/*
 * Renders an account or organization payment-status panel from view-model data. After inflation
 * the panel is hidden. Property bindings then fill a header title, a summary area and a list of
 * info rows, and make the panel visible. Account and organization data share one row list, which
 * updateInfoItems rebuilds from the map's "item_list" and hands to a single-view-type adapter.
 * Taps on upgrade buttons, clickable content and the expiry dialog go back to the attached view
 * model through handle, as a numeric code plus, for some, a small map with a tag or type and
 * actionFrom.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.ktextensions.setRightDrawable
import com.tencent.wemeet.ktextensions.setClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.WebImageView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.dialog.ExpireInfoDialog
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder

@WemeetModule(name = "app")
class AccountPayInfoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Holds the most recently built expiry dialog; each detail binding replaces it with a new
     * instance.
     */
    private var expireInfoDialog: ExpireInfoDialog? = null

    /**
     * Assigned in initRecyclerView during onFinishInflate, which must run before any pay or org
     * binding because updateInfoItems assigns its items.
     */
    private lateinit var adapter: BaseViewHolderAdapter<AccountInfoItem>

    /**
     * Backing list reused across bindings: cleared, refilled and assigned to the adapter by
     * updateInfoItems.
     */
    private val itemList = mutableListOf<AccountInfoItem>()

    companion object {
        // The only view type createViewHolder accepts, and the default itemType of
        // AccountInfoItem.
        private const val ITEM_TYPE_ACCOUNT_INFO = 2
    }

    /**
     * Sent as "from" by both the summary upgrade button and the row buttons; the click lambdas
     * read this field when tapped, so a later setActionFrom also affects listeners already set.
     */
    private var actionFrom = 1;

    fun setActionFrom(from: Int) {
        actionFrom = from
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child views exist only after inflation, so the list is set up here; this also hides the
        // panel until a pay or org binding shows it.
        initRecyclerView()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Sends code 0 to the view model on attach; the same call is repeated on each resume
        // below.
        vm.handle(0)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // The attachment check guards getViewModel, since resume events can arrive while no view
        // model is attached.
        if (event == Lifecycle.Event.ON_RESUME && isViewModelAttached(this)) {
            getViewModel(this).handle(0)
        }
    }

    //标题视图
    @VMProperty(name = 60011)
    fun onBindTitle(data: Variant.Map) {
        // The header sits in the hosting activity's layout, not inside this view, so it is looked
        // up through getActivity; if it is absent, the safe calls skip both updates.
        getActivity(this).findViewById<HeaderView>(R.id.accountInfoHeaderView)
            ?.setMiddleText(data.getString("title"))
        getActivity(this).findViewById<HeaderView>(R.id.accountInfoHeaderView)
            ?.setMiddleTextColor(parseColor(data.getString("title_color")))
    }

    //账户信息视图
    @VMProperty(name = 60012)
    fun onBindPayInfo(data: Variant.Map) {
        // Shows the panel, fills the account summary from a copy of the map, then rebuilds the
        // rows from "item_list", tagging each row with the top-level "type".
        visibility = View.VISIBLE
        bindAccountInfoViews(data.copy())
        updateInfoItems(data.get("item_list").asList().copy(), data.getInt("type"))
    }

    //组织信息视图
    @VMProperty(name = 60014)
    fun onBindOrgInfo(data: Variant.Map) {
        // Same flow as onBindPayInfo, except the summary filled is the organization block.
        visibility = View.VISIBLE
        bindOrgInfoViews(data.copy())
        updateInfoItems(data.get("item_list").asList().copy(), data.getInt("type"))
    }

    //过期描述信息弹框
    @VMProperty(name = 60013)
    fun onBindDetailInfo(data: Variant.Map) {
        // Each binding builds a fresh dialog from the map's title, type and item list and shows it
        // at once.
        expireInfoDialog = ExpireInfoDialog(context)
        expireInfoDialog?.also {
            it.setLeftTitle(data.getString("title"))
            it.setContentType(data.getInt("type"))
            it.onBindExpireList(data.get("item_list").asList())
            // 设置点击监听回调
            it.setTvExpireItemPayMonthlyClickListener {
                // A tap on the dialog's pay-monthly entry is sent to the view model as code 3 with
                // no arguments.
                getViewModel(this).handle(3)
            }
            it.show()
        }

    }

    //判断当前账号类型是否需要展示组织信息项
    fun isSupportedType(data: Variant.Map):Boolean{
        // True only for types 0, 1, 2, 11 and 15, the same values mapPayTypeToIcon maps; for
        // example, type 3 gives false and bindOrgInfoViews hides the org row.
        return data.getInt("type").let { it == 0 || it == 1 || it == 2 || it == 11 || it == 15 }
    }

    //组织相关视图
    private fun bindOrgInfoViews(data: Variant.Map) {
        val llOrgTypeItem = findViewById<View>(R.id.llOrgTypeItem)
        // Only the organization row's visibility depends on the type; the fields below are filled
        // either way.
        if (isSupportedType(data)) {
            llOrgTypeItem.visibility = View.VISIBLE
        } else {
            llOrgTypeItem.visibility = View.GONE
        }
        val iVMeetingVersionType = findViewById<WebImageView>(R.id.ivMeetingVersionType)
        val icon_url = data.getString("pay_tag_icon_url")
        // A non-empty icon URL wins; otherwise a local icon comes from the type, and unmapped
        // types give 0 through getPayTypeIcon.
        if (icon_url.isNotEmpty()) {
            iVMeetingVersionType.setImageUrl(icon_url)
        } else {
            iVMeetingVersionType.setImageResource(getPayTypeIcon(data.getInt("type")))
        }

        val tvMeetingVersionName = findViewById<TextView>(R.id.tvMeetingVersionName)
        tvMeetingVersionName.text = data.getString("type_str")
        tvMeetingVersionName.setTextColor(parseColor(data.getString("type_str_color")))

        val tvUserOrgName = findViewById<TextView>(R.id.tvMeetingUserOrgName)
        tvUserOrgName.text = data.getString("crop_name_text")
        tvUserOrgName.setTextColor(parseColor(data.getString("crop_name_text_color")))

        val iVmeetingOrgBg = findViewById<WebImageView>(R.id.iVmeetingOrgBg)
        // Local fallback background: types 2 and 15 share the enterprise drawable, 11 gets the
        // team drawable, and any other type leaves 0.
        var bgResId = 0
        when(data.getInt("type")){
            2,
            15->
                bgResId = R.drawable.bg_setting_account_enterprise
            11 -> bgResId = R.drawable.bg_setting_account_team
        }
        val telType = data.getString("pay_tag_backgroud_url")
        // A non-empty background URL overrides the local fallback chosen above.
        if (telType.isNotEmpty()) {
            iVmeetingOrgBg.setImageUrl(telType)
        } else {
            iVmeetingOrgBg.setImageResource(bgResId)
        }
    }

    /**
     * Fills the account summary: type text with a left icon from getPayTypeIcon, a description
     * with an optional right icon, the upgrade button, and a background chosen by type.
     */
    private fun bindAccountInfoViews(itemData: Variant.Map) {
        val tvAccountTypeView = findViewById<TextView>(R.id.tvAccountInfoType)
        tvAccountTypeView.text = itemData.getString("type_str")
        tvAccountTypeView.setTextColor(parseColor(itemData.getString("type_str_color")))
        tvAccountTypeView.setCompoundDrawablesWithIntrinsicBounds(
            getPayTypeIcon(itemData.getInt("type")),
            0,
            0,
            0
        )

        val tvAccountInfoContentView = findViewById<TextView>(R.id.tvAccountInfoContent)
        tvAccountInfoContentView.text = itemData.getString("desc")
        tvAccountInfoContentView.setTextColor(parseColor(itemData.getString("desc_color")))
        // The question mark is shown only when "detail_btn_visibility" is true; 0 removes any
        // right drawable.
        val drawableRight = if (itemData.getBoolean("detail_btn_visibility")) {
            R.drawable.ic_question_mark
        } else {
            0
        }
        tvAccountInfoContentView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            drawableRight,
            0
        )
        // Only type 1 makes the description tappable, sending code 2 with type 2.
        if (itemData.getInt("type") == 1) {
            findViewById<TextView>(R.id.tvAccountInfoContent).setOnClickListener {
                getViewModel(this).handle(2, Variant.ofMap("type" to 2))
            }
        }

        val btnAccountInfoUpgradeView = findViewById<Button>(R.id.btnAccountInfoUpgrade)
        btnAccountInfoUpgradeView.text = itemData.getString("upgrade_btn_text")
        // An empty upgrade label hides the button; the text was already set from the map just
        // above.
        if (btnAccountInfoUpgradeView.text == "") {
            btnAccountInfoUpgradeView.visibility = View.GONE
        }
        // The tag is read from the copied map when tapped and sent together with actionFrom under
        // code 1.
        findViewById<Button>(R.id.btnAccountInfoUpgrade).setOnClickListener {
            getViewModel(this).handle(1, Variant.ofMap(
                "tag" to itemData.getInt("upgrade_btn_tag"),
                "from" to actionFrom
            ))
        }

        // Types 0 and 1 pick their own background drawables; any other type passes 0, which
        // removes the background.
        var resId = 0
        when(itemData.getInt("type")){
            0->
                resId = R.drawable.bg_setting_account_free
            1->
                resId = R.drawable.bg_setting_account_professional
        }
        val llAccountTypeItem = findViewById<View>(R.id.llAccountTypeItem)
        llAccountTypeItem.setBackgroundResource(resId)
        val llAccountTypeItemV = findViewById<View>(R.id.llAccountTypeItem)
        llAccountTypeItemV.visibility = View.VISIBLE
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rvAccountInfoList)
        // Rows are typed by itemType, and createViewHolder throws for any value other than
        // ITEM_TYPE_ACCOUNT_INFO, so every item must keep the default itemType.
        adapter = object : BaseViewHolderAdapter<AccountInfoItem>() {
            override fun getItemViewType(position: Int): Int {
                return items[position].itemType
            }

            override fun createViewHolder(
                inflater: BaseViewHolderAdapter.ViewInflater,
                viewType: Int
            ): BaseViewHolder<AccountInfoItem> {
                return when (viewType) {
                    ITEM_TYPE_ACCOUNT_INFO -> AccountInfoViewHolder(inflater.inflate(R.layout.item_account_info))
                    else -> throw IllegalArgumentException("unknown itemType,itemType must be one of [ITEM_TYPE_ACCOUNT_INFO_TYPE,ITEM_TYPE_ACCOUNT_INFO]")
                }
            }
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        visibility = View.GONE
    }

    /**
     * Each list element is read as a map. A row's button is visible exactly when "btn_title" is
     * non-empty, and the top-level type is copied into every row so bind can pick the row
     * background.
     */
    private fun updateInfoItems(list: Variant.List, type: Int) {
        itemList.clear()
        list.forEach {
            val map = it.asMap()
            itemList.add(AccountInfoItem().apply {
                payType = type
                title = map.getString("title")
                titleColor = parseColor(map.getString("title_color"))
                content = map.getString("content")
                contentColor = parseColor(map.getString("content_color"))
                btnTitle = map.getString("btn_title")
                btnVisible = btnTitle.isNotEmpty()
                btnTag = map.getInt("btn_tag")
                contentClickable = map.getBoolean("content_is_clickable")
            })
        }
        // The adapter receives itemList itself, the same instance on every call.
        adapter.items = itemList
    }

    @WemeetModule(name = "app")
    private inner class AccountInfoViewHolder(itemView: View) :
        BaseViewHolder<AccountInfoItem>(itemView) {

        /**
         * Set once per holder; the lambda reads item when tapped, so it reports the tag of
         * whichever row the holder shows at that moment.
         */
        init {
            itemView.findViewById<Button>(R.id.btnAccountInfoUpgrade).setOnClickListener {
                getViewModel(this@AccountPayInfoView).handle(1, Variant.ofMap(
                    "tag" to item.btnTag,
                    "from" to actionFrom
                ))
            }
        }

        override fun bind(position: Int, item: AccountInfoItem) {
            itemView.findViewById<TextView>(R.id.tvAccountInfoLabel).apply {
                text = item.title
                setTextColor(item.titleColor)
            }
            itemView.findViewById<TextView>(R.id.tvAccountInfoContent).apply {
                text = item.content
                setTextColor(item.contentColor)
            }
            itemView.findViewById<Button>(R.id.btnAccountInfoUpgrade).apply {
                text = item.btnTitle
                visibility = if (item.btnVisible) View.VISIBLE else View.GONE
            }
            // Only rows bound with pay type 1 get the profession background.
            if (item.payType == 1) {
                itemView.setBackgroundResource(R.drawable.bg_account_info_profession)
            }

            // The right arrow is cleared first so a reused holder drops it. It is added back only
            // when btnTag is 5 and the content is marked clickable, and those taps send code 2
            // with type 3.
            itemView.findViewById<TextView>(R.id.tvAccountInfoContent).setRightDrawable(0)
            if (item.btnTag == 5 && item.contentClickable) {
                itemView.findViewById<TextView>(R.id.tvAccountInfoContent).setRightDrawable(R.drawable.ic_right_arrow_normal)
                itemView.findViewById<TextView>(R.id.tvAccountInfoContent)
                    .setClickListener {
                        getViewModel(this@AccountPayInfoView).handle(2, Variant.ofMap("type" to 3))
                    }
            }
        }
    }

    @WemeetModule(name = "app")
    data class AccountInfoItem(val itemType: Int = ITEM_TYPE_ACCOUNT_INFO) {
        var payType = 0
        var title = ""
        var titleColor = 0
        var content = ""
        var contentColor = 0
        var btnTitle = ""
        var btnVisible = false
        var btnTag = 0
        var contentClickable = false
    }

    /**
     * Turns the exception that mapPayTypeToIcon throws for unknown types into 0, meaning no
     * drawable, after printing the stack trace; for example, type 3 yields 0.
     */
    private fun getPayTypeIcon(payType: Int): Int {
        try {
            return mapPayTypeToIcon(payType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Types 2 and 15 share the enterprise icon; any type not listed throws
     * IllegalArgumentException.
     */
    private fun mapPayTypeToIcon(payType: Int)=when(payType){
        0->
            R.drawable.ic_setting_account_free_left_drawable
        1->
            R.drawable.ic_setting_account_profession_left_drawable
        2->
            R.drawable.ic_seeting_account_org_enterprise
        11->
            R.drawable.ic_seeting_account_org_team
        15->
            R.drawable.ic_seeting_account_org_enterprise
        else->throw IllegalArgumentException("unknown PayType")
    }

    override val viewModelType get(): Int = 66
}
