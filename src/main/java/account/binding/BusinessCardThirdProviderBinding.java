/*
 * Binds the third-party provider chooser: a RecyclerView list, a divider view and a cancel text
 * view. inflate adds the layout's views directly into the given parent and then binds against that
 * parent, so getRoot returns the parent rather than a view created by inflation. bind can also be
 * used on an existing tree. Any missing child stops bind with a NullPointerException naming its
 * id.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class BusinessCardThirdProviderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView businessCardProviderList;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView cancelButton;

  private BusinessCardThirdProviderBinding(@NonNull View rootView,
      @NonNull RecyclerView businessCardProviderList, @NonNull View topDivider,
      @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.businessCardProviderList = businessCardProviderList;
    this.topDivider = topDivider;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCardThirdProviderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated non-null, yet this explicit check turns a null into a
    // NullPointerException with message "parent" before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.business_card_third_provider_view, parent);
    return BusinessCardThirdProviderBinding.bind(parent);
  }

  @NonNull
  public static BusinessCardThirdProviderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.listBusinessCardProvider;
      RecyclerView businessCardProviderList =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (businessCardProviderList == null) {
        break missingId;
      }

      id = R.id.topDiver;
      // There is no cast here, so any view type under topDiver is accepted as the divider.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardProviderCancel;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // rootView is stored uncast, so the root may be any View type, including the parent given to
      // inflate.
      return new BusinessCardThirdProviderBinding(rootView, businessCardProviderList, topDivider,
          cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
