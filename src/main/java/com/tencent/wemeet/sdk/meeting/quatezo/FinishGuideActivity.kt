/*
 * Activity showing the activity_finishguide layout by default; the one-argument constructor swaps
 * in another layout, which getLayoutId then returns.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class FinishGuideActivity :
    BaseActivity {

    private var layoutId: Int = R.layout.activity_finishguide

    constructor() : super()

    constructor(layoutId: Int) : super() {
        this.layoutId = layoutId
    }

    override fun getLayoutId() = layoutId
}
