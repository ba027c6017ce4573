/*
 * Dialog view for a webinar panelist that hands user-info, company-tip and map updates to
 * WebinarMapUserInfoView and keeps its own copy of the current user index. The index lets
 * showWeworkOrgInfo ignore requests meant for another user. setFirstUserIndex forwards a real
 * index to the view model, and the latest user map is kept in userInfo.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.member.view.webinar.WebinarMapUserInfoView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class WebinarPanelistDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseMenuDialogView(context, attrs, defStyle), WebinarMapUserInfoView {
    override val viewModelType: Int = 744035972

    /**
     * Index of the user shown; -1 until setUserIndex runs.
     */
    private var userIndex = -1L

    /**
     * The interface gets the raw value first; the local copy is then taken from it.
     */
    override fun setUserIndex(value: Variant) {
        super<WebinarMapUserInfoView>.setUserIndex(value)
        // a map value (type 7) carries the index under "index"
        userIndex = if (value.type() == 7) {
            value.asMap()["index"].asInteger().toLong()
        } else {
            value.asInteger().toLong()
        }
    }

    override fun updateUserInfo(item: Variant.Map) { userInfo = item }
    override fun updateCompanyInfoTips(item: Variant.Map) {}

    @VMProperty(name = 460419)
    override fun onCompanyInfoTipsChanged(map: Variant.Map) {
        super<WebinarMapUserInfoView>.onCompanyInfoTipsChanged(map)
    }

    @VMProperty(name = 1010331)
    override fun onUserInfoChanged(map: Variant.Map) {
        super<WebinarMapUserInfoView>.onUserInfoChanged(map)
    }

    @VMProperty(name = 648384)
    override fun updateMapUserInfo(map: Variant.Map) {
        super<WebinarMapUserInfoView>.updateMapUserInfo(map)
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super<WebinarMapUserInfoView>.onViewModelCreated(model)
    }

    override fun setFirstUserIndex(firstUserIndex: Int) {
        // -1 means there is no index, and no view-model call is made.
        if (firstUserIndex != -1) {
            viewModel.handle(1030101, Variant.ofInt(firstUserIndex))
        }
    }

    fun showWeworkOrgInfo(selfOpenUserId: String, meetingId: Long, userIndex: Long) {
        // Requests for another user are dropped; with 3 stored, a call for user 4 returns here.
        if (this.userIndex != userIndex) return
        // Nothing happens while no user map has arrived.
        this.userInfo?.also {
            // Writes the whole user map to the log before use.
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, it.toString(), null,
                "WebinarPanelistDialogView.kt", "showWeworkOrgInfo", 44
            )
            // The org info is set only when the map carries an "open_id".
            if (it.has("open_id")) {
                setWeworkOrgInfo(selfOpenUserId, meetingId, it.getString("open_id"))
            }
        }
    }
}
