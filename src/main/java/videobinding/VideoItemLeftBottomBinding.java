/*
 * Binds the NameBadgeMixView inside a VideoItemLeftBottomView root. inflate creates the
 * video_item_left_bottom layout as a separate view, adds it to parent only when asked, and binds
 * that new view. getRoot therefore returns it, typed as VideoItemLeftBottomView.
 */
package videobinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.components.namebadge.NameBadgeMixView;
import com.tencent.wemeet.module.video.view.VideoItemLeftBottomView;
import androidx.viewbinding.ViewBindings;

public final class VideoItemLeftBottomBinding implements ViewBinding {
  @NonNull
  private final VideoItemLeftBottomView rootView;

  @NonNull
  public final NameBadgeMixView nameBadgeView;

  private VideoItemLeftBottomBinding(@NonNull VideoItemLeftBottomView rootView, @NonNull NameBadgeMixView nameBadgeView) {
    this.rootView = rootView;
    this.nameBadgeView = nameBadgeView;
  }

  @Override
  @NonNull
  public VideoItemLeftBottomView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemLeftBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemLeftBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_item_left_bottom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemLeftBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameBadgeView;
      NameBadgeMixView nameBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (nameBadgeView == null) {
        break missingId;
      }

      // The cast to VideoItemLeftBottomView runs only after nameBadgeView was found; a root of
      // another class throws ClassCastException here.
      return new VideoItemLeftBottomBinding((VideoItemLeftBottomView) rootView, nameBadgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only one lookup, the message can only name nameBadgeView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
