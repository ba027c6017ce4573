/*
 * Binds a player overlay rooted in a RelativeLayout. It holds a TextureView surface, a control
 * layout, close, switch and trailer buttons, a trailer progress bar and a background image. bind
 * finds seven children by id in order, then exposes the root twice: through getRoot and through
 * the public rootLayout field. A missing child ends the call with a NullPointerException naming
 * its resource.
 */
package app.binding2;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

public final class InMeetingPlayerBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both come from the view passed to bind.
   */
  @NonNull private final RelativeLayout root;

  @NonNull public final ImageView closeButton;

  @NonNull public final RelativeLayout playerControlLayout;

  @NonNull public final TextureView playerView;

  @NonNull public final ImageView switchButton;

  @NonNull public final ImageView trailerButton;

  @NonNull public final ProgressBar trailerLoading;

  @NonNull public final ImageView playerBackground;

  /**
   * Not looked up by id: it is the root itself, so code using this field and code using getRoot
   * act on one view.
   */
  @NonNull public final RelativeLayout rootLayout;

  private InMeetingPlayerBinding(@NonNull RelativeLayout root, @NonNull ImageView closeButton,
      @NonNull RelativeLayout playerControlLayout, @NonNull TextureView playerView,
      @NonNull ImageView switchButton, @NonNull ImageView trailerButton,
      @NonNull ProgressBar trailerLoading, @NonNull ImageView playerBackground,
      @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.closeButton = closeButton;
    this.playerControlLayout = playerControlLayout;
    this.playerView = playerView;
    this.switchButton = switchButton;
    this.trailerButton = trailerButton;
    this.trailerLoading = trailerLoading;
    this.playerBackground = playerBackground;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InMeetingPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search so that, after a break, it names the view that failed.
    // For example, if inMeetingPlayerView is missing, the later lookups are skipped and the error
    // cites that id.
    missingId: {
      id = R.id.inMeetingCloseBtn;
      ImageView closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.inMeetingPlayerCtrLayout;
      RelativeLayout playerControlLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playerControlLayout == null) {
        break missingId;
      }

      id = R.id.inMeetingPlayerView;
      TextureView playerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.inMeetingSwitchBtn;
      ImageView switchButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.inMeetingTrailerBtn;
      ImageView trailerButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (trailerButton == null) {
        break missingId;
      }

      id = R.id.inMeetingTrailerLoading;
      ProgressBar trailerLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (trailerLoading == null) {
        break missingId;
      }

      id = R.id.layoutPlayerBg;
      ImageView playerBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playerBackground == null) {
        break missingId;
      }

      // This cast is reached only after all seven lookups succeed; a root of another type throws
      // ClassCastException here, before the constructor runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new InMeetingPlayerBinding((RelativeLayout) rootView, closeButton, playerControlLayout,
          playerView, switchButton, trailerButton, trailerLoading, playerBackground, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
