/*
 * Toolbar permission callback for opening media. On grant it logs, then acts only if a request is
 * pending (mNotOpenMedia) or the media room is joined: it posts a ToolbarPermissionGrantedEvent
 * with the permission and this callback's index, sends code 28 to the view model and clears
 * mNotOpenMedia. On denial it always clears mNotOpenMedia and sends code 28 with the rationale
 * flag as a boolean Variant.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.permissionutils.PermissionGuideHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.model.ToolbarPermissionGrantedEvent
import lk.c_2

class OpenMediaPermissionCallback(
    private val moduleView: InMeetingToolbarModuleView,
    permission: Variant.Map,
    private val index: Int
) : PermissionGuideHandler(moduleView, permission, 27, 26) {
    override fun onPermissionGranted(permission: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onGranted permission $permission", null,
            "InMeetingToolbarModuleView.kt", "onPermissionGranted", 414)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "mRequestingOpenMedia = ${moduleView.mNotOpenMedia}, mMediaRoomJoined = ${moduleView.isMediaRoomJoined}", null,
            "InMeetingToolbarModuleView.kt", "onPermissionGranted", 415)
        // Only react while an open-media request is pending or the media room is already joined
        if (moduleView.mNotOpenMedia || moduleView.isMediaRoomJoined) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "onGranted granted=  ${moduleView.activity.isPermissionGranted(permission)}", null,
                "InMeetingToolbarModuleView.kt", "onPermissionGranted", 417)
            c_2.d().n(ToolbarPermissionGrantedEvent(permission, index))
            moduleView.viewModel
                .handle(28)
            // Cleared so that a later grant does nothing unless the media room is joined.
            moduleView.mNotOpenMedia = false
        }
    }

    override fun onPermissionDenied(permission: String, rationale: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "rationale permission $permission", null,
            "InMeetingToolbarModuleView.kt", "onPermissionDenied", 426)
        moduleView.mNotOpenMedia = false
        // Same code 28 as the grant path, but here the rationale flag is passed as the payload.
        moduleView.viewModel.handle(28, Variant.ofBoolean(rationale))
    }
}
