/*
 * Fills one company-contacts list row from a ContactItemInfo, drawing it either as a department
 * row or as a person row. The single entry point bind sets the checkbox icon and its spoken
 * description, styles the status tag through bindTag, then shows the views for the row kind. When
 * a search keyword is passed, person rows get the first case-insensitive match in the name and job
 * title coloured by highlightMatch, and the job title may wrap to two lines.
 */
package com.tencent.wemeet.module.companycontacts.view

import com.tencent.wemeet.sdk.meeting.refresh
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import companycontacts.binding.ArchNormalItemBinding
import model.ContactItemInfo
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.view.DensityUtil

abstract class CompanyContactsItemBinder {
    /**
     * Callers reach these helpers through the class name; the class itself holds no state.
     */
    companion object ItemBinder {

        /**
         * Colours only the first occurrence of keyword and returns whether one was found, leaving
         * spanBuilder unchanged when there is none.
         */
        private fun highlightMatch(spanBuilder: SpannableStringBuilder, context: Context, keyword: String): Boolean {
            val text = spanBuilder.toString()
            // For example, name "Alice Wang" with keyword "wang" gives matchIndex 6, so the span
            // covers 6 to 10.
            val matchIndex = text.indexOf(keyword, ignoreCase = true)
            if (matchIndex == -1) {
                return false
            }

            val color = ResourcesCompat.getColor(context.resources, R.color.wm_company_contacts_search_highlight, context.theme)
            val span = ForegroundColorSpan(color)
            // The match is found on the original text, so the span end uses the original keyword
            // length.
            spanBuilder.setSpan(span, matchIndex, matchIndex + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return true
        }

        private fun bindTag(tvActivateStatus: TextView, itemInfo: ContactItemInfo) {
            // The tag is styled only while it is visible, so a hidden tag keeps whatever text and
            // background it had before.
            val shouldHideTag = !itemInfo.showUserStatus
            if (shouldHideTag) {
                tvActivateStatus.visibility = View.GONE
            } else {
                tvActivateStatus.visibility = View.VISIBLE
            }

            if (tvActivateStatus.visibility == View.VISIBLE) {
                tvActivateStatus.text = itemInfo.userStatusText

                // Without a tag color of its own, the theme's tertiary text color is used
                val textColor = if (itemInfo.userStatusColor.isColorUnset()) {
                    tvActivateStatus.context.getColorCompat(com.tencent.wemeet.sdk.util.R.color.wm_color_text_tertiary)
                } else {
                    itemInfo.userStatusColor
                }
                tvActivateStatus.setTextColor(textColor)


                // With a border colour, the tag gets a 4dp-radius bubble with a half-dp stroke and
                // 4dp/1dp/4dp/2dp padding. Without one, the padding and background are cleared.
                if (itemInfo.userStatusBorderColor.isColorUnset()) {
                    tvActivateStatus.setPadding(0, 0, 0, 0)
                    tvActivateStatus.background = null
                } else {
                    val typeBubbleDrawable = GradientDrawable()
                    tvActivateStatus.setPadding(
                        DensityUtil.dpToPx(4),
                        DensityUtil.dpToPx(1),
                        DensityUtil.dpToPx(4),
                        DensityUtil.dpToPx(2)
                    )
                    typeBubbleDrawable.shape = GradientDrawable.RECTANGLE
                    typeBubbleDrawable.cornerRadius = DensityUtil.dpToPx(4).toFloat()
                    typeBubbleDrawable.setStroke(DensityUtil.dpToPxDouble(0.5).toInt(), itemInfo.userStatusBorderColor)
                    tvActivateStatus.background = typeBubbleDrawable
                }

                // A fill colour replaces the bordered bubble set just above, so the stroke is not
                // drawn, while the padding from the border step stays.
                if (itemInfo.userStatusBgColor.isColorSet()) {
                    val typeBubbleDrawable = GradientDrawable()
                    typeBubbleDrawable.shape = GradientDrawable.RECTANGLE
                    typeBubbleDrawable.cornerRadius = DensityUtil.dpToPx(3).toFloat()
                    typeBubbleDrawable.setColor(itemInfo.userStatusBgColor)
                    tvActivateStatus.background = typeBubbleDrawable
                }

                // A value of 0.0 keeps the padding chosen by the border step.
                if (itemInfo.userStatusHPadding == 0.0) {
                    return
                }

                // A custom horizontal padding (in dp) replaces the padding set above
                val innerVSpacing = DensityUtil.dpToPx(2)
                // For example, userStatusHPadding 6.0 gives 6dp left and right and 2dp top and
                // bottom, converted to pixels.
                val innerHSpacing = DensityUtil.dpToPxDouble(itemInfo.userStatusHPadding).toInt()

                tvActivateStatus.setPadding(innerHSpacing, innerVSpacing, innerHSpacing, innerVSpacing)
            }
        }

        /**
         * Pass a non-null sequence only in search results; it switches on highlighting and
         * two-line job titles.
         */
        fun bind(binding: ArchNormalItemBinding, itemInfo: ContactItemInfo, sequence: CharSequence? = null) {
            binding.ivSelect.setImageResource(
                when (itemInfo.selectType) {
                    // selectType 1 to 4 map to all, some, select-disabled and disabled; any other
                    // value shows the empty checkbox.
                    1 -> R.drawable.wm_company_contacts_icon_checkbox_select_all
                    2 -> R.drawable.wm_company_contacts_icon_checkbox_select_some
                    3 -> R.drawable.wm_company_contacts_icon_checkbox_select_disable
                    4 -> R.drawable.wm_company_contacts_icon_checkbox_disable
                    else -> R.drawable.wm_company_contacts_icon_checkbox_select_none
                }
            )
            // Uses the same selectType cases as the icon, so the spoken description always matches
            // the drawn state.
            binding.ivSelect.contentDescription = binding.ivSelect.context.resources.getString(
                when (itemInfo.selectType) {
                    1 -> R.string.wm_company_contacts_content_desc_selected_all
                    2 -> R.string.wm_company_contacts_content_desc_selected_smome
                    3 -> R.string.wm_company_contacts_content_desc_selected_disable
                    4 -> R.string.wm_company_contacts_content_desc_disable
                    else -> R.string.wm_company_contacts_content_desc_none
                }
            )

            bindTag(binding.tvActivateStatus, itemInfo)

            // Both branches set the visibility of every view they touch, so a binding that earlier
            // showed the other row kind keeps no leftover views.
            if (itemInfo.isDept) {
                binding.ivSelect.visibility = when {
                    itemInfo.selectBtnVisible -> View.VISIBLE
                    // INVISIBLE still reserves the checkbox space, so in select mode department
                    // rows stay aligned with rows that show a checkbox.
                    itemInfo.selectMode -> View.INVISIBLE
                    else -> View.GONE
                }

                binding.ivFolder.visibility = View.VISIBLE
                binding.tvDept.visibility = View.VISIBLE
                // Department rows show userName in tvDept, while person rows show name in tvName.
                binding.tvDept.text = itemInfo.userName
                binding.ivEnterDept.visibility = View.VISIBLE
                binding.tvName.visibility = View.GONE
                binding.tvJobTitle.visibility = View.GONE
                binding.avatarView.visibility = View.GONE
                binding.avatarShadow.visibility = View.GONE
            } else {
                binding.ivSelect.visibility = if (itemInfo.selectBtnVisible) View.VISIBLE else View.GONE
                binding.ivFolder.visibility = View.GONE
                binding.tvDept.visibility = View.GONE
                binding.ivEnterDept.visibility = View.GONE
                binding.tvName.visibility = View.VISIBLE
                // An empty job title removes its line completely instead of leaving a blank gap.
                binding.tvJobTitle.visibility = if (itemInfo.jobTitle.isEmpty()) View.GONE else View.VISIBLE
                val nameBuilder = SpannableStringBuilder(itemInfo.name)
                val jobTitleBuilder = SpannableStringBuilder(itemInfo.jobTitle)

                // Each mode sets maxLines and ellipsize itself, so a view bound in the other mode
                // does not keep the previous line limit. In search mode the job title is not
                // ellipsized, so the highlight is not cut off.
                if (sequence != null) {
                    ItemBinder.highlightMatch(nameBuilder, binding.root.context, sequence.toString())
                    ItemBinder.highlightMatch(jobTitleBuilder, binding.root.context, sequence.toString())
                    binding.tvJobTitle.setContent(jobTitleBuilder)
                    binding.tvJobTitle.maxLines = 2
                    binding.tvJobTitle.ellipsize = null
                } else {
                    binding.tvJobTitle.text = jobTitleBuilder
                    binding.tvJobTitle.maxLines = 1
                    binding.tvJobTitle.ellipsize = TextUtils.TruncateAt.MIDDLE
                }

                binding.tvName.text = nameBuilder
                binding.avatarView.visibility = View.VISIBLE
                // The avatar is given its user before refresh is called.
                binding.avatarView.setUser(itemInfo.userInfo)
                binding.avatarView.refresh()
                binding.avatarShadow.visibility = View.VISIBLE
            }
        }
    }
}
