/*
 * Shows a job-title line with a certification icon for a meeting member and adjusts its own width
 * constraint inside a ConstraintLayout parent. setCertificationInfo sets the text, picks the icon
 * by certification type and sets the visibility of an external remark view. It then clones the
 * parent's constraints, sets this view's width from measureCertificationWidth and applies the set
 * back to the parent.
 */
package com.tencent.wemeet.module.member.view.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import viewbinding.CertificationInfoBinding

@WemeetModule(name = "member")
class InMeetingMemberCertificationInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as parent, so the certification layout's children become children of
     * this view.
     */
    val binding = CertificationInfoBinding.inflate(LayoutInflater.from(context), this)


    /**
     * The width is dp2px(81) when the text is at least dp2px(60) wide, and otherwise the last
     * measuredWidth, which is 0 before the first measure. For example, if dp2px(60) is 120 and the
     * text measures 130, the width is dp2px(81). It returns 0, which ConstraintSet treats as
     * MATCH_CONSTRAINT, unless the type is 2 and either flag is true.
     */
    private fun measureCertificationWidth(
        certificationType: Int,
        isShowCertification: Boolean,
        remarkVisiblity: Boolean
        ):Int{
        val width = if (binding.content.paint.measureText(binding.content.text.toString())
            >= DensityUtil.dp2px(60)) DensityUtil.dp2px(81) else measuredWidth
            if (certificationType == 2 && (isShowCertification || remarkVisiblity)) {
                    return width
            } else {
                    return 0
            }
    }

    /**
     * 设置认证信息
     * @param jobTitle 认证文字
     * @param certifyType 1是一般认证，2是企业认证
     * @param remarkView 备注的view， 没有为null
     * @param orgInfoVisible 是否展示组织信息
     * @param companyNameVisible 是否展示公司名称，展示时隐藏备注
     * */
    fun setCertificationInfo(
        jobTitle: String,
        certifyType: Int,
        remarkView: TextView?,
        orgInfoVisible: Boolean,
        companyNameVisible: Boolean,
    ) {
        if (certifyType == 2) {
            binding.content.text = jobTitle
            // For type 2 the remark keeps its current visibility, or GONE when no remark view
            // exists. Showing the company name forces it to GONE.
            var remarkVisiblity = remarkView?.visibility ?: GONE
            if (companyNameVisible) {
                remarkVisiblity = GONE
                remarkView?.visibility = remarkVisiblity
            } else {
                remarkView?.visibility = remarkVisiblity
            }
            binding.certificationIcon.setImageResource(R.drawable.wm_member_ic_corp_certificated)
        } else {
            binding.content.text = jobTitle
            remarkView?.visibility = GONE
            binding.certificationIcon.setImageResource(R.drawable.wm_member_ic_certificated)
        }
        // 在父布局中更新本控件的宽度约束
        if (this.parent is ConstraintLayout) {
            val set = ConstraintSet()
            val parent = this.parent as ConstraintLayout?
            set.clone(parent)
            var remarkVisiblity2 = false
            // The remark counts only if the view exists, is visible and has text, so an empty but
            // visible remark does not widen this view.
            if (remarkView != null && ViewUtils.isVisible(remarkView) && remarkView.text.isNotEmpty()) {
                remarkVisiblity2 = true
            }
            set.constrainWidth(this.id, measureCertificationWidth(certifyType,orgInfoVisible,remarkVisiblity2))
            set.applyTo(parent)
        }
    }
}
