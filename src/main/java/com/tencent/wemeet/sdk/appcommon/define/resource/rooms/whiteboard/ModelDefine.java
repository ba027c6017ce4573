/*
 * Holds whiteboard and cooperation int codes as groups of public static final constants, each
 * group numbered from 0 and followed by an empty, source-retained annotation named for that group.
 * Nothing here runs or keeps state. Each value is a compile-time constant, so Java copies it into
 * every class that reads it, and a changed number reaches a caller only after that caller is
 * recompiled. The number 0 appears in every group, and most other numbers repeat across groups
 * too, so an int by itself never says which group it came from. Only the name prefix, and in
 * source the matching annotation, tie a value to its group. Each group covers a gapless run from 0
 * to its size minus one, so a new entry normally takes the next number after the highest one.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.whiteboard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * All members are static and read through the class name; the implicit public constructor builds
 * an object with no fields of its own.
 */
public class ModelDefine {
    /**
     * Four codes, 0 to 3, with the next free number at 4. The WhiteboardSignal_kSignalState
     * entries use the same numbers 0 to 3, so only the prefix tells the two sets apart.
     */
    public static final int Cooperation_kTypeCooperationSEISupportNone = 0;
    public static final int Cooperation_kTypeCooperationSEISupportBoth = 1;
    public static final int Cooperation_kTypeCooperationSEISupportSelf = 2;
    public static final int Cooperation_kTypeCooperationSEISupportSharer = 3;
    /**
     * Annotation with source retention and no elements. javac drops it, so it is absent from the
     * class file and reflection cannot see it. It lists no allowed values, so nothing rejects an
     * int outside 0 to 3; it only marks, in source, which group an int is meant to come from.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCooperationCooperationSEISupportType {}

    /**
     * Fourteen Cooperation event codes, 0 to 13, with 14 as the next free number. Some names share
     * a suffix with a Cooperation call code but not its number. ChangeBigView is 5 here and 14
     * among the call codes, and UpdateSmallViewStatus is 13 here and 29 there. Looking a value up
     * in the wrong group silently picks a different entry.
     */
    public static final int Cooperation_kEventCooperationPermissionChange = 0;
    public static final int Cooperation_kEventCooperationStatusChange = 1;
    public static final int Cooperation_kEventCooperationNoPermission = 2;
    public static final int Cooperation_kEventAnnotationToolCaseUpdate = 3;
    public static final int Cooperation_kEventToolbarClickAnnotation = 4;
    public static final int Cooperation_kEventChangeBigView = 5;
    public static final int Cooperation_kEventDoNotShowAgainCooperationTips = 6;
    /**
     * Cooperation_kEventSignalStateChanged is 7, while WhiteboardSignal_kEventSignalStateChange
     * further down is 0. The two names are close, but the codes differ.
     */
    public static final int Cooperation_kEventSignalStateChanged = 7;
    public static final int Cooperation_kEventAnnotationStateChanged = 8;
    public static final int Cooperation_kEventSafeSettingUpdate = 9;
    public static final int Cooperation_kEventCooperationSetVanishPen = 10;
    public static final int Cooperation_kEventCooperationOpenByToolbar = 11;
    public static final int Cooperation_kEventResetCooperationBoardCanvasScaleSize = 12;
    public static final int Cooperation_kEventUpdateSmallViewStatus = 13;
    /**
     * Source-only marker for the fourteen event codes above; it is gone after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCooperationCooperationEvent {}

    /**
     * Thirty-one Cooperation call codes, 0 to 30, so a new one would take 31. Entry 15 lacks the
     * Func part that its neighbours carry in their prefix, so a search for Cooperation_kCallFunc
     * skips it.
     */
    public static final int Cooperation_kCallFuncUpdateUserInfo = 0;
    public static final int Cooperation_kCallFuncIsCooperationGrant = 1;
    public static final int Cooperation_kCallFuncIsCooperationOn = 2;
    public static final int Cooperation_kCallFuncParticipateCooperation = 3;
    public static final int Cooperation_kCallFuncSetCooperationInfo = 4;
    public static final int Cooperation_kCallFuncGetShareVersion = 5;
    /**
     * Cooperation_kCallFuncReset is 6, but Whiteboard_kCallFuncReset is 19, so a reset code only
     * means something next to its own prefix.
     */
    public static final int Cooperation_kCallFuncReset = 6;
    public static final int Cooperation_kCallFuncTMBoardBitmapUpdate = 7;
    public static final int Cooperation_kCallFuncIsSupportCooperation = 8;
    public static final int Cooperation_kCallFuncClickToolCaseAnnotation = 9;
    public static final int Cooperation_kCallFuncSetAnnotationState = 10;
    public static final int Cooperation_kCallFuncIsAnnotationOn = 11;
    public static final int Cooperation_kCallFuncIsScreenSharerSupportAutodraw = 12;
    public static final int Cooperation_kCallFuncGetScreenShareBoardVersion = 13;
    public static final int Cooperation_kCallFuncChangeBigView = 14;
    public static final int Cooperation_kCallDoNotShowAgainCooperationTips = 15;
    /**
     * Cooperation_kCallFuncIsWhiteboardSignalOpen is 16 here.
     * Whiteboard_kCallFuncIsWhiteboardSignalOpen is 98, and WhiteboardSignal_kCallFuncIsSignalOpen
     * is 0.
     */
    public static final int Cooperation_kCallFuncIsWhiteboardSignalOpen = 16;
    public static final int Cooperation_kCallFuncIsCooperatorSupportSetAuthorName = 17;
    public static final int Cooperation_kCallFuncIsCooperatorSupportAutodraw = 18;
    public static final int Cooperation_kCallFuncOpenByVanishPen = 19;
    public static final int Cooperation_kCallFuncIsOpenByVanishPen = 20;
    public static final int Cooperation_kCallFuncIsOpenByToolbar = 21;
    public static final int Cooperation_kCallFuncIsSupportVanishPen = 22;
    public static final int Cooperation_kCallFuncIsShareTypeSupportAnnotation = 23;
    public static final int Cooperation_kCallFuncIsShowOnlyShareAnnotationSettingSwitch = 24;
    public static final int Cooperation_kCallFuncSetFistVideoSizeInfo = 25;
    public static final int Cooperation_kCallFuncGetVideoSizeChangedRatio = 26;
    public static final int Cooperation_kCallFuncResetFirstVideoSizeInfo = 27;
    public static final int Cooperation_kCallFuncResetBoardCanvasScaleSize = 28;
    public static final int Cooperation_kCallFuncUpdateSmallViewStatus = 29;
    public static final int Cooperation_kCallFuncIsHdmiShareSupportAnnotation = 30;
    /**
     * Marks ints drawn from the call codes 0 to 30 above; it is kept only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCooperationCooperationCallFun {}

    /**
     * Four download states, 0 to 3. kDownloadNone is 0, which is also the default value of an int
     * field. A state field that was never assigned therefore reads as kDownloadNone rather than as
     * any of the other three.
     */
    public static final int WhiteboardManagerImage_kDownloadNone = 0;
    public static final int WhiteboardManagerImage_kDownloading = 1;
    public static final int WhiteboardManagerImage_kDownloadSuccess = 2;
    public static final int WhiteboardManagerImage_kDownloadFailure = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardManagerImageState {}

    /**
     * Ten image events, 0 to 9, with 10 as the next free number. Entries 0 to 3 carry the same
     * numbers as the WhiteboardImage_kEventWhiteboardNetwork codes whose names match apart from
     * the word Network. From 4 on, this group has no such counterpart.
     */
    public static final int WhiteboardManagerImage_kEventWhiteboardUploadQRCodeUpdate = 0;
    public static final int WhiteboardManagerImage_kEventWhiteboardHistoryPicturesUpdate = 1;
    public static final int WhiteboardManagerImage_kEventWhiteboardDeletePicturesSuccess = 2;
    public static final int WhiteboardManagerImage_kEventWhiteboardPictureInfoUpdate = 3;
    public static final int WhiteboardManagerImage_kEventImageInserted = 4;
    public static final int WhiteboardManagerImage_kEventAddImageViewClosed = 5;
    public static final int WhiteboardManagerImage_kEventWhiteBoardToolbarInsertImageShow = 6;
    public static final int WhiteboardManagerImage_kEventWhiteBoardSizeChanged = 7;
    /**
     * The suffix SelectedInfoUpdate is 8 here but 15 in the Whiteboard event group, so the prefix
     * must travel with the number.
     */
    public static final int WhiteboardManagerImage_kEventSelectedInfoUpdate = 8;
    public static final int WhiteboardManagerImage_kEventImageMaxSizeInfoUpdate = 9;
    /**
     * Source-only marker for the ten image event codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardManagerImageWhiteboardManagerImageEvent {}

    /**
     * Eighteen image call codes, 0 to 17, with 18 as the next free number. Codes 0 to 3 line up by
     * number with WhiteboardImage_kCallFuncNetwork 0 to 3, whose names match apart from the word
     * Network.
     */
    public static final int WhiteboardManagerImage_kCallFuncGetUploadQRCode = 0;
    public static final int WhiteboardManagerImage_kCallFuncGetUploadHistoryPictures = 1;
    public static final int WhiteboardManagerImage_kCallFuncRefreshPictureInfo = 2;
    public static final int WhiteboardManagerImage_kCallFuncDeletePicture = 3;
    public static final int WhiteboardManagerImage_kCallFuncInsertImage = 4;
    public static final int WhiteboardManagerImage_kCallFuncRotateSelectObject = 5;
    public static final int WhiteboardManagerImage_kCallFuncDeleteSelectObject = 6;
    public static final int WhiteboardManagerImage_kCallFuncImageFullScreenMode = 7;
    public static final int WhiteboardManagerImage_kCallFuncAddImageViewClose = 8;
    public static final int WhiteboardManagerImage_kCallFuncToolbarInsertImageIsShow = 9;
    public static final int WhiteboardManagerImage_kCallFuncGetImageScaleRatio = 10;
    /**
     * The suffix SetWhiteBoardSize is 11 here and 95 among the Whiteboard call codes.
     */
    public static final int WhiteboardManagerImage_kCallFuncSetWhiteBoardSize = 11;
    public static final int WhiteboardManagerImage_kCallFuncUpdateImageInfo = 12;
    public static final int WhiteboardManagerImage_kCallFuncIsImageInfoEmpty = 13;
    public static final int WhiteboardManagerImage_kCallFuncGetImageMaxSize = 14;
    public static final int WhiteboardManagerImage_kCallFuncStopGetUploadQRCode = 15;
    public static final int WhiteboardManagerImage_kCallFuncExitUploadPicture = 16;
    public static final int WhiteboardManagerImage_kCallFuncGetInsertHDImageConfig = 17;
    /**
     * Source-only marker for the image call codes 0 to 17.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardManagerImageWhiteboardManagerImageCallFunc {}

    /**
     * Four network image events, 0 to 3. Each has the same number as the image event of like name
     * without the word Network.
     */
    public static final int WhiteboardImage_kEventWhiteboardNetworkUploadQRCodeUpdate = 0;
    public static final int WhiteboardImage_kEventWhiteboardNetworkHistoryPicturesUpdate = 1;
    public static final int WhiteboardImage_kEventWhiteboardNetworkDeletePicturesSuccess = 2;
    public static final int WhiteboardImage_kEventWhiteboardNetworkPictureInfoUpdate = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardImageWhiteboardImageEvent {}

    /**
     * Five network call codes, 0 to 4. kCallFuncNetworkClearCache at 4 has no like-named image
     * call code, because 4 in that group is kCallFuncInsertImage.
     */
    public static final int WhiteboardImage_kCallFuncNetworkGetUploadQRCode = 0;
    public static final int WhiteboardImage_kCallFuncNetworkGetUploadHistoryPictures = 1;
    public static final int WhiteboardImage_kCallFuncNetworkRefreshPictureInfo = 2;
    public static final int WhiteboardImage_kCallFuncNetworkDeletePicture = 3;
    public static final int WhiteboardImage_kCallFuncNetworkClearCache = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardImageWhiteboardImageCallFunc {}

    /**
     * Three status codes, 0 to 2. kShow is 0, so an int left at its default reads as kShow rather
     * than kHide or kClose.
     */
    public static final int WhiteboardLocalSave_kShow = 0;
    public static final int WhiteboardLocalSave_kHide = 1;
    public static final int WhiteboardLocalSave_kClose = 2;
    /**
     * Source-only marker for the three status codes just above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardLocalSaveWhiteboardLocalSaveStatusType {}

    /**
     * Twelve local-save events, 0 to 11, with 12 as the next free number. Entry 4 is spelled
     * kEvetnStart, so a search for kEventStart finds only entry 6.
     */
    public static final int WhiteboardLocalSave_kEventConfigNativeSaveEnable = 0;
    public static final int WhiteboardLocalSave_kEventSettingNativeSaveEnable = 1;
    public static final int WhiteboardLocalSave_kEventSaveViewShowAndClose = 2;
    public static final int WhiteboardLocalSave_kEventOpenViewShowAndClose = 3;
    public static final int WhiteboardLocalSave_kEvetnStartSaveNativeWhiteboard = 4;
    public static final int WhiteboardLocalSave_kEventEndSaveNativeWhiteboard = 5;
    public static final int WhiteboardLocalSave_kEventStartOpenNativeWhiteboard = 6;
    public static final int WhiteboardLocalSave_kEventEndOpenNativeWhiteboard = 7;
    public static final int WhiteboardLocalSave_kEventDeleteBoardFileComplete = 8;
    public static final int WhiteboardLocalSave_kEventFailOpenNativeWhiteboard = 9;
    public static final int WhiteboardLocalSave_kEventChangeWhiteboardTheme = 10;
    public static final int WhiteboardLocalSave_kEventSaveThumb = 11;
    /**
     * Source-only marker for the twelve local-save event codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardLocalSaveWhiteboardLocalSaveEvent {}

    /**
     * Fifteen local-save call codes, 0 to 14, with 15 as the next free number.
     * kCallFuncSaveViewShowAndClose is 7 here, while the event with the same suffix is 2. The
     * event group has kEventOpenViewShowAndClose at 3 where this group has
     * kCallFuncSelectViewShowAndClose at 8.
     */
    public static final int WhiteboardLocalSave_kCallFuncNativeSaveBoard = 0;
    public static final int WhiteboardLocalSave_kCallFuncOpenBoardFile = 1;
    public static final int WhiteboardLocalSave_kCallFuncDeleteBoardFile = 2;
    public static final int WhiteboardLocalSave_kCallFuncGetBoardFileList = 3;
    public static final int WhiteboardLocalSave_kCallFuncGetNativeSaveEnable = 4;
    public static final int WhiteboardLocalSave_kCallFuncGetSettingNativeSaveEnable = 5;
    public static final int WhiteboardLocalSave_kCallFuncSetSettingNativeSaveEnable = 6;
    public static final int WhiteboardLocalSave_kCallFuncSaveViewShowAndClose = 7;
    public static final int WhiteboardLocalSave_kCallFuncSelectViewShowAndClose = 8;
    public static final int WhiteboardLocalSave_kCallFuncIsExistFileSameName = 9;
    public static final int WhiteboardLocalSave_kCallFuncIsFreeDeskSpace = 10;
    public static final int WhiteboardLocalSave_kCallFuncIsSaveFinish = 11;
    public static final int WhiteboardLocalSave_kCallFuncGetCurrentFileName = 12;
    public static final int WhiteboardLocalSave_kCallFuncClearWhiteboardCache = 13;
    public static final int WhiteboardLocalSave_kCallFuncClearWhiteboardFileCache = 14;
    /**
     * Source-only marker for local-save call codes 0 to 14.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardLocalSaveWhiteboardLocalSaveCallFunc {}

    /**
     * Two save events, 0 and 1. kEventConfigRemoteSaveEnable is 1, while the call code with the
     * same RemoteSaveEnable suffix is 4.
     */
    public static final int WhiteboardSave_kEventWhiteboardUpdateProgress = 0;
    public static final int WhiteboardSave_kEventConfigRemoteSaveEnable = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardSaveWhiteboardSaveEvent {}

    /**
     * Five save call codes, 0 to 4, with 5 as the next free number.
     */
    public static final int WhiteboardSave_kCallFuncSendWithToken = 0;
    public static final int WhiteboardSave_kCallFuncCancelBoardSave = 1;
    public static final int WhiteboardSave_kCallFuncBoardSaveCompleted = 2;
    public static final int WhiteboardSave_kCallFuncBoardUploadComplete = 3;
    public static final int WhiteboardSave_kCallFuncGetRemoteSaveEnable = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardSaveWhiteboardSaveCallFunc {}

    /**
     * A group with a single event code, 0, so it overlaps the first code of every other group.
     */
    public static final int WhiteboardEraser_kEventEraserImageUpdate = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardEraserWhiteboardEraserEvent {}

    /**
     * Two eraser call codes, 0 and 1.
     */
    public static final int WhiteboardEraser_kCallFuncSetEraser = 0;
    public static final int WhiteboardEraser_kCallFuncGetEraserInfo = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardEraserWhiteboardEraserCallFunc {}

    /**
     * Single clear-menu event, 0. Its suffix ItemClicked matches the clear-menu call code at 2,
     * not 0.
     */
    public static final int WhiteboardClearMenu_kEventItemClicked = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardClearMenuWhiteboardClearMenuEvent {}

    /**
     * Three clear-menu call codes, 0 to 2, with set at 0 and get at 1.
     */
    public static final int WhiteboardClearMenu_kCallFuncSetClearItem = 0;
    public static final int WhiteboardClearMenu_kCallFuncGetClearItem = 1;
    public static final int WhiteboardClearMenu_kCallFuncItemClicked = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardClearMenuWhiteboardClearMenuCallFun {}

    /**
     * Single canvas event, code 0.
     */
    public static final int WhiteboardCanvas_kEventOnTMBoardViewDataToCooperationSmallView = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardCanvasEvent {}

    /**
     * Three canvas call codes, 0 to 2, with create at 0 and destroy at 1.
     */
    public static final int WhiteboardCanvas_kCallFuncCreateCanvasByType = 0;
    public static final int WhiteboardCanvas_kCallFuncDestroyCanvasByType = 1;
    public static final int WhiteboardCanvas_kCallFuncGetBitmapInfoByCanvasType = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardCanvasCallFunc {}

    /**
     * Single compare event, code 0.
     */
    public static final int WhiteboardCompare_kEventWhiteboardCompareMode = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardCompareWhiteboardCompareEvent {}

    /**
     * Single compare call code, 0. It shares the number 0 with the compare event above, so the two
     * can be told apart only by prefix.
     */
    public static final int WhiteboardCompare_kCallFuncSetCompareStrategyMode = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardCompareWhiteboardCompareCallFun {}

    /**
     * Four signal states, 0 to 3, with kSignalStateNone at 0, so an unset int reads as None. The
     * numbers repeat the Cooperation SEI support codes, so comparing raw ints across the two
     * groups can give false matches.
     */
    public static final int WhiteboardSignal_kSignalStateNone = 0;
    public static final int WhiteboardSignal_kSignalStateConnecting = 1;
    public static final int WhiteboardSignal_kSignalStateOpened = 2;
    public static final int WhiteboardSignal_kSignalStateDowngraded = 3;
    /**
     * Source-only marker for signal states 0 to 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardSignalState {}

    /**
     * Four signal events, 0 to 3. kEventCooperationViewClicked at 2 and
     * kCallFuncCooperationViewClicked at 3 share a suffix but not a number.
     */
    public static final int WhiteboardSignal_kEventSignalStateChange = 0;
    public static final int WhiteboardSignal_kEventSignalActiveDowngradeFinish = 1;
    public static final int WhiteboardSignal_kEventCooperationViewClicked = 2;
    public static final int WhiteboardSignal_kEventSignalVersionShouldUpdate = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardSignalWhiteboardSignalEvent {}

    /**
     * Six signal call codes, 0 to 5, with 6 as the next free number.
     */
    public static final int WhiteboardSignal_kCallFuncIsSignalOpen = 0;
    public static final int WhiteboardSignal_kCallFuncRequestDowngrade = 1;
    public static final int WhiteboardSignal_kCallFuncClearLocalSignalData = 2;
    public static final int WhiteboardSignal_kCallFuncCooperationViewClicked = 3;
    public static final int WhiteboardSignal_kCallFuncGetSignalState = 4;
    public static final int WhiteboardSignal_kCallFuncWhiteboardDevicesSupportSignalEnable = 5;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardSignalWhiteboardSignalCallFun {}

    /**
     * Single whiteboard-biz event, code 0.
     */
    public static final int WhiteboardBiz_kEventCheckAnnotationInfoChange = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardBizWhiteboardBizEvent {}

    /**
     * Four whiteboard-biz call codes, 0 to 3, with 4 as the next free number.
     */
    public static final int WhiteboardBiz_kCallFuncCheckOffsetReport = 0;
    public static final int WhiteboardBiz_kCallFuncAnnotationSizeLocationInfo = 1;
    public static final int WhiteboardBiz_kCallFuncCooperationSizeLocationInfo = 2;
    public static final int WhiteboardBiz_kCallFuncHandleEnableTips = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardBizWhiteboardBizCallFun {}

    /**
     * This group is declared out of numeric order. kCallGetCooperationEntranceEnabled holds 0
     * though it is listed last, so the first line does not give the lowest value. The set is still
     * 0 to 2, and a new entry takes 3. Its names use kCall with no Func part.
     */
    public static final int CooperationGrant_kCallGetCooperationGrant = 1;
    public static final int CooperationGrant_kCallIsMeetingHasCopperationPermission = 2;
    public static final int CooperationGrant_kCallGetCooperationEntranceEnabled = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCooperationGrantCooperationGrantCallFun {}

    /**
     * Two UI design call codes, 0 and 1.
     */
    public static final int WhiteboardUiDesignConfig_kCallFuncWhiteboardToolbarUiDesignVersion = 0;
    public static final int WhiteboardUiDesignConfig_kCallFuncWhiteboardToolbarResetUiDesignVersion = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardUiDesignConfigWhiteboardUiDesignConfigCallFunc {}

    /**
     * Twenty-nine whiteboard events, 0 to 28, with 29 as the next free number; this is the largest
     * event group here. UndoEnable at 0 and RedoEnable at 1 have the call-code counterparts
     * kCallFuncIsUndoEnable 21 and kCallFuncIsRedoEnable 22.
     */
    public static final int Whiteboard_kEventUndoEnable = 0;
    public static final int Whiteboard_kEventRedoEnable = 1;
    public static final int Whiteboard_kEventWhiteboardViewUpdate = 2;
    public static final int Whiteboard_kEventWhiteboardCursorUpdate = 3;
    public static final int Whiteboard_kEventWhiteboardHidden = 4;
    public static final int Whiteboard_kEventWhiteboardToolTypeUpdate = 5;
    public static final int Whiteboard_kEventWhiteboardIsInCooperationChanged = 6;
    public static final int Whiteboard_kEventWhiteboardInfoUpdate = 7;
    /**
     * Three separate state events sit at 8, 9 and 24: kEventStateChange, kEventBoardStateChanged
     * and kEventInfiniteBoardStateChanged. Matching on one does not catch the others.
     */
    public static final int Whiteboard_kEventStateChange = 8;
    public static final int Whiteboard_kEventBoardStateChanged = 9;
    public static final int Whiteboard_kEventWhiteboardReceiveData = 10;
    public static final int Whiteboard_kEventWhiteboardToolbarShow = 11;
    public static final int Whiteboard_kEventWhiteBoardWindowRectChanged = 12;
    public static final int Whiteboard_kEventWhiteBoardDestroy = 13;
    public static final int Whiteboard_kEventWhiteBoardChangeTheme = 14;
    public static final int Whiteboard_kEventSelectedInfoUpdate = 15;
    public static final int Whiteboard_kEventWhiteboardWillClosed = 16;
    public static final int Whiteboard_kEventWhiteboardSaveStatus = 17;
    public static final int Whiteboard_kEventWhiteboardScale = 18;
    public static final int Whiteboard_kEventWhiteboardShowTouchPoint = 19;
    public static final int Whiteboard_kEventWhiteboardMoveToEdge = 20;
    public static final int Whiteboard_kEventMultiFingersSwitchChanged = 21;
    /**
     * kEventClearCacheForJoin is 22, while the call code kCallFuncClearCacheForJoin is 103.
     */
    public static final int Whiteboard_kEventClearCacheForJoin = 22;
    public static final int Whiteboard_kEventGpuCanvasCreateFailed = 23;
    public static final int Whiteboard_kEventInfiniteBoardStateChanged = 24;
    public static final int Whiteboard_kEventRequestReshowWhiteboardPage = 25;
    public static final int Whiteboard_kEventCloseByToolbar = 26;
    public static final int Whiteboard_kEventWhiteboardReportErrorCase = 27;
    public static final int Whiteboard_kEventInfiniteWhiteboardSwitchUpdate = 28;
    /**
     * Source-only marker for whiteboard events 0 to 28.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardWhiteboardEvent {}

    /**
     * Three draw styles, 0 to 2. kDrawStyleFill is 0, so an int left at its default selects Fill.
     */
    public static final int Whiteboard_kDrawStyleFill = 0;
    public static final int Whiteboard_kDrawStyleStroke = 1;
    public static final int Whiteboard_kDrawStyleTransparent = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardWhiteboardDrawStyle {}

    /**
     * Six graphics types, 0 to 5. kGraphicsTypeNone at 0 leaves 1 to 5 for the named shapes, so a
     * test for a value above 0 separates None from every other entry in this group.
     */
    public static final int Whiteboard_kGraphicsTypeNone = 0;
    public static final int Whiteboard_kGraphicsTypeRectangle = 1;
    public static final int Whiteboard_kGraphicsTypeEllipse = 2;
    public static final int Whiteboard_kGraphicsTypeTriangle = 3;
    public static final int Whiteboard_kGraphicsTypeLine = 4;
    public static final int Whiteboard_kGraphicsTypeArrow = 5;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardWhiteboardGraphicsType {}

    /**
     * Six cursor shapes, 0 to 5. The axis drags sit at 1 and 2, the two diagonal drags at 3 and 4,
     * and the selector at 5.
     */
    public static final int Whiteboard_kSelectCursorShapeNormal = 0;
    public static final int Whiteboard_kSelectCursorShapeDragX = 1;
    public static final int Whiteboard_kSelectCursorShapeDragY = 2;
    public static final int Whiteboard_kSelectCursorShapeDragLeftTopOrRightBottomZ = 3;
    public static final int Whiteboard_kSelectCursorShapeDragRightTopOrLeftBottomZ = 4;
    public static final int Whiteboard_kSelectCursorShapeSelector = 5;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardWhiteboardSelectCursorShape {}

    /**
     * Three clear types, 0 to 2, with kBoardClearAll at 0. The draw styles use the same numbers 0
     * to 2, so an int cut off from its annotation can be taken for the wrong group.
     */
    public static final int Whiteboard_kBoardClearAll = 0;
    public static final int Whiteboard_kBoardClearOwner = 1;
    public static final int Whiteboard_kBoardClearCooperation = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardWhiteboardClearType {}

    /**
     * One hundred seventeen whiteboard call codes, 0 to 116, each one higher than the line before
     * it, so a new code takes 117. Prefixes within the group vary among kCallFunc, kCallFun and
     * kCall, so a search by prefix misses entries such as kCallFunSetBoardType at 26 and
     * kCallUpdateCooperationData at 57.
     */
    public static final int Whiteboard_kCallFuncIsWhiteboardOn = 0;
    public static final int Whiteboard_kCallFuncSetWhiteboardHidden = 1;
    public static final int Whiteboard_kCallFuncIsWhiteboardHidden = 2;
    public static final int Whiteboard_kCallFuncIsWhiteboardSelected = 3;
    public static final int Whiteboard_kCallFuncSetToolType = 4;
    public static final int Whiteboard_kCallFuncSetBrushThickness = 5;
    public static final int Whiteboard_kCallFuncSetBrushColor = 6;
    public static final int Whiteboard_kCallFuncSetTextFont = 7;
    public static final int Whiteboard_kCallFuncSetTextColor = 8;
    public static final int Whiteboard_kCallFuncSetTextFontStyle = 9;
    public static final int Whiteboard_kCallFuncSetGraphicalShape = 10;
    public static final int Whiteboard_kCallFuncSetGraphicalDrawStyle = 11;
    public static final int Whiteboard_kCallFuncShiftTapDown = 12;
    public static final int Whiteboard_kCallFuncUndo = 13;
    public static final int Whiteboard_kCallFuncRedo = 14;
    /**
     * kCallFuncClear is 15, kCallFuncClearByType is 34 and kCallFuncHostClearAll is 45. Each is
     * its own code.
     */
    public static final int Whiteboard_kCallFuncClear = 15;
    public static final int Whiteboard_kCallFuncSetCursorImageWithBrushType = 16;
    public static final int Whiteboard_kCallFuncSetCursorImageWithSelectShape = 17;
    public static final int Whiteboard_kCallFuncSaveWhiteboardImage = 18;
    public static final int Whiteboard_kCallFuncReset = 19;
    public static final int Whiteboard_kCallFuncUpdatePauseState = 20;
    public static final int Whiteboard_kCallFuncIsUndoEnable = 21;
    public static final int Whiteboard_kCallFuncIsRedoEnable = 22;
    public static final int Whiteboard_kCallFuncReportInfo = 23;
    public static final int Whiteboard_kCallFuncOpenBoard = 24;
    public static final int Whiteboard_kCallFuncCloseBoard = 25;
    public static final int Whiteboard_kCallFunSetBoardType = 26;
    public static final int Whiteboard_kCallFuncGetToolType = 27;
    public static final int Whiteboard_kCallFuncGetTextFontSize = 28;
    public static final int Whiteboard_kCallFuncGetTextFontColor = 29;
    public static final int Whiteboard_kCallFuncSetTextFontName = 30;
    public static final int Whiteboard_kCallFuncEnterEditText = 31;
    public static final int Whiteboard_kCallFuncGetDisplayScale = 32;
    public static final int Whiteboard_kCallFuncOpenCooperationBoard = 33;
    public static final int Whiteboard_kCallFuncClearByType = 34;
    public static final int Whiteboard_kCallFuncGetIsCooperatorDrawing = 35;
    public static final int Whiteboard_kCallFuncUpdateScaleCanvasSize = 36;
    public static final int Whiteboard_kCallFuncGetToolTypesConfig = 37;
    public static final int Whiteboard_kCallFuncGetVersion = 38;
    public static final int Whiteboard_kCallFuncSetIsDisplayName = 39;
    public static final int Whiteboard_kCallFuncUpdateWhiteboardObjectName = 40;
    public static final int Whiteboard_kCallFuncCheckWhiteboardToolbarIsShow = 41;
    public static final int Whiteboard_kCallFuncGetBoardType = 42;
    public static final int Whiteboard_kCallFuncSendOneWhiteboardFrame = 43;
    public static final int Whiteboard_kCallFuncSetWhiteboardToolbarStatus = 44;
    public static final int Whiteboard_kCallFuncHostClearAll = 45;
    public static final int Whiteboard_kCallFuncDestroy = 46;
    public static final int Whiteboard_kCallFuncWhiteboardMeetingLeaved = 47;
    public static final int Whiteboard_kCallFuncInitConfig = 48;
    public static final int Whiteboard_kCallFuncSetBitmap = 49;
    public static final int Whiteboard_kCallFuncMouseEvent = 50;
    public static final int Whiteboard_kCallFuncTouchEvent = 51;
    public static final int Whiteboard_kCallFuncEnableRenderTimer = 52;
    public static final int Whiteboard_kCallFuncDrawingText = 53;
    public static final int Whiteboard_kCallFuncEndEditText = 54;
    public static final int Whiteboard_kCallFuncEditingText = 55;
    public static final int Whiteboard_kCallFuncGetEditingTextSize = 56;
    public static final int Whiteboard_kCallUpdateCooperationData = 57;
    public static final int Whiteboard_kCallFuncGetCooperateScale = 58;
    public static final int Whiteboard_kCallFuncInsertTab = 59;
    public static final int Whiteboard_kCallFuncDeleteTab = 60;
    public static final int Whiteboard_kCallFuncSelectTab = 61;
    public static final int Whiteboard_kCallFuncGetTabBitmap = 62;
    public static final int Whiteboard_kCallFuncGetCurrent = 63;
    public static final int Whiteboard_kCallFuncSetBackgroundBitmap = 64;
    public static final int Whiteboard_kCallFuncGetToolBarStatus = 65;
    public static final int Whiteboard_kCallFuncGetBoardCount = 66;
    public static final int Whiteboard_kCallFuncSetDeviceInfo = 67;
    public static final int Whiteboard_kCallFuncSyncOffScreenBitmap = 68;
    public static final int Whiteboard_kCallFuncUpdateCanvasCoordinateDelta = 69;
    public static final int Whiteboard_kCallFuncResetCanvasCoordinateDelta = 70;
    public static final int Whiteboard_kCallFuncGetWrittenBoardCount = 71;
    public static final int Whiteboard_kCallFuncGetCurrentTheme = 72;
    public static final int Whiteboard_kCallFuncSetTheme = 73;
    public static final int Whiteboard_kCallFuncToolbarHightlighterIsShow = 74;
    public static final int Whiteboard_kCallFuncSetDebugLogConfig = 75;
    public static final int Whiteboard_kCallFuncGetWhiteboardDebugInfo = 76;
    public static final int Whiteboard_kCallFuncGetWhiteboardHelperSwitchState = 77;
    public static final int Whiteboard_kCallFuncSetWhiteboardInfoViewSwitchState = 78;
    public static final int Whiteboard_kCallFuncAreThereOtherAnnotator = 79;
    public static final int Whiteboard_kCallFuncIsWhiteboardSharing = 80;
    public static final int Whiteboard_kCallFuncSetWhiteboardAutodrawState = 81;
    public static final int Whiteboard_kCallFuncGetWhiteboardAutodrawState = 82;
    public static final int Whiteboard_kCallFuncSetCooperationAutodrawSwitch = 83;
    public static final int Whiteboard_kCallFuncGetCooperationAutodrawSwitch = 84;
    public static final int Whiteboard_kCallFuncUpdateAutodrawAbility = 85;
    public static final int Whiteboard_kCallFuncGetAutodrawEnableAbility = 86;
    public static final int Whiteboard_kCallFuncGetMultiFingersAbility = 87;
    public static final int Whiteboard_kCallFuncGetMultiFingersEnable = 88;
    public static final int Whiteboard_kCallFuncSetMultiFingersEnable = 89;
    public static final int Whiteboard_kCallFuncSaveXNNRecognizeResult = 90;
    public static final int Whiteboard_kCallSetXNNRecognizeSwitchState = 91;
    public static final int Whiteboard_kCallGetXNNRecognizeSwitchState = 92;
    public static final int Whiteboard_kCallFuncCheckWhiteBoardVectorExist = 93;
    public static final int Whiteboard_kCallFuncInfiniteWhiteboardConfigUpdate = 94;
    /**
     * kCallFuncSetWhiteBoardSize is 95 here but 11 in the image call group.
     */
    public static final int Whiteboard_kCallFuncSetWhiteBoardSize = 95;
    public static final int Whiteboard_kCallFuncWhitaboardDurationReportInfo = 96;
    public static final int Whiteboard_kCallFuncSetWhiteboardSignalOpen = 97;
    public static final int Whiteboard_kCallFuncIsWhiteboardSignalOpen = 98;
    public static final int Whiteboard_kCallIsWhiteboardViewShown = 99;
    public static final int Whiteboard_kCallSetWhiteboardViewShowState = 100;
    public static final int Whiteboard_kCallFuncSetGestureEraseSize = 101;
    public static final int Whiteboard_kCallFuncMouseUp = 102;
    public static final int Whiteboard_kCallFuncClearCacheForJoin = 103;
    public static final int Whiteboard_kCallFunSetBrushShadow = 104;
    public static final int Whiteboard_kCallFuncSerializeBrushData = 105;
    public static final int Whiteboard_kCallFuncDeserializeBrushData = 106;
    public static final int Whiteboard_kCallFuncSetRenderMode = 107;
    public static final int Whiteboard_kCallFuncGetInfiniteBoardState = 108;
    public static final int Whiteboard_kCallUpdateGestureEraseEnable = 109;
    public static final int Whiteboard_kCallGetEventDumpInternal = 110;
    public static final int Whiteboard_kCallIsSelfCheckMode = 111;
    public static final int Whiteboard_kCallFuncToolbarClose = 112;
    public static final int Whiteboard_kCallFuncFireSelectInfoUpdate = 113;
    public static final int Whiteboard_kCallFuncResetWhiteboard = 114;
    public static final int Whiteboard_kCallFuncSetNeedSendWhiteboardData = 115;
    public static final int Whiteboard_kCallFuncIsBeautifyHandwriteEnable = 116;
    /**
     * Marker for the largest group. Like the others it is kept only in source and holds no value
     * list, so nothing here rejects a number outside 0 to 116.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWhiteboardWhiteboardCallFunc {}


}
