/*
 * An MVVM view that lists third-party business card providers and reports taps to its view model.
 * The view model pushes the cancel button title through onInitData and the provider rows through
 * onBindContactLit, which replaces the adapter's contents. The adapter exists only after
 * onFinishInflate, so a list that arrives earlier is skipped by the null-safe call. Each row shows
 * a name and an icon, and tapping it sends that row's app id. The cancel button notifies the view
 * model first and then runs confirmCallback.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import account.binding.BusinessCardThirdProviderBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.uikit.recycleview.MaxLineLinearLayoutManager
import com.tencent.wemeet.sdk.util.ImageEngineType
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.jvm.JvmOverloads

@WemeetModule(name = "account")
class BusinessCardThirdProviderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Set by the hosting fragment to close the panel; null means a cancel tap only notifies the
     * view model.
     */
    var confirmCallback: (() -> Unit)? = null

    val binding = BusinessCardThirdProviderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until onFinishInflate creates it, and onBindContactLit writes through it.
     */
    private var adapter: ViewHolderAdapter<Any?>? = null

    // Type id of the view model bound to this view
    override val viewModelType: Int
        get() = 984863051


    @VMProperty(name = 419397)
    fun onInitData(data: Variant.Map) {
        LoggerHolder.d("data=${data}")
        binding.cancelButton.text = data.getString("BusinessCardThirdPartyProvidersUIDataFields_kStringCancelBtnTitle")
    }

    @SuppressLint("NotifyDataSetChanged")
    @VMProperty(name = 587173)
    fun onBindContactLit(list: Variant.List) {
        LoggerHolder.d("[business_card]: list = $list")
        // Each element stays a Variant and is cast back in the view holder's onBind.
        adapter?.replaceAll(list.toMutableList<Any?>())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.cancelButton.setOnThrottleClickListener {
            // The view model hears about the cancel before the callback can dismiss the host
            // panel.
            viewModel.handle(748494)
            confirmCallback?.invoke()
        }

        binding.businessCardProviderList.apply {
            // The layout manager is given 5 as its line limit; the list starts empty until
            // onBindContactLit fills it.
            layoutManager = MaxLineLinearLayoutManager(context, 5)
            adapter = ViewHolderAdapter(
                { view -> BusinessCardProviderViewHolder((view)) },
                R.layout.item_business_card_third_provider,
                Variant.CREATOR.newList()
            ).also {
                // The adapter is stored in the outer field because, inside apply, the name adapter
                // refers to the list's own property.
                this@BusinessCardThirdProviderView.adapter = it
            }
        }
    }

    private inner class BusinessCardProviderViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {

        private val providerName = itemView.findViewById<TextView>(R.id.tvProviderName)

        private val ivProviderIcon = itemView.findViewById<ImageView>(R.id.ivProviderIcon)

        private val layoutProvider = itemView.findViewById<ConstraintLayout>(R.id.layoutProvider)

        override fun onBind(position: Int, item: Any?) {
            // Every item must be a Variant, or this cast throws.
            onBind(position, item as Variant)
        }

        protected fun onBind(position: Int, item: Variant) {
            val itemVal = item.asMap()

            providerName.text = itemVal.getString("display_name")
            // The icon URL is loaded through the Glide engine into the row's image view.
            ImageLoaderWrapper.getLoader(ImageEngineType.GlideEngineType).loadImage(context, itemVal.getString("icon"), ImageViewTarget(ivProviderIcon, 0))

            // The app id is read at bind time and captured by the listener, so each row sends its
            // own id even after rebinding.
            val appId = itemVal.getString("third_party_app_id")
            layoutProvider.setOnThrottleClickListener {
                val bundle = Variant.CREATOR.newMap().apply {
                    //设置appid
                    set("BusinessCardThirdPartyProvidersClickThirdPartyProviderFields_kStringThirdPartyAppId", appId)
                }
                viewModel.handle(573415, bundle)
            }
        }
    }
}
