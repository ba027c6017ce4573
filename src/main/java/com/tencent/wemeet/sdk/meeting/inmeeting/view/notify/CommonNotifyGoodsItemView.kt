/*
 * Renders a goods notification card on the shared slide-in notification item, reading its fields
 * from the "ext_data" map of the bound data. bindData sizes the card for the current orientation
 * and then takes one of two paths. One inflates a server-provided flexbox layout into
 * customLayoutFl and hides the built-in views. The other fills the built-in icon, title, price and
 * discount views from ext_data. Custom-layout clicks add the clicked url to the stored params and
 * report them through onCustomClick.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.view.setVisible
import flexbox.FlexBoxElement

@WemeetModule(name = "app")
class CommonNotifyGoodsItemView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0,
) : CommonNotifyItemView(
    ctx, attrs, style
) {
    /**
     * A missing key yields "" rather than null, so each field below can be assigned directly.
     */
    private fun getStringOrEmpty(params: Variant.Map, key: String): String {
        if (params.has(key)) {
            return params.getString(key)
        }
        return ""
    }

    /**
     * Portrait stretches the card to the parent, and any other orientation uses the landscape
     * width dimension. This writes into the existing layoutParams, so the view must already have
     * params, and requestLayout makes the new width take effect.
     */
    private fun updateWidth() {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.width = LayoutParams.MATCH_PARENT
        } else {
            layoutParams.width =
                resources.getDimensionPixelSize(R.dimen.common_notify_goods_item_landscape_width)
        }
        requestLayout()
    }

    override fun bindData(data: Variant.Map) {
        updateWidth()

        // Without ext_data the bind stops after the width update, and the views keep what the
        // previous bind set.
        val extData = data.getMap("ext_data") ?: return
        // Because && binds tighter than ||, the default layout is used when this string is empty,
        // or when use_default_layout is present and true. A non-empty layout with
        // use_default_layout false goes to the custom path.
        val flexElementString = getStringOrEmpty(extData, "tips_goods_card_layout")

        // 优先使用传入的自定义动态布局, 除非服务端显式设置 use_default_layout 为 true
        val useDefaultLayout = flexElementString.isEmpty() ||
                extData.has( "use_default_layout") &&
                extData.getBoolean("use_default_layout")

        // isCustomLayout holds only when an element was produced, and whenever flexElement is null
        // the built-in views are shown instead.
        val flexElement =
            if (useDefaultLayout) null else FlexBoxElement.parse(flexElementString, extData)
        // 有 flexElement 也需要使用自定义布局
        val isCustomLayout = flexElement != null && !useDefaultLayout

        val icon = findViewById<ImageView>(R.id.icon)
        icon.setVisible(!isCustomLayout)

        val title = findViewById<TextView>(R.id.title)
        title.setVisible(!isCustomLayout)

        val content = findViewById<TextView>(R.id.content)
        content.setVisible(!isCustomLayout)

        val positiveText = findViewById<TextView>(R.id.positiveText)
        positiveText.setVisible(!isCustomLayout)

        val original = findViewById<TextView>(R.id.original)
        original.setVisible(!isCustomLayout)

        val groupName = findViewById<TextView>(R.id.groupName)
        groupName.setVisible(!isCustomLayout)

        val discount = findViewById<TextView>(R.id.discount)
        discount.setVisible(!isCustomLayout)

        val customLayoutFl = findViewById<FrameLayout>(R.id.customLayoutFl)
        // Clearing first keeps a rebind from stacking a second custom view on the previous one.
        customLayoutFl.removeAllViews()
        customLayoutFl.setVisible(isCustomLayout)


        findViewById<View>(R.id.closeGoodsItemBtn).setOnClickListener(this)

        if (isCustomLayout) {
            val element = flexElement ?: return
            // The custom view fills the width and takes its height from the parsed element.
            customLayoutFl.addView(element.createView(context), FrameLayout.LayoutParams.MATCH_PARENT, element.height)
            // The listener adds "url" to the params map stored by setData and hands that same map
            // to onCustomClick. Nothing happens once params has been cleared after removal.
            element.clickListener = { _, urlValue ->
                getParams()?.let {
                    it.set("url", urlValue)
                    getCallback()?.onCustomClick(it)
                }
            }
            return
        }

        // Every string falls back to "", so an absent field shows as blank text while its view
        // stays visible.
        val hasDiscount = extData.getBoolean("has_discount")
        val goodsName = getStringOrEmpty(extData, "goods_name")
        val currentPrice = getStringOrEmpty(extData, "current_price")
        val goodsImage = getStringOrEmpty(extData, "goods_image")
        val originalPrice = getStringOrEmpty(extData, "original_price")
        val groupNameStr = getStringOrEmpty(extData, "group_name")
        val discountStr = getStringOrEmpty(extData, "discount")
        val positiveTextStr = getStringOrEmpty(extData, "confirm_btn_text")

        // show icon via glide
        val options: RequestOptions = RequestOptions.bitmapTransform(
            RoundedCorners(resources.getDimensionPixelSize(R.dimen.common_notify_goods_item_icon_radius)))
            .error(R.drawable.icon_goods_default)
        GlideHelper.getRequestManager(icon).load(goodsImage).apply(options).into(icon)
        // update text
        title.text = goodsName
        content.text = currentPrice
        positiveText.text = positiveTextStr

        // update text group
        groupName.text = groupNameStr
        discount.text = discountStr
        original.text = originalPrice;

        // 利用setFlags方法，为原价添加删除线样式。
        original.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;

        // 根据是否有折扣来决定是否显示 group、discount、original
        discount.setVisible(hasDiscount)
        groupName.setVisible(hasDiscount)
        original.setVisible(hasDiscount)
    }

    /**
     * Only the close button dismisses the card, as a user hide. Taps on the card body are dropped
     * instead of reaching the base handler, which would hide it, and other views still go to
     * super.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.closeGoodsItemBtn) {
            hide(true)
            return
        }
        if (v != this) {
            super.onClick(v)
        }
    }

    /**
     * bindData sets the width only once per bind, so it is recomputed on each configuration
     * change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        updateWidth()
        super.onConfigurationChanged(newConfig)
    }
}
