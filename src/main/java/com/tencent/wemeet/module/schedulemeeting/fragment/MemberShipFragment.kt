/*
 * Shows a bottom sheet with one inflated row per entry of a Variant list, and a check mark on the
 * row whose "type" equals the preselected type. show puts the list, title and preselected type
 * into the arguments and stores the two callbacks on the instance. onViewCreated reads the
 * arguments back and builds the rows. Tapping a row hides every recorded check mark, shows its
 * own, passes the row's "item_desc" and "type" to the item callback, then dismisses the sheet. A
 * row whose entry names a guide scene shows a tag icon, and the icon's popover action passes the
 * row's "item_pay_tag_tips" map to the tag icon callback.
 */
package com.tencent.wemeet.module.schedulemeeting.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.giftcard.BuesinessBottomSheetFragment
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperTipsPopover
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView
import java.lang.ref.WeakReference
import schedule.binding.FragmentItemViewBinding

class MemberShipFragment : BuesinessBottomSheetFragment() {

    companion object {

        fun show(
            host: BottomSheetHost,
            data: MemberShipData,
            itemClickListener: (menuItemId: String, defaultSelectType: Int) -> Unit,
            tagIconClickListener: (data: Variant.Map) -> Unit,
        ): Boolean {
            // The builder lambda makes the sheet registered under this tag, and the Boolean from
            // showIfAbsent is returned unchanged.
            return showIfAbsent("dialog_member_ship_detail", host) {
                MemberShipFragment().apply {
                    arguments = Bundle().apply {
                        // These keys must match the ones onViewCreated reads: "item", "title" and
                        // "defaultSelect".
                        putVariant("item", data.list)
                        putString("title", data.title)
                        putInt("defaultSelect", data.defaultSelectMemberShipType)
                    }
                    // The callbacks are fields, not Bundle entries. A fragment created without
                    // show has null callbacks, and the ?.invoke calls then do nothing.
                    setItemClickListener(itemClickListener)
                    setTagIconClickListener(tagIconClickListener)
                }
            }
        }
    }

    private var itemClickListener: ((menuItemId: String, defaultSelectType: Int) -> Unit)? = null
    private var tagIconClickListener: ((data: Variant.Map) -> Unit)? = null
    /**
     * Holds each row's check image, so a click on one row can hide the marks on all the others.
     * Views already collected return null from get() and are skipped.
     */
    private val checkedImageViews = mutableListOf<WeakReference<ImageView>>()

    private fun setTagIconClickListener(tagIconClickListener:  (data: Variant.Map) -> Unit) {
        this.tagIconClickListener = tagIconClickListener
    }

    private fun setItemClickListener(itemClickListener: (menuItemId: String, defaultSelectType: Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    private fun setupTagIconTips(context: Context, tagIcon: TagIconWrapperView, data: Variant.Map) {
        // When the tips entry is missing or null, an empty map is used, so all three popover texts
        // fall back to "".
        val tipsData = if (data.has("item_pay_tag_tips") && !data["item_pay_tag_tips"].isNullptr()) {
            data["item_pay_tag_tips"].asMap().copy()
        } else {
            Variant.newMap()
        }
        val infoContent = if (tipsData.has("info_content")) {
            tipsData.getString("info_content")
        } else {
            ""
        }
        val payContent = if (tipsData.has("pay_content")) {
            tipsData.getString("pay_content")
        } else {
            ""
        }
        val jumpText = if (tipsData.has("jump_text")) {
            tipsData.getString("jump_text")
        } else {
            ""
        }
        tagIcon.setTipsData(tipsData)
        // The popover is built anew each time the callback fires, using the texts read once above.
        tagIcon.setTipsCallback {
            val popover = TagIconWrapperTipsPopover(context)
            popover.content = infoContent
            popover.guide = payContent
            popover.extraText = jumpText
            // The action button hands the same tipsData map to the tag icon callback, then closes
            // the popover.
            popover.onActionClickListener = View.OnClickListener {
                tagIconClickListener?.invoke(tipsData)
                popover.dismiss()
            }
            // The popover is shown only when the context resolves to an Activity. Otherwise the
            // tap does nothing.
            context.asActivity()?.let {
                popover.show(it, tagIcon)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_member_ship

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the list that show stored under "item" and casts it back to a Variant list.
        val item = (arguments?.getParcelable<Parcelable>("item") as Variant).asList()
        val title = view.findViewById<TextView>(R.id.title)
        val memberShipPanel = view.findViewById<LinearLayout>(R.id.memberShipPanel)
        // The template row's layout params are reused for every row added to the panel.
        val btnLayout = view.findViewById<RelativeLayout>(R.id.layoutTemplate)

        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
        // This stays a nullable Int. When arguments are null, the == comparison below matches no
        // row, so no mark is shown.
        val defaultSelectType = arguments?.getInt("defaultSelect")
        title.text = arguments?.getString("title")
        item.forEach {
            val itemBinding = FragmentItemViewBinding.inflate(layoutInflater)
            val itemView = itemBinding.root
            itemBinding.leftTitle.text = it.asMap().getString("content")
            // A missing or empty scene hides the tag icon. The tips are still attached to it
            // below.
            val bizGuideScene = if (it.asMap().has("tag_icon_biz_guide_scene")) {
                it.asMap().getString("tag_icon_biz_guide_scene")
            } else {
                ""
            }
            ViewUtils.setVisible(itemBinding.tagIcon,bizGuideScene.isNotEmpty())
            itemBinding.tagIcon.updateBizGuideScene(bizGuideScene)
            setupTagIconTips(requireContext(),itemBinding.tagIcon,it.asMap())
            val currentContext = context
            if (currentContext != null) {
                // "disable" defaults to false. It only picks the text color; the row's click
                // listener is set either way.
                val isDisable = if (it.asMap().has("disable")){
                    it.asMap().getBoolean("disable")
                }else{
                    false
                }
                val color = ContextCompat.getColor(
                    currentContext,
                    if (isDisable) UtilR.color.wm_color_text_disabled else UtilR.color.wm_color_text_primary
                )
                itemBinding.leftTitle.setTextColor(color)
            }
            // These values are captured at build time and reported when the row is clicked.
            val membershipSelectedType = it.asMap().getString("item_desc")
            val currentItemType = it.asMap().getInt("type")
            val imageView = itemBinding.ivChecked
            // For example, with defaultSelect 2 and rows of type 1, 2 and 3, only the second row's
            // check mark is visible.
            ViewUtils.setVisible(imageView, defaultSelectType == currentItemType)
            itemView.setOnClickListener {
                // Only the clicked item keeps its check mark
                checkedImageViews.forEach { reference ->
                    reference.get()?.let { checked -> ViewUtils.setVisible(checked, false) }
                }
                ViewUtils.setVisible(imageView, true)
                itemClickListener?.invoke(membershipSelectedType, currentItemType)
                // The sheet closes right after the callback runs, so the newly shown mark is
                // visible only briefly.
                dismiss()
            }
            // The row is registered here so that clicks on later rows can hide its mark.
            checkedImageViews.add(WeakReference(imageView))
            memberShipPanel.addView(itemView,btnLayout.layoutParams)
        }
    }
}
