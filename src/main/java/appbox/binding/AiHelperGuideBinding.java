/*
 * Binds the AI helper guide layout, whose children are inflated straight into a caller-given
 * parent that then serves as the root. bind looks up the six children in turn and throws a
 * NullPointerException naming the first missing ID. Children are searched under parent, so views
 * that parent already holds are included in the search.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.module.appbox.R;

public final class AiHelperGuideBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or whatever view was passed to bind. It is not a view
   * created from the layout.
   */
  private final View root;

  public final WemeetPAGView pagView;

  public final ImageView ivClose;

  public final ImageView ivGuide;

  public final TextView tvContent;

  public final TextView tvOpen;

  public final TextView tvTitle;

  private AiHelperGuideBinding(@NonNull View root, @NonNull WemeetPAGView pagView,
      @NonNull ImageView ivClose, @NonNull ImageView ivGuide, @NonNull TextView tvContent,
      @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
    this.root = root;
    this.pagView = pagView;
    this.ivClose = ivClose;
    this.ivGuide = ivGuide;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AiHelperGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because this path cannot work without a parent: the layout goes into it and
    // it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to parent and
    // returns parent. That is why there is no attachToParent flag.
    inflater.inflate(R.layout.wm_appbox_aihelper_guide_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AiHelperGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in this order, so the first absent one is the one named in the error.
      id = R.id.guidePAGView;
      WemeetPAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Kept as a plain View, so unlike the other bindings no cast can fail here.
      return new AiHelperGuideBinding(rootView, pagView, ivClose, ivGuide, tvContent, tvOpen,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
