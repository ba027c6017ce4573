/*
 * Displays one contact in the search results list, filling its layout through
 * CompanyContactsItemBinder with the search key and reporting taps to callbacks set by its owner.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import companycontacts.binding.ArchNormalItemBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import model.ContactItemInfo

/**
 * 公司通讯录搜索项，搜索结果列表成员项
 */
@WemeetModule(name = "company_contacts")
class SearchItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding = ArchNormalItemBinding.inflate(LayoutInflater.from(context), this)

    fun bindItem(itemInfo: ContactItemInfo, searchKey: CharSequence) {
        CompanyContactsItemBinder.bind(binding, itemInfo, searchKey)
    }

    /**
     * Receives the select icon's isSelected value as it is at the moment of the tap; nothing in
     * this class changes that state.
     */
    var itemSelectCallback: ((selected: Boolean) -> Unit)? = null
    var itemClickCallback: (() -> Unit)? = null

    /**
     * Listeners are attached in onFinishInflate, which Android calls only after inflating the view
     * from XML, so an instance built in code gets no click handling.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.ivSelect.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "SearchItemView.kt", "invoke", 21)
            itemSelectCallback?.invoke(binding.ivSelect.isSelected)
        }
        setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "SearchItemView.kt", "invoke", 25)
            itemClickCallback?.invoke()
        }
    }
}
