/*
 * Binds the loading image and the text of the vertical toast layout into final fields. inflate
 * attaches the layout to a required parent and passes that parent to bind, which returns a binding
 * only when both views are found and otherwise throws naming the absent ID.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;
import androidx.viewbinding.ViewBindings;

public final class VerticalToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final TextView tvText;

  private VerticalToastBinding(@NonNull View rootView, @NonNull AppCompatImageView ivLoading,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // Null is refused because the views are attached to root and bind searches root.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_uikit_vertical_toast, root);
    return bind(root);
  }

  @NonNull
  public static VerticalToastBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the failed view: ivLoading
    // when both are absent, tvText when only it is.
    missingId: {
      id = R.id.ivLoading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new VerticalToastBinding(rootView, ivLoading, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
