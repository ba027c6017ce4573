/*
 * Holds typed references to the parts of a warm-up video player: the video view, fullscreen and
 * mute icons, a reload button, a cover image, a loading group (progress bar, text and their
 * container) and the bottom and center bars. inflate adds layout_warm_up_media_player_view into
 * the given parent and binds that parent, so getRoot() returns the caller's container. bind checks
 * ten ids in a fixed order and stops at the first missing one with a NullPointerException naming
 * it. The order of the lookups, the constructor parameters and the field declarations all differ,
 * so edits must follow each by name.
 */
package joinmeeting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.player.renderview.WMPlayerVideoView;

import androidx.viewbinding.ViewBindings;

public final class WarmUpMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatButton reloadButton;

  @NonNull
  public final AppCompatImageView warmUpImageView;

  @NonNull
  public final AppCompatTextView loadingContent;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final WMPlayerVideoView videoView;

  /**
   * The parameter order differs from the field declaration order: bottomLayout and centerLayout
   * come near the end here but are declared first. The call in bind must follow this parameter
   * order, not the field order.
   */
  private WarmUpMediaPlayerBinding(@NonNull View rootView, @NonNull AppCompatImageView ivFullScreen,
      @NonNull AppCompatImageView ivMute, @NonNull AppCompatButton reloadButton,
      @NonNull AppCompatImageView warmUpImageView, @NonNull AppCompatTextView loadingContent,
      @NonNull ProgressBar loadingView, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout centerLayout,
      @NonNull WMPlayerVideoView videoView) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivMute = ivMute;
    this.reloadButton = reloadButton;
    this.warmUpImageView = warmUpImageView;
    this.loadingContent = loadingContent;
    this.loadingView = loadingView;
    this.loadingLayout = loadingLayout;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmUpMediaPlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the message after the block depends on it.
    int id;
    missingId: {
      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivMute;
      AppCompatImageView ivMute = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      // Several fields differ from their ids: reloadButton comes from ivReLoad, warmUpImageView
      // from ivWarmUpImageView, and the loading fields from mLoadingContent, mLoadingView and
      // mllLoadingView. Renaming an id means changing the constant here, not the field.
      id = R.id.ivReLoad;
      AppCompatButton reloadButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.ivWarmUpImageView;
      AppCompatImageView warmUpImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (warmUpImageView == null) {
        break missingId;
      }

      id = R.id.mLoadingContent;
      AppCompatTextView loadingContent =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mllLoadingView;
      LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Both bar layouts use superplayer_ll ids. The same superplayer_ll_bottom id also appears in
      // the image binding's layout, so each binding finds its own copy beneath its own root.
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

      // The video view is looked up last. If it and any earlier view are missing, the earlier one
      // is reported.
      id = R.id.txCVodVideoView;
      WMPlayerVideoView videoView = (WMPlayerVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with loadingLayout before bottomLayout and
      // centerLayout. Since the three LinearLayouts share a type, a swap here would compile but
      // bind the wrong views.
      return new WarmUpMediaPlayerBinding(rootView, ivFullScreen, ivMute, reloadButton,
          warmUpImageView, loadingContent, loadingView, loadingLayout, bottomLayout, centerLayout,
          videoView);
    }
    // id still holds the failed lookup, for example R.id.txCVodVideoView if only the video view
    // was absent, and getResourceName turns it into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WarmUpMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // The annotation does not enforce non-null at run time, so a null parent is rejected
      // explicitly with the message "parent".
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_warm_up_media_player_view, parent);
    // The children were attached directly to parent, so binding parent finds them, and parent
    // becomes the binding's root.
    return bind(parent);
  }
}
