package events

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Posted sticky on EventBus when the application view model has parsed the scheme URL of the
 * invite-by-WeChat page (wemeet2://page/invite/wechat); data holds the parsed scheme map.
 */
class InviteWechatEvent(val data: Variant.Map)
