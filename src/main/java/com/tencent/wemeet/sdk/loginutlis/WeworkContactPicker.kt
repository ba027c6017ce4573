package com.tencent.wemeet.sdk.loginutlis

import auth.oauth.OAuth2Param
import com.tencent.wemeet.sdk.auth.impl.AuthListResultCallback

/**
 * Starts a WeWork contact pick on the picker of an [InviteDialogFactory] builder; the picked list
 * goes to the list callback, the builder's callbacks get errors and cancel.
 */
object WeworkContactPicker {

    fun startPick(
        picker: ContactPicker,
        sessionKey: String,
        openUserId: String,
        selectedOpenIds: ArrayList<String>,
        listCallback: AuthListResultCallback,
        isPstn: Boolean,
        meetingId: String,
        from: Int,
        successCallback: (OAuth2Param) -> Unit
    ) {
        picker.pickContacts(sessionKey, openUserId, selectedOpenIds, listCallback, isPstn, meetingId, from, successCallback)
    }
}
