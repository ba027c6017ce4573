/*
 * Binds a progress button made of a ProgressBar with id loading and a TextView with id name.
 * inflate adds the layout's views directly to a non-null parent and then binds against that
 * parent, so getRoot on the result is the caller's ViewGroup. bind checks loading first, then
 * name, and throws naming whichever is absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class CommonProgressButtonBinding implements ViewBinding {
  /**
   * Stores whatever view bind received, typed as plain View so any container can serve as the
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  private CommonProgressButtonBinding(@NonNull View rootView, @NonNull ProgressBar loading,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.loading = loading;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the next step
    // binds parent rather than a separate new view.
    inflater.inflate(R.layout.common_progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonProgressButtonBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new CommonProgressButtonBinding(rootView, loading, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
