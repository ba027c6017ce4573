/*
 * Binds the web share status bar, a layout whose only required view is a title text. inflate
 * inflates it straight into the given parent and then binds that parent, so the parent becomes the
 * root that getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.webshare.R;
import androidx.viewbinding.ViewBindings;

public final class WebShareStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  private WebShareStatusBarBinding(@NonNull View rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebShareStatusBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so it is rejected explicitly before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new title is searched for under parent.
    inflater.inflate(R.layout.web_share_status_bar_view, parent);
    // Any earlier child of parent with the title id is found as well, as the search covers all of
    // parent's children.
    return bind(parent);
  }

  @NonNull
  public static WebShareStatusBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WebShareStatusBarBinding(rootView, title);
    }
    // id can only be R.id.title here, as it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
