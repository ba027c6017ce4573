/*
 * Gives typed access to the five views of the network_info layout: four text views and the
 * networkDetect view. inflate creates the layout either detached or added to a parent. bind then
 * resolves each id under the root. It either returns the filled object or throws, naming the first
 * id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import androidx.viewbinding.ViewBindings;

public final class NetworkInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView lossRateDown;

  @NonNull
  public final TextView lossRateUp;

  @NonNull
  public final View networkDetect;

  @NonNull
  public final TextView pingValue;

  @NonNull
  public final TextView rttValue;

  private NetworkInfoBinding(@NonNull View rootView, @NonNull TextView lossRateDown, @NonNull TextView lossRateUp, @NonNull View networkDetect, @NonNull TextView pingValue, @NonNull TextView rttValue) {
    this.rootView = rootView;
    this.lossRateDown = lossRateDown;
    this.lossRateUp = lossRateUp;
    this.networkDetect = networkDetect;
    this.pingValue = pingValue;
    this.rttValue = rttValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.network_info, parent, false);
    // Adding the view after inflation means the binding's root stays the layout view even when it
    // joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lossRateDown;
      TextView lossRateDown = ViewBindings.findChildViewById(rootView, id);
      if (lossRateDown == null) {
        break missingId;
      }

      id = R.id.lossRateUp;
      TextView lossRateUp = ViewBindings.findChildViewById(rootView, id);
      if (lossRateUp == null) {
        break missingId;
      }

      id = R.id.networkDetect;
      // Declared as a plain View, so any view class under this id passes the lookup.
      View networkDetect = ViewBindings.findChildViewById(rootView, id);
      if (networkDetect == null) {
        break missingId;
      }

      id = R.id.pingValue;
      TextView pingValue = ViewBindings.findChildViewById(rootView, id);
      if (pingValue == null) {
        break missingId;
      }

      id = R.id.rttValue;
      TextView rttValue = ViewBindings.findChildViewById(rootView, id);
      if (rttValue == null) {
        break missingId;
      }

      return new NetworkInfoBinding(rootView, lossRateDown, lossRateUp, networkDetect, pingValue, rttValue);
    }
    // id still holds the last id tried, which is the missing one, because every lookup assigns id
    // before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
