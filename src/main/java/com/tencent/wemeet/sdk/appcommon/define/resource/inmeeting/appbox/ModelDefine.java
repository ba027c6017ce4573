package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.appbox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    // InMeetingAppBox.updateDataSource
    //  - 小程序 SDK 更新数据到 InMeeting 分组功能
    //  -- drawableRes: 用来指定图片资源, resolveString解析经过处理后的String, 返回res id
    public final static int AppBox_kUpdateDataSource = 0;
    // InMeetingAppBox.event_kEventDataSourceUpdated
    //  - 应用盒子 数据源更新完成
    public final static int AppBox_kEventDataSourceUpdated = 1;
    // InMeetingAppBox.getMenuVisible
    //  - 获取网页应用菜单的可见性
    //  -- isVisible: 用来返回网页应用菜单的可见性, 返回bool值
    public final static int AppBox_kGetMenuVisible = 1;
    // InMeetingAppBox.getExtensionItem
    //  - 获取网页应用 ExtensionItem
    //  -- extensionName: ExtensionItem 名称
    //  -- extensionItem: 用来返回 ExtensionItem, 返回AppBoxAppExtensionItem* 可以为 null
    public final static int AppBox_kGetExtensionItem = 2;
    // InMeetingAppBox.getExtensionItems
    //  - 获取网页应用 list
    //  -- extensionItems: 用来返回 ExtensionItems, 返回vector<AppBoxAppExtensionItem*>
    public final static int AppBox_kGetExtensionItems = 3;
    // InMeetingAppBox.getFetchWebAppItems
    //  - 从 InmeetingSDK 取回 appboxInfo
    //  -- webAppItems: 用来返回 web应用列表 {} 可以为空
    public final static int AppBox_kGetFetchWebAppItems = 4;
    // InMeetingAppBox.getWebAppItems
    //  - 获取 web应用列表
    public final static int AppBox_kGetWebAppItems = 5;
    // InMeetingAppBox.getWebAppInfo
    //  - 获取 web应用信息
    public final static int AppBox_kGetWebAppInfo = 6;
    // InMeetingAppBox.event_kEventUpdateVisibilityChanged
    //  - 应用盒子菜单变更
    //  -- args["visibility"]: bool,应用菜单是否可见
    public final static int AppBox_kEventUpdateVisibilityChanged = 0;
    // InMeetingAppBox.event_kEventWebAppItemsUpdate
    //  - 应用盒子 数据源发生变更,Native更新App应用列表
    //  -- webAppItems:vector<AppBoxWebAppItem> 应用数组
    public final static int AppBox_kEventWebAppItemsUpdate = 2;
    // InMeetingAppBox.event_kEventAutoOpenMenu
    //  - 应用盒子自动加载网页应用离会后 action建议弹出应用菜单，由于应用加载有loading显示，所以建议展开后，等加载完毕后添加快捷使用图标
    public final static int AppBox_kEventAutoOpenMenu = 3;
    // InMeetingAppBox.event_kEventWebAppRemoveItem
    //  - 应用盒子 在线应用删除
    //  -- removeAppId: 删除的AppId
    public final static int AppBox_kEventWebAppRemoveItem = 4;
    // InMeetingAppBox.event_kEventWebAppAddItem
    //  - 应用盒子 在线应用添加 模型已经插入appList中
    public final static int AppBox_kEventWebAppAddItem = 5;
    // InMeetingAppBox.event_kEventUpdateToolboxAppBtn
    //  - 应用盒子 3rdapp释放或者加载
    //  -- appIds search 需要更新的app
    public final static int AppBox_kEventUpdateToolboxAppBtn = 6;
    // InMeetingAppBox.call_kCallFuncUpdateSwitchToolboxAppBtnVisibility
    //  - 应用盒子 应用盒子的快捷设置应用窗隐藏状态发生变化
    //  -- visibility: 隐藏状态, 取值 true 是隐藏, 否则为显示
    //  -- switchFrom: 发生切换的来源, switchFrom = 1 为来自全览状态, switchFrom = 2 来自临时弹出, switchFrom = 3 为多人会议页面
    public final static int AppBox_kCallFuncUpdateSwitchToolboxAppBtnVisibility = 7;
    // InMeetingAppBox.event_kEventAutoOpenToolboxApp
    //  - 应用盒子 加载appId的小程序 例如 AI助手
    //  -- appId: 需要加载的appId,目前只有 "yqeapp"
    //  -- ext: 加载appId的附带ext
    public final static int AppBox_kEventAutoOpenToolboxApp = 7;
    // InMeetingAppBox.call_kGetCurrentOpenToolboxExtensionInfo
    //  - 应用盒子 当前打开的应用盒子应用的Id
    //  -- appId: 返回appId
    public final static int AppBox_kGetCurrentOpenToolboxExtensionInfo = 9;
    // InMeetingAppBox.call_kSetCurrentOpenToolboxExtensionId
    //  - 应用盒子 设置当前打开的应用盒子应用的Id
    //  -- appId: 设置appId
    //  -- isImmersive: 是否沉浸式
    public final static int AppBox_kSetCurrentOpenToolboxExtensionId = 8;
    // InMeetingAppBox.call_kMakeRouterToolboxAppParams
    //  - 应用盒子 生成打开应用盒子应用的路由参数
    public final static int AppBox_kMakeRouterToolboxAppParams = 10;
    // InMeetingAppBox.event_kEventWebAppCollectComplete
    //  - 应用盒子 web在线应用回调 altia存储,onlineApp.AppId,1(ture)等待存储,0(false)取消存储
    public final static int AppBox_kEventWebAppCollectComplete = 8;
    // InMeetingAppBox.event_kEventWebAppCollectSuccessTips
    //  - 应用盒子 web在线应用存储成功提示
    //  -- meetingToolBox: 应用盒子指针
    //  -- collectAppId: 收藏的appId
    //  -- isCollect: 应用收藏还是移除
    public final static int AppBox_kEventWebAppCollectSuccessTips = 9;
    // InMeetingAppBox.event_kEventWebAppLoadItem
    //  - 应用盒子 加载web在线应用 altia存储,onlineApp.AppId,1(ture)等待存储,0(false)取消存储
    //  -- webAppItem: 应用指针
    public final static int AppBox_kEventWebAppLoadItem = 10;
    // InMeetingAppBox.event_kEventWebAppUnLoadItem
    //  - 应用盒子 卸载加载的web在线应用
    //  -- webAppItem: 应用指针
    public final static int AppBox_kEventWebAppUnLoadItem = 11;
    // InMeetingAppBox.call_kUpdateWebAppCollectState
    //  - 应用盒子 更新web应用的收藏状态来源于webviewContext
    //  -- appId: 应用id
    //  -- isCollect: 应用是否收藏
    public final static int AppBox_kUpdateWebAppCollectState = 12;
    // InMeetingAppBox.call_kCallFuncReportWebAppOpen
    //  - 应用盒子 上报web应用打开
    public final static int AppBox_kCallFuncReportWebAppOpen = 13;
    // InMeetingAppBox.call_kCallFuncGetWebAppCollectAbility
    //  - 应用盒子 获取web应用是否可收藏
    public final static int AppBox_kCallFuncGetWebAppCollectAbility = 14;
    // InMeetingAppBox.call_kCallFuncUpdateLocalWebApCollectState
    //  - 应用盒子 更新本地web应用的收藏状态
    public final static int AppBox_kCallFuncUpdateLocalWebApCollectState = 15;
    // InMeetingAppBox.event_kEventLoadWebAppExtension
    //  - 应用盒子 加载应用并添加到界面上
    //  -- appId: 应用id
    public final static int AppBox_kEventLoadWebAppExtension = 12;
    // InMeetingAppBox.event_kEventLoadWebAppFinished
    //  - 应用盒子 加载应用完毕
    //  -- appId: 应用id
    //  -- statusCode: 返回状态码，成功则为kError_Common_Success,
    public final static int AppBox_kEventLoadWebAppFinished = 22;
    // InMeetingAppBox.call_kCallFuncLoadWebAppFinished
    //  - 应用盒子 加载应用完毕
    public final static int AppBox_kCallFuncLoadWebAppFinished = 26;
    // InMeetingAppBox.event_kEventHideAppbox
    //  - 应用盒子 隐藏应用盒子菜单
    public final static int AppBox_kEventHideAppbox = 13;
    // InMeetingAppBox.call_kCallFuncHideAppbox
    //  - 应用盒子 隐藏应用盒子菜单
    public final static int AppBox_kCallFuncHideAppbox = 17;
    // InMeetingAppBox.event_kEventAppboxRemoveItem
    //  - 应用盒子 应用盒子移除应用
    //  -- removeAppId: 需要移除的appId
    public final static int AppBox_kEventAppboxRemoveItem = 14;
    // InMeetingAppBox.event_kEventAppboxAddItem
    //  - 应用盒子 应用盒子添加应用
    //  -- addAppId: 需要添加的appId
    public final static int AppBox_kEventAppboxAddItem = 15;
    // InMeetingAppBox.event_kEventUnLoadWebAppExtension
    //  - 应用盒子 卸载加载的应用并添加到界面上
    //  -- appId: 应用id
    public final static int AppBox_kEventUnLoadWebAppExtension = 16;
    // InMeetingAppBox.call_kCallFuncMoveAppboxExtension
    //  - 应用盒子 提升appbox顺序
    public final static int AppBox_kCallFuncMoveAppboxExtension = 18;
    // InMeetingAppBox.call_kCallFuncAppboxExtensionRemoved
    //  - 应用盒子 应用移除后回调
    //  -- statusCode: 状态码，比如 kError_Common_Success
    public final static int AppBox_kCallFuncAppboxExtensionRemoved = 19;
    // InMeetingAppBox.call_kCallFuncUnLoadWebAppExtension
    //  - 应用盒子 卸载已加载应用并从界面上移除
    //  -- appId: 应用id
    public final static int AppBox_kCallFuncUnLoadWebAppExtension = 20;
    // InMeetingAppBox.event_kEventActivateMeetingWindow
    //  - 应用盒子 激活会议窗口
    public final static int AppBox_kEventActivateMeetingWindow = 17;
    // InMeetingAppBox.call_kCallFuncActivateMeetingWindow
    //  - 应用盒子 激活会议窗口
    public final static int AppBox_kCallFuncActivateMeetingWindow = 21;
    // InMeetingAppBox.event_kEventGetBindAppCellVisible
    //  - 应用盒子 获取是否显示会议暖场应用
    public final static int AppBox_kEventGetBindAppCellVisible = 20;
    // InMeetingAppBox.call_kCallFuncGetBindAppCellVisible
    //  - 应用盒子 获取是否显示会议暖场应用
    public final static int AppBox_kCallFuncGetBindAppCellVisible = 24;
    // InMeetingAppBox.event_kEventGetPreMeetingAppInfoFromCrossModel
    //  - 应用盒子 获取会议暖场应用
    public final static int AppBox_kEventGetPreMeetingAppInfoFromCrossModel = 18;
    // InMeetingAppBox.call_kCallFuncGetPreMeetingAppInfo
    //  - 应用盒子 获取会议暖场应用
    public final static int AppBox_kCallFuncGetPreMeetingAppInfo = 22;
    // InMeetingAppBox.event_kEventQueryBindAppInfoComplete
    //  - 应用盒子 会议暖场应用信息获取完成
    //  -- viewData: map类型的会议暖场信息
    public final static int AppBox_kEventQueryBindAppInfoComplete = 21;
    // InMeetingAppBox.call_kCallFuncQueryBindAppInfoComplete
    //  - 应用盒子 会议暖场应用信息获取完成
    public final static int AppBox_kCallFuncQueryBindAppInfoComplete = 25;
    // InMeetingAppBox.event_kEventUpdatePreMeetingAppInfoFromCrossModel
    //  - 应用盒子 获取会议暖场信息初始化完成后更新
    //  -- appId: 暖场应用的appid
    //  -- viewData: 具体的会中cell数据
    public final static int AppBox_kEventUpdatePreMeetingAppInfoFromCrossModel = 19;
    // InMeetingAppBox.call_kCallFuncUpdatePreMeetingAppInfo
    //  - 应用盒子 更新会议暖场信息
    public final static int AppBox_kCallFuncUpdatePreMeetingAppInfo = 23;
    // InMeetingAppBox.event_kEventOnAppBoxShowed
    //  - appbox 首次加载完成的通知
    public final static int AppBox_kEventOnAppBoxShowed = 58;
    // InMeetingAppBox.event_kEventNextGuideTips
    //  - appbox进行下一步引导
    //  -- statusCode: 状态码，是否是启动预约会议
    //  -- taskInfo: map withcount 任务信息
    public final static int AppBox_kEventNextGuideTips = 23;
    // InMeetingAppBox.call_kCallFuncNextGuideTips
    //  - appbox进行下一步引导
    public final static int AppBox_kCallFuncNextGuideTips = 27;
    // InMeetingAppBox.event_kEventShowPushMsgInfo
    //  - 应用盒子 展示通知数和提示语
    //  -- statusCode: 状态码
    //  -- countInfo: 消息数量
    public final static int AppBox_kEventShowPushMsgInfo = 24;
    // InMeetingAppBox.call_kCallFuncShowPushMsgInfo
    //  - 应用盒子 展示通知数和提示语
    public final static int AppBox_kCallFuncShowPushMsgInfo = 28;
    // 应用盒子 增加或者去除应用盒子最小尺寸
    public final static int AppBox_kEventSetAppboxAssistantAbility = 25;
    // InMeetingAppBox.call_kCallFuncSetAppboxAssistantAbility
    public final static int AppBox_kCallFuncSetAppboxAssistantAbility = 29;
    // InMeetingAppBox.event_kEventReceiveMeetingAiNoticeMsgUpdate
    //  - 接受到ai通知 检查是否弹窗提醒 1是使用，0是禁用
    public final static int AppBox_kEventReceiveMeetingAiNoticeMsgUpdate = 26;
    // InMeetingAppBox.call_kCallFuncReceiveMeetingAiNoticeMsgUpdate
    //  - 接受到ai通知
    public final static int AppBox_kCallFuncReceiveMeetingAiNoticeMsgUpdate = 30;
    // InMeetingAppBox.event_kEventOpenChatAssistantWebApp
    //  - 进入AI小助手 打开应用路由
    public final static int AppBox_kEventOpenChatAssistantWebApp = 27;
    // InMeetingAppBox.event_kEventUpdateInMeetingAiSettings
    //  - 更新会中AI设置
    public final static int AppBox_kEventUpdateInMeetingAiSettings = 28;
    // InMeetingAppBox.call_kCallFuncUpdateInMeetingAiSettings
    //  - 更新会中AI设置
    public final static int AppBox_kCallFuncUpdateInMeetingAiSettings = 32;
    // kCallFuncSetOpenChatAssistantWebApp
    // 进入AI小助手  存储当前打开的应用 需要恢复的时候使用此接口
    public final static int AppBox_kCallFuncSetOpenChatAssistantWebApp = 31;
    // InMeetingAppBox.event_kEventMessageSetAssistantOperations
    //  - 用户点击了会中AI Mesview 按钮或者系统消息，topapp需要提前配置状态
    //  -- args["operates"]: assistantOperate[]
    public final static int AppBox_kEventMessageSetAssistantOperations = 29;
    // InMeetingAppBox.call_kCallFuncMessageSetAssistantOperations
    public final static int AppBox_kCallFuncMessageSetAssistantOperations = 33;
    // InMeetingAppBox.event_kEventMessageGetAssistantTextInfo
    //  - 获取小助手文本信息
    //  -- AssistantMessageText
    public final static int AppBox_kEventMessageGetAssistantTextInfo = 30;
    // InMeetingAppBox.call_kCallFuncMessageGetAssistantTextInfo
    public final static int AppBox_kCallFuncMessageGetAssistantTextInfo = 34;
    // InMeetingAppBox.event_kEventMessageGetAssistanImageRes
    //  - 获取小助手图片资源
    //  -- 卡片对应的id aiCard的get id
    public final static int AppBox_kEventMessageGetAssistanImageRes = 31;
    // InMeetingAppBox.call_kCallFuncMessageGetAssistanImageRes
    public final static int AppBox_kCallFuncMessageGetAssistanImageRes = 35;
    // InMeetingAppBox.event_kEventShowStatusBarIconTips
    //  - 会议tips状态栏提示
    //  -- 提示的文本
    public final static int AppBox_kEventShowStatusBarIconTips = 32;
    // InMeetingAppBox.call_kCallFuncShowStatusBarIconTips
    public final static int AppBox_kCallFuncShowStatusBarIconTips = 36;
    // InMeetingAppBox.kEventFuncNotifyAppSwitchStatus
    //  - 通知App更新Model切换状态
    //  -- shouldSwitchToApp: 是否切换回App主应用
    //  --  resumeApp: 切换的应用
    public final static int AppBox_kEventFuncNotifyAppSwitchStatus = 34;
    // InMeetingAppBox.kCallFuncNotifyAppSwitchStatus
    public final static int AppBox_kCallFuncNotifyAppSwitchStatus = 38;
    // InMeetingAppBox.kEventFuncGetAssistantDialogInfo
    //  -- assistantDialogInfo
    public final static int AppBox_kEventFuncGetAssistantDialogInfo = 38;
    // InMeetingAppBox.kCallFuncGetAssistantDialogAndTipsText
    //  - 获取小助手弹窗和提示文本
    public final static int AppBox_kCallFuncGetAssistantDialogAndTipsText = 37;
    // InMeetingAppBox.kCallFuncUpdateAiExtensionPosition
    //  - 更新 AI小助手的位置
    //  -- position: 需要插入到的位置
    public final static int AppBox_kCallFuncUpdateAiExtensionPosition = 41;
    // InMeetingAppBox.kCallFuncMessageUpdateAssistantChatInfo
    //  - 更新AssistantChatInfo
    //  -- args["userId"]: 用户的id
    //  -- serviceType: service的类型
    //  -- serviceVersion: service的版本
    //  -- servicePlatform: service的平台
    public final static int AppBox_kCallFuncMessageUpdateAssistantChatInfo = 46;
    // InMeetingAppBox.kCallFuncMessageGetAssistantSettingEnable
    //  - 获取小助手设置是否可用
    public final static int AppBox_kCallFuncMessageGetAssistantSettingEnable = 42;
    // InMeetingAppBox.kEventFuncSelectAssistantChatInfo
    //  - 查询AssistantChatInfo的通知
    //  -- args["userId"]: 用户的id
    //  -- serviceType: service的类型
    //  -- serviceVersion: service的版本
    //  -- servicePlatform: service的平台
    public final static int AppBox_kEventFuncSelectAssistantChatInfo = 41;
    // InMeetingAppBox.kCallFuncMessageSelectAssistantChatInfo
    public final static int AppBox_kCallFuncMessageSelectAssistantChatInfo = 45;
    // InMeetingAppBox.kEventFuncRecordNotifyStartedDismiss
    //  - RecordNotifyStartedDismiss 的通知
    //  -- rc: res code
    //  -- method: method 通知的何种类型
    //  -- operaResult: 操作是否成功 成功是0
    public final static int AppBox_kEventFuncRecordNotifyStartedDismiss = 40;
    // InMeetingAppBox.kCallFuncMessageRecordNotifyStartedDismiss
    public final static int AppBox_kCallFuncMessageRecordNotifyStartedDismiss = 44;
    // InMeetingAppBox.kEventFuncQueryPayAiSettings
    //  - 查询PayAiSettings的通知
    //  -- serviceType: service的类型
    //  -- serviceVersion: service的版本
    //  -- servicePlatform: service的平台
    public final static int AppBox_kEventFuncQueryPayAiSettings = 39;
    // InMeetingAppBox.kCallFuncMessageQueryPayAiSettings
    public final static int AppBox_kCallFuncMessageQueryPayAiSettings = 43;

    // InMeetingAppBox.kCallFuncQueryHasChatByMeetingIdList
    //  - 查询QueryHasChatByMeetingIdList
    public final static int AppBox_kCallFuncQueryHasChatByMeetingIdList = 48;

    // InMeetingAppBox.kCallFuncGetScheduleOpenAppGuideUrl
    //  - 获取ScheduleOpenAppGuideUrl
    public final static int AppBox_kCallFuncGetScheduleOpenAppGuideUrl = 47;

    // InMeetingAppBox.kEventFuncQueryHasChatByMeetingIdList
    //  - 获取query的通知
    //  -- hasChatByMeetingIdList 会议上是否有chat信息了
    public final static int AppBox_kEventFuncQueryHasChatByMeetingIdList = 44;

    // InMeetingAppBox.kEventFuncStopAiAssistant
    //  - 停止AI助手的通知
    //  -- rc: res code
    //  -- method: method 通知的何种类型
    //  -- operaResult: 操作是否成功 成功是0
    public final static int AppBox_kEventFuncStopAiAssistant = 47;
    // InMeetingAppBox.kCallFuncStopAiAssistant
    //  - 停止AI助手
    public final static int AppBox_kCallFuncStopAiAssistant = 57;
    // InMeetingAppBox.kEventFuncUpdateAssistantIconRes
    //  - 更新修改iconRes通知
    //  -- rc: res code
    //  -- method: method 通知的何种类型
    //  -- args["iconRes"]: res id
    public final static int AppBox_kEventFuncUpdateAssistantIconRes = 61;
    // InMeetingAppBox.kCallFuncQueryAIAssistantNewVersion
    //  - 请求 AI助手新版本
    public final static int AppBox_kCallFuncQueryAIAssistantNewVersion = 60;
    // InMeetingAppBox.kEventFuncQueryAIAssistantNewVersion
    //  - AI助手新版本请求的通知
    public final static int AppBox_kEventFuncQueryAIAssistantNewVersion = 63;
    // InMeetingAppBox.kCallFuncOpenAIAssistant
    //  - 打开AI助手
    public final static int AppBox_kCallFuncOpenAIAssistant = 59;
    // InMeetingAppBox.kCallFuncMessageUpdataAssistantIconRes
    //  - 更新修改iconRes
    //  -- res id
    public final static int AppBox_kCallFuncMessageUpdataAssistantIconRes = 58;
    // InMeetingAppBox.kEventCloseHomeAssistantGuide
    //  - 关闭AI助手home view
    public final static int AppBox_kEventCloseHomeAssistantGuide = 54;
    // InMeetingAppBox.kEventShowHomeAssistantGuide
    //  - 展示home ai view
    public final static int AppBox_kEventShowHomeAssistantGuide = 53;
    // InMeetingAppBox.kEventUpdateExtensionStyle
    //  - 更新appBox菜单样式
    //  -- isHome: 更新的区域，true是Home区域，false是提示区域
    //  -- style: 更新的样式，0是收起，1是展开
    public final static int AppBox_kEventUpdateExtensionStyle = 59;
    // InMeetingAppBox.kEventAddAppBoxIgnoreAutoHideRect
    //  - 小程序修改appbox忽略自动收起范围的范围增加, 发送方为小程序，接收方为appbox，通过sdk层传递
    public final static int AppBox_kEventAddAppBoxIgnoreAutoHideRect = 56;
    // InMeetingAppBox.kEventRemoveAppBoxIgnoreAutoHideRect
    //  - 小程序修改appbox忽略自动收起范围的范围减少, 发送方为小程序，接收方为appbox，通过sdk层传递
    public final static int AppBox_kEventRemoveAppBoxIgnoreAutoHideRect = 57;
    // InMeetingAppBox.kEventSetAppBoxIgnoreAutoHideRect
    //  - 小程序修改appbox忽略自动收起范围的范围完全重置, 发送方为小程序，接收方为appbox，通过sdk层传递
    public final static int AppBox_kEventSetAppBoxIgnoreAutoHideRect = 55;
    // InMeetingAppBox.kCallFunUpdateFixedAppInfo 更新固定应用信息
    public final static int AppBox_kCallFunUpdateFixedAppInfo = 56;
    // InMeetingAppBox.kEventUpdateFixedAppInfo 更新固定应用信息
    public final static int AppBox_kEventUpdateFixedAppInfo = 60;
    // InMeetingAppBox.kCallFuncAddAppBoxIgnoreAutoHideRect
    //  - 小程序修改appbox忽略自动收起范围的范围增加, 发送方为小程序，接收方为appbox，通过sdk层传递
    public final static int AppBox_kCallFuncAddAppBoxIgnoreAutoHideRect = 52;
    // InMeetingAppBox.kCallFuncRemoveAppBoxIgnoreAutoHideRect
    //  - 小程序修改appbox忽略自动收起范围的范围减少, 发送方为小程序，接收方为appbox，通过sdk层传递
    public final static int AppBox_kCallFuncRemoveAppBoxIgnoreAutoHideRect = 53;
    // InMeetingAppBox.kCallFuncUpdateExtensionStyle
    //  - 更新appBox菜单样式
    //  -- isHome: 更新的区域，true是Home区域，false是提示区域
    //  -- style: 更新的样式，0是收起，1是展开
    public final static int AppBox_kCallFuncUpdateExtensionStyle = 55;
    // InMeetingAppBox.kCallFuncOnAppBoxShowed
    //  - appbox 首次加载完成的回调
    public final static int AppBox_kCallFuncOnAppBoxShowed = 54;
    // InMeetingAppBox.kCallFuncShowHomeAiAssistantGuide
    //  - 红点推荐引导出现
    public final static int AppBox_kCallFuncShowHomeAiAssistantGuide = 68;
    // InMeetingAppBox.kCallFuncShouldHomeAiAssistantGuide
    //  - 是否已展示过引导弹窗
    public final static int AppBox_kCallFuncShouldHomeAiAssistantGuide = 67;
    // InMeetingAppBox.kCallFuncShouldCloseHomeAiAssistantGuide
    //  - 是否关闭了引导弹窗(主动关闭)
    public final static int AppBox_kCallFuncShouldCloseHomeAiAssistantGuide = 66;
    // InMeetingAppBox.kCallFuncShouldShowHomeAiAssistantGuide
    //  - AI 结束弹框后是否弹出下一个引导弹框
    public final static int AppBox_kCallFuncShouldShowHomeAiAssistantGuide = 65;
    // InMeetingAppBox.kCallFuncConsumeNewAssistantGuide
    //  - 取引导
    public final static int AppBox_kCallFuncConsumeNewAssistantGuide = 64;
    // InMeetingAppBox.kCallFuncGetAssitantQuateZoConversation
    //  - 获取会后助手对话
    public final static int AppBox_kCallFuncGetAssitantQuateZoConversation = 62;
    // InMeetingAppBox.kEventGetAssitantQuateZoConversation
    //  - 获取会后助手对话的通知
    public final static int AppBox_kEventGetAssitantQuateZoConversation = 65;
    // InMeetingAppBox.kCallFuncGetAssitantOpenURL
    //  - 获取助手的跳转链接
    public final static int AppBox_kCallFuncGetAssitantOpenURL = 61;
    // InMeetingAppBox.kCallFuncOnWebDeleteAssistantChatInfo
    //  - 浏览器通知删除对话
    public final static int AppBox_kCallFuncOnWebDeleteAssistantChatInfo = 63;
    // InMeetingAppBox.kEventOnWebDeleteAssistantChatInfo
    //  - 浏览器通知删除对话
    public final static int AppBox_kEventOnWebDeleteAssistantChatInfo = 66;
    // InMeetingAppBox.kCallFuncLoadAIAssistantTemplateWebview
    //  - 创建投屏浏览器
    public final static int AppBox_kCallFuncLoadAIAssistantTemplateWebview = 71;
    // InMeetingAppBox.kEventLoadAIAssistantTemplateWebView
    //  - 创建投屏浏览器
    public final static int AppBox_kEventLoadAIAssistantTemplateWebView = 67;
    // InMeetingAppBox.kCallFuncRemoveAIAssistantTemplateWebview
    //  - 关闭投屏浏览器
    public final static int AppBox_kCallFuncRemoveAIAssistantTemplateWebview = 72;
    // InMeetingAppBox.kEventRemoveAIAssistantTemplateWebView
    //  - 关闭投屏浏览器
    public final static int AppBox_kEventRemoveAIAssistantTemplateWebView = 68;
    // InMeetingAppBox.kEventUpdateAIAssistantGrayStatus
    //  - 更新AI助手的灰度状态
    public final static int AppBox_kEventUpdateAIAssistantGrayStatus = 69;
    // InMeetingAppBox.kCallFuncNotifyHomeAiAssistantGuideShownChanged
    //  - 弹窗出现/消失通知
    public final static int AppBox_kCallFuncNotifyHomeAiAssistantGuideShownChanged = 70;
    // InMeetingAppBox.kCallFuncCloseHomeAiAssistantGuide
    //  - 关闭弹窗
    public final static int AppBox_kCallFuncCloseHomeAiAssistantGuide = 69;
    // InMeetingAppBox.kCallFuncGetAIAssistantQuateZoInfo
    //  - 获取会后AI助手信息
    public final static int AppBox_kCallFuncGetAIAssistantQuateZoInfo = 74;
    // InMeetingAppBox.kEventGetAIAssistantQuateZoInfo
    //  - 获取会后AI助手信息的通知
    public final static int AppBox_kEventGetAIAssistantQuateZoInfo = 71;
    // InMeetingAppBox.kCallFuncUpdateSettingPayInfo
    //  - 更新付费设置信息
    public final static int AppBox_kCallFuncUpdateSettingPayInfo = 73;
    // InMeetingAppBox.kEventUpdateSettingPayInfo
    //  - 更新付费设置信息的通知
    public final static int AppBox_kEventUpdateSettingPayInfo = 70;
    // InMeetingAppBox.kCallFuncUpdateAIAssistantQuateZoInfo
    //  - 更新会后AI助手信息
    public final static int AppBox_kCallFuncUpdateAIAssistantQuateZoInfo = 75;
    // InMeetingAppBox.kEventUpdateAIAssistantQuateZoInfo
    //  - 更新会后AI助手信息的通知
    public final static int AppBox_kEventUpdateAIAssistantQuateZoInfo = 72;
    // InMeetingAppBox.kCallFuncQueryAIHelperEntryStatus
    //  - 获取是否展示AI助手的入口文字
    public final static int AppBox_kCallFuncQueryAIHelperEntryStatus = 49;
    // InMeetingAppBox.kEventFuncQueryAIHelperEntryStatus
    //  - 获取是否展示AI助手的入口文字
    public final static int AppBox_kEventFuncQueryAIHelperEntryStatus = 45;
    // InMeetingAppBox.kEventFuncQueryAIHelperEntryStatusCompleted
    //  - 收到AI助手的应用入口返回
    //  -- 是否要展示入口
    //  -- 要展示的文字
    public final static int AppBox_kEventFuncQueryAIHelperEntryStatusCompleted = 46;
    // InMeetingAppBox.kCallFuncNotifyAIHelperEntryStatus
    //  - 修改AI helper的入口
    //  -- shouldShow 要展示还是要隐藏
    public final static int AppBox_kCallFuncNotifyAIHelperEntryStatus = 50;
    // InMeetingAppBox.kCallFuncSetAppBoxIgnoreAutoHideRect
    //  - 小程序修改appbox忽略自动收起范围的范围完全重置, 发送方为小程序，接收方为appbox，通过sdk层传递
    public final static int AppBox_kCallFuncSetAppBoxIgnoreAutoHideRect = 51;
    // InMeetingAppBox.kEventFuncConsumeNewAssistantGuide
    //  - 取引导
    //  -- 引导
    public final static int AppBox_kEventFuncConsumeNewAssistantGuide = 48;
    // InMeetingAppBox.kEventFuncShouldCloseHomeAssistantGuide
    //  - 是否关闭了引导弹窗(主动关闭)
    //  -- shouldClose 是否关闭
    public final static int AppBox_kEventFuncShouldCloseHomeAssistantGuide = 50;
    // InMeetingAppBox.kEventFuncShowHomeAssistantGuide
    //  - 红点推荐引导出现
    public final static int AppBox_kEventFuncShowHomeAssistantGuide = 51;
    // InMeetingAppBox.kEventFuncShouldShowHomeAssistantGuide
    //  - AI 结束弹框后是否弹出下一个引导弹框
    //  -- shouldShow 是否展示下一个
    public final static int AppBox_kEventFuncShouldShowHomeAssistantGuide = 49;
    // InMeetingAppBox.kEventFuncNotifyHomeAiAssistantGuideShownChanged
    //  - 引导弹窗出现/消失通知
    //  -- show 是否展示
    public final static int AppBox_kEventFuncNotifyHomeAiAssistantGuideShownChanged = 52;
    // InMeetingAppBox.kEventFuncGetAIAssistantOpenURL
    //  - 文本生图等的跳转链接获取
    //  -- text 跳转链接
    public final static int AppBox_kEventFuncGetAIAssistantOpenURL = 64;
    // InMeetingAppBox.kEventFuncOpenAIAssistant
    //  - 打开AI助手 会议AI托管
    public final static int AppBox_kEventFuncOpenAIAssistant = 62;
    // InMeetingAppBox.kEventFuncUpdateAssistantChatInfo
    //  - 更新AssistantChatInfo的通知
    //  -- rc: 操作是否成功 成功是0
    //  -- args["service"]: 创建成功的结果
    //  -- serviceId: 创建成功的Id号
    //  -- serviceType: 创建成功的类型
    //  -- method: 操作
    //  -- args["chatInfo"]: 创建的chatInfo信息
    //  -- chatType: 创建的chatType类型
    //  -- agent_id: agent的ID
    //  -- chat_name: chat的名称
    public final static int AppBox_kEventFuncUpdateAssistantChatInfo = 42;
    // InMeetingAppBox.kEventFuncUpdateAiExtensionPosition
    //  - 更新AI助手位置的回调
    //  -- rc: res code
    //  -- method: 更新的哪种类型
    //  -- index: 创建成功的位置
    //  -- ret: 设置是否成功 成功是success
    public final static int AppBox_kEventFuncUpdateAiExtensionPosition = 37;
    // InMeetingAppBox.kEventFuncUpdateShowAppIconTips
    //  - 更新图标提示语
    //  -- msg
    public final static int AppBox_kEventFuncUpdateShowAppIconTips = 36;
    // InMeetingAppBox.kCallFuncUpdateShowAppIconTips
    //  - 更新图标提示语
    public final static int AppBox_kCallFuncUpdateShowAppIconTips = 40;
    // InMeetingAppBox.kEventFuncGetAssitantAppInfo
    //  - 获取小助手应用信息
    //  -- assistantAppInfo
    public final static int AppBox_kEventFuncGetAssitantAppInfo = 35;
    // InMeetingAppBox.kCallFuncGetAssitantAppInfo
    //  - 获取小助手应用信息
    public final static int AppBox_kCallFuncGetAssitantAppInfo = 39;
    // InMeetingAppBox.kEventFuncGetScheduleOpenAppGuideUrl
    //  - 获取引导链接
    //  -- url
    public final static int AppBox_kEventFuncGetScheduleOpenAppGuideUrl = 43;

    // call InMeetingAppBox.kCallFuncLoadWebAppExtension
    // action表示需要加载应用，map的appID标记需要加载的appId
    public final static int AppBox_kCallFuncLoadWebAppExtension = 16;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAppBoxAppBoxEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAppBoxAppBoxCallFunc {
    }
}
