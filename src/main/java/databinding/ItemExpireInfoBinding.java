/*
 * Binds the expiry info item layout to its title, date and monthly payment text views. Inflating
 * goes through bind, which requires all three texts under the root and reports the first missing
 * one by resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import androidx.viewbinding.ViewBindings;

public final class ItemExpireInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpireItemPayMonthly;

  @NonNull
  public final TextView tvTitle;

  private ItemExpireInfoBinding(@NonNull View rootView, @NonNull TextView tvDate, @NonNull TextView tvExpireItemPayMonthly, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvExpireItemPayMonthly = tvExpireItemPayMonthly;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpireInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpireInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view. attachToParent controls only the explicit addView, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_expire_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpireInfoBinding bind(@NonNull View rootView) {
    int id;
    // tvDate is looked up before tvExpireItemPayMonthly and tvTitle, so a layout lacking all three
    // reports tvDate.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExpireItemPayMonthly;
      TextView tvExpireItemPayMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireItemPayMonthly == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is kept as a plain View, so the layout may use any root type without a cast.
      return new ItemExpireInfoBinding(rootView, tvDate, tvExpireItemPayMonthly, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
