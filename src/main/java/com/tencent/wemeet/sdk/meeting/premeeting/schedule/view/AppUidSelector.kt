/*
 * Reads a user map's "app_uid" string, as a function from Variant.Map to CharSequence.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import com.tencent.wemeet.sdk.appcommon.Variant

private object AppUidSelector : (Variant.Map) -> CharSequence {
    override fun invoke(user: Variant.Map): CharSequence {
        return user.getString("app_uid")
    }
}
