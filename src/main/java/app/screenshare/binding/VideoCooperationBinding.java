/*
 * Binds the video cooperation layout, a FrameLayout root exposed also as container, holding a
 * WhiteBoardView. inflate creates the root without attaching it, adds it to parent only when
 * attachToParent is true, and then binds it.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmboard.sdk.view.WhiteBoardView;
import com.tencent.wemeet.module.screenshare.R;
import androidx.viewbinding.ViewBindings;

public final class VideoCooperationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WhiteBoardView cooperationWbView;

  private VideoCooperationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull WhiteBoardView cooperationWbView) {
    this.rootView = rootView;
    this.container = container;
    this.cooperationWbView = cooperationWbView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters without adding the
    // view; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.video_layout_video_cooperation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCooperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cooperationWbView;
      // Only one child is required; if it is absent the NullPointerException names the
      // cooperationWbView resource ID.
      WhiteBoardView cooperationWbView = (WhiteBoardView) ViewBindings.findChildViewById(rootView, id);
      if (cooperationWbView == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a FrameLayout raises
      // ClassCastException only once the whiteboard view was found.
      FrameLayout container = (FrameLayout) rootView;

      return new VideoCooperationBinding((FrameLayout) rootView, container, cooperationWbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
