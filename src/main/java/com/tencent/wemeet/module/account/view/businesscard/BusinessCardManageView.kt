/*
 * Shows a screen for managing business cards and links it to a view model. Three view-model
 * properties push data in: the card list, the header texts and a scroll-to-top request. Taps on
 * the header and on cards go back through viewModel.handle, each with a numeric event code, and
 * card taps also pass the card's map. onCardList wraps each incoming map in a CardItem and gives
 * the list to AdapterImpl, which picks one of three holder layouts for each card from its
 * is_empty_card and card_type keys. The adapter getter depends on onFinishInflate having installed
 * AdapterImpl, so card lists can only be shown after inflation.
 */
package com.tencent.wemeet.module.account.view.businesscard

import account.binding.BusinessCardDefaultBinding
import account.binding.ItemBusinessNativeCardBinding
import account.binding.BusinessCardItemBinding
import account.binding.BusinessCardManageBinding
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
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageEngineType
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setTopMargin
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "account")
internal class BusinessCardManageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object

    /**
     * Holds the map for one card; every holder reads its fields from this map by string key.
     */
    class CardItem(item: Variant.Map) {
        val item = item.copy()
    }
    /**
     * Inflated with this layout as parent when the object is constructed, so the child views exist
     * before onFinishInflate configures them.
     */
    val binding = BusinessCardManageBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The same list instance is reused for every update; onCardList empties and refills it rather
     * than replacing it.
     */
    private val cardItems: MutableList<CardItem> = ArrayList()
    override val viewModelType: Int get() = 722299889

    /**
     * Wired as the header's right-text click handler in onFinishInflate; it sends only an event
     * code, with no card data.
     */
    private fun onHeaderRightClick(view: View) {
        viewModel.handle(904500)
    }

    /**
     * Rebuilds the whole list on each push: for example, a list of three maps gives exactly three
     * CardItems, and whatever was shown before is dropped.
     */
    @VMProperty(name = 349248)
    @SuppressLint("NotifyDataSetChanged")
    fun onCardList(cardList: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "cardList=$cardList", null, "BusinessCardManageView.kt", "onCardList", 273)
        // Clearing first keeps cards from an earlier push from piling up in front of the new ones.
        cardItems.clear()
        for (item in cardList) {
            cardItems.add(CardItem(item.asMap()))
        }
        // Passes the same reused list object on every call.
        adapter.setItems(cardItems)
    }

    /**
     * Looked up and cast on each access instead of being stored; this works only once
     * onFinishInflate has set an AdapterImpl on the list.
     */
    private val adapter: AdapterImpl get() = binding.businessCardList.adapter as AdapterImpl

    /**
     * Holder for view type 2, any card that is neither empty nor of card_type 1; it shows
     * certification state through the label icon.
     */
    inner class BusinessCardNativeViewHolder(itemView: View) : BindableViewHolder<CardItem>(itemView) {
        private val binding = ItemBusinessNativeCardBinding.bind(itemView)

        protected override fun onBind(position: Int, item: CardItem) {
            // Holders are reused for different cards, so each bind sets these four views visible
            // again whatever the item holds.
            binding.defaultIcon.visibility = View.VISIBLE
            binding.defaultText.visibility = View.VISIBLE
            binding.editText.visibility = View.VISIBLE
            binding.deleteText.visibility = View.VISIBLE

            binding.avatarView.setAvatar(item.item.getString("avatar"), item.item.getString("avatar_name"))
            binding.nameText.text = item.item.getString("name")
            binding.positionText.text = item.item.getString("position")
            binding.companyText.text = item.item.getString("company")

            binding.defaultText.text = item.item.getString("default_text")
            binding.editText.text = item.item.getString("edit_text")
            binding.deleteText.text = item.item.getString("delete_text")

            // Each contact value goes through default("") before the emptiness checks below, and
            // each check shows or hides an icon together with its text.
            val phoneText = item.item.getString("phone").default("")
            val emailText = item.item.getString("email").default("")
            val chatText = item.item.getString("wechat").default("")
            binding.phoneText.text = phoneText
            binding.emailText.text = emailText
            binding.chatText.text = chatText
            binding.phoneIcon.setVisible(phoneText.isNotEmpty())
            binding.phoneText.setVisible(phoneText.isNotEmpty())
            binding.emailIcon.setVisible(emailText.isNotEmpty())
            binding.emailText.setVisible(emailText.isNotEmpty())
            binding.chatIcon.setVisible(chatText.isNotEmpty())
            binding.chatText.setVisible(chatText.isNotEmpty())

            // A card with no phone, email or wechat has no contact rows, so the avatar gets a 40dp
            // top margin; if any one of them is present, the margin is 20dp.
            if (phoneText.isEmpty() && emailText.isEmpty() && chatText.isEmpty()) {
                binding.avatarView.setTopMargin(DimenUtil.dp2px(40.0f))
            }else{
                binding.avatarView.setTopMargin(DimenUtil.dp2px(20.0f))
            }

            // With no company line, the name is pushed down by 20dp instead of 5dp.
            if (item.item.getString("company").isEmpty()) {
                binding.nameText.setTopMargin(DimenUtil.dp2px(20.0f))
            }else{
                binding.nameText.setTopMargin(DimenUtil.dp2px(5.0f))
            }

            // is_real_default picks the selected or normal border and check icon, so only the
            // cards flagged by the view model look selected.
            if (item.item.getBoolean("is_real_default")) {
                binding.contentLayout.setBackgroundResource(com.tencent.wemeet.module.base.R.drawable.business_card_item_border_select)
                binding.defaultIcon.setBackgroundResource(R.drawable.ic_business_card_item_select)
            } else {
                binding.contentLayout.setBackgroundResource(com.tencent.wemeet.module.base.R.drawable.business_card_item_border_normal)
                binding.defaultIcon.setBackgroundResource(R.drawable.ic_business_card_item_nomal)
            }

            // The listeners are set again on every bind, so each lambda captures the card
            // currently bound and not one bound earlier; a 500 interval throttles repeated taps.
            // Tapping the check icon or the inner layout sends the same event.
            binding.defaultIcon.setOnThrottleClickListener(500) {
                viewModel.handle(587986, item.item)
            }
            binding.innerLayout.setOnThrottleClickListener(500) {
                viewModel.handle(587986, item.item)
            }
            // Edit and delete each send their own event code along with the card's map.
            binding.editText.setOnThrottleClickListener(500) {
                viewModel.handle(1035205, item.item)
            }
            binding.deleteText.setOnThrottleClickListener(500) {
                viewModel.handle(974137, item.item)
            }

            // The label icon shows only when certification_icon_enable is set; the image comes
            // from certification_icon_url, with has_certified choosing the fallback drawable given
            // to the target.
            binding.labelIcon.setVisible(item.item.getBoolean("certification_icon_enable"))
            val iconUrl = item.item.getString("certification_icon_url")
            val defaultIconResId =
                if (item.item.getBoolean("has_certified")) {
                    R.drawable.wm_account_business_card_certified
                } else {
                    R.drawable.wm_account_business_card_not_certified
                }
            GlideImageLoader.load(context, iconUrl, ImageViewTarget(binding.labelIcon, defaultIconResId))
        }
    }

    /**
     * Holder for view type 1 (card_type 1). It binds like the native holder, with three
     * differences: the label image comes from the icon key, no certification flags are read, and
     * the selection border goes on rootLayout instead of contentLayout.
     */
    inner class BusinessCardThirdViewHolder(itemView: View) : BindableViewHolder<CardItem>(itemView) {
        private val binding = BusinessCardItemBinding.bind(itemView)

        protected override fun onBind(position: Int, item: CardItem) {
            binding.defaultIcon.visibility = View.VISIBLE
            binding.defaultText.visibility = View.VISIBLE
            binding.editText.visibility = View.VISIBLE
            binding.deleteText.visibility = View.VISIBLE

            binding.avatarView.setAvatar(item.item.getString("avatar"), item.item.getString("avatar_name"))
            binding.nameText.text = item.item.getString("name")
            binding.positionText.text = item.item.getString("position")
            binding.companyText.text = item.item.getString("company")

            val icon = item.item.getString("icon")
            // Loaded through ImageLoaderWrapper with the default engine, and 0 is passed as the
            // target's resource, where the native holder passes a drawable.
            ImageLoaderWrapper.create(ImageEngineType.Default).load(context, icon, ImageViewTarget(binding.labelIcon, 0))

            binding.defaultText.text = item.item.getString("default_text")
            binding.editText.text = item.item.getString("edit_text")
            binding.deleteText.text = item.item.getString("delete_text")

            val phoneText = item.item.getString("phone").default("")
            val emailText = item.item.getString("email").default("")
            val chatText = item.item.getString("wechat").default("")
            binding.phoneText.text = phoneText
            binding.emailText.text = emailText
            binding.chatText.text = chatText
            binding.phoneIcon.setVisible(phoneText.isNotEmpty())
            binding.phoneText.setVisible(phoneText.isNotEmpty())
            binding.emailIcon.setVisible(emailText.isNotEmpty())
            binding.emailText.setVisible(emailText.isNotEmpty())
            binding.chatIcon.setVisible(chatText.isNotEmpty())
            binding.chatText.setVisible(chatText.isNotEmpty())

            if (phoneText.isEmpty() && emailText.isEmpty() && chatText.isEmpty()) {
                binding.avatarView.setTopMargin(DimenUtil.dp2px(40.0f))
            }else{
                binding.avatarView.setTopMargin(DimenUtil.dp2px(20.0f))
            }

            if (item.item.getString("company").isEmpty()) {
                binding.nameText.setTopMargin(DimenUtil.dp2px(20.0f))
            }else{
                binding.nameText.setTopMargin(DimenUtil.dp2px(5.0f))
            }

            // The border drawable is applied to rootLayout here, unlike the native layout.
            if (item.item.getBoolean("is_real_default")) {
                binding.rootLayout.setBackgroundResource(com.tencent.wemeet.module.base.R.drawable.business_card_item_border_select)
                binding.defaultIcon.setBackgroundResource(R.drawable.ic_business_card_item_select)
            } else {
                binding.rootLayout.setBackgroundResource(com.tencent.wemeet.module.base.R.drawable.business_card_item_border_normal)
                binding.defaultIcon.setBackgroundResource(R.drawable.ic_business_card_item_nomal)
            }

            binding.defaultIcon.setOnThrottleClickListener(500) {
                viewModel.handle(587986, item.item)
            }
            binding.innerLayout.setOnThrottleClickListener(500) {
                viewModel.handle(587986, item.item)
            }
            binding.editText.setOnThrottleClickListener(500) {
                viewModel.handle(1035205, item.item)
            }
            binding.deleteText.setOnThrottleClickListener(500) {
                viewModel.handle(974137, item.item)
            }
        }
    }

    /**
     * Holder for empty cards. It shows only a title, subtitle and default text, and offers no edit
     * or delete actions; tapping the inner layout sends the same select event as the other
     * holders.
     */
    inner class BusinessCardEmptyViewHolder(itemView: View) : BindableViewHolder<CardItem>(itemView) {
        private val binding = BusinessCardDefaultBinding.bind(itemView)

        protected override fun onBind(position: Int, item: CardItem) {
            binding.hideNameText.text = item.item.getString("empty_card_title")
            binding.tipsText.text = item.item.getString("empty_card_subtitle")
            binding.defaultText.text = item.item.getString("default_text")

            // Empty cards can also be the selected default, so the same border and check-icon
            // switch is applied.
            if (item.item.getBoolean("is_real_default")) {
                binding.contentLayout.setBackgroundResource(com.tencent.wemeet.module.base.R.drawable.business_card_item_border_select)
                binding.defaultIcon.setBackgroundResource(R.drawable.ic_business_card_item_select)
            } else {
                binding.contentLayout.setBackgroundResource(com.tencent.wemeet.module.base.R.drawable.business_card_item_border_normal)
                binding.defaultIcon.setBackgroundResource(R.drawable.ic_business_card_item_nomal)
            }

            binding.innerLayout.setOnThrottleClickListener(500) {
                viewModel.handle(587986, item.item)
            }
        }
    }

    /**
     * Items are typed Any, so getItemViewType casts each item back to CardItem.
     */
    private inner class AdapterImpl : BaseListAdapter<Any>() {

        /**
         * View types come from getItemViewType below; any other value falls back to the empty-card
         * layout.
         */
        override fun onCreateViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            return when (viewType) {
                0 -> {
                    BusinessCardEmptyViewHolder(inflater.inflate(R.layout.item_business_hide_card))
                }
                1 -> {
                    BusinessCardThirdViewHolder(inflater.inflate(R.layout.item_business_third_card))
                }
                2 -> {
                    BusinessCardNativeViewHolder(inflater.inflate(R.layout.item_business_native_card))
                }
                else -> {
                    BusinessCardEmptyViewHolder(inflater.inflate(R.layout.item_business_hide_card))
                }
            }
        }

        // 0: empty card, 1: card of card_type 1 (third), otherwise native card
        override fun getItemViewType(position: Int): Int {
            // is_empty_card is checked before card_type. An empty card whose card_type is 1 still
            // maps to 0. A non-empty card whose card_type is 2 or missing maps to 2. getInteger is
            // compared against 1L, a Long.
            val card = getItem(position) as CardItem
            return if (card.item.getBoolean("is_empty_card")) {
                0
            } else if (card.item.getInteger("card_type") == 1L) {
                1
            } else {
                2
            }
        }
    }

    /**
     * Installs the adapter that the adapter getter relies on, then sets up the header's back image
     * and right-text button.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.businessCardList.setAdapter(AdapterImpl())
        binding.businessCardManageHeaderView.setLeftImage(R.drawable.wm_account_icon_header_back_normal)
        binding.businessCardManageHeaderView.setRightTextImage(0)
        binding.businessCardManageHeaderView.setRightTextClickLister(::onHeaderRightClick)
        // The right text color is set again in onInitData with a literal color, so the value from
        // whichever call runs last is the one shown.
        binding.businessCardManageHeaderView.setRightTextColor(com.tencent.wemeet.sdk.util.R.color.wm_color_primary)
        binding.businessCardManageHeaderView.setRightTextSize(DimenUtil.getDimen(com.tencent.wemeet.uikit.R.dimen.uikit_text_size_16))
    }

    @VMProperty(name = 654833)
    fun onInitData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data=$data", null, "BusinessCardManageView.kt", "onInitData", 286)
        binding.businessCardManageHeaderView.setMiddleText(data.getString("BusinessCardManageUiDataFields_kStringTitle"))
        binding.businessCardManageHeaderView.setRightText(data.getString("BusinessCardManageUiDataFields_kStringFinishButtonTitle"))
        binding.businessCardManageHeaderView.setRightTextColor(Color.parseColor("#006FFF"))
    }

    @VMProperty(name = 562204)
    fun onScrollToTop() {
        binding.businessCardList.scrollToPosition(0)
    }

}
