/*
 * View binding for the webinar warm-up activity layout. inflate builds the layout without
 * attaching it and, on request, adds it to the parent. It then hands the root to bind, which finds
 * the single warm-up media view and keeps it with the root. A missing view ends in a
 * NullPointerException that names its resource.
 */
package warmupbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.warmupmedia.R;
import com.tencent.wemeet.module.warmupmedia.view.WarmUpModeView;
import androidx.viewbinding.ViewBindings;

public final class WebinarWarmUpActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WarmUpModeView warmUpMediaView;

  private WebinarWarmUpActivityBinding(@NonNull View rootView, @NonNull WarmUpModeView warmUpMediaView) {
    this.rootView = rootView;
    this.warmUpMediaView = warmUpMediaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarWarmUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarWarmUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params.
    // Attaching is done by addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.webinar_warm_up_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarWarmUpActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.warmUpMediaView;
      WarmUpModeView warmUpMediaView = ViewBindings.findChildViewById(rootView, id);
      if (warmUpMediaView == null) {
        break missingId;
      }

      return new WebinarWarmUpActivityBinding(rootView, warmUpMediaView);
    }
    // Only the break above reaches this point, and id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
