/*
 * A ConstraintLayout that shows a webinar permission-application tip bar driven by a view model:
 * property callbacks toggle its visibility, open a permissions page in the in-meeting activity,
 * and fill the button, icon and text from a map. When the map gives an object/content pair instead
 * of a plain description, the view decides whether the object gets its own line by comparing its
 * measured text width with the description view's width. That width is captured once by a one-shot
 * layout listener registered in onFinishInflate. A pair that arrives before then is shown
 * combined, kept in pendingPair and laid out again when the listener fires.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.WebinarPermissionTipsBinding
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.apply_permission_tips.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.view.visible

class WebinarPermissionTips @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int = 196

    /**
     * Inflates the layout with this view as its parent, so the child views are attached here.
     */
    private val binding = WebinarPermissionTipsBinding.inflate(LayoutInflater.from(context), this)
    private var titleWidth = 0
    /**
     * Holds a pair received before titleWidth was known; it is cleared whenever newer content
     * arrives, so the listener never overwrites that newer content.
     */
    private var pendingPair: Pair<String, String>? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.permissionButton.setOnClickListener { getViewModel().handle(WRViewModel.Action_ApplyPermissionTips_kTipsConfirm) }
        binding.permissionDesc.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself means titleWidth is taken from the first layout only, and later
                // resizes do not update it.
                binding.permissionDesc.removeOnLayoutChangeListener(this)
                titleWidth = binding.permissionDesc.width
                pendingPair?.let { showTitle(it) }
                pendingPair = null
            }
        })
    }

    /**
     * When preLoad is true, measurement is skipped because titleWidth is not valid yet.
     */
    private fun showTitle(pair: Pair<String, String>, preLoad: Boolean = false) {
        if (preLoad) {
            showCombinedText(pair)
            return
        }

        // The object text is measured with the description's paint. For example, with a 300px wide
        // description and an object measuring 320px, the object moves to permissionName and the
        // description shows only the content; at 200px both are joined in the description.
        if (binding.permissionDesc.paint.measureText(pair.first) >= titleWidth) {
            binding.permissionName.text = pair.first
            binding.permissionName.visible = true
            binding.permissionDesc.maxLines = 2
            binding.permissionDesc.text = pair.second
        } else {
            showCombinedText(pair)
        }
    }

    private fun showCombinedText(pair: Pair<String, String>) {
        binding.permissionName.visible = false
        binding.permissionDesc.maxLines = 2
        binding.permissionDesc.text = pair.first + pair.second
    }

    @VMProperty(name = WRViewModel.Prop_ApplyPermissionTips_kBooleanOpenList)
    fun onOpenList() {
        // The callback takes no value, so the page opens on every invocation, whatever the boolean
        // holds.
        val intent = Intent(context, ModuleBase.inMeetingActivityClass)
        intent.putExtra("child_view_page", "permissions")
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * 当前是否可见
     */
    @VMProperty(name = WRViewModel.Prop_ApplyPermissionTips_kBooleanTipsVisible)
    fun onTipsVisible(isVisible: Boolean) {
        this.visible = isVisible
    }

    @VMProperty(name = WRViewModel.Prop_ApplyPermissionTips_kMapTipsUI)
    fun onUIUpdate(info: Variant.Map) {
        // The button title is always set, while the icon changes only when its key is present and
        // otherwise keeps its previous state.
        binding.permissionButton.text = info.getString("ApplyPermissionTipsTipsUIFields_kStringTipsCheckButtonTitle")
        if (info.has("ApplyPermissionTipsTipsUIFields_kBooleanTipsIconIsShow")) {
            binding.permissionIcon.visible = info.getBoolean("ApplyPermissionTipsTipsUIFields_kBooleanTipsIconIsShow")
        }

        if (info.has("ApplyPermissionTipsTipsUIFields_kStringDesc")) {
            binding.permissionDesc.text = info.getString("ApplyPermissionTipsTipsUIFields_kStringDesc")
            binding.permissionName.visible = false
            // Dropping the pending pair stops the first-layout listener from replacing this
            // description.
            pendingPair = null
        } else {
            val names =
                Pair(
                    info.getString("ApplyPermissionTipsTipsUIFields_kStringApplyPermissionObject"),
                    info.getString("ApplyPermissionTipsTipsUIFields_kStringApplyPermissionContent")
                )
            // A width of zero means the first layout of the description has not run yet.
            if (titleWidth <= 0) {
                // 宽度尚未测量，先合并显示，布局完成后再重新排版
                pendingPair = names
                showTitle(names, true)
            } else {
                pendingPair = null
                showTitle(names)
            }
        }
    }
}
