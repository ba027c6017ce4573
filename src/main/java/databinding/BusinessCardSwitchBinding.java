/*
 * Holds typed references to an ImageView, a WmSwitchView and two TextViews of one layout. Either
 * inflate overload leads into bind, which looks up each child by ID in a fixed order and fails on
 * the first one absent; the one-argument inflate yields a view attached to nothing.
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

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.uikit.switch_.WmSwitchView;
import androidx.viewbinding.ViewBindings;

public final class BusinessCardSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBusinessCardSwitchPageBack;

  @NonNull
  public final WmSwitchView switchBoxCloseGetName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private BusinessCardSwitchBinding(@NonNull View rootView, @NonNull ImageView ivBusinessCardSwitchPageBack, @NonNull WmSwitchView switchBoxCloseGetName, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBusinessCardSwitchPageBack = ivBusinessCardSwitchPageBack;
    this.switchBoxCloseGetName = switchBoxCloseGetName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCardSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout parameters
    // for the new root without adding it; adding happens below only when asked.
    View root = inflater.inflate(R.layout.business_card_switch, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCardSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the missing view; if both
    // switchBoxCloseGetName and tvTip are absent, the switch is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.ivBusinessCardSwitchPageBack;
      ImageView ivBusinessCardSwitchPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardSwitchPageBack == null) {
        break missingId;
      }

      id = R.id.switchBoxCloseGetName;
      WmSwitchView switchBoxCloseGetName = ViewBindings.findChildViewById(rootView, id);
      if (switchBoxCloseGetName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BusinessCardSwitchBinding(rootView, ivBusinessCardSwitchPageBack, switchBoxCloseGetName, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
