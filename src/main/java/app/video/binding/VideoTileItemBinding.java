/*
 * Binds a VideoTileItemView root to eleven required children held in final public fields. The
 * constructor is private, so bind is the only way to create an instance. bind checks each id in a
 * fixed order and stops at the first that yields no view, throwing a NullPointerException with its
 * resource name. Every field is therefore non-null in any instance. Several ids are shared with
 * SmallVideoBinding and SpeakerLayoutBinding, such as R.id.flLoadingProgress,
 * R.id.nameBadgeVideoContainerView, R.id.tvDebugInfo, R.id.viewAudioInterrupt and
 * R.id.viewInterruptCover. The same R.id constants serve each binding that reads them.
 */
package app.video.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.namebadge.view.NameBadgeVideoContainerView;
import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.AudioInterruptView;
import com.tencent.wemeet.module.video.view.InterruptCoverView;
import com.tencent.wemeet.module.video.view.VideoTileItemView;
import com.tencent.wemeet.module.video.view.VideoTopStatusContributeView;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.VoiceActivatedBorder;
import com.tencent.xcast.GLSingleVideoView;

public final class VideoTileItemBinding implements ViewBinding {
  @NonNull
  private final VideoTileItemView rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView phoneCallingText;

  @NonNull
  public final GLSingleVideoView inMeetingSingleVideoView;

  @NonNull
  public final AvatarView audienceAvatar;

  @NonNull
  public final ImageView handsUpIcon;

  @NonNull
  public final NameBadgeVideoContainerView nameBadgeVideoContainerView;

  @NonNull
  public final TextView debugInfoText;

  @NonNull
  public final VideoTopStatusContributeView topStatusContributeView;

  @NonNull
  public final AudioInterruptView viewAudioInterrupt;

  @NonNull
  public final InterruptCoverView viewInterruptCover;

  @NonNull
  public final VoiceActivatedBorder voiceActivatedBorder;

  private VideoTileItemBinding(@NonNull VideoTileItemView rootView,
      @NonNull FrameLayout loadingLayout, @NonNull TextView phoneCallingText,
      @NonNull GLSingleVideoView inMeetingSingleVideoView, @NonNull AvatarView audienceAvatar,
      @NonNull ImageView handsUpIcon, @NonNull NameBadgeVideoContainerView nameBadgeVideoContainerView,
      @NonNull TextView debugInfoText, @NonNull VideoTopStatusContributeView topStatusContributeView,
      @NonNull AudioInterruptView viewAudioInterrupt, @NonNull InterruptCoverView viewInterruptCover,
      @NonNull VoiceActivatedBorder voiceActivatedBorder) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.phoneCallingText = phoneCallingText;
    this.inMeetingSingleVideoView = inMeetingSingleVideoView;
    this.audienceAvatar = audienceAvatar;
    this.handsUpIcon = handsUpIcon;
    this.nameBadgeVideoContainerView = nameBadgeVideoContainerView;
    this.debugInfoText = debugInfoText;
    this.topStatusContributeView = topStatusContributeView;
    this.viewAudioInterrupt = viewAudioInterrupt;
    this.viewInterruptCover = viewInterruptCover;
    this.voiceActivatedBorder = voiceActivatedBorder;
  }

  @Override
  @NonNull
  public VideoTileItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTileItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that failed
    // for the error message.
    int id;
    missingId: {
      id = R.id.flLoadingProgress;
      // findChildViewById returns null when no view matches, which breaks to the error path. A
      // match of the wrong class throws ClassCastException on this assignment instead.
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.inMeetingPhoneCallingText;
      TextView phoneCallingText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallingText == null) {
        break missingId;
      }

      id = R.id.inMeetingSingleVideoView;
      GLSingleVideoView inMeetingSingleVideoView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingSingleVideoView == null) {
        break missingId;
      }

      id = R.id.ivAudienceAvatar;
      AvatarView audienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (audienceAvatar == null) {
        break missingId;
      }

      id = R.id.ivHandsUp;
      ImageView handsUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (handsUpIcon == null) {
        break missingId;
      }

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

      id = R.id.videoTopStatusContribute;
      VideoTopStatusContributeView topStatusContributeView = ViewBindings.findChildViewById(rootView, id);
      if (topStatusContributeView == null) {
        break missingId;
      }

      id = R.id.viewAudioInterrupt;
      AudioInterruptView viewAudioInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioInterrupt == null) {
        break missingId;
      }

      id = R.id.viewInterruptCover;
      InterruptCoverView viewInterruptCover = ViewBindings.findChildViewById(rootView, id);
      if (viewInterruptCover == null) {
        break missingId;
      }

      // Being last, this id is checked only when the ten ids before it have all resolved. If it
      // alone is missing, the exception names it and no binding is returned.
      id = R.id.voiceActivatedForeground;
      VoiceActivatedBorder voiceActivatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (voiceActivatedBorder == null) {
        break missingId;
      }

      // The cast to VideoTileItemView runs only after every lookup passed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-id error.
      return new VideoTileItemBinding((VideoTileItemView) rootView, loadingLayout, phoneCallingText,
          inMeetingSingleVideoView, audienceAvatar, handsUpIcon, nameBadgeVideoContainerView, debugInfoText,
          topStatusContributeView, viewAudioInterrupt, viewInterruptCover, voiceActivatedBorder);
    }
    // The message gives the failed id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
