/*
 * Binds the view_meeting_finish_repeat layout to its rules RecyclerView and its HeaderView
 * toolbar. inflate builds the tree without attaching it, optionally adds it to a parent, and hands
 * the root to bind. bind requires both views and throws naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class ViewMeetingFinishRepeatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final HeaderView toolbar;

  private ViewMeetingFinishRepeatBinding(@NonNull View rootView, @NonNull RecyclerView rvRules, @NonNull HeaderView toolbar) {
    this.rootView = rootView;
    this.rvRules = rvRules;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeetingFinishRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeetingFinishRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the return value. Attaching is done below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_meeting_finish_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeetingFinishRepeatBinding bind(@NonNull View rootView) {
    // Set before each lookup; if both views are missing, the error names rvRules because it is
    // checked first.
    int id;
    missingId: {
      id = R.id.rvRules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View works as the root.
      return new ViewMeetingFinishRepeatBinding(rootView, rvRules, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
