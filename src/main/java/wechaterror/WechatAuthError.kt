package wechaterror

/**
 * Failures of a WeChat authorization that a page tells apart from an ordinary failure.
 * No file gives URL_ERROR's code: the app's WeChat sign-in helper (WeChatLoginHelper) reports only
 * 1 (failed) and 3 (WeChat not available), never a URL error, so its code is one the helper does
 * not report.
 */
enum class WechatAuthError(val code: Int) {
    URL_ERROR(-1)
}
