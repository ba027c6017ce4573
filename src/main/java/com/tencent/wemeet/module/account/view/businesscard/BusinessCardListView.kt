/*
 * Renders a list of business cards inside a ConstraintLayout and sends the user's taps back to a
 * StatefulViewModel. The view model pushes data in through the @VMProperty methods: onInitData
 * sets the header and button text, onCardList supplies the cards, onEmptyVisible switches between
 * the empty layout and the list, and onBindProvider reports a count. onCardList wraps each map in
 * a CardItem and passes the list to AdapterImpl, which picks one of three view holders per item.
 * The adapter is installed in onFinishInflate, so that must run before any card list arrives.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.default
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.uikit.R as UikitR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.ImageEngineType
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.dp2px
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.ViewUtils

import account.binding.BusinessCardDefaultBinding
import account.binding.ItemBusinessNativeCardBinding
import account.binding.BusinessCardItemBinding
import account.binding.BusinessCardListBinding

@WemeetModule(name = "account")
class BusinessCardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Keeps the result of item.copy() rather than the map that was passed in, and every holder
     * binds from that stored map.
     */
    private class CardItem(item: Variant.Map) {
        val item = item.copy()
    }
    /**
     * onBindProvider invokes this with the card count; while it is null, the count is dropped.
     */
    var countCallback: ((Int) -> Unit)? = null
    /**
     * Inflated with this view as the parent during construction, so every binding child exists
     * before onFinishInflate and the property handlers run.
     */
    val binding = BusinessCardListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * A single buffer that onCardList clears and refills on each update; the adapter receives this
     * same list instance.
     */
    private val cards = mutableListOf<CardItem>()

    /**
     * Installed as the header's right-side click listener in onFinishInflate; it forwards the
     * event without a payload.
     */
    private fun onHeaderRightClick(v: View) {
        viewModel.handle(1092619)
    }

    /**
     * Casts on every access, so it only works once onFinishInflate has installed AdapterImpl;
     * before that the adapter is null and the cast throws.
     */
    private val adapter: AdapterImpl
        get() {
            return binding.businessCardList.adapter as AdapterImpl
        }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // 导入第三方名片
        binding.createLayout.importThirdText.setOnThrottleClickListener(500) {
            viewModel.handle(929729)
        }
        // 新建普通名片
        binding.createLayout.createNormalText.setOnThrottleClickListener(500) {
            viewModel.handle(775386)
        }

        // The adapter must be set here, before onCardList reaches it through the casting getter.
        binding.businessCardList.adapter = AdapterImpl()
        binding.headerView.apply {
            setRightTextImage(0)
            setRightClickListener(::onHeaderRightClick)
            setRightTextSize(DimenUtil.getDimen(UikitR.dimen.uikit_text_size_16))
        }
    }

    /**
     * Declared over Any, but getItemViewType casts every item to CardItem, so onCardList must only
     * supply CardItem entries.
     */
    private inner class AdapterImpl : BaseListAdapter<Any>() {
        override fun onCreateViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            // Type 1 gets the third-party layout, type 2 the native layout, and every other value,
            // in practice 0, gets the hidden/empty-card layout.
            return when(viewType) {
                1 -> BusinessCardThirdViewHolder(inflater.inflate(R.layout.item_business_third_card))
                2 -> BusinessCardNativeViewHolder(inflater.inflate(R.layout.item_business_native_card))
                else -> BusinessCardEmptyViewHolder(inflater.inflate(R.layout.item_business_hide_card))
            }
        }

        override fun getItemViewType(position: Int): Int {
            val cardItem = getItem(position) as CardItem
            // is_empty_card is checked before card_type, so an empty card with card_type 1 still
            // gets type 0. For example, is_empty_card false with card_type 1L gives 1, while
            // card_type 3 or a missing card_type gives 2.
            return if(cardItem.item.getBoolean("is_empty_card")) {
                0
            } else if(cardItem.item.getInteger("card_type") == 1L) {
                1
            } else {
                2
            }
        }
    }

    /**
     * Binds a card whose card_type is 1; its label icon comes from the item's "icon" URL.
     */
    private inner class BusinessCardThirdViewHolder(itemView: View): BindableViewHolder<CardItem>(itemView) {
        private val binding = BusinessCardItemBinding.bind(itemView)

        override fun onBind(position: Int, item: CardItem) {
            // Holders are recycled, so these controls are reset to GONE on every bind instead of
            // relying on their last state.
            binding.defaultIcon.visibility = View.GONE
            binding.defaultText.visibility = View.GONE
            binding.editText.visibility = View.GONE
            binding.deleteText.visibility = View.GONE
            binding.avatarView.setAvatar(item.item.getString("avatar"), item.item.getString("avatar_name"))
            binding.nameText.text = item.item.getString("name")
            binding.positionText.text = item.item.getString("position")
            binding.companyText.text = item.item.getString("company")

            // Loads through the Glide engine into labelIcon, passing 0 as the ImageViewTarget's
            // second argument.
            ImageLoaderWrapper.factory.engine(ImageEngineType.GlideEngineType).load(this@BusinessCardListView.context, item.item.getString("icon"), ImageViewTarget(binding.labelIcon, 0))

            // default("") replaces missing values with an empty string, so the isNotEmpty/isEmpty
            // checks below can treat absent and blank the same way.
            val phoneNumber = item.item.getString("phone").default("")
            val email = item.item.getString("email").default("")
            val wechat = item.item.getString("wechat").default("")
            binding.phoneText.text = phoneNumber
            binding.emailText.text = email
            binding.chatText.text = wechat

            // Each contact row's icon and text appear together and only when its value is
            // non-empty.
            binding.phoneIcon.setVisible(phoneNumber.isNotEmpty())
            binding.phoneText.setVisible(phoneNumber.isNotEmpty())
            binding.emailIcon.setVisible(email.isNotEmpty())
            binding.emailText.setVisible(email.isNotEmpty())
            binding.chatText.setVisible(wechat.isNotEmpty())
            binding.chatIcon.setVisible(wechat.isNotEmpty())

            // 调整相关内容占位
            if(phoneNumber.isEmpty() && email.isEmpty() && wechat.isEmpty()) {
                ViewUtils.setMinHeight(binding.avatarView, 40f.dp2px())
            } else {
                ViewUtils.setMinHeight(binding.avatarView, 20f.dp2px())
            }
            if(item.item.getString("company").isEmpty()) {
                // 公司名字为空, 则填满20dp
                ViewUtils.setMinHeight(binding.nameText, 20f.dp2px())
            } else {
                // 公司名字不为空, 则填满5dp
                ViewUtils.setMinHeight(binding.nameText, 5f.dp2px())
            }

            // Only a card flagged is_real_default gets the selected border; all others get the
            // normal one.
            if(item.item.getBoolean("is_real_default")) {
                binding.rootLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_select)
            } else {
                binding.rootLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_normal)
            }

            // Re-registered on each bind so the click sends the map of the item now shown, not one
            // left over from a recycled row.
            binding.innerLayout.setOnThrottleClickListener(500) {
                viewModel.handle(712479, item.item)
            }

        }
    }

    /**
     * Binds all non-empty cards whose card_type is not 1. The layout logic matches the third-party
     * holder, but the border goes on contentLayout and the label icon shows certification state.
     */
    private inner class BusinessCardNativeViewHolder(itemView: View): BindableViewHolder<CardItem>(itemView) {
        private val binding = ItemBusinessNativeCardBinding.bind(itemView)

        override fun onBind(position: Int, item: CardItem) {
            binding.defaultIcon.visibility = View.GONE
            binding.defaultText.visibility = View.GONE
            binding.editText.visibility = View.GONE
            binding.deleteText.visibility = View.GONE
            binding.avatarView.setAvatar(item.item.getString("avatar"), item.item.getString("avatar_name"))
            binding.nameText.text = item.item.getString("name")
            binding.positionText.text = item.item.getString("position")
            binding.companyText.text = item.item.getString("company")

            val phoneNumber = item.item.getString("phone").default("")
            val email = item.item.getString("email").default("")
            val wechat = item.item.getString("wechat").default("")
            binding.phoneText.text = phoneNumber
            binding.emailText.text = email
            binding.chatText.text = wechat

            binding.phoneIcon.setVisible(phoneNumber.isNotEmpty())
            binding.phoneText.setVisible(phoneNumber.isNotEmpty())
            binding.emailIcon.setVisible(email.isNotEmpty())
            binding.emailText.setVisible(email.isNotEmpty())
            binding.chatText.setVisible(wechat.isNotEmpty())
            binding.chatIcon.setVisible(wechat.isNotEmpty())

            // 调整相关内容占位
            if(phoneNumber.isEmpty() && email.isEmpty() && wechat.isEmpty()) {
                ViewUtils.setMinHeight(binding.avatarView, 40f.dp2px())
            } else {
                ViewUtils.setMinHeight(binding.avatarView, 20f.dp2px())
            }
            if(item.item.getString("company").isEmpty()) {
                // 公司名字为空, 则填满20dp
                ViewUtils.setMinHeight(binding.nameText, 20f.dp2px())
            } else {
                // 公司名字不为空, 则填满5dp
                ViewUtils.setMinHeight(binding.nameText, 5f.dp2px())
            }

            if(item.item.getBoolean("is_real_default")) {
                binding.contentLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_select)
            } else {
                binding.contentLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_normal)
            }

            binding.innerLayout.setOnThrottleClickListener(500) {
                viewModel.handle(712479, item.item)
            }

            // The label icon is shown only when certification_icon_enable is true, but the image
            // load below runs on every bind either way.
            binding.labelIcon.setVisible(item.item.getBoolean("certification_icon_enable"))
            val certificationIconUrl = item.item.getString("certification_icon_url")
            // The default image passed to the target depends on has_certified: the certified
            // drawable when true, otherwise the not-certified one.
            val certificationIconDefaultImageId = if (item.item.getBoolean("has_certified")) {
                R.drawable.wm_account_business_card_certified
            } else {
                R.drawable.wm_account_business_card_not_certified
            }

            ImageLoaderWrapper.defaultLoader.load(this@BusinessCardListView.context, certificationIconUrl, ImageViewTarget(binding.labelIcon, certificationIconDefaultImageId))
        }
    }

    /**
     * Binds items flagged is_empty_card, showing the title and subtitle taken from the same map;
     * the contact fields are not used.
     */
    private inner class BusinessCardEmptyViewHolder(itemView: View): BindableViewHolder<CardItem>(itemView) {
        private val binding = BusinessCardDefaultBinding.bind(itemView)

        override fun onBind(position: Int, item: CardItem) {
            binding.hideNameText.text = item.item.getString("empty_card_title")
            binding.tipsText.text = item.item.getString("empty_card_subtitle")
            binding.defaultIcon.visibility = View.GONE
            binding.defaultText.visibility = View.GONE

            // Uses the same default-border rule as the other holders, so an empty card can also
            // appear selected.
            if(item.item.getBoolean("is_real_default")) {
                binding.contentLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_select)
            } else {
                binding.contentLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_normal)
            }

            // Sends the same event as the other holders, so the view model tells empty cards apart
            // by the map's contents.
            binding.innerLayout.setOnThrottleClickListener(500) {
                viewModel.handle(712479, item.item)
            }
        }
    }

    @VMProperty(name = 809386)
    fun onBindProvider(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: data = $data", null, "BusinessCardListView.kt", "onBindProvider", 276)
        val count = data.getInt("BusinessCardListProviderFields_kIntegerBusinessCardProviderCount")
        countCallback?.invoke(count)
    }

    /**
     * 显示名片列表, 特殊的则是隐藏/默认名片
     */
    @VMProperty(name = 483065)
    @SuppressLint("NotifyDataSetChanged")
    fun onCardList(cardList: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "cardList=$cardList", null, "BusinessCardListView.kt", "onCardList", 237)
        // Clearing first means each call replaces the whole list; an empty cardList leaves an
        // empty adapter.
        cards.clear()
        cardList.forEach {
            cards.add(CardItem(it.asMap()))
        }
        // The full list goes to setData at once, which is why the NotifyDataSetChanged lint check
        // is suppressed on this method.
        this.adapter.setData(cards)
    }

    /**
     * 显示相关内容
     */
    @VMProperty(name = 929443)
    fun onEmptyVisible(empty: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "empty=$empty", null, "BusinessCardListView.kt", "onEmptyVisible", 245)
        binding.businessCardListEmpty.root.setVisible(empty)
        binding.headerView.setRightTvClickVisible(!empty)
        binding.businessCardList.setVisible(!empty)
    }

    @VMProperty(name = 725294)
    fun onInitData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data=$data", null, "BusinessCardListView.kt", "onInitData", 258)
        binding.headerView.apply {
            setMiddleText(data.getString("BusinessCardListDataFields_kStringTitle"))
            setMiddleTextSize(DimenUtil.getDimen(UikitR.dimen.uikit_text_size_16))
            setRightText(data.getString("BusinessCardListDataFields_kStringManageButtonTitle"))
            setRightTextColor(Color.parseColor("#006FFF"))
            setRightTextSize(DimenUtil.getDimen(UikitR.dimen.uikit_text_size_16))
        }
        binding.createLayout.importThirdText.text = data.getString("BusinessCardListDataFields_kStringImportThirdPartyTitle")
        // The import button shows only when the enable flag is true; the create-normal button has
        // no such flag and keeps its inflated visibility.
        binding.createLayout.importThirdText.setVisible(data.getBoolean("BusinessCardListDataFields_kBooleanEnableImportThirdParty"))
        binding.createLayout.createNormalText.text = data.getString("BusinessCardListDataFields_kStringCreateNormalTitle")
        binding.businessCardListEmpty.emptyText.text = data.getString("BusinessCardListDataFields_kStringEmptyTitle")
    }

    @VMProperty(name = 1090214)
    fun onScrollToTop() {
        binding.businessCardList.scrollToPosition(0)
    }

    /**
     * A fixed identifier that this view returns through MVVMView's viewModelType.
     */
    override val viewModelType: Int
        get() = 1027979794

    companion object
}
