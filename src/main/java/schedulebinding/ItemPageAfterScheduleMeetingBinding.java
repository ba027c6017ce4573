/*
 * Inflates layout item_page_after_schedule_meeting, or binds a root already holding it, and keeps
 * the root with its ImageView ivAfterScheduleBg. The three-argument inflate lets a parent shape
 * the root's LayoutParams while the caller decides whether to attach; bind does the lookup and
 * fails if the image is absent.
 */
package schedulebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import androidx.viewbinding.ViewBindings;

public final class ItemPageAfterScheduleMeetingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAfterScheduleBg;

  private ItemPageAfterScheduleMeetingBinding(@NonNull View rootView, @NonNull ImageView ivAfterScheduleBg) {
    this.rootView = rootView;
    this.ivAfterScheduleBg = ivAfterScheduleBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageAfterScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageAfterScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_page_after_schedule_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageAfterScheduleMeetingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return to the error code, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.ivAfterScheduleBg;
      ImageView ivAfterScheduleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterScheduleBg == null) {
        break missingId;
      }

      return new ItemPageAfterScheduleMeetingBinding(rootView, ivAfterScheduleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
