/*
 * Binds one row of the country selection list, either by inflating the row layout or from an
 * existing row view, and keeps six required child views in public final fields. inflate always
 * ends in bind, so both paths run the same checks. bind returns a binding only when every lookup
 * succeeds and otherwise throws a NullPointerException naming the first id it could not find. The
 * row root must be a LinearLayout, since bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * 国家选择条目的布局绑定
 */
public final class CountryItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ConstraintLayout countryLayout;

  @NonNull
  public final TextView chooseCountryCatalog;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  private CountryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView selectIcon,
      @NonNull ConstraintLayout countryLayout, @NonNull TextView chooseCountryCatalog,
      @NonNull TextView countryCode, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.selectIcon = selectIcon;
    this.countryLayout = countryLayout;
    this.chooseCountryCatalog = chooseCountryCatalog;
    this.countryCode = countryCode;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout parameters
    // without adding the row, so the add below happens only on request; parent may be null when
    // attachToParent is false.
    View view = inflater.inflate(com.tencent.wemeet.module.base.R.layout.pstn_choose_country_item,
        parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the missing view;
    // with clContent present and ivSelect absent, the message ends in id/ivSelect and the later
    // ids are never checked.
    missingId: {
      id = com.tencent.wemeet.module.base.R.id.clContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.ivSelect;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.llCountry;
      ConstraintLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.tvChooseCountryCatalog;
      TextView chooseCountryCatalog = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryCatalog == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.tvCountryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.tvCountryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six views are found, so a missing child is
      // reported before a wrong root type can throw ClassCastException.
      return new CountryItemBinding((LinearLayout) rootView, contentLayout, selectIcon,
          countryLayout, chooseCountryCatalog, countryCode, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
