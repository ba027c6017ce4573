/*
 * Binds typed references to the views of one dashboard indicator row. inflate expands the layout
 * into the given parent and passes that parent to bind, which makes the parent the binding's root.
 * bind resolves thirteen required ids in a fixed order and constructs the binding only once every
 * one is found. The first missing id ends the search with a NullPointerException that names it.
 * All fields are final and are set once in the private constructor.
 */
package app.valvaza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.meetingdashboard.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of wm_meeting_dashboard_indicator_view; the field names drop the
 * "valvaZaIndicator" prefix of the resource ids.
 */
public final class IndicatorViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind accepts whatever view the caller passes, which after
   * inflate is the parent container.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound as a plain View, so callers get only View methods on the divider unless they cast.
   */
  @NonNull
  public final View indicatorDivider;

  @NonNull
  public final TextView itemCurValue;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLimitValue;

  @NonNull
  public final TextView itemSlash;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout itemTitleContainer;

  @NonNull
  public final ImageView itemTitleHint;

  @NonNull
  public final TextView itemUpgradeAction;

  @NonNull
  public final ImageView itemUpgradeArrow;

  @NonNull
  public final ConstraintLayout itemValueContent;

  @NonNull
  public final ImageView itemValueHint;

  private IndicatorViewBinding(@NonNull View rootView, @NonNull View indicatorDivider,
      @NonNull TextView itemCurValue, @NonNull TextView itemDesc, @NonNull ImageView itemIcon,
      @NonNull TextView itemLimitValue, @NonNull TextView itemSlash, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout itemTitleContainer, @NonNull ImageView itemTitleHint,
      @NonNull TextView itemUpgradeAction, @NonNull ImageView itemUpgradeArrow,
      @NonNull ConstraintLayout itemValueContent, @NonNull ImageView itemValueHint) {
    this.rootView = rootView;
    this.indicatorDivider = indicatorDivider;
    this.itemCurValue = itemCurValue;
    this.itemDesc = itemDesc;
    this.itemIcon = itemIcon;
    this.itemLimitValue = itemLimitValue;
    this.itemSlash = itemSlash;
    this.itemTitle = itemTitle;
    this.itemTitleContainer = itemTitleContainer;
    this.itemTitleHint = itemTitleHint;
    this.itemUpgradeAction = itemUpgradeAction;
    this.itemUpgradeArrow = itemUpgradeArrow;
    this.itemValueContent = itemValueContent;
    this.itemValueHint = itemValueHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than later, inside inflate or
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. The
    // returned view is ignored because bind is given parent directly.
    inflater.inflate(R.layout.wm_meeting_dashboard_indicator_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IndicatorViewBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so that the failure path after the block can report
    // which one was not found.
    int id;
    missingId: {
      // The lookup order, divider first and value hint last, decides which id is reported when
      // more than one is absent.
      id = R.id.valvaZaIndicatorDivider;
      View indicatorDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indicatorDivider == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemCurValue;
      // findChildViewById is generic in its return type, so assigning the result to TextView,
      // ImageView or ConstraintLayout casts implicitly. A view of another class under a matching
      // id throws ClassCastException at the assignment, not the NullPointerException below.
      TextView itemCurValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemCurValue == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemDesc;
      TextView itemDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemIcon;
      ImageView itemIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemLimitValue;
      TextView itemLimitValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemLimitValue == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemSlash;
      TextView itemSlash = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemSlash == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemTitle;
      TextView itemTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemTitleContainer;
      ConstraintLayout itemTitleContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemTitleContainer == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemTitleHint;
      ImageView itemTitleHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemTitleHint == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemUpgradeAction;
      TextView itemUpgradeAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemUpgradeAction == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemUpgradeArrow;
      ImageView itemUpgradeArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemUpgradeArrow == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemValueContent;
      ConstraintLayout itemValueContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemValueContent == null) {
        break missingId;
      }

      id = R.id.valvaZaIndicatorItemValueHint;
      ImageView itemValueHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemValueHint == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every @NonNull field is
      // filled.
      return new IndicatorViewBinding(rootView, indicatorDivider, itemCurValue, itemDesc, itemIcon,
          itemLimitValue, itemSlash, itemTitle, itemTitleContainer, itemTitleHint, itemUpgradeAction,
          itemUpgradeArrow, itemValueContent, itemValueHint);
    }
    // id still holds the failed lookup. For example, if the title hint is absent, the message ends
    // with the full resource name of valvaZaIndicatorItemTitleHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
