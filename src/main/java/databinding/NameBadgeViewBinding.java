/*
 * Binds the name badge view layout, whose three required children are all TopBottomNameBadgeView
 * and sit under R.id.b, R.id.c and R.id.d. inflate adds the layout's views directly into a
 * required parent and binds against that parent, so the parent is the root. bind checks b, c and d
 * in that order and throws with the first missing ID's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.namebadge.R;
import com.tencent.wemeet.components.namebadge.TopBottomNameBadgeView;
import androidx.viewbinding.ViewBindings;

public final class NameBadgeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TopBottomNameBadgeView b;

  @NonNull
  public final TopBottomNameBadgeView c;

  @NonNull
  public final TopBottomNameBadgeView d;

  private NameBadgeViewBinding(@NonNull View rootView, @NonNull TopBottomNameBadgeView b, @NonNull TopBottomNameBadgeView c, @NonNull TopBottomNameBadgeView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NameBadgeViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches to parent. Its return value is not kept, because bind
    // searches parent.
    inflater.inflate(R.layout.name_badge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NameBadgeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      TopBottomNameBadgeView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TopBottomNameBadgeView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TopBottomNameBadgeView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // All three share one type, so passing them in the wrong order would still compile. The
      // order here matches the constructor's parameters.
      return new NameBadgeViewBinding(rootView, b, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
