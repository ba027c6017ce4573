/*
 * Shows a list of Variant.Map items as either avatar cells or divider text cells, chosen by each
 * map's "item_type" int. Avatar cells load an icon and an optional badge with Glide, then show
 * download, selection and loading state from the map's fields. A change notification on an avatar
 * cell becomes a small map holding the paid flag and avatar id, which is passed to
 * viewModel.handle with a fixed code. Divider cells only show the map's title.
 */
package com.tencent.wemeet.module.bratevik.view

import android.view.View
import bratevik.binding.AvatarDownloadItemBinding
import bratevik.binding.DividerDescBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tencent.wemeet.module.bratevik.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * viewModel receives the avatar click events. Every item must be a Variant.Map, because
 * getItemViewType and both holders cast without checking.
 */
class AvatarListAdapter(val viewModel: StatefulViewModel) : BaseListAdapter<Any?>() {
    companion object {}

    override fun onCreateViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> {
        // Type 0 builds avatar cells and type 1 builds divider cells, so these numbers must match
        // what getItemViewType reads from item_type.
        when (viewType) {
            0 -> return AvatarViewHolder(inflater.inflate(R.layout.wm_ar_avatar_item_avatar))
            1 -> return DividerViewHolder(inflater.inflate(R.layout.wm_ar_avatar_item_avatar_divider))
            else -> {
                // Any other item_type fails here instead of binding a wrong layout.
                throw IllegalArgumentException("invalid item view type$viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An item that is not a Variant.Map throws ClassCastException here.
        val item = items[position] as Variant.Map
        return item.getInt("item_type")
    }


    private inner class AvatarViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = AvatarDownloadItemBinding.bind(itemView)

        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as Variant.Map)
        }

        /**
         * A change notification on an avatar cell goes to handleClick, and handleClick is what
         * sends the click event.
         */
        override fun onItemChanged(position: Int, data: Any?) {
            handleClick(position, data as Variant.Map)
        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            val map = item.copy()
            val context = AppGlobals.getApplication().applicationContext
            val iconPath = map.getString("BrateVikSettingAvatarListFields_kStringAvatarInfoIconPath")
            val payIconPath = map.getString("BrateVikSettingAvatarListFields_kStringAvatarInfoBadgePath")

            // The icon load skips both the disk and the memory cache, so every bind fetches
            // iconPath again. The !! throws if the application context is null.
            GlideHelper.getRequestManager(context!!)
                .load(iconPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.listPic)
            // The badge is only requested when its path is non-empty. The visibility call below
            // hides payIcon otherwise, so a recycled view does not keep showing an earlier badge.
            if (payIconPath.isNotEmpty()) {
                GlideHelper.getRequestManager(context)
                    .load(payIconPath)
                    .placeholder(R.drawable.wm_ar_avatar_icon_avatar_pay)
                    .into(binding.payIcon)
            }
            
            val isSelected = map.getBoolean("BrateVikSettingAvatarListFields_kBooleanAvatarInfoIsSelected")
            val isNeedDownload = map.getBoolean("BrateVikSettingAvatarListFields_kBooleanAvatarInfoDownloadNeeded")
            val isDownloading = map.getBoolean("BrateVikSettingAvatarListFields_kBooleanAvatarInfoIsDownloading")
            
            ViewUtils.setVisible(binding.needDownloadIcon, isNeedDownload)
            ViewUtils.setVisible(binding.downloadProgress, isDownloading)
            // Progress is set even when isDownloading is false, so a hidden bar still holds the
            // latest value.
            binding.downloadProgress.progress = map.getDouble("BrateVikSettingAvatarListFields_kDoubleAvatarInfoDownloadProgress")
            ViewUtils.setVisible(
                binding.payIcon,
                payIconPath.isNotEmpty()
            )
            ViewUtils.setVisible(
                binding.selectedIcon,
                isSelected
            )
            ViewUtils.setVisible(binding.progressBar, map.getBoolean("BrateVikSettingAvatarListFields_kBooleanAvatarInfoIsLoading"))
        }


        fun handleClick(position: Int, item: Variant.Map) {
            // The base onItemChanged runs before the event is built and sent.
            super.onItemChanged(position, item)
            // The item's NeedPaid and AvatarId values are copied from the list-field keys to the
            // click-field keys that viewModel.handle receives.
            val map = Variant.newMap()
            map.set(
                "BrateVikSettingClickAvatarFields_kBooleanClickAvatarInfoNeedPaid",
                item.getBoolean("BrateVikSettingAvatarListFields_kBooleanAvatarInfoNeedPaid")
            )
            map.set(
                "BrateVikSettingClickAvatarFields_kStringClickAvatarInfoAvatarId",
                item.getString("BrateVikSettingAvatarListFields_kStringAvatarInfoAvatarId")
            )
            viewModel.handle(895294, map)
        }
    }

    private inner class DividerViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = DividerDescBinding.bind(itemView)

        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as Variant.Map)
        }

        /**
         * Divider changes reach only the base handler, so no event is sent to the view model.
         */
        override fun onItemChanged(position: Int, data: Any?) {
            handleClick(position, data as Variant.Map)
        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            binding.desc.text = item.getString("title")
        }

        fun handleClick(position: Int, item: Variant.Map) {
            super.onItemChanged(position, item)
        }
    }
}
