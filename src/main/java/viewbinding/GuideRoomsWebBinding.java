/*
 * Wraps the root of a layout that has no ID-bound children, giving callers a typed binding around
 * it. Both inflate overloads build the tree and pass its root to bind, which only rejects null.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.converttmr.R;
import androidx.viewbinding.ViewBindings;

public final class GuideRoomsWebBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GuideRoomsWebBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRoomsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRoomsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_convert_tmr_activity_wm_guide_rooms_web, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRoomsWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so a root of any View type is accepted.
    return new GuideRoomsWebBinding(rootView);
  }
}
