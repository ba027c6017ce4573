package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.nxui.app.NXUIHostActivity

/**
 * 验证码登录页面
 */
internal class NXSmsCodeLoginActivity : NXUIHostActivity()
