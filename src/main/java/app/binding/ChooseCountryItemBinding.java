/*
 * Binds a country-list row whose root is a LinearLayout with three TextViews: a catalog heading, a
 * country code and a country name. inflate builds the row from its own layout and then delegates
 * to bind. bind resolves the three ids in order and either returns a binding or throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class ChooseCountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseCountryCatalog;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  private ChooseCountryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseCountryCatalog, @NonNull TextView countryCode,
      @NonNull TextView countryName) {
    this.rootView = rootView;
    this.chooseCountryCatalog = chooseCountryCatalog;
    this.countryCode = countryCode;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false, so a given parent only supplies layout
   * parameters; the view is added afterwards only if attachToParent is true. A null parent
   * therefore requires attachToParent to be false, since addView is called on parent.
   */
  @NonNull
  public static ChooseCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new row rather than on parent, so the lookups and getRoot are scoped to
    // this item.
    return bind(root);
  }

  @NonNull
  public static ChooseCountryItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    missingId: {
      id = R.id.tvChooseCountryCatalog;
      TextView chooseCountryCatalog = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryCatalog == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      return new ChooseCountryItemBinding((LinearLayout) rootView, chooseCountryCatalog,
          countryCode, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
