/*
 * Renders a confirmation panel from a view-model map: title, message, a list of accounts and up to
 * three buttons, each of which sends its own numeric command to the view model when clicked. A
 * second bound property turns the confirm button on or off. The account rows come from an inner
 * RecyclerView adapter that reads the list handed over with each map. The binding is inflated when
 * the view is built, so both property handlers can use it whenever the view model pushes values.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DefaultImageTarget
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.view.setVisible
import databinding.UnbindPhoneConfirmBinding

@WemeetModule(name = "login")
class UnbindPhoneConfirmView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Inflating with this layout as the parent puts the bound views inside this ConstraintLayout
     * at construction time, before any property handler runs.
     */
    private val binding = UnbindPhoneConfirmBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Runs on each pushed map and rebuilds everything from it: any missing key falls back to an
     * empty string or an empty list, so a partial map blanks the fields it omits.
     */
    @VMProperty(name = 830567)
    fun onMapUiData(uiDataMap: Variant.Map) {
        with(binding) {
            val title = if (uiDataMap.has("UnbindPhoneConfirmUIDataFields_kStringTitle"))
                uiDataMap.getString("UnbindPhoneConfirmUIDataFields_kStringTitle") else ""
            tvTitle.text = title

            val message = if (uiDataMap.has("UnbindPhoneConfirmUIDataFields_kStringMessage"))
                uiDataMap.getString("UnbindPhoneConfirmUIDataFields_kStringMessage") else ""
            tvMessage.text = message

            val accountList =
                if (uiDataMap.has("UnbindPhoneConfirmUIDataFields_kArrayAccountList"))
                    // When the key is absent the adapter gets an empty list, so getItemCount
                    // returns zero and no rows are shown.
                    uiDataMap.get("UnbindPhoneConfirmUIDataFields_kArrayAccountList").asList().copy()
                else Variant.newList().copy()
            // A new layout manager and adapter are set on every update, replacing the ones from
            // the previous map.
            rvAccountList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rvAccountList.adapter = AccountListAdapter(context, accountList)

            val cancelText =
                if (uiDataMap.has("UnbindPhoneConfirmUIDataFields_kStringCancelBtn"))
                    uiDataMap.getString("UnbindPhoneConfirmUIDataFields_kStringCancelBtn") else ""
            tvCancel.text = cancelText
            // A button is shown only when its text is non-empty; for example, a map without
            // kStringCancelBtn leaves tvCancel hidden, although its listener is still set.
            tvCancel.setVisible(cancelText.isNotEmpty())
            // The click starts a coroutine in viewModelScope that sends command 301035; 1000 is
            // the throttle argument passed with the listener.
            tvCancel.setOnThrottleClickListener({
                viewModelScope.launchWhenAttached {
                    viewModel.handle(301035)
                }
            }, 1000)

            val confirmText =
                if (uiDataMap.has("UnbindPhoneConfirmUIDataFields_kStringSureBtn"))
                    uiDataMap.getString("UnbindPhoneConfirmUIDataFields_kStringSureBtn") else ""
            tvConfirm.text = confirmText
            tvConfirm.setVisible(confirmText.isNotEmpty())
            tvConfirm.setOnThrottleClickListener({
                viewModelScope.launchWhenAttached {
                    // The confirm button sends 462558, separate from cancel (301035) and back
                    // (301220), so the view model can tell the three buttons apart.
                    viewModel.handle(462558)
                }
            }, 1000)

            val backText =
                if (uiDataMap.has("UnbindPhoneConfirmUIDataFields_kStringBackBtn"))
                    uiDataMap.getString("UnbindPhoneConfirmUIDataFields_kStringBackBtn") else ""
            tvBack.text = backText
            tvBack.setVisible(backText.isNotEmpty())
            tvBack.setOnThrottleClickListener({
                viewModelScope.launchWhenAttached {
                    viewModel.handle(301220)
                }
            }, 1000)
        }
    }

    /**
     * Setting both flags means a disabled confirm button shows as disabled and also stops taking
     * clicks.
     */
    @VMProperty(name = 733320)
    fun confirmBtnEnable(enable: Boolean){
        binding.tvConfirm.apply {
            isEnabled = enable
            isClickable = enable
        }
    }

    /**
     * Identifies which view model type this view binds to.
     */
    override val viewModelType: Int
        get() = 69030178

    /**
     * Looks up the icon and name views once for each inflated row, so binding does not repeat
     * findViewById.
     */
    private inner class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val corpIcon: ImageView = itemView.findViewById(R.id.ivCorpIcon)
        val corpName: TextView = itemView.findViewById(R.id.tvCorpName)
    }

    private inner class AccountListAdapter(private val context: Context, private val accountList: Variant.List) : RecyclerView.Adapter<AccountViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
            AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unbind_phone_account, parent, false))

        override fun getItemCount(): Int {
            // The row count is read from the list itself, so it always matches the entries
            // onBindViewHolder indexes.
            return accountList.sizeDeprecated()
        }

        override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
            // Each entry is read as a map; a missing logo gives an empty URL and the target is
            // given the default avatar drawable.
            val item = accountList[position].asMap()
            val icon = if (item.has("logo")) item.getString("logo") else ""

            ImageLoaderWrapper.defaultLoader.loadImage(
                holder.corpIcon.context,
                icon,
                DefaultImageTarget(holder.corpIcon, R.drawable.wm_login_unbind_default_avatar),
                true,
                true,
                false
            )

            // A missing name leaves the row's label empty rather than keeping the text from a
            // recycled row.
            val name = if (item.has("name")) item.getString("name") else ""
            holder.corpName.text = name
        }
    }

    companion object

}
