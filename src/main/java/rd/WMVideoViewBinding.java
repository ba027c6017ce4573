/*
 * Inflates layout wm_video_view into a given parent and binds its SingleVideoViewWrapper child
 * with ID wrapper, using the parent itself as the root. bind alone can also wrap a root that
 * already holds the layout's views.
 */
package rd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.nxui.component.R;
import com.tencent.wemeet.nxui.component.SingleVideoViewWrapper;
import androidx.viewbinding.ViewBindings;

public final class WMVideoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SingleVideoViewWrapper wrapper;

  private WMVideoViewBinding(@NonNull View rootView, @NonNull SingleVideoViewWrapper wrapper) {
    this.rootView = rootView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WMVideoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_video_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WMVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wrapper;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself; a view with
      // this ID that is not a SingleVideoViewWrapper fails with ClassCastException at this
      // assignment.
      SingleVideoViewWrapper wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      return new WMVideoViewBinding(rootView, wrapper);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, in the
    // form package:id/wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
