/*
 * Gives typed access to a layout whose single required child is a GL video view. inflate adds the
 * layout's views into a caller-supplied parent and hands that parent to bind, so the parent
 * becomes the root. bind looks the video view up by id and throws with the resource name when it
 * is absent.
 */
package mediaprocess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.xcast.GLSingleVideoView;

import androidx.viewbinding.ViewBindings;

public final class NameBadgeSettingVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GLSingleVideoView videoView;

  private NameBadgeSettingVideoBinding(@NonNull View rootView,
      @NonNull GLSingleVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NameBadgeSettingVideoBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    missingId: {
      // This is the only lookup, so any failure message names this id.
      id = R.id.nameBadgeSettingVideoView;
      GLSingleVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new NameBadgeSettingVideoBinding(rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NameBadgeSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent,
    // which is why bind receives parent rather than the inflater's result; getRoot later returns
    // this same parent.
    inflater.inflate(R.layout.wm_media_process_view_name_badge_setting_video, parent);
    return bind(parent);
  }
}
