/*
 * Shows a vertical list of business cards driven by a stateful view model, and reports the user's
 * choice back to it. The view model pushes the card list through handleCardList and the header and
 * button texts through handleMapData. Each entry is wrapped in a CardItem and drawn by one of
 * three holders, chosen from the entry's flags. A tap on a card sends that card's map to the view
 * model. When showBottomConfirm is false the tap also fires confirmCallback at once; otherwise the
 * separate bottom button sends its own action and then fires the callback. While a view model is
 * attached, the view also takes a sticky card-selection event from EventBus and forwards its map.
 */
package com.tencent.wemeet.module.account.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.MapDataHolder
import com.tencent.wemeet.ktextensions.default
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.dp
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageEngineType
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginBottom
import com.tencent.wemeet.sdk.view.setVisible
import account.binding.BusinessCardDefaultBinding
import account.binding.ItemBusinessNativeCardBinding
import account.binding.BusinessCardItemBinding
import account.binding.JoinMeetingBusinessCardListViewBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

/**
 * The layout is inflated into this view at construction, but the list's layout manager and adapter
 * are only set in onFinishInflate. The view must therefore come from XML inflation before any card
 * list is pushed.
 */
@WemeetModule(name = "account")
class JoinMeetingBusinessCardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Invoked after a card tap when showBottomConfirm is false, and after every bottom-button tap;
     * if it is null, only the view model action is sent.
     */
    var confirmCallback: (() -> Unit)? = null
    /**
     * Read inside each holder's bind, not at tap time, so a change only affects rows bound
     * afterwards. True means a tap only sends 956834; false means a tap sends 605745 and then
     * confirms.
     */
    var showBottomConfirm: Boolean = false

    /**
     * Wraps one card entry; the adapter and every holder cast their items to this type, so the
     * list must hold only CardItem values.
     */
    class CardItem(item: Variant.Map) {
        val map: Variant.Map = item.copy()
    }

    /**
     * Rebuilds the list on each push: the old entries are cleared, each element is read as a map,
     * and the same ArrayList is handed to the adapter. An empty push leaves the adapter with no
     * rows.
     */
    @VMProperty(name = 644925)
    @SuppressLint("NotifyDataSetChanged")
    fun handleCardList(cardList: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "cardList=$cardList", null, "JoinMeetingBusinessCardListView.kt", "handleCardList", 60)
        cards.clear()
        cardList.forEach { cards.add(CardItem(it.asMap())) }
        adapter.setData(cards)
    }

    /**
     * Fills the header from the "title" key and the bottom button's label from "confirm_text".
     */
    @VMProperty(name = 177182)
    fun handleMapData(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: value =$newValue", null, "JoinMeetingBusinessCardListView.kt", "handleMapData", 52)
        binding.titleText.text = newValue.getString("title")
        binding.bottomBinding.confirmText.text = newValue.getString("confirm_text")
    }

    /**
     * Typed Any? by the base adapter, but getItemViewType casts each item to CardItem, as fed by
     * handleCardList.
     */
    private inner class CardListAdapter : BaseListAdapter<Any?>() {
        override fun onCreateItemViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            // Any view type other than the two card constants (in practice ITEM_EMPTY_CARD) gets
            // the hidden-card layout.
            return when (viewType) {
                ITEM_CARD_INTERNAL -> BusinessCardNativeViewHolder(inflater.inflate(R.layout.item_business_native_card))
                ITEM_CARE_THIRD -> BusinessCardThirdViewHolder(inflater.inflate(R.layout.item_business_third_card))
                else -> BusinessCardEmptyViewHolder(inflater.inflate(R.layout.item_business_hide_card))
            }
        }

        /**
         * The empty flag is checked before card_type, so a map with is_empty_card true and
         * card_type 1 still gets ITEM_EMPTY_CARD. Otherwise card_type 1 gives ITEM_CARE_THIRD, and
         * any other value, such as 0 or 2, gives ITEM_CARD_INTERNAL.
         */
        override fun getItemViewType(position: Int): Int {
            val data = getItem(position) as CardItem
            val isEmptyCard = data.map.getBoolean("is_empty_card")
            if (isEmptyCard) {
                return ITEM_EMPTY_CARD
            }
            val type = data.map.getInteger("card_type")
            return if (type == 1L) ITEM_CARE_THIRD else ITEM_CARD_INTERNAL

        }

    }

    /**
     * Binds a native card: avatar, name, position and company, up to three contact lines, a
     * selection border and a certification badge.
     */
    inner class BusinessCardNativeViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = ItemBusinessNativeCardBinding.bind(itemView)
        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as CardItem)
        }

        protected fun bindItem(position: Int, data: CardItem) {
            binding.run {
                val vm = this@JoinMeetingBusinessCardListView
                // These four views are set to GONE on every bind, so this list never shows them,
                // whatever the row layout's defaults are.
                defaultIcon.visibility = View.GONE
                defaultText.visibility = View.GONE
                editText.visibility = View.GONE
                deleteText.visibility = View.GONE
                avatarView.setAvatar(data.map.getString("avatar"), data.map.getString("avatar_name"))
                nameText.text = data.map.getString("name")
                positionText.text = data.map.getString("position")
                companyText.text = data.map.getString("company")
                // A missing contact value becomes an empty string, so the matching icon and text
                // below are hidden when the value is absent or empty.
                val phone = data.map.getString("phone").default("")
                val email = data.map.getString("email").default("")
                val chat = data.map.getString("wechat").default("")
                phoneText.text = phone
                emailText.text = email
                chatText.text = chat
                phoneIcon.setVisible(phone.isNotEmpty())
                phoneText.setVisible(phone.isNotEmpty())
                emailIcon.setVisible(email.isNotEmpty())
                emailText.setVisible(email.isNotEmpty())
                chatIcon.setVisible(chat.isNotEmpty())
                chatText.setVisible(chat.isNotEmpty())
                // Avatar spacing depends on whether any contact line shows. For example, an empty
                // phone and chat with an email set gives 20dp, while all three empty gives 40dp.
                if (phone.isEmpty() && email.isEmpty() && chat.isEmpty()) {
                    avatarView.setMarginBottom(40f.dp)
                } else {
                    avatarView.setMarginBottom(20f.dp)
                }
                // With no company line the name is the last text, so it gets 20dp below it instead
                // of 5dp.
                if (data.map.getString("company").isEmpty()) {
                    nameText.setMarginBottom(20f.dp)
                } else {
                    nameText.setMarginBottom(5f.dp)
                }
                // Both branches set a background, so a recycled holder never keeps the previous
                // row's selection border.
                val isSelected = data.map.getBoolean("is_real_selected")
                if (isSelected) {
                    contentLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_select)
                } else {
                    contentLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_normal)
                }

                // The listener is replaced on every bind and captures this row's map, so a
                // recycled holder never sends the card it showed before.
                if (showBottomConfirm) {
                    innerLayout.setOnThrottleClickListener(500) {
                        vm.getViewModel().handle(956834, data.map)
                    }
                } else {
                    innerLayout.setOnThrottleClickListener(500) {
                        vm.getViewModel().handle(605745, data.map)
                        this@JoinMeetingBusinessCardListView.confirmCallback?.invoke()
                    }
                }
                // The badge's visibility follows certification_icon_enable. The image is loaded
                // from certification_icon_url, and the target is given a drawable chosen by
                // has_certified.
                labelIcon.setVisible(data.map.getBoolean("certification_icon_enable"))
                val labelUrl = data.map.getString("certification_icon_url")
                val hasCertified = data.map.getBoolean("has_certified")
                val resId = if (hasCertified) R.drawable.wm_account_business_card_certified else R.drawable.wm_account_business_card_not_certified
                GlideImageLoader.instance.load(
                    vm.context,
                    labelUrl,
                    ImageViewTarget(binding.labelIcon, resId)
                )


            }
        }


    }

    /**
     * Follows the same text, contact, margin and click rules as the native holder. The
     * differences: the badge loads the map's "icon" URL with resource 0, and the selection border
     * goes on rootLayout.
     */
    inner class BusinessCardThirdViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = BusinessCardItemBinding.bind(itemView)

        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as CardItem)
        }

        protected fun bindItem(position: Int, data: CardItem) {
            binding.run {
                val vm = this@JoinMeetingBusinessCardListView
                defaultIcon.visibility = View.GONE
                defaultText.visibility = View.GONE
                editText.visibility = View.GONE
                deleteText.visibility = View.GONE
                avatarView.setAvatar(data.map.getString("avatar"), data.map.getString("avatar_name"))
                nameText.text = data.map.getString("name")
                positionText.text = data.map.getString("position")
                companyText.text = data.map.getString("company")
                ImageLoaderWrapper.factory.getLoader(ImageEngineType.GlideEngineType).load(
                    vm.context, data.map.getString("icon"),
                    ImageViewTarget(binding.labelIcon, 0)
                )
                val phone = data.map.getString("phone").default("")
                val email = data.map.getString("email").default("")
                val chat = data.map.getString("wechat").default("")
                phoneText.text = phone
                emailText.text = email
                chatText.text = chat
                phoneIcon.setVisible(phone.isNotEmpty())
                phoneText.setVisible(phone.isNotEmpty())
                emailIcon.setVisible(email.isNotEmpty())
                emailText.setVisible(email.isNotEmpty())
                chatIcon.setVisible(chat.isNotEmpty())
                chatText.setVisible(chat.isNotEmpty())
                if (phone.isEmpty() && email.isEmpty() && chat.isEmpty()) {
                    avatarView.setMarginBottom(40f.dp)
                } else {
                    avatarView.setMarginBottom(20f.dp)
                }
                if (data.map.getString("company").isEmpty()) {
                    nameText.setMarginBottom(20f.dp)
                } else {
                    nameText.setMarginBottom(5f.dp)
                }

                val isSelected = data.map.getBoolean("is_real_selected")

                if (isSelected) {
                    rootLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_select)
                } else {
                    rootLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_normal)
                }

                if (showBottomConfirm) {
                    innerLayout.setOnThrottleClickListener(500) {
                        vm.getViewModel().handle(956834, data.map)
                    }
                } else {
                    innerLayout.setOnThrottleClickListener(500) {
                        vm.getViewModel().handle(605745, data.map)
                        this@JoinMeetingBusinessCardListView.confirmCallback?.invoke()

                    }
                }
            }
        }

    }

    /**
     * Draws a placeholder card from the empty_card_title and empty_card_subtitle keys. Taps act as
     * in the other holders and send this entry's map.
     */
    inner class BusinessCardEmptyViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = BusinessCardDefaultBinding.bind(itemView)

        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as CardItem)
        }

        protected fun bindItem(position: Int, data: CardItem) {
            binding.run {
                val vm = this@JoinMeetingBusinessCardListView
                hideNameText.text = data.map.getString("empty_card_title")
                tipsText.text = data.map.getString("empty_card_subtitle")
                defaultIcon.visibility = View.GONE
                defaultText.visibility = View.GONE
                val isSelected = data.map.getBoolean("is_real_selected")
                if (isSelected) {
                    contentLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_select)
                } else {
                    contentLayout.setBackgroundResource(BaseR.drawable.business_card_item_border_normal)
                }

                if (showBottomConfirm) {
                    innerLayout.setOnThrottleClickListener(500) {
                        vm.getViewModel().handle(956834, data.map)
                    }
                } else {
                    innerLayout.setOnThrottleClickListener(500) {
                        vm.getViewModel().handle(605745, data.map)
                        this@JoinMeetingBusinessCardListView.confirmCallback?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Backing list handed to the adapter through setData; handleCardList rewrites it in place
     * rather than replacing it.
     */
    private val cards = ArrayList<CardItem>()
    /**
     * Cast on each access, so reading it before onFinishInflate has set the adapter fails.
     */
    private val adapter: CardListAdapter
        get() = binding.listView.adapter as CardListAdapter


    /**
     * Fixed id reported to the MVVM base as this view's view model type.
     */
    override val viewModelType: Int get() = 615142807

    /**
     * Inflated with this view as parent during construction, so every child view exists before
     * onFinishInflate runs.
     */
    val binding: JoinMeetingBusinessCardListViewBinding = JoinMeetingBusinessCardListViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.listView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = CardListAdapter()
        }
        // The bottom button sends 754858 without a card map and then fires confirmCallback. It
        // uses the helper's default throttle rather than the 500 used for rows.
        binding.bottomBinding.confirmText.setOnThrottleClickListener {
            getViewModel().handle(754858)
            this@JoinMeetingBusinessCardListView.confirmCallback?.invoke()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Registration comes before super, and a sticky selection event that was already posted is
        // delivered to the subscriber once registration happens.
        EventBus.getDefault().register(this)
        super.onViewModelAttached(vm)
    }

    /**
     * Unregistering after detaching stops further selection events from reaching a view with no
     * view model.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Forwards the selected card map as 881614, then removes the sticky event so the same
     * selection is not replayed on the next attach.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBusinessCardSelectedEvent(event: MapDataHolder) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: event = ${event.map}", null, "JoinMeetingBusinessCardListView.kt", "onBusinessCardSelectedEvent", 78)
        getViewModel().handle(881614, event.map)
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * View-type values returned by getItemViewType and switched on in onCreateItemViewHolder; each
     * must stay distinct.
     */
    companion object {
        const val ITEM_EMPTY_CARD = 0
        const val ITEM_CARE_THIRD = 1
        const val ITEM_CARD_INTERNAL = 2
    }
}
