/*
 * Declares an NXUIHostActivity subclass with no behaviour of its own.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.nxui.app.NXUIHostActivity

class NXPageSocialProfileMomentActivity : NXUIHostActivity()
