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

/**
 * Binds the views of one video tile. bind returns an instance only when all eleven child views
 * exist, so every public field is non-null.
 */
public final class VideoTileItemBinding implements ViewBinding {
  @NonNull
  private final VideoTileItemView rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView phoneCallingText;

  @NonNull
  public final GLSingleVideoView singleVideoView;

  @NonNull
  public final AvatarView audienceAvatar;

  @NonNull
  public final ImageView handsUpIcon;

  @NonNull
  public final NameBadgeVideoContainerView nameBadgeContainer;

  @NonNull
  public final TextView debugInfoText;

  @NonNull
  public final VideoTopStatusContributeView topStatusContributeView;

  @NonNull
  public final AudioInterruptView audioInterruptView;

  @NonNull
  public final InterruptCoverView interruptCoverView;

  @NonNull
  public final VoiceActivatedBorder voiceActivatedBorder;

  /**
   * Private; instances come only from bind, which guarantees every argument was found.
   */
  private VideoTileItemBinding(@NonNull VideoTileItemView rootView,
      @NonNull FrameLayout loadingLayout, @NonNull TextView phoneCallingText,
      @NonNull GLSingleVideoView singleVideoView, @NonNull AvatarView audienceAvatar,
      @NonNull ImageView handsUpIcon, @NonNull NameBadgeVideoContainerView nameBadgeContainer,
      @NonNull TextView debugInfoText, @NonNull VideoTopStatusContributeView topStatusContributeView,
      @NonNull AudioInterruptView audioInterruptView, @NonNull InterruptCoverView interruptCoverView,
      @NonNull VoiceActivatedBorder voiceActivatedBorder) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.phoneCallingText = phoneCallingText;
    this.singleVideoView = singleVideoView;
    this.audienceAvatar = audienceAvatar;
    this.handsUpIcon = handsUpIcon;
    this.nameBadgeContainer = nameBadgeContainer;
    this.debugInfoText = debugInfoText;
    this.topStatusContributeView = topStatusContributeView;
    this.audioInterruptView = audioInterruptView;
    this.interruptCoverView = interruptCoverView;
    this.voiceActivatedBorder = voiceActivatedBorder;
  }

  @Override
  @NonNull
  public VideoTileItemView getRoot() {
    return rootView;
  }

  /**
   * The lookups run in a fixed order and the first missing id ends the search, so only that one is
   * reported even if several are absent. The root is cast to VideoTileItemView, and a root of
   * another class throws ClassCastException.
   */
  @NonNull
  public static VideoTileItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.flLoadingProgress;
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
      GLSingleVideoView singleVideoView = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoView == null) {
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
      NameBadgeVideoContainerView nameBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameBadgeContainer == null) {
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
      AudioInterruptView audioInterruptView = ViewBindings.findChildViewById(rootView, id);
      if (audioInterruptView == null) {
        break missingId;
      }

      id = R.id.viewInterruptCover;
      InterruptCoverView interruptCoverView = ViewBindings.findChildViewById(rootView, id);
      if (interruptCoverView == null) {
        break missingId;
      }

      id = R.id.voiceActivatedForeground;
      VoiceActivatedBorder voiceActivatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (voiceActivatedBorder == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null.
      return new VideoTileItemBinding((VideoTileItemView) rootView, loadingLayout, phoneCallingText,
          singleVideoView, audienceAvatar, handsUpIcon, nameBadgeContainer, debugInfoText,
          topStatusContributeView, audioInterruptView, interruptCoverView, voiceActivatedBorder);
    }
    // The name is resolved only on the failure path and goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
