/*
 * Maps view identifier names to int values through public static, non-final fields of a final,
 * non-instantiable class. The names cover chat input, message parts, bullet overlays, notices,
 * downloads and member selection. The values fall into several unrelated numeric runs, so related
 * names are often far apart in value. Because the fields are mutable and not compile-time
 * constants, code that compares against them must use if or equality tests rather than switch
 * cases.
 */
package com.tencent.wemeet.module.chat;

/**
 * Final, so ids cannot be added or hidden by a subclass.
 */
public final class R$id {
    /**
     * Short generic names such as action, arrow, back and close sit beside prefixed ones. A prefix
     * does not group values: action is 2131296313 and backGroup is 2131301092.
     */
    public static int action = 2131296313;
    public static int arrow = 2131296410;
    public static int back = 2131296420;
    public static int backGroup = 2131301092;
    /**
     * btnCancel at 2131296500, btnClear at 2131296502 and btnMain at 2131296534 share one run, but
     * btnFileLoad is 2131301116, far from them.
     */
    public static int btnCancel = 2131296500;
    public static int btnClear = 2131296502;
    public static int btnFileLoad = 2131301116;
    public static int btnMain = 2131296534;
    /**
     * bulletControlView is 2131296595, while bulletController and bulletRootLayout are 2131299952
     * and 2131299953. The near-identical names bulletControlView and bulletController are distinct
     * ids.
     */
    public static int bulletControlView = 2131296595;
    public static int bulletController = 2131299952;
    public static int bulletRootLayout = 2131299953;
    /**
     * The chatBack group splits: chatBack is 2131299585, while chatBackFull through chatBackTitle
     * run 2131301153 to 2131301158, one apart in name order.
     */
    public static int chatBack = 2131299585;
    public static int chatBackFull = 2131301153;
    public static int chatBackNotice = 2131301154;
    public static int chatBackSetting = 2131301155;
    public static int chatBackSettingContainer = 2131301156;
    public static int chatBackSplit = 2131301157;
    public static int chatBackTitle = 2131301158;
    public static int chatClose = 2131299586;
    public static int chatContainerView = 2131301160;
    /**
     * chatContent, chatEdt, chatImagePreview, chatList and chatLogo take 2131296675 to 2131296679
     * in the low run. chatFilePreview and the emoji keyboard ids sit near 2131301161.
     */
    public static int chatContent = 2131296675;
    public static int chatEdt = 2131296676;
    public static int chatEmojiButtonDelete = 2131301161;
    public static int chatEmojiButtonGroup = 2131301162;
    public static int chatEmojiKeyboard = 2131301163;
    public static int chatEmojiListSplit = 2131301164;
    public static int chatEmojiListView = 2131301165;
    public static int chatFilePreview = 2131301166;
    /**
     * chatFullInputAndTipsContainer is 2131302531 but chatFullInputContainer is 2131301167; the
     * longer name is a separate id.
     */
    public static int chatFullInputAndTipsContainer = 2131302531;
    public static int chatFullInputContainer = 2131301167;
    public static int chatFullListContainer = 2131301168;
    public static int chatFullUnReadTips = 2131301169;
    public static int chatImagePreview = 2131296677;
    public static int chatInput = 2131300208;
    public static int chatInputContainer = 2131301170;
    /**
     * The chatKeyError ids Close, Retry and Title take 2131300209 to 2131300211, but Icon is
     * 2131301171. Look each one up by name rather than by offset from another.
     */
    public static int chatKeyErrorClose = 2131300209;
    public static int chatKeyErrorIcon = 2131301171;
    public static int chatKeyErrorRetry = 2131300210;
    public static int chatKeyErrorTitle = 2131300211;
    public static int chatList = 2131296678;
    public static int chatLogo = 2131296679;
    /**
     * chatMenuList at 2131299959 and chatMsgMenuArrow at 2131299960 share a run, while
     * chatMsgMenuUpArrow is 2131301175, so the up arrow and the plain arrow ids are unrelated in
     * value.
     */
    public static int chatMenuList = 2131299959;
    public static int chatMessageFaceImage = 2131301172;
    public static int chatMessageFaceText = 2131301173;
    public static int chatMessageListView = 2131301174;
    public static int chatMsgMenuArrow = 2131299960;
    public static int chatMsgMenuUpArrow = 2131301175;
    /**
     * The chatNormal group, Full, Notice, Setting, Split and Title, runs 2131301176 to 2131301180.
     * It has the same suffixes as the chatBack group except SettingContainer, which only chatBack
     * has.
     */
    public static int chatNormalFull = 2131301176;
    public static int chatNormalNotice = 2131301177;
    public static int chatNormalSetting = 2131301178;
    public static int chatNormalSplit = 2131301179;
    public static int chatNormalTitle = 2131301180;
    /**
     * chatProgress at 2131299961 and chattingProgress at 2131299963 are separate ids with
     * near-identical names, and chatRecordDownload at 2131299962 sits between them.
     */
    public static int chatProgress = 2131299961;
    public static int chatReceiver = 2131300214;
    public static int chatRecordDownload = 2131299962;
    public static int chatRecordView = 2131296682;
    public static int chatTopBar = 2131300218;
    public static int chatTopLine = 2131300219;
    public static int chatTopNotice = 2131301181;
    public static int chatTxt = 2131296683;
    public static int chatUnreadText = 2131300220;
    /**
     * chattingMenuListItem is 2131299121, in a different run from chatMenuList at 2131299959.
     */
    public static int chattingMenuListItem = 2131299121;
    public static int chattingProgress = 2131299963;
    public static int close = 2131296788;
    /**
     * closeContainer at 2131299888 and maskContainer at 2131299891 are close in value, though far
     * apart in name order.
     */
    public static int closeContainer = 2131299888;
    public static int contentIcon = 2131300760;
    public static int contentTextView = 2131302554;
    public static int contentTitle = 2131300761;
    public static int current = 2131300764;
    public static int disableTip = 2131300280;
    public static int downloadLayout = 2131299981;
    public static int dummyDialogStat = 2131299126;
    public static int editBtn = 2131299522;
    public static int editLayout = 2131296896;
    public static int emojiArrow = 2131299128;
    public static int emojiBubbleListView = 2131296901;
    public static int emojiPageIndicator = 2131296902;
    public static int emptyView = 2131296905;
    public static int fileLayout = 2131299989;
    /**
     * footerLayout at 2131301284, header at 2131297021, headerLayout at 2131300004 and headerView
     * at 2131297022 show similar names spread over three runs.
     */
    public static int footerLayout = 2131301284;
    public static int goodsParent = 2131300782;
    public static int header = 2131297021;
    public static int headerLayout = 2131300004;
    public static int headerView = 2131297022;
    public static int inMeetingBulletView = 2131297101;
    /**
     * The input ids split: inputEmojiButton, inputFrame and inputImgButton are 2131301326 to
     * 2131301328, while inputMoreButton, inputMoreRedDot, inputSend and inputText are 2131300331
     * to 2131300334.
     */
    public static int inputEmojiButton = 2131301326;
    public static int inputFrame = 2131301327;
    public static int inputImgButton = 2131301328;
    public static int inputMoreButton = 2131300331;
    public static int inputMoreRedDot = 2131300332;
    public static int inputSend = 2131300333;
    public static int inputText = 2131300334;
    public static int itemChecked = 2131297165;
    public static int itemRl = 2131297173;
    public static int iv = 2131297192;
    public static int ivAppIcon = 2131299775;
    public static int ivBack = 2131298897;
    public static int ivBubbleEmoji = 2131299720;
    /**
     * ivBulletClose at 2131297202 and ivBulletShow at 2131297203 are consecutive, but
     * ivBulletShowRedDot and ivBulletShowRl are 2131299333 and 2131299334.
     */
    public static int ivBulletClose = 2131297202;
    public static int ivBulletShow = 2131297203;
    public static int ivBulletShowRedDot = 2131299333;
    public static int ivBulletShowRl = 2131299334;
    /**
     * ivChatFile at 2131300019 and ivChattingFile at 2131300020 are adjacent but separate.
     * ivFileDownloadCancel at 2131300022 and ivRecordDownloadCancel at 2131300025 lie in the same
     * run.
     */
    public static int ivChatFile = 2131300019;
    public static int ivChattingFile = 2131300020;
    public static int ivClose = 2131297210;
    public static int ivEmojiDanmu = 2131299607;
    public static int ivEmojiDanmuTwo = 2131299608;
    public static int ivFace = 2131301359;
    public static int ivFileDownloadCancel = 2131300022;
    public static int ivIcon = 2131297222;
    public static int ivImage = 2131297223;
    public static int ivImageOfImageWithTextMessage = 2131302864;
    public static int ivLarge = 2131297236;
    public static int ivLeft = 2131297237;
    /**
     * Each new-bullet view here has a Faker twin one value higher: ivNewBulletEmoji is 2131301379
     * and ivNewBulletEmojiFaker is 2131301380, ivNewBulletSwitch is 2131301382 and its Faker is
     * 2131301383. The same pairing appears for newBulletViewLine and tvNewBulletContent.
     */
    public static int ivNewBulletEmoji = 2131301379;
    public static int ivNewBulletEmojiFaker = 2131301380;
    public static int ivNewBulletRedDot = 2131301381;
    public static int ivNewBulletSwitch = 2131301382;
    public static int ivNewBulletSwitchFaker = 2131301383;
    /**
     * The quick-chat unfold ids, Emoji at 2131299160 and Msg at 2131299161, are apart from
     * ivQuickReplyCollapse at 2131300355.
     */
    public static int ivQuickChatEmojiUnfold = 2131299160;
    public static int ivQuickChatMsgUnfold = 2131299161;
    public static int ivQuickReplyCollapse = 2131300355;
    public static int ivRecordDownloadCancel = 2131300025;
    /**
     * ivRecordFileLeft at 2131301395 and ivRecordFileRight at 2131301396 are one apart, while
     * ivLeft at 2131297237 and ivRight at 2131299163 are not.
     */
    public static int ivRecordFileLeft = 2131301395;
    public static int ivRecordFileRight = 2131301396;
    public static int ivRedPacketIcon = 2131297266;
    public static int ivRight = 2131299163;
    public static int ivSaveLocal = 2131297272;
    public static int ivSendFailed = 2131297277;
    public static int ivShare = 2131301407;
    public static int ivTypeRedDot = 2131299524;
    public static int ivUserAvatar = 2131301415;
    /**
     * iv_more uses underscores, unlike the camel-case ids around it. It is 2131297307 and must be
     * referenced with that exact spelling.
     */
    public static int iv_more = 2131297307;
    /**
     * layoutExpired, layoutLoading, layoutQuickReply and layoutSendFail fall in the 2131297375 to
     * 2131297398 run, while layoutLeft at 2131299174 and layoutNewBullet at 2131301442 are
     * elsewhere.
     */
    public static int layoutExpired = 2131297375;
    public static int layoutLeft = 2131299174;
    public static int layoutLoading = 2131297385;
    public static int layoutNewBullet = 2131301442;
    public static int layoutQuickReply = 2131297393;
    public static int layoutSendFail = 2131297398;
    public static int leftPlaceHolder = 2131297417;
    public static int limitFreeTv = 2131297422;
    public static int liveChatView = 2131297432;
    public static int liveReceiverView = 2131297443;
    public static int llContainer = 2131297455;
    public static int llContent = 2131297456;
    public static int llNewMessageLayout = 2131300034;
    public static int llOpenAppContainer = 2131299781;
    /**
     * lnMessageParent at 2131299182 and ln_message_parent at 2131297486 are two distinct ids whose
     * names differ only in case style, so using one for the other yields a different value.
     */
    public static int lnMessageParent = 2131299182;
    public static int ln_message_parent = 2131297486;
    public static int maskContainer = 2131299891;
    /**
     * The messageNoticeTopBar ids Close, Content, ContentGroup, Icon and Title run 2131301601 to
     * 2131301605 in name order.
     */
    public static int messageNoticeTopBarClose = 2131301601;
    public static int messageNoticeTopBarContent = 2131301602;
    public static int messageNoticeTopBarContentGroup = 2131301603;
    public static int messageNoticeTopBarIcon = 2131301604;
    public static int messageNoticeTopBarTitle = 2131301605;
    public static int middlePlaceHolder = 2131297602;
    public static int msgCustomContainer = 2131301614;
    /**
     * The msgFile ids split into two runs: Content, DownloadCancel, IconLeft and IconRight at
     * 2131301615 to 2131301618, and Name, Progress and Size at 2131300440 to 2131300442.
     */
    public static int msgFileContent = 2131301615;
    public static int msgFileDownloadCancel = 2131301616;
    public static int msgFileIconLeft = 2131301617;
    public static int msgFileIconRight = 2131301618;
    public static int msgFileName = 2131300440;
    public static int msgFileProgress = 2131300441;
    public static int msgFileSize = 2131300442;
    /**
     * The header ids PrivateChatLabel, ReceiverName, SendTo and SenderName run 2131300443 to
     * 2131300446, while Say and SayToMe are at 2131300847 and 2131300848.
     */
    public static int msgHeaderPrivateChatLabel = 2131300443;
    public static int msgHeaderReceiverName = 2131300444;
    public static int msgHeaderSay = 2131300847;
    public static int msgHeaderSayToMe = 2131300848;
    public static int msgHeaderSendTo = 2131300445;
    public static int msgHeaderSenderName = 2131300446;
    public static int msgImageContent = 2131300447;
    public static int msgImageProgressIcon = 2131300448;
    public static int msgImageProgressText = 2131300449;
    public static int msgListViewExtensionContainer = 2131302609;
    public static int msgNormal = 2131299634;
    public static int msgNormalName = 2131299721;
    public static int msgNoticeContent = 2131300450;
    public static int msgNoticeDetailArrow = 2131300451;
    public static int msgNoticeDetailText = 2131300452;
    public static int msgNoticeIcon = 2131300454;
    /**
     * The msgOpenApp ids mix three runs: BottomDiv and BottomLy at 2131301620 and 2131301621,
     * BottomIcon through Title at 2131300455 to 2131300459, and Parent at 2131300849.
     */
    public static int msgOpenAppBottomDiv = 2131301620;
    public static int msgOpenAppBottomIcon = 2131300455;
    public static int msgOpenAppBottomLy = 2131301621;
    public static int msgOpenAppBottomText = 2131300456;
    public static int msgOpenAppDescription = 2131300457;
    public static int msgOpenAppImage = 2131300458;
    public static int msgOpenAppParent = 2131300849;
    public static int msgOpenAppTitle = 2131300459;
    public static int msgTips = 2131299635;
    /**
     * msg_content, at 2131302296, uses underscores and is distinct from msgFileContent,
     * msgNoticeContent and richMsgContent.
     */
    public static int msg_content = 2131302296;
    public static int nameTV = 2131297625;
    public static int newBulletRoot = 2131301627;
    public static int newBulletStub = 2131301628;
    public static int newBulletSwitchAnchorView = 2131301629;
    public static int newBulletViewLine = 2131301630;
    public static int newBulletViewLineFaker = 2131301631;
    public static int newIcon = 2131297632;
    public static int noChatLayout = 2131297635;
    public static int noChatTxt = 2131297636;
    public static int normalBulletView = 2131300053;
    public static int normalGroup = 2131301635;
    /**
     * The noticeDetail and noticeEdit ids run 2131299526 to 2131299534 with 2131299528 unused
     * here. noticeRoot is 2131301636, outside that run.
     */
    public static int noticeDetailAv = 2131299526;
    public static int noticeDetailContent = 2131299527;
    public static int noticeDetailNameTv = 2131299529;
    public static int noticeDetailTimeTv = 2131299530;
    public static int noticeDetailViewLl = 2131299531;
    public static int noticeEditEt = 2131299532;
    public static int noticeEditTop = 2131299533;
    public static int noticeEditViewLl = 2131299534;
    public static int noticeMainView = 2131299535;
    public static int noticeRoot = 2131301636;
    public static int noticeTvContent = 2131299536;
    public static int noticeTvDetail = 2131299537;
    public static int noticeTvName = 2131299538;
    public static int notifyTvContent = 2131301637;
    public static int original = 2131300855;
    /**
     * The four panel ids use three runs: panelChatDownload at 2131300056, panelChatMain at
     * 2131300474, and panelChatSettings and panelSelectMember at 2131299209 and 2131299210.
     */
    public static int panelChatDownload = 2131300056;
    public static int panelChatMain = 2131300474;
    public static int panelChatSettings = 2131299209;
    public static int panelSelectMember = 2131299210;
    public static int pbLoading = 2131297678;
    public static int pbSendLoading = 2131297680;
    public static int placeHolder = 2131299213;
    public static int preview = 2131301676;
    /**
     * privateChatCancel and privateChatEt are 2131301677 and 2131301678. privateChatLabel,
     * privateChatMemberView and privateChatSearchResult are 2131297713 to 2131297715, and
     * privateChatStateTips is 2131302621.
     */
    public static int privateChatCancel = 2131301677;
    public static int privateChatEt = 2131301678;
    public static int privateChatLabel = 2131297713;
    public static int privateChatMemberView = 2131297714;
    public static int privateChatSearchResult = 2131297715;
    public static int privateChatStateTips = 2131302621;
    public static int pushBtn = 2131299540;
    public static int realSearchLayout = 2131297780;
    public static int realSearchView = 2131301684;
    /**
     * The receiver ids CornerTip, Hint and SendTo run 2131300507 to 2131300509, while receiverName
     * at 2131297781 and receiverUserAvatar at 2131301685 lie apart.
     */
    public static int receiverCornerTip = 2131300507;
    public static int receiverHint = 2131300508;
    public static int receiverName = 2131297781;
    public static int receiverSendTo = 2131300509;
    public static int receiverUserAvatar = 2131301685;
    public static int recordFileContent = 2131301692;
    public static int recordFileLayout = 2131300064;
    public static int recordProgress = 2131300067;
    public static int retryIcon = 2131302626;
    public static int richMsgContent = 2131297800;
    public static int rightPlaceHolder = 2131297805;
    public static int rlEmoji = 2131301703;
    public static int rvListMemberSelect = 2131297866;
    /**
     * say at 2131301731 and sayToMe at 2131301732 are distinct from msgHeaderSay and
     * msgHeaderSayToMe.
     */
    public static int say = 2131301731;
    public static int sayToMe = 2131301732;
    public static int searchSubView = 2131299653;
    public static int sendBtn = 2131297952;
    public static int sendButtonList = 2131300525;
    public static int sendTo = 2131301742;
    public static int senderLL = 2131297957;
    public static int senderName = 2131297958;
    /**
     * tag_bullet_msg, at 2131300077, sits in the same table as the view ids, and nothing in this
     * class sets it apart from them.
     */
    public static int tag_bullet_msg = 2131300077;
    public static int timeLabel = 2131298110;
    public static int tipsCloseIcon = 2131302641;
    public static int tipsWarningIcon = 2131302642;
    public static int title = 2131298116;
    public static int titleBlock = 2131299259;
    public static int titleHeader = 2131300079;
    public static int topSpace = 2131303078;
    public static int tvAllContent = 2131298154;
    public static int tvAppName = 2131299786;
    public static int tvBot = 2131303018;
    /**
     * There are three file name and size pairs, tvChatFile, tvChattingFile and tvRecordFile, at
     * 2131300083 and 2131300084, 2131300086 and 2131300087, and 2131300112 and 2131300113. Only
     * the record variant has a Status id, tvRecordFileStatus at 2131300114.
     */
    public static int tvChatFileName = 2131300083;
    public static int tvChatFileSize = 2131300084;
    public static int tvChatTips = 2131301831;
    public static int tvChattingDownloadFileTips = 2131300085;
    public static int tvChattingFileName = 2131300086;
    public static int tvChattingFileSize = 2131300087;
    public static int tvContent = 2131298186;
    public static int tvContentMsg = 2131298187;
    public static int tvCorpSuffixName = 2131300612;
    public static int tvDesc = 2131298197;
    public static int tvEmojiDan = 2131299673;
    public static int tvFileProcessTitle = 2131300093;
    public static int tvHide = 2131303080;
    public static int tvLeft = 2131298309;
    public static int tvMeetingMemberHeadIcon = 2131298328;
    public static int tvMeetingMemberHost = 2131298329;
    public static int tvMeetingMemberName = 2131298330;
    public static int tvMeetingMemberPrivate = 2131298331;
    public static int tvMenuItem = 2131300101;
    public static int tvMiddle = 2131298353;
    public static int tvMoreDesc = 2131298356;
    public static int tvMsgPrivateLabel = 2131299725;
    public static int tvMsgSender = 2131299726;
    public static int tvMsgSendto = 2131299727;
    public static int tvMsgText = 2131299681;
    public static int tvMsgUsername = 2131299682;
    public static int tvNewBulletContent = 2131301875;
    public static int tvNewBulletContentFaker = 2131301876;
    /**
     * tvNewBulletTips, at 2131301877, follows the content and Faker pair, making three consecutive
     * values.
     */
    public static int tvNewBulletTips = 2131301877;
    public static int tvNext = 2131300103;
    public static int tvNoticeEmpty = 2131299541;
    public static int tvPercentage = 2131300110;
    public static int tvRecordFileName = 2131300112;
    public static int tvRecordFileSize = 2131300113;
    public static int tvRecordFileStatus = 2131300114;
    public static int tvRedPacketHintTwo = 2131298446;
    public static int tvRedPacketSender = 2131298450;
    public static int tvSectionName = 2131298480;
    public static int tvSendTo = 2131298481;
    public static int tvSender = 2131298482;
    public static int tvSenderColon = 2131301908;
    public static int tvSummaryContent = 2131303085;
    public static int tvTextOfImageWithTextMessage = 2131302980;
    public static int tvTips = 2131298521;
    public static int tvTitle = 2131298523;
    public static int tvVisibility = 2131303088;
    public static int txNewMessage = 2131300117;
    public static int txShowAllMessage = 2131300118;
    /**
     * unReadCount at 2131298640 and unReadTips at 2131302675 are separate from chatUnreadText at
     * 2131300220 and chatFullUnReadTips at 2131301169.
     */
    public static int unReadCount = 2131298640;
    public static int unReadTips = 2131302675;
    public static int userListChattingView = 2131301950;
    public static int userNameLayout = 2131299704;
    public static int viewBulletMask = 2131298740;
    public static int viewLine = 2131299323;
    public static int waitingRoomMembersRV = 2131298781;
    public static int webinarBulletView = 2131300123;
    public static int webinarUserTipsLL = 2131298950;

    /**
     * The private constructor stops outside code from creating instances, so access goes through
     * the static fields.
     */
    private R$id() {
    }
}
