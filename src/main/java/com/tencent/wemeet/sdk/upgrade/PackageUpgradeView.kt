/*
 * Turns upgrade alerts from the view model into a non-cancelable dialog and reports user choices
 * back through numeric handle codes. All three bound properties route to showPackageUpdateAlert.
 * That method checks that the view model is attached and that no dialog is already showing for the
 * activity, then builds the title, a list of styled content lines and the button handlers from the
 * data map. A shared map keyed by activity holds the showing dialog, so repeated alerts do not
 * stack and onDetachedFromWindow can dismiss it.
 */
package com.tencent.wemeet.sdk.upgrade

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.upgrade.RProp
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.startActivitySafely

import java.util.WeakHashMap

import kotlinx.coroutines.launch

open class PackageUpgradeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object {
        /**
         * Keyed by the hosting activity. An entry is written only after a show succeeds, and it is
         * removed on dismiss only if it still maps to that same dialog.
         */
        private val dialogs = WeakHashMap<Any, Dialog>()
    }

    /**
     * Binds each content line, a CharSequence built in showPackageUpdateAlert, into the TextView
     * root of the item layout.
     */
    private class TextItemViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, item: Any?) {
            // Items are always CharSequence here; any other type would throw ClassCastException.
            val text = item as CharSequence
            bindText(position, text)
        }

        protected fun bindText(position: Int, item: CharSequence) {
            (itemView as TextView).apply {
                // LinkMovementMethod lets the clickable title and detail spans receive taps. The
                // transparent highlight hides the pressed-span tint.
                movementMethod = LinkMovementMethod()
                highlightColor = Color.TRANSPARENT
                text = item
            }
        }
    }

    override val viewModelType: Int get() {
        return 6
    }

    /**
     * The three alert properties are handled the same way; the policy difference reaches the
     * dialog only through the map's upgrade_policy value.
     */
    @VMProperty(name = RProp.PackageVm_kShowPackageUpgradePolicyMandatoryAlert)
    fun showMandatoryPackageUpdateAlert(data: Variant.Map) {
        showPackageUpdateAlert(data)
    }

    @VMProperty(name = RProp.PackageVm_kShowPackageUpgradePolicyOptionalAlert)
    fun showOptionalPackageUpdateAlert(data: Variant.Map) {
        showPackageUpdateAlert(data)
    }

    @VMProperty(name = RProp.PackageVm_kShowPackageUpgradePolicyOriginAlert)
    fun showOriginPackageUpdateAlert(data: Variant.Map) {
        showPackageUpdateAlert(data)
    }

    private fun showPackageUpdateAlert(data: Variant.Map?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "PackageUpgradeView.kt", "showPackageUpdateAlert", 78)

        if (!isViewModelAttached()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "view model is not attached", null,
                "PackageUpgradeView.kt", "showPackageUpdateAlert", 80)
            return
        }
        // A second alert while one is showing builds nothing. It sends code 5 straight away, the
        // same code a dismiss sends, so the view model is answered for this request.
        if (dialogs[activity]?.isShowing == true) {
            viewModel.handle(5)
            return
        }
        val dataCopy = data?.copy()
        // Null data ends here with nothing shown and nothing reported.
        if (dataCopy == null) {
            return
        }
        val activity = this.activity
        // 升级提示
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not close the dialog; only the buttons, a span
        // handler or view detach can.
        dialog.setCancelable(false)
        dialog.setOnDismissListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "on dismiss", null, "PackageUpgradeView.kt",
                "showPackageUpdateAlert\$lambda\$12\$lambda\$3", 95)
            // The identity check keeps this dismiss from removing an entry that a newer dialog for
            // the same activity has since replaced.
            if (dialogs[this@PackageUpgradeView.activity] == dialog) {
                dialogs.remove(this@PackageUpgradeView.activity)
            }
            viewModelScope.launch { viewModel.handle(5) }
        }
        dialog.setContentView(R.layout.layout_package_upgrade_alert)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val contentList = dialog.findViewById<RecyclerView>(R.id.contentList)
        val btnPositive = dialog.findViewById<TextView>(R.id.btnPositive)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val btnCancel = dialog.findViewById<TextView>(R.id.upgrade_later)
        tvTitle.text = dataCopy.getString("display_title")
        // The close button is hidden only when the key is present and true; otherwise it stays
        // visible.
        if (dataCopy.has("close_btn_invisible")) {
            val invisible = dataCopy.getBoolean("close_btn_invisible")
            if (invisible) {
                btnClose.visibility = View.GONE
            }
        }
        // Passed to the URL spans in content titles, which send code 22 with the tapped link.
        val titleClickCallback: (String) -> Unit = { url ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click upgrade feature: $url", null,
                "PackageUpgradeView.kt", "invoke", 116)
            viewModel.handle(22, Variant.ofMap("link" to url))
        }
        // Each entry of update_text_params becomes one styled line. With the key absent, the list
        // starts empty.
        val contentTexts = if (dataCopy.has("update_text_params")) {
            dataCopy.get("update_text_params").asList().map {
                buildTitleText(it, titleClickCallback)
            }.toMutableList()
        } else {
            mutableListOf()
        }
        val hasDetailLink = dataCopy.has("has_detail_link") && dataCopy.getBoolean("has_detail_link")
        if (hasDetailLink) {
            // The detail link is appended to the last content item; with has_detail_link set and
            // no update_text_params, an empty item is added to carry it.
            if (contentTexts.isEmpty()) contentTexts.add("")
            val detailText = contentTexts.last()
            val detailTitle = dataCopy.getString("update_details_title")
            val builder = SpannableStringBuilder(detailText)
            // The span covers only the appended detail title. For example, last text "Fix bugs"
            // (length 8) plus title "Details" gives a span over 8 to 15.
            val spanStart = builder.length
            builder.append(detailTitle)
            val spanEnd = builder.length
            builder.setSpan(DetailClickSpan(dialog, this), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentTexts[contentTexts.size - 1] = builder
        }
        val adapter = ViewHolderAdapter({ itemView -> TextItemViewHolder(itemView) },
            R.layout.item_package_upgrade_feature, contentTexts)
        contentList.layoutManager = LinearLayoutManager(dialog.context)
        contentList.adapter = adapter
        btnCancel.text = dataCopy.getString("cancel_or_terminate")
        // Cancel and close both send code 20 with the data and then dismiss. The dismiss listener
        // then also sends code 5.
        btnCancel.setOnClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click detail", null, "PackageUpgradeView.kt",
                "showPackageUpdateAlert\$lambda\$12\$lambda\$7", 160)
            viewModel.handle(20, dataCopy)
            dialog.dismiss()
        }
        btnPositive.text = dataCopy.getString("update_btn_title")
        btnPositive.setOnClickListener {
            // Policy 4 opens package_url in a viewer, finishes every activity in the current
            // activity's task and notifies the application view model. It does not dismiss the
            // dialog, so the listener's code 5 is not sent from here. Other policies send code 23
            // and dismiss.
            if (dataCopy.getInt("upgrade_policy") == 4) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dataCopy.getString("package_url")))
                this@PackageUpgradeView.activity.startActivitySafely(intent)

                val currentActivity = AppGlobals.currentActivity
                if (currentActivity != null) {
                    androidx.core.app.ActivityCompat.finishAffinity(currentActivity)
                    ModuleBase.applicationViewModel().handle(9)
                }
                return@setOnClickListener
            }
            viewModel.handle(23, dataCopy)
            dialog.dismiss()
        }
        btnClose.setOnClickListener {
            viewModel.handle(20, dataCopy)
            dialog.dismiss()
        }
        // A failed show, for example on a finishing activity, is logged instead of crashing; the
        // dialog is still reported below but stored only when showing.
        dialog.runCatching {
            show()
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(it), null,
                "PackageUpgradeView.kt", "showPackageUpdateAlert", 196)
        }
        // Code 24 is sent after the show attempt whether or not it succeeded, carrying
        // upgrade_policy as show_occasion.
        val variant = Variant.ofMap("show_occasion" to dataCopy.getInt("upgrade_policy"))
        viewModel.handle(24, variant)
        if (dialog.isShowing) {
            dialogs[activity] = dialog
        }
    }

    /**
     * A showing dialog is dismissed when this view leaves the window. Code 5 is launched here, and
     * the dismiss listener launches it too, so this path reports it from both places.
     */
    override fun onDetachedFromWindow() {
        val d = dialogs[activity]
        if (d != null && d.isShowing) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "dismiss upgrade dialog by view detached", null,
                "PackageUpgradeView.kt", "onDetachedFromWindow", 206)
            d.dismiss()
            viewModelScope.launch { viewModel.handle(5) }
        }
        super.onDetachedFromWindow()
    }

    /**
     * Builds one content line. A present title adds a colored bullet and then the title, either
     * clickable when a URL is given or plain with an optional color. The text always follows. For
     * example, title "New" with no url or title_color gives "•New" followed by the text.
     */
    private fun buildTitleText(data: Variant.Map, titleClickCallback: (String) -> Unit): CharSequence {
        val text = SpannableStringBuilder()

        val title = if (data.has("title")) data.getString("title") else null
        if (title != null) {
            val bulletColor = data.resolveColor(context, "dot_color")
            text.append("•", ForegroundColorSpan(bulletColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // A missing url key is treated like an empty url, so the title is not clickable.
            val url = if (data.has("url")) data.getString("url") else ""
            if (url.isNotEmpty()) {
                val titleColor = data.resolveColor(context, "title_color")
                val urlSpan = UrlClickSpan(titleColor, titleClickCallback, url)
                text.append(title, urlSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                if (data.has("title_color")) {
                    val titleColor = data.resolveColor(context, "title_color")
                    text.append(title, ForegroundColorSpan(titleColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    text.append(title)
                }
            }
        }
        // Unlike title and url, text is read without a has check.
        val content = data.getString("text")
        if (data.has("text_color")) {
            val textColor = data.resolveColor(context, "text_color")
            text.append(content, ForegroundColorSpan(textColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            text.append(content)
        }
        return text
    }

}
