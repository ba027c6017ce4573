package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.nxui.app.NXUIHostActivity

/**
 * SSO单点登录页面
 */
internal class NXSSODomainLoginActivity : NXUIHostActivity()
