/*
 * Binds the vocal enhancement permission layout, whose root is a VocalEnhancementPermissionView,
 * to its two ConstraintLayouts, a vertical Guideline and four text views. The three-argument
 * inflate creates the layout detached, optionally adds it to parent, and binds the new root. The
 * one-argument form passes a null parent and does not attach. bind checks seven ids in order and
 * throws naming the first missing one.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.VocalEnhancementPermissionView;

/**
 * Holds references to the views of the corresponding layout and binds them to the inflated view.
 */
public final class VocalEnhancementPermissionBinding implements ViewBinding {
  @NonNull
  private final VocalEnhancementPermissionView root;

  @NonNull
  public final ConstraintLayout layoutClick;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final Guideline lineVertical;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  /**
   * self is the same object as root, because bind passes the cast rootView for both; this field
   * exposes the root publicly.
   */
  @NonNull
  public final VocalEnhancementPermissionView self;

  private VocalEnhancementPermissionBinding(@NonNull VocalEnhancementPermissionView rootView,
      @NonNull ConstraintLayout layoutClick, @NonNull ConstraintLayout layoutContent,
      @NonNull Guideline lineVertical, @NonNull TextView tvAgree, @NonNull TextView tvContent,
      @NonNull TextView tvDisagree, @NonNull TextView tvTitle,
      @NonNull VocalEnhancementPermissionView self) {
    this.root = rootView;
    this.layoutClick = layoutClick;
    this.layoutContent = layoutContent;
    this.lineVertical = lineVertical;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
    this.self = self;
  }

  @Override
  @NonNull
  public VocalEnhancementPermissionView getRoot() {
    return root;
  }

  @NonNull
  public static VocalEnhancementPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, so bind
    // runs on the new view; parent is still passed so layout parameters can be resolved against
    // it.
    View root = inflater.inflate(R.layout.settings_activity_vocal_enhancement_permission, parent, false);
    // parent may be null only when attachToParent is false, because with true addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocalEnhancementPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and its layout parameters are
    // not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocalEnhancementPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutClick;
      ConstraintLayout layoutClick = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutClick == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.lineVertical;
      // The Guideline is found and null-checked like the text views; if it is missing, the search
      // stops before tvAgree.
      Guideline lineVertical = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDisagree;
      TextView tvDisagree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast appears twice, once for root and once for self, and runs only after all
      // seven lookups succeed.
      return new VocalEnhancementPermissionBinding((VocalEnhancementPermissionView) rootView,
          layoutClick, layoutContent, lineVertical, tvAgree, tvContent, tvDisagree, tvTitle,
          (VocalEnhancementPermissionView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
