/*
 * Binds the views of a check-box dialog layout to typed fields. bind looks up each required child
 * under a ConstraintLayout root in a fixed order, throwing a NullPointerException that names the
 * first ID it cannot find. Once all are found, it passes them to the private constructor, which
 * only stores them. The layout carries both a horizontal and a vertical set of buttons, plus a
 * main check box and two sub check boxes, each with its own description text. bind requires every
 * one of these to be present.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

/**
 * CheckBox dialog ViewBinding
 */
public final class CheckBoxDialogBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Part of the horizontal button set; the vertical set has its own separate TextView fields, and
   * bind requires both sets to be present.
   */
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnNegativeVertical;

  /**
   * Only the vertical set has a neutral button; there is no horizontal counterpart field.
   */
  @NonNull
  public final TextView btnNeutralVertical;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView btnPositiveVertical;

  /**
   * Main check box; tvCbBtnDesc holds its description, and subCbBtn and secondarySubCbBtn follow
   * the same box-plus-description pattern.
   */
  @NonNull
  public final CheckBox cbBtn;

  /**
   * Typed as LinearLayoutCompat while checkboxLayout and secondarySubCbLayout are plain
   * LinearLayout; a view of the wrong class under this ID fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat cbLayout;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final LinearLayout horizontalBtnsLayout;

  @NonNull
  public final CheckBox secondarySubCbBtn;

  @NonNull
  public final LinearLayout secondarySubCbLayout;

  @NonNull
  public final CheckBox subCbBtn;

  @NonNull
  public final LinearLayoutCompat subCbLayout;

  @NonNull
  public final TextView tvCbBtnDesc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSecondarySubCbBtnDesc;

  @NonNull
  public final TextView tvSubCbBtnDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout verticalBtnsLayout;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; it
   * only assigns fields.
   */
  private CheckBoxDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnNegativeVertical, @NonNull TextView btnNeutralVertical,
      @NonNull TextView btnPositive, @NonNull TextView btnPositiveVertical, @NonNull CheckBox cbBtn,
      @NonNull LinearLayoutCompat cbLayout, @NonNull LinearLayout checkboxLayout,
      @NonNull LinearLayout horizontalBtnsLayout, @NonNull CheckBox secondarySubCbBtn,
      @NonNull LinearLayout secondarySubCbLayout, @NonNull CheckBox subCbBtn,
      @NonNull LinearLayoutCompat subCbLayout, @NonNull TextView tvCbBtnDesc,
      @NonNull TextView tvContent, @NonNull TextView tvSecondarySubCbBtnDesc,
      @NonNull TextView tvSubCbBtnDesc, @NonNull TextView tvTitle,
      @NonNull LinearLayout verticalBtnsLayout) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNegativeVertical = btnNegativeVertical;
    this.btnNeutralVertical = btnNeutralVertical;
    this.btnPositive = btnPositive;
    this.btnPositiveVertical = btnPositiveVertical;
    this.cbBtn = cbBtn;
    this.cbLayout = cbLayout;
    this.checkboxLayout = checkboxLayout;
    this.horizontalBtnsLayout = horizontalBtnsLayout;
    this.secondarySubCbBtn = secondarySubCbBtn;
    this.secondarySubCbLayout = secondarySubCbLayout;
    this.subCbBtn = subCbBtn;
    this.subCbLayout = subCbLayout;
    this.tvCbBtnDesc = tvCbBtnDesc;
    this.tvContent = tvContent;
    this.tvSecondarySubCbBtnDesc = tvSecondarySubCbBtnDesc;
    this.tvSubCbBtnDesc = tvSubCbBtnDesc;
    this.tvTitle = tvTitle;
    this.verticalBtnsLayout = verticalBtnsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Walks nineteen IDs in order and returns a filled binding, or throws naming the first missing
   * ID. For example, if the layout has no tvContent, every lookup up to tvCbBtnDesc succeeds, then
   * id holds R.id.tvContent when the block is left.
   */
  @NonNull
  public static CheckBoxDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup so that breaking out of this labeled block leaves the
    // missing view's ID in id.
    missingId: {
      id = R.id.btnNegative;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID; a match of another class throws ClassCastException at this assignment.
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnNegativeVertical;
      TextView btnNegativeVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeVertical == null) {
        break missingId;
      }

      id = R.id.btnNeutralVertical;
      TextView btnNeutralVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutralVertical == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnPositiveVertical;
      TextView btnPositiveVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveVertical == null) {
        break missingId;
      }

      id = R.id.cbBtn;
      CheckBox cbBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbBtn == null) {
        break missingId;
      }

      id = R.id.cbLayout;
      LinearLayoutCompat cbLayout = ViewBindings.findChildViewById(rootView, id);
      if (cbLayout == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.horizontalBtnsLayout;
      LinearLayout horizontalBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBtnsLayout == null) {
        break missingId;
      }

      id = R.id.secondarySubCbBtn;
      CheckBox secondarySubCbBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondarySubCbBtn == null) {
        break missingId;
      }

      id = R.id.secondarySubCbLayout;
      LinearLayout secondarySubCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondarySubCbLayout == null) {
        break missingId;
      }

      id = R.id.subCbBtn;
      CheckBox subCbBtn = ViewBindings.findChildViewById(rootView, id);
      if (subCbBtn == null) {
        break missingId;
      }

      id = R.id.subCbLayout;
      LinearLayoutCompat subCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (subCbLayout == null) {
        break missingId;
      }

      id = R.id.tvCbBtnDesc;
      TextView tvCbBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCbBtnDesc == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSecondarySubCbBtnDesc;
      TextView tvSecondarySubCbBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondarySubCbBtnDesc == null) {
        break missingId;
      }

      id = R.id.tvSubCbBtnDesc;
      TextView tvSubCbBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCbBtnDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalBtnsLayout;
      LinearLayout verticalBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalBtnsLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // root of the wrong type would be.
      return new CheckBoxDialogBinding((ConstraintLayout) rootView, btnNegative,
          btnNegativeVertical, btnNeutralVertical, btnPositive, btnPositiveVertical, cbBtn, cbLayout,
          checkboxLayout, horizontalBtnsLayout, secondarySubCbBtn, secondarySubCbLayout, subCbBtn,
          subCbLayout, tvCbBtnDesc, tvContent, tvSecondarySubCbBtnDesc, tvSubCbBtnDesc, tvTitle,
          verticalBtnsLayout);
    }
    // Reached only through a break; getResourceName converts the saved ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
