/*
 * Static integer ids that name individual views inside the module's layouts, so Java code can
 * reach a view with findViewById. A lookup only finds a view when the inflated layout declares
 * that id; searching a layout that lacks it returns null. Because ids are shared across every
 * layout in the module, the same id may appear in several layouts, and a lookup returns the first
 * match in the searched tree.
 */
package com.tencent.wemeet.module.redpacket;

public final class R$id {
    /**
     * The bonus ids form one group of views whose names all start with bonus; renaming one here
     * means renaming it in every layout and lookup that uses it.
     */
    public static int bonusMoneySymbol = 2131296440;

    public static int bonusMoneyTxt = 2131296441;

    public static int bonusPay = 2131296443;

    public static int bonusPayCount = 2131296444;

    public static int bonusPayFragmentView = 2131296445;

    public static int bonusPayHeaderView = 2131296446;

    public static int bonusPayIndicator = 2131296447;

    public static int bonusPayMoney = 2131296448;

    public static int bonusPayMsg = 2131296449;

    public static int bonusPayNormalLine = 2131296450;

    public static int bonusPayNormalTxt = 2131296451;

    public static int bonusPayPeople = 2131296452;

    public static int bonusPayRandomLine = 2131296453;

    public static int bonusPayRandomTxt = 2131296454;

    public static int bonusPayTagContent = 2131296455;

    public static int bonusPayTips = 2131296456;

    public static int bonusPayView = 2131296457;

    public static int bottomBarrier = 2131296460;

    public static int clGalleryView = 2131296719;

    public static int coordinator = 2131296825;

    /**
     * Callers use this id as a view lookup key like any other id in this class.
     */
    public static int defaultPosition = 2131302559;

    public static int inputViewContent = 2131297152;

    public static int iv = 2131297192;

    public static int ivBottomDivider = 2131297201;

    public static int ivLeft = 2131297237;

    public static int ivOpenRedPacketIcon = 2131297250;

    public static int ivRecipientAvatar = 2131297259;

    public static int ivRedPacketDivider = 2131297264;

    public static int ivRedPacketGuideLine = 2131297265;

    public static int ivRedPacketPersonImage = 2131297267;

    public static int ivRedPacketSenderAvatar = 2131297269;

    public static int ivRight = 2131299163;

    public static int landImg = 2131297353;

    public static int layoutLeft = 2131299174;

    public static int leftContainer = 2131299178;

    public static int limitFreeTv = 2131297422;

    /**
     * The four loadMore ids name separate views whose names differ only by load state; code that
     * switches between them refers to each id on its own.
     */
    public static int loadMoreLoadCompleteView = 2131299616;

    public static int loadMoreLoadEndView = 2131299617;

    public static int loadMoreLoadFailView = 2131299618;

    public static int loadMoreLoadingView = 2131299619;

    public static int loadingProgress = 2131299623;

    public static int loadingText = 2131299624;

    public static int maskView = 2131297528;

    public static int middleContainer = 2131299200;

    public static int msgRedPacketSendContent = 2131300460;

    public static int msgRedPacketSendIcon = 2131300461;

    public static int msgRedPacketSendTitle = 2131300462;

    public static int nameTV = 2131297625;

    public static int newIcon = 2131297632;

    public static int pbRedPacketLoading = 2131297679;

    public static int redPacketDetailHeaderView = 2131297792;

    public static int redPacketDetailView = 2131297793;

    public static int refundMoneyTxt = 2131297795;

    public static int rightContainer = 2131299222;

    /**
     * The rpItem ids name the cover, detail, receiver and unpack container views as separate
     * lookup keys.
     */
    public static int rpItemCover = 2131297847;

    public static int rpItemDetail = 2131297848;

    public static int rpItemReceiver = 2131297849;

    public static int rpItemUnpackContainer = 2131297850;

    public static int rvRedPacket = 2131297874;

    public static int rvRedPacketUnPack = 2131297875;

    public static int senderContainer = 2131297956;

    public static int tvLeft = 2131298309;

    public static int tvMiddle = 2131298353;

    public static int tvMiddleBottomSub = 2131299275;

    public static int tvMiddleSub = 2131299276;

    public static int tvNewRedPacketComing = 2131298363;

    public static int tvOnlyLeft = 2131299279;

    public static int tvPrompt = 2131299687;

    /**
     * The tvRecipient ids cover lucky, money, name and time views as separate lookup keys.
     */
    public static int tvRecipientLucky = 2131298434;

    public static int tvRecipientMoneyNum = 2131298435;

    public static int tvRecipientName = 2131298436;

    public static int tvRecipientTime = 2131298437;

    public static int tvRedPacket = 2131298438;

    public static int tvRedPacketCloseImg = 2131302666;

    public static int tvRedPacketDetails = 2131298439;

    public static int tvRedPacketDetailsBack = 2131298440;

    public static int tvRedPacketGalleryClose = 2131298441;

    public static int tvRedPacketGreetings = 2131298442;

    public static int tvRedPacketGuideHint = 2131298443;

    public static int tvRedPacketGuideLeftStroke = 2131298444;

    public static int tvRedPacketHint = 2131298445;

    public static int tvRedPacketMoneyHint = 2131298447;

    public static int tvRedPacketMoneyUnit = 2131298448;

    public static int tvRedPacketSender = 2131298450;

    public static int tvRedPacketSenderSuffix = 2131298451;

    public static int tvRedPacketState = 2131298452;

    /**
     * The UnBox ids mirror tvRedPacketGreetings and tvRedPacketSender with separate values, so a
     * lookup with the wrong one finds a different view or null.
     */
    public static int tvRedPacketUnBoxGreetings = 2131298453;

    public static int tvRedPacketUnBoxMoney = 2131298454;

    public static int tvRedPacketUnBoxSender = 2131298455;

    public static int tvRedPacketUnBoxSenderSuffix = 2131298456;

    public static int tvRight = 2131298460;

    public static int unReadCount = 2131298640;

    public static int unpackRedPacketHeadImg = 2131302676;

    /**
     * Private so the class is used only through its static fields.
     */
    private R$id() {
    }
}
