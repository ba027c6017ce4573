/*
 * View binding for the close-meeting layout with its conclusion and feedback views: inflate adds
 * the layout to a caller's container and binds that container, and bind throws if either view is
 * missing.
 */
package quatezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.quatezo.R;
import com.tencent.wemeet.module.quatezo.view.QuateZoConclusionHomeView;
import com.tencent.wemeet.module.quatezo.view.QuateZoFeedBackView;
import androidx.viewbinding.ViewBindings;

public final class QuateZoCloseMeetingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QuateZoConclusionHomeView layoutConclusion;

  @NonNull
  public final QuateZoFeedBackView layoutFeedback;

  private QuateZoCloseMeetingBinding(@NonNull View rootView, @NonNull QuateZoConclusionHomeView layoutConclusion, @NonNull QuateZoFeedBackView layoutFeedback) {
    this.rootView = rootView;
    this.layoutConclusion = layoutConclusion;
    this.layoutFeedback = layoutFeedback;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuateZoCloseMeetingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws early with the name "parent", since the inflate below needs a container to add to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and parent, not the inflated view, is then
    // bound, so getRoot returns the caller's container.
    inflater.inflate(R.layout.quate_zo_close_meeting, parent);
    return bind(parent);
  }

  @NonNull
  public static QuateZoCloseMeetingBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; after a break it is the one that was not found.
    int id;
    missingId: {
      id = R.id.layoutConclusion;
      QuateZoConclusionHomeView layoutConclusion = ViewBindings.findChildViewById(rootView, id);
      if (layoutConclusion == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      QuateZoFeedBackView layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      return new QuateZoCloseMeetingBinding(rootView, layoutConclusion, layoutFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With layoutFeedback absent, the message ends with the full resource name of
    // R.id.layoutFeedback.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
