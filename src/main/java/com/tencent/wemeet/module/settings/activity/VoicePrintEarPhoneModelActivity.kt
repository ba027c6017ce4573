/*
 * Shows a two-column grid of text items under a title and a body text, all taken from the
 * launching Intent's extras once they are converted to a Variant. initViewBinding inflates the
 * layout and makes the title bar's left button finish the screen. onCreateSafely then sets up the
 * grid with an empty adapter, and handleIntent fills the title, text and list.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.VoicePrintEarPhoneItemBinding
import com.tencent.wemeet.module.settings.databinding.VoicePrintEarPhoneModelBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter as ListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder as ListViewHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 耳机列表
 */
class VoicePrintEarPhoneModelActivity(@LayoutRes private val layoutId: Int = R.layout.settings_activity_voice_print_ear_phone_model) :
    BaseActivity() {

    /**
     * Number of columns in the grid layout manager.
     */
    private val spanCount = 2
    private lateinit var binding: VoicePrintEarPhoneModelBinding
    /**
     * Stays null until onCreateSafely creates it, which is why handleIntent calls it through a
     * safe call.
     */
    private var adapter: ListAdapter<Variant>? = null
    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isViewBindingEnabled(): Boolean = true

    override fun initViewBinding() {
        binding = VoicePrintEarPhoneModelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setLeftClickListener {
            finish()
        }
    }

    /**
     * 页面数据初始化
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Reads binding, so it depends on initViewBinding having assigned the lateinit field;
        // otherwise this line throws.
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, spanCount)
        // The adapter starts with an empty list, so the grid shows nothing until handleIntent
        // passes data to setData.
        adapter = ListAdapter(
            { itemView: View -> EarPhoneModelViewHolder(itemView) },
            R.layout.item_voice_print_earphone_list,
            Variant.CREATOR.newList()
        )
        binding.recyclerView.adapter = adapter
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val bundle = intent.extras
        // With no extras, data is null: the title and text keep their layout values and the list
        // stays empty.
        val data = bundle?.toVariant()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "enhance_voice_trace , intent data=$data", null,
            "VoicePrintEarPhoneModelActivity.kt", "handleIntent", 48
        )
        if (data != null) {
            binding.titleBar.setMiddleText(data.getString("model_title")) // 标题
            binding.contentText.text = data.getString("model_content") // 内容
            // Each element of the "model_list" entry becomes one grid cell.
            adapter?.setData(data.get("model_list").asList()) // 列表
        }
    }

    /**
     * list item View的描述类
     */
    class EarPhoneModelViewHolder(itemView: View) : ListViewHolder<Variant>(itemView) {
        private val binding = VoicePrintEarPhoneItemBinding.bind(itemView)
        override fun bindItem(position: Int, item: Variant) {
            // Each item is shown as its plain string value.
            binding.title.text = item.asString()
        }
    }
}
