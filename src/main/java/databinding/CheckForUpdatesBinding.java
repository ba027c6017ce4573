/*
 * Binds the check_for_updates_view layout, added directly into a caller's parent, to an update
 * status view and a text view. inflate adds the layout's views to the parent and binds the parent,
 * so getRoot returns the caller's container. bind can also be called on its own for a container
 * that already holds both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.nxui.component.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.CheckUpdateView;
import androidx.viewbinding.ViewBindings;

public final class CheckForUpdatesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckUpdateView statusView;

  @NonNull
  public final TextView textView;

  private CheckForUpdatesBinding(@NonNull View rootView, @NonNull CheckUpdateView statusView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckForUpdatesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.check_for_updates_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckForUpdatesBinding bind(@NonNull View rootView) {
    // Tracks which lookup is under way, so a missing textView yields a message with
    // R.id.textView's resource name.
    int id;
    missingId: {
      id = R.id.statusView;
      CheckUpdateView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CheckForUpdatesBinding(rootView, statusView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
