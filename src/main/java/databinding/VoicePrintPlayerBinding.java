/*
 * Binds the player layout's six views: a control bar, a cover image, a loading spinner, a play and
 * a replay control, and the frame that holds the video. It is used on its own or nested in the
 * finish layout, whose bind calls this bind on its player view. inflate builds the layout
 * detached, adds it to the parent only on request, and hands the new root to bind. bind looks the
 * ids up in order and stops with an exception at the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import androidx.viewbinding.ViewBindings;

public final class VoicePrintPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View controlBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProgressBar inMeetingTrailerLoading;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final View replayButton;

  @NonNull
  public final FrameLayout videoView;

  private VoicePrintPlayerBinding(@NonNull View rootView, @NonNull View controlBar, @NonNull ImageView coverImage, @NonNull ProgressBar inMeetingTrailerLoading, @NonNull ImageView playButton, @NonNull View replayButton, @NonNull FrameLayout videoView) {
    this.rootView = rootView;
    this.controlBar = controlBar;
    this.coverImage = coverImage;
    this.inMeetingTrailerLoading = inMeetingTrailerLoading;
    this.playButton = playButton;
    this.replayButton = replayButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePrintPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePrintPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; adding to parent is done separately below so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.voice_print_player, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePrintPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current step, so after a break it names the first view that
    // was not found, e.g. R.id.playButton when only that view is absent.
    missingId: {
      id = R.id.controlBar;
      // Only the children of rootView and their subtrees are searched, never rootView itself.
      View controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.inMeetingTrailerLoading;
      ProgressBar inMeetingTrailerLoading = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingTrailerLoading == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.replayButton;
      View replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.videoView;
      FrameLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new VoicePrintPlayerBinding(rootView, controlBar, coverImage, inMeetingTrailerLoading, playButton, replayButton, videoView);
    }
    // The resource name of the failed id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
