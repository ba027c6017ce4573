/*
 * Shows a search field whose hint text comes from a view model. The MVVM layer calls hintText with
 * the WRViewModel hint property, and that method writes it into the ResetableEditText. Child views
 * are found through a lazily created id-to-view cache.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.history_meeting_search.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.ResetableEditText

@WemeetModule(name = "app")
class HistoryMeetingSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.history_meeting_search_layout, this)
    }

    /**
     * A fixed type id returned to the MVVM layer.
     */
    override val viewModelType: Int get() = 178

    /**
     * Called with the property WRViewModel.Prop_HistoryMeetingSearch_kStringHintText value from the view model to set the search field's hint.
     */
    @VMProperty(name = WRViewModel.Prop_HistoryMeetingSearch_kStringHintText)
    fun hintText(text: String) {
        (findCachedChildView(R.id.etHistoryMeetingSearch) as ResetableEditText).setHint(text)
    }

    /**
     * Caches found views by id; a null lookup is not stored and is repeated on the next call.
     */
    fun findCachedChildView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        return viewCache!!.getOrElse(resId) {
            findViewById<View>(resId)?.also {
                viewCache!![resId] = it
            }
        }
    }
}
