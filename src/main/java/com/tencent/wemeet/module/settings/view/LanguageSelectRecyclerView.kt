/*
 * Shows a language list with a check mark on the chosen entry and sets up the hosting activity's
 * header, all driven by values the view model pushes into the @VMProperty methods. The language
 * list fills the adapter, and the page UI map sets the header texts and click handlers. Other
 * pushes either save a language to shared preferences or apply it through LocaleManager and route
 * to the startup page. Tapping a row moves the checked flag and repopulates the list, while the
 * right header button sends the item at selectedIndex back to the view model, so selectedIndex is
 * shared by these three paths.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import settings.binding.LanguageItemBinding
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.activity.LanguageSelectListActivity
import com.tencent.wemeet.module.settings.modules.navigateTo
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag
import kotlinx.coroutines.launch

@WemeetModule(name = "settings")
class LanguageSelectRecyclerView constructor(context: Context, attr: AttributeSet?) :
    androidx.recyclerview.widget.RecyclerView(context, attr), MVVMView<StatefulViewModel> {

    /**
     * Every row uses the settings_item_language layout and is bound by LanguageViewHolder.
     */
    private val adapter: LanguageAdapter =
        LanguageAdapter({ LanguageViewHolder(it) }, R.layout.settings_item_language)

    /**
     * Starts at 0 and is only changed by populateLanguages or a row tap, so it keeps its old value
     * when a pushed list has no checked entry.
     */
    private var selectedIndex = 0

    init {
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Each map is copied before it reaches the adapter, and if several entries are checked the
     * last one wins, for example checked flags false, true, false give selectedIndex 1.
     */
    private fun populateLanguages(data: Variant.List) {
        val tmp = ArrayList<Any>()
        data.forEachIndexed { index, value ->
            tmp.add(value.asMap().copy())
            if (isLanguageChecked(value.asMap())) {
                selectedIndex = index
            }
        }
        adapter.replaceAll(tmp)
    }

    /**
     * A map without "title" yields an empty string, so the row shows blank text rather than
     * failing.
     */
    fun getLanguageTitle(data: Variant.Map): String {
        if (data.has("title")) {
            return data.getString("title")
        }
        return ""
    }

    /**
     * A missing "checked" key counts as unchecked.
     */
    fun isLanguageChecked(data: Variant.Map): Boolean {
        if (data.has("checked")) {
            return data.getBoolean("checked")
        }
        return false
    }

    /**
     * The map at selectedIndex is sent from a viewModelScope coroutine, so the handle call runs in
     * that scope rather than directly inside the click callback.
     */
    private fun onRightClick(view: View) {
        viewModelScope.launch {
            viewModel.handle(
                652842,
                adapter.getItem(selectedIndex) as Variant.Map
            )
        }
    }

    private fun onLeftClick(view: View) {
        // The !! throws if the view is not attached to an activity.
        activity!!.finish()
    }

    @VMProperty(name = 582708)
    fun onGetLanguageList(data: Variant.List) {
        populateLanguages(data)
    }

    /**
     * The language is applied first, then the startup page opens with the no-history flag so the
     * language page is not left on the back stack.
     */
    @VMProperty(name = 154040555)
    fun onKillProcess(data: Variant.Map) {
        val language = data.getString("language")
        val isSystemLanguage = data.getBoolean("select_system_language")
        LocaleManager.setLanguage(context, language, isSystemLanguage)
        (activity as Context).navigateTo(
            "wemeet://page/startup",
            flag = RouterActionFlag.kRouterActionFlagNoHistory.flag
        )
    }

    /**
     * The header comes from the hosting activity, so this cast fails if the view sits in any
     * activity other than LanguageSelectListActivity.
     */
    @VMProperty(name = 116018)
    fun onMapPageUIt(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onMapPageUIt:$data", null,
            "LanguageSelectRecyclerView.kt", "onMapPageUIt", 106
        )
        (activity as LanguageSelectListActivity).headerView.let {
            it.setMiddleText(data.asMap().getString("LanguageSelectPageUIFields_kStringPageUITitle"))
            it.setRightText(data.asMap().getString("LanguageSelectPageUIFields_kStringPageUIRightText"))
            // Passing 0 sets the right side to text only, and both text sizes use the same
            // dimension.
            it.setRightTextImage(0)
            it.setMiddleTextSize(DimenUtil.getDimension(BaseR.dimen.schedule_common_text_size))
            it.setRightTextSize(DimenUtil.getDimension(BaseR.dimen.schedule_common_text_size))
            it.setRightClickListener { view -> onRightClick(view) }
            it.setLeftClickListener { view -> onLeftClick(view) }
        }
    }

    @VMProperty(name = 568586)
    fun onSaveLanguageForNextStartup(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "language_trace SaveLanguageForNextStartup:$data", null,
            "LanguageSelectRecyclerView.kt", "onSaveLanguageForNextStartup", 94
        )
        // An auto-detect value is stored as an empty selection with is_manual_select_language
        // false, and a specific value is stored as itself with the flag true.
        val language = data.asString()
        val db = PreferenceManager.getDefaultSharedPreferences(context).edit()
        // an automatic (follow-system) language is stored as an empty selection
        db.putString("selected_language", if (LocaleManager.isAutoDetectType(language)) "" else language)
        // For an empty string, the manual-select flag keeps its earlier value.
        if (language.isNotEmpty()) {
            db.putBoolean("is_manual_select_language", !LocaleManager.isAutoDetectType(language))
        }
        // commit writes synchronously, so the values are stored before any restart that follows.
        db.commit()
    }

    override val viewModelType: Int get() = 116572183

    /**
     * Replies with the key LocaleManager detects for the system language, under "language".
     */
    @VMProperty(name = 192682)
    fun selectedSystemLanguage() {
        viewModel.handle(
            342843,
            Variant.CREATOR.newMap().apply {
                LocaleManager.detectSystemLanguageKey().also {
                    set("language", it)
                }
            })
    }

    inner class LanguageAdapter constructor(viewHolderCreator: (View) -> BindableViewHolder<Any>, @LayoutRes layoutId: Int) :
        ViewHolderAdapter<Any>(viewHolderCreator, layoutId) {

        init {
            // Item ids equal positions, which works with stable ids because the list is always
            // replaced as a whole.
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

    }

    private inner class LanguageViewHolder(itemView: View) : BindableViewHolder<Any>(itemView) {

        private val binding: LanguageItemBinding = LanguageItemBinding.bind(itemView)

        override fun onBind(position: Int, data: Any) {
            bindItem(position, data as Variant.Map)
        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            val title = getLanguageTitle(item)
            // The check icon is visible only for the entry whose "checked" is true.
            ViewUtils.setVisible(binding.ivSelected, isLanguageChecked(item))
            binding.tvLanguage.text = title
            // The listener captures the position at bind time.
            binding.layout.setOnClickListener { v: View -> onItemClick(position, v) }
        }

        /**
         * Tapping row 2 of three sets the checked flags to false, false, true on the existing
         * maps, and populateLanguages then copies them and sets selectedIndex to 2 again.
         */
        private fun onItemClick(position: Int, view: View) {
            selectedIndex = position
            val itemList = adapter.items as ArrayList<Variant.Map>
            val tmp = ArrayList<Variant.Map>()
            itemList.forEachIndexed { index, item -> item.set("checked", selectedIndex == index); tmp.add(item) }
            populateLanguages(Variant.CREATOR.ofList(tmp))
        }

    }

}
