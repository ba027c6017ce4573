/*
 * Wraps the time_zone_item layout and its one TextView. Unlike bindings that inflate into a
 * parent, inflate creates a fresh root view and binds that, so getRoot returns the inflated view.
 */
package kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import androidx.viewbinding.ViewBindings;

public final class TimeZoneItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView timeZoneText;

  private TimeZoneItemBinding(@NonNull View rootView, @NonNull TextView timeZoneText) {
    this.rootView = rootView;
    this.timeZoneText = timeZoneText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params, and attaching is left to
    // addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.time_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timeZoneText;
      TextView timeZoneText = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneText == null) {
        break missingId;
      }

      return new TimeZoneItemBinding(rootView, timeZoneText);
    }
    // Only reached when timeZoneText is absent; id then holds R.id.timeZoneText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
