/*
 * Shows interactive emoji as a six-column grid of item views driven by a stateful view model. The
 * view model pushes the list, enabled state, visibility and tap animations through the annotated
 * property methods, and item interactions flow back through itemTouchCallback to the view model's
 * handle calls. itemTouchCallback is only set in onViewModelAttached, so interactions before
 * attachment are dropped. Each child added to the grid gets margins picked by the current screen
 * orientation.
 */
package com.tencent.wemeet.module.member.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.CheckedState
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.itemview.FloatingEmojiItemView
import com.tencent.wemeet.module.member.view.itemview.ItemViewActionListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.DimenUtil
import org.greenrobot.eventbus.EventBus
import viewbinding.FloatingEmojiItemBinding

@WemeetModule(name = "member")
class FloatingInteractiveEmojiRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Starts with an empty list; rows are bound by EmojiViewHolder from the
     * item_floating_emoij_view layout.
     */
    private val mAdapter = BindableAdapter<Variant>(
        { itemView -> EmojiViewHolder(itemView) },
        R.layout.item_floating_emoij_view,
        Variant.newList()
    )

    init {
        adapter = mAdapter
        // Six cells per row, so eight emoji lay out as one full row of six and a second row of
        // two.
        layoutManager = GridLayoutManager(context, 6)
    }

    /**
     * Stays null until a view model is attached, and the holders call it with ?., so earlier item
     * events do nothing.
     */
    private var itemTouchCallback: MemberItemCallback? = null

    @VMProperty(name = 899737)
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(dataList: Variant.List) {
        // An empty push returns early, keeping the previous items and the current visibility.
        if (dataList.isEmpty()) {
            return
        }
        // Any non-empty push makes the grid visible and replaces every item with a copy of the
        // pushed list.
        visibility = VISIBLE
        (adapter as BindableAdapter<Variant>).replaceAll(dataList.copy())
    }

    @VMProperty(name = 117885)
    fun updateState(enable: Boolean) {
        // A disabled grid stays visible but is drawn at 40% opacity.
        alpha = if (enable) 1.0f else 0.4f
    }

    @VMProperty(name = 840057)
    fun updateVisibleState(visible: Boolean) {
        setVisibility(if (visible) View.VISIBLE else View.GONE)
        // Other components are told about the visibility change through a CheckedState event on
        // the default EventBus.
        EventBus.getDefault()
            .post(
                CheckedState(visible)
            )
    }

    @VMProperty(name = 287460)
    fun startAnim(data: Variant.Map) {
        // The emoji id carries the adapter position of the item to animate
        val position = try {
            data.getString("InMeetingEmojiReplyEmojiMultiClickAnimationFields_kStringEmojiId").toInt()
        } catch (e: Exception) {
            // A non-numeric id throws on toInt and ends the call without animating.
            return
        }
        // For example, with six items an id of "3" animates the fourth cell, while "6" or "-1" is
        // ignored.
        if (position < 0 || position >= mAdapter.itemCount) {
            return
        }
        val holder = findViewHolderForAdapterPosition(position)
        // A position whose holder is not currently laid out gets no animation.
        if (holder != null) {
            (holder as EmojiViewHolder).itemView.findViewById<View>(R.id.shape).let {
                it.visibility = View.VISIBLE
                it.playScaleAnimation()
            }
        }
    }

    private fun View.playScaleAnimation() {
        AnimatorSet().apply {
            // Inside apply, pivotX and pivotY belong to the receiver view, since AnimatorSet has
            // neither, so the view scales about the centre of an icon-sized square.
            pivotX = DimenUtil.getDimension(R.dimen.interactive_icon_size) / 2f
            pivotY = DimenUtil.getDimension(R.dimen.interactive_icon_size) / 2f
            playTogether(
                ObjectAnimator.ofFloat(this@playScaleAnimation, "scaleX", 0.9f, 1.0f).setDuration(300),
                ObjectAnimator.ofFloat(this@playScaleAnimation, "scaleY", 0.9f, 1.0f).setDuration(300)
            )
            start()
            // Once the set ends, the listener hides the shape again, so it shows only for the 300
            // ms pulse from 90% to 100%.
            addListener(AnimationEndHideListener(this@playScaleAnimation))
        }
    }


    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Sends false under 822933 before the callback below is installed.
        getViewModel(this).handle(822933, Variant.ofBoolean(false))
        itemTouchCallback = object : MemberItemCallback {
            // Shown items are not reported, so this does nothing.
            override fun onItemTitleChanged(position: Int, emojiId: String) { }

            // Forwards only the emoji id; the view and position are not sent to the view model.
            override fun onItemClicked(view: View, position: Int, emojiId: String) {
                getViewModel(this@FloatingInteractiveEmojiRecyclerView).handle(
                    1056057,
                    Variant.ofString(emojiId)
                )
            }
        }
    }

    private fun applyChildMargins(child: View?, layoutParams: ViewGroup.MarginLayoutParams) {
        // Only FloatingEmojiItemView children get margins, through the MemberMarginListener
        // variant that matches the orientation at the time they are added.
        if (child is FloatingEmojiItemView) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                (child as MemberMarginListener).applyLandscapeLayoutParams(layoutParams)
            } else {
                (child as MemberMarginListener).applyPortraitLayoutParams(layoutParams)
            }
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        child?.let {
            // Children without margin layout params are left untouched.
            if (child.layoutParams !is ViewGroup.MarginLayoutParams) {
                return
            }
            val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
            applyChildMargins(child, layoutParams)
        }
    }

    override val viewModelMetadata get(): ViewModelMetadata {
        // Builds a new metadata object on every read, always with the same id.
        return ViewModelMetadata(237505649)
    }

    private inner class EmojiViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        private val binding = FloatingEmojiItemBinding.bind(itemView)

        override fun onBind(position: Int, item: Variant) {
            // The item is read from a copy of its map, so the adapter's list is never touched.
            val map = item.asMap().copy()
            // A missing or blank png_path hides the icon instead of loading it with Glide.
            val pngPath = if (map.has("png_path")) map.getString("png_path") else ""
            if (!pngPath.isBlank()) {
                binding.emojiIcon.visibility = View.VISIBLE
                GlideHelper.getRequestManager(context).load(pngPath).into(binding.emojiIcon)
            } else {
                binding.emojiIcon.visibility = View.GONE

            }
            // The VIP badge shows only when both is_vip and show_vip_icon are true, and the result
            // is also kept in the badge's tag.
            val isVip = if (map.getBoolean("is_vip") && map.getBoolean("show_vip_icon")) true else false
            binding.vipIcon.tag = isVip
            binding.vipIcon.visibility = if (isVip) View.VISIBLE else View.GONE

            val emojiId = map.getString("emoji_id")
            binding.root.setInteractiveCallback(object : ItemViewActionListener {
                override fun onItemShown() {
                    itemTouchCallback?.onItemTitleChanged(position, emojiId)
                }
                // Routes onItemHidden events from the item view into the click path, which sends
                // emojiId to the view model.
                override fun onItemHidden() {
                    itemTouchCallback?.onItemClicked(binding.root,
                        position, emojiId)
                }
            })
        }
    }

    private class AnimationEndHideListener(private val target: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        /**
         * Only the end of the animation matters; the other callbacks do nothing.
         */
        override fun onAnimationEnd(animation: Animator) {
            target.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    companion object
}
