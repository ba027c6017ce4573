/*
 * Binds the upgrade_guide_dialog_panel layout to twelve typed fields: one Button, four ImageViews,
 * four TextViews and three plain Views. inflate attaches the layout to a required parent and binds
 * against that parent, so the parent is the binding root. bind looks up the twelve views by ID in
 * a fixed order and builds the binding only when all are found; otherwise it throws naming the
 * first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.professional.R;
import androidx.viewbinding.ViewBindings;

public final class UpgradeGuideDialogPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBlingLeft;

  @NonNull
  public final ImageView ivBlingRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBlingLeft;

  @NonNull
  public final TextView tvBlingRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so a view of any type with this ID satisfies the lookup; callers that
   * need a subtype must cast.
   */
  @NonNull
  public final View viewBlingLeft;

  @NonNull
  public final View viewBlingRight;

  @NonNull
  public final View viewBlings;

  /**
   * Argument order must match the call in bind. Several parameters share a type, so a swap would
   * compile and silently bind views to the wrong fields.
   */
  private UpgradeGuideDialogPanelBinding(@NonNull View rootView, @NonNull Button btnUpgrade, @NonNull ImageView ivBg, @NonNull ImageView ivBlingLeft, @NonNull ImageView ivBlingRight, @NonNull ImageView ivClose, @NonNull TextView tvBlingLeft, @NonNull TextView tvBlingRight, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewBlingLeft, @NonNull View viewBlingRight, @NonNull View viewBlings) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.ivBg = ivBg;
    this.ivBlingLeft = ivBlingLeft;
    this.ivBlingRight = ivBlingRight;
    this.ivClose = ivClose;
    this.tvBlingLeft = tvBlingLeft;
    this.tvBlingRight = tvBlingRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewBlingLeft = viewBlingLeft;
    this.viewBlingRight = viewBlingRight;
    this.viewBlings = viewBlings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeGuideDialogPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check, so a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content goes into parent, and the returned view is discarded because bind runs on
    // parent.
    inflater.inflate(R.layout.upgrade_guide_dialog_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static UpgradeGuideDialogPanelBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that the error path can report it.
    int id;
    missingId: {
      // Each step follows the same pattern: set id, search the descendants, and break out on null.
      // Views after a failed one are never looked up.
      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBlingLeft;
      ImageView ivBlingLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBlingLeft == null) {
        break missingId;
      }

      id = R.id.ivBlingRight;
      ImageView ivBlingRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBlingRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBlingLeft;
      TextView tvBlingLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBlingLeft == null) {
        break missingId;
      }

      id = R.id.tvBlingRight;
      TextView tvBlingRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBlingRight == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBlingLeft;
      View viewBlingLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBlingLeft == null) {
        break missingId;
      }

      id = R.id.viewBlingRight;
      View viewBlingRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBlingRight == null) {
        break missingId;
      }

      id = R.id.viewBlings;
      View viewBlings = ViewBindings.findChildViewById(rootView, id);
      if (viewBlings == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field is non-null.
      return new UpgradeGuideDialogPanelBinding(rootView, btnUpgrade, ivBg, ivBlingLeft, ivBlingRight, ivClose, tvBlingLeft, tvBlingRight, tvContent, tvTitle, viewBlingLeft, viewBlingRight, viewBlings);
    }
    // getResourceName turns the numeric ID back into its package-qualified name; a missing ivClose
    // gives a message ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
