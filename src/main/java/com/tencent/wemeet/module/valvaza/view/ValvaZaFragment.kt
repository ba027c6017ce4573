/*
 * Shows a meeting's capacity and performance data as one vertical list. A Variant map arrives
 * under the "meeting_pay_info" key, either from the arguments set by newInstance or from a saved
 * state. buildItems flattens its groups into rows tagged by view_type and hands them to an
 * ActionSheetFactory set as the container's adapter. onCreateView must inflate the binding before
 * onActivityCreated reads the map and fills the list. The list's height follows orientation, and a
 * switch to dark theme finishes the host activity.
 */
package com.tencent.wemeet.module.valvaza.view

import com.tencent.wemeet.module.meetingdashboard.view.ValvaZaView
import com.tencent.wemeet.module.meetingdashboard.view.ActionSheetFactory
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.theme.AppThemeListener
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import app.valvaza.ui.ValvaZaFragmentViewBinding

/**
 * 控件面板页面
 */
class ValvaZaFragment : Fragment() {

    /**
     * lazy keeps a single instance, so the listener added in onCreate is the same object removed
     * in onDestroy.
     */
    private val appThemeListener: AppThemeListener by lazy {
        object : AppThemeListener() {
            override fun getActivity() = requireActivity() as AppCompatActivity
            override fun onAppThemeChanged(isDarkTheme: Boolean, theme: Int) {
                super.onAppThemeChanged(isDarkTheme, theme)
                // Only a change to dark theme closes the activity; other changes get just the base
                // handling.
                if (isDarkTheme) {
                    getActivity().finish()
                }
            }
        }
    }
    /**
     * Set in onCreateView; refreshAdapter checks isInitialized because it can be called before any
     * view exists.
     */
    private lateinit var mRootViewBinding: ValvaZaFragmentViewBinding
    private lateinit var mMeetingInfoMap: Variant.Map

    /**
     * Portrait uses these full-height params, while landscape uses wrapParams so the list is only
     * as tall as its rows.
     */
    private val matchParams: ViewGroup.LayoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT
    )
    private val wrapParams: ViewGroup.LayoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * Both builders append to this list in order, capacity rows first. It is cleared in
     * onDestroyView so a rebuilt view does not get a second set of rows.
     */
    private val items = mutableListOf<Variant.Map>()
    private var dashboardView: ValvaZaView? = null

    fun setDashboardView(valvaZaView: ValvaZaView) {
        this.dashboardView = valvaZaView
    }

    /** 添加容量信息列表 **/
    private fun addCapacityItems() {
        // A blank title only skips the header row; the entries below are still listed.
        val groupTitle = mMeetingInfoMap.getString("capacity_group_title")
        if (groupTitle.isNotEmpty()) {
            val groupTitleItem = Variant.newMap()
            groupTitleItem.set("group_title", groupTitle)
            // 1: 分组标题
            groupTitleItem.set("view_type", 1)
            items.add(groupTitleItem.copy())
        }
        val capacityList =
            mMeetingInfoMap.get("capacity_list").asList().copy()
        capacityList.forEachIndexed { _, capacityItem ->
            val capacityItemMap = capacityItem.asMap()
            // 2: 容量项
            capacityItemMap.set("view_type", 2)
            items.add(capacityItemMap.copy())
        }
        // The divider appears only if at least one capacity entry exists. For example, a capacity
        // title, two entries, no indicator title and three indicators give rows of types 1, 2, 2,
        // 3, 4, 4, 4.
        if (capacityList.size > 0) {
            val divider = Variant.newMap()
            // 3: 分割线
            divider.set("view_type", 3)
            items.add(divider.copy())
        }
    }

    /** 添加性能信息 **/
    private fun setupIndicators() {
        val groupTitle =
            mMeetingInfoMap.getString("indicator_group_title")
        if (groupTitle.isNotEmpty()) {
            val groupTitleItem = Variant.newMap()
            groupTitleItem.set("group_title", groupTitle)
            groupTitleItem.set(
                "view_type",
                1,
            )
            items.add(groupTitleItem.copy())
        }
        val indicatorList =
            mMeetingInfoMap.get("indicator_list").asList().copy()
        if (indicatorList.size > 0) {
            indicatorList.forEachIndexed { _, indicator ->
                val indicatorMap = indicator.asMap()
                // 4: 性能指标项
                indicatorMap.set("view_type", 4)
                items.add(indicatorMap.copy())
            }
        }
        // The adapter is created here, after both groups are in items, so it receives the full
        // list.
        val dashboardLayoutManager = LinearLayoutManager(
            mRootViewBinding.valvaZaContainer.context, LinearLayoutManager.VERTICAL, false
        )
        mRootViewBinding.valvaZaContainer.layoutManager = dashboardLayoutManager
        val containerAdapter = ActionSheetFactory(items)
        // The dashboard view is passed on only if setDashboardView ran before the list was built.
        if (null != dashboardView) {
            containerAdapter.setDashboardView(this.dashboardView!!)
        }
        mRootViewBinding.valvaZaContainer.adapter = containerAdapter

        // This applies the same orientation rule as onConfigurationChanged, so the first layout
        // already matches the current orientation.
        mRootViewBinding.valvaZaContainer.layoutParams =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                matchParams
            } else wrapParams
    }

    private fun buildItems() {
        addCapacityItems()
        setupIndicators()
    }

    fun refreshAdapter(){
        if (::mRootViewBinding.isInitialized) {
            (mRootViewBinding.valvaZaContainer.adapter as ActionSheetFactory).refreshMeetingData()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a loaded session, the map and the list are never set up, which is why onDestroy
        // and onSaveInstanceState check isInitialized.
        if (!WemeetSession.isAppCommonLoaded()) {
            return
        }

        // A saved state takes priority over the arguments; both keep the map under the same key,
        // so they are read the same way.
        val args = when (savedInstanceState == null) {
            true -> arguments
            else -> savedInstanceState
        }

        // Either !! throws if the bundle or its entry is missing.
        mMeetingInfoMap = args!!.getParcelable<Variant>("meeting_pay_info")!!.asMap()
        buildItems()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // 窗口在portrait和landscape状态下改变列表的高度
        mRootViewBinding.valvaZaContainer.layoutParams =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                matchParams
            } else wrapParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppThemeUtil.addListener(appThemeListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootViewBinding = ValvaZaFragmentViewBinding.inflate(inflater, container, false)
        return mRootViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AppThemeUtil.removeListener(appThemeListener)
        // The map is kept while only the view is gone, so a state save still stores its data.
        if (::mMeetingInfoMap.isInitialized) {
            mMeetingInfoMap.clear()
        }
    }

    override fun onDestroyView() {
        // Dropped together with the view; a new view needs another setDashboardView call to pass
        // it to the adapter.
        dashboardView = null
        items.clear()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mMeetingInfoMap.isInitialized) {
            // Stored under the arguments' key so onActivityCreated can restore from it after
            // recreation.
            outState.putVariant(
                "meeting_pay_info",
                mMeetingInfoMap.copy().variant
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Puts the map in arguments under the key that onActivityCreated reads.
         */
        fun newInstance(meetingInfoMap: Variant): ValvaZaFragment {
            val bundle = Bundle()
            bundle.putVariant("meeting_pay_info", meetingInfoMap)
            return ValvaZaFragment().apply {
                arguments = bundle
            }
        }
    }
}
