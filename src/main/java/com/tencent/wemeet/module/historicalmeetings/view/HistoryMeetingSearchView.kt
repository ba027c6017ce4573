package com.tencent.wemeet.module.historicalmeetings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import ixlaza.binding.HistoryMeetingSearchBinding

/**
 * The search bar above the past-meetings list: a search field and its cancel button, driven by
 * HistoryMeetingView through [binding] and this view's own view model.
 */
@WemeetModule(name = "historical_meetings")
class HistoryMeetingSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), MVVMStatefulView {

    val binding = HistoryMeetingSearchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The app runtime's search view model, type 178: the type the other copy of this view
     * (sdk/meeting/historymeeting) names; no other file gives this module's search view a type.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(178)

    /**
     * A disabled search field takes no focus or input.
     */
    fun setEditable(editable: Boolean) {
        binding.etHistoryMeetingSearch.isEnabled = editable
    }
}
