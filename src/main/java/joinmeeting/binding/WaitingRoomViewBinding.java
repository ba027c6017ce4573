/*
 * Binds the children of the view_waiting_room layout to typed final fields so callers reach each
 * view without repeated lookups. inflate builds the layout from R.layout.view_waiting_room,
 * optionally adds it to a parent, and passes the root to bind; bind can also be called on a root
 * inflated elsewhere. bind looks up each required child id under the root in a fixed order and,
 * only if every lookup succeeds, hands all of them to the private constructor, which stores them.
 * If any id is absent, no binding is created and a NullPointerException names the first missing
 * id; getRoot afterwards returns the root ConstraintLayout.
 */
package joinmeeting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.module.joinmeeting.view.WaitingRoomChatBulletView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.LinkedLayout;

/**
 * Holds one final reference per required child of the layout plus the root. Instances come only
 * from bind, so every field is non-null once construction succeeds. Implementing ViewBinding lets
 * code that accepts any binding reach the root through getRoot.
 */
public final class WaitingRoomViewBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts the passed root to
   * this type at the constructor call, so a root of another class fails with ClassCastException
   * only after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under R.id.btnWaitingRoomExit; it is a separate view from waitingRoomExit, a
   * ConstraintLayout looked up under its own id.
   */
  @NonNull
  public final TextView btnWaitingRoomExit;

  /**
   * Typed as the module's own WaitingRoomChatBulletView, so the view under R.id.chatBullet must be
   * that class or a subclass. findChildViewById returns a generic type, so a mismatch appears as
   * ClassCastException at the assignment in bind, not as the missing-view exception.
   */
  @NonNull
  public final WaitingRoomChatBulletView chatBullet;

  /**
   * Each of the three CheckBoxes is found by its own id, apart from the FrameLayout fields with
   * similar names; the binding records no link between a CheckBox and a FrameLayout.
   */
  @NonNull
  public final CheckBox checkboxWaitingRoomEnableCamera;

  @NonNull
  public final CheckBox checkboxWaitingRoomEnableMic;

  @NonNull
  public final CheckBox checkboxWaitingRoomEnableSpeaker;

  @NonNull
  public final ConstraintLayout clBottomButtonsContainer;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; the same holds for
   * scrollBottomPlaceHolder and topDividerLayout.
   */
  @NonNull
  public final View dividerLayout;

  @NonNull
  public final TextView getHostIconText;

  @NonNull
  public final FrameLayout meetingCodeBlock;

  @NonNull
  public final TextView msgIconText;

  @NonNull
  public final LinearLayout nameChangeLayout;

  /**
   * LinkedLayout belongs to another package of the program; this class only stores the reference
   * and calls nothing on it.
   */
  @NonNull
  public final LinkedLayout nameChangeLinear;

  @NonNull
  public final TextView promotionIconText;

  @NonNull
  public final View scrollBottomPlaceHolder;

  /**
   * findChildViewById searches the whole subtree below each child of the root, so views nested
   * inside this ScrollView are bound directly as fields of their own.
   */
  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final View topDividerLayout;

  @NonNull
  public final TextView tvWaitingRoomEnableSpeakerTitle;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under this id must be an
   * AppCompatTextView instance or the assignment in bind fails with ClassCastException;
   * tvWaitingRoomMeetingCode has the same requirement.
   */
  @NonNull
  public final AppCompatTextView tvWaitingRoomHideContent;

  @NonNull
  public final AppCompatTextView tvWaitingRoomMeetingCode;

  @NonNull
  public final TextView tvWaitingRoomSettingsTitle;

  @NonNull
  public final TextView tvWaitingroomEnableCameraTitle;

  @NonNull
  public final TextView tvWaitingroomEnableMicTitle;

  @NonNull
  public final FrameLayout waitRoomAdContainerView;

  @NonNull
  public final ImageView waitingRoomBgImage;

  @NonNull
  public final ImageView waitingRoomBootomBgImage;

  @NonNull
  public final FrameLayout waitingRoomEnableCamera;

  @NonNull
  public final FrameLayout waitingRoomEnableMic;

  @NonNull
  public final FrameLayout waitingRoomEnableSpeaker;

  @NonNull
  public final ConstraintLayout waitingRoomExit;

  @NonNull
  public final FrameLayout waitingRoomGetHostIcon;

  @NonNull
  public final RelativeLayout waitingRoomGetHostView;

  /**
   * The only ProgressBar in the binding; like every field here it is just a reference, and showing
   * or hiding it is left to the caller.
   */
  @NonNull
  public final ProgressBar waitingRoomLoadingDialogImage;

  @NonNull
  public final TextView waitingRoomMsgCount;

  @NonNull
  public final FrameLayout waitingRoomMsgIcon;

  @NonNull
  public final ImageView waitingRoomMsgImgView;

  @NonNull
  public final RelativeLayout waitingRoomMsgView;

  @NonNull
  public final TextView waitingRoomNameContent;

  @NonNull
  public final ImageView waitingRoomNameIcon;

  @NonNull
  public final TextView waitingRoomNameTitle;

  @NonNull
  public final ImageView waitingRoomPromotionImgView;

  @NonNull
  public final RelativeLayout waitingRoomPromotionView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view
   * the layout lists for it, so changing waitingRoomStartTime affects those views, not only this
   * object.
   */
  @NonNull
  public final Group waitingRoomStartTime;

  @NonNull
  public final TextView waitingRoomStartTimeContent;

  @NonNull
  public final TextView waitingRoomStartTimeTitle;

  /**
   * Another Group: visibility set on it is applied to all views it references in the layout.
   */
  @NonNull
  public final Group waitingRoomTheme;

  @NonNull
  public final TextView waitingRoomThemeContent;

  @NonNull
  public final TextView waitingRoomThemeTitle;

  @NonNull
  public final TextView waitingRoomTips;

  /**
   * A ConstraintLayout Barrier shows no content; it places itself at the outermost edge of the
   * views it references so that other views can be constrained to it.
   */
  @NonNull
  public final Barrier waitingRoomTitle;

  @NonNull
  public final TextView waitingRoomTvLoading;

  @NonNull
  public final LinearLayout waitingRoomViewLoading;

  /**
   * Private so that only bind creates instances. It performs no null checks of its own and relies
   * on bind having already rejected every missing view.
   */
  private WaitingRoomViewBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnWaitingRoomExit, @NonNull WaitingRoomChatBulletView chatBullet,
      @NonNull CheckBox checkboxWaitingRoomEnableCamera,
      @NonNull CheckBox checkboxWaitingRoomEnableMic,
      @NonNull CheckBox checkboxWaitingRoomEnableSpeaker,
      @NonNull ConstraintLayout clBottomButtonsContainer, @NonNull View dividerLayout,
      @NonNull TextView getHostIconText, @NonNull FrameLayout meetingCodeBlock,
      @NonNull TextView msgIconText, @NonNull LinearLayout nameChangeLayout,
      @NonNull LinkedLayout nameChangeLinear, @NonNull TextView promotionIconText,
      @NonNull View scrollBottomPlaceHolder, @NonNull ScrollView svContent,
      @NonNull View topDividerLayout, @NonNull TextView tvWaitingRoomEnableSpeakerTitle,
      @NonNull AppCompatTextView tvWaitingRoomHideContent,
      @NonNull AppCompatTextView tvWaitingRoomMeetingCode,
      @NonNull TextView tvWaitingRoomSettingsTitle,
      @NonNull TextView tvWaitingroomEnableCameraTitle,
      @NonNull TextView tvWaitingroomEnableMicTitle, @NonNull FrameLayout waitRoomAdContainerView,
      @NonNull ImageView waitingRoomBgImage, @NonNull ImageView waitingRoomBootomBgImage,
      @NonNull FrameLayout waitingRoomEnableCamera, @NonNull FrameLayout waitingRoomEnableMic,
      @NonNull FrameLayout waitingRoomEnableSpeaker, @NonNull ConstraintLayout waitingRoomExit,
      @NonNull FrameLayout waitingRoomGetHostIcon, @NonNull RelativeLayout waitingRoomGetHostView,
      @NonNull ProgressBar waitingRoomLoadingDialogImage, @NonNull TextView waitingRoomMsgCount,
      @NonNull FrameLayout waitingRoomMsgIcon, @NonNull ImageView waitingRoomMsgImgView,
      @NonNull RelativeLayout waitingRoomMsgView, @NonNull TextView waitingRoomNameContent,
      @NonNull ImageView waitingRoomNameIcon, @NonNull TextView waitingRoomNameTitle,
      @NonNull ImageView waitingRoomPromotionImgView,
      @NonNull RelativeLayout waitingRoomPromotionView, @NonNull Group waitingRoomStartTime,
      @NonNull TextView waitingRoomStartTimeContent, @NonNull TextView waitingRoomStartTimeTitle,
      @NonNull Group waitingRoomTheme, @NonNull TextView waitingRoomThemeContent,
      @NonNull TextView waitingRoomThemeTitle, @NonNull TextView waitingRoomTips,
      @NonNull Barrier waitingRoomTitle, @NonNull TextView waitingRoomTvLoading,
      @NonNull LinearLayout waitingRoomViewLoading) {
    // Many parameters share a type, such as the TextViews and FrameLayouts, so a swapped pair
    // would still compile but bind the wrong view; keep this order matched to the call in bind.
    this.root = root;
    this.btnWaitingRoomExit = btnWaitingRoomExit;
    this.chatBullet = chatBullet;
    this.checkboxWaitingRoomEnableCamera = checkboxWaitingRoomEnableCamera;
    this.checkboxWaitingRoomEnableMic = checkboxWaitingRoomEnableMic;
    this.checkboxWaitingRoomEnableSpeaker = checkboxWaitingRoomEnableSpeaker;
    this.clBottomButtonsContainer = clBottomButtonsContainer;
    this.dividerLayout = dividerLayout;
    this.getHostIconText = getHostIconText;
    this.meetingCodeBlock = meetingCodeBlock;
    this.msgIconText = msgIconText;
    this.nameChangeLayout = nameChangeLayout;
    this.nameChangeLinear = nameChangeLinear;
    this.promotionIconText = promotionIconText;
    this.scrollBottomPlaceHolder = scrollBottomPlaceHolder;
    this.svContent = svContent;
    this.topDividerLayout = topDividerLayout;
    this.tvWaitingRoomEnableSpeakerTitle = tvWaitingRoomEnableSpeakerTitle;
    this.tvWaitingRoomHideContent = tvWaitingRoomHideContent;
    this.tvWaitingRoomMeetingCode = tvWaitingRoomMeetingCode;
    this.tvWaitingRoomSettingsTitle = tvWaitingRoomSettingsTitle;
    this.tvWaitingroomEnableCameraTitle = tvWaitingroomEnableCameraTitle;
    this.tvWaitingroomEnableMicTitle = tvWaitingroomEnableMicTitle;
    this.waitRoomAdContainerView = waitRoomAdContainerView;
    this.waitingRoomBgImage = waitingRoomBgImage;
    this.waitingRoomBootomBgImage = waitingRoomBootomBgImage;
    this.waitingRoomEnableCamera = waitingRoomEnableCamera;
    this.waitingRoomEnableMic = waitingRoomEnableMic;
    this.waitingRoomEnableSpeaker = waitingRoomEnableSpeaker;
    this.waitingRoomExit = waitingRoomExit;
    this.waitingRoomGetHostIcon = waitingRoomGetHostIcon;
    this.waitingRoomGetHostView = waitingRoomGetHostView;
    this.waitingRoomLoadingDialogImage = waitingRoomLoadingDialogImage;
    this.waitingRoomMsgCount = waitingRoomMsgCount;
    this.waitingRoomMsgIcon = waitingRoomMsgIcon;
    this.waitingRoomMsgImgView = waitingRoomMsgImgView;
    this.waitingRoomMsgView = waitingRoomMsgView;
    this.waitingRoomNameContent = waitingRoomNameContent;
    this.waitingRoomNameIcon = waitingRoomNameIcon;
    this.waitingRoomNameTitle = waitingRoomNameTitle;
    this.waitingRoomPromotionImgView = waitingRoomPromotionImgView;
    this.waitingRoomPromotionView = waitingRoomPromotionView;
    this.waitingRoomStartTime = waitingRoomStartTime;
    this.waitingRoomStartTimeContent = waitingRoomStartTimeContent;
    this.waitingRoomStartTimeTitle = waitingRoomStartTimeTitle;
    this.waitingRoomTheme = waitingRoomTheme;
    this.waitingRoomThemeContent = waitingRoomThemeContent;
    this.waitingRoomThemeTitle = waitingRoomThemeTitle;
    this.waitingRoomTips = waitingRoomTips;
    this.waitingRoomTitle = waitingRoomTitle;
    this.waitingRoomTvLoading = waitingRoomTvLoading;
    this.waitingRoomViewLoading = waitingRoomViewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView, cast to ConstraintLayout.
    return root;
  }

  /**
   * Inflates R.layout.view_waiting_room and binds it. parent supplies layout parameters even when
   * attachToParent is false; when attachToParent is true parent must be non-null, because addView
   * is then called on it.
   */
  @NonNull
  public static WaitingRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs to cast to ConstraintLayout; parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_waiting_room, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, leaves the same hierarchy as attaching during
      // inflate while keeping the returned value the layout root.
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException from bind; if attachToParent was
    // true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root without inflating. The search starts from the root's
   * children, so the root's own id is never matched.
   */
  @NonNull
  public static WaitingRoomViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The label lets any failed lookup break out past the return and fall through to the
    // exception. The later local variable with the same name does not clash, since labels and
    // variables live in separate namespaces in Java.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found; moving an assignment below its lookup would report the previous id instead.
      id = R.id.btnWaitingRoomExit;
      TextView btnWaitingRoomExit = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitingRoomExit == null) {
        break missingId;
      }

      // For the custom view type the lookup guards only against absence; a view of the wrong class
      // under this id is not caught here.
      id = R.id.chatBullet;
      WaitingRoomChatBulletView chatBullet = ViewBindings.findChildViewById(rootView, id);
      if (chatBullet == null) {
        break missingId;
      }

      id = R.id.checkboxWaitingRoomEnableCamera;
      CheckBox checkboxWaitingRoomEnableCamera = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWaitingRoomEnableCamera == null) {
        break missingId;
      }

      id = R.id.checkboxWaitingRoomEnableMic;
      CheckBox checkboxWaitingRoomEnableMic = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWaitingRoomEnableMic == null) {
        break missingId;
      }

      id = R.id.checkboxWaitingRoomEnableSpeaker;
      CheckBox checkboxWaitingRoomEnableSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWaitingRoomEnableSpeaker == null) {
        break missingId;
      }

      id = R.id.clBottomButtonsContainer;
      ConstraintLayout clBottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.dividerLayout;
      View dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.getHostIconText;
      TextView getHostIconText = ViewBindings.findChildViewById(rootView, id);
      if (getHostIconText == null) {
        break missingId;
      }

      id = R.id.meetingCodeBlock;
      FrameLayout meetingCodeBlock = ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeBlock == null) {
        break missingId;
      }

      id = R.id.msgIconText;
      TextView msgIconText = ViewBindings.findChildViewById(rootView, id);
      if (msgIconText == null) {
        break missingId;
      }

      id = R.id.nameChangeLayout;
      LinearLayout nameChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameChangeLayout == null) {
        break missingId;
      }

      // The lookup order follows the constructor's parameter order and decides which id is
      // reported when more than one is missing: only the first missing one is named.
      id = R.id.nameChangeLinear;
      LinkedLayout nameChangeLinear = ViewBindings.findChildViewById(rootView, id);
      if (nameChangeLinear == null) {
        break missingId;
      }

      id = R.id.promotionIconText;
      TextView promotionIconText = ViewBindings.findChildViewById(rootView, id);
      if (promotionIconText == null) {
        break missingId;
      }

      id = R.id.scrollBottomPlaceHolder;
      View scrollBottomPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (scrollBottomPlaceHolder == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.topDividerLayout;
      View topDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topDividerLayout == null) {
        break missingId;
      }

      id = R.id.tvWaitingRoomEnableSpeakerTitle;
      TextView tvWaitingRoomEnableSpeakerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingRoomEnableSpeakerTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitingRoomHideContent;
      AppCompatTextView tvWaitingRoomHideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingRoomHideContent == null) {
        break missingId;
      }

      id = R.id.tvWaitingRoomMeetingCode;
      AppCompatTextView tvWaitingRoomMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingRoomMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvWaitingRoomSettingsTitle;
      TextView tvWaitingRoomSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingRoomSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitingroomEnableCameraTitle;
      TextView tvWaitingroomEnableCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingroomEnableCameraTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitingroomEnableMicTitle;
      TextView tvWaitingroomEnableMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingroomEnableMicTitle == null) {
        break missingId;
      }

      id = R.id.waitRoomAdContainerView;
      FrameLayout waitRoomAdContainerView = ViewBindings.findChildViewById(rootView, id);
      if (waitRoomAdContainerView == null) {
        break missingId;
      }

      id = R.id.waitingRoomBgImage;
      ImageView waitingRoomBgImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomBgImage == null) {
        break missingId;
      }

      id = R.id.waitingRoomBootomBgImage;
      ImageView waitingRoomBootomBgImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomBootomBgImage == null) {
        break missingId;
      }

      // The camera FrameLayout and the camera CheckBox found earlier are separate ids; both must
      // be present or bind stops.
      id = R.id.waitingRoomEnableCamera;
      FrameLayout waitingRoomEnableCamera = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomEnableCamera == null) {
        break missingId;
      }

      id = R.id.waitingRoomEnableMic;
      FrameLayout waitingRoomEnableMic = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomEnableMic == null) {
        break missingId;
      }

      id = R.id.waitingRoomEnableSpeaker;
      FrameLayout waitingRoomEnableSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomEnableSpeaker == null) {
        break missingId;
      }

      id = R.id.waitingRoomExit;
      ConstraintLayout waitingRoomExit = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomExit == null) {
        break missingId;
      }

      id = R.id.waitingRoomGetHostIcon;
      FrameLayout waitingRoomGetHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomGetHostIcon == null) {
        break missingId;
      }

      id = R.id.waitingRoomGetHostView;
      RelativeLayout waitingRoomGetHostView = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomGetHostView == null) {
        break missingId;
      }

      id = R.id.waitingRoomLoadingDialogImage;
      ProgressBar waitingRoomLoadingDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomLoadingDialogImage == null) {
        break missingId;
      }

      id = R.id.waitingRoomMsgCount;
      TextView waitingRoomMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMsgCount == null) {
        break missingId;
      }

      id = R.id.waitingRoomMsgIcon;
      FrameLayout waitingRoomMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMsgIcon == null) {
        break missingId;
      }

      id = R.id.waitingRoomMsgImgView;
      ImageView waitingRoomMsgImgView = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMsgImgView == null) {
        break missingId;
      }

      id = R.id.waitingRoomMsgView;
      RelativeLayout waitingRoomMsgView = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMsgView == null) {
        break missingId;
      }

      id = R.id.waitingRoomNameContent;
      TextView waitingRoomNameContent = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNameContent == null) {
        break missingId;
      }

      id = R.id.waitingRoomNameIcon;
      ImageView waitingRoomNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNameIcon == null) {
        break missingId;
      }

      id = R.id.waitingRoomNameTitle;
      TextView waitingRoomNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNameTitle == null) {
        break missingId;
      }

      id = R.id.waitingRoomPromotionImgView;
      ImageView waitingRoomPromotionImgView = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomPromotionImgView == null) {
        break missingId;
      }

      id = R.id.waitingRoomPromotionView;
      RelativeLayout waitingRoomPromotionView = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomPromotionView == null) {
        break missingId;
      }

      // Groups and Barriers are children of a ConstraintLayout like other views, so they are found
      // and required through the same lookup.
      id = R.id.waitingRoomStartTime;
      Group waitingRoomStartTime = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomStartTime == null) {
        break missingId;
      }

      id = R.id.waitingRoomStartTimeContent;
      TextView waitingRoomStartTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomStartTimeContent == null) {
        break missingId;
      }

      id = R.id.waitingRoomStartTimeTitle;
      TextView waitingRoomStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.waitingRoomTheme;
      Group waitingRoomTheme = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTheme == null) {
        break missingId;
      }

      id = R.id.waitingRoomThemeContent;
      TextView waitingRoomThemeContent = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomThemeContent == null) {
        break missingId;
      }

      id = R.id.waitingRoomThemeTitle;
      TextView waitingRoomThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomThemeTitle == null) {
        break missingId;
      }

      id = R.id.waitingRoomTips;
      TextView waitingRoomTips = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTips == null) {
        break missingId;
      }

      // The last few lookups run only if every earlier one succeeded; a missing view near the end
      // is reported only after all earlier ids were found.
      id = R.id.waitingRoomTitle;
      Barrier waitingRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTitle == null) {
        break missingId;
      }

      id = R.id.waitingRoomTvLoading;
      TextView waitingRoomTvLoading = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTvLoading == null) {
        break missingId;
      }

      id = R.id.waitingRoomViewLoading;
      LinearLayout waitingRoomViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomViewLoading == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments follow the constructor's
      // parameter order, and the cast of rootView here is where a root that is not a
      // ConstraintLayout fails.
      return new WaitingRoomViewBinding((ConstraintLayout) rootView, btnWaitingRoomExit, chatBullet,
          checkboxWaitingRoomEnableCamera, checkboxWaitingRoomEnableMic,
          checkboxWaitingRoomEnableSpeaker, clBottomButtonsContainer, dividerLayout, getHostIconText,
          meetingCodeBlock, msgIconText, nameChangeLayout, nameChangeLinear, promotionIconText,
          scrollBottomPlaceHolder, svContent, topDividerLayout, tvWaitingRoomEnableSpeakerTitle,
          tvWaitingRoomHideContent, tvWaitingRoomMeetingCode, tvWaitingRoomSettingsTitle,
          tvWaitingroomEnableCameraTitle, tvWaitingroomEnableMicTitle, waitRoomAdContainerView,
          waitingRoomBgImage, waitingRoomBootomBgImage, waitingRoomEnableCamera,
          waitingRoomEnableMic, waitingRoomEnableSpeaker, waitingRoomExit, waitingRoomGetHostIcon,
          waitingRoomGetHostView, waitingRoomLoadingDialogImage, waitingRoomMsgCount,
          waitingRoomMsgIcon, waitingRoomMsgImgView, waitingRoomMsgView, waitingRoomNameContent,
          waitingRoomNameIcon, waitingRoomNameTitle, waitingRoomPromotionImgView,
          waitingRoomPromotionView, waitingRoomStartTime, waitingRoomStartTimeContent,
          waitingRoomStartTimeTitle, waitingRoomTheme, waitingRoomThemeContent,
          waitingRoomThemeTitle, waitingRoomTips, waitingRoomTitle, waitingRoomTvLoading,
          waitingRoomViewLoading);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable. Example: if R.id.chatBullet is absent, the lookup for btnWaitingRoomExit
    // succeeded, id was last set to R.id.chatBullet, the block breaks, and the name ends with
    // id/chatBullet.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every field is filled or this exception is
    // thrown, and inflate passes it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
