/*
 * Holds one process-wide, mutable choice of how chat pages open.
 */
package app.chat

import com.tencent.wemeet.module.chat.modules.OpenType

/**
 * 聊天页面的打开方式，默认以 Fragment 形式打开。
 */
object ChatOpenTypeState {

    var openType: OpenType = OpenType.byFragment
}
