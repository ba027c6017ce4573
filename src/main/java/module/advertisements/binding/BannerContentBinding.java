/*
 * Binds a merge layout whose only required child is a title TextView. inflate adds the layout's
 * children straight into the given parent and then runs bind on that parent, so the binding's root
 * is the caller's parent view rather than a newly created one. bind can also be called alone on a
 * view that already holds the merged children.
 */
package module.advertisements.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.advertisements.R;

/**
 * ViewBinding class for the wm_advertisements_layout_banner_content merge layout.
 */
public final class BannerContentBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView titleText;

  private BannerContentBinding(@NonNull View root, @NonNull TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own and can only be inflated into an existing parent, so a
    // null parent is rejected here with a plain "parent" message before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, which is why bind is then
    // given parent itself.
    inflater.inflate(R.layout.wm_advertisements_layout_banner_content, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, while
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BannerContentBinding(rootView, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
