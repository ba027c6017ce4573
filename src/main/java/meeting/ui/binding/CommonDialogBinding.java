/*
 * Binds a dialog layout whose root must be a ConstraintLayout, exposing nineteen child views as
 * final fields: text views, two check boxes, several LinearLayout containers and a plain View.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 * bind looks the views up in a fixed order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package meeting.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class CommonDialogBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return the narrower type without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnNegativeVertical;

  @NonNull
  public final TextView btnNeutralVertical;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView btnPositiveVertical;

  @NonNull
  public final TextView checkBoxText;

  /**
   * Declared as CheckBox, and bind assigns the looked-up view to this type, so the view with this
   * ID must be a CheckBox or a subclass; the same holds for secCheckBoxBtn.
   */
  @NonNull
  public final CheckBox checkboxBtn;

  /**
   * Typed as a plain View, so the view with this ID may be of any class, while the other fields
   * need the widget class they are declared with.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llHorizontalButtons;

  @NonNull
  public final LinearLayout llSecCheckBox;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final LinearLayout llVerticalButtons;

  @NonNull
  public final CheckBox secCheckBoxBtn;

  @NonNull
  public final TextView secCheckBoxText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only and performs no null checks; it relies on bind having rejected any
   * missing view before calling it.
   */
  private CommonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnNegativeVertical, @NonNull TextView btnNeutralVertical,
      @NonNull TextView btnPositive, @NonNull TextView btnPositiveVertical,
      @NonNull TextView checkBoxText, @NonNull CheckBox checkboxBtn, @NonNull View divider,
      @NonNull LinearLayout llCheckBox, @NonNull LinearLayout llContentContainer,
      @NonNull LinearLayout llHorizontalButtons, @NonNull LinearLayout llSecCheckBox,
      @NonNull LinearLayout llTitleContainer, @NonNull LinearLayout llVerticalButtons,
      @NonNull CheckBox secCheckBoxBtn, @NonNull TextView secCheckBoxText,
      @NonNull TextView tvContent, @NonNull TextView tvSubContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNegativeVertical = btnNegativeVertical;
    this.btnNeutralVertical = btnNeutralVertical;
    this.btnPositive = btnPositive;
    this.btnPositiveVertical = btnPositiveVertical;
    this.checkBoxText = checkBoxText;
    this.checkboxBtn = checkboxBtn;
    this.divider = divider;
    this.llCheckBox = llCheckBox;
    this.llContentContainer = llContentContainer;
    this.llHorizontalButtons = llHorizontalButtons;
    this.llSecCheckBox = llSecCheckBox;
    this.llTitleContainer = llTitleContainer;
    this.llVerticalButtons = llVerticalButtons;
    this.secCheckBoxBtn = secCheckBoxBtn;
    this.secCheckBoxText = secCheckBoxText;
    this.tvContent = tvContent;
    this.tvSubContent = tvSubContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the subtrees of rootView's children are searched, never rootView itself, and they are
   * searched in the order below, so the reported ID is the first missing one in this sequence.
   * findChildViewById is generic, so a view with the right ID but an incompatible class fails with
   * a ClassCastException at the assignment, not the NullPointerException below.
   */
  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if every view up to secCheckBoxText is found but tvContent is absent, the break
    // at that check leaves id equal to R.id.tvContent. The message then reads Missing required
    // view with ID: followed by that ID's resource name.
    missingId: {
      id = R.id.btnNegative;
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

      id = R.id.checkBoxText;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.checkboxBtn;
      CheckBox checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llCheckBox;
      LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.llContentContainer;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.llHorizontalButtons;
      LinearLayout llHorizontalButtons = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalButtons == null) {
        break missingId;
      }

      id = R.id.llSecCheckBox;
      LinearLayout llSecCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llSecCheckBox == null) {
        break missingId;
      }

      id = R.id.llTitleContainer;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.llVerticalButtons;
      LinearLayout llVerticalButtons = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalButtons == null) {
        break missingId;
      }

      id = R.id.secCheckBoxBtn;
      CheckBox secCheckBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (secCheckBoxBtn == null) {
        break missingId;
      }

      id = R.id.secCheckBoxText;
      TextView secCheckBoxText = ViewBindings.findChildViewById(rootView, id);
      if (secCheckBoxText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all nineteen lookups succeed, so a root of
      // another class passes every check and then fails here with a ClassCastException.
      return new CommonDialogBinding((ConstraintLayout) rootView, btnNegative, btnNegativeVertical,
          btnNeutralVertical, btnPositive, btnPositiveVertical, checkBoxText, checkboxBtn, divider,
          llCheckBox, llContentContainer, llHorizontalButtons, llSecCheckBox, llTitleContainer,
          llVerticalButtons, secCheckBoxBtn, secCheckBoxText, tvContent, tvSubContent, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
