/*
 * Binds the video player layout setting_trail_video_player_view: a ConstraintLayout root holding
 * the video surface and its container, a preview cover, a player button, a loading indicator
 * group, a mask view and a seek bar. bind resolves nine children in field order and returns a
 * binding only when all are found; the first missing id ends in a NullPointerException naming it.
 * inflate, declared after bind, builds the layout and delegates to bind. There is no one-argument
 * inflate, so callers always pass a parent or null and an attach flag.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.player.renderview.WMPlayerVideoView;

public final class TrailVideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  /**
   * Typed as ProgressBar, so the view under the ivLoading id must be a ProgressBar or subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final ProgressBar ivLoading;

  @NonNull
  public final ImageView ivPreviewCover;

  @NonNull
  public final ImageView ivSettingVideoPlayerButton;

  @NonNull
  public final LinearLayout llLoadingContainer;

  /**
   * A plain View with no cast, so any view type works under the maskLayer id.
   */
  @NonNull
  public final View maskLayer;

  @NonNull
  public final SeekBar sbSeekBar;

  @NonNull
  public final TextView tvLoadingIndicate;

  /**
   * The last lookup in bind; all eight other children must be found before this one is checked.
   */
  @NonNull
  public final WMPlayerVideoView videoPlayerView;

  private TrailVideoPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull ProgressBar ivLoading,
      @NonNull ImageView ivPreviewCover, @NonNull ImageView ivSettingVideoPlayerButton,
      @NonNull LinearLayout llLoadingContainer, @NonNull View maskLayer,
      @NonNull SeekBar sbSeekBar, @NonNull TextView tvLoadingIndicate,
      @NonNull WMPlayerVideoView videoPlayerView) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.ivLoading = ivLoading;
    this.ivPreviewCover = ivPreviewCover;
    this.ivSettingVideoPlayerButton = ivSettingVideoPlayerButton;
    this.llLoadingContainer = llLoadingContainer;
    this.maskLayer = maskLayer;
    this.sbSeekBar = sbSeekBar;
    this.tvLoadingIndicate = tvLoadingIndicate;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only when the constructor call is built, after all nine
   * lookups, so a wrong root type with every child present throws ClassCastException rather than
   * the missing-id error.
   */
  @NonNull
  public static TrailVideoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ProgressBar ivLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivPreviewCover;
      ImageView ivPreviewCover = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewCover == null) {
        break missingId;
      }

      id = R.id.ivSettingVideoPlayerButton;
      ImageView ivSettingVideoPlayerButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSettingVideoPlayerButton == null) {
        break missingId;
      }

      id = R.id.llLoadingContainer;
      LinearLayout llLoadingContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llLoadingContainer == null) {
        break missingId;
      }

      id = R.id.maskLayer;
      View maskLayer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maskLayer == null) {
        break missingId;
      }

      id = R.id.sbSeekBar;
      SeekBar sbSeekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sbSeekBar == null) {
        break missingId;
      }

      id = R.id.tvLoadingIndicate;
      TextView tvLoadingIndicate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingIndicate == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      WMPlayerVideoView videoPlayerView = (WMPlayerVideoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new TrailVideoPlayerViewBinding((ConstraintLayout) rootView, flVideoContainer,
          ivLoading, ivPreviewCover, ivSettingVideoPlayerButton, llLoadingContainer, maskLayer,
          sbSeekBar, tvLoadingIndicate, videoPlayerView);
    }
    // Example: a layout lacking sbSeekBar breaks out with id equal to R.id.sbSeekBar, so the
    // message names sbSeekBar, and tvLoadingIndicate and videoPlayerView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TrailVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false on inflate followed by addView keeps the inflated root, not parent, as what
    // bind receives; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_trail_video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
