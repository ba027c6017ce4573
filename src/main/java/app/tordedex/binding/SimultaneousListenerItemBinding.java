/*
 * Binds the simultaneous_listener_item layout, taken from the base module's resources, to its
 * single channelName text view. inflate adds the layout's views straight into parent and binds
 * parent as the root, so parent must not be null.
 */
package app.tordedex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import androidx.viewbinding.ViewBindings;

public final class SimultaneousListenerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView channelName;

  private SimultaneousListenerItemBinding(@NonNull View rootView, @NonNull TextView channelName) {
    this.rootView = rootView;
    this.channelName = channelName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimultaneousListenerItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.simultaneous_listener_item, parent);
    // The inflater attached the layout to parent, so parent is searched for channelName.
    return bind(parent);
  }

  @NonNull
  public static SimultaneousListenerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      return new SimultaneousListenerItemBinding(rootView, channelName);
    }
    // channelName is the only view that can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
