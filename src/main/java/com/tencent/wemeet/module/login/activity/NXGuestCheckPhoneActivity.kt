/*
 * Declares no members, so it behaves exactly as NXUIHostActivity does.
 */
package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.nxui.app.NXUIHostActivity

internal class NXGuestCheckPhoneActivity : NXUIHostActivity()
