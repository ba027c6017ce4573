/*
 * Binds the settings_item_settings layout to typed fields for the row's nineteen views. inflate
 * builds the tree and passes its root to bind, which fetches each required view in turn and throws
 * on the first one it cannot find. Only a complete set reaches the private constructor, so every
 * public field is filled and none is ever null. After binding, callers work through the fields,
 * and getRoot gives back the LinearLayout that bind cast the root to.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.RedDotView;
import com.tencent.wemeet.module.settings.R;

/**
 * Typed view references for settings_item_settings, one row of AllSettingRecyclerView. The root
 * is a LinearLayout holding the row and the section divider under it.
 */
public final class SettingsItemSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final LinearLayout vTitleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout parentTextContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView gvNewIcon;

  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final RedDotView tipButton;

  @NonNull
  public final LinearLayout parentDetail;

  @NonNull
  public final TextView textDetailContent;

  @NonNull
  public final TextView tvButtonAction;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View sectionDivider;

  /**
   * Only bind calls this, after it has null-checked every argument, so each assignment below
   * stores a view that exists.
   */
  private SettingsItemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout parent,
      @NonNull LinearLayout vTitleBar,
      @NonNull TextView title,
      @NonNull LinearLayout parentTextContainer,
      @NonNull TextView tvName,
      @NonNull ImageView gvNewIcon,
      @NonNull LinearLayout descContainer,
      @NonNull TextView tvDescription,
      @NonNull TextView label,
      @NonNull TextView tvValue,
      @NonNull ImageView arrow,
      @NonNull SwitchCompat toggle,
      @NonNull RedDotView tipButton,
      @NonNull LinearLayout parentDetail,
      @NonNull TextView textDetailContent,
      @NonNull TextView tvButtonAction,
      @NonNull View bottomDivider,
      @NonNull View sectionDivider) {
    this.rootView = rootView;
    this.parent = parent;
    this.vTitleBar = vTitleBar;
    this.title = title;
    this.parentTextContainer = parentTextContainer;
    this.tvName = tvName;
    this.gvNewIcon = gvNewIcon;
    this.descContainer = descContainer;
    this.tvDescription = tvDescription;
    this.label = label;
    this.tvValue = tvValue;
    this.arrow = arrow;
    this.toggle = toggle;
    this.tipButton = tipButton;
    this.parentDetail = parentDetail;
    this.textDetailContent = textDetailContent;
    this.tvButtonAction = tvButtonAction;
    this.bottomDivider = bottomDivider;
    this.sectionDivider = sectionDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, this one has no overload without a parent. Callers pass null with
   * attachToParent false to get a detached row.
   */
  @NonNull
  public static SettingsItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only provides layout params. Adding the view
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID that failed and the exception
    // can name it.
    int id;
    missingId: {
      // The lookups run in the constructor's parameter order, so the first gap in that order is
      // the one reported. For example, if both tvValue and toggle are missing, the message names
      // tvValue and toggle is never searched for.
      id = R.id.parent;
      // rootView.findViewById searches the whole subtree and also checks rootView itself.
      // ViewBindings.findChildViewById, used in the other bindings, skips the root.
      ConstraintLayout parent_ = rootView.findViewById(id);
      if (parent_ == null) {
        break missingId;
      }
      id = R.id.vTitleBar;
      LinearLayout vTitleBar_ = rootView.findViewById(id);
      if (vTitleBar_ == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title_ = rootView.findViewById(id);
      if (title_ == null) {
        break missingId;
      }
      id = R.id.parentTextContainer;
      LinearLayout parentTextContainer_ = rootView.findViewById(id);
      if (parentTextContainer_ == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName_ = rootView.findViewById(id);
      if (tvName_ == null) {
        break missingId;
      }
      id = R.id.gvNewIcon;
      ImageView gvNewIcon_ = rootView.findViewById(id);
      if (gvNewIcon_ == null) {
        break missingId;
      }
      id = R.id.descContainer;
      LinearLayout descContainer_ = rootView.findViewById(id);
      if (descContainer_ == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription_ = rootView.findViewById(id);
      if (tvDescription_ == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label_ = rootView.findViewById(id);
      if (label_ == null) {
        break missingId;
      }
      id = R.id.tvValue;
      TextView tvValue_ = rootView.findViewById(id);
      if (tvValue_ == null) {
        break missingId;
      }
      id = R.id.arrow;
      ImageView arrow_ = rootView.findViewById(id);
      if (arrow_ == null) {
        break missingId;
      }
      id = R.id.toggle;
      SwitchCompat toggle_ = rootView.findViewById(id);
      if (toggle_ == null) {
        break missingId;
      }
      id = R.id.tipButton;
      RedDotView tipButton_ = rootView.findViewById(id);
      if (tipButton_ == null) {
        break missingId;
      }
      id = R.id.parentDetail;
      LinearLayout parentDetail_ = rootView.findViewById(id);
      if (parentDetail_ == null) {
        break missingId;
      }
      id = R.id.textDetailContent;
      TextView textDetailContent_ = rootView.findViewById(id);
      if (textDetailContent_ == null) {
        break missingId;
      }
      id = R.id.tvButtonAction;
      TextView tvButtonAction_ = rootView.findViewById(id);
      if (tvButtonAction_ == null) {
        break missingId;
      }
      id = R.id.bottomDivider;
      View bottomDivider_ = rootView.findViewById(id);
      if (bottomDivider_ == null) {
        break missingId;
      }
      id = R.id.sectionDivider;
      View sectionDivider_ = rootView.findViewById(id);
      if (sectionDivider_ == null) {
        break missingId;
      }
      // The cast needs the root to be a LinearLayout. Any other root type throws
      // ClassCastException, but only after all nineteen lookups have passed.
      return new SettingsItemSettingsBinding((LinearLayout) rootView, parent_, vTitleBar_, title_, parentTextContainer_, tvName_, gvNewIcon_, descContainer_, tvDescription_, label_, tvValue_, arrow_, toggle_, tipButton_, parentDetail_, textDetailContent_, tvButtonAction_, bottomDivider_, sectionDivider_);
    }
    // getResourceName turns the numeric id into its full resource name, so the message can be read
    // without resolving the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
