/*
 * Notification item whose fallback icon is a person drawable when ext_data.is_personal_account is
 * true and a corp drawable otherwise. getIconRequestOptions uses that drawable as both placeholder
 * and error image under a circle crop, and loadImageWhenUrlEmpty loads it directly when there is
 * no URL.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.glide.GlideHelper

@WemeetModule(name = "app")
class CommonNotifyCrossAccountItemView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : CommonNotifyItemView(ctx, attrs, style) {

    override fun getIconRequestOptions(data: Variant.Map): RequestOptions {
        // Reads the flag from the nested ext_data map; the same lookup is repeated in
        // loadImageWhenUrlEmpty.
        val personal = data["ext_data"].asMap().getBoolean("is_personal_account")
        val defaultIcon =
            if (personal)
                R.drawable.ic_notify_person_default
            else
                R.drawable.ic_notify_corp_default;
        return RequestOptions
            .bitmapTransform(CircleCrop())
            .error(defaultIcon)
            .placeholder(defaultIcon)
    }

    override fun loadImageWhenUrlEmpty(img: ImageView, data: Variant.Map) {
        val personal = data["ext_data"].asMap().getBoolean("is_personal_account")
        val defaultIcon =
            if (personal)
                R.drawable.ic_notify_person_default
            else
                R.drawable.ic_notify_corp_default;

        // Loads the drawable without the CircleCrop options, so it is drawn as the resource
        // itself.
        GlideHelper.getRequestManager(img)
            .load(defaultIcon)
            .into(img)
    }
}
