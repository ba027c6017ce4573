/*
 * Binds typed references to the views of the dashboard capacity layout. inflate expands the layout
 * straight into the given parent and then passes that parent to bind, so the parent itself becomes
 * the binding's root. bind looks up twelve required ids in a fixed order and calls the constructor
 * only when every one is found. Otherwise it throws, naming the first id that was absent. The
 * fields are final and set once, so a binding does no lookups after it is built.
 */
package app.valvaza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.meetingdashboard.R;

import androidx.viewbinding.ViewBindings;

public final class CapacityViewBinding implements ViewBinding {
  /**
   * This is the view handed to bind. After inflate, it is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView capacityCurValue;

  @NonNull
  public final TextView capacityDesc;

  @NonNull
  public final TextView capacityGuideContent;

  @NonNull
  public final ImageView capacityHint;

  @NonNull
  public final LinearLayout capacityNameContent;

  @NonNull
  public final TextView capacitySlash;

  @NonNull
  public final ImageView capacityState;

  @NonNull
  public final TextView capacityTitle;

  @NonNull
  public final TextView capacityUpLimitValue;

  @NonNull
  public final ConstraintLayout capacityUpgradeContent;

  @NonNull
  public final ImageView capacityUpgradeIcon;

  @NonNull
  public final TextView capacityUpgradeText;

  private CapacityViewBinding(@NonNull View rootView, @NonNull TextView capacityCurValue,
      @NonNull TextView capacityDesc, @NonNull TextView capacityGuideContent,
      @NonNull ImageView capacityHint, @NonNull LinearLayout capacityNameContent,
      @NonNull TextView capacitySlash, @NonNull ImageView capacityState,
      @NonNull TextView capacityTitle, @NonNull TextView capacityUpLimitValue,
      @NonNull ConstraintLayout capacityUpgradeContent, @NonNull ImageView capacityUpgradeIcon,
      @NonNull TextView capacityUpgradeText) {
    this.rootView = rootView;
    this.capacityCurValue = capacityCurValue;
    this.capacityDesc = capacityDesc;
    this.capacityGuideContent = capacityGuideContent;
    this.capacityHint = capacityHint;
    this.capacityNameContent = capacityNameContent;
    this.capacitySlash = capacitySlash;
    this.capacityState = capacityState;
    this.capacityTitle = capacityTitle;
    this.capacityUpLimitValue = capacityUpLimitValue;
    this.capacityUpgradeContent = capacityUpgradeContent;
    this.capacityUpgradeIcon = capacityUpgradeIcon;
    this.capacityUpgradeText = capacityUpgradeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CapacityViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here explicitly. Without a
    // parent, the inflated views would not be attached and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the layout's views to parent.
    // Its return value is not used; parent is bound instead, so the lookups run against parent's
    // subtree.
    inflater.inflate(R.layout.wm_meeting_dashboard_capacity_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CapacityViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when a lookup fails and the labeled block is
    // left, the message below names exactly that view.
    int id;
    // Each break leaves this block at the first null lookup, skipping the constructor. The lookup
    // order decides which id is reported when several are missing: with both capacityDesc and
    // capacityTitle absent, only capacityDesc is named.
    missingId: {
      id = R.id.capacityCurValue;
      TextView capacityCurValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacityCurValue == null) {
        break missingId;
      }

      id = R.id.capacityDesc;
      TextView capacityDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacityDesc == null) {
        break missingId;
      }

      id = R.id.capacityGuideContent;
      TextView capacityGuideContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacityGuideContent == null) {
        break missingId;
      }

      id = R.id.capacityHint;
      ImageView capacityHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacityHint == null) {
        break missingId;
      }

      id = R.id.capacityNameContent;
      LinearLayout capacityNameContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacityNameContent == null) {
        break missingId;
      }

      id = R.id.capacitySlash;
      TextView capacitySlash = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacitySlash == null) {
        break missingId;
      }

      id = R.id.capacityState;
      ImageView capacityState = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacityState == null) {
        break missingId;
      }

      id = R.id.capacityTitle;
      TextView capacityTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacityTitle == null) {
        break missingId;
      }

      id = R.id.capacityUpLimitValue;
      TextView capacityUpLimitValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacityUpLimitValue == null) {
        break missingId;
      }

      id = R.id.capacityUpgradeContent;
      ConstraintLayout capacityUpgradeContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacityUpgradeContent == null) {
        break missingId;
      }

      id = R.id.capacityUpgradeIcon;
      ImageView capacityUpgradeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacityUpgradeIcon == null) {
        break missingId;
      }

      id = R.id.capacityUpgradeText;
      TextView capacityUpgradeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capacityUpgradeText == null) {
        break missingId;
      }

      return new CapacityViewBinding(rootView, capacityCurValue, capacityDesc, capacityGuideContent,
          capacityHint, capacityNameContent, capacitySlash, capacityState, capacityTitle,
          capacityUpLimitValue, capacityUpgradeContent, capacityUpgradeIcon, capacityUpgradeText);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry,
    // such as the one for capacityHint) for the message. Reaching this line always ends in a
    // NullPointerException, never in a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
