package wechatauth

/**
 * A successful WeChat authorization: the auth code WeChat handed back, which the sign-in pages pass
 * on to their view model.
 */
class WechatAuthResult(val authCode: String)
