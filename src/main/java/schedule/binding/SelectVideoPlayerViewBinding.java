/*
 * Binds the eleven required children of a video player layout: a WMPlayerVideoView, close,
 * full-screen and mute icons, a reload button, a ProgressBar with loading text, and the layouts
 * that group them. inflate expands the layout straight into a parent and binds that parent, and
 * bind can also be called directly. Field names do not follow the resource ids, so bind is where
 * each id is mapped to its field. The constructor takes the children in a different order from the
 * field declarations.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.player.renderview.WMPlayerVideoView;

import androidx.viewbinding.ViewBindings;

public final class SelectVideoPlayerViewBinding implements ViewBinding {
  /**
   * Plain View because bind does not cast its argument; after inflate, this is the parent that was
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatImageView fullScreenIcon;

  @NonNull
  public final AppCompatButton reloadButton;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final WMPlayerVideoView videoView;

  @NonNull
  public final AppCompatImageView muteIcon;

  /**
   * Parameters run in lookup order, not field order, and several share a type. fullScreenIcon and
   * muteIcon are both AppCompatImageView, while loadingLayout, bottomLayout and centerLayout are
   * all LinearLayout. Reordering these without changing bind's call would compile but attach
   * fields to the wrong views.
   */
  private SelectVideoPlayerViewBinding(@NonNull View rootView, @NonNull ImageView closeIcon,
      @NonNull AppCompatImageView fullScreenIcon, @NonNull AppCompatImageView muteIcon,
      @NonNull AppCompatButton reloadButton, @NonNull AppCompatTextView loadingText,
      @NonNull ProgressBar loadingProgress, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout centerLayout,
      @NonNull WMPlayerVideoView videoView, @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.fullScreenIcon = fullScreenIcon;
    this.muteIcon = muteIcon;
    this.reloadButton = reloadButton;
    this.loadingText = loadingText;
    this.loadingProgress = loadingProgress;
    this.loadingLayout = loadingLayout;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.videoView = videoView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the layout has to be attached to it and it
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated into the parent, which then serves as the root.
    inflater.inflate(R.layout.schedule_select_video_player_view, parent);
    // Lookups then run over every child of the parent, so a view with a matching id that the
    // parent held before inflation is found ahead of the new one.
    return bind(parent);
  }

  @NonNull
  public static SelectVideoPlayerViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message after the block names the first id not found. For
    // example, if ivClose and ivFullScreen exist but ivMute does not, id equals R.id.ivMute on
    // leaving the block.
    int id;
    // Leaving this block means a required child view was not found.
    missingId: {
      // Resource ids differ from field names: ivClose is stored as closeIcon, and later lookups
      // map the same way, such as txCVodVideoView to videoView and video_container_rl to
      // containerLayout.
      id = R.id.ivClose;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      AppCompatImageView fullScreenIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenIcon == null) {
        break missingId;
      }

      id = R.id.ivMute;
      AppCompatImageView muteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.ivReLoad;
      AppCompatButton reloadButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.mLoadingContent;
      AppCompatTextView loadingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mllLoadingView;
      LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.superplayer_ll_bottom;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.superplayer_ll_center;
      LinearLayout centerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.txCVodVideoView;
      WMPlayerVideoView videoView = (WMPlayerVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_container_rl;
      RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the lookups
      // above.
      return new SelectVideoPlayerViewBinding(rootView, closeIcon, fullScreenIcon, muteIcon,
          reloadButton, loadingText, loadingProgress, loadingLayout, bottomLayout, centerLayout,
          videoView, containerLayout);
    }
    // getResourceName gives the full name of the missing id for the message; nothing is returned
    // once a child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
