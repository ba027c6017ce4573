/*
 * Gives typed access to a card list screen: a list, a header, and two included sub-layouts wrapped
 * in their own nested bindings. bind looks up each required view under a root in a fixed order and
 * throws with the resource name of the first one missing. inflate places the layout into a
 * caller's parent and binds that parent as the root.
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

/**
 * 名片列表
 */
public final class BusinessCardListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView businessCardList;

  @NonNull
  public final BusinessCardEmptyBinding businessCardListEmpty;

  /**
   * Holds the nested binding for the view included as layoutBusinessCardCreate, not a plain view.
   */
  @NonNull
  public final BusinessCardImportBinding createLayout;

  @NonNull
  public final HeaderView headerView;

  private BusinessCardListBinding(@NonNull View rootView,
      @NonNull RecyclerView businessCardList,
      @NonNull BusinessCardEmptyBinding businessCardListEmpty,
      @NonNull BusinessCardImportBinding createLayout, @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.businessCardList = businessCardList;
    this.businessCardListEmpty = businessCardListEmpty;
    this.createLayout = createLayout;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCardListBinding bind(@NonNull View rootView) {
    // id is set to the id of the first missing view, so it can be reported by name.
    int id;
    // Here id is assigned only on a failure branch, just before the break. That way it is always
    // set wherever the code after the block reads it.
    missingId: {
      RecyclerView businessCardList = ViewBindings.findChildViewById(rootView, R.id.businessCardList);
      if (businessCardList == null) {
        id = R.id.businessCardList;
        break missingId;
      }

      HeaderView headerView = ViewBindings.findChildViewById(rootView, R.id.businessCardListHeaderView);
      if (headerView == null) {
        id = R.id.businessCardListHeaderView;
        break missingId;
      }

      View createLayout_ = ViewBindings.findChildViewById(rootView, R.id.layoutBusinessCardCreate);
      if (createLayout_ == null) {
        id = R.id.layoutBusinessCardCreate;
        break missingId;
      }
      // The included view is bound immediately, so a missing child inside it throws from
      // BusinessCardImportBinding.bind before the empty-state lookup runs.
      BusinessCardImportBinding createLayout = BusinessCardImportBinding.bind(createLayout_);

      View businessCardListEmpty = ViewBindings.findChildViewById(rootView, R.id.layoutBusinessCardListEmpty);
      if (businessCardListEmpty == null) {
        id = R.id.layoutBusinessCardListEmpty;
        break missingId;
      }
      // Here businessCardListEmpty is the raw included view and businessCardListEmpty_ is its
      // binding. Only the binding is kept in the field.
      BusinessCardEmptyBinding businessCardListEmpty_ = BusinessCardEmptyBinding.bind(businessCardListEmpty);

      return new BusinessCardListBinding(rootView, businessCardList, businessCardListEmpty_,
          createLayout, headerView);
    }
    // Example: if only the header is absent, id is businessCardListHeaderView and the message
    // names it. getResourceName throws Resources.NotFoundException for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BusinessCardListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.business_card_list_view, parent);
    return BusinessCardListBinding.bind(parent);
  }
}
