/*
 * Creates or binds a popup layout made of a content container and an arrow image under a
 * LinearLayout root. The one-argument inflate delegates with no parent and no attaching, while the
 * three-argument inflate inflates and optionally attaches. Both end in bind, which throws if
 * either child id is missing.
 */
package app.tordedex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.tordedex.R;

public final class StatusPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView arrow;

  private StatusPopupBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.container = container;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and
    // attachToParent false keeps the addView call from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_sim_interpret_ai_status_popup, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      return new StatusPopupBinding((LinearLayout) rootView, container, arrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
