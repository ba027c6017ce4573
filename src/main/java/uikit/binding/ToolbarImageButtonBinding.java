/*
 * Binds the image and text of the toolbar image button layout into final fields. inflate attaches
 * the layout to a required parent and passes that parent to bind, which returns a binding only
 * when both views are found and otherwise throws naming the absent ID.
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

public final class ToolbarImageButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvText;

  /**
   * Private; bind is its only caller.
   */
  private ToolbarImageButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView ivImage,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // Refuses null, since the views are attached to root and bind looks them up there.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_uikit_toolbar_image_button, root);
    return bind(root);
  }

  @NonNull
  public static ToolbarImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // ivImage is checked before tvText, so when both are absent the error names ivImage.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ToolbarImageButtonBinding(rootView, ivImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
