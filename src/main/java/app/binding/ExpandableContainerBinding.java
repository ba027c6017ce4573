/*
 * Binds a layout that is inflated straight into a caller's parent instead of into a new root. It
 * exposes a ConstraintLayout content area and three TextViews. inflate attaches the layout's
 * children to parent and then calls bind on parent itself. As a result, the binding's root is the
 * caller's ViewGroup and every lookup searches beneath it. bind alone accepts any view that
 * already contains these four ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the views for this layout.
 */
public final class ExpandableContainerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received. After inflate, it is the parent
   * that was passed in, not a newly created view.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvExpandAction;

  @NonNull
  public final TextView tvFoldAction;

  @NonNull
  public final TextView tvText;

  private ExpandableContainerBinding(@NonNull View root, @NonNull ConstraintLayout clContent,
      @NonNull TextView tvExpandAction, @NonNull TextView tvFoldAction, @NonNull TextView tvText) {
    this.root = root;
    this.clContent = clContent;
    this.tvExpandAction = tvExpandAction;
    this.tvFoldAction = tvFoldAction;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ExpandableContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime. This check therefore throws a
    // NullPointerException with the message "parent" before the inflater sees a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so there is no attach flag here. Its return
    // value is ignored and parent is bound instead.
    inflater.inflate(R.layout.view_expandable_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ExpandableContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tvExpandAction;
      TextView tvExpandAction = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandAction == null) {
        break missingId;
      }

      id = R.id.tvFoldAction;
      TextView tvFoldAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldAction == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // No cast is made here, unlike the bindings with a typed root, so any View containing these
      // four ids is accepted as the root.
      return new ExpandableContainerBinding(rootView, clContent, tvExpandAction, tvFoldAction,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
