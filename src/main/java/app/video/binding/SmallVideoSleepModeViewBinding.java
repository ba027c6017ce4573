/*
 * Binds the small_video_sleep_mode_view layout, whose root is a SmallVideoSleepModeView, to eleven
 * child views, several of them custom types from the video, name-badge and meeting packages.
 * inflate creates the layout detached and attaches it only on request. bind checks every id in
 * turn and throws naming the first one missing, then casts the root. A returned binding therefore
 * has every field set and a root of the custom type. The fields are references only, and the
 * binding neither shows nor hides these views.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.components.namebadge.view.NameBadgeVideoContainerView;
import com.tencent.wemeet.module.video.view.AudioInterruptView;
import com.tencent.wemeet.module.video.view.InterruptCoverView;
import com.tencent.wemeet.module.video.view.SmallVideoSleepModeView;
import com.tencent.wemeet.module.video.view.SmallVideoSleepModelTopEndContributeView;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;
import androidx.viewbinding.ViewBindings;

public final class SmallVideoSleepModeViewBinding implements ViewBinding {
  /**
   * Typed as the custom root, so getRoot gives callers its own methods without a cast.
   */
  @NonNull
  private final SmallVideoSleepModeView rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final SmallVideoSleepModelTopEndContributeView componentsVideoView;

  @NonNull
  public final View extraActionView;

  @NonNull
  public final View micContainer;

  @NonNull
  public final MicAnimatorView micIconView;

  @NonNull
  public final NameBadgeVideoContainerView nameBadgeFloatAudioContainerView;

  @NonNull
  public final View pauseMaskView;

  @NonNull
  public final TextView pauseTextView;

  @NonNull
  public final View raiseHandIcon;

  @NonNull
  public final AudioInterruptView viewAudioInterrupt;

  @NonNull
  public final InterruptCoverView viewInterruptCover;

  private SmallVideoSleepModeViewBinding(@NonNull SmallVideoSleepModeView rootView, @NonNull AvatarView avatarView, @NonNull SmallVideoSleepModelTopEndContributeView componentsVideoView, @NonNull View extraActionView, @NonNull View micContainer, @NonNull MicAnimatorView micIconView, @NonNull NameBadgeVideoContainerView nameBadgeFloatAudioContainerView, @NonNull View pauseMaskView, @NonNull TextView pauseTextView, @NonNull View raiseHandIcon, @NonNull AudioInterruptView viewAudioInterrupt, @NonNull InterruptCoverView viewInterruptCover) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.componentsVideoView = componentsVideoView;
    this.extraActionView = extraActionView;
    this.micContainer = micContainer;
    this.micIconView = micIconView;
    this.nameBadgeFloatAudioContainerView = nameBadgeFloatAudioContainerView;
    this.pauseMaskView = pauseMaskView;
    this.pauseTextView = pauseTextView;
    this.raiseHandIcon = raiseHandIcon;
    this.viewAudioInterrupt = viewAudioInterrupt;
    this.viewInterruptCover = viewInterruptCover;
  }

  @Override
  @NonNull
  public SmallVideoSleepModeView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallVideoSleepModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallVideoSleepModeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so the root's layout params come from it, while false keeps the inflater
    // from attaching it. attachToParent true then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.small_video_sleep_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallVideoSleepModeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id on the view that was missing. Lookups
    // go from avatarView to viewInterruptCover, and only the first miss is reported.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.componentsVideoView;
      // The lookup is generic, so the found view is cast to the declared type. A view of another
      // class under this id throws ClassCastException rather than breaking out.
      SmallVideoSleepModelTopEndContributeView componentsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (componentsVideoView == null) {
        break missingId;
      }

      id = R.id.extraActionView;
      View extraActionView = ViewBindings.findChildViewById(rootView, id);
      if (extraActionView == null) {
        break missingId;
      }

      id = R.id.micContainer;
      View micContainer = ViewBindings.findChildViewById(rootView, id);
      if (micContainer == null) {
        break missingId;
      }

      id = R.id.micIconView;
      MicAnimatorView micIconView = ViewBindings.findChildViewById(rootView, id);
      if (micIconView == null) {
        break missingId;
      }

      id = R.id.nameBadgeFloatAudioContainerView;
      NameBadgeVideoContainerView nameBadgeFloatAudioContainerView = ViewBindings.findChildViewById(rootView, id);
      if (nameBadgeFloatAudioContainerView == null) {
        break missingId;
      }

      id = R.id.pauseMaskView;
      View pauseMaskView = ViewBindings.findChildViewById(rootView, id);
      if (pauseMaskView == null) {
        break missingId;
      }

      id = R.id.pauseTextView;
      TextView pauseTextView = ViewBindings.findChildViewById(rootView, id);
      if (pauseTextView == null) {
        break missingId;
      }

      id = R.id.raiseHandIcon;
      View raiseHandIcon = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandIcon == null) {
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

      // The root cast runs only after all eleven children are found. A root of another class
      // throws ClassCastException.
      return new SmallVideoSleepModeViewBinding((SmallVideoSleepModeView) rootView, avatarView, componentsVideoView, extraActionView, micContainer, micIconView, nameBadgeFloatAudioContainerView, pauseMaskView, pauseTextView, raiseHandIcon, viewAudioInterrupt, viewInterruptCover);
    }
    // Converts the int id to its resource name, so the exception says which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
