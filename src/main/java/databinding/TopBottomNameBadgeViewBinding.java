/*
 * Binds two NameBadgeItemView children into a caller's container. inflate adds the layout's views
 * into parent and binds from parent, so the container is the binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.namebadge.R;
import com.tencent.wemeet.components.namebadge.NameBadgeItemView;
import androidx.viewbinding.ViewBindings;

public final class TopBottomNameBadgeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NameBadgeItemView b;

  @NonNull
  public final NameBadgeItemView c;

  private TopBottomNameBadgeViewBinding(@NonNull View rootView, @NonNull NameBadgeItemView b, @NonNull NameBadgeItemView c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBottomNameBadgeViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime, since @NonNull is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.top_bottom_name_badge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TopBottomNameBadgeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // b is the view with id mainItem and c the one with id secondaryItem. If mainItem is
      // missing, secondaryItem is never looked up.
      id = R.id.mainItem;
      NameBadgeItemView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.secondaryItem;
      NameBadgeItemView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new TopBottomNameBadgeViewBinding(rootView, b, c);
    }
    // id holds whichever of the two ids was not found, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
