/*
 * Empty state for the external contacts list. It inflates its layout into this vertical,
 * horizontally centred LinearLayout. It exposes the image, tips text, reload button and invite
 * view so callers can set them directly.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import companycontacts.binding.ExternalContactsEmptyBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "company_contacts")
class CompanyContactsExternalContactsEmptyView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private val binding = ExternalContactsEmptyBinding.inflate(LayoutInflater.from(context), this)
    /**
     * These getters read from the binding on every call and hold no separate references, so they
     * always return the inflated children.
     */
    val emptyImage: ImageView get() = binding.externalEmptyImage
    val tipsView: TextView get() = binding.externalTvTips
    val reloadButton: TextView get() = binding.reloadButton
    val inviteView: NewContactsInviteView get() = binding.contactInviteView

    init {
        // Orientation and gravity are set in code, so the inflated children stack vertically and
        // are centred whatever the XML attributes say.
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }
}
