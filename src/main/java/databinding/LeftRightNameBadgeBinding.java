/*
 * Inflates the name badge layout straight into a required parent and binds its main and secondary
 * NameBadgeItemView children. The parent serves as the binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.wemeet.components.namebadge.NameBadgeItemView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.namebadge.R;
import androidx.viewbinding.ViewBindings;

public final class LeftRightNameBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NameBadgeItemView mainItem;

  @NonNull
  public final NameBadgeItemView secondaryItem;

  private LeftRightNameBadgeBinding(@NonNull View rootView, @NonNull NameBadgeItemView mainItem, @NonNull NameBadgeItemView secondaryItem) {
    this.rootView = rootView;
    this.mainItem = mainItem;
    this.secondaryItem = secondaryItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this attaching form exists, so the layout's views are always added to parent. A null
   * parent throws NullPointerException with the message parent before any inflation happens.
   */
  @NonNull
  public static LeftRightNameBadgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.left_right_name_badge, parent);
    // Binding parent rather than an inflated root means the lookups also see the parent's other
    // children. The ids must therefore be unique there for the intended badges to be found.
    return bind(parent);
  }

  @NonNull
  public static LeftRightNameBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainItem;
      NameBadgeItemView mainItem = ViewBindings.findChildViewById(rootView, id);
      if (mainItem == null) {
        break missingId;
      }

      // Reached only after mainItem was found. If secondaryItem is then missing, it is the id the
      // message names.
      id = R.id.secondaryItem;
      NameBadgeItemView secondaryItem = ViewBindings.findChildViewById(rootView, id);
      if (secondaryItem == null) {
        break missingId;
      }

      return new LeftRightNameBadgeBinding(rootView, mainItem, secondaryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
