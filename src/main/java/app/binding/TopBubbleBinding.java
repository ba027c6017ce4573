/*
 * Binds the top bubble layout's arrow image, content image and content text to typed fields.
 * inflate adds the layout's views into a required parent and binds that parent as root; bind can
 * also wrap an existing tree. The three ids are checked in order and the first missing one is
 * named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class TopBubbleBinding implements ViewBinding {
  /**
   * Plain View type with no cast applied to the root, so any view holding the three ids can be
   * bound.
   */
  @NonNull private final View rootView;

  @NonNull public final ImageView arrow;

  @NonNull public final ImageView ivContent;

  @NonNull public final TextView tvContent;

  private TopBubbleBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull ImageView ivContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Checked before inflating, so a null parent leaves nothing inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_top_bubble_view, parent);
    // bind searches parent's children, which now include the views just added.
    return bind(parent);
  }

  @NonNull
  public static TopBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new TopBubbleBinding(rootView, arrow, ivContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
