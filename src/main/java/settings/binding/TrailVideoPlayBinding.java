/*
 * Binds a settings trail-video player view that inflate attaches into a caller-supplied parent
 * before binding that parent.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.SettingTrailVideoPlayerView;

/**
 * Holds references to the views of the corresponding layout and binds them to the inflated view.
 */
public final class TrailVideoPlayBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, since the layout is added to it and bind receives
   * parent.
   */
  @NonNull
  private final View root;

  @NonNull
  public final SettingTrailVideoPlayerView playerView;

  private TrailVideoPlayBinding(@NonNull View rootView,
      @NonNull SettingTrailVideoPlayerView playerView) {
    this.root = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TrailVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind then finds
    // playerView by searching parent.
    inflater.inflate(R.layout.wm_settings_trail_video_play, parent);
    return bind(parent);
  }

  @NonNull
  public static TrailVideoPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A single lookup; if playerView is absent, the message carries its resource name and no
    // binding is made.
    missingId: {
      id = R.id.playerView;
      SettingTrailVideoPlayerView playerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new TrailVideoPlayBinding(rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
