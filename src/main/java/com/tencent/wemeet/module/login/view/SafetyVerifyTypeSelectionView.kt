/*
 * A login-module layout that shows the available safety-verification methods and reports the
 * user's choice back to a view model. The view model pushes annotated properties into it.
 * onMapUiData fills the title, description and step bar, and onSelections builds a RecyclerView
 * whose adapter renders one row per map in the selection list. Tapping a row forwards that row's
 * map through onTypeSelectionItemClick. onWechatLogin starts WeChat authorization and sends the
 * resulting auth code back. Every call into the view model is launched in the view-model scope
 * with launchWhenAttached.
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
import app.login.binding.SafetyVerifyTypeSelectionBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.loginutlis.with
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "login")
class SafetyVerifyTypeSelectionView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Inflated with this view as parent when the view is constructed, so every binding field is
     * ready before any property callback arrives.
     */
    private val binding = SafetyVerifyTypeSelectionBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int get() = 798463368

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs only after inflation completes, so the header's default action is wired to
        // whichever activity hosts this view.
        binding.headerView.setDefaultAction(getActivity())
    }

    @VMProperty(name = 507207)
    fun onMapUiData(mapUiData: Variant.Map) {
        // A missing key clears the text to "" rather than keeping an older value, so a map holding
        // only a description also blanks the title.
        binding.titleText.text = if (mapUiData.has("SafetyLoginVerifyUiDataFields_kStringTitle")) mapUiData.getString("SafetyLoginVerifyUiDataFields_kStringTitle") else ""
        binding.descText.text = if (mapUiData.has("SafetyLoginVerifyUiDataFields_kStringDesc")) mapUiData.getString("SafetyLoginVerifyUiDataFields_kStringDesc") else ""
        if (mapUiData.has("SafetyLoginVerifyUiDataFields_kArrayStepTitles")) {
            binding.stepsBar.setVisible(true)
            // The list is copied before iterating so the loop walks a snapshot; steps are added only
            // while the bar is empty, so a second delivery of this property keeps the titles once.
            if (binding.stepsBar.stepCount == 0) {
                for (step in mapUiData.get("SafetyLoginVerifyUiDataFields_kArrayStepTitles").asList().copy()) {
                    val stepMap = step.asMap()
                    val stepTitle = stepMap.getString("title")
                    binding.stepsBar.addStep(stepTitle)
                }
            }
            // Step 1 is marked as started on every delivery, whatever the number of steps that
            // were added.
            binding.stepsBar.setStartedStep(1)
        } else {
            binding.stepsBar.setVisible(false)
        }
    }

    @VMProperty(name = 593055)
    fun onSelections(selections: Variant.List) {
        // Each delivery installs a new layout manager and a new adapter, so the whole list is
        // rebuilt rather than diffed against the earlier one.
        binding.verifyTypeList.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        binding.verifyTypeList.adapter = SelectionAdapter(this, selections)
    }

    @VMProperty(name = 702614)
    fun onWechatLogin(params: Variant.Map) {
        // The callback later writes the code into newParams, the value returned by params.copy(),
        // and not into params itself.
        val newParams = params.copy()
        InviteDialogFactory.with(this)
            .wechatAuth()
            .onAuthorized { oAuth2Param ->
                getViewModelScope().launchWhenAttached {
                    logInfo("${::onWechatLogin.name} authCode received")
                    // The auth code is forwarded to the view model under "code"
                    newParams.set("code", oAuth2Param.authCode)
                    // Runs inside launchWhenAttached, so the code is handed on through the
                    // view-model scope only under that helper's attachment condition.
                    getViewModel().handle(210597, newParams)
                }
            }
    }

    /**
     * Entry point for row taps from SelectionAdapter. The row's whole map is passed through
     * unchanged as the action's parameters.
     */
    fun onTypeSelectionItemClick(params: Variant.Map) {
        getViewModelScope().launchWhenAttached {
            getViewModel().handle(914555, params)
        }
    }

    class SelectionAdapter(
        private val context: SafetyVerifyTypeSelectionView,
        selections: Variant.List
    ) : RecyclerView.Adapter<SelectionViewHolder>() {

        /**
         * Rows are bound from the list returned by copy(), which is taken once when the adapter is
         * created.
         */
        private val selections: Variant.List = selections.copy()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
            return SelectionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.safety_verify_type_item_view, parent, false)
            )
        }

        override fun getItemCount(): Int {
            // An empty list reports 0 rows, so the RecyclerView shows nothing and never calls
            // onBindViewHolder.
            return if (selections.isNotEmpty()) selections.size() else 0
        }

        override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
            // Each element is read as a map, and the adapter position indexes the list directly.
            val selectionItem = selections[position].asMap()

            // When an image key is absent, an empty string is passed to the loader in place of a
            // URL. The same applies to the left and right images.
            GlideImageLoader.loadImage(
                holder.bgImageView.context,
                if (selectionItem.has("section_bg_image")) selectionItem.getString("section_bg_image") else "",
                ImageViewTarget(holder.bgImageView, 0)
            )

            GlideImageLoader.loadImage(
                holder.imageView.context,
                if (selectionItem.has("section_left_image")) selectionItem.getString("section_left_image") else "",
                ImageViewTarget(holder.imageView, 0)
            )

            holder.titleView.text = if (selectionItem.has("section_title")) selectionItem.getString("section_title") else ""
            holder.descView.text = if (selectionItem.has("section_desc")) selectionItem.getString("section_desc") else ""

            GlideImageLoader.loadImage(
                holder.actionView.context,
                if (selectionItem.has("section_right_image")) selectionItem.getString("section_right_image") else "",
                ImageViewTarget(holder.actionView, 0)
            )

            // The listener captures the map for this position and forwards it with 1000 as the
            // throttle argument. Rebinding a recycled holder replaces the listener, so a tap
            // always sends the current row's map.
            holder.itemView.setOnThrottleClickListener({ _ ->
                context.onTypeSelectionItemClick(selectionItem)
            }, 1000)
        }
    }

    /**
     * Each holder looks up its five child views once when it is created, so binding only sets
     * their content.
     */
    class SelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bgImageView: ImageView = itemView.findViewById(R.id.typeItemBgIv)
        val imageView: ImageView = itemView.findViewById(R.id.typeItemImageIv)
        val titleView: TextView = itemView.findViewById(R.id.typeItemTitleTv)
        val descView: TextView = itemView.findViewById(R.id.typeItemDescTv)
        val actionView: ImageView = itemView.findViewById(R.id.typeItemActionIv)
    }
}
