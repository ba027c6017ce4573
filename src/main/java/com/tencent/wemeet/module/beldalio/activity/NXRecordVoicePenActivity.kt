/*
 * Declares an activity that adds nothing to NXUIHostActivity.
 */
package com.tencent.wemeet.module.beldalio.activity

import com.tencent.wemeet.nxui.app.NXUIHostActivity

class NXRecordVoicePenActivity : NXUIHostActivity()
