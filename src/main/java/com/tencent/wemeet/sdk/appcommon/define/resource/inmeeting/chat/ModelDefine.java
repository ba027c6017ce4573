/*
 * Defines integer codes for the chat features, arranged in groups that share a name prefix
 * (ChatFile_, ChatImage_, ChatMessage_, ChatControl_, PrivateChatRecord_, ChatRecord_, EmojiRes_,
 * Chat_ and others). Most groups sit next to an empty, source-only annotation interface named
 * after them. Nothing here holds state or runs logic: every member is a literal int constant or a
 * marker annotation, so no call order applies. Values do not repeat within a group, but the same
 * numbers recur across groups, with 0 starting many of them. A code therefore means something only
 * when read as part of its own group. Several groups are declared out of numeric order or leave
 * values unused.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.chat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static members: public static final int codes and nested annotation interfaces, with
 * no instance fields and no methods. Each int is a constant variable initialised from a literal,
 * so javac copies its value into every class that reads it. A changed number reaches a caller only
 * once that caller is recompiled as well.
 */
public class ModelDefine {
    /**
     * Every marker annotation in this class is declared this way. SOURCE retention means the
     * compiler drops it, so it is absent from the class file and cannot be seen through reflection
     * at run time. None of them declares elements, so putting one on an int field or parameter
     * records which group the value comes from. It does not restrict the value by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMsgSendFromType {}
    /**
     * Unknown is -1, which keeps it outside the range 0 to 2 used by the real send sources below.
     */
    public static final int kChatMsgSendFromUnKnow = -1;
    /**
     * Send sources 0, 1 and 2 hold the same numbers as the view template types WatchLive, Barrage
     * and ChatPanel that follow. The record-panel template, 3, has no send source with the same
     * value.
     */
    public static final int kChatMsgSendFromWatchLive = 0;
    public static final int kChatMsgSendFromBarrage = 1;
    public static final int kChatMsgSendFromChatPanel = 2;

    /**
     * Template types run 0 to 3. The comment above each constant lists the screens grouped under
     * that value, so several screens resolve to one template number.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatViewTemplateType {}
    //“StartAppLiveActivity” / “AppLiveActivity” / “WebinarLiveActivity” / "AttendeeLiveActivity" / "AppLiveCoActivity"
    public static final int ChatView_kTemplateTypeWatchLive = 0;
    //“BarrageActivity”
    public static final int ChatView_kTemplateTypeBarrage = 1;
    //“ChatActivity” / “ChatPanelActivity” / “ChatRecordDetailActivity” / "WebinarChatActivity"
    public static final int ChatView_kTemplateTypeChatPanel = 2;
    //“ChatRecordActivity”
    public static final int ChatView_kTemplateTypeChatRecordPanel = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatFileChatFileOperationBtnType {}
    /**
     * Button types run 0 to 3, and 0 means no operation button. An int left at its default
     * therefore reads as None rather than as one of the three actions.
     */
    public static final int ChatFile_kChatFileOperationBtnTypeNone = 0;
    public static final int ChatFile_kChatFileOperationBtnTypeContinue = 1;
    public static final int ChatFile_kChatFileOperationBtnTypeDonwload = 2;
    public static final int ChatFile_kChatFileOperationBtnTypeCancel = 3;

    /**
     * File events are numbered 0 to 5 with no None entry. Here 0 is a real event code, UI data
     * changed, not an empty default.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatFileChatFileEvent {}
    public static final int ChatFile_kEventFileMsgUIDataChanged = 0;
    public static final int ChatFile_kEventFileMsgSecurityChanged = 1;
    public static final int ChatFile_kEventFileMsgOperateFileError = 2;
    public static final int ChatFile_kEventChattingRecordFileMsgDataChanged = 3;
    public static final int ChatFile_kEventFileMsgRevoked = 4;
    public static final int ChatFile_kEventFileNetworkTips = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatFileChatFileCallFunc {}
    // 开始上传文件
    public static final int ChatFile_kCallFuncBeginUpload = 0;
    /**
     * The upload block takes 0 to 3: begin, keep, cancel, and cancel for delete. The download
     * block at 4 to 6 mirrors it with begin, cancel, and cancel for delete, but has no keep code,
     * so the two blocks cannot be matched by a fixed offset.
     */
    public static final int ChatFile_kCallFuncKeepUpload = 1;
    public static final int ChatFile_kCallFuncCancelUpload = 2;
    public static final int ChatFile_kCallFuncCancelUploadForDelete = 3;
    public static final int ChatFile_kCallFuncBeginDownload = 4;
    public static final int ChatFile_kCallFuncCancelDownload = 5;
    public static final int ChatFile_kCallFuncCancelDownloadForDelete = 6;
    /**
     * Revoke at 7 ends the transfer-control codes. By name, 8 to 11 record or reset file message
     * data, two of them for the chatting record.
     */
    public static final int ChatFile_kCallFuncRevoke = 7;
    public static final int ChatFile_kCallFuncRecordFileMessages = 8;
    public static final int ChatFile_kCallFuncRecordFileMessagesForChattingRecord = 9;
    public static final int ChatFile_kCallFuncResetFileMessagesForChattingRecord = 10;
    public static final int ChatFile_kCallFuncRecordFileMessageAndResetFileInfo = 11;
    /**
     * Codes 12 to 17 come in check/get pairs. Each Check code (12, 14, 16) is followed by the Get
     * code for the same list of file types (13, 15, 17), covering types supported for sending,
     * inhibited for sending, and supported for opening.
     */
    public static final int ChatFile_kCallFuncCheckIfFileTypeSupportToSend = 12;
    public static final int ChatFile_kCallFuncGetSupportedFileTypesToSend = 13;
    public static final int ChatFile_kCallFuncCheckIfFileTypeInhibitToSend = 14;
    public static final int ChatFile_kCallFuncGetInhibitFileTypesToSend = 15;
    public static final int ChatFile_kCallFuncCheckIfFileTypeSupportToOpen = 16;
    public static final int ChatFile_kCallFuncGetSupportedFileTypesToOpen = 17;
    public static final int ChatFile_kCallFuncRemoveAllFilesOfMeeting = 18;
    public static final int ChatFile_kCallFuncDownloadSucceed = 19;
    /**
     * Update (20) and Get (21) for the current chatting record meeting id are adjacent and form a
     * set/get pair by name. They close the file call-function group, which uses every value from 0
     * to 21 once.
     */
    public static final int ChatFile_kCallFuncUpdateCurrentChattingRecordMeetingId = 20;
    public static final int ChatFile_kCallFuncGetCurrentChattingRecordMeetingId = 21;

    /**
     * The image event group has a single code, 0, which is also the value of
     * ChatImage_kCallFuncOpenImageDir in the call-function group below. Both name the opening of
     * the image directory.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatImageChatImageEvent {}
    public static final int ChatImage_kEventImageMsgOpenImageDir = 0;

    /**
     * Image call-function codes run 0 to 6 without gaps. Code 0 here and the only image event
     * share the number 0, so only the group a value is read under tells them apart.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatImageChatImageCallFunc {}
    public static final int ChatImage_kCallFuncOpenImageDir = 0;
    public static final int ChatImage_kCallFuncDownloadImage = 1;
    public static final int ChatImage_kCallFuncDeleteImage = 2;
    public static final int ChatImage_kCallFuncRevokeImage = 3;
    public static final int ChatImage_kCallFuncDownloadFinishImage = 4;
    public static final int ChatImage_kCallFuncRecordImageMessageInfo = 5;
    public static final int ChatImage_kCallFuncGetImageMessageInfo = 6;

    /**
     * Business message types start with None at 0, so 0 means no business message. The four real
     * kinds take 1 to 4, as their comments describe.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMessageChatBizMsgType {}
    public static final int ChatMessage_kChatBizMsgTypeNone = 0;
    //开始展示【已开启实时字幕】提场内消息
    public static final int ChatMessage_kChatBizMsgTypeCaptionSourceLangUpdated = 1;
    //开始/结束展示【请指定单位/细分行业范围，以提升语音识别准确性】条消息
    public static final int ChatMessage_kChatBizMsgTypeCaptionIndustryDomainUpdated = 2;
    // 人工校准消息
    public static final int ChatMessage_kChatBizMsgTypeManualCheck = 3;
    // 录制转写状态变更消息
    public static final int ChatMessage_kChatBizMsgTypeTranscriptionStatus = 4;

    /**
     * Message events run 0 to 10. For 0 to 5, each event has a call-function code with the same
     * number and matching name in the next group. From 6 on they drift apart: the event group has
     * two parse events, 6 and 8, while the call group has one ParseBusinessMsg at 6. For example,
     * BottomInteractiveContentHoverChange is event 9 but call 8, and InteractiveHideReplyIcon is
     * event 10 but call 9.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMessageChatMessageEvent {}
    //场内-收到tips消息
    public static final int ChatMessage_kEventShowChatTips = 0;
    // 新消息未读变更
    public static final int ChatMessage_kEventChatUnReadInfoChanged = 1;
    // 【通知】小红点是否展示
    public static final int ChatMessage_kEventGetMeetingNoticeIsRead = 2;
    // 【通知】小红点展示状态更新
    public static final int ChatMessage_kEventMeetingNoticeIsReadUpdate = 3;
    // 【通知】未读消息数变更
    public static final int ChatMessage_kEventGetUnReadMsgCount = 4;
    // 关闭聊天面板
    public static final int ChatMessage_kEventDismissChat = 5;

    //收到字幕业务的 IM 系统消息回调
    public static final int ChatMessage_kEventParseCaptionBusinessMsg = 6;
    //业务点击事件
    public static final int ChatMessage_kEventBusinessClick = 7;
    //收到直播人工检测系统消息回调
    public static final int ChatMessage_kEventParseWebinarManualCheckBusinessMsg = 8;
    //底部tips消息
    public static final int ChatMessage_kEventBottomInteractiveContentHoverChange = 9;
    //隐藏会议课后互动气泡
    public static final int ChatMessage_kEventInteractiveHideReplyIcon = 10;

    /**
     * Message call-function codes are contiguous from 0 to 9. BusinessClickEvent, at 7, is the
     * only code after 5 that still matches its event number.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMessageChatMessageCallFunc {}
    //展示场内 tips
    public static final int ChatMessage_kCallFuncShowChatTips = 0;
    // 【新消息红点】通知场内新消息未读数更新
    public static final int ChatMessage_kCallFuncChatUnReadInfoChanged = 1;
    // 【通知】获取小红点是否展示状态
    public static final int ChatMessage_kCallFuncGetMeetingNoticeIsRead = 2;
    // 【通知】设置小红点是否展示状态
    public static final int ChatMessage_kCallFuncMeetingNoticeIsReadUpdate = 3;
    // 【通知】获取未读消息数
    public static final int ChatMessage_kCallFuncGetUnReadMsgCount = 4;
    // 关闭聊天面板
    public static final int ChatMessage_kCallFuncDismissChat = 5;
    // 解析业务消息
    public static final int ChatMessage_kCallFuncParseBusinessMsg = 6;
    // 处理业务点击
    public static final int ChatMessage_kCallFuncBusinessClickEvent = 7;
    // 底部tips浮层显示/隐藏
    public static final int ChatMessage_kCallFuncBottomInteractiveContentHoverChange = 8;
    // 隐藏会议课后互动气泡
    public static final int ChatMessage_kCallFuncInteractiveHideReplyIcon = 9;

    /**
     * Member list events: 0 updates the whole user list and 1 updates the search result list.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatMembersBizPrivateChatMembersBizEvent {}
    public static final int PrivateChatMembersBiz_kEventUpdateAllUserList = 0;
    public static final int PrivateChatMembersBiz_kEventUpdateAllSearchUserList = 1;

    /**
     * Codes 0 to 5 form three pairs of consecutive values: Activate/Deactivate,
     * SearchMembers/CancelSearch, and CanLoadMore/LoadMore.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatMembersBizPrivateChatMembersBizCallFunc {}
    public static final int PrivateChatMembersBiz_kCallFuncActivate = 0;
    public static final int PrivateChatMembersBiz_kCallFuncDeactivate = 1;
    public static final int PrivateChatMembersBiz_kCallFuncSearchMembers = 2;
    public static final int PrivateChatMembersBiz_kCallFuncCancelSearch = 3;
    public static final int PrivateChatMembersBiz_kCallFuncCanLoadMore = 4;
    public static final int PrivateChatMembersBiz_kCallFuncLoadMore = 5;

    /**
     * Control events run 0 to 6. The entrance-info events at 4 and 5 differ only by the Push
     * suffix, and the password reset event is 6.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatControlChatControlEvent {}
    //获取屏蔽信息
    public static final int ChatControl_kEventOnGetShieldInfo = 0;
    //禁言
    public static final int ChatControl_kEventOnForbidChat = 1;
    public static final int ChatControl_kEventOnShieldMsg = 2;
    public static final int ChatControl_kEventOnShieldUserMsg = 3;
    // 人工校准
    public static final int ChatControl_kEventOnGetManualCheckEntranceInfo = 4;
    public static final int ChatControl_kEventOnGetManualCheckEntranceInfoPush = 5;
    public static final int ChatControl_kEventOnManualCheckResetPassword = 6;

    /**
     * Control call-function codes run 0 to 10, and their numbers do not follow the events.
     * ForbidChat is event 1 but call 0, ShieldMsg is event 2 but call 1, ShieldUserMsg is event 3
     * but call 2, and ManualCheckResetPassword is event 6 but call 10.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatControlChatControlCallFunc {}
    public static final int ChatControl_kCallFuncForbidChat = 0;
    public static final int ChatControl_kCallFuncShieldMsg = 1;
    public static final int ChatControl_kCallFuncShieldUserMsg = 2;
    public static final int ChatControl_kCallFuncGetSensitiveWordEditUrl = 3;
    public static final int ChatControl_kCallFuncIsMsgShield = 4;
    /**
     * IsMsgShield at 4 is followed by the start/stop pair for shield info at 5 and 6. The only
     * related event, OnGetShieldInfo, is 0 in the event group.
     */
    public static final int ChatControl_kCallFuncStartGetShieldInfo = 5;
    public static final int ChatControl_kCallFuncStopGetShieldInfo = 6;
    /**
     * The manual-check entrance codes sit together: Get is 7, Query is 8 and Modify is 9, with the
     * password reset at 10.
     */
    public static final int ChatControl_kCallFuncGetManualCheckEntranceInfo = 7;
    public static final int ChatControl_kCallFuncQueryManualCheckEntranceInfo = 8;
    // 修改人工校准入口信息
    public static final int ChatControl_kCallFuncModifyManualCheckEntranceInfo = 9;
    public static final int ChatControl_kCallFuncManualCheckResetPassword = 10;

    /**
     * Only two tip types exist, 0 and 1. An int left at its default reads as the info tip, not the
     * error tip.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatRecordNotifyTipType {}
    // 发送消息是无异常
    public static final int PrivateChatRecord_kNotifyTipTypeInfo = 0;
    // 发送消息是有异常
    public static final int PrivateChatRecord_kNotifyTipTypeError = 1;

    /**
     * Normal is 0, and each non-zero value names one reason a message cannot go to the user, so
     * comparing against 0 alone separates allowed from refused. The three reasons take 1 to 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatRecordSendToUserPermision {}
    // 能发送
    public static final int PrivateChatRecord_kSendToUserPermisionNormal = 0;
    // 对方不在会中
    public static final int PrivateChatRecord_kSendToUserPermisionUserGone = 1;
    // 对方已开启禁止接收私聊消息
    public static final int PrivateChatRecord_kSendToUserPermisionForbid = 2;
    // 对方未加入App
    public static final int PrivateChatRecord_kSendToUserPermisionUserNotApp = 3;

    /**
     * Private chat events are contiguous from 0 to 3. The notify tip event at 3 goes with the tip
     * types 0 and 1 defined above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatRecordChatEvent {}
    // 更新私聊对象改变
    public static final int PrivateChatRecord_kEventPrivateChatUserChange = 0;
    // 更新参会人列表
    public static final int PrivateChatRecord_kEventPrivateChatAttendeeListUpdate = 1;
    // 参会人im信息更新完成
    public static final int PrivateChatRecord_kEventPrivateChatUserIMInfoUpdate = 2;
    // 更新提示信息
    public static final int PrivateChatRecord_kEventPrivateChatNotifyTipUpdate = 3;

    /**
     * Private chat record call-function codes are contiguous from 0 to 10. Codes 0 and 1 are the
     * set and get pair for the currently chosen private chat user.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatRecordPrivateChatRecordCallFunc {}
    // 设置当前选择的私聊用户
    public static final int PrivateChatRecord_kCallFuncSetPrivateChatUserInfo = 0;
    // 获取当前选择的私聊用户
    public static final int PrivateChatRecord_kCallFuncGetPrivateChatUserInfo = 1;
    public static final int PrivateChatRecord_kCallFuncGetAttendeeHistoryList = 2;
    public static final int PrivateChatRecord_kCallFuncGetIMUserName = 3;
    /**
     * NeedIMUserInfo (4) and AppendIMUserInfo (5) are adjacent, as are CloseNotifyTip (9) and
     * CheckNotifyTipShow (10) at the end of the group.
     */
    public static final int PrivateChatRecord_kCallFuncNeedIMUserInfo = 4;
    public static final int PrivateChatRecord_kCallFuncAppendIMUserInfo = 5;
    public static final int PrivateChatRecord_kCallFuncIsIMPrivateChatTipsEnable = 6;
    public static final int PrivateChatRecord_kCallFuncIsAutoSetPrivateChatUserEnable = 7;
    public static final int PrivateChatRecord_kCallFuncCanSendToUserReceiver = 8;
    public static final int PrivateChatRecord_kCallFuncCloseNotifyTip = 9;
    public static final int PrivateChatRecord_kCallFuncCheckNotifyTipShow = 10;

    /**
     * This group defines only 4 and 5. Values 0 to 3 are not declared in it, so it does not start
     * at 0 like most other groups.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatIMLiveGroupChatIMLiveGroupCallFunc {}
    public static final int ChatIMLiveGroup_kCallFuncGetGroupIDForWebinar = 4;
    public static final int ChatIMLiveGroup_kCallFuncGetGroupUniqueIDForWebinar = 5;

    /**
     * Policy events run 0 to 2. The two guide-dialog events at 1 and 2 reappear as call-function
     * codes 11 and 12 in the next group, so their numbers differ between the groups.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatIMPolicyChatIMPolicyEvent {}
    public static final int ChatIMPolicy_kEventAuthorityInfoChanged = 0;
    public static final int ChatIMPolicy_kEventShowChatPolicyGuideDialog = 1;
    public static final int ChatIMPolicy_kEventShowWaitRoomChatPolicyGuideDialog = 2;

    /**
     * Policy call-function codes are contiguous from 0 to 13.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatIMPolicyChatIMPolicyCallFunc {}
    public static final int ChatIMPolicy_kCallFuncGetAuthorityInfo = 0;
    public static final int ChatIMPolicy_kCallFuncGetForbidChatAuthorityInfo = 1;
    /**
     * GetPolicy and SetPolicy at 2 and 3 have waiting-room counterparts at 6 and 7. The panelist
     * and attendee getters at 4 and 5 have no setter in this group.
     */
    public static final int ChatIMPolicy_kCallFuncGetPolicy = 2;
    public static final int ChatIMPolicy_kCallFuncSetPolicy = 3;
    public static final int ChatIMPolicy_kCallFuncGetPolicyForPanelist = 4;
    public static final int ChatIMPolicy_kCallFuncGetPolicyForAttendee = 5;
    public static final int ChatIMPolicy_kCallFuncGetPolicyForWaitingRoom = 6;
    public static final int ChatIMPolicy_kCallFuncSetPolicyForWaitingRoom = 7;
    public static final int ChatIMPolicy_kCallFuncCanShareOpenAppForPolicy = 8;
    public static final int ChatIMPolicy_kCallFuncCanSendEmojiForPolicy = 9;
    public static final int ChatIMPolicy_kCallFuncGetSecurityControlAuthorityInfo = 10;
    public static final int ChatIMPolicy_kCallFuncShowChatPolicyGuideDialog = 11;
    public static final int ChatIMPolicy_kCallFuncShowWaitRoomChatPolicyGuideDialog = 12;
    public static final int ChatIMPolicy_kCallFuncCancelSendMsgOutMeetingEnable = 13;

    /**
     * Emoji events run 0 to 3. AddEmojiItemToEdit and SetEmojiPanelVisible are events 2 and 3 but
     * call-function codes 10 and 11, so the same name maps to different numbers in the two groups.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEmojiResEmojiResEvent {}
    // 表情数据请求完毕
    public static final int EmojiRes_kEventEmojiResComplete = 0;
    // 文本匹配表情完成
    public static final int EmojiRes_kEventMatchTextComplete = 1;
    // 表情添加至输入框
    public static final int EmojiRes_kEventAddEmojiItemToEdit = 2;
    // 设置表情面板显隐
    public static final int EmojiRes_kEventSetEmojiPanelVisible = 3;

    /**
     * Emoji call-function codes are contiguous from 0 to 11. The asynchronous text match at 6 has
     * a matching completion event, MatchTextComplete at 1, while the synchronous variant at 7 has
     * no completion event.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEmojiResEmojiResCallFunc {}
    // 获取默认表情列表
    public static final int EmojiRes_kCallFuncGetEmojiResList = 0;
    // 获取指定id表情的base64_gif
    public static final int EmojiRes_kCallFuncGetOneEmojiRes = 1;
    // 上报表情点击
    public static final int EmojiRes_kCallFuncReportClick = 2;
    // 上报表情曝光
    public static final int EmojiRes_kCallFuncReportExplore = 3;
    // 设置表情召唤入口类型
    public static final int EmojiRes_kCallFuncSetEntranceType = 4;
    // 随机获取表情列表
    public static final int EmojiRes_kCallFuncRandomGetEmojiResList = 5;
    // 异步获取根据输入文本匹配的表情
    public static final int EmojiRes_kCallFuncAsyncMatchText = 6;
    // 同步获取根据输入文本匹配的表情
    public static final int EmojiRes_kCallFuncSyncMatchText = 7;
    // 通用表情渲染支持，富文本中是否有
    public static final int EmojiRes_kCallFuncIsMultiEmojiTextMixed = 8;
    // 特殊表情渲染支持，长度
    public static final int EmojiRes_kCallFuncGetMultiEmojiTextMixedLength = 9;
    // 表情添加到输入框，通知web插入该表情
    public static final int EmojiRes_kCallFuncAddEmojiItemToEdit = 10;
    // 设置表情面板显隐
    public static final int EmojiRes_kCallFuncSetEmojiPanelVisible = 11;

    /**
     * Entry sources for the record chat room run 0 to 2. An unset int reads as 0, the plain
     * chat-record entry.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatRecordFromBusinessType {}
    //从聊天记录进聊天室
    public static final int ChatRecord_kFromChatRecord = 0;
    //从历史会议+场景进入聊天室
    public static final int ChatRecord_kFromHistoryDetail = 1;
    //从预沉淀区进入聊天室
    public static final int ChatRecord_kFromMeetingPrecipitation = 2;

    /**
     * Record events start at 1, not 0, and run without gaps to 11, so 0 is not an event in this
     * group. Values 6 and 8 are both save results, one for ordinary messages and one for unified
     * messages by name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatRecordChatRecordEvent {}
    //消息列表
    public static final int ChatRecord_kEventMsgList = 1;
    //获取msgID
    public static final int ChatRecord_kEventGetMsgID = 2;
    //从后台获取密钥成功
    public static final int ChatRecord_kEventGetKeyFromServerSuc = 3;
    //搜索消息
    public static final int ChatRecord_kEventFindMsgList = 4;
    //密钥就绪
    public static final int ChatRecord_kEventChatKeyReady = 5;
    //保存结果
    public static final int ChatRecord_kEventChatSaveResult = 6;
    //删除消息
    public static final int ChatRecord_kEventChatDeleteMsg = 7;
    //保存结果
    public static final int ChatRecord_kEventChatSaveUnifiedMsgResult = 8;
    //消息列表重置
    public static final int ChatRecord_kEventChatMsgListReset = 9;
    //更新无权限路径
    public static final int ChatRecord_kEventChatUpdateNoPermissionPath = 10;
    //消息数量
    public static final int ChatRecord_kEventChatMsgCount = 11;

    /**
     * Record call-function codes also start at 1, and the group has no value 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatRecordChatRecordCallFunc {}
    //添加消息
    public static final int ChatRecord_kCallFuncSaveMsg = 1;
    //获取消息列表
    public static final int ChatRecord_kCallFuncGetMsgList = 2;
    //查找消息
    public static final int ChatRecord_kCallFuncFindMsg = 3;
    //获取msgID
    public static final int ChatRecord_kCallFuncGetMsgID = 4;
    //更新消息状态
    public static final int ChatRecord_kCallFuncUpdateMsgStatus = 5;
    //获取IM模块是否就绪
    public static final int ChatRecord_kCallFuncGetIMModuleReady = 8;
    /**
     * Codes 9 to 17 continue upward from GetIMModuleReady at 8. The two delete codes at the end of
     * the group fill the values 6 and 7.
     */
    public static final int ChatRecord_kCallFuncUpdateMsgFromServer = 9;
    public static final int ChatRecord_kCallFuncSetAllMsgFail = 10;
    public static final int ChatRecord_kCallFuncUpdateMsgListStatus = 11;
    public static final int ChatRecord_kCallFuncUpdateOneMsg = 12;
    public static final int ChatRecord_kCallFuncSaveUnifiedMsg = 13;
    public static final int ChatRecord_kCallFuncUpdateMsgStatusWithMsgId = 14;
    public static final int ChatRecord_kCallFuncUpdateNoPermissionPath = 15;
    public static final int ChatRecord_kCallFuncIsChatKeyReady = 16;
    public static final int ChatRecord_kCallFuncQueryChatMessagesCount = 17;
    /**
     * DeleteMsg and DeleteAllMsg are declared after 17 but hold 6 and 7. They fill the gap between
     * UpdateMsgStatus (5) and GetIMModuleReady (8), so the group uses every value from 1 to 17
     * exactly once. Declaration order has no effect on the values.
     */
    public static final int ChatRecord_kCallFuncDeleteMsg = 6;
    public static final int ChatRecord_kCallFuncDeleteAllMsg = 7;

    /**
     * Notify message types are 1 and 2. No entry is 0, so a zeroed int matches neither type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatNotifyMsgType {}
    public static final int Chat_ChatNotifyMsgTypeMeetingMemberTip = 1;
    public static final int Chat_ChatNotifyMsgTypeJoinWelcomTip = 2;

    /**
     * Send types run 0 to 3 in the order text, image, file, mixed. A default int therefore selects
     * text.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatSendType {}
    //发送文本消息
    public static final int Chat_kSendTextMessage = 0;
    //发送图片消息
    public static final int Chat_kSendImageMessage = 1;
    //发送文件消息
    public static final int Chat_kSendFileMessage = 2;
    //发送混合消息
    public static final int Chat_kSendMixedMessage = 3;

    /**
     * Each of these two groups holds just 0 for not supported and 1 for supported, so they work as
     * booleans stored as ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatInnerMeetingSaasImType {}
    public static final int Chat_IsInnerMeetingNotSuportSaasIM = 0;
    public static final int Chat_IsInnerMeetingSuportSaasIM = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatInnerMeetingImType {}
    public static final int Chat_IsInnerMeetingNotSuportIM = 0;
    public static final int Chat_IsInnerMeetingSuportIM = 1;

    /**
     * File transfer status runs 0 to 12 as one sequence shared by both directions. Values 0 to 4
     * are upload states, 5 to 10 are download states, 11 is unrecognized and 12 is expired. This
     * makes 0 an upload state (waiting to upload) rather than a neutral default, and a check for
     * download states has to look at 5 to 10.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatFileTransStatus {}
    // 等待上传
    public static final int Chat_kFileStatusPrepareUpload = 0;
    // 上传中
    public static final int Chat_kFileStatusUploading = 1;
    // 暂停上传
    public static final int Chat_kFileStatusPauseUpload = 2;
    // 上传成功
    public static final int Chat_kFileStatusUploadSuccessed = 3;
    // 上传失败
    public static final int Chat_kFileStatusUploadFailed = 4;
    // 未下载
    public static final int Chat_kFileStatusNotDownload = 5;
    // 等待下载
    public static final int Chat_kFileStatusPrepareDownload = 6;
    // 下载中
    public static final int Chat_kFileStatusDownloading = 7;
    // 暂停下载
    public static final int Chat_kFileStatusPauseDownload = 8;
    // 下载成功
    public static final int Chat_kFileStatusDownloadSuccessed = 9;
    // 下载失败
    public static final int Chat_kFileStatusDownloadFailed = 10;
    // 未识别
    public static final int Chat_kFileStatusUnrecognized = 11;
    // 文件过期
    public static final int Chat_kFileStatusExpired = 12;

    // 接收者类型：未知
    public static final int Chat_kReceiverUnknown = 0;
    // 接收者类型：用户
    public static final int Chat_kReceiverUser = 1;
    // 接收者类型：会中全体人员
    public static final int Chat_kReceiverAllOfInMeetingUsers = 2;
    // 接收者类型：候会室全体人员
    public static final int Chat_kReceiverAllOfWaitingRoomUsers = 3;
    // 接收者类型：所有主持人及联席主持人
    public static final int Chat_kReceiverAllOfPanelists = 4;
    // 接收者类型：所有主持人、联席主持人及观众
    public static final int Chat_kReceiverAllOfPanelistsAndAttendees = 5;
    // 候会室接收方
    public static final int Chat_kReceiverWaitingRoomUser = 6;
    // 候会室发送方
    public static final int Chat_kReceiverWaitingRoomHost = 7;
    // 接收方 所有分组房间参会用户
    public static final int Chat_kReceiverAllOfBreakoutRoomUsers = 8;

    // 当前状况：会中
    public static final int Chat_kChatSituation_InMeeting = 1;
    // 当前状况：会后
    public static final int Chat_kChatSituation_QuateZo = 2;
    // 当前状况：候会室
    public static final int Chat_kChatSituation_WaitingRoom = 3;

    /**
     * The receiver constants above run 0 to 8, with 0 as unknown. Values 6 and 7 are the
     * waiting-room receiver and sender sides, per their comments, and 8 addresses all breakout
     * room users.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatReceiverType {}

    /**
     * The situation constants above run 1 to 3 with no 0, so a zeroed situation matches none of
     * them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatSituation {}

    /**
     * Image format codes start at 1, and Unknow is the last value, 5, not 0. A format of 0 matches
     * no constant here.
     */
    public static final int Chat_kMsgFormat_Jpg = 1;
    public static final int Chat_kMsgFormat_Gif = 2;
    public static final int Chat_kMsgFormat_Png = 3;
    public static final int Chat_kMsgFormat_Bmp = 4;
    public static final int Chat_kMsgFormat_Unknow = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMsgImageFormat {}
    /**
     * Image quality levels run 0 to 2. Level 0 is the original image, then compression, then HD.
     */
    public static final int Chat_kMsgImageLevel_Orig = 0;
    public static final int Chat_kMsgImageLevel_Compression = 1;
    public static final int Chat_kMsgImageLevel_HD = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMsgImageLevel {}
    /**
     * Message types run 0 to 8 without gaps. Type 0 is the normal message, so a default int reads
     * as normal.
     */
    public static final int Chat_kMsgType_Normal = 0;
    public static final int Chat_kMsgType_Tip = 1;
    public static final int Chat_kMsgType_PrivateChat = 2;
    public static final int Chat_kMsgType_RedPacketSend = 3;
    public static final int Chat_kMsgType_RedPacketReceipt = 4;
    public static final int Chat_kMsgType_BulletEmoji = 5;
    public static final int Chat_kMsgType_Business = 6;
    public static final int Chat_kMsgType_File = 7;
    public static final int Chat_kMsgType_HandsUp = 8;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMsgType {}
    /**
     * Message scope has two values: 0 for normal and 1 for in-meeting.
     */
    public static final int Chat_kChatMsgScopeNormal = 0;
    public static final int Chat_kChatMsgScopeInMeeting = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatMsgScope {}
    /**
     * Room types start at -1 for none, so 0 is a real room, the meeting room. A zeroed field reads
     * as meeting, not as none.
     */
    public static final int Chat_kRoomTypeNone = -1;
    public static final int Chat_kRoomTypeMeeting = 0;
    public static final int Chat_kRoomTypeWaitingroom = 1;
    public static final int Chat_kRoomTypeWatchLiveRoom = 2;
    public static final int Chat_kRoomTypeWebinarLiveRoom = 3;
    // 分组直播房间
    public static final int Chat_kRoomTypeBreakoutBroadcastRoom = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatRoomType {}
    /**
     * Find-message reasons run 0 to 5, and 0 is unknown. The two revoke reasons, 1 and 2, are kept
     * apart from the push-revoke case.
     */
    public static final int Chat_kChatFindMsgReasonUnknow = 0;
    public static final int Chat_kChatFindMsgReasonRevoke = 1;
    public static final int Chat_kChatFindMsgReasonPushRevoke = 2;
    //重发
    public static final int Chat_KChatFindMsgReasonReSend = 3;
    //缩略图下载
    public static final int Chat_KChatFindMsgReasonDownload = 4;
    // 收到自己的新消息
    public static final int Chat_KChatFindMsgReasonOnReceiveSelf = 5;

    /**
     * The element business types below run 0 to 13, then 15 and 16. Value 14 is not assigned. The
     * constant for unsupported types is -1, since 0 is already text.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatFindMsgReason {}

    //文本
    public static final int Chat_kChatElemBizTypeText = 0;
    //表情
    public static final int Chat_kChatElemBizTypeFace = 1;
    //红包
    public static final int Chat_kChatElemBizTypeRedPacket = 2;
    //红包回执
    public static final int Chat_kChatElemBizTypeRedPacketReceipt = 3;
    //图片
    public static final int Chat_kChatElemBizTypePic = 4;
    //会中控制消息
    public static final int Chat_kChatElemBizTypeChatControl = 5;
    //通知消息
    public static final int Chat_kChatElemBizTypeNotice = 6;
    //打开应用消息
    public static final int Chat_kChatElemBizTypeOpenApp = 7;
    //文件存储消息
    public static final int Chat_kChatElemBizTypeFile = 8;
    //直播红包消息
    public static final int Chat_kChatElemBizTypeWebinarRedPacket = 9;
    //直播红包回执消息
    public static final int Chat_kChatElemBizTypeWebinarRedPacketReceipt = 10;
    //系统消息
    public static final int Chat_kChatElemBizTypeSystemTip = 11;
    //多表情混排消息
    public static final int Chat_kChatElemBizTypeEmojiTextMixed = 12;
    //业务消息
    public static final int Chat_kChatElemBizTypeBusinessTip = 13;
    // 图文混排
    public static final int Chat_kChatElemBizTypeImageWithText = 15;
    //AI摘要气泡消息
    public static final int Chat_kChatElemBizTypeAiSummaryDialogues = 16;
    //不支持的消息类型
    public static final int Chat_kChatElemBizTypeTip = -1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatElemBizType {}

    /**
     * Begin (-1) and End (8) bracket the face indices. A real face index i satisfies Begin < i <
     * End, which gives the values 0 to 7, or 8 - (-1) - 1 = 8 faces. A face added before End has
     * to move End up by one to keep the bracket.
     */
    public static final int Chat_kFaceElemIndexBegin = -1;
    //OK
    public static final int Chat_kFaceElemIndexOk = 0;
    //举手
    public static final int Chat_kFaceElemIndexHandsup = 1;
    //点赞
    public static final int Chat_kFaceElemIndexThumb = 2;
    //鼓掌
    public static final int Chat_kFaceElemIndexApplaud = 3;
    //捂脸
    public static final int Chat_kFaceElemIndexWulian  = 4;
    //呲牙
    public static final int Chat_kFaceElemIndexZiya = 5;
    //偷笑
    public static final int Chat_kFaceElemIndexTouxiao = 6;
    //破涕为笑
    public static final int Chat_kFaceElemIndexPotiweixiao = 7;
    //结束
    public static final int Chat_kFaceElemIndexEnd = 8;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatFaceElemIndex {}

    //sending
    public static final int Chat_kTIMMsgSending = 1;
    //发送成功
    public static final int Chat_kTIMMsgSendSucc = 2;
    //发送失败
    public static final int Chat_kTIMMsgSendFail = 3;
    //导入到本地
    public static final int Chat_kTIMMsgLocalImported = 5;
    //消息被撤回
    public static final int Chat_kTIMMsgRevoked = 6;
    //消息取消发送
    public static final int Chat_kTIMMsgCanceled = 7;
    //消息被后台屏蔽
    public static final int Chat_kTIMMsgShielded = 8;
    //等待SDK返回
    public static final int Chat_kTIMMsgPrepare = 9;
    // 错误状态
    public static final int Chat_kTIMMsgInvalid = -1;
    // 已删除状态
    public static final int Chat_kTIMMsgDeleted = 4;

    /**
     * The status values above cover -1 to 9 except 0. The value -1 is the error state, Deleted
     * holds 4 even though it is declared last, and 9 (waiting for the SDK) comes numerically after
     * the final states. Because no status is 0, a zeroed int matches none of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatMsgStatus {}

    /**
     * Element type Unknow is -1, which leaves 0 for text. The known element types fill 0 to 9
     * without gaps.
     */
    public static final int Chat_kTIMElemUnknow = -1;
    //文本信息
    public static final int Chat_kTIMElemText = 0;
    //图片信息
    public static final int Chat_kTIMElemImage = 1;
    //语音信息
    public static final int Chat_kTIMElemSound = 2;
    //自定义信息
    public static final int Chat_kTIMElemCustom = 3;
    //文件信息
    public static final int Chat_kTIMElemFile = 4;
    //群Tips信息
    public static final int Chat_kTIMElemGroupTips = 5;
    //表情信息
    public static final int Chat_kTIMElemFace = 6;
    //地址信息
    public static final int Chat_kTIMElemLocation = 7;
    //群举报信息
    public static final int Chat_kTIMElemGroupReport = 8;
    //视频信息
    public static final int Chat_kTIMElemVideo = 9;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatElemType {}

    //未支持
    public static final int Chat_kConversationInvalid = 0;
    //C2C
    public static final int Chat_kConversation2C = 1;
    //群
    public static final int Chat_kConversationGroup = 2;
    //系统
    public static final int Chat_kConversationSystem = 3;

    /**
     * The conversation types above run 0 to 3, with 0 meaning not supported, so a default int
     * reads as an unsupported conversation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatConversationType {}

    //公开群
    public static final int Chat_kTIMGroupPublic = 0;
    //私有群
    public static final int Chat_kTIMGroupPrivate = 1;
    //聊天室
    public static final int Chat_kTIMGroupChatRoom = 2;
    /**
     * BChatRoom and AVChatRoom take 3 and 4, completing the group types 0 to 4.
     */
    public static final int Chat_kTIMGroupBChatRoom = 3;
    public static final int Chat_kTIMGroupAVChatRoom = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatGroupType {}

    //登录成功
    public static final int Chat_kEventLogin = 1;
    //退出登录
    public static final int Chat_kEventLogout = 2;
    //连接状态
    public static final int Chat_kEventChatConnectChanged = 3;
    //被踢下线
    public static final int Chat_kEventForceOffline = 4;
    //加入聊天室
    public static final int Chat_kEventJoinChatGroup = 5;
    //离开聊天室
    public static final int Chat_kEventLeaveChatGroup = 6;
    //userSig过期
    public static final int Chat_kEventUserSigExpired = 7;
    //收到消息通知
    public static final int Chat_kEventNewChatMessage = 8;
    //消息会话列表
    public static final int Chat_kEventConversatonUpdate = 9;
    //消息群组列表
    public static final int Chat_kEventGroupUpdate = 10;
    //撤回消息
    public static final int Chat_kEventRevokeChatMessage = 11;
    //创建会话
    public static final int Chat_kEventCreateConversation = 12;
    //删除会话
    public static final int Chat_kEventDeleteConversaton = 13;
    //获取消息列表
    public static final int Chat_kEventGetMsgList = 14;
    //未读消息为零
    public static final int Chat_kEventResetUnReadMsg = 15;
    //消息发送回调
    public static final int Chat_kEventSendMsgResult = 16;
    //查找消息列表
    public static final int Chat_kEventFindMsg = 17;
    //chat准备就绪
    public static final int Chat_kEventChatReady = 20;
    //MSgId准备就绪
    public static final int Chat_kEventChatMSGIDReady = 21;
    //消息列表更新
    public static final int Chat_kEventChatUpdateList = 22;
    //正在发送
    public static final int Chat_kEventSendingMsg = 23;
    //正在重发
    public static final int Chat_kEventResendingMsg = 24;
    //文件上传进度
    public static final int Chat_kEventUploadMsgProgress = 25;
    //文件下载进度
    public static final int Chat_kEventDownloadMsgProgress = 26;
    //收到新表情消息
    public static final int Chat_kEventNewEmojiMessage = 19;
    // 取消发送消息结果
    public static final int Chat_kEventCancelMsgResult = 27;
    /**
     * DeleteMsg (28) and MsgRevoked (18), together with NewEmojiMessage (19) above, are declared
     * out of numeric order. Counting them, the event codes from 1 to 48 are each used exactly
     * once.
     */
    public static final int Chat_kEventDeleteMsg = 28;
    public static final int Chat_kEventMsgRevoked = 18;

    /**
     * Broadcast send success at 29 follows DeleteMsg at 28 in numeric order.
     */
    public static final int Chat_kEventSendBroadcastSucc = 29;

    /**
     * CloseBroadcastMenu is event 30 here and call-function code 44 in the next group. The two
     * numbers are independent.
     */
    public static final int Chat_kEventCloseBroadcastMenu = 30;
    //显示气泡提示
    public static final int Chat_kEventReceiveBulletTip = 31;
    //气泡消息未读数更新
    public static final int Chat_kEventUnReadMsgCountUpdate = 32;
    //点赞点踩，显示会中发送
    public static final int Chat_kEventShowChatTridePopover = 33;
    //发送消息通知
    public static final int Chat_kEventSendMessage = 34;
    /**
     * Codes 35 to 37 are the added, deleted and updated message notifications. Code 38 is a
     * separate added event for messages that succeeded, by name.
     */
    public static final int Chat_kEventMessageAdded = 35;
    public static final int Chat_kEventMessageDeleted = 36;
    public static final int Chat_kEventMessageUpdated = 37;
    public static final int Chat_kEventMessageAddedForSucceed = 38;
    //获取历史消息MsgID列表
    public static final int Chat_kEventGetMsgIdList = 39;
    //转成uiMsg
    public static final int Chat_kEventConvertToUIMsg = 40;
    //重发消息提示
    public static final int Chat_kEventReSendMsgToast = 41;
    // 收到聊天通知消息
    public static final int Chat_kEventReceiveChatNotifyMsg = 42;
    // 通过Activity打开聊天
    public static final int Chat_kEventOpenChatByActivity = 43;
    // 用户IM状态变更
    public static final int Chat_kEventIMUserStatus = 44;
    // 显示广播输入框
    public static final int Chat_kEventShowChatBroadcastInputView = 45;

    /**
     * Hide at 46 follows show at 45 as a pair. The call-function group has the same pair at 74 and
     * 75.
     */
    public static final int Chat_kEventHideChatBroadcastInputView = 46;
    // 重新下载大图
    public static final int Chat_kEventReDownloadImage = 47;
    // 收到弹幕消息
    public static final int Chat_kEventNewBulletMessage = 48;

    /**
     * Event codes in this group start at 1, so 0 is not a chat event.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatEvent {}

    //加入聊天室
    public static final int Chat_kCallFuncJoinChatGroup = 4;
    //离开聊天室
    public static final int Chat_kCallFuncLeaveChatGroup = 5;
    //删除聊天室
    public static final int Chat_kCallFuncDeleteChatGroup = 6;
    /**
     * This group starts at 4, so 0 to 3 are not used by it. Text sending at 7 sits between the
     * chat room codes 4 to 6 and emoji sending at 8.
     */
    public static final int Chat_kCallFuncSendTextMessage = 7;
    //发送表情消息
    public static final int Chat_kCallFuncSendEmojiMessage = 8;
    //撤回消息
    public static final int Chat_kCallFuncRevokeChatMessage = 9;
    //获取消息列表
    public static final int Chat_kCallFuncGetMsgList = 10;
    //聊天列表回调
    public static final int Chat_kCallFuncOnGetMsgList = 11;
    //重置聊天未读消息
    public static final int Chat_kCallFuncResetUnRead = 12;
    //查看未读消息
    public static final int Chat_kCallFuncGetUnRead = 13;
    //查找消息ID对应的消息对象
    public static final int Chat_kCallFuncFindMsg = 14;
    //获取IM用户名
    public static final int Chat_kCallFuncGenerateIMUserName = 15;
    //获取IM用户名信息
    public static final int Chat_kCallFuncParseIMUserName = 16;
    //未读消息计数
    public static final int Chat_kCallFuncIncUnreadCount = 17;
    //获取IM模块是否就绪
    public static final int Chat_kCallFuncGetIMModuleReady = 18;
    //获取ChatKey是否就绪
    public static final int Chat_kCallFuncGetChatKey = 19;
    //获取MsgID是否就绪
    public static final int Chat_kCallFuncGetMsgIDReady = 20;
    //设置全员禁言是否提示
    public static final int Chat_kCallFuncSetChatKeyTipsState = 21;
    //获取全员禁言是否提示
    public static final int Chat_kCallFuncGetChatKeyTipsState = 22;
    //候会室
    public static final int Chat_kCallFuncSendTextMessageToWaitingRoom = 23;
    //观看直播间
    public static final int Chat_kCallFuncSendTextMessageToWatchLiveRoom = 24;
    /**
     * Codes 25 to 32 run in sequence, from the nickname update through login, logout, relogin and
     * the send and download codes.
     */
    public static final int Chat_kCallFuncUpdateMySelfProfileNickName = 25;
    public static final int Chat_kCallFuncLogin = 26;
    public static final int Chat_kCallFuncLogout = 27;
    public static final int Chat_kCallFuncReLogin = 28;
    public static final int Chat_kCallFuncRealSendMessage = 29;
    public static final int Chat_kCallFuncSendImageMessage = 30;
    public static final int Chat_kCallFuncSendImageMessageToWaitingRoom = 31;
    public static final int Chat_kCallFuncDownloadMsgElemMessage = 32;
    /**
     * The numbering skips 33 here: DownloadMsgElemMessage is 32 and ReSendMsg is 34.
     */
    public static final int Chat_kCallFuncReSendMsg = 34;
    public static final int Chat_kCallFuncRealSendExMessage = 35;
    public static final int Chat_kCallFuncCancelSendMessage = 36;
    public static final int Chat_kCallFuncDeleteMessage = 37;
    public static final int Chat_kCallFuncDownloadStatus = 38;
    public static final int Chat_kCallFuncIsInLiveRoom = 39;
    /**
     * Codes 40 to 42 send to all panelists or broadcast to breakout rooms, by name. They share
     * wording with the receiver types 4 and 8, but not their values.
     */
    public static final int Chat_kCallFuncSendTextMessageToAllPanelistForAttendee = 40;
    public static final int Chat_kCallFuncSendBroadcastTextMessageToBreakoutRoom = 41;
    public static final int Chat_kCallFuncSendChatControlMessageToAllPanelistForAttendee = 42;
    // 获取广播分组房间消息接收群ID
    public static final int Chat_kCallFuncGetBroadcastGroupInfo = 43;
    /**
     * CloseBroadcastMenu is 44 here and 30 among the events, so the same name must be looked up in
     * the group being read.
     */
    public static final int Chat_kCallFuncCloseBroadcastMenu = 44;
    // 获取会议Chat组ID
    public static final int Chat_kCallFuncGetMeetingIMGroupID = 45;
    /**
     * GetBulletUnRead at 46 sits apart from GetUnRead at 13, giving two separate unread queries in
     * the same group.
     */
    public static final int Chat_kCallFuncGetBulletUnRead = 46;
    // 发送通知消息
    public static final int Chat_kCallFuncSendNoticeMessage = 47;
    // 已读通知消息
    public static final int Chat_kCallFuncReadNoticeMessage = 48;
    // 发送打开应用引导消息
    public static final int Chat_kCallFuncSendOpenAppMessageToMeeting = 49;
    /**
     * GuidePopoverDismiss at 50 falls between the open-app guide message send at 49 and the
     * force-offline query at 51.
     */
    public static final int Chat_kCallFuncGuidePopoverDismiss = 50;
    // IM是否被强制下线
    public static final int Chat_kCallFuncIsIMForceOffline = 51;
    // 发送文件消息
    public static final int Chat_kCallFuncSendFileMessage = 52;
    // 删除文件消息收到的文件
    public static final int Chat_kCallFuncDeleteReceivedFile = 53;
    // 真正的处理文件消息发送
    public static final int Chat_kCallFuncRealSendFileMessage = 54;
    // 获取聊天面板是否打开
    public static final int Chat_kCallFuncGetChatPanelOpenStatus = 56;
    // 记录聊天面板是否被打开
    public static final int Chat_kCallFuncRecordChatPanelOpenStatus = 55;
    /**
     * GetChatPanelOpenStatus (56) is declared before RecordChatPanelOpenStatus (55) just above,
     * and this code resumes at 57. Values 55 and 56 are each used once.
     */
    public static final int Chat_kCallFuncSendFileMessageToWaitingRoom = 57;

    /**
     * Codes 58 to 60 are the generic find, send and unified-send codes. They sit alongside the
     * older per-kind send codes such as 7, 30 and 52.
     */
    public static final int Chat_kCallFuncFindMessage = 58;
    public static final int Chat_kCallFuncSendMessage = 59;
    public static final int Chat_kCallFuncSendUnifiedMessage = 60;
    // 转换为UI消息
    public static final int Chat_kCallFuncConvertToUIMsg = 61;
    /**
     * GetMsgListFromMsgId (62) and OnGetMsgListFromMsgId (63) repeat the request/result pairing of
     * GetMsgList (10) and OnGetMsgList (11).
     */
    public static final int Chat_kCallFuncGetMsgListFromMsgId = 62;
    public static final int Chat_kCallFuncOnGetMsgListFromMsgId = 63;
    /**
     * The ByMsgId codes 64 to 66 exist alongside the earlier ReSendMsg (34), RevokeChatMessage (9)
     * and DeleteMessage (37), so the code chosen picks which variant is meant.
     */
    public static final int Chat_kCallFuncResendMessageByMsgId = 64;
    public static final int Chat_kCallFuncRevokeMessageByMsgId = 65;
    public static final int Chat_kCallFuncDeleteMessageByMsgId = 66;
    /**
     * UpdateMsgContent (67) and UpdateMsgExtContent (68) are adjacent and differ only by the Ext
     * part of the name.
     */
    public static final int Chat_kCallFuncUpdateMsgContent = 67;
    public static final int Chat_kCallFuncUpdateMsgExtContent = 68;
    /**
     * OpenChatBySplitActivity at 69 corresponds by name to the event OpenChatByActivity at 43. The
     * save/query pair for the chat activity info follows at 70 and 71.
     */
    public static final int Chat_kCallFuncOpenChatBySplitActivity = 69;
    // 保存会议分屏聊天页面类型
    public static final int Chat_kCallFuncSaveChatActivityInfo = 70;
    public static final int Chat_kCallFuncQueryChatActivityInfo = 71;
    /**
     * PreJoinMeeting (72) and DeleteMessageWithParams (73) come before the broadcast input view
     * show/hide pair at 74 and 75.
     */
    public static final int Chat_kCallFuncPreJoinMeeting = 72;
    public static final int Chat_kCallFuncDeleteMessageWithParams = 73;
    public static final int Chat_kCallFuncShowChatBroadcastInputView = 74;
    public static final int Chat_kCallFuncHideChatBroadcastInputView = 75;
    // 重新下载大图
    public static final int Chat_kCallFuncReDownloadImage = 76;
    // 获取扩展配置
    public static final int Chat_kCallFuncGetChatExtensionConfig = 77;
    // VooV 处理红包消息
    public static final int Chat_kCallFuncVooVHandleRedPacketMsgContent = 78;

    /**
     * The call-function codes in this group end at 78. The group leaves 0 to 3 and 33 unassigned,
     * and every value from 4 to 78 other than 33 is taken once.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatCallFunc {}

}
