package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.nxui.app.NXUIHostActivity

/**
 * SSO邮箱登录页面
 */
internal class NXSSOEmailLoginActivity : NXUIHostActivity()
