/*
 * Binds the wm_webcore_load_progress layout, whose one required child is a TextView. Unlike
 * parent-filling bindings, inflate here creates a new root view from the layout, optionally adds
 * it to a parent, and binds that new root. bind throws a NullPointerException naming
 * tvLoadProgress when the root holds no such child.
 */
package j8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webview.R;
import androidx.viewbinding.ViewBindings;

public final class WmWebcoreLoadProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLoadProgress;

  private WmWebcoreLoadProgressBinding(@NonNull View rootView, @NonNull TextView tvLoadProgress) {
    this.rootView = rootView;
    this.tvLoadProgress = tvLoadProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebcoreLoadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller receives an unattached root from getRoot and
    // adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebcoreLoadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, is passed only so the layout's params
    // suit it, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.wm_webcore_load_progress, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebcoreLoadProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLoadProgress;
      TextView tvLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadProgress == null) {
        break missingId;
      }

      return new WmWebcoreLoadProgressBinding(rootView, tvLoadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
