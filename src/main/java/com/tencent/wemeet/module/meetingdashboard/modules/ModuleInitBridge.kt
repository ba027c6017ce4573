/*
 * Declares a native init(); @Keep stops shrinking from removing or renaming it.
 */
package com.tencent.wemeet.module.meetingdashboard.modules

import androidx.annotation.Keep

@Keep
internal object ModuleInitBridge {

  @Keep
  external fun init()

}
