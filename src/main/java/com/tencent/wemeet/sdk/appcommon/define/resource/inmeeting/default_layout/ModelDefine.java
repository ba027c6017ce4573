/*
 * Groups integer codes for two layout components, CommonLayout and PresenterLayout: event codes,
 * call-function codes, side counts and priority values, with each set numbered from 0 upward. Each
 * nested annotation is paired with one of these sets by name. The annotations have no members and
 * SOURCE retention, so the compiler drops them; they label an int for readers and source tools
 * without restricting its value. Because every field is a static final int with a constant
 * initializer, callers compile the number itself into their own code.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.default_layout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Each annotation is empty, so tagging a parameter with one adds no range check. A
     * CommonLayout event code of 0 and a CommonLayout call code of 0 travel as the same int, and
     * the annotation is the only sign of which set is meant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonLayoutCommonLayoutEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonLayoutCommonLayoutCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterLayoutSideCount {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterLayoutEventPriority {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterLayoutPriorityEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterLayoutPresenterLayoutEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterLayoutPresenterLayoutCallFunc {
    }

    /**
     * CommonLayout has one event code. Event codes and call-function codes are separate sets that
     * both start at 0, so a receiver must know from context which set an int comes from before
     * matching it.
     */
    public static final int CommonLayout_kEventLayoutIdWhenFullscreenChanged = 0;
    /**
     * Call-function codes 0 to 4 run without gaps. A code appended after
     * SetIsOnlyShowSpeakingChecked would take 5 and leave the existing numbers unchanged.
     */
    public static final int CommonLayout_kCallFuncGetLayoutIdWhenFullscreen = 0;
    public static final int CommonLayout_kCallFuncSetLayoutIdWhenFullscreen = 1;
    public static final int CommonLayout_kCallFuncIsFloatWhenFullscreen = 2;
    public static final int CommonLayout_kCallFuncIsOnlyShowSpeakingChecked = 3;
    public static final int CommonLayout_kCallFuncSetIsOnlyShowSpeakingChecked = 4;

    /**
     * PresenterLayout event codes run 0 to 14 without gaps. Their numbers do not line up with the
     * call-function codes below: PreCalcuRightUnfoldVerticalViewWidth is event 13 but call
     * function 55, so an event cannot be turned into its call by reusing the number.
     */
    public static final int PresenterLayout_kEventVerticalListWidthChanged = 0;
    public static final int PresenterLayout_kEventHorizontalListHeightChanged = 1;
    public static final int PresenterLayout_kEventIsOnlyShowSpeakingCheckedChanged = 2;
    public static final int PresenterLayout_kEventUserListCacheChanged = 3;
    public static final int PresenterLayout_kEventIsSplitviewDraggedChanged = 4;
    public static final int PresenterLayout_kEventRightUnFoldChanged = 5;
    public static final int PresenterLayout_kEventTopUnFoldChanged = 6;
    public static final int PresenterLayout_kEventBigViewCacheChanged = 7;
    public static final int PresenterLayout_kEventSpecUserCacheChanged = 8;
    public static final int PresenterLayout_kEventUserListUnFoldStateRefresh = 9;
    public static final int PresenterLayout_kEventLShapeNeedSwitchClearMode = 10;
    public static final int PresenterLayout_kEventLShapePresenterLayoutUpdate = 11;
    public static final int PresenterLayout_kEventPresenterBigViewSizeChanged = 12;
    public static final int PresenterLayout_kEventPreCalcuRightUnfoldVerticalViewWidth = 13;
    public static final int PresenterLayout_kEventSetRightUnfoldVerticalViewWidthCompleted = 14;

    /**
     * PresenterLayout call-function codes run 0 to 56 without gaps. Many setter and getter pairs
     * sit on neighbouring numbers, for example SetUserListCache at 19 and GetUserListCache at 20.
     * Because callers inline these values, renumbering an existing code changes what already
     * compiled code sends until that code is rebuilt.
     */
    public static final int PresenterLayout_kCallFuncIsUnfoldForRight = 0;
    public static final int PresenterLayout_kCallFuncIsUnfoldForTop = 1;
    public static final int PresenterLayout_kCallFuncSetIsUnfoldForRight = 2;
    public static final int PresenterLayout_kCallFuncSetIsUnfoldForTop = 3;
    public static final int PresenterLayout_kCallFuncSetPresenterViewSize = 4;
    public static final int PresenterLayout_kCallFuncGetHorizontalListGridSpace = 5;
    public static final int PresenterLayout_kCallFuncGetHorizontalViewHeight = 6;
    public static final int PresenterLayout_kCallFuncGetHorizontalViewWidth = 7;
    public static final int PresenterLayout_kCallFuncGetHorizontalViewPerGridWidth = 8;
    public static final int PresenterLayout_kCallFuncGetHorizontalViewPerGridHeight = 9;
    public static final int PresenterLayout_kCallFuncSetVerticalListDraggedWidth = 10;
    public static final int PresenterLayout_kCallFuncGetVerticalListWidth = 11;
    public static final int PresenterLayout_kCallFuncGetVerticalListMaxAndMinWidth = 12;
    public static final int PresenterLayout_kCallFuncGetVerticalListRowAndColumnCountMax = 13;
    public static final int PresenterLayout_kCallFuncGetVerticalListGridSpace = 14;
    public static final int PresenterLayout_kCallFuncGetVerticalListMargin = 15;
    public static final int PresenterLayout_kCallFuncGetVerticalListPreGridWidthAndHeightMin = 16;
    public static final int PresenterLayout_kCallFuncGetHorizontalListRowAndColumnCountMax = 17;
    public static final int PresenterLayout_kCallFuncIsSplitViewDragged = 18;
    public static final int PresenterLayout_kCallFuncSetUserListCache = 19;
    public static final int PresenterLayout_kCallFuncGetUserListCache = 20;
    public static final int PresenterLayout_kCallFuncGetVerticalListWidthMoreThanPresenterViewWidthHalf = 21;
    public static final int PresenterLayout_kCallFuncSetSpecUserCache = 22;
    public static final int PresenterLayout_kCallFuncGetSpecUserCache = 23;
    public static final int PresenterLayout_kCallFuncSetBigViewCache = 24;
    public static final int PresenterLayout_kCallFuncGetBigViewCache = 25;
    public static final int PresenterLayout_kCallFuncSetBigViewScreenShot = 26;
    public static final int PresenterLayout_kCallFuncGetBigViewScreenShot = 27;
    public static final int PresenterLayout_kCallFuncSetLShapePresenterItemSize = 28;
    public static final int PresenterLayout_kCallFuncIsUnfoldLShapeForRight = 29;
    public static final int PresenterLayout_kCallFuncIsUnfoldLShapeForTop = 30;
    public static final int PresenterLayout_kCallFuncSetIsUnfoldLShapeForRight = 31;
    public static final int PresenterLayout_kCallFuncSetIsUnfoldLShapeForTop = 32;
    public static final int PresenterLayout_kCallFuncSetLShapePresenterRightFrameSize = 33;
    public static final int PresenterLayout_kCallFuncGetLShapePresenterRightFrameSize = 34;
    public static final int PresenterLayout_kCallFuncGetBigViewDraggedRatio = 35;
    public static final int PresenterLayout_kCallFuncSetBigViewDraggedRatio = 36;
    public static final int PresenterLayout_kCallFuncResetPresenterLShapeLayout = 37;
    public static final int PresenterLayout_kCallFuncBigViewMinWidth = 38;
    public static final int PresenterLayout_kCallFuncGetPresenterViewSize = 39;
    public static final int PresenterLayout_kCallFuncRecordUnfoldStatus = 40;
    public static final int PresenterLayout_kCallFuncGetAndResetUnfoldStatus = 41;
    public static final int PresenterLayout_kCallFuncIsNeedShowGalleryForWaitShare = 42;
    public static final int PresenterLayout_kCallFuncSetNeedShowGalleryForWaitShare = 43;
    public static final int PresenterLayout_kCallFuncCurrentIsFoldStatus = 44;
    public static final int PresenterLayout_kCallFuncToggleCurrentFoldStatus = 45;
    public static final int PresenterLayout_kCallFuncSetLShapePresenterViewSize = 46;
    public static final int PresenterLayout_kCallFuncGetLShapePresenterViewSize = 47;
    public static final int PresenterLayout_kCallFuncSetLShapeLayoutFrameSize = 48;
    public static final int PresenterLayout_kCallFuncGetLShapeLayoutFrameSize = 49;
    public static final int PresenterLayout_kCallFuncPresenterBigViewFrameSize = 50;
    public static final int PresenterLayout_kCallFuncSetPresenterBigViewFrameSize = 51;
    public static final int PresenterLayout_kCallFuncCalHorizontalViewHeight = 52;
    public static final int PresenterLayout_kCallFuncCalVerticalListWidth = 53;
    public static final int PresenterLayout_kCallFuncSetVerticalListLogicWidth = 54;
    public static final int PresenterLayout_kCallFuncPreCalcuRightUnfoldVerticalViewWidth = 55;
    public static final int PresenterLayout_kCallFuncCalcuSetRightUnfoldVerticalViewWidthCompleted = 56;

    /**
     * Each side constant stores the count itself as its value, so kNoneSide is 0 and kFourSide is
     * 4; an int of 3 read from this set means kThreeSide.
     */
    public static final int PresenterLayout_kNoneSide = 0;
    public static final int PresenterLayout_kOneSide = 1;
    public static final int PresenterLayout_kTwoSide = 2;
    public static final int PresenterLayout_kThreeSide = 3;
    public static final int PresenterLayout_kFourSide = 4;

    /**
     * Only one event priority is defined, and it is 0, the same number as the first event code.
     */
    public static final int PresenterLayout_kEventPriorityDefault = 0;

    /**
     * The single priority-event code is also 0. Like the other sets, it is told apart from them
     * only by context, not by value.
     */
    public static final int PresenterLayout_kPriorityEventDontUpdatePresenterViewSize = 0;
}
