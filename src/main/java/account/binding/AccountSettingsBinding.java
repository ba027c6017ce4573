/*
 * Wraps a view tree that holds a header, a RecyclerView list and a logo image, giving callers
 * typed references in place of repeated id lookups. bind resolves the three children under a given
 * root and stops at the first one that is absent, throwing with its resource name. inflate adds
 * the layout's views to a parent and then binds that same parent. Every reference is fixed at
 * construction, and the binding keeps no other state.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

public final class AccountSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView settingList;

  @NonNull
  public final ImageView oneIdLogo;

  /**
   * Private, so bind, directly or through inflate, is the only way to build an instance, and every
   * field has passed its null check first.
   */
  private AccountSettingsBinding(@NonNull View rootView, @NonNull HeaderView headerView,
      @NonNull RecyclerView settingList, @NonNull ImageView oneIdLogo) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.settingList = settingList;
    this.oneIdLogo = oneIdLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Children are looked up in the order headerView, settingList, logo. Because id is set before
   * each lookup, a break leaves id naming the lookup that failed. For example, with the header
   * present and the list absent, the message ends in "id/settingList" and the logo is never
   * searched for.
   */
  @NonNull
  public static AccountSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.settingList;
      RecyclerView settingList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.wm_account_one_id_logo;
      ImageView oneIdLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (oneIdLogo == null) {
        break missingId;
      }

      return new AccountSettingsBinding(rootView, headerView, settingList, oneIdLogo);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string, so the exception
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a non-null root, LayoutInflater.inflate attaches the new views to parent. That is why
   * parent itself is bound afterwards, and why getRoot() returns parent rather than a newly
   * created view.
   */
  @NonNull
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.profile_account_and_secure_view, parent);
    return bind(parent);
  }
}
