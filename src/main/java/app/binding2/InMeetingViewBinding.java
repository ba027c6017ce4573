/*
 * Holds typed references to the children of one in-meeting screen hierarchy, so callers reach each
 * view as a field instead of looking it up by id. The static bind method takes an already-inflated
 * root and searches below it for every required id in a fixed order. It wraps two of the found
 * subtrees in their own binding objects and hands everything to the private constructor. If any
 * lookup returns null, bind stops at that id and throws with its resource name, so a binding
 * object only exists when every field is non-null. The root must itself be an InMeetingView, and
 * it is exposed both through getRoot and through the inMeetingView field.
 */
package app.binding2;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.animation.AnimationView;
import com.tencent.wemeet.sdk.media.GuideFloatingView;
import com.tencent.wemeet.sdk.media.InMeetingPlayerView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InvitationStatusBarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.WaitingRoomNotificationView;
import com.tencent.wemeet.sdk.meeting.inmeeting.container.InMeetingFloatContainerView;
import com.tencent.wemeet.sdk.meeting.inmeeting.container.InMeetingMainContainerView;
import com.tencent.wemeet.sdk.meeting.inmeeting.container.InMeetingSmallVideoContainerView;
import com.tencent.wemeet.sdk.meeting.inmeeting.container.InMeetingTopContainerView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.FloatingMicFrame;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingCaptionFrame;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingFloatingTips;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingHandupTipsView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSolicitudeTipsView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTipPanel;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingToolbarModuleView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTopPanel;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.appbox.FloatingAssistantGuideView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.FloatingHandsUpAlertView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.FloatingHandsUpView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.FloatingInteractiveEmoji;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.FloatingInteractiveEmojiAnim;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.FloatingInteractiveEmojiFrame;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.FloatingInteractiveGuideView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.CornerButtonGroup;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.notification.InMeetingNotificationBannerView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.notify.CommonNotifyView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.pstn.InMeetingFloatingPstnTipsView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.roomswitch.RoomSwitchView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionTips;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.BindWeChatView;
import com.tencent.wemeet.sdk.view.LikeAnimPlayer;

/**
 * Implements ViewBinding, so code written against that interface can take this object and call
 * getRoot. All other fields are public and final and are set once by the constructor, with no
 * setters, so a binding's references never change after bind returns.
 */
public final class InMeetingViewBinding implements ViewBinding {
    /**
     * The hierarchy's top view, kept private and returned by getRoot. bind casts the same View it
     * searched to InMeetingView, so this is that exact object, not a child found by id.
     */
    @NonNull
    private final InMeetingView root;

    /**
     * Points at a ViewStub placeholder, not its content. Under standard ViewStub behavior,
     * inflating the stub replaces it in its parent with the inflated layout, and this field still
     * refers to the detached stub afterwards. Code that needs the inflated view must keep the view
     * that inflate returns. The same holds for every ViewStub field below.
     */
    @NonNull
    public final ViewStub aiGuideStub;

    @NonNull
    public final BindWeChatView bindWeChatView;

    @NonNull
    public final InMeetingCaptionFrame captionFrame;

    @NonNull
    public final InMeetingFloatingTips clInMeetingFloatingTopTips;

    @NonNull
    public final ViewStub clInmeetingCaptionStub;

    @NonNull
    public final ConstraintLayout clRedPacketPersisentEnter;

    @NonNull
    public final CommonNotifyView commonNotifyView;

    /**
     * Although its name does not end in Stub, this is declared and looked up as a ViewStub, so it
     * follows the same placeholder rule as the other stub fields.
     */
    @NonNull
    public final ViewStub cooperationView;

    @NonNull
    public final CornerButtonGroup cornerButtons;

    /**
     * Not a view but a nested binding. It is built by passing the view found under the
     * driveModeContent id to DriveModeBinding.bind.
     */
    @NonNull
    public final DriveModeBinding driveModeContent;

    @NonNull
    public final AnimationView flAnimationView;

    @NonNull
    public final InMeetingFloatContainerView floatContainer;

    @NonNull
    public final FloatingAssistantGuideView floatingAiGuide;

    @NonNull
    public final FloatingHandsUpView floatingHandsUp;

    @NonNull
    public final FloatingInteractiveEmoji floatingInteractive;

    @NonNull
    public final FloatingInteractiveEmojiAnim floatingInteractiveAnim;

    @NonNull
    public final FloatingInteractiveGuideView floatingInteractiveGuide;

    @NonNull
    public final FloatingMicFrame floatingMicFrame;

    @NonNull
    public final GuideFloatingView guideFloatingView;

    @NonNull
    public final FloatingHandsUpAlertView handDownAlert;

    @NonNull
    public final InMeetingFloatingPstnTipsView inMeetingFloatingPstnTips;

    @NonNull
    public final InMeetingHandupTipsView inMeetingHandupTipsView;

    @NonNull
    public final InMeetingPlayerView inMeetingPlayerLogicView;

    /**
     * The same object as root: bind casts rootView and passes it both as rootView and as
     * inMeetingView2. Because the constructor is private and bind is its only caller,
     * inMeetingView == getRoot() holds for every instance.
     */
    @NonNull
    public final InMeetingView inMeetingView;

    @NonNull
    public final ViewStub interactiveAnimStub;

    @NonNull
    public final FloatingInteractiveEmojiFrame interactiveEmojiFrame;

    @NonNull
    public final ViewStub interactiveEmojiStub;

    @NonNull
    public final ViewStub interactiveGuideStub;

    @NonNull
    public final InvitationStatusBarView invitationStatusBarView;

    @NonNull
    public final ImageView ivRedPacketResidentEnter;

    /**
     * Like driveModeContent, this is a nested binding rather than the raw view.
     * InMeetingPlayerBinding.bind produces it over the view found under the layoutPlayer id.
     */
    @NonNull
    public final InMeetingPlayerBinding layoutPlayer;

    @NonNull
    public final LikeAnimPlayer likeAnimPlayer;

    @NonNull
    public final ProgressBar loadingDialogImage;

    @NonNull
    public final InMeetingMainContainerView mainContainer;

    @NonNull
    public final FrameLayout meetingDialogContainer;

    @NonNull
    public final InMeetingSmallVideoContainerView meetingSmallVideoContainer;

    @NonNull
    public final FrameLayout meetingTopTipsContainer;

    @NonNull
    public final LinearLayout ooperationContainer;

    @NonNull
    public final TextView qualityTipsView;

    @NonNull
    public final InMeetingTipPanel rlInMeetingTip;

    @NonNull
    public final InMeetingToolbarModuleView rlInMeetingToolBar;

    @NonNull
    public final InMeetingTopPanel rlInMeetingTop;

    /**
     * Named like a view but declared and looked up as a ViewStub, so it is only a placeholder
     * until inflated.
     */
    @NonNull
    public final ViewStub rlInMeetingTopLocationView;

    @NonNull
    public final ViewStub rlInMeetingWhiteBoardStub;

    @NonNull
    public final ViewStub rlInmeetingCooperationStub;

    @NonNull
    public final RoomSwitchView roomSwitchView;

    @NonNull
    public final InMeetingNotificationBannerView rvInMeetingNotificationBanner;

    @NonNull
    public final ViewStub screenShareInitInRoomsSub;

    @NonNull
    public final InMeetingSolicitudeTipsView solicitudeTipsView;

    @NonNull
    public final InMeetingTopContainerView topContainer;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvRedPacketNums;

    @NonNull
    public final RelativeLayout viewLoading;

    @NonNull
    public final WaitingRoomNotificationView waitingRoomNtfView;

    @NonNull
    public final WebinarPermissionTips webinarPermissionTips;

    /**
     * Private, so bind is the only way to build an instance, which is what makes the non-null
     * fields hold: bind reaches this call only after every lookup has succeeded. The two nested
     * bindings arrive already built rather than as raw views.
     */
    private InMeetingViewBinding(@NonNull InMeetingView rootView, @NonNull ViewStub aiGuideStub,
            @NonNull BindWeChatView bindWeChatView, @NonNull InMeetingCaptionFrame captionFrame,
            @NonNull InMeetingFloatingTips clInMeetingFloatingTopTips,
            @NonNull ViewStub clInmeetingCaptionStub,
            @NonNull ConstraintLayout clRedPacketPersisentEnter,
            @NonNull CommonNotifyView commonNotifyView, @NonNull ViewStub cooperationView,
            @NonNull CornerButtonGroup cornerButtons, @NonNull DriveModeBinding driveModeContent,
            @NonNull AnimationView flAnimationView, @NonNull InMeetingFloatContainerView floatContainer,
            @NonNull FloatingAssistantGuideView floatingAiGuide,
            @NonNull FloatingHandsUpView floatingHandsUp,
            @NonNull FloatingInteractiveEmoji floatingInteractive,
            @NonNull FloatingInteractiveEmojiAnim floatingInteractiveAnim,
            @NonNull FloatingInteractiveGuideView floatingInteractiveGuide,
            @NonNull FloatingMicFrame floatingMicFrame, @NonNull GuideFloatingView guideFloatingView,
            @NonNull FloatingHandsUpAlertView handDownAlert,
            @NonNull InMeetingFloatingPstnTipsView inMeetingFloatingPstnTips,
            @NonNull InMeetingHandupTipsView inMeetingHandupTipsView,
            @NonNull InMeetingPlayerView inMeetingPlayerLogicView, @NonNull InMeetingView inMeetingView2,
            @NonNull ViewStub interactiveAnimStub,
            @NonNull FloatingInteractiveEmojiFrame interactiveEmojiFrame,
            @NonNull ViewStub interactiveEmojiStub, @NonNull ViewStub interactiveGuideStub,
            @NonNull InvitationStatusBarView invitationStatusBarView,
            @NonNull ImageView ivRedPacketResidentEnter, @NonNull InMeetingPlayerBinding layoutPlayer,
            @NonNull LikeAnimPlayer likeAnimPlayer, @NonNull ProgressBar loadingDialogImage,
            @NonNull InMeetingMainContainerView mainContainer,
            @NonNull FrameLayout meetingDialogContainer,
            @NonNull InMeetingSmallVideoContainerView meetingSmallVideoContainer,
            @NonNull FrameLayout meetingTopTipsContainer, @NonNull LinearLayout ooperationContainer,
            @NonNull TextView qualityTipsView, @NonNull InMeetingTipPanel rlInMeetingTip,
            @NonNull InMeetingToolbarModuleView rlInMeetingToolBar,
            @NonNull InMeetingTopPanel rlInMeetingTop,
            @NonNull ViewStub rlInMeetingTopLocationView,
            @NonNull ViewStub rlInMeetingWhiteBoardStub,
            @NonNull ViewStub rlInmeetingCooperationStub, @NonNull RoomSwitchView roomSwitchView,
            @NonNull InMeetingNotificationBannerView rvInMeetingNotificationBanner,
            @NonNull ViewStub screenShareInitInRoomsSub,
            @NonNull InMeetingSolicitudeTipsView solicitudeTipsView,
            @NonNull InMeetingTopContainerView topContainer, @NonNull TextView tvLoading,
            @NonNull TextView tvRedPacketNums, @NonNull RelativeLayout viewLoading,
            @NonNull WaitingRoomNotificationView waitingRoomNtfView,
            @NonNull WebinarPermissionTips webinarPermissionTips) {
        // rootView and inMeetingView2 receive the same object from bind. Keeping both lets callers
        // use either the ViewBinding root or the typed field.
        this.root = rootView;
        // These assignments copy references only. No view is touched, measured or changed, so
        // building a binding has no visible effect on the UI.
        this.aiGuideStub = aiGuideStub;
        this.bindWeChatView = bindWeChatView;
        this.captionFrame = captionFrame;
        this.clInMeetingFloatingTopTips = clInMeetingFloatingTopTips;
        this.clInmeetingCaptionStub = clInmeetingCaptionStub;
        this.clRedPacketPersisentEnter = clRedPacketPersisentEnter;
        this.commonNotifyView = commonNotifyView;
        this.cooperationView = cooperationView;
        this.cornerButtons = cornerButtons;
        // Stores the nested binding, not the view it wraps. That wrapped view is not kept in a
        // field of this class.
        this.driveModeContent = driveModeContent;
        this.flAnimationView = flAnimationView;
        this.floatContainer = floatContainer;
        this.floatingAiGuide = floatingAiGuide;
        this.floatingHandsUp = floatingHandsUp;
        this.floatingInteractive = floatingInteractive;
        this.floatingInteractiveAnim = floatingInteractiveAnim;
        this.floatingInteractiveGuide = floatingInteractiveGuide;
        this.floatingMicFrame = floatingMicFrame;
        this.guideFloatingView = guideFloatingView;
        this.handDownAlert = handDownAlert;
        this.inMeetingFloatingPstnTips = inMeetingFloatingPstnTips;
        this.inMeetingHandupTipsView = inMeetingHandupTipsView;
        this.inMeetingPlayerLogicView = inMeetingPlayerLogicView;
        this.inMeetingView = inMeetingView2;
        this.interactiveAnimStub = interactiveAnimStub;
        this.interactiveEmojiFrame = interactiveEmojiFrame;
        this.interactiveEmojiStub = interactiveEmojiStub;
        this.interactiveGuideStub = interactiveGuideStub;
        this.invitationStatusBarView = invitationStatusBarView;
        this.ivRedPacketResidentEnter = ivRedPacketResidentEnter;
        this.layoutPlayer = layoutPlayer;
        this.likeAnimPlayer = likeAnimPlayer;
        this.loadingDialogImage = loadingDialogImage;
        this.mainContainer = mainContainer;
        this.meetingDialogContainer = meetingDialogContainer;
        this.meetingSmallVideoContainer = meetingSmallVideoContainer;
        this.meetingTopTipsContainer = meetingTopTipsContainer;
        this.ooperationContainer = ooperationContainer;
        this.qualityTipsView = qualityTipsView;
        this.rlInMeetingTip = rlInMeetingTip;
        this.rlInMeetingToolBar = rlInMeetingToolBar;
        this.rlInMeetingTop = rlInMeetingTop;
        this.rlInMeetingTopLocationView = rlInMeetingTopLocationView;
        this.rlInMeetingWhiteBoardStub = rlInMeetingWhiteBoardStub;
        this.rlInmeetingCooperationStub = rlInmeetingCooperationStub;
        this.roomSwitchView = roomSwitchView;
        this.rvInMeetingNotificationBanner = rvInMeetingNotificationBanner;
        this.screenShareInitInRoomsSub = screenShareInitInRoomsSub;
        this.solicitudeTipsView = solicitudeTipsView;
        this.topContainer = topContainer;
        this.tvLoading = tvLoading;
        this.tvRedPacketNums = tvRedPacketNums;
        this.viewLoading = viewLoading;
        this.waitingRoomNtfView = waitingRoomNtfView;
        this.webinarPermissionTips = webinarPermissionTips;
    }

    /**
     * Narrows the ViewBinding return type to InMeetingView, so callers get the custom root type
     * without a cast. It returns the stored reference and never looks anything up again.
     */
    @Override
    @NonNull
    public InMeetingView getRoot() {
        return root;
    }

    @NonNull
    public static InMeetingViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still in scope after break. Each step
        // overwrites it before searching, so on failure it holds exactly the id whose lookup
        // returned null.
        int id;
        // A labeled block used as a forward jump. break missingId skips the rest of the block,
        // including the return, and lands on the code that builds the error message. The block can
        // never finish normally, because its last statement returns.
        missingId:
        {
            // bind must run before any stub is inflated. After inflation a stub leaves the tree,
            // so this lookup and the other stub lookups would then return null, or a view of
            // another type if the inflated layout reuses the id.
            id = R.id.aiGuideStub;
            // findChildViewById searches rootView's children and their descendants, not rootView
            // itself, and is generic, so its result is cast to the variable's type on assignment.
            // A view that exists under this id but has another type throws ClassCastException here
            // instead of yielding null, and that error is not turned into the missing-id message.
            ViewStub aiGuideStub = ViewBindings.findChildViewById(rootView, id);
            if (aiGuideStub == null) break missingId;

            id = R.id.bindWeChatView;
            BindWeChatView bindWeChatView = ViewBindings.findChildViewById(rootView, id);
            if (bindWeChatView == null) break missingId;

            id = R.id.captionFrame;
            // Example: if the layout has aiGuideStub and bindWeChatView but no captionFrame, the
            // first two checks pass and id is set to R.id.captionFrame. The check below then
            // breaks out, and the exception names captionFrame's resource even if later views are
            // also missing.
            InMeetingCaptionFrame captionFrame = ViewBindings.findChildViewById(rootView, id);
            if (captionFrame == null) break missingId;

            id = R.id.clInMeetingFloatingTopTips;
            InMeetingFloatingTips clInMeetingFloatingTopTips = ViewBindings.findChildViewById(rootView, id);
            if (clInMeetingFloatingTopTips == null) break missingId;

            id = R.id.clInmeetingCaptionStub;
            ViewStub clInmeetingCaptionStub = ViewBindings.findChildViewById(rootView, id);
            if (clInmeetingCaptionStub == null) break missingId;

            id = R.id.clRedPacketPersisentEnter;
            ConstraintLayout clRedPacketPersisentEnter = ViewBindings.findChildViewById(rootView, id);
            if (clRedPacketPersisentEnter == null) break missingId;

            id = R.id.commonNotifyView;
            CommonNotifyView commonNotifyView = ViewBindings.findChildViewById(rootView, id);
            if (commonNotifyView == null) break missingId;

            id = R.id.cooperationView;
            ViewStub cooperationView = ViewBindings.findChildViewById(rootView, id);
            if (cooperationView == null) break missingId;

            id = R.id.cornerButtons;
            CornerButtonGroup cornerButtons = ViewBindings.findChildViewById(rootView, id);
            if (cornerButtons == null) break missingId;

            id = R.id.driveModeContent;
            // Typed as a plain View because it is only handed to DriveModeBinding.bind. The null
            // check here covers only this one view.
            View driveModeContent = ViewBindings.findChildViewById(rootView, id);
            if (driveModeContent == null) break missingId;
            // Runs before the remaining lookups, so any exception raised inside this nested bind
            // surfaces ahead of a missing id further down the list.
            DriveModeBinding binddriveModeContent = DriveModeBinding.bind(driveModeContent);

            id = R.id.flAnimationView;
            AnimationView flAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (flAnimationView == null) break missingId;

            id = R.id.floatContainer;
            InMeetingFloatContainerView floatContainer = ViewBindings.findChildViewById(rootView, id);
            if (floatContainer == null) break missingId;

            id = R.id.floatingAiGuide;
            FloatingAssistantGuideView floatingAiGuide = ViewBindings.findChildViewById(rootView, id);
            if (floatingAiGuide == null) break missingId;

            id = R.id.floatingHandsUp;
            FloatingHandsUpView floatingHandsUp = ViewBindings.findChildViewById(rootView, id);
            if (floatingHandsUp == null) break missingId;

            id = R.id.floatingInteractive;
            FloatingInteractiveEmoji floatingInteractive = ViewBindings.findChildViewById(rootView, id);
            if (floatingInteractive == null) break missingId;

            id = R.id.floatingInteractiveAnim;
            FloatingInteractiveEmojiAnim floatingInteractiveAnim = ViewBindings.findChildViewById(rootView, id);
            if (floatingInteractiveAnim == null) break missingId;

            id = R.id.floatingInteractiveGuide;
            FloatingInteractiveGuideView floatingInteractiveGuide = ViewBindings.findChildViewById(rootView, id);
            if (floatingInteractiveGuide == null) break missingId;

            id = R.id.floatingMicFrame;
            FloatingMicFrame floatingMicFrame = ViewBindings.findChildViewById(rootView, id);
            if (floatingMicFrame == null) break missingId;

            id = R.id.guideFloatingView;
            GuideFloatingView guideFloatingView = ViewBindings.findChildViewById(rootView, id);
            if (guideFloatingView == null) break missingId;

            id = R.id.handDownAlert;
            FloatingHandsUpAlertView handDownAlert = ViewBindings.findChildViewById(rootView, id);
            if (handDownAlert == null) break missingId;

            id = R.id.inMeetingFloatingPstnTips;
            InMeetingFloatingPstnTipsView inMeetingFloatingPstnTips = ViewBindings.findChildViewById(rootView, id);
            if (inMeetingFloatingPstnTips == null) break missingId;

            id = R.id.inMeetingHandupTipsView;
            InMeetingHandupTipsView inMeetingHandupTipsView = ViewBindings.findChildViewById(rootView, id);
            if (inMeetingHandupTipsView == null) break missingId;

            id = R.id.inMeetingPlayerLogicView;
            InMeetingPlayerView inMeetingPlayerLogicView = ViewBindings.findChildViewById(rootView, id);
            if (inMeetingPlayerLogicView == null) break missingId;

            // A cast with no type check: if rootView is not an InMeetingView, this throws
            // ClassCastException. Because it sits between lookups, a missing earlier id is
            // reported first, while later missing ids are never reached.
            InMeetingView inMeetingView = (InMeetingView) rootView;

            id = R.id.interactiveAnimStub;
            ViewStub interactiveAnimStub = ViewBindings.findChildViewById(rootView, id);
            if (interactiveAnimStub == null) break missingId;

            id = R.id.interactiveEmojiFrame;
            FloatingInteractiveEmojiFrame interactiveEmojiFrame = ViewBindings.findChildViewById(rootView, id);
            if (interactiveEmojiFrame == null) break missingId;

            id = R.id.interactiveEmojiStub;
            ViewStub interactiveEmojiStub = ViewBindings.findChildViewById(rootView, id);
            if (interactiveEmojiStub == null) break missingId;

            id = R.id.interactiveGuideStub;
            ViewStub interactiveGuideStub = ViewBindings.findChildViewById(rootView, id);
            if (interactiveGuideStub == null) break missingId;

            id = R.id.invitationStatusBarView;
            InvitationStatusBarView invitationStatusBarView = ViewBindings.findChildViewById(rootView, id);
            if (invitationStatusBarView == null) break missingId;

            id = R.id.ivRedPacketResidentEnter;
            ImageView ivRedPacketResidentEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPacketResidentEnter == null) break missingId;

            id = R.id.layoutPlayer;
            // As with driveModeContent, this view is held only long enough to build the nested
            // binding on the next line.
            View layoutPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer == null) break missingId;
            // The nested binding replaces the raw view in the constructor call. Only the outer
            // view's presence was checked above.
            InMeetingPlayerBinding bindlayoutPlayer = InMeetingPlayerBinding.bind(layoutPlayer);

            id = R.id.likeAnimPlayer;
            LikeAnimPlayer likeAnimPlayer = ViewBindings.findChildViewById(rootView, id);
            if (likeAnimPlayer == null) break missingId;

            id = R.id.loadingDialogImage;
            ProgressBar loadingDialogImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingDialogImage == null) break missingId;

            id = R.id.mainContainer;
            InMeetingMainContainerView mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) break missingId;

            id = R.id.meetingDialogContainer;
            FrameLayout meetingDialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (meetingDialogContainer == null) break missingId;

            id = R.id.meetingSmallVideoContainer;
            InMeetingSmallVideoContainerView meetingSmallVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (meetingSmallVideoContainer == null) break missingId;

            id = R.id.meetingTopTipsContainer;
            FrameLayout meetingTopTipsContainer = ViewBindings.findChildViewById(rootView, id);
            if (meetingTopTipsContainer == null) break missingId;

            id = R.id.ooperationContainer;
            LinearLayout ooperationContainer = ViewBindings.findChildViewById(rootView, id);
            if (ooperationContainer == null) break missingId;

            id = R.id.qualityTipsView;
            TextView qualityTipsView = ViewBindings.findChildViewById(rootView, id);
            if (qualityTipsView == null) break missingId;

            id = R.id.rlInMeetingTip;
            InMeetingTipPanel rlInMeetingTip = ViewBindings.findChildViewById(rootView, id);
            if (rlInMeetingTip == null) break missingId;

            id = R.id.rlInMeetingToolBar;
            InMeetingToolbarModuleView rlInMeetingToolBar = ViewBindings.findChildViewById(rootView, id);
            if (rlInMeetingToolBar == null) break missingId;

            id = R.id.rlInMeetingTop;
            InMeetingTopPanel rlInMeetingTop = ViewBindings.findChildViewById(rootView, id);
            if (rlInMeetingTop == null) break missingId;

            id = R.id.rlInMeetingTopLocationView;
            ViewStub rlInMeetingTopLocationView = ViewBindings.findChildViewById(rootView, id);
            if (rlInMeetingTopLocationView == null) break missingId;

            // This step and its neighbours expect ViewStub instances; a view of another type under
            // these ids would fail with ClassCastException, not the missing-id message.
            id = R.id.rlInMeetingWhiteBoardStub;
            ViewStub rlInMeetingWhiteBoardStub = ViewBindings.findChildViewById(rootView, id);
            if (rlInMeetingWhiteBoardStub == null) break missingId;

            id = R.id.rlInmeetingCooperationStub;
            ViewStub rlInmeetingCooperationStub = ViewBindings.findChildViewById(rootView, id);
            if (rlInmeetingCooperationStub == null) break missingId;

            id = R.id.roomSwitchView;
            RoomSwitchView roomSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (roomSwitchView == null) break missingId;

            id = R.id.rvInMeetingNotificationBanner;
            InMeetingNotificationBannerView rvInMeetingNotificationBanner = ViewBindings.findChildViewById(rootView, id);
            if (rvInMeetingNotificationBanner == null) break missingId;

            id = R.id.screenShareInitInRoomsSub;
            ViewStub screenShareInitInRoomsSub = ViewBindings.findChildViewById(rootView, id);
            if (screenShareInitInRoomsSub == null) break missingId;

            id = R.id.solicitudeTipsView;
            InMeetingSolicitudeTipsView solicitudeTipsView = ViewBindings.findChildViewById(rootView, id);
            if (solicitudeTipsView == null) break missingId;

            id = R.id.topContainer;
            InMeetingTopContainerView topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) break missingId;

            id = R.id.tvLoading;
            // The loading-related views are each checked separately, so a layout that drops just
            // one of them still fails the whole bind.
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) break missingId;

            id = R.id.tvRedPacketNums;
            TextView tvRedPacketNums = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketNums == null) break missingId;

            id = R.id.viewLoading;
            RelativeLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) break missingId;

            id = R.id.waitingRoomNtfView;
            WaitingRoomNotificationView waitingRoomNtfView = ViewBindings.findChildViewById(rootView, id);
            if (waitingRoomNtfView == null) break missingId;

            id = R.id.webinarPermissionTips;
            // Last lookup. Reaching the next statement means every required view was found and
            // both nested bindings were built.
            WebinarPermissionTips webinarPermissionTips = ViewBindings.findChildViewById(rootView, id);
            if (webinarPermissionTips == null) break missingId;

            // The arguments are positional, and many share a type: ten are ViewStubs and three are
            // TextViews. Swapping two of the same type would still compile but bind the wrong
            // views, so this order must match the constructor's parameter list. rootView is cast
            // again here for the root parameter, so it and inMeetingView refer to one object.
            return new InMeetingViewBinding((InMeetingView) rootView, aiGuideStub, bindWeChatView,
                    captionFrame, clInMeetingFloatingTopTips, clInmeetingCaptionStub,
                    clRedPacketPersisentEnter, commonNotifyView, cooperationView, cornerButtons,
                    binddriveModeContent, flAnimationView, floatContainer, floatingAiGuide,
                    floatingHandsUp, floatingInteractive, floatingInteractiveAnim,
                    floatingInteractiveGuide, floatingMicFrame, guideFloatingView, handDownAlert,
                    inMeetingFloatingPstnTips, inMeetingHandupTipsView, inMeetingPlayerLogicView,
                    inMeetingView, interactiveAnimStub, interactiveEmojiFrame, interactiveEmojiStub,
                    interactiveGuideStub, invitationStatusBarView, ivRedPacketResidentEnter,
                    bindlayoutPlayer, likeAnimPlayer, loadingDialogImage, mainContainer,
                    meetingDialogContainer, meetingSmallVideoContainer, meetingTopTipsContainer,
                    ooperationContainer, qualityTipsView, rlInMeetingTip, rlInMeetingToolBar,
                    rlInMeetingTop, rlInMeetingTopLocationView, rlInMeetingWhiteBoardStub,
                    rlInmeetingCooperationStub, roomSwitchView, rvInMeetingNotificationBanner,
                    screenShareInitInRoomsSub, solicitudeTipsView, topContainer, tvLoading,
                    tvRedPacketNums, viewLoading, waitingRoomNtfView, webinarPermissionTips);
        }
        // Reached only through break missingId, with id set by the step that failed.
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets no partial binding, because the constructor was never called. A
        // NullPointerException carrying this message means the layout lacks one of the required
        // ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
