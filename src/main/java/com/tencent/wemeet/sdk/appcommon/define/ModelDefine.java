/*
 * Holds integer ids for modules and sub-modules. It also holds small codes for events and call
 * functions, grouped by name prefixes such as System_ or BandwidthPoor_, bit flags for traffic
 * scenes, and a few sizes. There are no methods and no state: callers read these public static
 * final ints, and the Java compiler inlines such constants into each caller, so changing a value
 * only takes effect in callers that are recompiled. Every @IntDef here lists no values and uses
 * SOURCE retention, so none ties a constant to a type at runtime. Module ids are declared in no
 * numeric order, so a new id must be checked against the whole class.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every member is static and no constructor is declared, so Java supplies a public no-argument
 * one, but no instance is needed to read any value.
 */
public class ModelDefine {
    // <<--beginModelType-->>
    public static final int kModelBegin = 500; // 模块开始值
    /**
     * Ids in this block are not in numeric order: 505 is declared before 507 and 506, and 501 to
     * 504 appear further down. The position of a line gives no hint of the next free id.
     */
    public static final int kModelPremeeting = 505; // 播放前页面
    public static final int kModelWebinarPremeetingUI = 507; // webinar会前界面
    public static final int kModelNormalPremeetingUI = 506; // 普通会议自己的界面
    public static final int kModelMembers = 508; // 成员模块
    public static final int kModelDevice = 509; // 设备模块
    public static final int kModelAudio = 510; // 音频模块
    public static final int kModelVideo = 511; // 视频模块
    public static final int kModelVideoBeauty = 512; // 美颜
    public static final int kModelVideoVirtualBackground = 513; // 视频虚拟背景
    public static final int kModelRoom = 514; // 房间模块
    public static final int kModelAvatar = 515; // 换头像
    /**
     * Spelled kMode, not kModel, as are kModeInMeetingMessage and kModeInMeetingOpenBot. A search
     * for the kModel prefix alone misses all three.
     */
    public static final int kModeInMeetingStatus = 516;//会内状态
    public static final int kModelConfiguration = 517;//配置
    public static final int kModelFrequencyLimit = 518;//频率控制
    public static final int kModelSystem = 519;//系统相关
    public static final int kModelQueryContact = 520;//查找联系人
    public static final int kModelActivityPremeetingUI = 521; // 沉浸式入会界面
    public static final int kModelMeetingSettings = 523; // 会议设置
    public static final int kModelChat = 524; // 即时聊天
    public static final int kModelChatRecord = 525; // 即时聊天离线记录
    public static final int kModelChatIMPolicy = 526; // 即时聊天策略
    public static final int kModelChatIMLiveGroup = 527; // 直播聊天
    public static final int kModelPrivateChatRecord = 528; // 私聊

    /**
     * Values 574, 576, 577 and 575 form the consecutive run 574 to 577, but
     * kModelInMeetingGuideTips (730) is declared in the middle of them.
     */
    public static final int kModelServiceEntrance = 574; // 视频播放入口
    public static final int kModelGridVideo = 576; //多视频播放模块
    public static final int kModelMeetingRoom = 577; // 会议室集成
    /**
     * 730 lies far from its neighbours' 57x values. Many other 7xx ids are declared further down,
     * so check that range before reusing a nearby number.
     */
    public static final int kModelInMeetingGuideTips = 730;//会中引导提示
    public static final int kModelCast = 575;//投屏
    /**
     * 529 and 530 continue directly after kModelPrivateChatRecord's 528, although they are
     * declared after the 57x ids.
     */
    public static final int kModelAssistant = 529;
    public static final int kModelChatControl = 530;
    public static final int kModelAccount = 535; //登录登出账号信息
    public static final int kModelQueryMeetingRoom = 536;
    /**
     * 551 is declared between 536 and 538. 537 appears later as kModelAccountProfile, so the full
     * run 535 to 543 is only seen by reading both places.
     */
    public static final int kModelOverseasCGI = 551; //海外请求
    public static final int kModelImageModel = 538;
    public static final int kModelAbilityConfig = 539;
    public static final int kModelLogin = 540;//登录
    public static final int kModelPayPlan = 541; //支付方案
    public static final int kModelPay = 542;
    public static final int kModelReportViolation = 543;//违规投诉
    /**
     * 504, 503 and 502 are declared in descending order. Together with kModelApplication (501) and
     * kModelPremeeting (505), they take every value from just above kModelBegin's 500 up to 505.
     */
    public static final int kModelAuthorize = 504; // 授权模块(URL Scheme)
    public static final int kModelPackage = 503; // 跨系统模块
    public static final int kModelEventBus = 502; // 事件总线模块
    /**
     * Despite the kModel prefix, 10087 and the following 10088 lie above kBizModelBegin's 10000,
     * in the same range as the kBizModel ids. The prefix therefore does not tell which range an id
     * falls in.
     */
    public static final int kModelSocialProfile = 10087; // 个人页
    public static final int kModelSocialProfileEdit = 10088; // 编辑个人页简介

    public static final int kModelApplication = 501; // Application模块
    public static final int kModelAudioList = 620;
    public static final int kModelAccountProfile = 537;
    /**
     * kBizModelCustomLayout further down is 10022. The two custom-layout names hold distinct
     * values and are not aliases.
     */
    public static final int kModelCustomLayout = 557;//自定义布局
    public static final int kModelWeWorkAuth = 559;//企业微信授权信息

    public static final int kModelMessageCenter = 563; //消息中心

    /**
     * 565 is declared between 563 and 564, so value order and line order differ here too.
     */
    public static final int kModelMessageCenterDialog = 565;

    public static final int kModelPracticeCenter = 564; //练功房

    public static final int kModelShareToOther = 566; //分享
    public static final int kModelHideMeetingUser = 567; //隐藏会议成员
    public static final int kModelAnnouncement = 568; // 公告
    public static final int kModelVideoStream = 569; //自研投屏视频流
    public static final int kModelEmojiRes = 570; //快捷回复语音
    public static final int kModelOnlineWording = 571; //手机在线与否文案
    public static final int kModelCommonRedDot = 595; // 通用红点
    public static final int kModelPictureInPicture = 597; // 画中画
    public static final int kModelMemberSet = 603; // 成员类型接口

    /**
     * The 68x and 69x ids are listed as 690, 691, 692, then 686, 688 and 695, not by value.
     */
    public static final int kModelWebinarTrail = 690;// Webinar体验
    public static final int kModelDrivingMode = 691;// 车载模式
    public static final int kModelWithoutVisitorList = 692;// 无访客列表
    public static final int kModelMeetingGift = 686; // 会议礼物
    public static final int kModelRing = 688;// 铃声协议
    public static final int kModelCompanyInfoTips = 695;// 企业提醒
    /**
     * 669 and 670 are adjacent values. 668 is taken further down by kModelMraInviteBridge.
     */
    public static final int kModelVideoCache = 669; //视频缓存下载
    public static final int kModelWebinarPreparation= 670; //网络研讨会筹备
    public static final int kModelFaceRecognition = 632; //人脸识别
    public static final int kModelServerConfig = 633; //服务端配置
    public static final int kModelSpotlightVideo = 634; //主角视频
    public static final int kModelMembersBiz = 637;// 会中操作成员业务接口
    public static final int kModelNoMeetingTips = 640; // 无会议提示界面
    public static final int kModelSidebarApp = 641; //侧边栏应用
    public static final int kModelThirdPartApp = 646;//第三方应用
    public static final int kModelWebShareTransit = 647; // 网页分享
    public static final int kModelEnterPriseShare = 650;//视频分享转码
    public static final int kModelCodelessEventTracking = 651; // 无埋点上报
    public static final int kModelVoicePrintRecord = 654; // 声纹
    public static final int kModelSidebarRecord = 656;//侧边栏应用埋点
    public static final int kModelIndependentSidebarRecord = 657;//独立侧边栏应用埋点
    public static final int kModelIndependentOutsideSidebarRecord = 658;//独立侧边栏应用埋点

    public static final int kModelMeetingLimitService = 714;// 会议限时类
    public static final int kModelNotificationSetting = 631; //通知设置

    /**
     * From here to kModelWebinarWarmupMessage the names run in alphabetical order. The values jump
     * between the 5xx–7xx range and the 100xx range; for example, 598 is followed by 716 and then
     * 681.
     */
    public static final int kModeInMeetingMessage = 693;
    public static final int kModeInMeetingOpenBot = 697;
    public static final int kModelActivityAlert = 696;
    public static final int kModelActivityGoodsCardModel = 10051;
    public static final int kModelAppAbout = 550;
    public static final int kModelApplyPermission = 609;
    public static final int kModelAudioSceneDetect = 10019;
    public static final int kModelAvatarDownload = 700;
    public static final int kModelBandwidthPoor = 588;
    public static final int kModelBanner = 10035;
    public static final int kModelBeautyPendant = 10033;
    public static final int kModelFlatBuffers = 10059;
    public static final int kModelHomeTab = 685;
    /**
     * 590, 591 and 592 are consecutive, one for each name that extends kModelInMeeting.
     */
    public static final int kModelInMeeting = 590;
    public static final int kModelInMeetingMainWindow = 591;
    public static final int kModelInMeetingSecondaryWindow = 592;
    public static final int kModelMeetingActivityNotify = 10054;
    public static final int kModelMeetingCard = 614;
    public static final int kModelMeetingCustomLayoutStoredList = 582;
    public static final int kModelMeetingNotice = 680;
    public static final int kModelMeetingSummary = 613;
    public static final int kModelMraInviteBridge = 668;
    public static final int kModelOperatingBanner = 10053;
    public static final int kModelPrivateChatMembersBiz = 638;
    public static final int kModelProfessionalWeworkGuide = 10063;
    public static final int kModelQuest = 600;
    public static final int kModelQuestionAnswer = 630;
    public static final int kModelQuestionnaire = 643;
    public static final int kModelTogetherMode = 598;
    public static final int kModelVmLifecycleStateMonitor = 716;
    public static final int kModelWebinarWarmupMessage = 681;

    // <<--end ios endModel(kModelEnd)-->>
    public static final int kModelEnd = 1000000; // 模块结束值

    /**
     * Zero sets no flag bit, so it contains none of the audio, video or screen scenes. Only this
     * name starts with a lower-case k; every other scene name starts with KScene.
     */
    public static final int MeetingTraffic_kSceneNone = 0; // 无场景
    /**
     * Scenes are bit flags. Audio is bit 0 (0x01), video is bit 1 (0x02) and screen sharing is bit
     * 2 (0x04). A scene includes audio when (scene & 0x01) != 0; for example, 0x05 & 0x01 is 1.
     */
    public static final int MeetingTraffic_KSceneAudio = 0x01; // 音频场景（包括用户音频场景）
    public static final int MeetingTraffic_KSceneVideo = 0x02; // 视频场景（包括用户视频场景）
    /**
     * 0x03 equals 0x01 | 0x02. Its screen bit 0x04 is clear, which matches its note that
     * screen-sharing data is excluded.
     */
    public static final int MeetingTraffic_KSceneAudioVideo = 0x03; // 音视频场景(包括用户的音视频；不包括屏幕分享的数据)
    public static final int MeetingTraffic_KSceneScreen = 0x04;  //屏幕分享场景（包含屏幕分享数据）
    /**
     * 0x05 equals 0x04 | 0x01: screen plus audio, with the video bit 0x02 clear.
     */
    public static final int MeetingTraffic_KSceneScreenAudio = 0x05;  //屏幕分享场景和音频场景（不包括用户视频数据）
    /**
     * 0x06 equals 0x04 | 0x02: screen plus video, with the audio bit 0x01 clear.
     */
    public static final int MeetingTraffic_KSceneScreenVideo = 0x06;  //屏幕分享和视频场景（不包括用户的音频场景）
    /**
     * 0x07 sets all three bits and is the largest scene value. Every scene therefore fits in the
     * low three bits, giving a range of 0 to 7.
     */
    public static final int MeetingTraffic_KSceneScreenAudioVideo = 0x07; // 屏幕分享和音视频场景（包括用户音频、视频和屏幕分享数据）

    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModelType {}


    /**
     * From here on the two ranges are mixed: most values are 100xx, but values such as 702, 740
     * and 610 are interleaved.
     */
    public static final int kPartnerBizModel = 10073; //伙伴业务模块
    public static final int kModelAppTheme = 10074; // 应用分端分主题模块
    public static final int kModelNotificationGuide = 10075; // 原生桥
    /**
     * Three names contain Ble and each has a distinct value: this one is 10077, kModelBle is 709
     * and kModelJsBle is 710.
     */
    public static final int kModelBleDiscover = 10077; // 蓝牙搜索，文字房间号&语音码等
    public static final int kModelAppTouchBar = 10078; //  mac TouchBar 功能模块
    /**
     * kBizModel and kModel names share one numeric sequence here: 10078 is a kModel id and 10079
     * is a kBizModel id.
     */
    public static final int kBizModelAppMenu = 10079; //  mac 系统菜单栏模块
    public static final int kBizModelLayoutAbility = 10081;//  应用分端排版能力
    public static final int kModelMaterialConfig = 10082;//  素材配置
    public static final int kModelCaption = 10083; //  字幕
    public static final int kModelCaptionMonitor = 10084; //  字幕
    public static final int kModelInMeetingAddon = 10085; // 会中接入层
    public static final int kBizModelInMeetingAddonUI = 10086; // 会中接入层ui
    /**
     * Begins with a capital K and spells Behvaior as written, so it must be referenced exactly as
     * spelled. Its value, 10042, lies well below the 1008x to 1011x values around it.
     */
    public static final int KModelMeetingBehvaiorRecord = 10042; // 会中行为采集
    public static final int kBizModelNameBadgeItem = 10094;// 会中名牌模块
    public static final int kModelNameBadgeRes = 702;// 会中名牌资源
    public static final int kModelNameBadgeSetting = 740;// 会中名牌设置
    public static final int kBizModelNXInMeetingNotiBanner = 10091;// 会中通知条
    public static final int kBizModelNXInMeetingPrimaryUI = 10089;// 会中UI宿主业务
    public static final int kBizModelNXInMeetingSecondaryUI = 10090;// 会中UI宿主业务
    public static final int kModelAiAssistant = 10092;// Ai助手
    /**
     * kBizModelCertification further down is 10097, one above this value. The two names differ
     * only in prefix but are separate ids.
     */
    public static final int kModelCertification = 10096;// 实名认证承载入口
    public static final int kModelCertificationAuditAlert = 10093;// 企业认证审核弹窗入口
    public static final int kModelGuestJoinMeeting = 10095;// 未注册用户入会
    public static final int kModelCertificationRes = 10098;// 实名认证接口
    public static final int kModelDomainDeviceDiscover = 10100;// 域内设备发现
    public static final int kBizModelUpgradeSetting = 10101; // 设置中关于页面升级弹窗
    public static final int kModelMemberControlSettingRes = 10102;// 个人高级会议设置沉浸式页面资源配置
    public static final int kModelTagIconRes = 10103;// 数字标签ICON资源
    public static final int kModel3rdAudioCaptureMonitor = 10105;// 监听器
    public static final int kModel3rdAudioCaptureMonitorUi = 10106;// 录音默认权限弹窗
    public static final int kModelWebinarRoleModel = 610;//webinar角色切换弹窗
    public static final int kModelValvaZaAlarm = 712;//教室活动仪表盘告警
    public static final int kBizModelRoomsAuthorization = 10111; // 亮灯授权
    public static final int kModelAiThought = 10112; // AI研读
    public static final int kModelPhoneCallInMeeting = 729;//跳转模块
    public static final int kModelFailOver = 10108; // 核心业务容灾
    public static final int kModelBeautyTemplate = 10113; // 美颜人脸配置
    public static final int kModelTEFaceBeauty = 10114; // 人脸配置
    /**
     * 735, 734, 731, 732 and 733 are declared out of order, yet together they cover the
     * consecutive run 731 to 735.
     */
    public static final int kModelLanDiscoverRooms = 735;//同网段设备发现
    public static final int kModelMobileTips = 728;//弱网提示词（无线网络使用提示）
    public static final int kModelUltrasonicDiscoverRooms = 734;//超声设备发现
    public static final int kModelNearbyRooms = 731;//超声设备发现
    public static final int kModelNearbyRoomsList = 732;//超声设备发现
    public static final int kModelNearbyRoomsGuide = 733;//蓝牙设备检查
    public static final int kModelI18nDynamicRes = 742;//国际化下发翻译接口
    public static final int kModelHotSwitchLoadingText = 737;//热切换设备loading
    public static final int kModelVirtualMembers = 738;//托管会
    public static final int kModelPendingMeeting = 736;//即将开始
    public static final int kModelBusinessWebPreload = 743;//业务webview预加载
    public static final int kModelStreamStatusMonitor = 744;//推流状态监听
    public static final int kModelAccountAndSecurity = 739;//帐号安全
    public static final int kModelTortaRaAssistantApp = 10109;//哆啦咪
    /**
     * From here to kModelWebSchemeCheck the entries follow their names roughly alphabetically,
     * ignoring the kModel or kBizModel prefix, rather than their values.
     */
    public static final int kModelBle = 709;//蓝牙设备发现与连接
    public static final int kModelBlockForSecurity = 723;//安全拦截弹窗（设置中）
    public static final int kModelBusinessPush = 619;//推送相关业务封装
    public static final int kModelCalling = 683;//会中来电提示弹窗
    public static final int kModelCameraCapture = 676;//相机采集
    public static final int kModelCapacityCard = 602;//容量凭证
    /**
     * One above kModelCertification's 10096. Choose between the two by value, because they share
     * everything after the prefix.
     */
    public static final int kBizModelCertification = 10097;//实名认证承载入口
    public static final int kBizModelCertificationMessage = 10099;//实名认证过度页
    public static final int kModelCommonLayoutRecord = 629;//独立布局模块埋点
    public static final int kModelCommonSettings = 10041;//通用设置接口
    public static final int kModelControllerCast = 720;//一拖多接入层
    public static final int kModelDisk = 10061;//磁盘容量
    public static final int kBizModelInMeetingAudioInterruptHint = 10067;//客户端会中音频打断模块语音提示
    /**
     * Spelled Inmeeting with a lower-case m, unlike kBizModelInMeetingAudioInterruptHint above, so
     * name lookups must match the exact case.
     */
    public static final int kModelInmeetingNotificationCenter = 721;////会中通知中心
    public static final int kBizModelInMeetingResHint = 10066;//客户端会中音频打断模块资源下发
    public static final int kModelInmeetingNotification = 615;//会中会议通知
    public static final int kModelJsBle = 710;//网页蓝牙功能
    public static final int kModelLanguage = 715;//切换语言
    public static final int kModelLocalDevice = 10070;//本机开启的硬件设备
    public static final int kModelMaterialMessage = 741;//添加素材成功过度页
    public static final int kModelMeetingCustomBackground = 561;//会议自定义背景图
    public static final int kModelMultiDeviceInfo = 10068;//多设备信息发现
    public static final int kModelNameBadge = 701;//显示名牌主模块id
    public static final int kModelNtpTime = 703;//NTP时间同步
    public static final int kModelOfficialApp = 645;//打开小程序或者网页应用
    public static final int kModelOnePersonTimeout = 625;//单人会议超时退出
    public static final int kModelOpenApp = 678;//openApp逻辑处理模块
    public static final int kModelOpenAppCollect = 682;//openApp收藏
    public static final int kModelOpenAppInfo = 10044;//用户信息采集
    public static final int kModelOpenAppLaunch = 10024;//接口对接层
    public static final int kModelOrgInfoTips = 677;//组织架构信息变更通知
    public static final int kModelPersonalMaterilal = 713;//个人素材管理页面
    public static final int kModelPolicyLawful = 618;//站点违规策略处理
    public static final int kModelPresenterLayoutRecordLHorizontal = 705;//基于会中主持人视角下，展示 横版本地视频流 的H5页面
    public static final int kModelPresenterLayoutRecordLVertical = 704;//基于会中主持人视角下，展示 竖版本地视频流 的H5页面
    public static final int kModelPresenterLayoutRecordMain = 627;//主持人视角下，独立布局页面
    public static final int kModelPresenterLayoutRecordSecondary = 628;//非主持人视角下，独立布局页面
    public static final int kModelQuickEntry = 708;//快捷入口
    public static final int kModelRaiseHand = 608;//举手
    public static final int kModelRecognitionMeeting = 724;//人员识别会
    public static final int kModelRecovery = 694;//会议恢复
    public static final int kModelRoomSwitch = 622;//房间切换
    public static final int kModelRoomsCode = 719;//房间码
    public static final int kModelScheduleInvite = 644;//视频会议预约邀请
    public static final int kModelSecurityControl = 706;//安全管控
    public static final int kModelSelfInmeetingDeviceList = 10069;//自己会中设备列表
    public static final int kModelSharePermission = 552;//共享权限
    /**
     * Distinct from kModelShareToOther (566), even though both carry the same short note.
     */
    public static final int kModelShareToApp = 687;//分享
    public static final int kModelToolBox = 616;//工具箱
    public static final int kModelTrailRoom = 601;//脱敏会议
    public static final int kModelTranscodeRecord = 555;//录制转码自定义布局联动
    public static final int kModelUpgrade = 10071;//升级处理逻辑
    public static final int kModelUpgradeInfoDisplay = 10060;//升级信息展示与升级页面
    public static final int kModelMeetingUsedNicknameCache = 10046;//会中用过的名称(改昵称进入)
    public static final int kModelVideoDecoration = 10049;//数字人装饰
    public static final int kModelVideoRotate = 593;//视频旋转
    public static final int kModelVoiceActivated = 562;//声控入会 voiceMessage V1
    public static final int kModelVoiceActivatedRecord = 626;//声控入会相关埋点
    public static final int kModelVoiceCode = 639;//声码
    public static final int kBizModelVoiceChain = 10110;//声纹识别承载弹窗，承接各类声纹识别触发场景弹窗，包括重录弹窗、开启声纹弹窗
    public static final int kModelWaitingRoom = 10104;//等候室
    /**
     * 726 and 725 are declared in descending order: the From name is 726 and the To name is 725.
     */
    public static final int kModelWeworkIpcFromTransit = 726;//企微消息传递中转
    public static final int kModelWeworkIpcToTransit = 725;//企微消息传递中转
    public static final int kModelWeworkOrgInfo = 711;//企微组织架构信息获取接口封装
    public static final int kModelWebChannel = 722;//web页面信息传递通道
    public static final int kModelWebInfo = 583;//web文案及信息建设
    public static final int kModelWebMeetingChat = 584;//Web会话
    public static final int kModelWebPreCheck = 717;//web连通预会议
    public static final int kModelWebSchemeCheck = 727;//网页链接拉起策略

    // 子模块定义
    public static final int kBizModelBegin = 10000;
    /**
     * Values here climb from 10001, but kBizModelP2p (10072) is declared second, and
     * kModelOutsideSidebarApp (10011) uses the kModel prefix inside this block.
     */
    public static final int kBizModelPrivateMeeting = 10001; // 完全私有化业务
    public static final int kBizModelP2p = 10072; // p2p业务模块
    public static final int kBizModelPip = 10002; // 画中画子模块
    public static final int kBizModelPartialScreenShare = 10003; // 局部共享模块
    public static final int kBizModelExternalAuth = 10004; // 企业微信授权模块
    public static final int kBizModelLeavingRoom = 10005; // 离开页面
    public static final int kBizModelCallToJoin = 10008; // 一键入会
    public static final int kBizModelChatFile = 10009; // 文件传输模块
    public static final int kBizModelPersonalPrivacy = 10010;
    public static final int kModelOutsideSidebarApp = 10011; // 开放平台
    public static final int kBizModelWebActivity = 10021; // 活动页面
    public static final int kBizModelCustomLayout = 10022; // 自定义布局
    public static final int kBizModelVideoLayoutUserList = 10020; // 布局用户列表
    public static final int kBizModelProfileBindWechat = 10023; // 绑定微信
    public static final int kBizModelPstn = 10025; // 短信
    public static final int kBizModelPrivateProxy = 10026;//私有化部署兼容方案
    public static final int kModelProFeature = 10027; //应用轻量化流程
    public static final int kModelProfessionalUpgradeGuide = 10028; // 专业版升级引导
    public static final int kModelProFeatureTrial = 10029; // 专业版体验
    public static final int kModelProFeatureUpgradeGuide = 10030; // 轻量版升级引导
    public static final int kModelProfessional = 10031; // 专业版
    public static final int kBizModelCamera = 10032; // 外接相机
    public static final int kModelMedia = 10034; // 媒体设置
    public static final int kBizModelBanner = 10036; // Banner
    public static final int kModelVirtualBackground = 10037; // 虚拟背景
    public static final int kModelMsgChannel = 10039; // ios不同pid模块
    public static final int kBizModelHidDevice = 10040; // 会议设备

    /**
     * Declared in descending order from 10018 down to 10013, with 10076 placed among them and
     * 10007 after them.
     */
    public static final int kBizModelPostMeetingSummary = 10018; // 会后总结
    public static final int kBizModelShortcutKey = 10017; // 快捷键管理
    public static final int kBizModelChatCacheMessage = 10016; // 聊天文件缓存模块
    public static final int kBizModelChatImage = 10076; // ios聊天图片模块
    public static final int kBizModelChat = 10015; // 聊天模块
    public static final int kBizModelUIAssistant = 10014; // UIAssistant模块
    public static final int kBizModelLoading = 10013; // 入会Loading页
    public static final int kBizModelRing = 10007; // 铃声
    public static final int kBizModelAnimation = 10057; // 动画
    public static final int kBizModelOpenAppGray = 10058; // openapp在线开关
    /**
     * The uncommented entries from here to kBizModelToolbar follow their names in ASCII order, not
     * their values: 10048, 10047, 10052 and so on.
     */
    public static final int kBizModelFeedback = 10048;
    public static final int kBizModelInMeetingUI = 10047;
    public static final int kBizModelInmeetingInfoTips = 10052;
    public static final int kBizModelInmeetingLiveStatus = 10043;
    public static final int kBizModelInmeetingTimeInfo = 10056;
    public static final int kBizModelLayoutReport = 10050;
    public static final int kBizModelLoginUI = 10062;
    public static final int kBizModelRegisterVooV = 10107;
    public static final int kBizModelToolbar = 10055;


    // macOS(ios)可见会议操作
    public static final int MacosChangeMeeting_kAddOrUpdata = 1; // 更新日程
    /**
     * The two operation codes start at 1, so neither constant uses 0.
     */
    public static final int MacosChangeMeeting_kCancel = 2; // 取消日程

    // 成员通知回调相关
    public static final int MessageCenter_kEventMessageCenterPendingMsg = 0;      // 消息中心手动查询待处理消息
    /**
     * The MessageCenter_ codes run from 0 to 2 with no gaps.
     */
    public static final int MessageCenter_kMessageCenterUpdateMessage = 1;      // 消息中心弹窗收到消息后通知列表页更新消息
    public static final int MessageCenter_kMessageCenterLinkageConsumeMsg = 2;      // 消息中心细分卡片list增加、减少待处理卡片，通知通用待处理卡片收到消息并且更新通用卡片
    
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface MacosChangeMeetingOperationType {}

    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageCenterEvent {}

    // begin 成员弱网回调相关接口
    public static final int BandwidthPoor_kCallFuncUpdateWeakNetworkInfo = 0; // 会中成员页面更新当前网络类型
    public static final int BandwidthPoor_kEventWeakNetworkInfoUpdate = 1; // 会中成员页面更新当前网络类型后回调弱网界面
    /**
     * Shares the value 0 with BandwidthPoor_kCallFuncUpdateWeakNetworkInfo. Call-function codes
     * and event codes are numbered separately, so a 0 only has meaning once it is known which kind
     * it is.
     */
    public static final int BandwidthPoor_kEventBandwidthPoorDialogShow = 0; // 通知udb上报弹窗状态

    // 会中弱网相关Call接口
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface BandwidthPoorMembersCallFunc {}

    // 上报弹窗状态接口
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface BandwidthPoorEvent {}
    // end 成员弱网回调相关接口


    // 音视频上下行场景类型, 由参会流量监听传至event中
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingTrafficMeetingTrafficScene {}

    // begin 会议室指令相关
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface QueryMeetingRoomEvent {}

    /**
     * Equal to QueryMeetingRoom_kCallFuncQueryMeetingRoomList (1) below. As with the other groups,
     * the kind of code decides which meaning applies.
     */
    public static final int QueryMeetingRoom_kEventQueryMeetingRoomListComplete = 1;       // 查询会议室列表接口回调成功,如果有数据则返回到event中，如果无数据返回给callresultdata中
    // end 会议室指令相关

    // begin 查询会议室名称
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface QueryMeetingRoomCallFunc {}

    /**
     * Call-function codes in this group start at 1, and 2 below is the only other one.
     */
    public static final int QueryMeetingRoom_kCallFuncQueryMeetingRoomList = 1;  // 查询会议室列表，如果配置wemeet/model_query_meeting_room.json支持，其列表可以从uic中查询，如果未配置，则无法查询会议室列表
    public static final int QueryMeetingRoom_kCallFuncQueryMeetingRoomName = 2;   // 查询本机的已绑定的会议室房间名称
    // end 查询会议室名称

    // begin 系统相关接口
    public static final int System_kEventPhoneCallUpdate = 0; // 手机来电更新

    // 系统相关Event接口
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemEvent {}

    /**
     * The System_ call functions take 1 to 4, while the single System_ event,
     * kEventPhoneCallUpdate, is 0. The two lists are numbered independently.
     */
    public static final int System_kCallFuncUpdatePhoneCall = 1; // 更新手机来电状态
    public static final int System_kCallFuncUpdateNeedAppReboot = 2; // 更新用户app是否需要重启
    public static final int System_kCallFuncNeedAppReboot = 3; // 进入会议的时候查询是否需要重启，如果更新失败或者开关为false，则不需要重启
    public static final int System_kCallFuncGetPhoneCallState = 4; // 获取手机来电状态

    // 系统相关Call接口
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemCallFunc {}    // end 系统相关接口 

    // begin Private SDK 控制相关事件
    public static final int PrivateSDK_kEventAbilityCloseTips = 1; // 会议内关闭事件 ab 参数 通知rn 关闭tips tips id

    // Private SDK 控制相关事件
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivateSDKSdkAbility {}

    // end Private SDK 控制相关事件

    // begin Controller Cast Code 控制相关事件
    public static final int ControllerCastCode_kCastCodeInvalid = 0; // 无效码
    public static final int ControllerCastCode_kCastCodeRooms = 1; //rooms码
    public static final int ControllerCastCode_kCastCodeMeetingCode = 2; // 会议码

    // Controller Cast Code 控制相关事件
    @IntDef
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerCastCodeCastCodeType {}
    /**
     * Equals the number of code types above (0, 1 and 2), so it is one past the largest code;
     * every valid type t satisfies 0 <= t < 3.
     */
    public static final int ControllerCastCode_kCastCodeTypeCount = 3; //码类型的枚举最大值

    /**
     * 0x25C is 604 in decimal. This id, 0x273D (10045) below, and 0x22C (556) and 0x2751 (10065)
     * at the end of the class are written in hex but share the same space as the decimal ids. None
     * of these four values is used by any other id here.
     */
    public static final int KModelTimezone = 0x25C; //客户端时区变更事件
    /**
     * 0x273D is 10045, which places it inside the 100xx range.
     */
    public static final int KModelCanaryNotify = 0x273D; //canary版本提示事件、

    /**
     * The background is 375 wide by 400 high, a width-to-height ratio of 0.9375. No unit is given
     * in code.
     */
    public static final int kBackgroundHeight = 400; //背景图的高度
    public static final int kBackgroundWidth = 375; //背景图的宽度
    /**
     * The button is 216 wide by 48 high, a ratio of 4.5 to 1. No unit is given in code.
     */
    public static final int kButtonHeight = 48; //按钮的高度
    public static final int kButtonWidth = 216; //按钮的宽度

    // 教育版允许访客加入子会
    public static final int KModelJoinLimitConfig = 0x22C;
    // 会中多身份交互
    public static final int kBizModelMultiJoinUserIdentify = 0x2751;

}
