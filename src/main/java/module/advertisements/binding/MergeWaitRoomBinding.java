/*
 * Binds the wait-room advertisement merge layout to its fourteen required child views: images,
 * text, containers, a mask, a constraint Group and a video player view. inflate merges the
 * layout's children into a caller-supplied parent, and bind then collects them from that parent.
 * The binding's root is therefore the parent itself. bind checks ids in a fixed order and throws
 * on the first missing one, so a binding never holds a null field.
 */
package module.advertisements.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.advertisements.R;
import com.tencent.wemeet.player.renderview.WMPlayerVideoView;

/**
 * ViewBinding class for the wm_advertisements_layout_merge_wait_room merge layout.
 */
public final class MergeWaitRoomBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind, because a merge
   * layout adds no root view of its own.
   */
  @NonNull
  private final View root;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView muteIcon;

  /**
   * A ConstraintLayout Group only changes the visibility and elevation of the views it references,
   * so changing this field's visibility affects those views together.
   */
  @NonNull
  public final Group playerGroup;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final WMPlayerVideoView videoPlayerView;

  @NonNull
  public final LinearLayout videoErrorContainer;

  @NonNull
  public final TextView videoErrorText;

  /**
   * The parameter order differs from the field order, and bind passes arguments in parameter
   * order. Several parameters share a type (four ImageViews, three TextViews, two LinearLayouts,
   * two plain Views), so a mismatched reorder still compiles but binds the wrong views.
   */
  private MergeWaitRoomBinding(@NonNull View root, @NonNull ImageView backgroundImage,
      @NonNull ImageView closeButton, @NonNull ProgressBar loadingIndicator, @NonNull ImageView muteIcon,
      @NonNull ImageView playButton, @NonNull LinearLayout adContainer,
      @NonNull LinearLayout videoErrorContainer, @NonNull View maskView,
      @NonNull Group playerGroup, @NonNull TextView adTitle, @NonNull TextView detailText,
      @NonNull TextView videoErrorText, @NonNull View dividerLine,
      @NonNull WMPlayerVideoView videoPlayerView) {
    this.root = root;
    this.adContainer = adContainer;
    this.adTitle = adTitle;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.detailText = detailText;
    this.dividerLine = dividerLine;
    this.loadingIndicator = loadingIndicator;
    this.maskView = maskView;
    this.muteIcon = muteIcon;
    this.playerGroup = playerGroup;
    this.playButton = playButton;
    this.videoPlayerView = videoPlayerView;
    this.videoErrorContainer = videoErrorContainer;
    this.videoErrorText = videoErrorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The caller must supply the parent; the returned binding's getRoot is that same parent.
   */
  @NonNull
  public static MergeWaitRoomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into an existing parent, so null is rejected here before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent, which lets bind find them
    // there.
    inflater.inflate(R.layout.wm_advertisements_layout_merge_wait_room, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeWaitRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out with id holding the missing view's id. Success returns from
    // inside the block, so the code after the block handles only the failure case.
    missingId: {
      id = R.id.ivAdBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.ivMuteIcon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoPlayerButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.llAd;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.llVideoError;
      LinearLayout videoErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorContainer == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The id is named playerView, but the lookup is typed as Group; a different view class under
      // this id would make the assignment fail.
      Group playerGroup = ViewBindings.findChildViewById(rootView, id);
      if (playerGroup == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvVideoError;
      TextView videoErrorText = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorText == null) {
        break missingId;
      }

      id = R.id.vLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      WMPlayerVideoView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the order in which the views were
      // looked up or the fields declared.
      return new MergeWaitRoomBinding(rootView, backgroundImage, closeButton, loadingIndicator,
          muteIcon, playButton, adContainer, videoErrorContainer, maskView, playerGroup, adTitle,
          detailText, videoErrorText, dividerLine, videoPlayerView);
    }
    // getResourceName gives the id in package:type/entry form, so the exception reports which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
