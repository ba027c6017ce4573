/*
 * Binds the time_zone_list layout to one required HeaderView field. inflate builds the tree
 * detached, optionally adds it to a parent, and passes its root to bind. bind looks up the header
 * by ID and throws with the ID's resource name if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class TimeZoneListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView header;

  private TimeZoneListBinding(@NonNull View rootView, @NonNull HeaderView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the result; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.time_zone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // No cast is made, so any View type is accepted as the root.
      return new TimeZoneListBinding(rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
