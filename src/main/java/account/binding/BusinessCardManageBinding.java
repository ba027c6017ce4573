/*
 * Gives typed access to a card management screen: a list, a header and a top divider view. bind
 * looks up the three under a root in that order and throws with the resource name of the first one
 * missing. inflate adds the layout to a caller's parent and binds that parent, which then serves
 * as the root.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class BusinessCardManageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView businessCardList;

  @NonNull
  public final HeaderView businessCardManageHeaderView;

  @NonNull
  public final View topDiver;

  private BusinessCardManageBinding(@NonNull View rootView,
      @NonNull RecyclerView businessCardList,
      @NonNull HeaderView businessCardManageHeaderView, @NonNull View topDiver) {
    this.rootView = rootView;
    this.businessCardList = businessCardList;
    this.businessCardManageHeaderView = businessCardManageHeaderView;
    this.topDiver = topDiver;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCardManageBinding bind(@NonNull View rootView) {
    // id is set to the id of the first missing view, so it can be reported by name.
    int id;
    // Each branch sets id only when its lookup fails, so the error path always sees the id that
    // caused the break. Reaching the return means all three views exist.
    missingId: {
      RecyclerView businessCardList = ViewBindings.findChildViewById(rootView, R.id.businessCardList);
      if (businessCardList == null) {
        id = R.id.businessCardList;
        break missingId;
      }

      HeaderView businessCardManageHeaderView = ViewBindings.findChildViewById(rootView, R.id.businessCardManageHeaderView);
      if (businessCardManageHeaderView == null) {
        id = R.id.businessCardManageHeaderView;
        break missingId;
      }

      View topDiver = ViewBindings.findChildViewById(rootView, R.id.top_diver);
      if (topDiver == null) {
        id = R.id.top_diver;
        break missingId;
      }

      return new BusinessCardManageBinding(rootView, businessCardList,
          businessCardManageHeaderView, topDiver);
    }
    // Example: with the list present but businessCardManageHeaderView absent, the block stops
    // there, top_diver is never looked up, and the message names the header's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BusinessCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.business_card_manage_view, parent);
    // The binding's root is parent itself, so getRoot returns the caller's view group rather than
    // a view created by the inflation.
    return BusinessCardManageBinding.bind(parent);
  }
}
