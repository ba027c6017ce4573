/*
 * A member search view built on SubSearchView. It forwards keyword changes to an optional
 * SearchStateHelper and passes member, result and search UI updates to the base class handlers.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.SearchStateHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SubSearchView

@WemeetModule(name = "member")
class MemberSubSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SubSearchView(context, attrs, defStyleAttr) {

    /**
     * Set by the owner. While it is null, search only logs the keyword.
     */
    var searchStateHelper: SearchStateHelper? = null

    private val tag = "MemberSubSearchView"

    override fun search(searchText: String?) {
        // A null keyword is logged as an empty string but passed to the helper as null.
        android.util.Log.i(tag, "doSearchUsers:" + (searchText ?: ""))
        searchStateHelper?.onKeywordChanged(searchText)
    }

    fun onMemberListUpdate(data: Variant.List) {
        onUpdateUserList(data)
    }

    fun onResultListUpdate(list: Variant.List) {
        updateWaitingUserList(list)
    }

    fun onSearchUI(data: Variant.Map) {
        android.util.Log.i(tag, "onSearchResult MembersVm_kUpdateSearchUI")
        handleSearch(data)
    }
}
