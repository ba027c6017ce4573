/*
 * Shows a business card detail panel whose content comes from a view model through
 * VMProperty-annotated methods that receive Variant maps and lists. A card_type of 1 fills the
 * card layout. Other values fill a native layout that has portrait and landscape blocks and a
 * contact list. An empty-state layout is used for empty data. User actions go back as
 * viewModel.handle calls with numeric codes, either directly from click listeners or from list
 * rows through CardActionListener. While a view model is attached, the view is registered on
 * EventBus, so sticky MapHolder events are forwarded to the view model and then removed. The list
 * adapter and the row listener are created in onFinishInflate, so list binding and row clicks
 * depend on that having run.
 */
package com.tencent.wemeet.module.account.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.MapHolder
import account.binding.BusinessCardDetailBinding
import com.tencent.wemeet.ktextensions.default
import com.tencent.wemeet.ktextensions.isPortrait
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.R.color
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginEnd as setEndMargin
import com.tencent.wemeet.sdk.view.setTopMargin
import com.tencent.wemeet.sdk.view.setVisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "account")
class BusinessCardDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object {

        /**
         * Forwards row clicks from the contact list to the owning view's view model and keeps a
         * reference to that view. Both callbacks log first and then call handle, with or without
         * the row data.
         */
        class MyActionListener(val view: BusinessCardDetailView) : CardActionListener {
            override fun clickWeChat(itemData: Variant.Map) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[business_card] : clickWeChat , name=$itemData", null,
                    "BusinessCardDetailView.kt", "clickWeChat", 230
                )
                // Copying happens only when the row's can_copy flag is true, but the view model is
                // notified in either case, with the full row map as payload.
                if (itemData.getBoolean("can_copy")) {
                    ClipboardUtil.copyTextToClipboard(view.context, itemData.getString("content"))
                }
                // 929693 is the same action value that bindItem matches for copy-style rows, so
                // the row's own action code is sent back together with its data.
                view.viewModel.handle(929693, itemData)
            }

            override fun clickLinkedIn() {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[business_card]:clickLinkedIn", null,
                    "BusinessCardDetailView.kt", "clickLinkedIn", 238
                )
                // 437650 matches the arrow-style rows in bindItem; this call sends no payload.
                view.viewModel.handle(437650)
            }

        }

    }
    //item
    private inner class ItemViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tvBusinessCardDetailItemTitle)
        private val contentView: TextView = itemView.findViewById(R.id.tvBusinessCardDetailItemContent)
        private val iconView: ImageView = itemView.findViewById(R.id.ivBusinessCardDetailItemIcon)

        /**
         * The adapter stores items as Any?, so each one is cast back to Variant here; a list
         * element of any other type would throw a ClassCastException at bind time.
         */
        override fun onBind(i: Int, o: Any?) {
            bindItem(i, o as Variant)
        }

        protected fun bindItem(i: Int, any: Variant) {
            // item comes from any.copy() and is the map captured by the copy-icon click handler,
            // while map is read directly for this bind.
            val item = any.copy().asMap()
            val map = any.asMap()
            val view = this@BusinessCardDetailView
            titleView.text = map.getString("title")
            contentView.text = map.getString("content")
            // Row holders are recycled, so each branch sets the text color, icon visibility, click
            // listeners and end margin itself, and no state from a previously bound row is left
            // behind.
            when (map.getInt("action")) {
                437650 -> {
                    contentView.setTextColor(ContextCompat.getColor(view.context, color.wm_color_primary))
                    iconView.setImageResource(com.tencent.wemeet.sdk.util.R.drawable.ic_arrow_right)
                    // The arrow icon shows only when arrow_show is true, but content clicks reach
                    // onArrowClick even when the arrow is hidden.
                    iconView.setVisible(map.getBoolean("arrow_show"))
                    contentView.setOnClickListener {
                        onArrowClick(view, it)
                    }
                    iconView.setOnClickListener {
                        onArrowClick(view, it)
                    }
                    // In this branch the end margin is 0dp whatever arrow_show says.
                    contentView.setEndMargin(DimenUtil.dp2px(0f))
                }
                929693 -> {
                    iconView.setImageResource(com.tencent.wemeet.module.base.R.drawable.copy_normal)
                    contentView.setTextColor(ContextCompat.getColor(view.context, color.wm_color_text_primary))
                    // The copy icon shows only for copyable rows, and the content text itself is
                    // never clickable in this branch.
                    iconView.setVisible(map.getBoolean("can_copy"))
                    iconView.setOnClickListener {
                        onCopyClick(view, item, it)
                    }
                    contentView.setOnClickListener(null)
                    // Example: can_copy true gives a visible icon and a 0dp end margin; can_copy
                    // false hides the icon and gives a 24dp end margin.
                    if (map.getBoolean("can_copy")) {
                        contentView.setEndMargin(DimenUtil.dp2px(0f))
                    }else{
                        contentView.setEndMargin(DimenUtil.dp2px(24f))
                    }
                }
                else -> {
                    // Any other action value gives a plain row: 24dp end margin, primary text
                    // color, no icon and no click handlers.
                    contentView.setEndMargin(DimenUtil.dp2px(24f))
                    contentView.setTextColor(ContextCompat.getColor(view.context, color.wm_color_text_primary))
                    iconView.setVisible(false)
                    contentView.setOnClickListener(null)
                    iconView.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Stays null until onFinishInflate creates it.
     */
    private var adapter: ViewHolderAdapter<Any?>? = null

    // 微信/领英点击回调
    private var listener: CardActionListener? = null

    /**
     * Inflating into this at construction means all child views exist before any bind method or
     * onFinishInflate runs.
     */
    val binding: BusinessCardDetailBinding = BusinessCardDetailBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int
        get() = 316820626

    /**
     * Sets the page title, the button texts and the visibility of the share button and the bottom
     * bar from one data map.
     */
    @VMProperty(name = 439737)
    fun onBindData(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[business_card]: data = $data", null,
            "BusinessCardDetailView.kt", "onBindData", 55
        )
        binding.pageTitle.text = data.getString("BusinessCardDetailDataFields_kStringPageTitle")
        binding.tvConfirm.text = data.getString("BusinessCardDetailDataFields_kStringPageBottomButtonText")
        binding.tvShare.text = data.getString("BusinessCardDetailDataFields_kStringShareButtonText")
        updateShareButton(data.getBoolean("BusinessCardDetailDataFields_kBooleanShareButtonVisible"))
        // Each call installs a new throttled listener that replaces the previous one; a confirm
        // click sends code 297132 through onConfirmClick.
        binding.tvConfirm.setOnThrottleClickListener(View.OnClickListener {
            onConfirmClick(this, it)
        })
        binding.bottomLayout.setVisible(data.getBoolean("BusinessCardDetailDataFields_kBooleanBottomButtonVisible"))
    }

    //底部分享按钮状态适配
    private fun updateShareButton(isShow: Boolean) {
        // 分享按钮
        binding.tvShare.setVisible(isShow)
        // Example: isShow true gives the confirm button primary text and the bordered background;
        // false gives senary text and the other confirm background.
        if (isShow) {
            binding.tvConfirm.setTextColor(
                ContextCompat.getColor(
                    context, color.wm_color_text_primary
                )
            )
            binding.tvConfirm.setBackgroundResource(R.drawable.btn_card_create_border_select)
        } else {
            binding.tvConfirm.setTextColor(
                ContextCompat.getColor(
                    context, color.wm_color_text_senary
                )
            )
            binding.tvConfirm.setBackgroundResource(R.drawable.btn_join_meeting_business_card_list_confirm)
        }
    }

    //列表
    @VMProperty(name = 838992)
    @SuppressLint("NotifyDataSetChanged")
    fun onBindContactLit(list: Variant.List) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[business_card]: list = $list", null,
            "BusinessCardDetailView.kt", "onBindContactLit", 217
        )
        // The list is converted to a mutable list and replaces all adapter items; while the
        // adapter is still null the call does nothing.
        adapter?.replaceAll(list.toMutableList<Any?>())
    }

    //bind显示数据
    @VMProperty(name = 401025)
    fun onBindBasicInfo(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[business_card]: data = $data", null,
            "BusinessCardDetailView.kt", "onBindBasicInfo", 84
        )
        // Only a card_type of exactly 1 selects the card layout; any other value takes the native
        // branch.
        val isCard = data.getInteger("card_type") == 1L

        // onBindData also calls updateShareButton, so whichever of the two methods runs last
        // decides the share button visibility and the confirm button styling.
        updateShareButton(isCard)

        // 显示名片详情数据
        binding.emptyList.layout.visibility = View.GONE
        if (isCard) {
            binding.tvShare.setVisible(true)
            binding.nativeList.rootLayout.visibility = View.GONE
            binding.thirdList.rootLayout.visibility = View.VISIBLE
            // These landscape views are nullable in the binding, so the safe calls skip any that
            // the current layout lacks.
            binding.thirdList.ivBusinessCardDetailListAvatarLand?.visibility = View.GONE
            binding.thirdList.ivBcdListCertificationIconLand?.visibility = View.GONE
            binding.thirdList.tvBcdListNameLand?.visibility = View.GONE
            binding.thirdList.tvBcdListPositionLand?.visibility = View.GONE

            binding.thirdList.nameText.text = data.getString("name")
            binding.thirdList.avatarView.setAvatar(
                data.getString("avatar"), data.getString("avatar_name")
            )

            binding.thirdList.nameText.text = data.getString("name")
            binding.thirdList.positionText.text = data.getString("position")
            binding.thirdList.companyText.text = data.getString("company")

            // Each contact field is passed through default("") before use, and its value then sets
            // both its text and the visibility of its icon and text.
            val phone = data.getString("phone").default("")
            val email = data.getString("email").default("")
            val wechat = data.getString("wechat").default("")
            binding.thirdList.phoneText.text = phone
            binding.thirdList.emailText.text = email
            binding.thirdList.chatText.text = wechat

            // 是否显示icon
            //phone
            binding.thirdList.phoneIcon.setVisible(phone.isNotEmpty())
            binding.thirdList.phoneText.setVisible(phone.isNotEmpty())
            //email
            binding.thirdList.emailIcon.setVisible(email.isNotEmpty())
            binding.thirdList.emailText.setVisible(email.isNotEmpty())
            //wechat
            binding.thirdList.chatIcon.setVisible(wechat.isNotEmpty())
            binding.thirdList.chatText.setVisible(wechat.isNotEmpty())

            // Example: with no phone, email or wechat the avatar gets a 40dp top margin; if any
            // one of them is present it gets 20dp.
            if (phone.isEmpty() && email.isEmpty() && wechat.isEmpty()) {
                binding.thirdList.avatarView.setTopMargin(DimenUtil.dp2px(40f))
            } else {
                binding.thirdList.avatarView.setTopMargin(DimenUtil.dp2px(20f))
            }
            // An empty company gives the name a 20dp top margin; otherwise the name gets 5dp.
            if (data.getString("company").isEmpty()) {
                binding.thirdList.nameText.setTopMargin(DimenUtil.dp2px(20f))
            } else {
                binding.thirdList.nameText.setTopMargin(DimenUtil.dp2px(5f))
            }
            // data.copy() is taken once per bind and captured by both throttled handlers: the
            // share button sends it with 468889 and a tap on the card root sends it with 1028558.
            val item = data.copy()
            binding.tvShare.setOnThrottleClickListener {
                viewModel.handle(468889, item)
            }
            binding.thirdList.rootLayout.setOnThrottleClickListener {
                viewModel.handle(1028558, item)
            }

        } else {
            // Native branch: the share button is hidden and the native list is shown, and both its
            // portrait and landscape blocks are filled so that rotation does not need a rebind.
            binding.tvShare.setVisible(false)
            binding.nativeList.rootLayout.visibility = View.VISIBLE
            binding.thirdList.rootLayout.visibility = View.GONE
            // 竖屏数据
            binding.nativeList.tvBusinessCardDetailPortraitName.text = data.getString("name")
            binding.nativeList.tvBusinessCardDetailPortraitCompany.text = data.getString("company")
            binding.nativeList.tvBusinessCardDetailPortraitPosition.text = data.getString("position")
            binding.nativeList.layoutBusinessCardDetailPortraitAvatar.setAvatar(
                data.getString("avatar"), data.getString("avatar_name")
            )
            // 横屏数据
            binding.nativeList.tvBusinessCardDetailLandscapeName.text = data.getString("name")
            binding.nativeList.tvBusinessCardDetailLandscapeCompany.text = data.getString("company")
            binding.nativeList.tvBusinessCardDetailLandscapePosition.text = data.getString("position")
            binding.nativeList.layoutBusinessCardDetailLandscapeAvatar.setAvatar(
                data.getString("avatar"), data.getString("avatar_name")
            )
            // Both orientations use the same certification_icon_enable flag, so the two badges are
            // always shown or hidden together.
            binding.nativeList.ivBusinessCardDetailPortraitCertification.setVisible(
                data.getBoolean("certification_icon_enable")
            )
            binding.nativeList.ivBusinessCardDetailLandscapCertification.setVisible(
                data.getBoolean("certification_icon_enable")
            )

            val iconUrl = data.getString("certification_icon_url")
            // has_certified chooses which drawable each ImageViewTarget gets, together with the
            // URL.
            val icon = if (data.getBoolean("has_certified")) {
                R.drawable.wm_account_business_card_certified
            } else {
                R.drawable.wm_account_business_card_not_certified
            }
            GlideImageLoader.load(
                context,
                iconUrl,
                ImageViewTarget(binding.nativeList.ivBusinessCardDetailPortraitCertification, icon)
            )
            GlideImageLoader.load(
                context,
                iconUrl,
                ImageViewTarget(binding.nativeList.ivBusinessCardDetailLandscapCertification, icon)
            )
            // Only this branch calls updateOrientationLayout, so the portrait or landscape block
            // that matches the current orientation is chosen after the data is set.
            updateOrientationLayout()
        }
    }


    //bind空名片数据
    @VMProperty(name = 1061031)
    fun onBindEmptyInfo(data: Variant.Map) {
        // Shows the empty layout, hides both card layouts and the share button, and sets the empty
        // title from the map.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[business_card]: show empty card = $data", null,
            "BusinessCardDetailView.kt", "onBindEmptyInfo", 174
        )
        binding.tvShare.setVisible(false)
        binding.nativeList.rootLayout.visibility = View.GONE
        binding.thirdList.rootLayout.visibility = View.GONE
        binding.emptyList.layout.visibility = View.VISIBLE
        binding.emptyList.emptyText.text =
            data.getString("BusinessCardDetailShowEmptyBusinessCardDetailInfoFields_kStringEmptyCardTitle")
    }

    //关闭页面
    @VMProperty(name = 918682)
    fun closeDetail(value: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[business_card]: close business card detail, value = $value", null,
            "BusinessCardDetailView.kt", "closeDetail", 202
        )
        // The value is only logged; any close request leads to the same dismiss attempt.
        closeDetailDialogSafety()
    }

    private fun closeDetailDialogSafety() {
        // The activity cast or the dismiss call can throw, for example when the host is not a
        // BaseBottomSheetFragment.BottomSheetHost. The error is logged and not thrown again, so a close
        // request never crashes the view.
        try {
            BusinessCardDetailFragment.dismissBusinessCardDetail(activity as BaseBottomSheetFragment.BottomSheetHost)
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "[business_card]: close business card detail, e=$e", null,
                "BusinessCardDetailView.kt", "closeDetailDialogSafety", 210
            )
        }
    }

    private fun onConfirmClick(view: BusinessCardDetailView, it: View?) {
        // Sends code 297132 with no payload.
        view.viewModel.handle(297132)
    }

    /**
     * Because the subscription is sticky, a MapHolder posted before this view registers is
     * delivered as soon as registration happens in onViewModelAttached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBusinessCardDetailEvent(event: MapHolder) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[business_card]: event = ${event.map}", null,
            "BusinessCardDetailView.kt", "onBusinessCardDetailEvent", 195
        )
        // The event map goes to the view model first, and only then is the event passed to
        // removeStickyEvent.
        viewModel.handle(662074, event.map)
        // A sticky event stays stored until it is removed, so without this call every later
        // registration would receive and handle the same map again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    private fun onCopyClick(view: BusinessCardDetailView, itemData: Variant.Map, it: View) {
        // Before onFinishInflate sets the listener, the safe call turns the click into a no-op.
        view.listener?.clickWeChat(itemData)
    }

    private fun onArrowClick(view: BusinessCardDetailView, it: View?) {
        view.listener?.clickLinkedIn()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sets up the contact list with a vertical layout manager and an adapter that starts with
        // an empty Variant list. The adapter builds ItemViewHolder rows from
        // item_business_card_detail.
        binding.nativeList.recycleBusinessCardContact.layoutManager =
            LinearLayoutManager(binding.nativeList.recycleBusinessCardContact.context)
        adapter = ViewHolderAdapter(
            { ItemViewHolder(it) }, R.layout.item_business_card_detail, Variant.newList()
        )
        binding.nativeList.recycleBusinessCardContact.adapter = adapter
        listener = MyActionListener(this@BusinessCardDetailView)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Registration happens before super.onViewModelAttached and unregistration after
        // super.onViewModelDetached, so the EventBus subscription lasts only while a view model is
        // attached.
        EventBus.getDefault().register(this)
        super.onViewModelAttached(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Callbacks for the two row actions; MyActionListener is the implementation that is installed.
     */
    interface CardActionListener {
        fun clickLinkedIn()
        fun clickWeChat(itemData: Variant.Map)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-runs the orientation toggle on each configuration change, which affects only the two
        // blocks of the native layout.
        updateOrientationLayout()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[business_card]: isPortrait=${isPortrait()}", null,
            "BusinessCardDetailView.kt", "onConfigurationChanged", 300
        )
    }

    /**
     * isPortrait() picks the block: exactly one of layoutPortrait and layoutLand is visible after
     * this call.
     */
    private fun updateOrientationLayout() {
        // 根据屏幕方向展示不同的卡片
        binding.nativeList.layoutPortrait.setVisible(isPortrait())
        binding.nativeList.layoutLand.setVisible(!isPortrait())
    }
}
