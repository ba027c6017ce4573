/*
 * Binds the meeting type selection item layout to typed fields for its title, description,
 * selection image and red dot view. Both inflate overloads end in bind, which resolves the four
 * children in order. bind throws on the first one missing, naming it by resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.components.reddot.CommonRedDotView;
import androidx.viewbinding.ViewBindings;

public final class ItemMeetingTypeSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as CommonRedDotView, so the view with this id must be of that class, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonRedDotView redDotLimitFreeTv;

  @NonNull
  public final TextView tvTypeTitle;

  private ItemMeetingTypeSelectBinding(@NonNull View rootView, @NonNull TextView desc, @NonNull ImageView ivSelect, @NonNull CommonRedDotView redDotLimitFreeTv, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.desc = desc;
    this.ivSelect = ivSelect;
    this.redDotLimitFreeTv = redDotLimitFreeTv;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflater drops the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_meeting_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the order desc, ivSelect, redDotLimitFreeTv, tvTypeTitle. For
    // example, if only tvTypeTitle is missing, the first three lookups succeed and the message
    // names tvTypeTitle.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.redDotLimitFreeTv;
      CommonRedDotView redDotLimitFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (redDotLimitFreeTv == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new ItemMeetingTypeSelectBinding(rootView, desc, ivSelect, redDotLimitFreeTv, tvTypeTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
