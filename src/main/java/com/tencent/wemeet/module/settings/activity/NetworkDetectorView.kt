/*
 * Shows a network check screen driven by a view model, with a detect panel (title, description,
 * button) and a result panel (icon, texts, list of check rows). Tapping detect or redetect puts
 * the button into a loading, disabled state and sends an action to the view model. The view model
 * answers through three annotated properties: one fills and resets the detect panel, one updates
 * its texts while running, and one builds the rows and swaps to the result panel. onFinishInflate
 * must run before any property handler, because it creates the binding and adapter they write to.
 */
package com.tencent.wemeet.module.settings.activity

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import databinding.NetworkDetectorViewBinding
import databinding.SettingsItemSettingNetworkDetectInfoBinding
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter

@WemeetModule(name = "settings")
class NetworkDetectorView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 125015543
    /**
     * Backing list handed to the adapter in onFinishInflate; netWorkDetectResult clears and
     * refills it on every result.
     */
    private val items = mutableListOf<NetworkConnectInfo>()
    /**
     * Set in onFinishInflate; reading it before inflation finishes throws.
     */
    lateinit var mAdapter: SingleLayoutListAdapter<NetworkConnectInfo>

    private lateinit var binding: NetworkDetectorViewBinding

    /**
     * Returns the detect panel to idle: restores the button label, hides the spinner and
     * re-enables the button that a click disabled; the header reuses the same title.
     */
    @VMProperty(name = 101701)
    fun netWorkDetectUIInit(value: Variant.Map) {
        binding.detectTitle.text = value.getString("title")
        binding.detectDesc.text = value.getString("desc")
        binding.detectButtonText.text = value.getString("button_text")
        binding.detectButtonText.isVisible = true
        binding.detectLoading.isVisible = false
        binding.detectButton.isEnabled = true
        binding.headerView.setMiddleText(value.getString("title"))
    }

    /**
     * Changes only the two texts, so the loading state set by the click handler stays as it is.
     */
    @VMProperty(name = 101700)
    fun netWorkDetectingUIUpdate(value: Variant.Map) {
        binding.detectTitle.text = value.getString("title")
        binding.detectDesc.text = value.getString("desc")
    }

    /**
     * Rebuilds the rows from the map's "items" list, picks the result icon and shows the result
     * panel in place of the detect panel.
     */
    @VMProperty(name = 101702)
    fun netWorkDetectResult(value: Variant.Map) {
        items.clear()
        val propsMap = value["items"].asList()
        for (i in 0 until propsMap.sizeDeprecated()) {
            val item = propsMap[i].asMap()
            items.add(NetworkConnectInfo().apply {
                itemText = item.getString("item_text")
                resultText = item.getString("result_text")
                // expandContent stays "" unless the key exists and holds a non-empty string.
                if (item.has("result_expand_content")) {
                    if (item.getString("result_expand_content").isNotEmpty()) {
                        expandContent = item.getString("result_expand_content")
                    }
                }
                textColor = item.getString("result_text_color").toColorOrDefault()
                errCode = item.getInt("err_code")
                showFold = item.getBoolean("show_fold")
                isFold = item.getBoolean("is_fold")
            })
        }
        mAdapter.setData(items)
        // The check passes only if every row has errCode 0; with codes [0, 0, 5, 0] the loop stops
        // at index 2 and the fail icon is shown. An empty list counts as success.
        var success = true
        for (i in 0 until items.size) {
            if (items[i].errCode != 0) {
                success = false
                break
            }
        }
        if (success) {
            binding.resultIcon.setImageResource(com.tencent.wemeet.module.base.R.drawable.icon_setting_network_detector_success)
        } else {
            binding.resultIcon.setImageResource(com.tencent.wemeet.module.base.R.drawable.icon_setting_network_detector_fail)
            // The redetect label is written only on the fail path.
            binding.redetectButton.text = value.getString("redetect_text")
        }

        binding.resultTitle.text = value.getString("result_title")
        binding.resultDesc.text = value.getString("result_desc")

        binding.detectLayout.isVisible = false
        binding.resultLayout.isVisible = true
    }

    /**
     * One row of the result list; its fields are filled from one entry of the "items" list in
     * netWorkDetectResult.
     */
    data class NetworkConnectInfo(
        /**
         * 数字类型
         */
        val itemType: Int = 1,
    ) {

        var itemText: String = ""

        var resultText: String = ""

        var expandContent: String = ""

        var textColor: Int = 0

        var errCode: Int = 0

        var showFold: Boolean = false

        var isFold: Boolean = true

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = NetworkDetectorViewBinding.bind(this)

        // The adapter inflates the row layout and wraps each inflated view in a ResultViewHolder.
        mAdapter = SingleLayoutListAdapter({ ResultViewHolder(it) }, R.layout.settings_item_setting_network_detect_info)
        binding.resultList.adapter = mAdapter
        binding.resultList.layoutManager = LinearLayoutManager(getActivity())

        // Passes the same list object that netWorkDetectResult later refills.
        mAdapter.setData(items)
        items.clear()

        // The view starts on the detect panel with the result panel hidden.
        binding.detectLayout.isVisible = true
        binding.resultLayout.isVisible = false

        // The button stays disabled until netWorkDetectUIInit enables it again.
        binding.detectButton.setOnClickListener {
            binding.detectButtonText.isVisible = false
            binding.detectLoading.isVisible = true
            binding.detectButton.isEnabled = false
            getViewModel().handle(558572010, Variant.ofMap("action" to "detect"))
        }

        // Goes back to the detect panel already in the loading state, then sends "redetect"
        // instead of "detect".
        binding.redetectButton.setOnClickListener {
            binding.resultLayout.isVisible = false
            binding.detectLayout.isVisible = true
            binding.detectButtonText.isVisible = false
            binding.detectLoading.isVisible = true
            binding.detectButton.isEnabled = false
            getViewModel().handle(558572010, Variant.ofMap("action" to "redetect"))
        }
    }

    /**
     * Inner class so that bound rows can call getViewModel on the enclosing view.
     */
    private inner class ResultViewHolder(itemView: View) : BaseViewHolder<NetworkConnectInfo>(itemView) {

        private val binding = SettingsItemSettingNetworkDetectInfoBinding.bind(itemView)

        @SuppressLint("SetTextI18n")
        override fun onBind(pos: Int, item: NetworkConnectInfo) {
            binding.itemText.text = item.itemText
            binding.resultText.text = item.resultText
            binding.expandContent.text = item.expandContent
            // textColor was converted from the "result_text_color" string by toColorOrDefault.
            binding.resultText.setTextColor(item.textColor)
            // Only the fourth row can be folded and expanded
            if (item.showFold && pos == 3) {
                // The icon and the extra content follow isFold: folded hides the content, unfolded
                // shows it.
                binding.foldIcon.isVisible = true
                if (item.isFold) {
                    binding.expandContent.isVisible = false
                    binding.foldIcon.setImageResource(R.drawable.network_detector_media_fold)
                } else {
                    binding.expandContent.isVisible = true
                    binding.foldIcon.setImageResource(R.drawable.network_detector_media_expand)
                }
                // The click only sends an event with no payload and does not change isFold here;
                // the row changes only when netWorkDetectResult rebuilds the list.
                binding.resultLayout.setOnClickListener {
                    getViewModel().handle(367888399)
                }
            } else {
                // Rows that cannot fold never show the icon or the extra content.
                binding.foldIcon.isVisible = false
                binding.expandContent.isVisible = false
            }
        }
    }

    companion object

}
