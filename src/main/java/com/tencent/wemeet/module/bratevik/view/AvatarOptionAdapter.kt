/*
 * Shows a grid of face options for avatar creation, each a Variant.Map row, in either circular or
 * rectangular cells. Which cell is used depends on a style flag in the row. Each holder sizes its
 * avatar square from the screen width, loads the icon and any badge with Glide, and marks loading
 * and selected state. A tap sends the option id to the view model. The view model is shared by
 * both holder types.
 */
package com.tencent.wemeet.module.bratevik.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.bratevik.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ensureV
import bratevik.binding.AvatarElementBinding
import bratevik.binding.AvatarSelectableBinding

/**
 * Every entry in items must be a Variant.Map; any other value fails the casts in getItemViewType
 * and in both holders.
 */
internal class AvatarOptionAdapter(val viewModel: StatefulViewModel) :
    BaseListAdapter<Any?>() {

    override fun getItemViewType(position: Int): Int {
        // A true circle-style flag gives type 0 (circle cell); false gives type 1 (rectangle
        // cell).
        return if ((items[position] as Variant.Map).getBoolean("CreateFaceFaceOptionStyleInfoFields_kBooleanFaceOptionStyleIsCircle")) {
            0
        } else {
            1
        }

    }

    /**
     * Types 0 and 1 match getItemViewType; any other value throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
        return when (viewType) {
            0 -> CircleOptionViewHolder(inflater.inflate(R.layout.wm_ar_avatar_item_face_option_circle))
            1 -> RectangleOptionViewHolder(inflater.inflate(R.layout.wm_ar_avatar_item_face_option_rectangle))
            else -> throw IllegalArgumentException("invalid item view type" + viewType)
        }

    }

    // 圆形头像选择图标列表Item
    private inner class CircleOptionViewHolder(itemView: View) :
        BindableViewHolder<Any?>(itemView) {
        private val binding = AvatarElementBinding.bind(itemView)
        /**
         * Upper bound in pixels on the avatar's side, from 60dp.
         */
        private val maxSize = DensityUtil.dp2px(60)

        override fun onBind(position: Int, data: Any?) {
            render(position, data as Variant.Map)
        }

        override fun onItemChanged(position: Int, data: Any?) {
            handleClick(position, data as Variant.Map)
        }

        /**
         * The avatar is square: fit six cells into the usable width, subtract the cell's own
         * margins, then cap the result at maxSize.
         */
        protected fun render(position: Int, item: Variant.Map) {
            val layoutParams = binding.avatar.layoutParams as ConstraintLayout.LayoutParams

            val provider = AvatarUtil.device
            //区域宽度 - 左右margin
            val parentAvailableWidth =
                com.tencent.wemeet.sdk.util.DensityUtil.getScreenWidth() - (provider.getPortraitLayoutParams(AppGlobals.getApplication().applicationContext).horizontalMargin * 2)
            // For example, with a 1080px screen, 20px horizontal margin, density 3 and a 6px round
            // margin: (1040 - 144) / 6 = 149 using integer division, then 149 - 12 = 137. That is
            // below the 180px cap, so 137 is used.
            val maxWidth = (parentAvailableWidth - DensityUtil.dp2px(48)) / 6 -
                itemView.context.resources.getDimensionPixelSize(R.dimen.wm_ar_avatar_item_round_margin) * 2
            val size = maxWidth.coerceAtMost(maxSize)

            layoutParams.width = size
            layoutParams.height = size
            // The params are assigned back so the new size takes effect.
            binding.avatar.layoutParams = layoutParams

            val thumb =
                item.getString("CreateFaceFaceOptionInfoListFields_kStringFaceOptionInfoIconPath")
            val badgePath =
                item.getString("CreateFaceFaceOptionInfoListFields_kStringFaceOptionInfoBadgePath")
            val isLoading =
                item.getBoolean("CreateFaceFaceOptionInfoListFields_kBooleanFaceOptionInfoIsLoading")
            binding.progressBar.ensureV(isLoading)
            // The badge image is requested only when a path exists, and the pay placeholder shows
            // until it loads.
            if (badgePath.isNotEmpty()) {
                GlideHelper.getRequestManager(itemView).load(badgePath)
                    .placeholder(R.drawable.wm_ar_avatar_icon_avatar_pay)
                    .into(binding.payIcon)
            }
            binding.payIcon.ensureV(badgePath.isNotEmpty())

            val request = GlideHelper.getRequestManager(itemView).load(thumb)
            request.into(binding.avatar)

            val isSelected =
                item.getBoolean("CreateFaceFaceOptionInfoListFields_kBooleanFaceOptionInfoIsSelected")
            // Resource 0 clears the background, so only selected options show the circle
            // highlight.
            binding.container.setBackgroundResource(if (isSelected) R.drawable.wm_ar_avatar_item_bg_circle else 0)
        }

        /**
         * Runs the base class change handling first, then reports the tapped option's id to the
         * view model under action 229110.
         */
        fun handleClick(position: Int, item: Variant.Map) {
            super.onItemChanged(position, item)
            val param = Variant.CREATOR.newMap()
            param.set(
                "CreateFaceClickFaceOptionFields_kStringClickFaceOptionInfoId",
                item.getString("CreateFaceFaceOptionInfoListFields_kStringFaceOptionInfoOptionId")
            )
            // report the clicked face option to the view model
            viewModel.handle(229110, param)
        }
    }

    // 方形头像选择图标列表Item
    private inner class RectangleOptionViewHolder(itemView: View) :
        BindableViewHolder<Any?>(itemView) {
        private val binding = AvatarSelectableBinding.bind(itemView)
        /**
         * Same 60dp pixel cap as in the circle cell.
         */
        private val maxSize = DensityUtil.dp2px(60)

        override fun onBind(position: Int, data: Any?) {
            render(position, data as Variant.Map)
        }

        override fun onItemChanged(position: Int, data: Any?) {
            handleClick(position, data as Variant.Map)
        }

        /**
         * The rectangle grid fits four cells after a 32dp allowance, and subtracts the margins
         * after dividing rather than before.
         */
        protected fun render(position: Int, item: Variant.Map) {
            val layoutParams = binding.avatar.layoutParams as ConstraintLayout.LayoutParams

            val provider = AvatarUtil.device
            //区域宽度 - 左右margin
            val parentAvailableWidth =
                com.tencent.wemeet.sdk.util.DensityUtil.getScreenWidth() - (provider.getPortraitLayoutParams(AppGlobals.getApplication().applicationContext).horizontalMargin * 2)
            // For example, with 1040px usable and density 3: (1040 - 96) / 4 = 236. With a 8px
            // rectangle margin, 236 - 16 = 220, which maxSize caps to 180.
            val maxWidth = (parentAvailableWidth - DensityUtil.dp2px(32)) / 4
            val size =
                (maxWidth - itemView.context.resources.getDimensionPixelSize(R.dimen.wm_ar_avatar_item_rectangle_margin) * 2).coerceAtMost(
                    maxSize
                )
            layoutParams.width = size
            layoutParams.height = size
            binding.avatar.layoutParams = layoutParams

            val thumb =
                item.getString("CreateFaceFaceOptionInfoListFields_kStringFaceOptionInfoIconPath")
            val badgePath =
                item.getString("CreateFaceFaceOptionInfoListFields_kStringFaceOptionInfoBadgePath")

            val request = GlideHelper.getRequestManager(itemView).load(thumb)
            request.into(binding.avatar)

            // Without a badge path, payIcon keeps whatever image was bound before. Only its
            // visibility is changed below.
            if (badgePath.isNotEmpty()) {
                GlideHelper.getRequestManager(itemView).load(badgePath)
                    .placeholder(R.drawable.wm_ar_avatar_icon_avatar_pay)
                    .into(binding.payIcon)
            }

            val isLoading =
                item.getBoolean("CreateFaceFaceOptionInfoListFields_kBooleanFaceOptionInfoIsLoading")
            binding.progressBar.ensureV(isLoading)

            val isSelected =
                item.getBoolean("CreateFaceFaceOptionInfoListFields_kBooleanFaceOptionInfoIsSelected")
            binding.payIcon.ensureV(badgePath.isNotEmpty())
            // This cell marks selection with a separate icon instead of the background drawable
            // the circle cell uses.
            binding.selectedIcon.ensureV(isSelected)
        }

        /**
         * Same click flow as the circle cell: base handling first, then the option id is sent to
         * the view model as action 229110.
         */
        fun handleClick(position: Int, item: Variant.Map) {
            super.onItemChanged(position, item)
            val param = Variant.CREATOR.newMap()
            param.set(
                "CreateFaceClickFaceOptionFields_kStringClickFaceOptionInfoId",
                item.getString("CreateFaceFaceOptionInfoListFields_kStringFaceOptionInfoOptionId")
            )
            // report the clicked face option to the view model
            viewModel.handle(229110, param)
        }
    }

    companion object
}
