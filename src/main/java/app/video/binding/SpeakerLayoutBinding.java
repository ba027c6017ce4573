/*
 * Inflates or binds the speaker layout and exposes its fifteen required children as final fields.
 * Unlike the other bindings here, its root is typed only as View. inflate makes the caller's
 * parent that root: the layout is inflated straight into parent, and bind then searches parent for
 * the children. bind checks each id in a fixed order and throws a NullPointerException naming the
 * first id with no view. The constructor is private, so every field is non-null once an instance
 * exists.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.namebadge.view.NameBadgeVideoContainerView;
import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.AudioInterruptView;
import com.tencent.wemeet.module.video.view.GLWaterMarkVideoView;
import com.tencent.wemeet.module.video.view.InterruptCoverView;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class SpeakerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout speakerLoadingLayout;

  @NonNull
  public final ImageView handsUpIcon;

  @NonNull
  public final RelativeLayout pauseMaskLayout;

  @NonNull
  public final TextView pauseText;

  @NonNull
  public final TextView phoneCallingText;

  @NonNull
  public final GLWaterMarkVideoView inMeetingWatermarkVideoView;

  @NonNull
  public final AvatarView bigViewAvatar;

  @NonNull
  public final ImageView ivTogetherImage;

  @NonNull
  public final NameBadgeVideoContainerView nameBadgeContainer;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView togetherLoadingContent;

  @NonNull
  public final ConstraintLayout togetherModeLoadingLL;

  @NonNull
  public final TextView debugInfoText;

  @NonNull
  public final AudioInterruptView viewAudioInterrupt;

  @NonNull
  public final InterruptCoverView viewInterruptCover;

  private SpeakerLayoutBinding(@NonNull View rootView, @NonNull FrameLayout speakerLoadingLayout,
      @NonNull ImageView handsUpIcon, @NonNull RelativeLayout pauseMaskLayout,
      @NonNull TextView pauseText, @NonNull TextView phoneCallingText,
      @NonNull GLWaterMarkVideoView inMeetingWatermarkVideoView, @NonNull AvatarView bigViewAvatar,
      @NonNull ImageView ivTogetherImage, @NonNull NameBadgeVideoContainerView nameBadgeContainer,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView togetherLoadingContent,
      @NonNull ConstraintLayout togetherModeLoadingLL, @NonNull TextView debugInfoText,
      @NonNull AudioInterruptView viewAudioInterrupt, @NonNull InterruptCoverView viewInterruptCover) {
    this.rootView = rootView;
    this.speakerLoadingLayout = speakerLoadingLayout;
    this.handsUpIcon = handsUpIcon;
    this.pauseMaskLayout = pauseMaskLayout;
    this.pauseText = pauseText;
    this.phoneCallingText = phoneCallingText;
    this.inMeetingWatermarkVideoView = inMeetingWatermarkVideoView;
    this.bigViewAvatar = bigViewAvatar;
    this.ivTogetherImage = ivTogetherImage;
    this.nameBadgeContainer = nameBadgeContainer;
    this.progressBar = progressBar;
    this.togetherLoadingContent = togetherLoadingContent;
    this.togetherModeLoadingLL = togetherModeLoadingLL;
    this.debugInfoText = debugInfoText;
    this.viewAudioInterrupt = viewAudioInterrupt;
    this.viewInterruptCover = viewInterruptCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message "parent" before anything is
    // inflated, even though the parameter is annotated @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so no
    // separate addView call is needed here.
    inflater.inflate(R.layout.in_meeting_videos_speaker_layout, parent);
    // Binding against parent rather than the inflated view means the children are searched under
    // parent, and parent becomes what getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static SpeakerLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still names the failed id after a break.
    int id;
    missingId: {
      id = R.id.flSpeakerLayoutLoadingProgress;
      FrameLayout speakerLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerLoadingLayout == null) {
        break missingId;
      }

      id = R.id.handsUp;
      ImageView handsUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (handsUpIcon == null) {
        break missingId;
      }

      id = R.id.inMeetingScreenPauseMask;
      RelativeLayout pauseMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseMaskLayout == null) {
        break missingId;
      }

      id = R.id.inMeetingScreenPauseText;
      TextView pauseText = ViewBindings.findChildViewById(rootView, id);
      if (pauseText == null) {
        break missingId;
      }

      id = R.id.inMeetingVideoPhoneCallingText;
      TextView phoneCallingText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallingText == null) {
        break missingId;
      }

      id = R.id.inMeetingWatermarkVideoView;
      GLWaterMarkVideoView inMeetingWatermarkVideoView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingWatermarkVideoView == null) {
        break missingId;
      }

      id = R.id.ivBigViewAvatar;
      AvatarView bigViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bigViewAvatar == null) {
        break missingId;
      }

      id = R.id.ivTogetherImage;
      ImageView ivTogetherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTogetherImage == null) {
        break missingId;
      }

      id = R.id.nameBadgeVideoContainerView;
      NameBadgeVideoContainerView nameBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameBadgeContainer == null) {
        break missingId;
      }

      // Example of the ordering: if R.id.progressBar is missing, the nine earlier ids have already
      // passed, the five after it are skipped, and the message names progressBar.
      id = R.id.progressBar;
      // The result is cast to ContentLoadingProgressBar on assignment, so a view of any other
      // class under this id throws ClassCastException here.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.togetherModeLoadingContent;
      TextView togetherLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (togetherLoadingContent == null) {
        break missingId;
      }

      id = R.id.togetherModeLoadingLL;
      ConstraintLayout togetherModeLoadingLL = ViewBindings.findChildViewById(rootView, id);
      if (togetherModeLoadingLL == null) {
        break missingId;
      }

      id = R.id.tvDebugInfo;
      TextView debugInfoText = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoText == null) {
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

      // rootView is not cast, so any View that holds all fifteen children can be bound.
      return new SpeakerLayoutBinding(rootView, speakerLoadingLayout, handsUpIcon,
          pauseMaskLayout, pauseText, phoneCallingText, inMeetingWatermarkVideoView, bigViewAvatar,
          ivTogetherImage, nameBadgeContainer, progressBar, togetherLoadingContent,
          togetherModeLoadingLL, debugInfoText, viewAudioInterrupt, viewInterruptCover);
    }
    // The message gives the resource name of the failed id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
