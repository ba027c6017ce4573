/*
 * Binds one video item view to fifteen children: a GL video surface, an audience avatar, a name
 * badge container, a top status view, audio-interrupt and interrupt-cover views, a voice-activated
 * border, screen-pause mask and text, and several texts and indicators. bind looks the children up
 * one by one in a fixed sequence, exits at the first null and throws with that child's resource
 * name. Only when every lookup succeeds does it cast the root and build the binding. All
 * references are final, so a binding always points at the views found at bind time.
 */
package app.video.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.namebadge.view.NameBadgeVideoContainerView;
import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.AudioInterruptView;
import com.tencent.wemeet.module.video.view.InterruptCoverView;
import com.tencent.wemeet.module.video.view.VideoCustomItemView;
import com.tencent.wemeet.module.video.view.VideoTopStatusContributeView;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.VoiceActivatedBorder;
import com.tencent.xcast.GLSingleVideoView;

import androidx.viewbinding.ViewBindings;

public final class VideoCustomItemBinding implements ViewBinding {
  private final VideoCustomItemView rootView;

  /**
   * Comes from R.id.customItemView and is a RelativeLayout inside the root, not the root view
   * itself, which getRoot returns.
   */
  public final RelativeLayout customItemView;

  /**
   * Comes from R.id.flLoadingProgress; the lookup requires a FrameLayout there.
   */
  public final FrameLayout loadingProgressLayout;

  /**
   * Comes from R.id.handsUp.
   */
  public final ImageView handsUpIcon;

  /**
   * Comes from R.id.inMeetingPhoneCallingText; this field and the two screen-pause fields below
   * drop the inMeeting prefix that their IDs carry.
   */
  public final TextView phoneCallingText;

  public final RelativeLayout screenPauseMask;

  public final TextView screenPauseText;

  /**
   * Keeps the same name as its ID, R.id.inMeetingSingleVideoView, unlike the neighboring fields
   * that drop the prefix.
   */
  public final GLSingleVideoView inMeetingSingleVideoView;

  public final AvatarView ivAudienceAvatar;

  public final NameBadgeVideoContainerView nameBadgeVideoContainerView;

  /**
   * Comes from R.id.tvDebugInfo, so the layout must contain it in every build for bind to succeed.
   */
  public final TextView debugInfoText;

  public final TextView tvLeaveMeeting;

  /**
   * Comes from R.id.videoTopStatusContribute. A failure for this view names that ID, not
   * topStatusView.
   */
  public final VideoTopStatusContributeView topStatusView;

  public final AudioInterruptView viewAudioInterrupt;

  public final InterruptCoverView viewInterruptCover;

  /**
   * Comes from R.id.voiceActivatedForeground. The field and ID names differ, so search the layout
   * by the ID.
   */
  public final VoiceActivatedBorder voiceActivatedBorder;

  private VideoCustomItemBinding(VideoCustomItemView rootView,
      RelativeLayout customItemView, FrameLayout loadingProgressLayout,
      ImageView handsUpIcon, TextView phoneCallingText,
      RelativeLayout screenPauseMask, TextView screenPauseText,
      GLSingleVideoView inMeetingSingleVideoView, AvatarView ivAudienceAvatar,
      NameBadgeVideoContainerView nameBadgeVideoContainerView, TextView debugInfoText,
      TextView tvLeaveMeeting, VideoTopStatusContributeView topStatusView,
      AudioInterruptView viewAudioInterrupt, InterruptCoverView viewInterruptCover,
      VoiceActivatedBorder voiceActivatedBorder) {
    this.rootView = rootView;
    this.customItemView = customItemView;
    this.loadingProgressLayout = loadingProgressLayout;
    this.handsUpIcon = handsUpIcon;
    this.phoneCallingText = phoneCallingText;
    this.screenPauseMask = screenPauseMask;
    this.screenPauseText = screenPauseText;
    this.inMeetingSingleVideoView = inMeetingSingleVideoView;
    this.ivAudienceAvatar = ivAudienceAvatar;
    this.nameBadgeVideoContainerView = nameBadgeVideoContainerView;
    this.debugInfoText = debugInfoText;
    this.tvLeaveMeeting = tvLeaveMeeting;
    this.topStatusView = topStatusView;
    this.viewAudioInterrupt = viewAudioInterrupt;
    this.viewInterruptCover = viewInterruptCover;
    this.voiceActivatedBorder = voiceActivatedBorder;
  }

  @Override
  public VideoCustomItemView getRoot() {
    return rootView;
  }

  public static VideoCustomItemBinding bind(View rootView) {
    int id;
    // Lookups run in the order the fields are declared. For example, if the avatar and the debug
    // text are both missing, only ivAudienceAvatar is reported, because the break happens before
    // tvDebugInfo is searched.
    missingId: {
      id = R.id.customItemView;
      RelativeLayout customItemView = ViewBindings.findChildViewById(rootView, id);
      if (customItemView == null) {
        break missingId;
      }

      id = R.id.flLoadingProgress;
      FrameLayout loadingProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressLayout == null) {
        break missingId;
      }

      id = R.id.handsUp;
      ImageView handsUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (handsUpIcon == null) {
        break missingId;
      }

      id = R.id.inMeetingPhoneCallingText;
      TextView phoneCallingText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallingText == null) {
        break missingId;
      }

      id = R.id.inMeetingScreenPauseMask;
      RelativeLayout screenPauseMask = ViewBindings.findChildViewById(rootView, id);
      if (screenPauseMask == null) {
        break missingId;
      }

      id = R.id.inMeetingScreenPauseText;
      TextView screenPauseText = ViewBindings.findChildViewById(rootView, id);
      if (screenPauseText == null) {
        break missingId;
      }

      // The generic findChildViewById returns the type the variable expects, so a view with this
      // ID that is not a GLSingleVideoView fails with ClassCastException rather than the
      // missing-view message.
      id = R.id.inMeetingSingleVideoView;
      GLSingleVideoView inMeetingSingleVideoView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingSingleVideoView == null) {
        break missingId;
      }

      id = R.id.ivAudienceAvatar;
      AvatarView ivAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceAvatar == null) {
        break missingId;
      }

      // The name badge container, like every other child here, is found from the root, so the
      // layout may nest it at any depth.
      id = R.id.nameBadgeVideoContainerView;
      NameBadgeVideoContainerView nameBadgeVideoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (nameBadgeVideoContainerView == null) {
        break missingId;
      }

      id = R.id.tvDebugInfo;
      TextView debugInfoText = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoText == null) {
        break missingId;
      }

      id = R.id.tvLeaveMeeting;
      TextView tvLeaveMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMeeting == null) {
        break missingId;
      }

      id = R.id.videoTopStatusContribute;
      VideoTopStatusContributeView topStatusView = ViewBindings.findChildViewById(rootView, id);
      if (topStatusView == null) {
        break missingId;
      }

      id = R.id.viewAudioInterrupt;
      AudioInterruptView viewAudioInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioInterrupt == null) {
        break missingId;
      }

      // The interrupt cover and audio interrupt views are two separate required children. Removing
      // either from the layout makes every bind on it throw.
      id = R.id.viewInterruptCover;
      InterruptCoverView viewInterruptCover = ViewBindings.findChildViewById(rootView, id);
      if (viewInterruptCover == null) {
        break missingId;
      }

      id = R.id.voiceActivatedForeground;
      VoiceActivatedBorder voiceActivatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (voiceActivatedBorder == null) {
        break missingId;
      }

      // The cast to VideoCustomItemView happens only after all fifteen children are found. The
      // arguments follow the constructor's parameter order, which must match the field assignments
      // when a view is added or removed.
      return new VideoCustomItemBinding((VideoCustomItemView) rootView, customItemView,
          loadingProgressLayout, handsUpIcon, phoneCallingText, screenPauseMask, screenPauseText,
          inMeetingSingleVideoView, ivAudienceAvatar, nameBadgeVideoContainerView, debugInfoText, tvLeaveMeeting,
          topStatusView, viewAudioInterrupt, viewInterruptCover, voiceActivatedBorder);
    }
    // Because id is updated before every lookup, it names the single child that broke out of the
    // block; for example, a missing voice border gives a name ending in
    // id/voiceActivatedForeground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
