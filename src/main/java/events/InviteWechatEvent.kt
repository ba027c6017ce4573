package events

/**
 * Posted sticky on EventBus when the application view model has parsed the scheme URL of the
 * invite-by-WeChat page (wemeet2://page/invite/wechat); the first commit's holder of the parsed
 * scheme map, which the home screen subscribes to.
 */
typealias InviteWechatEvent = app.model.ValueHolder
