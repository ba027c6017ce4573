/*
 * Gives typed access to seventeen required children of a content layout, including an avatar,
 * seven icon ImageViews, four text views, two ConstraintLayouts and a MicAnimatorView. inflate
 * attaches the layout's views into the caller's parent and binds that parent, which becomes the
 * root. bind can also run on its own against a view that already holds the children. Lookups run
 * in a fixed order and stop at the first absent child, which is reported in a NullPointerException
 * naming its resource ID. Several fields carry names unlike their IDs, so errors must be traced
 * back through the ID assignments in bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.itemview.InMeetingMemberCertificationInfoView;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;

public final class WebinarAttendeeContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InMeetingMemberCertificationInfoView certificationInfoView;

  @NonNull
  public final ConstraintLayout remarkAndOrgLayout;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView forbidChatIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView networkQualityIcon;

  @NonNull
  public final ImageView raiseIcon;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final ImageView screenSharingIcon;

  @NonNull
  public final MicAnimatorView speakingMicView;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView noiseFlagText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView translatorLangText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ConstraintLayout userNameLayout;

  @NonNull
  public final View remarkTipsAnchor;

  private WebinarAttendeeContentBinding(@NonNull View rootView,
      @NonNull InMeetingMemberCertificationInfoView certificationInfoView,
      @NonNull ConstraintLayout remarkAndOrgLayout, @NonNull AvatarView avatarView,
      @NonNull ImageView forbidChatIcon, @NonNull ImageView moreIcon,
      @NonNull ImageView networkQualityIcon, @NonNull ImageView raiseIcon,
      @NonNull ImageView recordIcon, @NonNull ImageView screenSharingIcon,
      @NonNull MicAnimatorView speakingMicView, @NonNull ImageView videoIcon,
      @NonNull TextView noiseFlagText, @NonNull TextView remarkText,
      @NonNull TextView translatorLangText, @NonNull TextView userNameText,
      @NonNull ConstraintLayout userNameLayout, @NonNull View remarkTipsAnchor) {
    this.rootView = rootView;
    this.certificationInfoView = certificationInfoView;
    this.remarkAndOrgLayout = remarkAndOrgLayout;
    this.avatarView = avatarView;
    this.forbidChatIcon = forbidChatIcon;
    this.moreIcon = moreIcon;
    this.networkQualityIcon = networkQualityIcon;
    this.raiseIcon = raiseIcon;
    this.recordIcon = recordIcon;
    this.screenSharingIcon = screenSharingIcon;
    this.speakingMicView = speakingMicView;
    this.videoIcon = videoIcon;
    this.noiseFlagText = noiseFlagText;
    this.remarkText = remarkText;
    this.translatorLangText = translatorLangText;
    this.userNameText = userNameText;
    this.userNameLayout = userNameLayout;
    this.remarkTipsAnchor = remarkTipsAnchor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarAttendeeContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit test makes a null parent fail
    // immediately with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added into parent and the return value is dropped. The binding below
    // searches parent, and getRoot returns parent.
    inflater.inflate(R.layout.webinar_attendee_content, parent);
    return bind(parent);
  }

  @NonNull
  public static WebinarAttendeeContentBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null lookup with id still holding that ID. For example, if
    // ivRaise and tvRemark are both missing, the first six lookups succeed, the error names
    // ivRaise, and tvRemark is never checked.
    missingId: {
      // certificationInfoView is looked up first, so if it is missing the error names it
      // regardless of which other children are also absent.
      id = R.id.certificationInfoView;
      InMeetingMemberCertificationInfoView certificationInfoView =
          ViewBindings.findChildViewById(rootView, id);
      if (certificationInfoView == null) {
        break missingId;
      }

      // remarkAndOrgLayout is read from clRemarkAndOrgAndCertifyInfo, and an error for it shows
      // that longer ID.
      id = R.id.clRemarkAndOrgAndCertifyInfo;
      ConstraintLayout remarkAndOrgLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkAndOrgLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Seven ImageView lookups run in a row from here. Because they share a type, swapping two of
      // their IDs compiles and binds each field to the other icon.
      id = R.id.ivForbidChat;
      ImageView forbidChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (forbidChatIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ivNetworkQuality;
      ImageView networkQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkQualityIcon == null) {
        break missingId;
      }

      id = R.id.ivRaise;
      ImageView raiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (raiseIcon == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.ivScreenSharing;
      ImageView screenSharingIcon = ViewBindings.findChildViewById(rootView, id);
      if (screenSharingIcon == null) {
        break missingId;
      }

      // ivSpeaking must hold a MicAnimatorView. A view of another class under that ID throws
      // ClassCastException at this assignment rather than the missing-view error, because
      // findChildViewById returns a generic type.
      id = R.id.ivSpeaking;
      MicAnimatorView speakingMicView = ViewBindings.findChildViewById(rootView, id);
      if (speakingMicView == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.tvNoiseFlag;
      TextView noiseFlagText = ViewBindings.findChildViewById(rootView, id);
      if (noiseFlagText == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tvTranslatorLang;
      TextView translatorLangText = ViewBindings.findChildViewById(rootView, id);
      if (translatorLangText == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // userNameLayout is a ConstraintLayout distinct from remarkAndOrgLayout. Both share a type,
      // so their IDs must not be swapped.
      id = R.id.userNameLayout;
      ConstraintLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // remarkTipsAnchor is the last lookup and is typed as a plain View, so any view class under
      // that ID passes. It is reached only when the sixteen lookups before it succeeded.
      id = R.id.viewRemarkTipsAnchor;
      View remarkTipsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (remarkTipsAnchor == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Many neighbouring
      // parameters share a type, so a reordering would compile and silently misassign fields.
      return new WebinarAttendeeContentBinding(rootView, certificationInfoView, remarkAndOrgLayout,
          avatarView, forbidChatIcon, moreIcon, networkQualityIcon, raiseIcon, recordIcon,
          screenSharingIcon, speakingMicView, videoIcon, noiseFlagText, remarkText,
          translatorLangText, userNameText, userNameLayout, remarkTipsAnchor);
    }
    // id is the failed lookup's ID, and getResourceName expands it to package:type/entry. A
    // missing more icon yields a message ending in id/ivMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
