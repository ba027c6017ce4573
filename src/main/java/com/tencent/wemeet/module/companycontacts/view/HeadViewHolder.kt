/*
 * Binds one header row of the company contacts list. On each bind it fetches the item at the
 * position from the weakly held ArchListView and fills name, count, icon, separator, red dot and
 * minimum height from the contact data item it holds. It then calls bindGeneralInfo to set the
 * fold arrow and the click handlers. Clicks go back to the list view or its view model, and every
 * handler first checks that the list view still exists.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.ThemeColorUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import companycontacts.binding.ContactsActionFooterBinding
import java.lang.ref.WeakReference

internal class HeadViewHolder(itemView: View, archView: ArchListView) : BindableViewHolder<Any?>(itemView) {
    private val binding = ContactsActionFooterBinding.bind(itemView)
    /**
     * The holder keeps the list view only through this reference, and each use calls get() and
     * does nothing when it returns null.
     */
    private val archViewRef = WeakReference(archView)

    companion object {
        private const val RANK_LEVEL_2 = 2
        private const val RANK_LEVEL_3 = 3
        private const val HANDLE_ARCH_LIST_ITEM_CLICKED = 531932
    }

    /**
     * Keys other than the three listed, including "icon_personal", fall back to the person icon.
     * The result is used for the local image and is also passed to ImageViewTarget when a URL is
     * loaded.
     */
    private fun getIconRes(icon: String): Int {
        return when (icon) {
            "icon_corp" -> R.drawable.wm_company_contacts_ic_corp
            "icon_new_group" -> R.drawable.wm_company_contacts_icon_new_apply
            "icon_external" -> R.drawable.wm_company_contacts_ic_external
            "icon_personal" -> R.drawable.wm_company_contacts_ic_person
            else -> R.drawable.wm_company_contacts_ic_person
        }
    }

    private fun bindGeneralInfo(generalInfo: ContactListItem.ContactDataItem, context: Context) {
        // Levels 2 and 3 show an arrow and react to clicks on the content container
        if (generalInfo.level == RANK_LEVEL_3 || generalInfo.level == RANK_LEVEL_2) {
            ViewUtils.setVisible(binding.ivFold, true)
            // In this branch only the content container handles clicks. Clearing the root listener
            // drops one that an earlier bind may have set for an expanded item of another level.
            binding.root.setOnClickListener(null)
            binding.ivFold.setBackgroundResource(R.drawable.wm_company_contacts_external_arrow)
            binding.clContentContainer.setOnThrottleClickListener {
                val archView = archViewRef.get()
                // For example, level 2 sends handle(HANDLE_ARCH_LIST_ITEM_CLICKED,
                // Variant.ofInt(2)) to the view model, while level 3 calls externalClickCallback
                // only if the list view has one.
                if (generalInfo.level == RANK_LEVEL_2) {
                    archView?.getViewModel()?.handle(HANDLE_ARCH_LIST_ITEM_CLICKED, Variant.ofInt(generalInfo.level))
                } else {
                    archView?.externalClickCallback?.invoke()
                }
            }
        } else {
            // This undoes the container background and click handling that a recycled holder may
            // keep from an earlier level 2 or 3 item.
            binding.clContentContainer.background = null
            binding.clContentContainer.setOnClickListener(null)
            binding.clContentContainer.isClickable = false
            // selectable picks the up or down arrow, while expanded decides whether the arrow is
            // shown and whether the whole row is clickable.
            val iconRes: Int = if (generalInfo.selectable) {
                R.drawable.wm_company_contacts_icon_arch_head_item_arrow_up
            } else {
                R.drawable.wm_company_contacts_icon_arch_head_item_arrow_down
            }
            binding.ivFold.setImageResource(iconRes)
            binding.ivFold.visibility = if (generalInfo.expanded) View.VISIBLE else View.GONE
            if (generalInfo.expanded) {
                binding.root.setOnThrottleClickListener {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchListView.kt", "invoke", 432)
                    val archView = archViewRef.get()
                    archView?.let {
                        it.getViewModel()?.handle(HANDLE_ARCH_LIST_ITEM_CLICKED, Variant.ofInt(generalInfo.level))
                    }
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        }

        val showRedDot = generalInfo.redDot
        val tvActionButton = binding.tvActionButton
        // The action button is visible only when redDot is true, and only then does it get a
        // listener that passes the item's priority to handleAction.
        ViewUtils.setVisible(tvActionButton, showRedDot)
        tvActionButton.text = generalInfo.actionBtnText
        // setTextSize(float) reads the value in sp, so weight is used directly as the size in sp.
        tvActionButton.textSize = generalInfo.weight.toFloat()
        // An empty color key leaves the text color as it was before this bind.
        if(generalInfo.actionBtnTextColor.isNotEmpty()) {
            tvActionButton.setTextColor(ThemeColorUtil.getThemeColor(context, generalInfo.actionBtnTextColor))
        }
        if (showRedDot) {
            tvActionButton.setOnThrottleClickListener {
                val archView = archViewRef.get()
                archView?.let {
                    val index = generalInfo.priority
                    it.handleAction(index)
                }
            }
        }
    }

    override fun onBind(position: Int, data: Any?) {
        bindItem(position, data as Unit)
    }

    protected fun bindItem(position: Int, item: Unit) {
        val context = itemView.context
        val archView = archViewRef.get()

        // The method returns without changing any view if the list view is gone or the item is not
        // a contact data item.
        val itemData = archView?.getItem(position)?:return
        val generalInfo = itemData.asContactDataItem()?: return
        binding.tvName.text = generalInfo.headerNameText
        // sortKey is used as the name text size in sp.
        binding.tvName.textSize = generalInfo.sortKey.toFloat()
        if (generalInfo.headerNameTextColor.isNotEmpty()) {
            binding.tvName.setTextColor(ThemeColorUtil.getThemeColor(context, generalInfo.headerNameTextColor))
        }
        binding.tvName.setTypeface(null, if (generalInfo.pinned) Typeface.BOLD else Typeface.NORMAL)

        binding.tvCount.visibility = if (generalInfo.countVisible) View.VISIBLE else View.GONE
        binding.tvCount.text = generalInfo.headerCountText
        if (generalInfo.headerCountTextColor.isNotEmpty()) {
            binding.tvCount.setTextColor(ThemeColorUtil.getThemeColor(context, generalInfo.headerCountTextColor))
        }

        ViewUtils.setVisible(binding.ivCorp, generalInfo.active)
        if (generalInfo.active) {
            // 8 dp is converted to pixels and truncated to an int for RoundedCorners.
            val radius = DensityUtil.dp2px(8).toFloat()
            val transform = RoundedCorners(radius.toInt())
            // A non-empty URL is loaded through Glide with rounded corners, and an empty one sets
            // the local drawable directly.
            if(generalInfo.iconUrl.isNotEmpty()) {
                GlideImageLoader.loadRoundedImage(binding.ivCorp.context, generalInfo.iconUrl,
                    ImageViewTarget(binding.ivCorp, getIconRes(generalInfo.iconPath)), transform)
            }else {
                binding.ivCorp.setImageResource(getIconRes(generalInfo.iconPath))
            }
        }
        ViewUtils.setVisible(binding.ivCorp, generalInfo.active)
        // rank is treated as a dp value and converted to pixels for the container's minimum
        // height.
        val minHeight = DimenUtil.dp2px(generalInfo.rank.toFloat())
        ViewUtils.setVisible(binding.footerSeparate, generalInfo.online)
        ViewUtils.setMinHeight(binding.clContentContainer, minHeight)
        // The red dot view is shown only for a non-empty path, but the path is handed to it in
        // both cases.
        ViewUtils.setVisible(binding.redDot, generalInfo.applyGroupRedPath.isNotEmpty())
        binding.redDot.setRedDotPath(generalInfo.applyGroupRedPath)
        // Runs last, so the visibility and listeners it sets are applied after the fields above
        // are bound.
        bindGeneralInfo(generalInfo, context)
    }
}
