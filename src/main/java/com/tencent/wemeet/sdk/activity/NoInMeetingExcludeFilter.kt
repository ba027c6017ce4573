/*
 * Finish filter: any activity that is not an ElapsedTimeProvider yields true, while one that is
 * yields true only when MeetingFlagChecker.checkFlag returns false for its getElapsedTime() value
 * and 1L.
 */
package com.tencent.wemeet.sdk.activity

import android.app.Activity
import app.screenshare.callback.ElapsedTimeProvider
import com.tencent.wemeet.sdk.base.ActivityFinishFilter
import parcel.MeetingFlagChecker

class NoInMeetingExcludeFilter : ActivityFinishFilter {
    override fun filter(activity: Activity): Boolean {
        return if (activity is ElapsedTimeProvider) {
            !MeetingFlagChecker.checkFlag(
                activity.getElapsedTime(),
                1L
            )
        } else {
            true
        }
    }

}
